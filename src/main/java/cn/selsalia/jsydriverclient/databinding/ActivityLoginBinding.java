/*
 * Gives typed, non-null references to the views of the login layout. inflate builds
 * R.layout.activity_login, then bind finds each required view under the root by ID, in a fixed
 * order. It constructs the binding only when all eleven are present; otherwise it throws with the
 * resource name of the first one missing.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;

/**
 * Views of the login screen: phone, SMS code and password inputs, the login button and the
 * agreement row.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts the passed view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnLogin;

  @NonNull
  public final EditText etLoginPhoneNumber;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvSwitchLoginType;

  @NonNull
  public final TextView view1;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull JsCommonButton btnLogin,
      @NonNull EditText etLoginPhoneNumber, @NonNull EditText etLoginPwd,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivAgreementSelect,
      @NonNull ImageView ivPwdVisible, @NonNull RelativeLayout rlPhoneInput,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvSwitchLoginType, @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.etLoginPwd = etLoginPwd;
    this.etVerifyCode = etVerifyCode;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivPwdVisible = ivPwdVisible;
    this.rlPhoneInput = rlPhoneInput;
    this.tvGetCode = tvGetCode;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvSwitchLoginType = tvSwitchLoginType;
    this.view1 = view1;
  }

  /**
   * Returns the same root that was given to bind, which inflate has already added to parent when
   * attachToParent is true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the parent only supplies layout params, then adds the
   * root itself when asked; bind runs either way.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // id is set before each lookup, so on break it still holds the ID that was not found. Lookups
    // run in field order, so with btn_login and view1 both absent, only btn_login is reported.
    missingId: {
      id = R.id.btn_login;
      JsCommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_phone_number;
      EditText etLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_agreement_select;
      ImageView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout rlPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_switch_login_type;
      TextView tvSwitchLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginType == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etLoginPhoneNumber,
          etLoginPwd, etVerifyCode, ivAgreementSelect, ivPwdVisible, rlPhoneInput, tvGetCode,
          tvLoginAgreement, tvSwitchLoginType, view1);
    }
    // getResourceName gives the full name, for example one ending in :id/et_verify_code, so the
    // message names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
