/*
 * Binds the item_waybill_tab layout: a ConstraintLayout root holding a red-dot image and a tab
 * label text view. Both inflate overloads finish in bind, which looks up the two children by id
 * and returns a binding holding them with the root. If either child is absent, bind throws instead
 * of returning a partial binding.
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

public final class ItemWaybillTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabRedDot;

  @NonNull
  public final TextView tvTabItem;

  private ItemWaybillTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabRedDot, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.ivTabRedDot = ivTabRedDot;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that layout params still come from parent; the view is added
    // by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waybill_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The red dot is checked first. If it is present but tv_tab_item is absent, id is
    // R.id.tv_tab_item when the block breaks, and that name goes into the exception.
    missingId: {
      id = R.id.iv_tab_red_dot;
      ImageView ivTabRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRedDot == null) {
        break missingId;
      }

      id = R.id.tv_tab_item;
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      // The cast means a root of any type other than ConstraintLayout fails with
      // ClassCastException.
      return new ItemWaybillTabBinding((ConstraintLayout) rootView, ivTabRedDot, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
