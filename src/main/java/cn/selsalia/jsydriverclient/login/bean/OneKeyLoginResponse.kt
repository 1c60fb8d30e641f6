package cn.selsalia.jsydriverclient.login.bean

/**
 * Reply of the one-key login.
 */
data class OneKeyLoginResponse(val accessToken: String? = null)
