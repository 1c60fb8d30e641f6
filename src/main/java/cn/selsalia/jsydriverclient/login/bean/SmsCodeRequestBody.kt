package cn.selsalia.jsydriverclient.login.bean

/**
 * Asks for an SMS code. sessionToken is the slider check result; type 1 = login,
 * 4 = password change, 11 = account cancellation.
 */
data class SmsCodeRequestBody(val sessionToken: String, val tel: String, val type: Int)
