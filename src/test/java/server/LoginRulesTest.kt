package server

import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Api.code
import server.Api.data
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** The server rules the login jobs rest on: captcha, SMS codes, tokens. */
class LoginRulesTest {
    private val server = StubServer.start()
    private val api = Api(server)
    private val sys = "jiashiyun-system/admin-api/system/"
    private val newcomer = "13700137003"
    private val BOUND = "13800138001"
    private val UNBOUND = "13900139002"

    @After
    fun stop() = server.stop()

    private fun aes(text: String, key: String): String = Cipher.getInstance("AES/ECB/PKCS5Padding").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        Base64.getEncoder().encodeToString(doFinal(text.toByteArray()))
    }

    private fun msg(r: JsonObject) = r["msg"].asString

    /** A new puzzle checked at gapX + dx (encrypted with [key] or the puzzle's): the check's answer, the check body and the verification string. */
    private fun captcha(dx: Double = 0.0, key: String? = null): Triple<Boolean, Map<String, String>, String> {
        val rep = data(api.post(sys + "captcha/get", mapOf("captchaType" to "blockPuzzle"))).asJsonObject["repData"].asJsonObject
        val token = rep["token"].asString
        val point = """{"x":${server.captchaGapX(token)!! + dx},"y":5.0}"""
        val body = mapOf("captchaType" to "blockPuzzle", "pointJson" to aes(point, key ?: rep["secretKey"].asString), "token" to token)
        val ok = data(api.post(sys + "captcha/check", body)).asJsonObject["success"].asBoolean
        return Triple(ok, body, aes("$token---$point", rep["secretKey"].asString))
    }

    private fun sendSms(mobile: String, type: Int, pass: String = captcha().third) =
        api.post(sys + "auth/send-sms-code", mapOf("sessionToken" to pass, "tel" to mobile, "type" to type))

    private fun smsLogin(mobile: String, code: String?) = api.post(sys + "auth/sms-login", mapOf("code" to code, "mobile" to mobile))

    @Test
    fun captchaPassesWithinSixPixelsOnceAndItsVerificationServesOnce() {
        val (ok, body, pass) = captcha(6.0)
        assertTrue(ok)
        assertFalse("a puzzle is checked once", data(api.post(sys + "captcha/check", body)).asJsonObject["success"].asBoolean)
        assertFalse("7 px off", captcha(-7.0).first)
        assertFalse("point encrypted with another key", captcha(key = "0123456789abcdef").first)

        assertEquals(0, code(sendSms(UNBOUND, 1, pass)))
        val again = sendSms(UNBOUND, 1, pass)
        assertEquals(400, code(again))
        assertEquals("图形验证码已失效，请重新验证", msg(again))
        val failed = captcha(20.0)
        assertEquals("a failed check yields no verification", 400,
            code(api.post(sys + "auth/login", mapOf("mobile" to BOUND, "password" to "Driver123", "captchaVerification" to failed.third))))
    }

    @Test
    fun smsCodesAreKeptPerMobileAndTypeAndServeOnce() {
        assertEquals(0, code(sendSms(UNBOUND, 1)))
        assertEquals(0, code(sendSms(UNBOUND, 4)))
        assertEquals(0, code(sendSms(BOUND, 1)))
        assertEquals("该手机号未注册", msg(sendSms(newcomer, 4)))
        assertEquals("手机号格式不正确", msg(sendSms("1380013800", 1)))
        val login = server.lastSmsCode(UNBOUND, 1)!!
        val password = server.lastSmsCode(UNBOUND, 4)!!
        val other = server.lastSmsCode(BOUND, 1)!!
        assertTrue(listOf(login, password, other).all { it.matches(Regex("\\d{4}")) })

        if (other != login) assertEquals("验证码不正确", msg(smsLogin(UNBOUND, other)))
        if (password != login) assertEquals("验证码不正确", msg(smsLogin(UNBOUND, password)))
        assertEquals(0, code(smsLogin(UNBOUND, login)))
        assertEquals("the code serves once", "验证码不正确", msg(smsLogin(UNBOUND, login)))
        assertNull(server.lastSmsCode(UNBOUND, 1))
        assertEquals("other types and mobiles keep theirs", password, server.lastSmsCode(UNBOUND, 4))
        assertEquals(other, server.lastSmsCode(BOUND, 1))

        // A first SMS login registers the number: no name, no carrier.
        assertEquals(0, code(sendSms(newcomer, 1)))
        api.token = data(smsLogin(newcomer, server.lastSmsCode(newcomer, 1))).asJsonObject["accessToken"].asString
        assertEquals(false, data(api.get("jiashiyun-resource/admin-api/resource/carrier-driver/is-bind")).asBoolean)
        assertEquals(newcomer, data(api.get(sys + "user/profile/get")).asJsonObject["mobile"].asString)
    }

    @Test
    fun tokensGuardTheAccountUntilLogout() {
        val profile = sys + "user/profile/get"
        assertEquals(401, code(api.get(profile)))
        api.token = "not-a-token"
        assertEquals(401, code(api.get(profile)))

        val wrong = api.post(sys + "auth/login", mapOf("mobile" to BOUND, "password" to "Driver124", "captchaVerification" to captcha().third))
        assertEquals("账号或密码不正确", msg(wrong))
        val ok = api.post(sys + "auth/login", mapOf("mobile" to BOUND, "password" to "Driver123", "captchaVerification" to captcha().third))
        api.token = data(ok).asJsonObject["accessToken"].asString
        assertTrue(server.tokenValid(api.token))
        val me = data(api.get(profile)).asJsonObject
        assertEquals("张建国", me["name"].asString)
        assertEquals(BOUND, me["mobile"].asString)
        assertEquals(true, data(api.get("jiashiyun-resource/admin-api/resource/carrier-driver/is-bind")).asBoolean)

        assertEquals(true, data(api.post(sys + "auth/logout", null)).asBoolean)
        assertEquals(401, code(api.get(profile)))
        assertEquals(false, data(api.post(sys + "auth/logout", null)).asBoolean)

        val oneKey = api.post(sys + "auth/mobile-login", mapOf("token" to "t", "opToken" to "o", "operator" to "CMCC"))
        assertNotEquals(0, code(oneKey))
        assertTrue(msg(oneKey).isNotEmpty())
    }
}
