/*
 * Binds the item_sign_picture layout: each inflate overload builds the view tree and hands it to
 * bind. bind finds the close icon and the shaped picture by id and keeps them together with the
 * ConstraintLayout root. Any path therefore yields either a binding whose three references are all
 * non-null, or an exception that names the first id it could not find.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSignPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView sivPicture;

  private ItemSignPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView sivPicture) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sivPicture = sivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent still supplies layout params, then adds the
    // view itself only when asked. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignPictureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if iv_close is found but siv_picture is not, id is R.id.siv_picture when the
    // message is built.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.siv_picture;
      ShapeableImageView sivPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivPicture == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSignPictureBinding((ConstraintLayout) rootView, ivClose, sivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
