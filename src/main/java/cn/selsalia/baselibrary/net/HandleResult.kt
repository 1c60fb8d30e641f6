package cn.selsalia.baselibrary.net

import cn.selsalia.baselibrary.utils.showShortToast

/** Success with data calls success; an error calls error, which by default toasts the message. */
fun <T> ApiResult<T>.handleResult(
    error: (String) -> Unit = { showShortToast(it) },
    success: (T) -> Unit
) {
    when (this) {
        is ApiResult.Success -> data?.let(success)
        is ApiResult.Error -> error(errorMsg)
    }
}

/** As handleResult, but success is also called when the data is null. */
fun <T> ApiResult<T>.handleNullableResult(
    error: (String) -> Unit = { showShortToast(it) },
    success: (T?) -> Unit
) {
    when (this) {
        is ApiResult.Success -> success(data)
        is ApiResult.Error -> error(errorMsg)
    }
}

@JvmName("handleResultOf")
fun <T> handleResult(
    result: ApiResult<T>,
    error: (String) -> Unit = { showShortToast(it) },
    success: (T) -> Unit
) = result.handleResult(error, success)

@JvmName("handleNullableResultOf")
fun <T> handleNullableResult(
    result: ApiResult<T>,
    error: (String) -> Unit = { showShortToast(it) },
    success: (T?) -> Unit
) = result.handleNullableResult(error, success)
