/*
 * Binds the layout_common_list_with_batch_btn layout. Its ConstraintLayout root holds a bottom bar
 * with a button and a select checkbox, plus a list inside a refresh layout. Either inflate
 * overload builds the tree and calls bind, which finds the five children by id and passes them
 * with the root to the private constructor. Unlike the plain list binding, the refresh layout here
 * is a child found by id, not the root.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCommonListWithBatchBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnGetGoods;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvWaybillList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private, so each instance comes from bind with all five children already checked for null.
   */
  private LayoutCommonListWithBatchBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnGetGoods, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvWaybillList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnGetGoods = btnGetGoods;
    this.cbSelect = cbSelect;
    this.llBottom = llBottom;
    this.rvWaybillList = rvWaybillList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListWithBatchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListWithBatchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that layout params come from parent; the view is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_common_list_with_batch_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListWithBatchBtnBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in parameter order, and the first null stops the block with id naming that view.
    // For example, if btn_get_goods, cb_select and ll_bottom are found but rv_waybill_list is not,
    // the message names rv_waybill_list and srl_refresh is never searched.
    missingId: {
      id = R.id.btn_get_goods;
      JsCommonButton btnGetGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGoods == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_waybill_list;
      RecyclerView rvWaybillList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaybillList == null) {
        break missingId;
      }

      // Here the refresh layout sits below the root, so it must be found by id. If it is absent,
      // the error names srl_refresh.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutCommonListWithBatchBtnBinding((ConstraintLayout) rootView, btnGetGoods,
          cbSelect, llBottom, rvWaybillList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
