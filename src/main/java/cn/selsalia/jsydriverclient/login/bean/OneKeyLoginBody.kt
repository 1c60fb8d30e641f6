package cn.selsalia.jsydriverclient.login.bean

/**
 * One-key login: the tokens and operator handed back by the carrier-number verification.
 */
data class OneKeyLoginBody(val token: String, val opToken: String, val operator: String)
