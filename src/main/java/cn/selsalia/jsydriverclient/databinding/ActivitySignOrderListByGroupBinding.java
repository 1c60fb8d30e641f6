/*
 * Wraps the inflated group order-list screen so callers get its root and seven child views as
 * typed fields instead of looking each one up by ID. Either inflate overload ends in bind, which
 * finds every child under the root and calls the private constructor only when all of them are
 * present, so an instance never holds a null view. The first missing ID stops binding with a
 * NullPointerException that names that ID. A root that is not a LinearLayout fails the cast with a
 * ClassCastException.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * A title, the group summary texts and the list of the group's orders.
 */
public final class ActivitySignOrderListByGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is only reached through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TitleView titleview;

  @NonNull
  public final TextView tvCustomReceive;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveUser;

  @NonNull
  public final TextView tvTootle;

  private ActivitySignOrderListByGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrder, @NonNull TitleView titleview,
      @NonNull TextView tvCustomReceive, @NonNull TextView tvOrderDate,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveUser,
      @NonNull TextView tvTootle) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.titleview = titleview;
    this.tvCustomReceive = tvCustomReceive;
    this.tvOrderDate = tvOrderDate;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveUser = tvReceiveUser;
    this.tvTootle = tvTootle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignOrderListByGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignOrderListByGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. The parent is still passed so that layout params are built from it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_sign_order_list_by_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignOrderListByGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // Example: if rv_order and titleview are found but tv_custom_receive is not, id still holds
    // R.id.tv_custom_receive at the break. That is the ID named in the exception, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.titleview;
      TitleView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      id = R.id.tv_custom_receive;
      TextView tvCustomReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomReceive == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_user;
      TextView tvReceiveUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveUser == null) {
        break missingId;
      }

      id = R.id.tv_tootle;
      TextView tvTootle = ViewBindings.findChildViewById(rootView, id);
      if (tvTootle == null) {
        break missingId;
      }

      return new ActivitySignOrderListByGroupBinding((LinearLayout) rootView, rvOrder, titleview,
          tvCustomReceive, tvOrderDate, tvReceiveAddress, tvReceiveUser, tvTootle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
