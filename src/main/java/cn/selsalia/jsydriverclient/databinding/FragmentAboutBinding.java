/*
 * Binds the about-page layout, which has a single required child, its title view, under a
 * LinearLayout root. Both inflate overloads call bind, which builds the binding if that child is
 * found and otherwise throws a NullPointerException naming its ID.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * The about page; only its title view is bound.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only non-null after a successful bind; there is no other way to create an instance because the
   * constructor is private.
   */
  @NonNull
  public final TitleView titleViewAbout;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleViewAbout) {
    this.rootView = rootView;
    this.titleViewAbout = titleViewAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The root is attached afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.titleView_about;
      TitleView titleViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAbout == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, titleViewAbout);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
