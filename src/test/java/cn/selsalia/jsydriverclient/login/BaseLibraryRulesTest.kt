/*
 * Checks three base-library helpers that the login screens rely on: AES encoding of the captcha
 * answer, the success and error branches of ApiResult handling, and the coroutine countdown. The
 * countdown runs on Dispatchers.Main, which Robolectric backs with its paused main looper. Virtual
 * time is therefore moved with idle and idleFor to pin each tick to its exact millisecond.
 */
package cn.selsalia.jsydriverclient.login

import android.os.Looper
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AESUtil
import cn.selsalia.baselibrary.utils.countDownCoroutines
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.time.Duration

/** The base library's rules the login jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryRulesTest {
    /**
     * The plain text joins a token and the slider position as JSON, with three dashes between
     * them.
     */
    @Test
    fun aesEncodesTheCaptchaVerificationAsTheServerReadsIt() {
        // Expected from `openssl enc -aes-128-ecb -K <hex of the key> | base64 -w0` (PKCS#7 padding, one line).
        assertEquals(
            "5xtisyX6NOk0XqHAl5fLU4mEYwU7vgrHbAL184ktg/yF707MUdjqwjuksbPT20eBJj9AR+dWphBqXuSn5wTOsw==",
            AESUtil.encode("5b6f0c2e4a9d41e3b7c8f0a1d2e3f405---{\"x\":128.0,\"y\":5.0}", "Kq3ZtR8vLm2XwP9a")
        )
    }

    @Test
    fun handleResultTakesTheSuccessOrErrorBranchAndToastsErrorsByDefault() {
        val seen = mutableListOf<String>()
        ApiResult.Success("token").handleResult({ seen += "error $it" }) { seen += "success $it" }
        // A Success holding null reaches neither branch of handleResult, while
        // handleNullableResult passes the null on.
        ApiResult.Success<String>(null).handleResult({ seen += "error $it" }) { seen += "success $it" }
        ApiResult.Success<String>(null).handleNullableResult({ seen += "error $it" }) { seen += "nullable $it" }
        ApiResult.Error("账号或密码不正确").handleResult({ seen += "error $it" }) { seen += "success $it" }
        assertEquals(listOf("success token", "nullable null", "error 账号或密码不正确"), seen)

        // With no error lambda, an Error's message is toasted and the success block is not run, so
        // seen stays at 3 entries.
        ApiResult.Error("验证码不正确").handleResult { seen += "success $it" }
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast())
        assertEquals(3, seen.size)
    }

    @Test
    fun countDownTicksOncePerSecondThenFinishesUnlessCancelled() {
        val looper = shadowOf(Looper.getMainLooper())
        val scope = CoroutineScope(Dispatchers.Main)
        val events = mutableListOf<String>()
        countDownCoroutines(3, scope, { events += "$it" }, { events += "start" }, { events += "finish" })
        // start and the first tick, 3, come at once, before any time passes.
        looper.idle()
        assertEquals(listOf("start", "3"), events)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("start", "3", "2"), events)
        // At 2999 ms the third tick has come but not the finish; the last millisecond brings the
        // clock to exactly 3000 ms, when finish runs.
        looper.idleFor(Duration.ofMillis(1999))
        assertEquals(listOf("start", "3", "2", "1"), events)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("start", "3", "2", "1", "finish"), events)

        events.clear()
        val job = countDownCoroutines(60, scope, onFinish = { events += "finish" })
        looper.idleFor(Duration.ofSeconds(30))
        // Cancelling halfway through a 60-second countdown means onFinish never runs, even after
        // the full time has passed.
        job.cancel()
        looper.idleFor(Duration.ofSeconds(60))
        assertEquals(emptyList<String>(), events)
    }
}
