package cn.selsalia.baselibrary.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.selsalia.baselibrary.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/** true shows the view, false removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean = true) = view.setVisible(visible)

fun View.setGone() {
    visibility = View.GONE
}

@JvmName("setViewGone")
fun setGone(view: View) = view.setGone()

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** Item changes are drawn without the cross-fade, so rebinding an item does not flash. */
fun RecyclerView.avoidFlashing() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/** Ends whichever of refresh or load-more is running. */
fun SmartRefreshLayout.finishRefreshOrLoadMore() {
    when (state) {
        RefreshState.Refreshing -> finishRefresh()
        RefreshState.Loading -> finishLoadMore()
        else -> {}
    }
}

/** Empties the adapter's list and shows text in its place. */
fun BaseQuickAdapter<*, *>.showEmptyView(context: Context, text: String) {
    setList(null)
    val emptyView = TextView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        setPadding(0, dp2px(120f), 0, dp2px(120f))
        textSize = 14f
        setTextColor(getCompatColor(R.color.ui_999999))
        this.text = text
    }
    setEmptyView(emptyView)
}
