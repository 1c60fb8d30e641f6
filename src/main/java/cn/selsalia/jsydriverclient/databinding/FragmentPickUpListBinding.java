/*
 * Holds typed references to the views of the fragment_pick_up_list layout under a ConstraintLayout
 * root. inflate inflates the layout, optionally adds it to a parent, and hands the root to bind.
 * bind resolves six required children in a fixed order and returns a holder with all of them, or
 * throws naming the first missing ID.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsydriverclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentPickUpListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast once all lookups succeed.
   */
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

  @NonNull
  public final TextView tvNotice;

  private FragmentPickUpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnGetGoods, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvWaybillList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnGetGoods = btnGetGoods;
    this.cbSelect = cbSelect;
    this.llBottom = llBottom;
    this.rvWaybillList = rvWaybillList;
    this.srlRefresh = srlRefresh;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickUpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickUpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching is left to the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_up_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickUpListBinding bind(@NonNull View rootView) {
    // Unlike a drawer-rooted binding, this method does no cast up front, so a root of the wrong
    // type is only detected at the constructor call after all six lookups pass.
    int id;
    // Breaking out of this block is the single failure path. Because id is assigned just before
    // each lookup, a missing rv_waybill_list leaves id at R.id.rv_waybill_list, and the message
    // names that ID.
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

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root found the children but is not a ConstraintLayout.
      return new FragmentPickUpListBinding((ConstraintLayout) rootView, btnGetGoods, cbSelect,
          llBottom, rvWaybillList, srlRefresh, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is what callers get for any absent view,
    // whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
