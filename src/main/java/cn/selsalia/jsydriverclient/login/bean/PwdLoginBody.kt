package cn.selsalia.jsydriverclient.login.bean

/**
 * Password login. captchaVerification is the AES string built after a passed slider check.
 */
data class PwdLoginBody(val mobile: String, val password: String, val captchaVerification: String)
