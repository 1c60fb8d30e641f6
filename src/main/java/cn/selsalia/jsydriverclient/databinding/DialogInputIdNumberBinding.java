/*
 * Binds the dialog_input_id_number layout: two JsCommonButton instances and an EditText under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves the three children in order.
 * It returns an instance only if all three exist and otherwise throws with the first missing id's
 * resource name.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;

public final class DialogInputIdNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnCancel;

  /**
   * btn_confirm also appears in the pick-up screen layout; each binding looks it up only under its
   * own root, so the two never collide.
   */
  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final EditText etIdNumber;

  private DialogInputIdNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCancel, @NonNull JsCommonButton btnConfirm,
      @NonNull EditText etIdNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etIdNumber = etIdNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputIdNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputIdNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the dialog layout itself, which bind
    // requires. Attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_id_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputIdNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The lookup order sets which id is reported: if both buttons are absent, the message names
      // btn_cancel.
      JsCommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogInputIdNumberBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etIdNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
