/*
 * Turns each server call into a cold Flow of ApiResult so callers never handle a raw response or
 * exception. data2Flow runs the call, maps the response code to Success or Error and turns a
 * thrown exception into an Error too. RemoteDataSource has one method per endpoint, each passing
 * its ApiService call to data2Flow. No request is sent until the returned flow is collected.
 */
package cn.selsalia.jsydriverclient.net

import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.login.bean.LoginBody
import cn.selsalia.jsydriverclient.login.bean.LoginResponse
import cn.selsalia.jsydriverclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsydriverclient.login.bean.OneKeyLoginResponse
import cn.selsalia.jsydriverclient.login.bean.PwdLoginBody
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.mine.bean.IdCardInfo
import cn.selsalia.jsydriverclient.mine.bean.OcrRequestBody
import okhttp3.MultipartBody

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.utils.UserAccountUtil

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Because the body is a flow builder, block runs again on every collection, so collecting the same
 * flow twice sends two requests.
 */
suspend fun <T> data2Flow(
    block: suspend () -> BaseResponse<T>
): Flow<ApiResult<T>> = flow<ApiResult<T>> {
    // Exceptions from block, such as network or parsing failures, land in onFailure instead of
    // reaching the collector.
    runCatching {
        block()
    }.onSuccess { data ->
        when (data.code) {
            // Both 401 and 402 lead here: the local account is logged out first, and then the
            // collector gets a fixed expiry message.
            401, 402 -> {
                UserAccountUtil.logoutOrOffline() //退出登录
                emit(ApiResult.Error("登录状态已过期，请重新登录"))
            }
            // Only code 0 is a success; any other code, for example 500, falls to the else branch
            // with the server's msg, or an empty string when msg is null.
            0 -> emit(ApiResult.Success(data.data))
            else -> emit(ApiResult.Error(data.msg ?: ""))
        }
    }.onFailure { e ->
        LogUtils.dTag("HttpLog", "data2Flow error: ${e.stackTraceToString()}")
        // An exception without a message yields an Error with an empty string.
        emit(ApiResult.Error(e.message ?: ""))
    }
}

object RemoteDataSource {

    /**
     * Built on first use from whatever HostConfig.API_HOST holds at that moment, so changing
     * API_HOST later does not rebuild this service.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    /*公共接口*/

    suspend fun upload(body: MultipartBody.Part,isImage: Boolean,isAddWatermark:Boolean = false): Flow<ApiResult<UploadResponse>> = data2Flow { apiService.upload(body,isImage,isAddWatermark) }

    /*滑块验证开始*/
    suspend fun getAsync(body: CaptchaGetOt): Flow<ApiResult<CaptchaGetItResult>> = data2Flow { apiService.getAsync(body) }
    suspend fun checkAsync(body: CaptchaCheckOt): Flow<ApiResult<CaptchaGetItResult>> = data2Flow { apiService.checkAsync(body) }
    /*滑块验证结束*/

    /*登录开始*/
    suspend fun getSmsCode(body: SmsCodeRequestBody): Flow<ApiResult<Boolean>> = data2Flow { apiService.getSmsCode(body) }
    suspend fun login(body: LoginBody): Flow<ApiResult<LoginResponse>> = data2Flow { apiService.login(body) }
    suspend fun oneKeyLogin(body: OneKeyLoginBody): Flow<ApiResult<OneKeyLoginResponse>> = data2Flow { apiService.oneKeylogin(body) }
    suspend fun pwdLogin(body: PwdLoginBody): Flow<ApiResult<LoginResponse>> = data2Flow { apiService.pwdLogin(body) }
    /*登录结束*/

    suspend fun getUserInfo(): Flow<ApiResult<UserInfo>> = data2Flow { apiService.getUserInfo() }

    /*OCR开始*/
    suspend fun idCardOcr(body: OcrRequestBody): Flow<ApiResult<IdCardInfo>> = data2Flow { apiService.idCardOcr(body) }
    /*OCR结束*/

}
