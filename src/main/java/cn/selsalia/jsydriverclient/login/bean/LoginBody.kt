package cn.selsalia.jsydriverclient.login.bean

/**
 * SMS-code login: the code received and the phone number it was sent to.
 */
data class LoginBody(val code: String, val mobile: String)
