/*
 * Connects the item_order_list layout to typed fields. Both inflate methods build the view tree
 * from that layout and always end in bind. bind looks up twelve child views by id: one
 * FlexboxLayout, one ImageView and ten TextViews. It then passes them with the root to the private
 * constructor, so callers read views from the fields instead of searching the tree again. bind can
 * also be called alone on a root inflated elsewhere, and getRoot returns the same ConstraintLayout
 * that bind received.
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

import com.google.android.flexbox.FlexboxLayout;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout, so the public fields below are all found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor, and bind passes only non-null lookups, so
   * every field stays non-null for the life of the binding.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLoadService;

  @NonNull
  public final TextView tvPickupGood;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSelfDelivery;

  @NonNull
  public final TextView tvSelfLift;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnloadService;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all twelve
   * lookups.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivSelect,
      @NonNull TextView tvDelivery, @NonNull TextView tvGoodsInfo, @NonNull TextView tvGoodsName,
      @NonNull TextView tvLoadService, @NonNull TextView tvPickupGood, @NonNull TextView tvRemarks,
      @NonNull TextView tvSelfDelivery, @NonNull TextView tvSelfLift, @NonNull TextView tvTime,
      @NonNull TextView tvUnloadService) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivSelect = ivSelect;
    this.tvDelivery = tvDelivery;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvLoadService = tvLoadService;
    this.tvPickupGood = tvPickupGood;
    this.tvRemarks = tvRemarks;
    this.tvSelfDelivery = tvSelfDelivery;
    this.tvSelfLift = tvSelfLift;
    this.tvTime = tvTime;
    this.tvUnloadService = tvUnloadService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout params are not built against a container and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. LayoutInflater would otherwise
    // return the parent rather than the inflated root, and bind needs the root itself. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // Passing true requires a non-null parent; with a null parent this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // Only the success path returns inside the block, so reaching the code after it means id holds
    // the first absent view's id. Example: if tv_goods_name is not in the tree, the four views
    // before it are found, id is left at tv_goods_name and the seven later lookups never run.
    missingId: {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_load_service;
      TextView tvLoadService = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadService == null) {
        break missingId;
      }

      id = R.id.tv_pickup_good;
      TextView tvPickupGood = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupGood == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_self_delivery;
      TextView tvSelfDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDelivery == null) {
        break missingId;
      }

      id = R.id.tv_self_lift;
      TextView tvSelfLift = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLift == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unload_service;
      TextView tvUnloadService = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadService == null) {
        break missingId;
      }

      // The cast expects the root of the tree to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ItemOrderListBinding((ConstraintLayout) rootView, flexboxLayout, ivSelect,
          tvDelivery, tvGoodsInfo, tvGoodsName, tvLoadService, tvPickupGood, tvRemarks,
          tvSelfDelivery, tvSelfLift, tvTime, tvUnloadService);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
