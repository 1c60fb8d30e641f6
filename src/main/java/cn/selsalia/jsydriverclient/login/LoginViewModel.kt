/*
 * Exposes the login screen's network calls as observable streams. Each public method launches a
 * coroutine in viewModelScope, collects a flow from RemoteDataSource (or from data2Flow over the
 * lazily built ApiService) and forwards every ApiResult to a matching shared flow or LiveData.
 * Callers subscribe to these streams and then trigger requests. SMS and password logins share one
 * result stream.
 */
package cn.selsalia.jsydriverclient.login

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsydriverclient.login.bean.LoginBody
import cn.selsalia.jsydriverclient.login.bean.LoginResponse
import cn.selsalia.jsydriverclient.login.bean.PwdLoginBody
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig
import cn.selsalia.jsydriverclient.net.RemoteDataSource
import cn.selsalia.jsydriverclient.net.data2Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so the Retrofit service is created only if checkHasCarrier is called.
     */
    private val apiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    /**
     * A replay of 1 means a collector that subscribes after an emission still gets the latest
     * result, for example after a configuration change.
     */
    val getCodeFlow = MutableSharedFlow<ApiResult<CaptchaGetItResult>>(1)
    val checkCodeFlow = MutableSharedFlow<ApiResult<CaptchaGetItResult>>(1)
    val smsCodeFlow = MutableSharedFlow<ApiResult<Boolean>>(1)

    val loginResponseFlow = MutableSharedFlow<ApiResult<LoginResponse>>(1)
    /**
     * Each call starts a new coroutine and earlier ones are not cancelled, so results from
     * overlapping calls may arrive interleaved.
     */
    fun getAsync(body: CaptchaGetOt) {
        viewModelScope.launch {
            RemoteDataSource.getAsync(body).collect {
                getCodeFlow.emit(it)
            }
        }
    }

    fun checkAsync(body: CaptchaCheckOt) {
        Log.i("dev", "checkAsync")
        viewModelScope.launch {
            RemoteDataSource.checkAsync(body).collect {
                checkCodeFlow.emit(it)
            }
        }
    }

    fun getSmsCode(body: SmsCodeRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getSmsCode(body).collect {
                smsCodeFlow.emit(it)
            }
        }
    }

    /**
     * Emits into loginResponseFlow exactly as pwdLogin does, so an observer cannot tell which
     * login produced a result.
     */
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

    val checkHasCarrier = MutableLiveData<ApiResult<Boolean>>()
    fun checkHasCarrier() {
        viewModelScope.launch {
            data2Flow { apiService.checkHasCarrier() }.collect {
                // Setting value directly works because viewModelScope collects on the main
                // dispatcher.
                checkHasCarrier.value = it
            }
        }
    }
}
