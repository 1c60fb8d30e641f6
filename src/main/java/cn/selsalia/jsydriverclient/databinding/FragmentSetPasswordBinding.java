/*
 * Holds typed references to the 23 required views of the fragment_set_password layout under a
 * ConstraintLayout root. The layout is reached through inflate, which inflates it and optionally
 * adds it to a parent before delegating to bind, or through bind on an existing root. bind
 * resolves each child by ID in alphabetical field order, then passes them positionally to the
 * private constructor. If any ID has no matching view, it throws a NullPointerException naming the
 * first ID that failed.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

@SuppressWarnings("all")
public final class FragmentSetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the root passed to bind after the cast at the constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOriginPwd;

  /**
   * A ConstraintLayout Group is a helper found by ID like any other view; visibility set on it
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupGetCode;

  /**
   * Same kind of helper as groupGetCode, and equally required: bind throws if the layout lacks
   * group_origin_password.
   */
  @NonNull
  public final Group groupOriginPassword;

  /**
   * Bound and required like the named views, so deleting this ID from the layout makes bind fail.
   */
  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView ivConfirmPwdVisible;

  @NonNull
  public final ImageView ivNewPwdVisible;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvChangeMethod;

  @NonNull
  public final TextView tvCurrentPhoneNumber;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOriginPwd;

  @NonNull
  public final TextView tvType;

  /**
   * The five plain View fields are found by ID exactly like the typed ones; declaring them as View
   * means bind accepts any view type with these IDs.
   */
  @NonNull
  public final View view16;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view6;

  /**
   * Arguments are positional and many neighbours share a type (three EditTexts, five ImageViews,
   * six TextViews, five Views), so swapping two in the call at the end of bind still compiles and
   * silently binds fields to the wrong views.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOriginPwd, @NonNull Group groupGetCode,
      @NonNull Group groupOriginPassword, @NonNull ImageView imageView21,
      @NonNull ImageView imageView23, @NonNull ImageView ivConfirmPwdVisible,
      @NonNull ImageView ivNewPwdVisible, @NonNull ImageView ivOrigin,
      @NonNull TitleView titleView, @NonNull TextView tvChangeMethod,
      @NonNull TextView tvCurrentPhoneNumber, @NonNull TextView tvGetCode,
      @NonNull TextView tvNewPassword, @NonNull TextView tvOriginPwd, @NonNull TextView tvType,
      @NonNull View view16, @NonNull View view18, @NonNull View view19, @NonNull View view20,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOriginPwd = etOriginPwd;
    this.groupGetCode = groupGetCode;
    this.groupOriginPassword = groupOriginPassword;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.ivConfirmPwdVisible = ivConfirmPwdVisible;
    this.ivNewPwdVisible = ivNewPwdVisible;
    this.ivOrigin = ivOrigin;
    this.titleView = titleView;
    this.tvChangeMethod = tvChangeMethod;
    this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
    this.tvGetCode = tvGetCode;
    this.tvNewPassword = tvNewPassword;
    this.tvOriginPwd = tvOriginPwd;
    this.tvType = tvType;
    this.view16 = view16;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching happens only
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID under test so the throw after the block can report it.
    int id;
    // 23 lookups, each of which can break out. Order decides which ID is reported: if tv_get_code
    // and view6 are both absent, the message names tv_get_code because it is checked earlier.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_origin_pwd;
      EditText etOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPwd == null) {
        break missingId;
      }

      id = R.id.group_get_code;
      // The lookup's return type is inferred from the declared variable, so a view of another
      // class with this ID would fail with ClassCastException rather than the missing-ID error.
      Group groupGetCode = ViewBindings.findChildViewById(rootView, id);
      if (groupGetCode == null) {
        break missingId;
      }

      id = R.id.group_origin_password;
      Group groupOriginPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginPassword == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_visible;
      ImageView ivConfirmPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd_visible;
      ImageView ivNewPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_change_method;
      TextView tvChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMethod == null) {
        break missingId;
      }

      id = R.id.tv_current_phone_number;
      TextView tvCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_origin_pwd;
      TextView tvOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPwd == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnConfirm,
          etConfirmPassword, etNewPassword, etOriginPwd, groupGetCode, groupOriginPassword,
          imageView21, imageView23, ivConfirmPwdVisible, ivNewPwdVisible, ivOrigin, titleView,
          tvChangeMethod, tvCurrentPhoneNumber, tvGetCode, tvNewPassword, tvOriginPwd, tvType,
          view16, view18, view19, view20, view6);
    }
    // Converts the failing int ID into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break above, so id always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
