/*
 * Holds typed references to the views of the fragment_settings layout, whose root is a
 * LinearLayout. inflate creates the layout, adds it to a parent when asked, and passes the root to
 * bind. bind resolves ten required children, most of them SettingItemView entries, in a fixed
 * order. It either builds the holder or throws a NullPointerException naming the first absent ID.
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

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.SettingItemView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

@SuppressWarnings("all")
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnExit;

  /**
   * The eight SettingItemView fields share one type, so each is told apart only by the layout ID
   * bind used to find it.
   */
  @NonNull
  public final SettingItemView itemAppPrivacy;

  @NonNull
  public final SettingItemView itemAppVersion;

  @NonNull
  public final SettingItemView itemLogout;

  @NonNull
  public final SettingItemView itemPrivacy;

  @NonNull
  public final SettingItemView itemService;

  @NonNull
  public final SettingItemView itemSettingsAbout;

  @NonNull
  public final SettingItemView itemSettingsPassword;

  @NonNull
  public final SettingItemView itemThirdPrivacy;

  @NonNull
  public final TitleView titleViewSettings;

  /**
   * Eight consecutive SettingItemView parameters mean an argument swap in bind compiles without
   * error and wires a field to the wrong row.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnExit, @NonNull SettingItemView itemAppPrivacy,
      @NonNull SettingItemView itemAppVersion, @NonNull SettingItemView itemLogout,
      @NonNull SettingItemView itemPrivacy, @NonNull SettingItemView itemService,
      @NonNull SettingItemView itemSettingsAbout, @NonNull SettingItemView itemSettingsPassword,
      @NonNull SettingItemView itemThirdPrivacy, @NonNull TitleView titleViewSettings) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.itemAppPrivacy = itemAppPrivacy;
    this.itemAppVersion = itemAppVersion;
    this.itemLogout = itemLogout;
    this.itemPrivacy = itemPrivacy;
    this.itemService = itemService;
    this.itemSettingsAbout = itemSettingsAbout;
    this.itemSettingsPassword = itemSettingsPassword;
    this.itemThirdPrivacy = itemThirdPrivacy;
    this.titleViewSettings = titleViewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is a detached view without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the first view not found.
    int id;
    // Ten checks in order; for example, if item_logout is absent, the earlier btn_exit,
    // item_app_privacy and item_app_version lookups succeed and the break leaves id at
    // R.id.item_logout.
    missingId: {
      id = R.id.btn_exit;
      JsCommonButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.item_app_privacy;
      SettingItemView itemAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemAppPrivacy == null) {
        break missingId;
      }

      id = R.id.item_app_version;
      SettingItemView itemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVersion == null) {
        break missingId;
      }

      id = R.id.item_logout;
      SettingItemView itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      SettingItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_service;
      SettingItemView itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_settings_about;
      SettingItemView itemSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsAbout == null) {
        break missingId;
      }

      id = R.id.item_settings_password;
      SettingItemView itemSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPassword == null) {
        break missingId;
      }

      id = R.id.item_third_privacy;
      SettingItemView itemThirdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPrivacy == null) {
        break missingId;
      }

      // The resource ID is titleView_settings while the field is titleViewSettings; a rename in
      // the layout must update this constant.
      id = R.id.titleView_settings;
      TitleView titleViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSettings == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a wrong root type surfaces as
      // ClassCastException after all ten lookups succeed.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnExit, itemAppPrivacy,
          itemAppVersion, itemLogout, itemPrivacy, itemService, itemSettingsAbout,
          itemSettingsPassword, itemThirdPrivacy, titleViewSettings);
    }
    // Yields the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
