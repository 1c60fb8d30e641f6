/*
 * Holds typed references to the views of the batch-sign layout: buttons, a camera preview, an
 * image, two lists and a title bar. Both inflate overloads end in bind, which looks up each child
 * by ID in a fixed order and throws on the first one it cannot find. Every field is final and set
 * once by the private constructor, so a binding exists only when all required views were found.
 * The camera container is not looked up; it is the root view itself.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

public final class ActivityBatchSignBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnGallery;

  @NonNull
  public final JsCommonButton btnNext;

  @NonNull
  public final JsCommonButton btnPhoto;

  @NonNull
  public final JsCommonButton btnPrevious;

  /**
   * Points to the same ConstraintLayout as rootView, because bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageView ivCameraPhoto;

  @NonNull
  public final PreviewView previewCamera;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TitleView titleView;

  private ActivityBatchSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnGallery, @NonNull JsCommonButton btnNext,
      @NonNull JsCommonButton btnPhoto, @NonNull JsCommonButton btnPrevious,
      @NonNull ConstraintLayout cameraContainer, @NonNull ImageView ivCameraPhoto,
      @NonNull PreviewView previewCamera, @NonNull RecyclerView rvOrder,
      @NonNull RecyclerView rvPicture, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnNext = btnNext;
    this.btnPhoto = btnPhoto;
    this.btnPrevious = btnPrevious;
    this.cameraContainer = cameraContainer;
    this.ivCameraPhoto = ivCameraPhoto;
    this.previewCamera = previewCamera;
    this.rvOrder = rvOrder;
    this.rvPicture = rvPicture;
    this.titleView = titleView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, because with true
    // LayoutInflater returns the parent instead. The parent is still used to build layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_batch_sign, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchSignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and reports its ID.
    int id;
    // id is declared outside the labeled block so that the last ID tried can still be read after a
    // break.
    missingId: {
      id = R.id.btn_gallery;
      JsCommonButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_next;
      JsCommonButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      JsCommonButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      JsCommonButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step can never break out.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.iv_camera_photo;
      ImageView ivCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPhoto == null) {
        break missingId;
      }

      id = R.id.preview_camera;
      PreviewView previewCamera = ViewBindings.findChildViewById(rootView, id);
      if (previewCamera == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityBatchSignBinding((ConstraintLayout) rootView, btnGallery, btnNext,
          btnPhoto, btnPrevious, cameraContainer, ivCameraPhoto, previewCamera, rvOrder,
          rvPicture, titleView);
    }
    // Example: if btn_photo is absent, id still holds R.id.btn_photo, and getResourceName gives a
    // name such as cn.selsalia.jsydriverclient:id/btn_photo for the message. Lookups after the
    // first missing view are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
