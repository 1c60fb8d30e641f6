/*
 * Drives batch signing: initView asks OrderViewModel for the picked orders, and the result fills
 * mOrderAdapter with mCurOrderPos reset to 0. mCurOrderPos is the shared cursor: row clicks, 上一单
 * and 下一单 move it, updateOrderList clamps it and points both adapters at that order, and
 * receiptImage reads that order's picture list. Photos come from CameraX into the cache dir or
 * from the gallery and are uploaded through CommonViewModel; the orderSign result goes through
 * handleResult to ObserveDataResultHandler. batchSign sends one TransportAddress per order,
 * children included, with the last location fix.
 */
package cn.selsalia.jsydriverclient.order.sign

import android.content.Intent
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.IntentDataHelper
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsydriverclient.KEY_ORDER_LIST
import cn.selsalia.jsydriverclient.KEY_SIGN_ORDER_GROUP_LIST
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ActivityBatchSignBinding
import cn.selsalia.jsydriverclient.databinding.LayoutEmptyReceiptBinding
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.adapter.BatchSignOrderAdapter
import cn.selsalia.jsydriverclient.order.adapter.SignPictureAdapter
import cn.selsalia.jsydriverclient.order.bean.BatchOrdersBody
import cn.selsalia.jsydriverclient.order.bean.Picture
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo
import cn.selsalia.jsydriverclient.order.bean.TransportAddress
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

/**
 * 批量签收: the orders picked in the delivery list (KEY_ORDER_LIST), grouped by the server. Each
 * order (or merged group) gets receipt photos from the camera or the gallery; 下一单 goes to the
 * next order still missing one, 提交 signs all of them at once.
 */
class BatchSignActivity : BaseActivity<ActivityBatchSignBinding>() {

    private lateinit var mViewModel: OrderViewModel
    private lateinit var mCommonViewModel: CommonViewModel

    internal val mOrderAdapter by lazy { BatchSignOrderAdapter() }
    internal val mPicAdapter by lazy { SignPictureAdapter() }

    //当前上传回单的订单
    var mCurOrderPos = 0

    //当前订单的回单图片
    val receiptImage: MutableList<Picture>
        get() = mOrderAdapter.data.getOrNull(mCurOrderPos)?.receiptPicList ?: mutableListOf()

    private val mPictureHelper: PictureHelper by lazy { PictureHelper.getInstance().init(this) }

    private val mLocationClient by lazy { AMapLocationClient(this) }
    /**
     * Null until the first fix; a batch sign sent before then carries null address, lat and lon.
     */
    private var mMapLocation: AMapLocation? = null
    /**
     * Set only after the camera is bound; while null, the photo button asks for the camera
     * permission instead.
     */
    private var mImageCapture: ImageCapture? = null

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(OrderViewModel::class.java)
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        binding.rvOrder.adapter = mOrderAdapter
        binding.rvPicture.adapter = mPicAdapter
        mPicAdapter.setEmptyView(LayoutEmptyReceiptBinding.inflate(layoutInflater).root)
        setViewListeners()
        observeData()

        XXPermissions.with(this).permission(listOf(Permission.CAMERA)).request(CheckPermissionsCallback())
        LocationUtil.initLocation(this, supportFragmentManager, this, WeakReference(mLocationClient)) {
            mMapLocation = it
        }
        LocationUtil.startLocation()

        // A missing or non-list KEY_ORDER_LIST sends an empty id list; the cast does not check the
        // element type.
        @Suppress("UNCHECKED_CAST")
        val orderIds = IntentDataHelper.getData(KEY_ORDER_LIST) as? List<String> ?: emptyList()
        mViewModel.batchSignOrders(BatchOrdersBody(orderIds))
    }

    override fun onResume() {
        super.onResume()
        // The camera permission may have been granted while the screen was paused.
        if (mImageCapture == null && XXPermissions.isGranted(this, listOf(Permission.CAMERA))) {
            // onResume also follows initView on first start, so a permission already held starts
            // the camera here; a second resume before binding completes calls this again, and
            // unbindAll drops the first binding.
            startCamera()
        }
    }

    private fun setViewListeners() {
        // A row click makes that order current and reloads its pictures.
        mOrderAdapter.setOnItemClickListener { _, _, position ->
            mCurOrderPos = position
            updateOrderList()
        }
        mOrderAdapter.setOnItemChildClickListener { _, view, position ->
            val order = mOrderAdapter.data[position]
            when (view.id) {
                cn.selsalia.jsydriverclient.R.id.tv_expand -> {
                    // An order with children is already merged, so the control expands it;
                    // otherwise it merges the group, which the adapter offers only for a leader
                    // with other rows.
                    if (order.children.isNotEmpty()) {
                        ExpandGroupOrderAction(order, this, position).invoke()
                    } else {
                        MergeGroupOrderAction(order, this, position).invoke()
                    }
                }
                cn.selsalia.jsydriverclient.R.id.tv_order_list -> {
                    // The list passed on is the leader followed by its merged children.
                    IntentDataHelper.putData(KEY_SIGN_ORDER_GROUP_LIST, (listOf(order) + order.children).toMutableList())
                    startActivity(Intent(this, SignOrderListByGroupActivity::class.java))
                }
            }
        }
        // setNewInstance gave mPicAdapter the current order's own receiptPicList, so removeAt also
        // takes the picture off that order.
        mPicAdapter.setOnItemChildClickListener { _, _, position ->
            mPicAdapter.removeAt(position)
            updateReceiptImage()
        }
        binding.btnGallery.setOnClickListener {
            // Up to 9 pictures; their real paths are uploaded together in one call.
            mPictureHelper.getPicture2(9) { list ->
                showLoading()
                mCommonViewModel.uploadImageFile(list.map { it.realPath })
            }
        }
        binding.btnPhoto.setOnClickListener {
            // Without a bound camera the click asks for the permission again instead of taking a
            // photo.
            mImageCapture?.let { takePhoto(it) }
                ?: XXPermissions.with(this).permission(listOf(Permission.CAMERA)).request(CheckPermissionsCallback())
        }
        binding.btnPrevious.setOnClickListener {
            if (mCurOrderPos > 0) {
                mCurOrderPos -= 1
                updateOrderList()
                binding.rvOrder.scrollToPosition(mCurOrderPos)
            }
        }
        binding.btnNext.setOnClickListener {
            // The label set by updateNextButton decides the action, so the two strings must stay
            // in step.
            if (binding.btnNext.text == "提交") {
                batchSign()
                return@setOnClickListener
            }
            // Example: four orders, current 2, only order 0 needing a receipt: candidates run 3,
            // 0, 1, 2 and 0 is chosen; the current order is tried last. With no orders 1..0 is
            // empty, the modulo never runs and the click does nothing.
            val data = mOrderAdapter.data
            // The next order after the current one (wrapping round) that still needs a receipt
            val next = (1..data.size).map { (mCurOrderPos + it) % data.size }
                .firstOrNull { needsReceipt(data[it]) } ?: return@setOnClickListener
            mCurOrderPos = next
            updateOrderList()
            binding.rvOrder.scrollToPosition(next)
        }
    }

    private fun observeData() {
        mViewModel.batchSignOrdersResult.observe(this) {
            it.handleResult { list ->
                mCurOrderPos = 0
                // A fresh list restarts at the first order before rows and pictures are shown.
                mOrderAdapter.setList(list)
                updateOrderList()
                updateNextButton()
            }
        }
        mViewModel.orderSign.observe(this) {
            it.handleResult { ok -> ObserveDataResultHandler(this).invoke(ok) }
        }
        // Each stream is collected in its own coroutine of lifecycleScope, which ends when the
        // activity is destroyed.
        lifecycleScope.launch {
            collectReceiptUploads(Lifecycle.State.STARTED, mCommonViewModel.uploadImageListResponse, this@BatchSignActivity)
        }
        lifecycleScope.launch {
            collectApiResults(Lifecycle.State.STARTED, mCommonViewModel.uploadImageResponse, this@BatchSignActivity)
        }
    }

    /**
     * Shows the order list again after it or the current order changed, with the current order's
     * pictures.
     */
    fun updateOrderList() {
        // Clamps into the list: with 3 orders a position of 5 becomes 2. With none the upper bound
        // is raised to 0, since coerceIn throws when the maximum is below the minimum.
        mCurOrderPos = mCurOrderPos.coerceIn(0, (mOrderAdapter.data.size - 1).coerceAtLeast(0))
        mOrderAdapter.currentPosition = mCurOrderPos
        // Whole-list refresh because both the old and the new current rows change their select
        // icon.
        mOrderAdapter.notifyDataSetChanged()
        // The order's own list is handed over, so later edits through the adapter or receiptImage
        // stay in the order.
        mPicAdapter.setNewInstance(receiptImage)
    }

    /**
     * Shows the current order's pictures after receiptImage changed.
     */
    fun updateReceiptImage() {
        mPicAdapter.setNewInstance(receiptImage)
        mOrderAdapter.notifyItemChanged(mCurOrderPos)
        updateNextButton()
    }

    /**
     * An order needs pictures when exFlag is exactly false or a paper receipt is wanted, and it
     * has none yet; exFlag null with paperReceipt false never needs one.
     */
    private fun needsReceipt(order: SignOrderInfo) =
        (order.exFlag == false || order.paperReceipt) && order.receiptPicList.isEmpty()

    private fun updateNextButton() {
        binding.btnNext.text = if (mOrderAdapter.data.any { needsReceipt(it) }) "下一单" else "提交"
    }

    /**
     * One entry per order; the members of a merged group carry their leader's pictures.
     */
    private fun batchSign() {
        // Read once so every entry carries the same fix, or null fields when none arrived.
        val location = mMapLocation
        val list = mutableListOf<TransportAddress>()
        // Example: a leader with two children plus one single order gives four entries, the three
        // group entries sharing the leader's list.
        mOrderAdapter.data.forEach { order ->
            (listOf(order) + order.children).forEach {
                list.add(
                    TransportAddress(
                        address = location?.address,
                        lat = location?.latitude,
                        lon = location?.longitude,
                        ordersId = it.id,
                        pictures = order.receiptPicList
                    )
                )
            }
        }
        mViewModel.batchSign(list)
    }

    //====================================== 相机 ======================================

    /**
     * No camera (or none usable) leaves the preview empty; the gallery still works.
     */
    private fun startCamera() = runCatching {
        // Failures from the provider lookup or the binding are swallowed; mImageCapture then stays
        // null.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            runCatching {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewCamera.surfaceProvider)
                val imageCapture = ImageCapture.Builder().build()
                future.get().apply {
                    // unbindAll first, so a repeated startCamera does not fail on use cases
                    // already bound.
                    unbindAll()
                    // Bound to this activity's lifecycle, so CameraX stops the camera when the
                    // activity stops and resumes it on start.
                    bindToLifecycle(this@BatchSignActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                }
                mImageCapture = imageCapture
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto(imageCapture: ImageCapture) {
        val file = File(cacheDir, "receipt_${System.currentTimeMillis()}.jpg")
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    showLoading()
                    mCommonViewModel.uploadImageFile(file.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    showShortToast(exception.message)
                }
            })
    }
}
