/*
 * Binds four views of activity_scan under a ConstraintLayout root. inflate creates the layout and
 * optionally adds it to parent. bind then finds each view by ID, returning a binding only when all
 * four exist and throwing with the first missing ID's resource name otherwise.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

/**
 * The scanner screen: rim hosts the scan view, with the back button, scan line and album entry
 * above it.
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView ivScan;

  /**
   * Typed as FrameLayout, so the view with ID rim must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView tvAlbum;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView ivScan, @NonNull FrameLayout rim, @NonNull TextView tvAlbum) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.ivScan = ivScan;
    this.rim = rim;
    this.tvAlbum = tvAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, then attaches the root itself when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // The order is back_img, iv_scan, rim, tv_album; the first null leaves id on that entry and
    // skips the rest.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, backImg, ivScan, rim, tvAlbum);
    }
    // Reports the missing view by resource name, for example one ending in :id/rim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
