/*
 * Wraps RemoteDataSource calls for fetching and checking a captcha, requesting an SMS code and
 * both login styles, each launched in viewModelScope so it stops when the ViewModel is cleared.
 * Every item a call's flow yields is re-emitted into a shared flow the screen collects, and each
 * flow replays its latest result to later collectors.
 */
package cn.selsalia.jsydriverclient.login

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.login.bean.LoginBody
import cn.selsalia.jsydriverclient.login.bean.LoginResponse
import cn.selsalia.jsydriverclient.login.bean.PwdLoginBody
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 验证码 ViewModel
 * </pre>
 */
class VerificationCodeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Replay of 1 lets a collector that attaches after the reply still receive the last captcha
     * result.
     */
    val getCodeFlow = MutableSharedFlow<ApiResult<CaptchaGetItResult>>(1)

    fun getAsync(body: CaptchaGetOt) {
        viewModelScope.launch {
            // Each call starts a new coroutine, so overlapping calls all emit into the same flow
            // in arrival order.
            RemoteDataSource.getAsync(body).collect {
                getCodeFlow.emit(it)
            }
        }
    }

    val checkCodeFlow = MutableSharedFlow<ApiResult<CaptchaGetItResult>>(1)

    fun checkAsync(body: CaptchaCheckOt) {
       Log.i("dbg","checkAsync")
        viewModelScope.launch {
            RemoteDataSource.checkAsync(body).collect {
                checkCodeFlow.emit(it)
            }
        }
    }

    val smsCodeFlow = MutableSharedFlow<ApiResult<Boolean>>(1)


    fun getSmsCode(body: SmsCodeRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getSmsCode(body).collect {
                smsCodeFlow.emit(it)
            }
        }
    }
    /**
     * Shared by login and pwdLogin, so a collector cannot tell which call produced a result.
     */
    val loginResponseFlow = MutableSharedFlow<ApiResult<LoginResponse>>(1)


    fun login(body: LoginBody) {
        viewModelScope.launch {
            RemoteDataSource.login(body).collect {
                loginResponseFlow.emit(it)
            }
        }
    }
    fun pwdLogin(body: PwdLoginBody) {
        viewModelScope.launch {
            RemoteDataSource.pwdLogin(body).collect {
                loginResponseFlow.emit(it)
            }
        }
    }




}
