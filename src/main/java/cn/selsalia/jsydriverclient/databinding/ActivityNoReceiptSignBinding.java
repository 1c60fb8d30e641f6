/*
 * Holds typed references to the views of activity_no_receipt_sign. inflate creates the layout and
 * hands its root to bind, which looks up each of the eleven views by ID in field order. bind
 * returns a binding only if none is missing; the first absent ID ends the search and is thrown as
 * its resource name. The fields are final, so the references stay fixed for the binding's life.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;
import cn.selsalia.jsydriverclient.view.SignatureBoardView;

/**
 * Views of the sign-without-receipt screen: the order summary, the signature board and its
 * buttons.
 */
public final class ActivityNoReceiptSignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final JsCommonButton btnException;

  @NonNull
  public final JsCommonButton btnResign;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a plain View, so any view carrying placeholder_view satisfies the lookup.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Its ID is R.id.signatureBoardView, written in camel case, unlike the other IDs here.
   */
  @NonNull
  public final SignatureBoardView signatureBoardView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Only bind calls this, so every argument has passed its null check.
   */
  private ActivityNoReceiptSignBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull JsCommonButton btnException,
      @NonNull JsCommonButton btnResign, @NonNull ImageView ivBack, @NonNull View placeholderView,
      @NonNull SignatureBoardView signatureBoardView, @NonNull TextView tvAddress,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvNumber, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnException = btnException;
    this.btnResign = btnResign;
    this.ivBack = ivBack;
    this.placeholderView = placeholderView;
    this.signatureBoardView = signatureBoardView;
    this.tvAddress = tvAddress;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvNumber = tvNumber;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityNoReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced otherwise. The
   * layout is inflated detached and added afterwards, so bind sees the same root whether or not it
   * is attached.
   */
  @NonNull
  public static ActivityNoReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_receipt_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoReceiptSignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // Each lookup writes id first, so a break leaves id at the failing lookup; if btn_resign and
    // tv_receiver are both absent, the exception names btn_resign.
    missingId: {
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      JsCommonButton btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_resign;
      JsCommonButton btnResign = ViewBindings.findChildViewById(rootView, id);
      if (btnResign == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.signatureBoardView;
      SignatureBoardView signatureBoardView = ViewBindings.findChildViewById(rootView, id);
      if (signatureBoardView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new ActivityNoReceiptSignBinding((LinearLayout) rootView, btnConfirm, btnException,
          btnResign, ivBack, placeholderView, signatureBoardView, tvAddress, tvCurrentLocation,
          tvGoodsInfo, tvNumber, tvReceiver);
    }
    // Turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
