/*
 * Binds the dialog_exception layout: an EditText, four TextViews and two plain views, held as
 * final fields under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * checks the seven children in order and either returns a filled instance or throws, naming the
 * first missing id.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

public final class DialogExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView tvCancel;

  /**
   * Shares its id name with the pick-up screen's tvInputNum, but bind searches only this dialog's
   * root, so neither binding can pick up the other's view.
   */
  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOk;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  private DialogExceptionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull TextView textView45, @NonNull TextView tvCancel, @NonNull TextView tvInputNum,
      @NonNull TextView tvOk, @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.textView45 = textView45;
    this.tvCancel = tvCancel;
    this.tvInputNum = tvInputNum;
    this.tvOk = tvOk;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no parent-derived layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the dialog's own root; if attaching is requested, it
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_reason;
      // findChildViewById is generic, so this assignment casts to EditText. If the layout declares
      // another view class under et_reason, a ClassCastException is thrown here instead of the
      // missing-view exception.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DialogExceptionBinding((ConstraintLayout) rootView, etReason, textView45, tvCancel,
          tvInputNum, tvOk, view30, view31);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // layout that has the first four children but lacks tv_ok reports tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
