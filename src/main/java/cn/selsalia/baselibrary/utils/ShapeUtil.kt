package cn.selsalia.baselibrary.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object ShapeUtil {
    /**
     * A rounded rectangle. A negative strokeWidth or a null strokeColor draws no border;
     * fillColor fills it when solidColor is null.
     */
    fun createShape(
        strokeWidth: Int,
        radius: Int,
        fillColor: Int,
        strokeColor: String?,
        solidColor: String?
    ): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius.toFloat()
        setColor(solidColor?.let { Color.parseColor(it) } ?: fillColor)
        if (strokeWidth >= 0 && strokeColor != null) {
            setStroke(strokeWidth, Color.parseColor(strokeColor))
        }
    }
}
