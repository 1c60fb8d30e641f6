/*
 * Binds the layout_empty_receipt layout, whose only bound view is its FrameLayout root. The
 * inflate overloads and bind all end in a binding that just keeps that root for getRoot, with no
 * child lookups at all.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsydriverclient.R;

public final class LayoutEmptyReceiptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutEmptyReceiptBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the parent supplies layout params; the view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyReceiptBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation, so a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast means a root that is not a FrameLayout throws ClassCastException.
    return new LayoutEmptyReceiptBinding((FrameLayout) rootView);
  }
}
