/*
 * Connects the item_sign_order_by_group layout to typed fields. The inflate methods build its view
 * tree and pass the root to bind. bind looks up fourteen children by id: three ConstraintLayout
 * Barrier helpers, a plain View, an ImageView and nine TextViews. It stores them, with the root,
 * in final fields through the private constructor. bind returns only when every child is found and
 * throws otherwise, so the fields are never null and getRoot returns the root bind received.
 */
package cn.selsalia.jsydriverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsydriverclient.R;

public final class ItemSignOrderByGroupBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot; it is the same view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are required exactly like the text views, so a tree without any of
   * them makes bind throw, even though they are layout helpers.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind; callers get only
   * View methods without casting.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final TextView tvCustomerOrderCode;

  @NonNull
  public final TextView tvEndArea;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStartArea;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, leaving bind as the only way to create a binding, always with all fourteen views
   * found.
   */
  private ItemSignOrderByGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart,
      @NonNull View firstLine, @NonNull ImageView ivOrderArrow,
      @NonNull TextView tvCustomerOrderCode, @NonNull TextView tvEndArea,
      @NonNull TextView tvEndCity, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpec,
      @NonNull TextView tvOrderNum, @NonNull TextView tvStartArea, @NonNull TextView tvStartCity,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.firstLine = firstLine;
    this.ivOrderArrow = ivOrderArrow;
    this.tvCustomerOrderCode = tvCustomerOrderCode;
    this.tvEndArea = tvEndArea;
    this.tvEndCity = tvEndCity;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvOrderNum = tvOrderNum;
    this.tvStartArea = tvStartArea;
    this.tvStartCity = tvStartCity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignOrderByGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignOrderByGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching here would make the inflater return the parent
    // instead of the root that bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_sign_order_by_group, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignOrderByGroupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The first absent view ends the block with its id kept. Example: if tv_goods_name is missing,
    // the eight views before it are found, id holds tv_goods_name and the five later lookups are
    // skipped.
    missingId: {
      id = R.id.barrier_bottom;
      // Each result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of reaching the absent-view error.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.tv_customer_order_code;
      TextView tvCustomerOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_end_area;
      TextView tvEndArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEndArea == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_start_area;
      TextView tvStartArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStartArea == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here, after all fourteen lookups succeeded.
      return new ItemSignOrderByGroupBinding((ConstraintLayout) rootView, barrierBottom, barrierEnd,
          barrierStart, firstLine, ivOrderArrow, tvCustomerOrderCode, tvEndArea, tvEndCity,
          tvGoodsName, tvGoodsSpec, tvOrderNum, tvStartArea, tvStartCity, tvTime);
    }
    // getResourceName converts the integer id into its declared name, so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind valid on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
