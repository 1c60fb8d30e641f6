/*
 * Binds the home-page layout, whose DrawerLayout root also carries the filter_drawer ID, and
 * exposes fifteen child views found below it. Both inflate overloads hand the unattached root to
 * bind, which takes the root as filterDrawer and then looks up the children one by one in a fixed
 * order. Only when every lookup succeeds does it call the private constructor, so no field is
 * null. The first missing ID ends the lookups with a NullPointerException naming it, and a wrong
 * view type under an ID fails with ClassCastException at its assignment.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lihang.ShadowLayout;

/**
 * The home page: entries, the unread-message card, the order tabs and pages, with the order filter
 * in a drawer.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnSee;

  /**
   * Same object as rootView, because the layout's root carries this ID.
   */
  @NonNull
  public final DrawerLayout filterDrawer;

  @NonNull
  public final OrderFilterGroupView filterView;

  /**
   * Typed as ImageView here, while FragmentDeliverBinding binds iv_filter as a TextView, so code
   * shared by both pages cannot assume one type for this field.
   */
  @NonNull
  public final ImageView ivFilter;

  /**
   * Typed as a plain View, so any view class under new_message satisfies the lookup.
   */
  @NonNull
  public final View newMessage;

  @NonNull
  public final View placeholderView;

  /**
   * ShadowLayout comes from the com.lihang library; the lookup's result is cast to it at
   * assignment.
   */
  @NonNull
  public final ShadowLayout slUnreadMessage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Seventeen parameters, eight of them TextView, and the call in bind passes them by position.
   * Reordering either side without the other would still compile but would bind the wrong views.
   */
  private FragmentIndexBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnSee,
      @NonNull DrawerLayout filterDrawer, @NonNull OrderFilterGroupView filterView,
      @NonNull ImageView ivFilter, @NonNull View newMessage, @NonNull View placeholderView,
      @NonNull ShadowLayout slUnreadMessage, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGoods, @NonNull TextView tvLocation, @NonNull TextView tvMessage,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgCount, @NonNull TextView tvScan,
      @NonNull TextView tvTime, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnSee = btnSee;
    this.filterDrawer = filterDrawer;
    this.filterView = filterView;
    this.ivFilter = ivFilter;
    this.newMessage = newMessage;
    this.placeholderView = placeholderView;
    this.slUnreadMessage = slUnreadMessage;
    this.tabLayout = tabLayout;
    this.tvGoods = tvGoods;
    this.tvLocation = tvLocation;
    this.tvMessage = tvMessage;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgCount = tvMsgCount;
    this.tvScan = tvScan;
    this.tvTime = tvTime;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the home layout's own root is returned. When attachToParent is
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // The root itself carries R.id.filter_drawer; findChildViewById only searches below it.
    DrawerLayout filterDrawer = (DrawerLayout) rootView;

    // On the first missing view, break out with its ID and report it.
    int id;
    // Lookups run in the order listed, so when several IDs are missing only the earliest is
    // reported. For example, with both tv_goods and viewpager absent, the break happens at
    // tv_goods, id holds R.id.tv_goods, and viewpager is never searched.
    missingId: {
      id = R.id.btn_see;
      TextView btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.filter_view;
      OrderFilterGroupView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.new_message;
      View newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.sl_unread_message;
      ShadowLayout slUnreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (slUnreadMessage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentIndexBinding((DrawerLayout) rootView, btnSee, filterDrawer, filterView,
          ivFilter, newMessage, placeholderView, slUnreadMessage, tabLayout, tvGoods, tvLocation,
          tvMessage, tvMsgContent, tvMsgCount, tvScan, tvTime, viewpager);
    }
    // getResourceName converts the int ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
