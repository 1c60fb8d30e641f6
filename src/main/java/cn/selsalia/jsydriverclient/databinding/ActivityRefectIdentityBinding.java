/*
 * Maps the views of activity_refect_identity to final typed fields. inflate builds the layout and
 * passes its root to bind, which checks nine IDs one after another. bind constructs the binding
 * only when each one is found; a missing one stops the checks and is thrown as its resource name.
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
 * Views of the first driver-identity step: ID card and driving licence photos and their text
 * items.
 */
public final class ActivityRefectIdentityBinding implements ViewBinding {
  /**
   * The LinearLayout root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnCertification;

  /**
   * The four CertificatePhotoView fields share one type and are told apart only by their IDs, so a
   * swapped ID in the layout binds the wrong photo view without any error.
   */
  @NonNull
  public final CertificatePhotoView cpvDriverBack;

  @NonNull
  public final CertificatePhotoView cpvDriverFront;

  @NonNull
  public final CertificatePhotoView cpvIdentityBack;

  @NonNull
  public final CertificatePhotoView cpvIdentityFront;

  @NonNull
  public final ItemInformationView itemDriverName;

  @NonNull
  public final ItemInformationView itemDriverNumber;

  @NonNull
  public final ItemInformationView itemIdCardNumber;

  /**
   * Lower-case titleview matches the ID R.id.titleview; other layouts here use titleView.
   */
  @NonNull
  public final TitleView titleview;

  /**
   * Private, so a binding exists only once bind has found all nine views.
   */
  private ActivityRefectIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnCertification, @NonNull CertificatePhotoView cpvDriverBack,
      @NonNull CertificatePhotoView cpvDriverFront, @NonNull CertificatePhotoView cpvIdentityBack,
      @NonNull CertificatePhotoView cpvIdentityFront, @NonNull ItemInformationView itemDriverName,
      @NonNull ItemInformationView itemDriverNumber, @NonNull ItemInformationView itemIdCardNumber,
      @NonNull TitleView titleview) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.cpvDriverBack = cpvDriverBack;
    this.cpvDriverFront = cpvDriverFront;
    this.cpvIdentityBack = cpvIdentityBack;
    this.cpvIdentityFront = cpvIdentityFront;
    this.itemDriverName = itemDriverName;
    this.itemDriverNumber = itemDriverNumber;
    this.itemIdCardNumber = itemIdCardNumber;
    this.titleview = titleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to take layout params from.
   */
  @NonNull
  public static ActivityRefectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params during inflation. Adding the root to it is done separately,
   * only when attachToParent is true, before bind checks the views.
   */
  @NonNull
  public static ActivityRefectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refect_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefectIdentityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID, so later views are not checked. With cpv_driver_front and item_driver_name both absent,
    // cpv_driver_front is reported.
    missingId: {
      id = R.id.btn_certification;
      JsCommonButton btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.cpv_driver_back;
      CertificatePhotoView cpvDriverBack = ViewBindings.findChildViewById(rootView, id);
      if (cpvDriverBack == null) {
        break missingId;
      }

      id = R.id.cpv_driver_front;
      CertificatePhotoView cpvDriverFront = ViewBindings.findChildViewById(rootView, id);
      if (cpvDriverFront == null) {
        break missingId;
      }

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

      id = R.id.item_driver_name;
      ItemInformationView itemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverName == null) {
        break missingId;
      }

      id = R.id.item_driver_number;
      ItemInformationView itemDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverNumber == null) {
        break missingId;
      }

      id = R.id.item_id_card_number;
      ItemInformationView itemIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCardNumber == null) {
        break missingId;
      }

      id = R.id.titleview;
      TitleView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      // Reached only when every check has passed; the root is cast to LinearLayout here.
      return new ActivityRefectIdentityBinding((LinearLayout) rootView, btnCertification,
          cpvDriverBack, cpvDriverFront, cpvIdentityBack, cpvIdentityFront, itemDriverName,
          itemDriverNumber, itemIdCardNumber, titleview);
    }
    // The message carries the resource name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
