/*
 * Connects the item_pick_up layout to typed fields. The inflate methods build its view tree and
 * hand the root to bind. bind requires eighteen child views in a fixed order: two JsCommonButton,
 * one CheckBox, one ImageView, thirteen TextViews and a plain View. It stores them, with the root,
 * in final fields through the private constructor. Every path through bind either returns a fully
 * populated binding or throws, so the fields never hold null, and getRoot gives back the same root
 * bind was called with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;

public final class ItemPickUpBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns this exact ConstraintLayout, the view
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are assigned once, and only with views bind has already checked for null, so
   * callers may use them directly.
   */
  @NonNull
  public final JsCommonButton btnContact;

  @NonNull
  public final JsCommonButton btnPickup;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView imageView5;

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
  public final TextView tvMapNavi;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed only as View, so any view class with this id passes bind, and callers get just the View
   * methods without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so bind is the single entry point and no instance exists with an unfound view.
   */
  private ItemPickUpBinding(@NonNull ConstraintLayout rootView, @NonNull JsCommonButton btnContact,
      @NonNull JsCommonButton btnPickup, @NonNull CheckBox cbSelect, @NonNull ImageView imageView5,
      @NonNull TextView tvAddress, @NonNull TextView tvCarLength, @NonNull TextView tvCarModel,
      @NonNull TextView tvCarNumber, @NonNull TextView tvDistance, @NonNull TextView tvLoad,
      @NonNull TextView tvMapNavi, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPiece, @NonNull TextView tvTime, @NonNull TextView tvVolume,
      @NonNull TextView tvWeight, @NonNull View view4) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnPickup = btnPickup;
    this.cbSelect = cbSelect;
    this.imageView5 = imageView5;
    this.tvAddress = tvAddress;
    this.tvCarLength = tvCarLength;
    this.tvCarModel = tvCarModel;
    this.tvCarNumber = tvCarNumber;
    this.tvDistance = tvDistance;
    this.tvLoad = tvLoad;
    this.tvMapNavi = tvMapNavi;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPiece = tvPiece;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
    this.tvWeight = tvWeight;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching through the inflater would return the parent, while
    // bind needs the inflated root; attaching happens manually below.
    View root = inflater.inflate(R.layout.item_pick_up, parent, false);
    // With true the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickUpBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The first absent view breaks out with its id still in id. Example: if tv_map_navi is
    // missing, the ten views before it are found and the seven after it are never looked up. The
    // exception then names tv_map_navi.
    missingId: {
      id = R.id.btn_contact;
      // The lookup result is cast to the declared type at assignment, so a view that has this id
      // but is a different class fails with ClassCastException rather than the absent-view error.
      JsCommonButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_pickup;
      JsCommonButton btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.tv_map_navi;
      TextView tvMapNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNavi == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the tree; any other root type throws
      // ClassCastException here, only after all eighteen lookups succeed.
      return new ItemPickUpBinding((ConstraintLayout) rootView, btnContact, btnPickup, cbSelect,
          imageView5, tvAddress, tvCarLength, tvCarModel, tvCarNumber, tvDistance, tvLoad, tvMapNavi,
          tvMobile, tvName, tvPiece, tvTime, tvVolume, tvWeight, view4);
    }
    // getResourceName maps the integer id back to its declared name, so the message shows which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind's return value, since no partly filled binding
    // can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
