/*
 * Holds typed references to the big-image layout's root FrameLayout, indicator TextView and
 * ViewPager2. Both inflate overloads build the view tree and hand it to bind, which finds each
 * child by id and throws with the first missing one's resource name; BaseActivity reaches the
 * three-argument inflate by reflection.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.baselibrary.R;

/**
 * Binding for baselib_activity_big_image (BigImageListActivity).
 */
public final class BaselibActivityBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baselibTvImageIndicator;

  @NonNull
  public final ViewPager2 baselibVpImage;

  private BaselibActivityBigImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baselibTvImageIndicator, @NonNull ViewPager2 baselibVpImage) {
    this.rootView = rootView;
    this.baselibTvImageIndicator = baselibTvImageIndicator;
    this.baselibVpImage = baselibVpImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so the returned root is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.baselib_activity_big_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityBigImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baselib_tv_image_indicator;
      TextView baselibTvImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvImageIndicator == null) {
        break missingId;
      }

      id = R.id.baselib_vp_image;
      ViewPager2 baselibVpImage = ViewBindings.findChildViewById(rootView, id);
      if (baselibVpImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new BaselibActivityBigImageBinding((FrameLayout) rootView, baselibTvImageIndicator,
          baselibVpImage);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
