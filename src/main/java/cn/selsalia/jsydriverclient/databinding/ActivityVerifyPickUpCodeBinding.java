/*
 * Gives a screen typed access to the thirty-four child views of the activity_verify_pick_up_code
 * layout, whose root is a LinearLayout. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves every child in a fixed order, stops at the first one not found
 * and throws with that id's resource name. Only when all thirty-four are found does bind call the
 * private constructor, which stores them in final fields, so a returned binding never holds a null
 * view. Callers then read the public fields and getRoot; the class keeps no other state.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, and the narrower
 * return type lets callers use it as a LinearLayout without casting.
 */
public final class ActivityVerifyPickUpCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final EditText etRemarks;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so code
   * can show or hide those views together through this one field.
   */
  @NonNull
  public final Group groupRemarks;

  @NonNull
  public final ImageView imageView4;

  /**
   * Named after its id, which matches the class name; it is a child found by id and is distinct
   * from rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only the RecyclerView itself is bound; it shows no items until an adapter and a layout manager
   * are set on it.
   */
  @NonNull
  public final RecyclerView rvPicture;

  /**
   * Uses the platform Switch class, so the layout's element under switch_exception must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Switch switchException;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvCarrierName;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPickupContact;

  @NonNull
  public final TextView tvPictureNum;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendMobile;

  @NonNull
  public final TextView tvSendName;

  /**
   * These five fields are typed as plain View, so code holding them gets only View methods unless
   * it casts.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view9;

  /**
   * Private: its only caller is bind, after every argument was found non-null. The parameters
   * follow the same order as the field declarations.
   */
  private ActivityVerifyPickUpCodeBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull EditText etRemarks,
      @NonNull Group groupRemarks, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvPicture,
      @NonNull Switch switchException, @NonNull TextView textView10,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView21, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TitleView titleView, @NonNull TextView tvCargoName,
      @NonNull TextView tvCarrierName, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvGoodsName, @NonNull TextView tvInputNum, @NonNull TextView tvLocation,
      @NonNull TextView tvPickupContact, @NonNull TextView tvPictureNum,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSendMobile, @NonNull TextView tvSendName, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view9) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRemarks = etRemarks;
    this.groupRemarks = groupRemarks;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.rvPicture = rvPicture;
    this.switchException = switchException;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.titleView = titleView;
    this.tvCargoName = tvCargoName;
    this.tvCarrierName = tvCarrierName;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvInputNum = tvInputNum;
    this.tvLocation = tvLocation;
    this.tvPickupContact = tvPickupContact;
    this.tvPictureNum = tvPictureNum;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendAddress = tvSendAddress;
    this.tvSendMobile = tvSendMobile;
    this.tvSendName = tvSendName;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the inflated layout's own root.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPickUpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout parameters
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPickUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind expects, while a non-null parent still supplies layout parameters.
    // Attaching happens below only on request, and a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_verify_pick_up_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Lookups follow the field declaration order, so when several ids are absent the message names
   * the earliest one in this sequence. For example, a layout missing both et_remarks and
   * tv_location reports et_remarks.
   */
  @NonNull
  public static ActivityVerifyPickUpCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw, with id still set to the failing lookup.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById is generic, so each assignment carries an implicit cast. A view of an
      // unexpected class under an expected id throws ClassCastException rather than the
      // missing-view exception.
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.group_remarks;
      // The Group must be present like the visible views; a layout without it fails binding even
      // though a Group draws nothing itself.
      Group groupRemarks = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarks == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.switch_exception;
      Switch switchException = ViewBindings.findChildViewById(rootView, id);
      if (switchException == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The layout must declare TitleView, or a subclass of it, under titleView for this
      // assignment's cast to succeed.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView tvCargoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_carrier_name;
      TextView tvCarrierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierName == null) {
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

      id = R.id.tv_input_num;
      // tv_input_num also appears in the exception dialog layout; this lookup searches only under
      // this root, so it never finds that dialog's view.
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pickup_contact;
      TextView tvPickupContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupContact == null) {
        break missingId;
      }

      id = R.id.tv_picture_num;
      TextView tvPictureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_mobile;
      TextView tvSendMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMobile == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.view;
      // The remaining five ids are looked up as plain View, so no cast can fail for them; only a
      // missing view stops binding.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here, even after all thirty-four children were found.
      return new ActivityVerifyPickUpCodeBinding((LinearLayout) rootView, btnConfirm, etRemarks,
          groupRemarks, imageView4, linearLayout, rvPicture, switchException, textView10,
          textView12, textView14, textView16, textView18, textView19, textView21, textView26,
          textView27, titleView, tvCargoName, tvCarrierName, tvGoodsInfo, tvGoodsName, tvInputNum,
          tvLocation, tvPickupContact, tvPictureNum, tvReceiveAddress, tvSendAddress, tvSendMobile,
          tvSendName, view, view1, view2, view3, view9);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_send_name yields a message ending in
    // id/tv_send_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the name instead of returning a null binding, so
    // callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
