/*
 * Signs a single order with receipt photos. initView reads the order id, wires the picture list
 * and buttons, starts location only if already permitted, and requests the order detail, which
 * observeData stores in mOrderInfo. Each picture from PictureHelper is uploaded through
 * CommonViewModel and the returned url is added to mPicAdapter. sign sends those pictures with the
 * last location fix and picks the request from mOrderInfo.
 */
package cn.selsalia.jsydriverclient.order.sign

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ActivitySignBinding
import cn.selsalia.jsydriverclient.enums.PictureTypeEnum
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.adapter.SignPictureAdapter
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.Picture
import cn.selsalia.jsydriverclient.order.bean.TransportAddress
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 回单签收: the order KEY_ORDER_ID is signed with photos of its paper receipt. An order of a
 * cooperation customer (it carries a customer order number) signs by that number; any other by
 * its id. Ends with RESULT_OK.
 */
class SignActivity : BaseActivity<ActivitySignBinding>() {

    private lateinit var mViewModel: OrderViewModel
    private lateinit var mCommonViewModel: CommonViewModel
    /**
     * Left empty when the extra is missing; the detail and sign requests still use it.
     */
    private var mOrderId = ""
    /**
     * Null until the detail arrives; a sign before that goes by id even for a cooperation order.
     */
    private var mOrderInfo: OrderInfo? = null
    private val mPicAdapter by lazy { SignPictureAdapter() }
    private val mPictureHelper: PictureHelper by lazy { PictureHelper.getInstance().init(this) }
    private val mLocationClient by lazy { AMapLocationClient(this) }
    private var mMapLocation: AMapLocation? = null

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        mOrderId = intent.getStringExtra(KEY_ORDER_ID) ?: ""
        mViewModel = getViewModel(OrderViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        binding.rvPicture.adapter = mPicAdapter
        // Removal edits the adapter's data directly, which is what sign sends.
        mPicAdapter.setOnItemChildClickListener { _, _, position -> mPicAdapter.removeAt(position) }
        binding.btnPhoto.setOnClickListener {
            mPictureHelper.getPicture(-1) {
                // The loading shown here is hidden in handleUpload, whatever the upload's outcome.
                showLoading()
                mCommonViewModel.uploadImageFile(it)
            }
        }
        binding.btnConfirm.setOnClickListener { sign() }
        observeData()

        // The location goes with the signature when it is allowed; signing does not wait for it.
        if (XXPermissions.isGranted(this, permission_locations)) {
            LocationUtil.initLocation(this, supportFragmentManager, this, WeakReference(mLocationClient)) {
                mMapLocation = it
            }
            LocationUtil.startLocation()
        }
        mViewModel.getOrderDetail(mOrderId)
    }

    private fun sign() {
        // A copy, so later changes to the adapter cannot alter the request.
        val pictures = mPicAdapter.data.toList()
        if (pictures.isEmpty()) {
            showShortToast("请上传回单照片")
            return
        }
        val transportAddress = TransportAddress(
            address = mMapLocation?.address,
            lat = mMapLocation?.latitude,
            lon = mMapLocation?.longitude,
            ordersId = mOrderId,
            pictures = pictures
        )
        showLoading()
        val customerOrderNumber = mOrderInfo?.customInfo?.customOrderNumber
        // Both null and an empty string choose the id request.
        if (customerOrderNumber.isNullOrEmpty()) {
            mViewModel.orderSign(mOrderId, transportAddress)
        } else {
            // The body still carries ordersId; cfOrderSign gets no separate id argument.
            transportAddress.customerOrderNumber = customerOrderNumber
            mViewModel.cfOrderSign(transportAddress)
        }
    }

    private fun observeData() {
        mViewModel.orderInfo.observe(this) {
            it.handleResult { info -> mOrderInfo = info }
        }
        mViewModel.orderSign.observe(this) {
            // Only true closes the screen; false leaves it open.
            it.handleResult { ok ->
                if (ok) {
                    showShortToast("签收成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        // Every upload result hides the loading indicator; only a success adds a picture.
        fun handleUpload(result: ApiResult<UploadResponse>) {
            hideLoading()
            result.handleResult {
                mPicAdapter.addData(Picture(type = PictureTypeEnum.SIGN_PIC.method, url = it.downloadUrl))
            }
        }
        lifecycleScope.launch {
            // Collection is cancelled on each stop and restarted on each start, and a new
            // collector first receives what the replay cache holds.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A result left in the replay cache is handled once and then dropped.
                uploadImageResponse.collect {
                    if (uploadImageResponse.replayCache.isNotEmpty()) {
                        handleUpload(uploadImageResponse.replayCache.last())
                        // With the cache cleared, the next restart replays nothing, so one upload
                        // is not added twice.
                        uploadImageResponse.resetReplayCache()
                    } else {
                        handleUpload(it)
                    }
                }
            }
        }
    }
}
