/*
 * Binds the center-page layout, giving typed access to its LinearLayout root, three LinearLayout
 * rows, a plain View and two text views. Every inflate path ends in bind, which resolves the six
 * IDs one after another. It calls the private constructor only once all of them are found. The
 * first missing ID stops the lookups and is reported by name in a NullPointerException.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

/**
 * The "mine" page: user name and mobile, and the profile, settings and customer-service rows.
 */
public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPersonInfo;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Typed as a plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUserName;

  private FragmentCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPersonInfo, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llSetting, @NonNull View placeholderView, @NonNull TextView tvMobile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itemPersonInfo = itemPersonInfo;
    this.llContract = llContract;
    this.llSetting = llSetting;
    this.placeholderView = placeholderView;
    this.tvMobile = tvMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs; attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // Example: with item_person_info and ll_contract present but ll_setting absent, two lookups
    // succeed. id is left at R.id.ll_setting, and the exception names it.
    missingId: {
      id = R.id.item_person_info;
      // The generic lookup is cast to LinearLayout at this assignment, so a different view type
      // under this ID throws ClassCastException rather than breaking out.
      LinearLayout itemPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonInfo == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments are positional, and the three LinearLayouts and two TextViews share types.
      // Swapping them would still compile but would bind the wrong views.
      return new FragmentCenterBinding((LinearLayout) rootView, itemPersonInfo, llContract,
          llSetting, placeholderView, tvMobile, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
