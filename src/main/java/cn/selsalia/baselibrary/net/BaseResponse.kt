package cn.selsalia.baselibrary.net

/** The server's envelope: code 0 is success, otherwise msg says what went wrong. */
data class BaseResponse<out T>(val code: Int, val data: T?, val msg: String?)
