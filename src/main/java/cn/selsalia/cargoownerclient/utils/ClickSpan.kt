/*
 * A clickable text span that draws in a fixed color with an optional underline and passes each
 * click to the given lambda.
 */
package cn.selsalia.cargoownerclient.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(
    private val textColor: Int,
    private val underLine: Boolean,
    private val onClick: (View)->Unit
) : ClickableSpan() {
    /**
     * Replaces the paint's default link color and underline on each redraw.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = underLine
    }

    override fun onClick(widget: View) {
        onClick.invoke(widget)
    }
}
