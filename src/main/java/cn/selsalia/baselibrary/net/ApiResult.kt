package cn.selsalia.baselibrary.net

/** The outcome of one request: the response data, or the message to show. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>()
    data class Error(val errorMsg: String) : ApiResult<Nothing>()
}
