/*
 * Binds the item_line_current layout: a ConstraintLayout root holding one ImageView, five text
 * views and a plain View named view13. inflate creates the layout and passes it to bind. bind
 * looks up the seven children by id in field order and constructs the binding only once all are
 * present. The first missing id stops the lookups and is thrown as a NullPointerException carrying
 * its resource name. A built binding has only final, non-null fields.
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

public final class ItemLineCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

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
   * This field is typed as a plain View, so only base View methods are available through it.
   */
  @NonNull
  public final View view13;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * passed a null check.
   */
  private ItemLineCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView tvCarrierName,
      @NonNull TextView tvCurrentCarNumber, @NonNull TextView tvEndCity,
      @NonNull TextView tvOrderNum, @NonNull TextView tvStartCity, @NonNull View view13) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.tvCarrierName = tvCarrierName;
    this.tvCurrentCarNumber = tvCurrentCarNumber;
    this.tvEndCity = tvEndCity;
    this.tvOrderNum = tvOrderNum;
    this.tvStartCity = tvStartCity;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The manual addView below runs when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_line_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineCurrentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This id is written tv_carrierName in mixed case, unlike the other tv_ ids here, and must
      // match the layout exactly.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLineCurrentBinding((ConstraintLayout) rootView, imageView2, tvCarrierName,
          tvCurrentCarNumber, tvEndCity, tvOrderNum, tvStartCity, view13);
    }
    // Example: with tv_end_city missing, the earlier three lookups succeed and id is left at
    // R.id.tv_end_city. The message then names package:id/tv_end_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
