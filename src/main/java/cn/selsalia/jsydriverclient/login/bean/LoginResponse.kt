package cn.selsalia.jsydriverclient.login.bean

/**
 * Reply of the SMS and password logins.
 */
data class LoginResponse(val accessToken: String = "")
