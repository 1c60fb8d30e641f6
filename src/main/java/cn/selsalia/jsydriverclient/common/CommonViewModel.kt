/*
 * Fetches dictionary and region data from the API into a local database, reads them back, and
 * uploads images or other multipart files, publishing results through replaying shared flows.
 * getDictAndAreaData runs two requests whose flows are combined, so the success bookkeeping and
 * error toast happen only once both results are in. areaTree rebuilds the province, city and area
 * tree from stored rows the first time it is read, so it reflects only what had been stored by
 * then. The upload overloads build a part named file and launch on viewModelScope, emitting to
 * uploadResponse, uploadImageResponse or uploadImageListResponse.
 */
package cn.selsalia.jsydriverclient.common

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycarrierclient.database.DictInfo
import cn.selsalia.jsydriverclient.KEY_LAST_TIME
import cn.selsalia.jsydriverclient.KEY_LAST_VERSION
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.database.AppDatabase
import cn.selsalia.jsydriverclient.database.City
import cn.selsalia.jsydriverclient.database.ProvinceWithCity
import cn.selsalia.jsydriverclient.database.RegionBean
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.HostConfig
import cn.selsalia.jsydriverclient.net.RemoteDataSource
import cn.selsalia.jsydriverclient.net.data2Flow
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonViewModel(application: Application) : BaseViewModel(application) {
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }
    private val mDatabase: AppDatabase by lazy {
        AppDatabase.getInstance(BaseApplication.application)
    }
    /**
     * replay = 1 lets a collector that subscribes after an upload finishes still receive the
     * latest result; each later upload replaces that cached value.
     */
    val uploadResponse = MutableSharedFlow<ApiResult<UploadResponse>>(replay = 1)
    val uploadImageResponse = MutableSharedFlow<ApiResult<UploadResponse>>(replay = 1)
    /**
     * Holds only the successful responses of one batch, emitted once per batch by the list
     * overload of uploadImageFile.
     */
    val uploadImageListResponse = MutableSharedFlow<List<UploadResponse>>(replay = 1)

    fun getDictAndAreaData(list: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val dictFlow = data2Flow {
                val response = apiService.getDictDatas(list)
                // Existing dictionary rows are cleared only on code 0, so a failed request leaves
                // the previous cache in place.
                if (response.code == 0) {
                    mDatabase.dictDao().deleteDictInfo()
                    response.data?.forEach {
                        // Entries whose value is empty are skipped rather than passed to
                        // insertAll.
                        if (it.value.isNotEmpty()) {
                            mDatabase.dictDao().insertAll(it.value)
                        }
                    }
                }
                // The success flag is derived from the code: code 0 gives true, any other code
                // gives false, and the server message is passed through either way.
                BaseResponse(response.code, response.code == 0, response.msg)
            }
            val areaFlow = data2Flow {
                val response = apiService.getAreaInfoTreeList()
                if (response.code == 0) {
                    mDatabase.addressDao().apply {
                        // Areas, cities and provinces are all cleared before reinsertion so no
                        // rows from an earlier refresh survive.
                        deleteAreaData()
                        deleteCityData()
                        deleteProvinceData()
                        response.data?.apply {
                            // The whole top-level list goes in as provinces; cities and areas are
                            // then inserted one node at a time below.
                            insertProvinceData(this)
                        }
                        response.data?.forEach {
                            it.childs?.forEach { city ->
                                city.childs?.forEach { area ->
                                    run {
                                        // Each area is linked to its city by id, and just below
                                        // each city to its province, as the tree is stored as
                                        // separate flat inserts.
                                        area.parent_id = city.id
                                        insertArea(area)
                                    }
                                }
                                city.parent_id = it.id
                                insertCity(city)
                            }
                        }
                    }
                }
                BaseResponse(response.code, response.code == 0, response.msg)
            }
            // 合并
            val combineResult = combine(
                dictFlow, areaFlow
            ) { dictResult, areaResult ->
                hideLoading()
                // Time and version are written only when both requests succeed, so a partial
                // refresh is not recorded.
                if (dictResult is ApiResult.Success && areaResult is ApiResult.Success) {
                    MMKV.defaultMMKV().encode(KEY_LAST_TIME, System.currentTimeMillis())
                    MMKV.defaultMMKV().encode(KEY_LAST_VERSION, AppUtils.getAppVersionCode())
                } else {
                    // When both requests fail, only the dictionary error is shown.
                    if (dictResult is ApiResult.Error) {
                        showShortToast(dictResult.errorMsg)
                    } else if (areaResult is ApiResult.Error) {
                        showShortToast(areaResult.errorMsg)
                    }
                }
            }
            // combine does nothing until collected; this terminal call starts both flows and
            // suspends until the combined flow completes.
            combineResult.collect()
        }
    }

    private fun queryDictDatas(dictType: String): List<DictInfo> {
        var datas: List<DictInfo> = emptyList()
        // Runs the query on IO and spins the calling thread until the job completes, so datas is
        // returned only after it has been assigned.
        val job = viewModelScope.launch(Dispatchers.IO) {
            datas = mDatabase.dictDao().getDictInfoByName(dictType)
        }
        while (true) {
            if (job.isCompleted) {
                break
            }
        }
        return datas
    }

    /**
     * Built once, on first read, from the rows stored at that moment; a later getDictAndAreaData
     * call does not rebuild it.
     */
    val areaTree by lazy {
        queryAddressDatas()
    }

    private fun queryAddressDatas(): List<RegionBean> {
        var datas: List<ProvinceWithCity> = emptyList()
        val job = viewModelScope.launch(Dispatchers.IO) {
            datas = mDatabase.addressDao().getProvinceData()
        }
        while (true) {
            if (job.isCompleted) {
                break
            }
        }
        val regionBeans = mutableListOf<RegionBean>()
        for (provinceWithCity in datas) {
            // apply changes the loaded province and city objects in place, filling childs from the
            // relation lists so the result nests provinces, then cities, then areas.
            val province = provinceWithCity.regionBean.apply {
                val childs = mutableListOf<City>()
                for (cityWithArea in provinceWithCity.cityList) {
                    val city = cityWithArea.city.apply {
                        this.childs = cityWithArea.areaList
                    }
                    childs.add(city)
                }
                this.childs = childs
            }
            regionBeans.add(province)
        }
        return regionBeans
    }

    fun upload(body: MultipartBody.Part) {
        viewModelScope.launch {
            // Every result the upload flow emits is forwarded, not only the last one.
            RemoteDataSource.upload(body, false).collect {
                uploadResponse.emit(it)
            }
        }
    }

    /**
     * 上传单张图片,使用默认设置
     * @param fileUri 图片文件 Uri
     */
    fun uploadImageFile(fileUri: Uri) {
        // The Uri is resolved to a File first, and the part's file name comes from that File.
        val file = UriUtils.uri2File(fileUri)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        viewModelScope.launch {
            RemoteDataSource.upload(body, true).collect {
                uploadImageResponse.emit(it)
            }
        }
    }

    /**
     * 上传单张图片,使用默认设置
     * @param imgPath 图片文件路径
     */
    fun uploadImageFile(imgPath: String) {
        // Same as the Uri overload, but the File is looked up by path.
        val file = FileUtils.getFileByPath(imgPath)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        viewModelScope.launch {
            RemoteDataSource.upload(body, true).collect {
                uploadImageResponse.emit(it)
            }
        }
    }

    /**
     * 上传图片列表
     * @param imgPathList 上传图片路径列表
     * @param isAddWatermark 是否添加水印
     */
    fun uploadImageFile(imgPathList: List<String>, isAddWatermark: Boolean = false) {
        // All parts are built up front, before any request starts.
        val partList = mutableListOf<MultipartBody.Part>()
        imgPathList.forEach { path ->
            val file = FileUtils.getFileByPath(path)
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
            partList.add(body)
        }
        // 响应图片列表
        val responseList = mutableListOf<UploadResponse>()
        viewModelScope.launch {
            // Parts upload one after another, since map waits for the last result of each upload
            // before taking the next; only responses passed to handleResult's callback reach
            // responseList.
            partList.asFlow()
                .map { RemoteDataSource.upload(it, true, isAddWatermark).last() }
                .onCompletion {
                    // A non-null cause means the flow ended by exception, so nothing is emitted;
                    // on normal completion the list is emitted once, and an empty path list emits
                    // an empty list.
                    if (it != null) {
                        Log.i("img_upload", "uploadImageFile onCompletion")
                    } else {
                        uploadImageListResponse.emit(responseList)
                    }
                }.collect {
                    it.handleResult { res ->
                        responseList.add(res)
                        Log.i("img_upload", "uploadImageFile: collect ${res.downloadUrl}")
                    }
                }
        }
    }

    fun uploadImageFile(imgBytes: ByteArray) {
        // hideLoading runs on each result the upload flow emits; if it emits nothing, loading
        // stays shown.
        showLoading()
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/*"), imgBytes)
        // The name comes from the current time, e.g. 1700000000000 gives
        // jsy_driver_img_1700000000000.png, whatever format the bytes actually hold.
        val fileName = "jsy_driver_img_${System.currentTimeMillis()}.png"
        val body = MultipartBody.Part.createFormData("file", fileName, requestBody)
        viewModelScope.launch {
            RemoteDataSource.upload(body, true).collect {
                hideLoading()
                uploadImageResponse.emit(it)
            }
        }
    }
}
