package server

import javax.crypto.Cipher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

const val SYS = "jiashiyun-system/admin-api/system/"

/** A passed slider captcha's one-time verification string, as the app's AuthDialog hands it on. */
fun Api.captchaPass(): String {
    val rep = Api.data(post(SYS + "captcha/get", mapOf("captchaType" to "blockPuzzle"))).asJsonObject["repData"].asJsonObject
    val token = rep["token"].asString
    val point = "{\"x\":${server.captchaGapX(token)}.0,\"y\":5.0}"
    post(SYS + "captcha/check", mapOf("captchaType" to "blockPuzzle", "pointJson" to Auth.aes(Cipher.ENCRYPT_MODE, point, rep["secretKey"].asString), "token" to token))
    return Auth.aes(Cipher.ENCRYPT_MODE, "$token---$point", rep["secretKey"].asString)
}

/** Sends an SMS code of [type] to [mobile] (captcha passed) and returns it. */
fun Api.smsCode(mobile: String, type: Int): String {
    assertEquals(0, Api.code(post(SYS + "auth/send-sms-code", mapOf("sessionToken" to captchaPass(), "tel" to mobile, "type" to type))))
    return server.lastSmsCode(mobile, type)
}

/** The server rules the profile and settings jobs (J27-J31) rest on. */
class ProfileRulesTest {
    private val server = StubServer.start()
    private val user = SYS + "user/profile/"
    private val driver = "jiashiyun-resource/admin-api/resource/driver/"
    private fun api(mobile: String) = Api(server).login(mobile)

    @After
    fun stop() = server.stop()

    @Test
    fun aRevokedTokenAnswers401() {
        val a = api("13800138001")
        val b = api("13800138001")
        assertEquals(true, Api.data(a.post(SYS + "auth/logout", null)).asBoolean)
        assertEquals(401, Api.code(a.get(user + "get")))
        assertEquals(401, Api.code(a.get("jiashiyun-order/admin-api/orders/1009")))
        assertEquals(false, Api.data(a.post(SYS + "auth/logout", null)).asBoolean)
        assertEquals(0, Api.code(b.get(user + "get")))
    }

    @Test
    fun passwordRulesAndCodesAreCheckedByTheServerToo() {
        val a = api("13800138001")
        assertEquals(400, Api.code(a.put(user + "set-password", mapOf("password" to "Another99"))))
        for (bad in listOf("12345678", "abcdefgh", "ABCDEFGH", "!!!!!!!!", "Ab1.xyz", "Abcdefgh123456789", "Abcd 1234"))
            assertEquals(bad, 400, Api.code(a.put(user + "update-password", mapOf("oldPassword" to "Driver123", "newPassword" to bad))))
        val code = a.smsCode("13800138001", 4)
        assertEquals(0, Api.code(a.put(user + "update-user-byCode", mapOf("code" to code, "newPassword" to "Bycode2024"))))
        assertEquals(400, Api.code(a.put(user + "update-user-byCode", mapOf("code" to code, "newPassword" to "Again2024"))))
    }

    @Test
    fun cancellationIsRefusedWithUnfinishedOrdersEvenWithTheRightCodeOrForAnotherNumber() {
        val bound = api("13800138001")
        val code = bound.smsCode("13800138001", 11)
        assertEquals(400, Api.code(bound.get(driver + "account-cancellation?mobile=13800138001&code=$code")))
        val guest = api("13900139002")
        val guestCode = guest.smsCode("13900139002", 11)
        assertEquals(400, Api.code(guest.get(driver + "account-cancellation?mobile=13800138001&code=$guestCode")))
        assertEquals(0, Api.code(guest.get(driver + "account-cancellation?mobile=13900139002&code=$guestCode")))
        assertEquals(401 to 0, Api.code(guest.get(user + "get")) to Api.code(bound.get(user + "get")))
    }

    @Test
    fun theIdentityRecordIsKeptPerDriver() {
        val guest = api("13900139002")
        val bound = api("13800138001")
        val record = mapOf("name" to "李明明", "idCardNumber" to "43010419900101002X", "idCardPhotoZ" to "z", "idCardPhotoF" to "f")
        assertEquals(400, Api.code(guest.post(driver + "insertOrUpdateDriver", record + ("idCardNumber" to "4301041990010100"))))
        assertEquals(0, Api.code(guest.post(driver + "insertOrUpdateDriver", record)))
        assertEquals(0, Api.code(guest.post(driver + "insertOrUpdateDriver", record + ("driverCardNumber" to "430104199001010021"))))
        val mine = Api.data(guest.get(driver + "queryDriverInfo")).asJsonObject
        assertEquals("43010419900101002X" to "430104199001010021", mine["idCardNumber"].asString to mine["driverCardNumber"].asString)
        assertEquals("李明明", Api.data(guest.get(user + "get")).asJsonObject["name"].asString)
        assertTrue(Api.data(bound.get(driver + "queryDriverInfo"))?.isJsonNull ?: true)
        assertEquals("张建国", Api.data(bound.get(user + "get")).asJsonObject["name"].asString)
    }
}
