/*
 * Holds typed references to the five required views of the fragment_wait_confirm layout under a
 * ConstraintLayout root. inflate inflates the layout, adds it to a parent when asked, and
 * delegates to bind. bind resolves the children in order and builds the holder, or throws naming
 * the first ID it could not find.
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

@SuppressWarnings("all")
public final class FragmentWaitConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the view given to bind once every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnReceiveOrder;

  /**
   * The IDs cb_select and ll_bottom are also looked up by FragmentPickUpListBinding, but each
   * lookup searches only under the root it is given, so the two bindings never mix views.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentWaitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnReceiveOrder, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnReceiveOrder = btnReceiveOrder;
    this.cbSelect = cbSelect;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wait_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitConfirmBinding bind(@NonNull View rootView) {
    // Records the ID under test so the code after the block can name it.
    int id;
    // If rv_list is missing, the first three lookups succeed, id is R.id.rv_list at the break, and
    // the message names that ID.
    missingId: {
      id = R.id.btn_receive_order;
      JsCommonButton btnReceiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveOrder == null) {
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even when all
      // children were found.
      return new FragmentWaitConfirmBinding((ConstraintLayout) rootView, btnReceiveOrder, cbSelect,
          llBottom, rvList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent child ends here as a NullPointerException carrying the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
