/*
 * Shows a clear icon in the end compound-drawable slot only while the field is focused and not
 * empty, and treats a touch released over that slot as a tap on the icon. The icon is recomputed
 * after each text change and each focus change. onTouchEvent reads the slot back to decide whether
 * a tap hit it, so the slot contents alone decide whether the icon is active.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import cn.selsalia.baselibrary.R
import cn.selsalia.baselibrary.utils.dp2px

/** An EditText with a clear icon at its end while it has focus and text; tapping it clears the text. */
class EditTextWithDel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * The drawable is loaded once and sized to 16dp square. The bounds must be set because
     * setCompoundDrawablesRelative uses the drawable's own bounds and does not measure it. If the
     * resource cannot be loaded this is null and no icon ever shows.
     */
    private val mDeleteDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.et_delete)?.apply {
            val size = dp2px(16f)
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateDeleteIcon()
        })
        // Sets the state once at construction, because text set from XML arrived before the
        // watcher was added.
        updateDeleteIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateDeleteIcon()
    }

    private fun updateDeleteIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        // Only the end slot (index 2) is swapped; start, top and bottom drawables are passed back
        // unchanged.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            drawables[0], drawables[1], if (show) mDeleteDrawable else null, drawables[3]
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit zone is the icon's width measured in from the right edge, inside paddingEnd. For
        // example, width 300, paddingEnd 20 and icon 48 px accept x >= 232. Only ACTION_UP is
        // tested, so down and move events still reach super.
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
