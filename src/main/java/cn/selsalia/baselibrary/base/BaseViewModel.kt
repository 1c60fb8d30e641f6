package cn.selsalia.baselibrary.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.selsalia.baselibrary.net.ApiResult

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val _loading = MutableLiveData<Boolean>()

    /** true while a request of this model wants the loading dialog; observed by the base screens. */
    val loading: LiveData<Boolean> get() = _loading

    fun showLoading() = setLoading(true)

    fun hideLoading() = setLoading(false)

    /**
     * Set at once on the main thread, so the order of show/hide and published results is kept;
     * posted from other threads.
     */
    private fun setLoading(show: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _loading.value = show
        } else {
            _loading.postValue(show)
        }
    }

    /**
     * Loading is hidden before the result is published, so observers reacting to the value
     * already see it dismissed.
     */
    fun <T> dealData(result: ApiResult<T>, liveData: MutableLiveData<ApiResult<T>>) {
        hideLoading()
        liveData.value = result
    }
}
