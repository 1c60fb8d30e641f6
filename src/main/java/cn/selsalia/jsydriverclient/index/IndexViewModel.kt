/*
 * Runs the index screen's network requests and publishes each result through LiveData. Every
 * public method shows the loading indicator, launches a coroutine in viewModelScope, and wraps its
 * ApiService call with data2Flow. For each ApiResult the flow emits, the method hides the
 * indicator and stores the result in that request's own LiveData field.
 */
package cn.selsalia.jsydriverclient.index

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.jsydriverclient.index.bean.DriverReportBody
import cn.selsalia.jsydriverclient.index.message.MessageInfo
import cn.selsalia.jsydriverclient.index.message.MessageRequestBody
import cn.selsalia.jsydriverclient.index.message.MessageResponse
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig
import cn.selsalia.jsydriverclient.net.data2Flow
import kotlinx.coroutines.launch

class IndexViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so no service is created until a request method runs; all methods then
     * share this instance.
     */
    private val apiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }
    /**
     * One LiveData per request type, each holding the latest ApiResult; a repeated call overwrites
     * the previous result.
     */
    val appVersionInfo = MutableLiveData<ApiResult<AppVersionInfo>>()
    val messageResponse = MutableLiveData<ApiResult<MessageResponse>>()
    val newMessageInfo = MutableLiveData<ApiResult<MessageInfo>>()
    val updateMessageResult = MutableLiveData<ApiResult<Boolean>>()

    val driverReportResult = MutableLiveData<ApiResult<Boolean>>()

    /**
     * typeEnum defaults to 1 and is passed unchanged to the API.
     */
    fun getAppVersion(typeEnum: Int = 1) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getAppVersion(typeEnum) }.collect {
                // hideLoading sits inside collect, so it runs once for each emitted value, and the
                // indicator stays visible until the first value arrives.
                hideLoading()
                // Assigning value needs the main thread; viewModelScope launches on the main
                // dispatcher, so the collector runs there.
                appVersionInfo.value = it
            }
        }
    }

    fun getMessageOne(messageTemplate: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getMessageOne(messageTemplate) }.collect {
                hideLoading()
                newMessageInfo.value = it
            }
        }
    }

    fun listMessages(body: MessageRequestBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.listMessages(body) }.collect {
                hideLoading()
                messageResponse.value = it
            }
        }
    }

    fun updateMessage(body: MessageInfo) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.updateMessage(body) }.collect {
                hideLoading()
                updateMessageResult.value = it
            }
        }
    }
    /**
     * Follows the same pattern, publishing to driverReportResult.
     */
    fun driverReport(body: DriverReportBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.driverReport(body) }.collect {
                hideLoading()
                driverReportResult.value = it
            }
        }
    }
}
