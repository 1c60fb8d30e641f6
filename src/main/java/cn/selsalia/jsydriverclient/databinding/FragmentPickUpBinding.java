/*
 * Holds typed references to the views of the fragment_pick_up layout, whose root is itself a
 * DrawerLayout and so serves as both getRoot() and filterDrawer. A caller either calls inflate,
 * which inflates the layout and passes the root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up five children by ID in a fixed order. It then either builds the
 * holder from all of them or throws, naming the first ID it could not find.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
 * Every field is final and set only by the private constructor, so instances come only from bind,
 * with every view already checked as non-null.
 */
@SuppressWarnings("all")
public final class FragmentPickUpBinding implements ViewBinding {
  /**
   * Same object as filterDrawer; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout filterDrawer;

  @NonNull
  public final OrderFilterGroupView filterView;

  @NonNull
  public final TextView ivFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CheckedTextView tvSearchType;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentPickUpBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout filterDrawer, @NonNull OrderFilterGroupView filterView,
      @NonNull TextView ivFilter, @NonNull TabLayout tabLayout,
      @NonNull CheckedTextView tvSearchType, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.filterDrawer = filterDrawer;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.tabLayout = tabLayout;
    this.tvSearchType = tvSearchType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the layout root itself, with parent
    // only supplying layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickUpBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a DrawerLayout fails here with
    // ClassCastException rather than with the missing-ID message.
    DrawerLayout filterDrawer = (DrawerLayout) rootView;

    int id;
    // Each step writes the ID into id before the lookup, so a break leaves id at the first absent
    // view. For example, with filter_view found and iv_filter absent, id is R.id.iv_filter when
    // control reaches the throw.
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

      id = R.id.tv_search_type;
      CheckedTextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPickUpBinding((DrawerLayout) rootView, filterDrawer, filterView, ivFilter,
          tabLayout, tvSearchType, viewpager);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
