/*
 * Wraps the webview layout: a LinearLayout root with a FrameLayout, a ProgressBar and a TitleView
 * reached through final fields. bind checks the three ids in the order container, progress bar,
 * title view and stops at the first that is missing, so the exception names exactly one id even
 * when several are absent.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.R;
import cn.selsalia.baselibrary.view.TitleView;

/**
 * Binding for baselib_activity_webview (CommonWebViewActivity).
 */
public final class BaselibActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baselibFlWebContainer;

  @NonNull
  public final ProgressBar baselibPbWeb;

  @NonNull
  public final TitleView titleView;

  private BaselibActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baselibFlWebContainer, @NonNull ProgressBar baselibPbWeb,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.baselibFlWebContainer = baselibFlWebContainer;
    this.baselibPbWeb = baselibPbWeb;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value the layout root; true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.baselib_activity_webview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baselib_fl_web_container;
      // Returns null, rather than throwing, when no child carries the id.
      FrameLayout baselibFlWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (baselibFlWebContainer == null) {
        break missingId;
      }

      id = R.id.baselib_pb_web;
      ProgressBar baselibPbWeb = ViewBindings.findChildViewById(rootView, id);
      if (baselibPbWeb == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new BaselibActivityWebviewBinding((LinearLayout) rootView, baselibFlWebContainer,
          baselibPbWeb, titleView);
    }
    // id still holds the failed lookup, e.g. R.id.baselib_pb_web when the container was found but
    // the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
