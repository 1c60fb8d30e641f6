/*
 * Drives the 我的 tab and the settings screens end to end against the test server, then checks both
 * the UI and the records the server keeps. The helpers are meant to be chained. register or
 * issueToken yields a token. mine stores that token under KEYTOKEN, launches HomePageActivity and
 * waits for the profile. settings clicks through to SettingsActivity, and passwordPage goes on to
 * the password page. shown reports which page the settings NavHostFragment currently has as its
 * primary navigation fragment, so each test can check where an action landed. Server-side effects
 * are read back through driverJson, the result code of passwordLogin and tokenValid.
 */
package cn.selsalia.jsydriverclient.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsydriverclient.AppTest
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.deliver.forResult
import cn.selsalia.jsydriverclient.deliver.pickFromGallery
import cn.selsalia.jsydriverclient.login.LoginActivity
import cn.selsalia.jsydriverclient.mine.settings.*
import cn.selsalia.jsydriverclient.net.H5Api
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Api
import server.Api.SYS

/** 我的, the identity screen and the settings pages. */
class MineJobsTest : AppTest() {
    /**
     * A getter, so each access returns the application of the test that is running at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A new driver, registered by a first SMS login (no name, no password): its token. */
    private fun register(mobile: String): String = Api(server).run {
        post(SYS + "auth/send-sms-code", mapOf("sessionToken" to captchaPass(), "tel" to mobile, "type" to 1))
        Api.data(post(SYS + "auth/sms-login", mapOf("mobile" to mobile, "code" to server.lastSmsCode(mobile, 1)))).asJsonObject["accessToken"].asString
    }

    /**
     * Returns only the API result code. Tests compare it with 0 for an accepted login and 400 for
     * a refused one, and never use the token.
     */
    private fun passwordLogin(mobile: String, password: String) = Api(server).run {
        Api.code(post(SYS + "auth/login", mapOf("mobile" to mobile, "password" to password, "captchaVerification" to captchaPass())))
    }

    /** 我的 of the driver with [token], its profile loaded. */
    private fun mine(token: String = server.issueToken(BOUND)): Pair<HomePageActivity, CenterFragment> {
        // Written before the launch so that HomePageActivity starts with this token already
        // stored.
        MMKV.defaultMMKV().encode("KEYTOKEN", token)
        val a = launch<HomePageActivity>()
        // Tab index 2 is the 我的 page. Selecting it creates the CenterFragment that the next line
        // looks up.
        a.binding.tabLayout.getTabAt(2)!!.select()
        val c = a.supportFragmentManager.fragments.first { it is CenterFragment } as CenterFragment
        // The mobile text stays empty until the profile response has been bound, so it serves as
        // the loaded signal.
        waitFor("profile") { c.binding.tvMobile.text.isNotEmpty() }
        return a to c
    }

    private fun settings(token: String = server.issueToken(BOUND)): SettingsActivity {
        val (a, c) = mine(token)
        c.binding.llSetting.performClick()
        // next takes the SettingsActivity that the click started, and idle lets its first page
        // settle.
        return next<SettingsActivity>(a).also { idle() }
    }

    /** Settings › 修改登录密码, once the page knows the driver has a password. */
    private fun passwordPage(): Pair<SettingsActivity, SetPasswordFragment> {
        val s = settings()
        clickText(s, "修改登录密码")
        val p = shown(s) as SetPasswordFragment
        // mPasswordIsExist turns true only once the page has learned that the driver has a
        // password. Until then the page is not in change mode.
        waitFor("change mode") { p.mPasswordIsExist }
        return s to p
    }

    /**
     * The !! makes a test fail at once if the nav host shows no page.
     */
    private fun shown(s: SettingsActivity): Fragment =
        s.binding.fragmentContainerView.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!

    /**
     * Parses the server's stored record for that mobile number into a JsonObject.
     */
    private fun driver(mobile: String) = JsonParser.parseString(server.driverJson(mobile)).asJsonObject

    @Test
    fun profile() {
        val c = mine().second
        // The displayed name and mobile are compared as a single pair, so a mismatch reports both
        // values.
        assertEquals("张建国" to BOUND, c.binding.tvUserName.text.toString() to c.binding.tvMobile.text.toString())
        // The profile is also cached in MMKV under key_user_info. This asserts the cached name,
        // not only the label.
        assertEquals("张建国", MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)!!.name)
    }

    @Test
    fun driverIdentity() {
        val mobile = "13700137000"
        // A driver created by an SMS login has no name yet, so the header shows the 请完善资料 prompt.
        val (a, c) = mine(register(mobile))
        assertEquals("请完善资料", c.binding.tvUserName.text.toString())
        c.binding.tvUserName.performClick()
        // forResult returns the identity activity together with the intent that started it. That
        // intent is needed later to send the result back.
        val (id, started) = forResult<PerfectDriverIdentityActivity>(a)
        val b = id.binding
        // The four certificate cards are filled in order: licence front, licence back, ID front,
        // ID back.
        for ((i, card) in listOf(b.cpvDriverFront, b.cpvDriverBack, b.cpvIdentityFront, b.cpvIdentityBack).withIndex()) {
            card.performClick()
            pickFromGallery(id)
            val delete = card.findViewById<View>(cn.selsalia.baselibrary.R.id.baselib_iv_certificate_delete)
            // The card's delete icon becomes visible only after the picked photo has been uploaded
            // and read.
            waitFor("photo uploaded and read") { delete.visibility == View.VISIBLE }
            // With index 1, both licence photos are present but neither ID photo is, and
            // submission is still disabled.
            if (i == 1) assertFalse("the licence photos are not the ID card's", b.btnCertification.isEnabled)
        }
        // The OCR stand-in recognises nothing: the driver types name and numbers.
        b.itemDriverName.setContent("赵六")
        // This ID number has 17 characters, so submitting it gives the 18-digit length toast.
        b.itemIdCardNumber.setContent("44030519900101123")
        b.itemDriverNumber.setContent("440305199001011234")
        b.btnCertification.performClick()
        assertEquals("身份证号长度需为18位", toast())
        // 18 characters, ending in X, which the submission accepts.
        b.itemIdCardNumber.setContent("44030519900101123X")
        b.btnCertification.performClick()
        waitFor("saved") { id.isFinishing }
        // The server record holds the typed ID number and four photo URLs, each under /files/.
        val record = driver(mobile)["identity"].asJsonObject
        assertEquals("44030519900101123X", record["idCardNumber"].asString)
        for (k in listOf("idCardPhotoZ", "idCardPhotoF", "driverCardPhotoZ", "driverCardPhotoF")) assertTrue(k, record[k].asString.contains("/files/"))

        // Passes the identity screen's result code back to the home activity, which reloads the
        // header with the saved name.
        shadowOf(a).receiveResult(started, shadowOf(id).resultCode, null)
        waitFor("name shown") { c.binding.tvUserName.text.toString() == "赵六" }
        c.binding.itemPersonInfo.performClick()
        // Reopening the screen through itemPersonInfo loads the saved record back into the fields.
        val again = forResult<PerfectDriverIdentityActivity>(a).first.binding
        waitFor("record shown") { again.itemIdCardNumber.getContent() == "44030519900101123X" }
        assertTrue(again.itemDriverName.getContent() == "赵六" && again.btnCertification.isEnabled)
    }

    @Test
    fun changePasswordWithTheOldOne() {
        val (s, p) = passwordPage()
        // Fills the old, new and repeated password, then taps confirm. again defaults to new.
        fun confirm(old: String, new: String, again: String = new) = p.binding.run {
            etOriginPwd.setText(old); etNewPassword.setText(new); etConfirmPassword.setText(again); btnConfirm.performClick()
        }
        confirm("Wrong1234", "Newpass88", "Newpass89")
        // The mismatch is caught before any request, so the toast can be read immediately.
        assertEquals("请确认密码是否一致", toast())
        confirm("Wrong1234", "newpass")
        // "newpass" breaks R.string.login_password_rule, which is also checked locally.
        assertEquals(app.getString(R.string.login_password_rule), toast())
        confirm("Wrong1234", "Newpass88")
        // A wrong old password passes the local checks, so its refusal arrives later from the
        // server and is waited for.
        waitToast("旧密码不正确")
        confirm("Driver123", "Newpass88")
        waitToast("登录密码修改成功")
        // After a successful change, the nav host goes back to the settings list.
        assertTrue(shown(s) is SettingsFragment)
        // Afterwards the new password logs in with 0 and the old one is refused with 400.
        assertEquals(0 to 400, passwordLogin(BOUND, "Newpass88") to passwordLogin(BOUND, "Driver123"))
    }

    /** The other two modes: by SMS code (captcha, type 4), and a first password for a driver with none. */
    @Test
    fun passwordBySmsCodeAndFirstPassword() {
        val (s, p) = passwordPage()
        // Switches the page to SMS mode, which shows the current number in tvCurrentPhoneNumber.
        clickText(s, "通过短信验证码修改")
        assertTrue(p.binding.tvCurrentPhoneNumber.text.startsWith("当前手机号为 $BOUND，"))
        p.binding.tvGetCode.performClick(); idle()
        // The captcha dialog is hosted by the password fragment's child manager, so it is solved
        // there.
        solveCaptcha(p.childFragmentManager)
        idle(2200) // the dialog shows its pass for 2 s
        p.binding.run {
            // In SMS mode the code goes into etOriginPwd, the field that holds the old password in
            // the other mode.
            etOriginPwd.setText(server.lastSmsCode(BOUND, 4)); etNewPassword.setText("Bycode2024"); etConfirmPassword.setText("Bycode2024")
            btnConfirm.performClick()
        }
        waitToast("登录密码修改成功")
        assertEquals(0, passwordLogin(BOUND, "Bycode2024"))

        // A driver registered by SMS has no password, so the settings entry reads 设置登录密码.
        val s2 = settings(register("13700137001"))
        clickText(s2, "设置登录密码")
        val p2 = shown(s2) as SetPasswordFragment
        // With no existing password, the old-password group is hidden.
        assertEquals(View.GONE, p2.binding.groupOriginPassword.visibility)
        p2.binding.run { etNewPassword.setText("First2024!"); etConfirmPassword.setText("First2024!"); btnConfirm.performClick() }
        waitToast("登录密码设置成功")
        // Once the password is set, the page refreshes its label to the change mode.
        waitFor("label refreshed") { findText(s2, "修改登录密码") != null }
        assertEquals(0, passwordLogin("13700137001", "First2024!"))
    }

    @Test
    fun cancelAccount() {
        val s = settings()
        clickText(s, "注销账号")
        // BOUND is refused: the page shows the 不满足注销条件 notice.
        waitFor("refused: unfinished orders") { findText(s, "您的账号不满足注销条件") != null }
        // With the refusal shown, the logout button stays disabled.
        assertFalse((shown(s) as LogoutFragment).binding.btnLogout.isEnabled)

        val s2 = settings(server.issueToken(UNBOUND))
        clickText(s2, "注销账号")
        val logout = shown(s2) as LogoutFragment
        // For UNBOUND the button becomes enabled only after the eligibility check has returned.
        waitFor("allowed") { logout.binding.btnLogout.isEnabled }
        logout.binding.btnLogout.performClick(); idle()
        val confirm = shown(s2) as ConfirmLogoutFragment
        // The confirm page shows the mobile number that the code will be sent to.
        assertEquals(UNBOUND, confirm.binding.tvMobile.text.toString())
        // Here the captcha is hosted by the activity's manager, not by a fragment's child manager.
        solveCaptcha(s2.supportFragmentManager)
        idle(2200)
        val code = server.lastSmsCode(UNBOUND, 11)
        // Appending "0" makes the code wrong, and the server rejects it with 验证码不正确.
        confirm.binding.etSmsCode.setText(code + "0")
        confirm.binding.btnLogout.performClick()
        waitToast("验证码不正确")
        confirm.binding.etSmsCode.setText(code)
        confirm.binding.btnLogout.performClick()
        waitToast("账号注销成功")
        // After cancellation the stored token is an empty string.
        assertEquals("", MMKV.defaultMMKV().decodeString("KEYTOKEN"))
        // The next activity started is LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(driver(UNBOUND)["cancelled"].asBoolean)
        assertEquals(400, passwordLogin(UNBOUND, "Guest1234"))
    }

    @Test
    fun logOut() {
        val token = server.issueToken(BOUND)
        val s = settings(token)
        clickText(s, "退出登录")
        assertNotNull(findText(s, "确定要退出当前账号？"))
        // Exactly one CommonDialog must be showing. Its positive button confirms the logout.
        s.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().binding.baselibTvDialogPositive.performClick()
        waitFor("closed") { s.isFinishing }
        // Logging out clears the stored token and also invalidates it on the server, as tokenValid
        // shows.
        assertEquals("", MMKV.defaultMMKV().decodeString("KEYTOKEN"))
        assertFalse(server.tokenValid(token))
    }

    @Test
    fun settingsPages() {
        val s = settings()
        // The version label is "V" followed by the versionName the package manager reports for the
        // app.
        assertNotNull(findText(s, "V" + app.packageManager.getPackageInfo(app.packageName, 0).versionName))
        // Each label is paired with the H5Api constant its web page must load.
        val pages = listOf("隐私政策" to H5Api.PRIVACY_AGREEMENT, "个人信息收集清单" to H5Api.PRIVACY_APP,
            "第三方共享个人信息清单" to H5Api.PRIVACY_THIRD_PLATFORM, "服务协议" to H5Api.USER_AGREEMENT)
        for (page in pages) {
            clickText(s, page.first)
            val web = next<CommonWebViewActivity>(s)
            // The title_name and load_data extras must equal the label and the URL, checked as one
            // pair.
            assertEquals(page, web.intent.getStringExtra("title_name") to web.intent.getStringExtra("load_data"))
        }
        (shown(s) as SettingsFragment).binding.itemSettingsAbout.performClick(); idle()
        assertTrue(shown(s) is AboutFragment)
    }

    @Test
    fun customerService() {
        val (a, c) = mine()
        c.binding.llContract.performClick()
        // A recreated screen (a rotation, say) stays on the page it restores.
        val s = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(a).nextStartedActivity).setup().recreate().get()
        idle()
        (shown(s) as ContactCustomerServiceFragment).binding.btnService.performClick()
        val dial = shadowOf(s).nextStartedActivity
        // The service button starts ACTION_DIAL with a tel: URI, not a direct call.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:4000000000"), dial.action to dial.data)
        // Back on this page finishes the whole activity.
        s.onBackPressed()
        assertTrue(s.isFinishing)
    }
}
