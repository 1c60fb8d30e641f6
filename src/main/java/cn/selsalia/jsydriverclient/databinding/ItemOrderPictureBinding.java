/*
 * Connects the item_order_picture layout to typed fields. The inflate methods build its view tree
 * and pass the root to bind. bind finds two ImageViews, a ShapeableImageView and a TextView by id
 * and stores them, with the root, in final fields. bind either returns a binding with all four
 * children set or throws, so callers can use the fields without null checks.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaybillDetailCamera;

  @NonNull
  public final ImageView ivWaybillDetailPictureClose;

  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  @NonNull
  public final TextView tvWaybillDetailUpload;

  /**
   * Private, so only bind creates instances, and each one holds four views that were all found.
   */
  private ItemOrderPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWaybillDetailCamera, @NonNull ImageView ivWaybillDetailPictureClose,
      @NonNull ShapeableImageView sivWaybillPicture, @NonNull TextView tvWaybillDetailUpload) {
    this.rootView = rootView;
    this.ivWaybillDetailCamera = ivWaybillDetailCamera;
    this.ivWaybillDetailPictureClose = ivWaybillDetailPictureClose;
    this.sivWaybillPicture = sivWaybillPicture;
    this.tvWaybillDetailUpload = tvWaybillDetailUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root instead of the parent. bind
    // must receive that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_picture, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPictureBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // Leaving the block early skips the constructor. Example: if iv_waybill_detail_picture_close
    // is absent, only the camera view is found, and id still holds the close view's id when
    // control reaches the error.
    missingId: {
      id = R.id.iv_waybill_detail_camera;
      ImageView ivWaybillDetailCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillDetailCamera == null) {
        break missingId;
      }

      id = R.id.iv_waybill_detail_picture_close;
      ImageView ivWaybillDetailPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillDetailPictureClose == null) {
        break missingId;
      }

      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      id = R.id.tv_waybill_detail_upload;
      TextView tvWaybillDetailUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillDetailUpload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a ConstraintLayout.
      return new ItemOrderPictureBinding((ConstraintLayout) rootView, ivWaybillDetailCamera,
          ivWaybillDetailPictureClose, sivWaybillPicture, tvWaybillDetailUpload);
    }
    // The id is converted to its resource name so the exception message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
