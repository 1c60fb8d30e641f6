/*
 * Builds a vertical bar from an inflated layout: a placeholder view that callers can size through
 * getPlaceHolderView, then the back arrow and the title. The title comes from the bl_titleName
 * attribute or from setTitleName. The default back action walks the context's wrapper chain to
 * find an Activity, and setTitleBackListener replaces that action entirely.
 */
package cn.selsalia.baselibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.selsalia.baselibrary.R;

/**
 * A title bar: a status-bar placeholder on top, then a back arrow and a centred title. The back
 * arrow calls the host activity's onBackPressed until another listener is set.
 */
public class TitleView extends LinearLayout {

    private final View placeHolderView;
    private final ImageView ivBack;
    private final TextView tvTitle;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background is present here only if XML set one through the super constructor. In that
        // case it is kept, and white is used only as the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.baselib_view_title, this, true);
        placeHolderView = findViewById(R.id.placeholder_view);
        ivBack = findViewById(R.id.baselib_iv_title_back);
        tvTitle = findViewById(R.id.baselib_tv_title_name);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BaselibTitleView);
        tvTitle.setText(ta.getString(R.styleable.BaselibTitleView_bl_titleName));
        ta.recycle();

        // getContext is read at click time. When no Activity is found, the click does nothing.
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    public View getPlaceHolderView() {
        return placeHolderView;
    }

    public void setTitleName(String name) {
        tvTitle.setText(name);
    }

    /**
     * This replaces the default back handler rather than adding to it, so the activity's
     * onBackPressed is no longer called.
     */
    public void setTitleBackListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // A view inflated with a themed or otherwise wrapped context does not hold the Activity
        // directly. Each getBaseContext step removes one wrapper until an Activity or a
        // non-wrapper context is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
