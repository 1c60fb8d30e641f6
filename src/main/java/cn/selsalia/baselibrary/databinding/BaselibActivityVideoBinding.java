/*
 * Holds typed references to the video layout's root LinearLayout, its VideoView and its TitleView.
 * inflate creates the tree and bind resolves the two children by id in a fixed order, so when both
 * are absent only the VideoView's id is reported.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.R;
import cn.selsalia.baselibrary.view.TitleView;

/**
 * Binding for baselib_activity_video (CommonVideoViewActivity).
 */
public final class BaselibActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView baselibVideoView;

  @NonNull
  public final TitleView titleView;

  private BaselibActivityVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView baselibVideoView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.baselibVideoView = baselibVideoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams fitting it; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.baselib_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baselib_video_view;
      VideoView baselibVideoView = ViewBindings.findChildViewById(rootView, id);
      if (baselibVideoView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // findChildViewById looks only below the root, so the root's own id never matches; null
      // means no descendant has this id.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new BaselibActivityVideoBinding((LinearLayout) rootView, baselibVideoView, titleView);
    }
    // Reached only through break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
