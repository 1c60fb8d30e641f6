/*
 * Binds the common dialog layout: a LinearLayout root with title, content, negative and positive
 * TextViews and a divider View, all reached through final fields. inflate builds the tree and
 * calls bind, which checks five ids in the order content, negative, positive, title, divider and
 * throws naming the first one missing; a returned binding holds every view, none null.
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
 * Binding for baselib_dialog_common (CommonDialog).
 */
public final class BaselibDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baselibTvDialogContent;

  @NonNull
  public final TextView baselibTvDialogNegative;

  @NonNull
  public final TextView baselibTvDialogPositive;

  @NonNull
  public final TextView baselibTvDialogTitle;

  /**
   * Kept as a plain View, so only View methods are available on the divider.
   */
  @NonNull
  public final View baselibVDialogDivider;

  private BaselibDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baselibTvDialogContent, @NonNull TextView baselibTvDialogNegative,
      @NonNull TextView baselibTvDialogPositive, @NonNull TextView baselibTvDialogTitle,
      @NonNull View baselibVDialogDivider) {
    this.rootView = rootView;
    this.baselibTvDialogContent = baselibTvDialogContent;
    this.baselibTvDialogNegative = baselibTvDialogNegative;
    this.baselibTvDialogPositive = baselibTvDialogPositive;
    this.baselibTvDialogTitle = baselibTvDialogTitle;
    this.baselibVDialogDivider = baselibVDialogDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A root built this way has no parent, so its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.baselib_dialog_common, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand; it throws if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibDialogCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baselib_tv_dialog_content;
      // findChildViewById gives null, not an exception, for an id absent below the root.
      TextView baselibTvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvDialogContent == null) {
        break missingId;
      }

      id = R.id.baselib_tv_dialog_negative;
      TextView baselibTvDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvDialogNegative == null) {
        break missingId;
      }

      id = R.id.baselib_tv_dialog_positive;
      TextView baselibTvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvDialogPositive == null) {
        break missingId;
      }

      id = R.id.baselib_tv_dialog_title;
      TextView baselibTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baselibTvDialogTitle == null) {
        break missingId;
      }

      // The divider is checked last, so a layout lacking both title and divider reports only the
      // title id.
      id = R.id.baselib_v_dialog_divider;
      View baselibVDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (baselibVDialogDivider == null) {
        break missingId;
      }

      // All five views exist at this point; the cast still needs a LinearLayout root.
      return new BaselibDialogCommonBinding((LinearLayout) rootView, baselibTvDialogContent,
          baselibTvDialogNegative, baselibTvDialogPositive, baselibTvDialogTitle,
          baselibVDialogDivider);
    }
    // Reached only by break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
