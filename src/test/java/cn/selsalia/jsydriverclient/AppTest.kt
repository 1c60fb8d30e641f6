package cn.selsalia.jsydriverclient

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.RuntimeEnvironment
import cn.selsalia.jsydriverclient.login.captcha.AuthDialog
import cn.selsalia.jsydriverclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import java.time.Duration

/** Runs the app in Robolectric against the in-process server replacement (stubs/server). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** One listener per sandbox; each test gets the seed state again. */
        private var shared: StubServer? = null
        const val BOUND = "13800138001"
        const val UNBOUND = "13900139002"
    }

    lateinit var server: StubServer

    @Before
    fun pointAppAtServer() {
        server = shared?.reset() ?: StubServer.start()
        shared = server
        HostConfig.API_HOST = server.baseUrl()
    }

    fun loginAs(mobile: String) {
        MMKV.defaultMMKV().encode("KEYTOKEN", server.issueToken(mobile))
    }

    /** Lets the main looper, its clock (unless [clock] is false) and the app's IO threads run until [done] holds. */
    fun waitFor(what: String = "condition", seconds: Long = 10, clock: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idle(millis: Long = 300) = waitFor { true }.also {
        repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        val i = intent ?: Intent(RuntimeEnvironment.getApplication(), A::class.java)
        return Robolectric.buildActivity(A::class.java, i).setup().get()
    }

    /** The activity that [from] started last, created and shown. */
    inline fun <reified A : Activity> next(from: Activity): A {
        val started = shadowOf(from).nextStartedActivity
        check(started?.component?.className == A::class.java.name) { "expected ${A::class.java.name}, got ${started?.component}" }
        return Robolectric.buildActivity(A::class.java, started).setup().get()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitToast(text: String) = waitFor("toast $text") { toast() == text }

    fun dialogs(fm: FragmentManager): List<Dialog> = fm.fragments.flatMap {
        listOfNotNull((it as? DialogFragment)?.dialog?.takeIf { d -> d.isShowing }) + dialogs(it.childFragmentManager)
    }

    /** The views with exactly this text in the activity and its shown dialogs. */
    fun findText(activity: FragmentActivity, text: String): View? =
        (listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager).map { it.window!!.decorView })
            .firstNotNullOfOrNull { find(it) { v -> v is TextView && v.isShown && v.text.toString() == text } }

    /** Clicks the view that shows [text] in the activity or its dialogs (or its nearest clickable ancestor), once shown. */
    fun clickText(activity: FragmentActivity, text: String) {
        if (findText(activity, text) == null) waitFor("'$text' shown") { findText(activity, text) != null }
        click(findText(activity, text)!!)
    }

    /** Clicks the view under [root] that shows [text] (or its nearest clickable ancestor). */
    fun tap(root: View, text: String) =
        click(find(root) { it is TextView && it.isShown && it.text.toString() == text } ?: error("no '$text'"))

    private fun click(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        check(v.performClick()) { "$view did not take the click" }
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Draws the activity and its shown dialogs into a PNG under target/. */
    fun screenshot(activity: FragmentActivity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (d in dialogs(activity.supportFragmentManager)) {
            val v = d.window!!.decorView
            canvas.save()
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        val file = File("target/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Slides the puzzle of the AuthDialog in [fm] to the server's gap ([off] px off) and lets go. */
    fun solveCaptcha(fm: FragmentManager, off: Int = 0) {
        lateinit var slider: SeekBar
        var gap: Int? = null
        waitFor("the puzzle") {
            val dialog = fm.fragments.filterIsInstance<AuthDialog>().lastOrNull()
            slider = dialog?.view?.let { find(it) { v -> v is SeekBar } } as? SeekBar ?: return@waitFor false
            gap = server.captchaGapX(dialog.getToken())
            slider.isEnabled && gap != null
        }
        // The server's puzzle: 310 px background, 47 px piece; the slider runs 0..max over 263 px.
        slider.progress = Math.round((gap!! + off) * slider.max / 263.0).toInt()
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
    }
}
