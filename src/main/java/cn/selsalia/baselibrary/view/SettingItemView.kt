/*
 * Inflates a name, a value and an arrow into this horizontal row. The name comes from the bl_name
 * attribute; the value is set only through setContent. Marking the row clickable lets a click
 * listener on it receive taps anywhere on the row.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import cn.selsalia.baselibrary.R

/** A settings row: a name, a value on the right and an arrow; the row itself takes the clicks. */
class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mTvName: TextView
    private val mTvContent: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.baselib_view_setting_item, this, true)
        mTvName = findViewById(R.id.baselib_tv_setting_name)
        mTvContent = findViewById(R.id.baselib_tv_setting_content)
        context.obtainStyledAttributes(attrs, R.styleable.BaselibSettingItemView).apply {
            mTvName.text = getString(R.styleable.BaselibSettingItemView_bl_name)
            recycle()
        }
        // The default applies only when both top and bottom padding are 0. Left and right keep any
        // positive value already given. For example, at density 2.75, 16dp gives 44 px, which goes
        // to top, bottom and whichever side was 0.
        if (paddingTop == 0 && paddingBottom == 0) {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(paddingLeft.takeIf { it > 0 } ?: padding, padding, paddingRight.takeIf { it > 0 } ?: padding, padding)
        }
        isClickable = true
    }

    fun setName(name: String) {
        mTvName.text = name
    }

    fun setContent(content: String) {
        mTvContent.text = content
    }
}
