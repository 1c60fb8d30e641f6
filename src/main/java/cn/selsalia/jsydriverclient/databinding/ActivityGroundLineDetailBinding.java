/*
 * Holds typed references to a detail screen: a title bar, an order list, several text fields for
 * carrier, vehicle number, order count and start and end city, plus an image and a plain view.
 * Both inflate overloads pass the inflated root to bind. bind resolves nine children by ID in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

public final class ActivityGroundLineDetailBinding implements ViewBinding {
  /**
   * Unlike most of the other bindings here, the root is a LinearLayout, and bind casts the
   * supplied view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCarrierName;

  @NonNull
  public final TextView tvCurrentCarNumber;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStartCity;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View view13;

  private ActivityGroundLineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull RecyclerView rvOrders,
      @NonNull TitleView titleView, @NonNull TextView tvCarrierName,
      @NonNull TextView tvCurrentCarNumber, @NonNull TextView tvEndCity,
      @NonNull TextView tvOrderNum, @NonNull TextView tvStartCity, @NonNull View view13) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.rvOrders = rvOrders;
    this.titleView = titleView;
    this.tvCarrierName = tvCarrierName;
    this.tvCurrentCarNumber = tvCurrentCarNumber;
    this.tvEndCity = tvEndCity;
    this.tvOrderNum = tvOrderNum;
    this.tvStartCity = tvStartCity;
    this.view13 = view13;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, not the parent. When attachToParent is
    // true, a non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.activity_ground_line_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundLineDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and reports its ID.
    int id;
    // The lookups run in a fixed order, so if several views are absent, only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_carrierName;
      TextView tvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierName == null) {
        break missingId;
      }

      id = R.id.tv_current_car_number;
      TextView tvCurrentCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of the wrong type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityGroundLineDetailBinding((LinearLayout) rootView, imageView2, rvOrders,
          titleView, tvCarrierName, tvCurrentCarNumber, tvEndCity, tvOrderNum, tvStartCity, view13);
    }
    // Example: if tv_end_city is absent, id still holds R.id.tv_end_city, and the message ends
    // with a name like cn.selsalia.jsydriverclient:id/tv_end_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
