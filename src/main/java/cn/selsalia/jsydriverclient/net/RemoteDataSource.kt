package cn.selsalia.jsydriverclient.net

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.utils.UserAccountUtil

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun <T> data2Flow(
    block: suspend () -> BaseResponse<T>
): Flow<ApiResult<T>> = flow<ApiResult<T>> {
    runCatching {
        block()
    }.onSuccess { data ->
        when (data.code) {
            // Both 401 and 402 log the user out locally before the error is emitted.
            401, 402 -> {
                UserAccountUtil.logoutOrOffline() //退出登录
                emit(ApiResult.Error("登录状态已过期，请重新登录"))
            }
            0 -> emit(ApiResult.Success(data.data))
            else -> emit(ApiResult.Error(data.msg ?: ""))
        }
    }.onFailure { e ->
        LogUtils.dTag("HttpLog", "data2Flow error: ${e.stackTraceToString()}")
        // Failures thrown by block become one Error item instead of failing the flow.
        emit(ApiResult.Error(e.message ?: ""))
    }
}
