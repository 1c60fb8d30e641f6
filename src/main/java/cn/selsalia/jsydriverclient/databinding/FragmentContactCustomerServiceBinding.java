/*
 * Binds the customer-service layout, exposing its LinearLayout root, a base-library button and a
 * title view. Both inflate overloads return bind's result. bind finds btn_service and then
 * titleView_contact, and constructs the binding only when both are present; otherwise a
 * NullPointerException names the first missing ID.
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
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * The customer-service page: a title and the service phone button.
 */
public final class FragmentContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnService;

  @NonNull
  public final TitleView titleViewContact;

  private FragmentContactCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnService, @NonNull TitleView titleViewContact) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.titleViewContact = titleViewContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing ViewBinding's View return type, so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is this layout's root.
    View root = inflater.inflate(R.layout.fragment_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // If btn_service is missing, titleView_contact is never looked up, so only the first absent ID
    // is ever reported.
    missingId: {
      id = R.id.btn_service;
      JsCommonButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.titleView_contact;
      TitleView titleViewContact = ViewBindings.findChildViewById(rootView, id);
      if (titleViewContact == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new FragmentContactCustomerServiceBinding((LinearLayout) rootView, btnService,
          titleViewContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
