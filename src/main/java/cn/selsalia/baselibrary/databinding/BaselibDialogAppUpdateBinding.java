/*
 * Binds the app-update dialog layout: a LinearLayout root holding four TextViews, for cancel,
 * confirm, content and version, exposed as final fields. The three-argument inflate builds the
 * tree and then calls bind, which looks the four views up in that order and throws
 * NullPointerException naming the first id not found.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.R;

/**
 * Binding for baselib_dialog_app_update (AppUpdateDialog).
 */
public final class BaselibDialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baselibTvUpdateCancel;

  @NonNull
  public final TextView baselibTvUpdateConfirm;

  @NonNull
  public final TextView baselibTvUpdateContent;

  @NonNull
  public final TextView baselibTvUpdateVersion;

  private BaselibDialogAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baselibTvUpdateCancel, @NonNull TextView baselibTvUpdateConfirm,
      @NonNull TextView baselibTvUpdateContent, @NonNull TextView baselibTvUpdateVersion) {
    this.rootView = rootView;
    this.baselibTvUpdateCancel = baselibTvUpdateCancel;
    this.baselibTvUpdateConfirm = baselibTvUpdateConfirm;
    this.baselibTvUpdateContent = baselibTvUpdateContent;
    this.baselibTvUpdateVersion = baselibTvUpdateVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root with no parent, so none of its layout_ attributes turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the view handed to bind is the layout root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.baselib_dialog_app_update, parent, false);
    if (attachToParent) {
      // attachToParent is honoured by hand after inflation; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibDialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baselib_tv_update_cancel;
      // Each lookup searches below the root only, so the root's own id never matches.
      TextView baselibTvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvUpdateCancel == null) {
        break missingId;
      }

      id = R.id.baselib_tv_update_confirm;
      TextView baselibTvUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.baselib_tv_update_content;
      TextView baselibTvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvUpdateContent == null) {
        break missingId;
      }

      // Fourth and last check; if cancel, confirm and content were found but this is not, the
      // message names baselib_tv_update_version.
      id = R.id.baselib_tv_update_version;
      TextView baselibTvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvUpdateVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaselibDialogAppUpdateBinding((LinearLayout) rootView, baselibTvUpdateCancel,
          baselibTvUpdateConfirm, baselibTvUpdateContent, baselibTvUpdateVersion);
    }
    // The message carries the full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
