/*
 * Binds the pickup-code layout: a submit button, a code input field and a title bar, all required.
 * inflate builds R.layout.activity_pickup_code and passes the root to bind. bind checks
 * btn_submit, et_code and titleView in that order and reports the first missing one by resource
 * name in a NullPointerException, then casts the root to LinearLayout.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

public final class ActivityPickupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnSubmit;

  @NonNull
  public final EditTextWithDel etCode;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so only bind creates instances, after every view has been checked.
   */
  private ActivityPickupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnSubmit, @NonNull EditTextWithDel etCode,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the inflated LinearLayout rather than parent. Attaching
    // is done by the explicit addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pickup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      JsCommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditTextWithDel etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityPickupCodeBinding((LinearLayout) rootView, btnSubmit, etCode, titleView);
    }
    // id still holds the first id that was not found, so the message names exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
