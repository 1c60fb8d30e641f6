package cn.selsalia.cargoownerclient.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(
    private val color: Int,
    private val underLineText: Boolean,
    private val listener: (View)->Unit
) : ClickableSpan() {
    /**
     * Skips the default link styling, so text takes the given color and underlines only when
     * requested.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underLineText
    }

    override fun onClick(widget: View) {
        listener(widget)
    }
}
