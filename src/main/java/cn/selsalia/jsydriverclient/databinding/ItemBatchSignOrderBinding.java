/*
 * Holds typed references to the views of the item_batch_sign_order layout: a ConstraintLayout root
 * with two image views and six text views. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and constructs the immutable binding only when
 * all eight are found. The first missing id stops the search and becomes a NullPointerException
 * carrying that id's resource name, so later ids are never checked. Fields are final and set once
 * in the private constructor, so instances only come from bind.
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

import cn.selsalia.jsydriverclient.R;

public final class ItemBatchSignOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCustomNumber;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderList;

  private ItemBatchSignOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReceipt, @NonNull ImageView ivSelect, @NonNull TextView tvCustomNumber,
      @NonNull TextView tvExpand, @NonNull TextView tvGoodsInfo, @NonNull TextView tvIndex,
      @NonNull TextView tvNumber, @NonNull TextView tvOrderList) {
    // Each argument is already known to be non-null, because bind returns nothing before every
    // lookup succeeds.
    this.rootView = rootView;
    this.ivReceipt = ivReceipt;
    this.ivSelect = ivSelect;
    this.tvCustomNumber = tvCustomNumber;
    this.tvExpand = tvExpand;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvIndex = tvIndex;
    this.tvNumber = tvNumber;
    this.tvOrderList = tvOrderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchSignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchSignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row the parent's layout params
    // without adding it. addView follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_batch_sign_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchSignOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If both iv_receipt and tv_index were absent, the error would
      // name iv_receipt, since it is checked first.
      id = R.id.iv_receipt;
      ImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_custom_number;
      TextView tvCustomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNumber == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBatchSignOrderBinding((ConstraintLayout) rootView, ivReceipt, ivSelect,
          tvCustomNumber, tvExpand, tvGoodsInfo, tvIndex, tvNumber, tvOrderList);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.tv_goods_info.
    // getResourceName turns it into the package:id/tv_goods_info form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
