/*
 * Runs the settings screens' account requests and exposes each outcome as LiveData. Every public
 * method hands an ApiService call to request, which shows the loading indicator, runs the call
 * through data2Flow in viewModelScope and posts each result to the matching field that the screens
 * observe. The ApiService is built on the first request and shared by all of them.
 */
package cn.selsalia.jsydriverclient.mine.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsydriverclient.mine.settings.bean.PasswordBody
import cn.selsalia.jsydriverclient.mine.settings.bean.ResetPasswordBody
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig
import cn.selsalia.jsydriverclient.net.data2Flow
import kotlinx.coroutines.launch

/**
 * Password, log-out and account-cancellation requests of the settings screens.
 */
class SettingsViewModel(application: Application) : BaseViewModel(application) {

    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }

    //true = a password is already set
    val checkPasswordResult = MutableLiveData<ApiResult<Boolean>>()
    val setPasswordResult = MutableLiveData<ApiResult<String>>()
    /**
     * Both updatePassword and updatePasswordByCode post here, so an observer cannot tell which
     * request produced a value.
     */
    val updatePasswordResult = MutableLiveData<ApiResult<Boolean>>()
    val exitLoginResult = MutableLiveData<ApiResult<Boolean>>()
    val logoutResult = MutableLiveData<ApiResult<Boolean>>()
    val logoutCheckInfo = MutableLiveData<ApiResult<Boolean>>()

    fun checkPasswordIsEmpty() = request(checkPasswordResult) { apiService.checkPasswordIsEmpty() }

    fun setOrResetPassword(body: ResetPasswordBody) =
        request(setPasswordResult) { apiService.setOrResetPassword(body) }

    fun updatePassword(body: PasswordBody) =
        request(updatePasswordResult) { apiService.updatePassword(body) }

    fun updatePasswordByCode(body: PasswordBody) =
        request(updatePasswordResult) { apiService.updatePasswordByCode(body) }

    fun exitLogin() = request(exitLoginResult) { apiService.exitLogin() }

    fun logout(mobile: String, code: String) =
        request(logoutResult) { apiService.logout(mobile, code) }

    fun logoutCheck() = request(logoutCheckInfo) { apiService.logoutCheck() }

    private fun <T> request(
        liveData: MutableLiveData<ApiResult<T>>,
        block: suspend () -> BaseResponse<T>
    ) {
        showLoading()
        // Collection runs on viewModelScope's main dispatcher, so liveData.value is set on the
        // main thread, and the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            data2Flow(block).collect {
                // Each emitted value hides the loading indicator, whatever its outcome.
                hideLoading()
                liveData.value = it
            }
        }
    }
}
