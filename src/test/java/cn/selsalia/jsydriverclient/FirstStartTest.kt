/*
 * Checks the first-launch agreement flow. Tapping 同意 on the splash screen stores key_is_agreement
 * as true and opens CFHomeActivity. A second splash launch then shows no CommonDialog and moves
 * straight on to the same screen.
 */
package cn.selsalia.jsydriverclient

import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsydriverclient.login.SplashScreenActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FirstStartTest : AppTest() {
    @Test
    fun firstStartAsksForTheAgreementAndAgreeingOpensTheCooperationHome() {
        val splash = launch<SplashScreenActivity>()
        idle()
        clickText(splash, "同意")
        waitFor("the next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        next<CFHomeActivity>(splash)
        assertTrue(MMKV.defaultMMKV().decodeBool("key_is_agreement"))
        // The next cold start goes on without asking again.
        val again = launch<SplashScreenActivity>()
        // The check runs right after launch, before any waiting, so it would fail if the agreement
        // dialog were shown again.
        assertTrue(again.supportFragmentManager.fragments.none { it is CommonDialog })
        waitFor("the next screen") { shadowOf(again).peekNextStartedActivity() != null }
        next<CFHomeActivity>(again)
    }
}
