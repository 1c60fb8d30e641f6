/*
 * Binds the activity_verification_code layout to typed fields for a login button, a title image, a
 * retry text, a code input view and one more text view, under a ConstraintLayout root. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the five
 * children in a fixed order and creates the instance only when all of them are found; otherwise it
 * throws, naming the first id that was not found. The fields are final and set once in the private
 * constructor, so every instance comes from bind.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.VerificationCodeView;
import cn.selsalia.jsydriverclient.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  //登录按钮
  @NonNull
  public final JsCommonButton btnLogin;

  //登录文字
  @NonNull
  public final ImageView ivLoginTitle;

  @NonNull
  public final TextView tvRetryGetCode;

  //验证码输入框
  @NonNull
  public final VerificationCodeView vcode;

  @NonNull
  public final TextView view1;


  /**
   * Private, so instances exist only after bind has found every child; the arguments are not
   * checked again here.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnLogin, @NonNull ImageView ivLoginTitle,
      @NonNull TextView tvRetryGetCode, @NonNull VerificationCodeView vcode, @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivLoginTitle = ivLoginTitle;
    this.tvRetryGetCode = tvRetryGetCode;
    this.vcode = vcode;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root, which bind needs, while
    // a non-null parent can still supply layout parameters. Attaching is done separately below,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_login;
      JsCommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_title;
      ImageView ivLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry_get_code;
      TextView tvRetryGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryGetCode == null) {
        break missingId;
      }

      id = R.id.vcode;
      VerificationCodeView vcode = ViewBindings.findChildViewById(rootView, id);
      if (vcode == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all five children were found.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, btnLogin,
          ivLoginTitle, tvRetryGetCode, vcode, view1);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if btn_login
    // is found but iv_login_title is not, the message names iv_login_title in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
