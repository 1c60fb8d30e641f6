package cn.selsalia.jsydriverclient

import cn.selsalia.jsydriverclient.login.SplashScreenActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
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
        // Only a login stores the agreement, so the next cold start asks again.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_is_agreement"))
    }
}
