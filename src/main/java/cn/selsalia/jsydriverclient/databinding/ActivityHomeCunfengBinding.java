/*
 * Holds typed references to a home screen: a title bar, a search row with an input field and
 * icons, scan and setting icons, a scan label and a tab strip. Both inflate overloads pass the
 * inflated root to bind. bind looks up eight children by ID in a fixed order and fails fast with a
 * NullPointerException naming the first absent view. All fields are final and assigned once, so a
 * returned binding always has every view present.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeCunfengBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithDel editSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * This is the Material Components TabLayout, so the view with this ID must be of that class or a
   * subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvScanName;

  private ActivityHomeCunfengBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithDel editSearch, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llSearch, @NonNull TabLayout tabLayout,
      @NonNull TitleView titleView, @NonNull TextView tvScanName) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvScanName = tvScanName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCunfengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCunfengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root. The parent only supplies layout params,
    // and attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_cunfeng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCunfengBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and reports its ID.
    int id;
    // id is declared outside the block so the ID that failed is still available after the break.
    missingId: {
      id = R.id.edit_search;
      EditTextWithDel editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_scan_name;
      TextView tvScanName = ViewBindings.findChildViewById(rootView, id);
      if (tvScanName == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed.
      return new ActivityHomeCunfengBinding((ConstraintLayout) rootView, editSearch, ivScan,
          ivSearch, ivSetting, llSearch, tabLayout, titleView, tvScanName);
    }
    // Example: if iv_setting is missing, the lookups stop there, and the message ends with a name
    // like cn.selsalia.jsydriverclient:id/iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
