/*
 * Binds the pick-up goods screen layout to typed view references. The inflate methods build the
 * view tree from R.layout.activity_pick_up_goods and hand its root to bind, which looks up each of
 * 42 required children by id and passes them all to the private constructor. The constructor can
 * only be reached through bind, so every public field of a returned instance refers to a view that
 * was actually found. A missing id stops the lookups at that point and is reported by its resource
 * name in a NullPointerException. A root that is not a LinearLayout fails at the final cast.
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
 * Holds one final reference per required view plus the root. Callers read the public fields
 * directly once inflate or bind has returned, and none of them is ever reassigned.
 */
public final class ActivityPickUpGoodsBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received and cast. It stays private and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final EditText etRemarks;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupCorrelationOrder;

  @NonNull
  public final Group groupRemarks;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The binding only stores this RecyclerView. Nothing in this class sets an adapter or layout
   * manager on it or on rvPicture.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final Switch switchException;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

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
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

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
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPickupContact;

  @NonNull
  public final TextView tvPictureNum;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendMobile;

  @NonNull
  public final TextView tvSendName;

  /**
   * Plain View references, typed as View because bind asks for nothing narrower. Only View methods
   * are available on them without a cast.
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
   * Private, so instances come only from bind after every argument has passed a null check. The
   * argument order must match the call at the end of bind: many parameters share the TextView or
   * View type, so a swapped pair would still compile and silently bind the wrong widgets.
   */
  private ActivityPickUpGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull EditText etRemarks,
      @NonNull Group groupCorrelationOrder, @NonNull Group groupRemarks,
      @NonNull ImageView imageView4, @NonNull ImageView ivSelect, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvPicture, @NonNull Switch switchException,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TitleView titleView, @NonNull TextView tvCargoName, @NonNull TextView tvCarrierName,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvGoodsName, @NonNull TextView tvInputNum,
      @NonNull TextView tvLocation, @NonNull TextView tvOrderNum, @NonNull TextView tvPickupContact,
      @NonNull TextView tvPictureNum, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSendMobile, @NonNull TextView tvSendName, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view9) {
    // Plain assignments with no validation, because bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRemarks = etRemarks;
    this.groupCorrelationOrder = groupCorrelationOrder;
    this.groupRemarks = groupRemarks;
    this.imageView4 = imageView4;
    this.ivSelect = ivSelect;
    this.linearLayout = linearLayout;
    this.rvList = rvList;
    this.rvPicture = rvPicture;
    this.switchException = switchException;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleView = titleView;
    this.tvCargoName = tvCargoName;
    this.tvCarrierName = tvCarrierName;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvInputNum = tvInputNum;
    this.tvLocation = tvLocation;
    this.tvOrderNum = tvOrderNum;
    this.tvPickupContact = tvPickupContact;
    this.tvPictureNum = tvPictureNum;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSelectAll = tvSelectAll;
    this.tvSendAddress = tvSendAddress;
    this.tvSendMobile = tvSendMobile;
    this.tvSendName = tvSendName;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view9 = view9;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout and returns the same root bind was given, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no container to produce
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static ActivityPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass attachToParent as true only together with a non-null parent. True with null reaches
   * parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ActivityPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build matching LayoutParams for the
    // root. With true, the inflater would return parent instead of the inflated LinearLayout, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_pick_up_goods, parent, false);
    // addView places the root last among parent's children and keeps the LayoutParams made during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only for a LinearLayout whose descendants carry all 42 ids. It
   * returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityPickUpGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block. A full match returns from inside it, so the code after the block is reached
    // only through a break, and id then holds the first id that was not found.
    missingId: {
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself. A non-ViewGroup root therefore fails this first lookup and is reported as
      // btn_confirm.
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.group_correlation_order;
      Group groupCorrelationOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupCorrelationOrder == null) {
        break missingId;
      }

      id = R.id.group_remarks;
      Group groupRemarks = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarks == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The found view is cast to the declared type on assignment. A view with this id but another
      // class raises ClassCastException here instead of taking the null break.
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
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both tv_location and view3
      // were absent, only tv_location would be reported, and view3 would surface on the next run
      // once tv_location exists.
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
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

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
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

      // Typed as View, so any widget carrying this id passes the check.
      id = R.id.view;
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

      // Last required lookup. Once it succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root cast runs only after all children are found. A root of any other ViewGroup type
      // fails here with ClassCastException rather than the missing-view message.
      return new ActivityPickUpGoodsBinding((LinearLayout) rootView, btnConfirm, etRemarks,
          groupCorrelationOrder, groupRemarks, imageView4, ivSelect, linearLayout, rvList,
          rvPicture, switchException, textView10, textView11, textView12, textView14, textView16,
          textView18, textView19, textView21, textView26, textView27, textView8, textView9,
          titleView, tvCargoName, tvCarrierName, tvGoodsInfo, tvGoodsName, tvInputNum, tvLocation,
          tvOrderNum, tvPickupContact, tvPictureNum, tvReceiveAddress, tvSelectAll, tvSendAddress,
          tvSendMobile, tvSendName, view, view1, view2, view3, view9);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/tv_location, so the message shows the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
