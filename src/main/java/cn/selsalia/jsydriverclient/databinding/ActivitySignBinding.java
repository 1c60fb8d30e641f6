/*
 * Holds the four views of activity_sign as typed final fields. inflate builds the layout and
 * passes the root to bind, which looks up btn_confirm, btn_photo, rv_picture and titleView in that
 * order. bind builds the binding only when all four are found and otherwise throws, naming the
 * first missing ID.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsydriverclient.R;

/**
 * The receipt sign screen: a title, the receipt photo list with its add button, and the confirm
 * button.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID name, btn_confirm, as ActivityNoReceiptSignBinding; each binding resolves it
   * only within its own root view.
   */
  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final JsCommonButton btnPhoto;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TitleView titleView;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull JsCommonButton btnConfirm,
      @NonNull JsCommonButton btnPhoto, @NonNull RecyclerView rvPicture,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPhoto = btnPhoto;
    this.rvPicture = rvPicture;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent during inflation; attachment happens separately, only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    // On break, id holds the ID of the lookup that failed, for example R.id.rv_picture when only
    // the picture list is absent.
    missingId: {
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      JsCommonButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivitySignBinding((LinearLayout) rootView, btnConfirm, btnPhoto, rvPicture,
          titleView);
    }
    // The message carries the resource name, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
