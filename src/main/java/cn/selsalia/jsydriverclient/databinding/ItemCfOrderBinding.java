/*
 * Gives typed access to the item_cf_order layout, a CardView holding two JsCommonButton controls,
 * a plain View named firstLine and five text views. inflate creates the tree and hands it to bind.
 * bind checks each required child by id in field order and returns a binding only if none is
 * missing. A missing child ends the search at once and is reported as a NullPointerException
 * naming that id. After construction every field is final and non-null.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;

public final class ItemCfOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final JsCommonButton btnSign;

  @NonNull
  public final JsCommonButton btnTransport;

  /**
   * This field is typed only as View, so the binding offers no widget-specific methods for it.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransportState;

  private ItemCfOrderBinding(@NonNull CardView rootView, @NonNull JsCommonButton btnSign,
      @NonNull JsCommonButton btnTransport, @NonNull View firstLine, @NonNull TextView tvMobile,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderState, @NonNull TextView tvTime,
      @NonNull TextView tvTransportState) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.btnTransport = btnTransport;
    this.firstLine = firstLine;
    this.tvMobile = tvMobile;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvTime = tvTime;
    this.tvTransportState = tvTransportState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCfOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCfOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below, and only when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cf_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCfOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sign;
      // findChildViewById searches the root's descendants, so it returns null when the root is not
      // a ViewGroup. That case is reported as a missing btn_sign.
      JsCommonButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_transport;
      JsCommonButton btnTransport = ViewBindings.findChildViewById(rootView, id);
      if (btnTransport == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transport_state;
      TextView tvTransportState = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView.
      return new ItemCfOrderBinding((CardView) rootView, btnSign, btnTransport, firstLine, tvMobile,
          tvOrderNumber, tvOrderState, tvTime, tvTransportState);
    }
    // Example: if tv_mobile is absent, id equals R.id.tv_mobile here and the message ends with its
    // resource name, package:id/tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
