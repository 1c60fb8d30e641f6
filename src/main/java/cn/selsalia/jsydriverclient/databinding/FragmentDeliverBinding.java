/*
 * Binds the delivery-page layout, whose root is a DrawerLayout that also carries the filter_drawer
 * ID. bind takes that root as filterDrawer directly. It then finds the filter view, the filter
 * toggle, the tab layout and the ViewPager2 below it, in that order, and builds the binding only
 * if all four exist. A missing child stops the lookups with a NullPointerException naming it, and
 * a root that is not a DrawerLayout fails with ClassCastException.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.jsydriverclient.R;
import cn.selsalia.jsydriverclient.view.OrderFilterGroupView;

import com.google.android.material.tabs.TabLayout;

/**
 * The delivery tab: tabs and pages, with the order filter in a drawer.
 */
public final class FragmentDeliverBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because the layout's root carries this ID.
   */
  @NonNull
  public final DrawerLayout filterDrawer;

  /**
   * Typed as the app's own OrderFilterGroupView; the lookup fails with ClassCastException if the
   * view under filter_view is of another class.
   */
  @NonNull
  public final OrderFilterGroupView filterView;

  @NonNull
  public final TextView ivFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentDeliverBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout filterDrawer,
      @NonNull OrderFilterGroupView filterView, @NonNull TextView ivFilter,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.filterDrawer = filterDrawer;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverBinding bind(@NonNull View rootView) {
    // The root itself carries R.id.filter_drawer; findChildViewById only searches below it.
    DrawerLayout filterDrawer = (DrawerLayout) rootView;

    // On the first missing view, break out with its ID and report it.
    int id;
    // The root cast above runs before any child lookup, so a wrong root type fails before a
    // missing child could be reported.
    missingId: {
      id = R.id.filter_view;
      OrderFilterGroupView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      TextView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Example: if the first three views are found but viewpager is absent, id is R.id.viewpager
      // at the break and the message names it.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as filterDrawer, so both fields point
      // at the same DrawerLayout.
      return new FragmentDeliverBinding((DrawerLayout) rootView, filterDrawer, filterView, ivFilter,
          tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
