/*
 * Binds the ground-line list layout, whose root is a SmartRefreshLayout that also carries the
 * srl_refresh ID. bind reuses that root as srlRefresh and looks up only the RecyclerView below it.
 * If the list is absent, a NullPointerException names rv_list. Both inflate overloads pass their
 * unattached root to bind.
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

/**
 * A refreshable list of trunk lines.
 */
public final class FragmentGroundLineListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The only child looked up, so it is the only ID the missing-view message can name.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView, because the layout's root carries this ID.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentGroundLineListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroundLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroundLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ground_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroundLineListBinding bind(@NonNull View rootView) {
    // The root itself carries R.id.srl_refresh; findChildViewById only searches below it.
    SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // srlRefresh and the root argument are the same object, cast once before the block and once
      // here.
      return new FragmentGroundLineListBinding((SmartRefreshLayout) rootView, rvList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
