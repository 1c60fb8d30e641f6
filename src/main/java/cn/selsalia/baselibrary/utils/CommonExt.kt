package cn.selsalia.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.selsalia.baselibrary.base.BaseApplication
import java.math.BigDecimal
import java.math.RoundingMode

fun getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.application, id)

fun getCompatDrawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(BaseApplication.application, id)

/** Shows msg briefly from any thread; null or empty text shows nothing. */
fun showShortToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

@JvmName("showShortToastOf")
fun String?.showShortToast() = showShortToast(this)

fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

fun getDp2px(dp: Float): Int = dp2px(dp)

/**
 * The parts joined into one string, or "" when any part is null or empty, so that a separator such
 * as " | " is shown only together with its value.
 */
fun combineString(vararg parts: Any?): String {
    val texts = parts.map { it?.toString() }
    if (texts.any { it.isNullOrEmpty() }) return ""
    return texts.joinToString("")
}

/** Two decimals, rounded half up, e.g. 1.5 -> "1.50". */
fun Double.toDecimal2(): String = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Opens the dialer with the number filled in; nothing happens without a number. */
fun startDial(context: Context, phone: String?) {
    if (phone.isNullOrEmpty()) {
        showShortToast("暂无联系电话")
        return
    }
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
