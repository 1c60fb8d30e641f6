/*
 * Binds the layout_common_list layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * Either inflate overload ends in bind. bind looks up the list by id, but takes the refresh layout
 * from the root itself, so the srlRefresh field and getRoot refer to the same object.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCommonListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvWaybillList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private LayoutCommonListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvWaybillList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvWaybillList = rvWaybillList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the parent supplies layout params; the view is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Only the list is looked up by id, so a failure here can only ever name rv_waybill_list.
    missingId: {
      id = R.id.rv_waybill_list;
      RecyclerView rvWaybillList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaybillList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is obtained by cast rather than by an id
      // lookup and cannot be reported missing. A root that is not a SmartRefreshLayout throws
      // ClassCastException.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new LayoutCommonListBinding((SmartRefreshLayout) rootView, rvWaybillList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
