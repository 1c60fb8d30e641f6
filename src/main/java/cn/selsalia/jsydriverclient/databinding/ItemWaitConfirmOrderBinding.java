/*
 * Binds the item_wait_confirm_order layout, whose ConstraintLayout root holds a select checkbox, a
 * time Group, two image views and nine text views. Either inflate overload builds the tree and
 * passes it to bind. bind fetches all thirteen children by id in a fixed order and gives them to
 * the private constructor. The finished object only holds references, and getRoot returns the view
 * to place in a container.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

public final class ItemWaitConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * A ConstraintLayout Group has no content of its own; changing its visibility applies to every
   * view it references in the layout.
   */
  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ItemWaitConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull Group groupTime, @NonNull ImageView imageView3,
      @NonNull ImageView ivType, @NonNull TextView textView, @NonNull TextView tvAddress,
      @NonNull TextView tvCarLength, @NonNull TextView tvCarModel, @NonNull TextView tvCarNumber,
      @NonNull TextView tvDistance, @NonNull TextView tvLoad, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.groupTime = groupTime;
    this.imageView3 = imageView3;
    this.ivType = ivType;
    this.textView = textView;
    this.tvAddress = tvAddress;
    this.tvCarLength = tvCarLength;
    this.tvCarModel = tvCarModel;
    this.tvCarNumber = tvCarNumber;
    this.tvDistance = tvDistance;
    this.tvLoad = tvLoad;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent still supplies layout params, then adds the
    // view itself only when attachToParent is true. In that case parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_wait_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitConfirmOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in the same order as the constructor's parameters. The first null ends the
    // block with id still set to that view, so the views after it are never searched. For example,
    // if the first five views are found but tv_address is not, id equals R.id.tv_address and the
    // remaining seven lookups are skipped.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.group_time;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_length;
      TextView tvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ItemWaitConfirmOrderBinding((ConstraintLayout) rootView, cbSelect, groupTime,
          imageView3, ivType, textView, tvAddress, tvCarLength, tvCarModel, tvCarNumber, tvDistance,
          tvLoad, tvTime, tvType);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
