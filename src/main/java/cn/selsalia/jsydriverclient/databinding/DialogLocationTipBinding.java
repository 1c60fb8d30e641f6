/*
 * Binds the location-tip dialog layout. Both inflate overloads end in bind, which looks up the two
 * text views under the LinearLayout root and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

/**
 * The location permission tip with its accept and reject buttons.
 */
public final class DialogLocationTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReject;

  private DialogLocationTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the dialog's own root comes back; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_location_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.tv_ok;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another type under this ID throws ClassCastException.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is null.
      return new DialogLocationTipBinding((LinearLayout) rootView, tvOk, tvReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
