package cn.selsalia.jsydriverclient.deliver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** The activity [from] started for a result, set up, with the intent to answer [from] by. */
inline fun <reified A : Activity> forResult(from: Activity): Pair<A, Intent> {
    val started = shadowOf(from).nextStartedActivityForResult
    check(started?.intent?.component?.className == A::class.java.name) { "expected ${A::class.java.name}, got ${started?.intent}" }
    shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(A::class.java, started.intent).setup().get() to started.intent
}

/** Answers PictureHelper's chooser (an AlertDialog) with 从相册选择 and a new PNG. */
fun pickFromGallery(from: Activity) {
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
    val pick = shadowOf(from).nextStartedActivityForResult
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo-${System.nanoTime()}.png")
    file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}
