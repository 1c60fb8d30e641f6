package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.selsalia.baselibrary.R

/**
 * The app's button: centred text on a rounded background that shows whether it is enabled.
 * Background, text colour and gravity given in XML are kept.
 */
class JsCommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (attrs?.getAttributeValue(ANDROID_NS, "background") == null) {
            setBackgroundResource(R.drawable.baselib_selector_common_btn)
        }
        if (attrs?.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(ContextCompat.getColorStateList(context, R.color.baselib_selector_common_btn_text))
        }
        if (attrs?.getAttributeValue(ANDROID_NS, "gravity") == null) {
            gravity = Gravity.CENTER
        }
        isClickable = true
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
