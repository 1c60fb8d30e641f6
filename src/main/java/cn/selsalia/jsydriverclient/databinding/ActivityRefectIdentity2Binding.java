/*
 * Binds the identity verification layout: front and back certificate photo views, six information
 * rows, a title bar and a certification button, all required. inflate builds
 * R.layout.activity_refect_identity2 and passes its root to bind. bind finds each child under the
 * root in a fixed order and stops at the first missing id, which it reports by resource name in a
 * NullPointerException. A complete match is handed to the private constructor together with the
 * root cast to LinearLayout.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CertificatePhotoView;
import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * Each public field is final and non-null for any instance returned by bind or inflate.
 */
public final class ActivityRefectIdentity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnCertification;

  @NonNull
  public final CertificatePhotoView cpvIdentityBack;

  @NonNull
  public final CertificatePhotoView cpvIdentityFront;

  @NonNull
  public final ItemInformationView itemCarType;

  @NonNull
  public final ItemInformationView itemDriverNumber;

  @NonNull
  public final ItemInformationView itemFirstDate;

  @NonNull
  public final ItemInformationView itemIdCardOffice;

  @NonNull
  public final ItemInformationView itemValidityEndDate;

  @NonNull
  public final ItemInformationView itemValidityStartDate;

  /**
   * Named titleview in lowercase to match the R.id.titleview lookup in bind, which is a different
   * resource id from titleView.
   */
  @NonNull
  public final TitleView titleview;

  /**
   * The argument order must match the call in bind. The two CertificatePhotoView and six
   * ItemInformationView parameters share types, so swapping front and back, or the validity start
   * and end rows, would compile and bind the wrong views.
   */
  private ActivityRefectIdentity2Binding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnCertification, @NonNull CertificatePhotoView cpvIdentityBack,
      @NonNull CertificatePhotoView cpvIdentityFront, @NonNull ItemInformationView itemCarType,
      @NonNull ItemInformationView itemDriverNumber, @NonNull ItemInformationView itemFirstDate,
      @NonNull ItemInformationView itemIdCardOffice,
      @NonNull ItemInformationView itemValidityEndDate,
      @NonNull ItemInformationView itemValidityStartDate, @NonNull TitleView titleview) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.cpvIdentityBack = cpvIdentityBack;
    this.cpvIdentityFront = cpvIdentityFront;
    this.itemCarType = itemCarType;
    this.itemDriverNumber = itemDriverNumber;
    this.itemFirstDate = itemFirstDate;
    this.itemIdCardOffice = itemIdCardOffice;
    this.itemValidityEndDate = itemValidityEndDate;
    this.itemValidityStartDate = itemValidityStartDate;
    this.titleview = titleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefectIdentity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefectIdentity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the inflated LinearLayout itself. The optional attach
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refect_identity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefectIdentity2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Left only through a break, after which id holds the first missing id. Full success returns
    // from inside the block.
    missingId: {
      id = R.id.btn_certification;
      JsCommonButton btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      // Each result is cast to its declared type on assignment. A view with this id but another
      // class throws ClassCastException here rather than being reported as missing.
      id = R.id.cpv_identity_back;
      CertificatePhotoView cpvIdentityBack = ViewBindings.findChildViewById(rootView, id);
      if (cpvIdentityBack == null) {
        break missingId;
      }

      id = R.id.cpv_identity_front;
      CertificatePhotoView cpvIdentityFront = ViewBindings.findChildViewById(rootView, id);
      if (cpvIdentityFront == null) {
        break missingId;
      }

      id = R.id.item_car_type;
      ItemInformationView itemCarType = ViewBindings.findChildViewById(rootView, id);
      if (itemCarType == null) {
        break missingId;
      }

      id = R.id.item_driver_number;
      ItemInformationView itemDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverNumber == null) {
        break missingId;
      }

      id = R.id.item_first_date;
      ItemInformationView itemFirstDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstDate == null) {
        break missingId;
      }

      id = R.id.item_id_card_office;
      ItemInformationView itemIdCardOffice = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCardOffice == null) {
        break missingId;
      }

      id = R.id.item_validity_end_date;
      ItemInformationView itemValidityEndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemValidityEndDate == null) {
        break missingId;
      }

      id = R.id.item_validity_start_date;
      ItemInformationView itemValidityStartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemValidityStartDate == null) {
        break missingId;
      }

      // Ids are case-sensitive, so the layout must carry exactly titleview. A TitleView under the
      // id titleView would not be found, and bind would throw here.
      id = R.id.titleview;
      TitleView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      // Runs only after all ten lookups have succeeded. A root of any other ViewGroup type then
      // fails the LinearLayout cast.
      return new ActivityRefectIdentity2Binding((LinearLayout) rootView, btnCertification,
          cpvIdentityBack, cpvIdentityFront, itemCarType, itemDriverNumber, itemFirstDate,
          itemIdCardOffice, itemValidityEndDate, itemValidityStartDate, titleview);
    }
    // Turns the integer id into its package:type/entry name, for example one ending in
    // id/item_first_date, so the error identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
