/*
 * Builds four EditText boxes in code, each limited to one character, and reads them left to right
 * as one code. Every box's text change runs onBoxChanged, which moves focus to the first empty box
 * and then reports the joined text. The delete key on an empty box clears the box before it and
 * focuses it. mBoxes sets the order for focus and content, so it must match the order in which the
 * views are added.
 */
package cn.selsalia.baselibrary.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import cn.selsalia.baselibrary.R;

/**
 * A row of four one-character boxes for an SMS code. Typing moves to the next box, delete on an
 * empty box goes back. The listener hears every change and the moment all boxes are filled.
 */
public class VerificationCodeView extends LinearLayout {

    public enum VCInputType {
        NUMBERPASSWORD
    }

    /**
     * onTextChange fires on every edit with the current joined text. onComplete follows in the
     * same call whenever all boxes hold a character, including repeat edits that leave them full.
     */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    /**
     * Holds the boxes in view order; the index captured in each key listener points into this
     * list.
     */
    private final List<EditText> mBoxes = new ArrayList<>();
    private OnCodeFinishListener mOnCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The boxes are 48dp square with 8dp on each side, so the row needs 4 × (48 + 16) = 256dp
        // of width.
        int size = dp(48);
        int margin = dp(8);
        for (int i = 0; i < 4; i++) {
            EditText box = new EditText(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            box.setLayoutParams(lp);
            box.setBackgroundResource(R.drawable.baselib_selector_code_box);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setCursorVisible(false);
            // The LengthFilter means a box holds 0 or 1 characters, so the joined length equals
            // the number of filled boxes.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Copied into an effectively final local so the key listener below knows its own box's
            // position.
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(s);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // On delete in an empty box after the first, the previous box is cleared and
                // focused, and returning true consumes the key. Otherwise false lets the EditText
                // handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBoxes.get(index).length() == 0 && index > 0) {
                    EditText previous = mBoxes.get(index - 1);
                    // Clearing fires that box's watcher, so onBoxChanged reports the shorter code
                    // before focus moves back.
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            mBoxes.add(box);
            addView(box);
        }
    }

    /**
     * Every box gets numeric password input, which accepts digits and shows them masked. The type
     * has only one possible value.
     */
    public void setmEtInputType(VCInputType type) {
        for (EditText box : mBoxes) {
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mOnCodeFinishListener = listener;
    }

    /**
     * Takes the Editable of the box that just changed. For example, with boxes a, b, empty, empty,
     * typing c into the third box makes the fourth the first empty one, and it takes focus.
     */
    private void onBoxChanged(Editable s) {
        EditText next = null;
        for (EditText box : mBoxes) {
            if (box.length() == 0) {
                next = box;
                break;
            }
        }
        // Focus moves only when the changed box gained a character; clears leave focus to the key
        // listener. Once no box is empty, focus stays on the last box.
        if (s.length() > 0) {
            (next != null ? next : mBoxes.get(mBoxes.size() - 1)).requestFocus();
        }

        // The content is built after the focus move, from all four boxes as they are now.
        String content = getContent();
        if (mOnCodeFinishListener != null) {
            mOnCodeFinishListener.onTextChange(this, content);
            if (content.length() == mBoxes.size()) {
                mOnCodeFinishListener.onComplete(this, content);
            }
        }
    }

    private String getContent() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : mBoxes) {
            sb.append(box.getText());
        }
        return sb.toString();
    }

    /**
     * Converts dp to px by display density and truncates. For example, 48dp at density 2.625 gives
     * 126 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
