/*
 * Wraps the order-reject layout in typed fields for its submit button, text input, title and two
 * text views, following the same path as the order-detail binding. inflate inflates the layout
 * detached from any parent, adds it by hand when asked, and calls bind. bind checks the ids in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * Created only through bind, since the constructor is private; the root must be a
 * ConstraintLayout.
 */
public final class ActivityOrderRejectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText etContent;

  /**
   * Although named like a LinearLayout, this view is typed as a FrameLayout, so the layout must
   * use a FrameLayout for ll_bottom.
   */
  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ActivityOrderRejectBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnSubmit, @NonNull ConstraintLayout constraintLayout5,
      @NonNull EditText etContent, @NonNull FrameLayout llBottom, @NonNull TitleView titleView,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout5 = constraintLayout5;
    this.etContent = etContent;
    this.llBottom = llBottom;
    this.titleView = titleView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true; inflating with false keeps
   * LayoutInflater's return value the inflated root.
   */
  @NonNull
  public static ActivityOrderRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRejectBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the failure message below can name it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      JsCommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_num is the final lookup; if it succeeds, all seven children were found.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups pass, so a missing child is
      // reported before a wrong root type.
      return new ActivityOrderRejectBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayout5, etContent, llBottom, titleView, tvName, tvNum);
    }
    // Turns the numeric id into its package:id/entry name, e.g. ending ":id/et_content" when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
