/*
 * Drives the app's login paths through Robolectric against the test server: the first-start
 * agreement, routing by a stored token, one-key login falling back to SMS, SMS and password login
 * behind the slider captcha, and a revoked token. Screens are launched with launch or
 * Robolectric.buildActivity. The next screen is read from the shadow's started-activity queue,
 * where peeking leaves the intent queued and nextStartedActivity takes it off. Login outcomes are
 * checked on the server through the token stored under KEYTOKEN in MMKV.
 */
package cn.selsalia.jsydriverclient.login

import android.app.Activity
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsydriverclient.AppTest
import cn.selsalia.jsydriverclient.CFHomeActivity
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.net.H5Api
import cn.selsalia.jsydriverclient.net.HostConfig
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Api
import java.net.ServerSocket

class LoginJobsTest : AppTest() {
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * Peeks rather than pops, so the started intent stays queued for next or a later assertion.
     */
    private fun waitStarted(from: Activity, screen: Class<*>) = waitFor(screen.simpleName) {
        shadowOf(from).peekNextStartedActivity()?.component?.className == screen.name
    }

    private fun expectToast(text: String, action: () -> Unit) {
        // Clearing toasts first means a toast with the same text from earlier cannot satisfy the
        // wait.
        ShadowToast.reset()
        action()
        waitToast(text)
    }

    @Test
    fun agreementCannotBeSkippedAndItsLinksOpenTheLegalPages() {
        val splash = launch<SplashScreenActivity>()
        idle()
        // single fails unless exactly one CommonDialog is attached.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertFalse(dialog.isCancelable)
        assertNotNull(findText(splash, "不同意")) // refusing exits the process: not clicked here
        val content = find(dialog.requireView()) { it is TextView && it.text.startsWith("为了更好的保障") } as TextView
        assertTrue(content.movementMethod is LinkMovementMethod)
        val text = content.text as Spanned
        // Spans are sorted by their start, so they pair with pages in reading order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val pages = listOf(
            Triple("《示例行用户服务协议》", "用户协议", H5Api.USER_AGREEMENT),
            Triple("《示例行用户隐私政策》", "隐私政策", H5Api.PRIVACY_AGREEMENT)
        )
        assertEquals(2, links.size)
        for ((link, page) in links.zip(pages)) {
            assertEquals(page.first, text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
            // Each link starts the web screen, which is then built to check its title and the URL
            // its WebView loaded.
            link.onClick(content)
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(CommonWebViewActivity::class.java.name, intent.component!!.className)
            val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
            assertNotNull(findText(web, page.second))
            assertEquals(page.third, shadowOf(find(web.window.decorView) { it is WebView } as WebView).lastLoadedUrl)
        }
        // Following the links leaves the agreement dialog up.
        assertTrue(dialog.isVisible)
    }

    @Test
    fun storedTokenRoutesByCarrierBinding() {
        // BOUND has a carrier and goes to HomePageActivity; UNBOUND goes to CFHomeActivity.
        for ((mobile, home) in listOf(BOUND to HomePageActivity::class.java, UNBOUND to CFHomeActivity::class.java)) {
            loginAs(mobile)
            val splash = launch<SplashScreenActivity>()
            waitStarted(splash, home)
            assertTrue(splash.isFinishing)
            // Takes the started intent off the queue, so the next round sees only its own launch.
            shadowOf(splash).nextStartedActivity
        }
        // A check that fails (here the server is out of reach) takes the route of a driver without a token.
        HostConfig.API_HOST = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        // The port from ServerSocket(0) is freed by use right away, so nothing listens there and
        // the token check cannot connect.
        val splash = launch<SplashScreenActivity>()
        waitStarted(splash, CFHomeActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun oneKeyLoginFallsBackToTheSmsForm() {
        val login = launch<LoginActivity>()
        // 3.5 s lets the one-key attempt give up: no screen starts, and the SMS form stays with
        // the password field hidden.
        idle(3500)
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertFalse(login.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false) // loading gone
        assertTrue(login.binding.etVerifyCode.isShown && login.binding.tvGetCode.isShown)
        assertFalse(login.binding.etLoginPwd.isShown)
    }

    @Test
    fun smsLoginFromFirstStartRegistersTheNumberAndRoutes() {
        val newcomer = "13700137003"
        val splash = launch<SplashScreenActivity>()
        idle()
        clickText(splash, "同意")
        waitStarted(splash, CFHomeActivity::class.java)
        val cfHome = next<CFHomeActivity>(splash)
        cfHome.binding.ivSetting.performClick() // logged out: asks for a login
        val login = next<LoginActivity>(cfHome)
        idle(3500)
        val b = login.binding
        assertEquals("我已阅读并同意《示例行用户服务协议》和《示例行用户隐私政策》", b.tvLoginAgreement.text.toString())

        // Ten digits, one short, so the number check refuses it; the agreement box is ticked here.
        b.etLoginPhoneNumber.setText("1370013700")
        b.etVerifyCode.setText("1234")
        b.ivAgreementSelect.performClick()
        expectToast("请输入正确的手机号") { b.btnLogin.performClick() }
        b.etLoginPhoneNumber.setText(newcomer)
        b.ivAgreementSelect.performClick() // unticked again
        idle(2100)
        // With the box unticked, login first asks for agreement.
        b.btnLogin.performClick()
        idle()
        expectToast("请先获取验证码") { clickText(login, "同意") } // agreeing ticks the box and goes on

        b.tvGetCode.performClick()
        // The code request only goes out after the captcha is solved.
        expectToast("验证码发送成功") { solveCaptcha(login.supportFragmentManager) }
        assertFalse(b.tvGetCode.isEnabled)
        // The button stays disabled during the resend countdown, which it shows in its text.
        assertTrue(b.tvGetCode.text.startsWith("重新获取验证码("))
        idle(2100)
        // The code is taken from the server's record of SMS sent to this number.
        b.etVerifyCode.setText(server.lastSmsCode(newcomer, 1))
        b.btnLogin.performClick()
        waitStarted(login, CFHomeActivity::class.java) // a new number has no carrier
        // A token the server accepts and the saved agreement flag show that the login completed.
        assertTrue(server.tokenValid(mmkv.decodeString("KEYTOKEN")))
        assertTrue(mmkv.decodeBool("key_is_agreement"))
    }

    @Test
    fun passwordLoginShowsTheServersRefusalThenLogsIn() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        idle(3500)
        val b = login.binding
        b.tvSwitchLoginType.performClick()
        assertTrue(b.etLoginPwd.isShown && !b.tvGetCode.isShown)
        b.etLoginPhoneNumber.setText(BOUND)
        b.etLoginPwd.setText("Driver12")
        // Filling in both the phone and the password enables the login button.
        assertTrue(b.btnLogin.isEnabled)
        b.ivAgreementSelect.performClick()
        b.btnLogin.performClick()
        solveCaptcha(login.supportFragmentManager, off = 30) // a miss: the dialog fails it and shows a new puzzle
        expectToast("账号或密码不正确") { solveCaptcha(login.supportFragmentManager) }
        idle(2100)
        // After the refusal, the right password goes through a fresh captcha.
        b.etLoginPwd.setText("Driver123")
        b.btnLogin.performClick()
        solveCaptcha(login.supportFragmentManager)
        // The clock stands still until the home opens, so the passed puzzle's own close (2 s on) comes after the screen has stopped.
        waitFor("the home", clock = false) { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomePageActivity::class.java.name, shadowOf(login).peekNextStartedActivity()?.component?.className)
        // Pausing and stopping the screen before the 2.1 s pass puts the puzzle's delayed close
        // after the stop.
        screen.pause().stop()
        idle(2100)
        assertTrue(server.tokenValid(mmkv.decodeString("KEYTOKEN")))
    }

    @Test
    fun aRevokedTokenSendsTheDriverToLogin() {
        loginAs(BOUND)
        // Logging out on the server with the driver's own token revokes it while the app still
        // holds it.
        Api(server).apply { token = mmkv.decodeString("KEYTOKEN") }.post(Api.SYS + "auth/logout", null)
        val splash = launch<SplashScreenActivity>()
        waitToast("登录状态已过期，请重新登录")
        // The expired token is cleared to an empty string, and the splash sends the driver to
        // login.
        assertEquals("", mmkv.decodeString("KEYTOKEN"))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
