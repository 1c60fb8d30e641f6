/*
 * Runs the driver identity-verification requests. Each public method launches a coroutine in
 * viewModelScope and wraps one ApiService call in data2Flow. For each ApiResult the flow emits,
 * the method hides the loading indicator and stores the result in its own LiveData, which the
 * screen observes.
 */
package cn.selsalia.jsydriverclient.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsydriverclient.mine.bean.DriverIdentityBean
import cn.selsalia.jsydriverclient.mine.bean.DriverOCResult
import cn.selsalia.jsydriverclient.mine.bean.IdCardInfo
import cn.selsalia.jsydriverclient.mine.bean.OcrRequestBody
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig
import cn.selsalia.jsydriverclient.net.data2Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AuthenticationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built lazily, so the Retrofit service is created on the first request and then shared by all
     * four calls.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService<ApiService>(
            ApiService::class.java
        )
    }

    // 身份证认证
    val idCardInfo: MutableLiveData<ApiResult<IdCardInfo>> = MutableLiveData()

    // 驾驶证认证
    val driverCardInfo: MutableLiveData<ApiResult<DriverOCResult>> = MutableLiveData()

    // 添加司机信息
    val addIdentityInfo: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()

    // 司机信息数据
    val identityInfo: MutableLiveData<ApiResult<DriverIdentityBean>> = MutableLiveData()

    /**
     * With replay = 1, a collector that subscribes late still receives the latest emitted result.
     */
    val identityUrl: MutableSharedFlow<ApiResult<String>> = MutableSharedFlow(
        replay = 1
    )

    /**
     * This method never shows a loading indicator; it only hides one, so callers show it before
     * calling.
     */
    fun idCardOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            data2Flow {
                apiService.idCardOcr(body)
            }.collect {
                hideLoading()
                // Assigning value needs the main thread, which holds because viewModelScope runs
                // on the main dispatcher.
                idCardInfo.value = it
            }
        }
    }

    fun driverIdCardOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            data2Flow {
                apiService.driverIdCardOcr(body)
            }.collect {
                hideLoading()
                driverCardInfo.value = it
            }
        }
    }

    fun addDriverInfo(body: DriverIdentityBean) {
        viewModelScope.launch {
            data2Flow {
                apiService.addDriverData(body)
            }.collect {
                hideLoading()
                addIdentityInfo.value = it
            }
        }
    }

    /**
     * Results, including failures wrapped in ApiResult, land in identityInfo.
     */
    fun getDriverInfo() {
        viewModelScope.launch {
            data2Flow {
                apiService.getDriverData()
            }.collect {
                hideLoading()
                identityInfo.value = it
            }
        }
    }

}
