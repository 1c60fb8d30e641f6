/*
 * Wraps the order-detail layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up every required child by id in a fixed order, then passes the views to the private
 * constructor, which stores them in final fields. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind, reached directly or through either inflate overload, because the
 * constructor is private.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Holds the layout's root, which bind casts to LinearLayout; a root of any other type makes bind
   * fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnCopy;

  @NonNull
  public final JsCommonButton btnLeft;

  @NonNull
  public final JsCommonButton btnRight;

  /**
   * The type is ShadowLayout despite the field name, so the view carrying this id in the layout
   * must be a ShadowLayout or the lookup's assignment fails.
   */
  @NonNull
  public final ShadowLayout constraintLayout2;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Each of these three Group fields shares a name stem with one of the three RecyclerView fields
   * below.
   */
  @NonNull
  public final Group groupLinePutPicture;

  @NonNull
  public final Group groupLoadPicture;

  @NonNull
  public final Group groupPickupPicture;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivReceivePhone;

  @NonNull
  public final ImageView ivSendPhone;

  /**
   * The view with id ll_bottom must be a LinearLayout here; the reject screen's binding types the
   * same id as a FrameLayout.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvLinePutPicture;

  @NonNull
  public final RecyclerView rvLoadPicture;

  @NonNull
  public final RecyclerView rvPickupPicture;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvElectronicStub;

  @NonNull
  public final TextView tvEndArea;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvLoadService;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPickupGood;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveContact;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSelfDelivery;

  @NonNull
  public final TextView tvSelfLift;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendContact;

  @NonNull
  public final TextView tvStartArea;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvUnloadService;

  @NonNull
  public final View view10;

  @NonNull
  public final View view13;

  @NonNull
  public final View view5;

  @NonNull
  public final View view8;

  /**
   * Only stores the views bind has already checked for null, so it does no checks of its own; the
   * order of its parameters must match the argument order in bind's return statement.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnCopy, @NonNull JsCommonButton btnLeft,
      @NonNull JsCommonButton btnRight, @NonNull ShadowLayout constraintLayout2,
      @NonNull FlexboxLayout flexboxLayout, @NonNull Group groupLinePutPicture,
      @NonNull Group groupLoadPicture, @NonNull Group groupPickupPicture,
      @NonNull ImageView imageView2, @NonNull ImageView ivBg, @NonNull ImageView ivReceivePhone,
      @NonNull ImageView ivSendPhone, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvLinePutPicture, @NonNull RecyclerView rvLoadPicture,
      @NonNull RecyclerView rvPickupPicture, @NonNull TextView textView13,
      @NonNull TextView textView16, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView7, @NonNull TitleView titleView, @NonNull TextView tvCargoName,
      @NonNull TextView tvDelivery, @NonNull TextView tvElectronicStub, @NonNull TextView tvEndArea,
      @NonNull TextView tvEndCity, @NonNull TextView tvGoodsSpec, @NonNull TextView tvLoadService,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPickUpTime,
      @NonNull TextView tvPickupGood, @NonNull TextView tvReceive,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveContact,
      @NonNull TextView tvRemarks, @NonNull TextView tvSelfDelivery, @NonNull TextView tvSelfLift,
      @NonNull TextView tvSend, @NonNull TextView tvSendAddress, @NonNull TextView tvSendContact,
      @NonNull TextView tvStartArea, @NonNull TextView tvStartCity,
      @NonNull TextView tvUnloadService, @NonNull View view10, @NonNull View view13,
      @NonNull View view5, @NonNull View view8) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.constraintLayout2 = constraintLayout2;
    this.flexboxLayout = flexboxLayout;
    this.groupLinePutPicture = groupLinePutPicture;
    this.groupLoadPicture = groupLoadPicture;
    this.groupPickupPicture = groupPickupPicture;
    this.imageView2 = imageView2;
    this.ivBg = ivBg;
    this.ivReceivePhone = ivReceivePhone;
    this.ivSendPhone = ivSendPhone;
    this.llBottom = llBottom;
    this.rvLinePutPicture = rvLinePutPicture;
    this.rvLoadPicture = rvLoadPicture;
    this.rvPickupPicture = rvPickupPicture;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.titleView = titleView;
    this.tvCargoName = tvCargoName;
    this.tvDelivery = tvDelivery;
    this.tvElectronicStub = tvElectronicStub;
    this.tvEndArea = tvEndArea;
    this.tvEndCity = tvEndCity;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvLoadService = tvLoadService;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickupGood = tvPickupGood;
    this.tvReceive = tvReceive;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveContact = tvReceiveContact;
    this.tvRemarks = tvRemarks;
    this.tvSelfDelivery = tvSelfDelivery;
    this.tvSelfLift = tvSelfLift;
    this.tvSend = tvSend;
    this.tvSendAddress = tvSendAddress;
    this.tvSendContact = tvSendContact;
    this.tvStartArea = tvStartArea;
    this.tvStartCity = tvStartCity;
    this.tvUnloadService = tvUnloadService;
    this.view10 = view10;
    this.view13 = view13;
    this.view5 = view5;
    this.view8 = view8;
  }

  /**
   * Returns the root stored by bind, typed as LinearLayout rather than View, so callers such as
   * setContentView get the concrete root type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree has no parent and is not attached
   * anywhere; layout params from a parent are not applied.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated root itself
    // rather than parent, which bind needs. The parent still supplies layout params, and adding to
    // it is done separately below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view tree, for example one built by inflate above or supplied by a
   * fragment, and checks it against the required ids without inflating anything.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the construction step and
    // falling through to the error report that follows it.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, so a match on rootView's
      // own id does not count as found.
      id = R.id.btn_copy;
      JsCommonButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both btn_left and btn_right
      // were absent, only btn_left would be reported.
      id = R.id.btn_left;
      JsCommonButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      JsCommonButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The result is assigned straight to a ShadowLayout variable; a view of another type under
      // this id would throw ClassCastException instead of reaching the missing-id path.
      id = R.id.constraintLayout2;
      ShadowLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // Group views are looked up like any other child, so each of these three ids must also be
      // present as a view in the tree.
      id = R.id.group_line_put_picture;
      Group groupLinePutPicture = ViewBindings.findChildViewById(rootView, id);
      if (groupLinePutPicture == null) {
        break missingId;
      }

      id = R.id.group_load_picture;
      Group groupLoadPicture = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadPicture == null) {
        break missingId;
      }

      id = R.id.group_pickup_picture;
      Group groupPickupPicture = ViewBindings.findChildViewById(rootView, id);
      if (groupPickupPicture == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_receive_phone;
      ImageView ivReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivePhone == null) {
        break missingId;
      }

      id = R.id.iv_send_phone;
      ImageView ivSendPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPhone == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_line_put_picture;
      RecyclerView rvLinePutPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvLinePutPicture == null) {
        break missingId;
      }

      id = R.id.rv_load_picture;
      RecyclerView rvLoadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadPicture == null) {
        break missingId;
      }

      id = R.id.rv_pickup_picture;
      RecyclerView rvPickupPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupPicture == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView tvCargoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_electronic_stub;
      TextView tvElectronicStub = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicStub == null) {
        break missingId;
      }

      id = R.id.tv_end_area;
      TextView tvEndArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEndArea == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_load_service;
      TextView tvLoadService = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadService == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_time;
      TextView tvPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTime == null) {
        break missingId;
      }

      id = R.id.tv_pickup_good;
      TextView tvPickupGood = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupGood == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_contact;
      TextView tvReceiveContact = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveContact == null) {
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

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_contact;
      TextView tvSendContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSendContact == null) {
        break missingId;
      }

      id = R.id.tv_start_area;
      TextView tvStartArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStartArea == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      // The same pattern continues to the end of the list: one assignment to id, one lookup, and
      // one null check that breaks out of the block on a miss.
      id = R.id.tv_unload_service;
      TextView tvUnloadService = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadService == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // This is the last required id. Passing this check means all lookups found a view, and the
      // cast and construction below can proceed.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeds, so a missing child is
      // reported before a root of the wrong type.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnCopy, btnLeft, btnRight,
          constraintLayout2, flexboxLayout, groupLinePutPicture, groupLoadPicture,
          groupPickupPicture, imageView2, ivBg, ivReceivePhone, ivSendPhone, llBottom,
          rvLinePutPicture, rvLoadPicture, rvPickupPicture, textView13, textView16, textView2,
          textView3, textView7, titleView, tvCargoName, tvDelivery, tvElectronicStub, tvEndArea,
          tvEndCity, tvGoodsSpec, tvLoadService, tvOrderNumber, tvPickUpTime, tvPickupGood,
          tvReceive, tvReceiveAddress, tvReceiveContact, tvRemarks, tvSelfDelivery, tvSelfLift,
          tvSend, tvSendAddress, tvSendContact, tvStartArea, tvStartCity, tvUnloadService, view10,
          view13, view5, view8);
    }
    // getResourceName returns the qualified name in the form package:id/entry. A missing btn_copy
    // therefore produces a message ending in ":id/btn_copy" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than returning null, which lets every public
    // field keep its @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
