/*
 * Binds the logout-confirmation layout, holding its LinearLayout root plus a base-library button,
 * an edit text, a title view and two text views. bind resolves the five IDs in a fixed order and
 * creates the binding only after all are found; the first absent one is named in a
 * NullPointerException. Both inflate overloads produce the root without attaching and hand it to
 * bind.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * The logout confirmation page: the bound mobile, the SMS code input with its countdown, and the
 * logout button.
 */
public final class FragmentConfirmLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnLogout;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMobile;

  private FragmentConfirmLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnLogout, @NonNull EditText etSmsCode, @NonNull TitleView titleView,
      @NonNull TextView tvCountdown, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.etSmsCode = etSmsCode;
    this.titleView = titleView;
    this.tvCountdown = tvCountdown;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_logout, parent, false);
    if (attachToParent) {
      // Attaching only after inflating means bind always gets this layout's root, not the parent.
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmLogoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // Example: if btn_logout and et_sms_code are found but titleView is not, id equals
    // R.id.titleView at the break. The message then ends with that resource's name.
    missingId: {
      id = R.id.btn_logout;
      // The assignment casts the found view to JsCommonButton, so a view of another class under
      // btn_logout throws ClassCastException.
      JsCommonButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above either succeeded or broke out of
      // the block.
      return new FragmentConfirmLogoutBinding((LinearLayout) rootView, btnLogout, etSmsCode,
          titleView, tvCountdown, tvMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
