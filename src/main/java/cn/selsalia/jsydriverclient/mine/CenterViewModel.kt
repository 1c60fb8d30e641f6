/*
 * Loads the driver's user info from the API and publishes each result on a LiveData for the
 * fragment to observe.
 */
package cn.selsalia.jsydriverclient.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig
import cn.selsalia.jsydriverclient.net.data2Flow
import kotlinx.coroutines.launch

class CenterViewModel(application: Application) : BaseViewModel(application) {

    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }

    val userInfo = MutableLiveData<ApiResult<UserInfo>>()

    //获取司机详细信息
    fun getUserInfo() {
        // The loading indicator shown here is hidden on each collected emission, before the result
        // is posted. viewModelScope runs the collector on the main thread, so assigning value
        // directly is allowed.
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getUserInfo() }.collect {
                hideLoading()
                userInfo.value = it
            }
        }
    }
}
