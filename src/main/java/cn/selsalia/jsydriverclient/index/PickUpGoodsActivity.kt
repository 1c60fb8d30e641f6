/*
 * Screen where a driver confirms pickup of one order, attaching photos and the current location,
 * and can also submit related orders with it. initView wires the two lists and the listeners,
 * subscribes to the view models, requests the order detail and may start locating. When the detail
 * arrives, the related orders are requested. Photos are uploaded through CommonViewModel, and the
 * returned URLs rebuild mPictureList. On confirm, the permission, remarks and first photo are
 * checked, then takeCargo sends one TransportAddress for this order plus one for each id in
 * mSelectIdList.
 */
package cn.selsalia.jsydriverclient.index

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.avoidFlashing
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsydriverclient.KEY_IS_REJECT_OPEN_LOCATION
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.KEY_USER_INFO
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ActivityPickUpGoodsBinding
import cn.selsalia.jsydriverclient.enums.PictureTypeEnum
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.adapter.OrderPictureAdapter
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.Picture
import cn.selsalia.jsydriverclient.order.bean.TransportAddress
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 提货页面
 */
class PickUpGoodsActivity: BaseActivity<ActivityPickUpGoodsBinding>(),OnItemClickListener, OnItemChildClickListener {

    /**
     * Assigned in initView before any other method reads it; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var mViewModel: OrderViewModel
    private val mCommonViewModel: CommonViewModel by viewModels()

    private var mOrderId = ""
    private var mOrderInfo: OrderInfo? = null

    /**
     * URLs of photos already uploaded. Its size drives the "n/6" counter and how many more
     * pictures the picker may return.
     */
    private var mPictureUrlList: List<String> = mutableListOf()
    /**
     * Starts with one photo slot without a URL, which the adapter shows as the upload cell.
     * Uploaded photos are kept before this trailing empty slot, and takeCargo drops the slot
     * before submitting.
     */
    private var mPictureList = mutableListOf(Picture(type = PictureTypeEnum.GET_GOOD_PIC.method))

    private val mPictureHelper: PictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    /**
     * Last position delivered by the LocationUtil callback. While it is null, takeCargo refuses to
     * submit.
     */
    var mMapLocation: AMapLocation? = null

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    //是否有异常
    private var mHasException = false

    //异常备注
    private var mExceptionRemarks = ""

    //登陆用户信息
    private val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable(KEY_USER_INFO, UserInfo::class.java)
    }

    /**
     * Starts true, so every related order is checked and its id collected when the list first
     * arrives.
     */
    private var isSelectAll = true

    /**
     * Ids of related orders sent together with this order. It is changed by onItemClick, the
     * select-all toggle and updateCorrelationOrder.
     */
    private var mSelectIdList = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        mOrderId = intent.getStringExtra(KEY_ORDER_ID) ?: ""
        mViewModel = getViewModel(OrderViewModel::class.java)

        // Three picture columns, with the gap between them taken from calculateItemPadding.
        val itemDecoration = GridSpacingItemDecoration(3,calculateItemPadding(),false)
        binding.rvPicture.adapter = mAdapter
        binding.rvPicture.addItemDecoration(itemDecoration)
        mAdapter.setList(mPictureList)
        binding.rvList.adapter = mCorrelationOrderAdapter
        binding.rvList.avoidFlashing()
        setViewListeners()

        observeData()
        loadData()
        // Locating starts on its own only if the stored flag says the user has not refused
        // location. Otherwise it starts from the confirm button.
        if (!MMKV.defaultMMKV().decodeBool(KEY_IS_REJECT_OPEN_LOCATION, false)) {
            startLocation()
        }
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener { finish() }
        binding.btnConfirm.setOnClickListener {
            // Without location permission, the tap only calls LocationUtil.startLocation and
            // returns without submitting.
            if (!XXPermissions.isGranted(this, permission_locations)) {
                LocationUtil.startLocation()
                return@setOnClickListener
            }
            // The location arrives later through a callback, so this tap can still reach takeCargo
            // with a null location. takeCargo then shows the failure toast.
            if (mMapLocation == null) {
                startLocation()
            }
            if (mHasException && mExceptionRemarks.isEmpty()) {
                showShortToast("请输入异常备注")
                return@setOnClickListener
            }
            // Uploaded photos come before the empty slot, so an empty first slot means no photo
            // has been uploaded yet.
            if (mPictureList.first().url.isNullOrEmpty()) {
                showShortToast("请上传提货图片")
                return@setOnClickListener
            }
            takeCargo()
        }
        binding.switchException.setOnCheckedChangeListener { _, isChecked ->
            mHasException = isChecked
            binding.groupRemarks.setVisible(mHasException)
        }
        binding.etRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mExceptionRemarks = s.toString()
                // Shows the current length against 150, for example "12/150".
                binding.tvInputNum.text = "${s.toString().length}/150"
            }

        })
        binding.ivSelect.setOnClickListener {
            // Turning select-all on clears the ids first, so updateCorrelationOrder adds each id
            // back once. Turning it off removes every id.
            isSelectAll = !isSelectAll
            if (isSelectAll) {
                mSelectIdList.clear()
            }
            updateSelectAllImage()
            updateCorrelationOrder(mCorrelationOrderAdapter.data)
        }
    }

    private fun loadData() {
        mViewModel.getOrderDetail(mOrderId)
    }

    private fun startLocation() {
        LocationUtil.initLocation(this,supportFragmentManager,this, WeakReference(AMapLocationClient(this))) {
            location -> mMapLocation = location
        }
        LocationUtil.startLocation()
    }

    /**
     * 确认取货操作
     */
    private fun takeCargo() {
        // Drops the trailing empty upload slot. With six photos there is no empty slot, so the
        // whole list is sent.
        val uploadImageList = if (mPictureList.last().url.isNullOrEmpty()) {
            mPictureList.take(mPictureList.size - 1)
        } else {
            mPictureList
        }
        mMapLocation?.let {
            // The first entry carries the exception flag, the remarks and the photos for this
            // order. Each selected related order gets the same address and coordinates, with null
            // exception fields and no picture list passed.
            val addressList = mutableListOf(TransportAddress(mHasException,mExceptionRemarks,it.address,it.latitude,it.longitude,mOrderId,uploadImageList))
            for (id in mSelectIdList) {
                addressList.add(TransportAddress(null,null,it.address,it.latitude,it.longitude,id))
            }
            mViewModel.takeCargo(addressList)
        }?: run {
            showShortToast("定位信息获取失败，无法取货")
            LocationUtil.startLocation()
        }
    }


    private fun observeData() {
        val uploadImageListResponse = mCommonViewModel.uploadImageListResponse
        // Builds the new URL list: URLs already in the adapter come first, then each downloadUrl
        // in upload order. For example, 2 existing plus 3 new gives 5 URLs, so
        // notifyPictureDataChanged adds an empty slot and shows "5/6".
        val onImagesUploaded: (List<UploadResponse>) -> Unit = { list ->
            hideLoading()

            val urlList = mutableListOf<String>()
            mAdapter.data.forEach {
                if (!it.url.isNullOrEmpty()) {
                    urlList.add(it.url)
                }
            }
            list.forEach { item ->
                urlList.add(item.downloadUrl)
            }
            mPictureUrlList = urlList
            notifyPictureDataChanged()
        }
        // repeatOnLifecycle cancels collection when the screen goes below STARTED and collects
        // again when it returns to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageListResponse.collect { list ->
                    // a cached result is handled first and then dropped from the cache
                    if (uploadImageListResponse.replayCache.isNotEmpty()) {
                        onImagesUploaded(uploadImageListResponse.replayCache.last())
                        uploadImageListResponse.resetReplayCache()
                    } else {
                        onImagesUploaded(list)
                    }
                }
            }
        }

        // The related orders are requested only after a non-null detail arrives, so they always
        // load after the order itself.
        mViewModel.orderInfo.observe(this) {
            it.handleNullableResult { info ->
                info?.let {
                    mOrderInfo = it
                    updateView(it)
                    mViewModel.getCorrelationOrders(mOrderId)
                }
            }
        }
        mViewModel.correlationOrder.observe(this) {
            it.handleNullableResult {
                // A null result hides the whole related-orders group. A non-null result shows the
                // counts and marks the orders using the current isSelectAll.
                order -> if (order != null) {
                    binding.groupCorrelationOrder.setVisible()
                    binding.tvOrderNum.text = "${order.orderNumber}个订单，${order.truckLoadingNumber}个需要装车"
                    updateSelectAllImage()
                    order.orderList?.let { list -> updateCorrelationOrder(list.toMutableList()) }
                } else {
                    binding.groupCorrelationOrder.setGone()
                }
            }
        }
        mViewModel.takeCargoResult.observe(this) {
            it.handleResult { success ->
                if (success) {
                    showShortToast("取货成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Splits the horizontal space left after three pictures, the parent padding and the delete
     * icon into two gaps. For example, at density 2.75 on a 1080 px wide screen: 1080 − 55 − 25 −
     * 3 × 305 = 85, and integer division by 2 gives 42.
     */
    private fun calculateItemPadding(): Int {
        val parentPadding = AutoSizeUtils.dp2px(this,20f)
        val deleteIconWidth = AutoSizeUtils.dp2px(this,9f)
        val pictureWidth = AutoSizeUtils.dp2px(this,111f)
        val emptySpace = ScreenUtils.getScreenWidth() - parentPadding - deleteIconWidth - pictureWidth * 3
        return emptySpace / 2
    }

    private fun updateView(orderInfo: OrderInfo) {
        binding.tvSendAddress.text = "${orderInfo.address?.consignorProvince}${orderInfo.address?.consignorCity}${orderInfo.address?.consignorArea}"
        binding.tvReceiveAddress.text = "${orderInfo.address?.consigneeProvince}${orderInfo.address?.consigneeCity}${orderInfo.address?.consigneeArea}"
        binding.tvCargoName.text = orderInfo.consignor?.creatorName
        binding.tvCarrierName.text = orderInfo.carrier?.carrierName
        binding.tvGoodsName.text = orderInfo.cargo?.cargoName
        val cargoWeight = combineString(orderInfo.cargo?.cargoWeightShowText)
        val cargoVolume = combineString(" | ",orderInfo.cargo?.cargoVolume,"方")
        val cargoUnit = combineString(" | ",orderInfo.cargo?.cargoNumber,orderInfo.cargo?.cargoNumberType?.let { cargoNumberTypeMap[it] })
        binding.tvGoodsInfo.text = cargoWeight + cargoVolume + cargoUnit
        binding.tvSendName.text = orderInfo.address?.consignorName
        binding.tvSendMobile.text = orderInfo.address?.consignorMobile
        binding.tvPickupContact.text = "取货人：${mUserInfo?.name ?: ""} ${mUserInfo?.mobile ?: ""}"
    }

    /**
     * Called when a view created by this adapter has been clicked.
     *
     * @param view     The view that was clicked.
     * @param position The position of the view clicked.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only related-order items (OrderInfo) react here; clicks on photo items fall through
        // without effect.
        val order = adapter.getItem(position)
        if (order is OrderInfo) {
            order.isChecked = !order.isChecked
            if (order.isChecked) {
                // Throws if the checked order has a null id.
                mSelectIdList.add(order.id!!)
            } else {
                mSelectIdList.remove(order.id)
            }
            adapter.notifyItemChanged(position)
            // The select-all icon is on only when the selected count equals the number of related
            // orders.
            isSelectAll = mSelectIdList.size == adapter.data.size
            updateSelectAllImage()
        }
    }

    /**
     * Called when a view created by this adapter has been clicked.
     *
     * @param view     The view that was clicked.
     * @param position The position of the view clicked.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.iv_waybill_detail_camera,R.id.tv_waybill_detail_upload -> {
                // Lets the picker return only as many images as are still allowed. For example,
                // with 4 uploaded, at most 2 more.
                mPictureHelper.getPicture2(6 - mPictureUrlList.size) { uploadImageFile(it) }
            }
            R.id.iv_waybill_detail_picture_close -> {
                // After removing the tapped slot, the URL list is rebuilt from the slots that
                // remain.
                mPictureList.removeAt(position)
                val urlList = mutableListOf<String>()
                mPictureList.forEach { if (it.url.isNotEmpty()) urlList.add(it.url) }
                mPictureUrlList = urlList
                binding.tvPictureNum.text = "提货图片（${mPictureUrlList.size}/6）"
                // An empty upload slot is added back if none is left, either because the list is
                // now empty or because the list was full (6 photos, no empty slot). Removing one
                // of six leaves five plus an empty slot.
                if (mPictureList.isEmpty() || !mPictureList.last().url.isNullOrEmpty()) {
                    mPictureList.add(Picture(type = PictureTypeEnum.GET_GOOD_PIC.method))
                }
                mAdapter.setList(mPictureList)
            }
        }
    }

    private fun updateSelectAllImage()  {
        binding.ivSelect.setImageResource(if (isSelectAll) R.drawable.ic_selected else R.drawable.ic_select_normal)
    }

    /**
     * Sets every order's check to isSelectAll and keeps mSelectIdList in step. Adding throws if a
     * checked order has a null id.
     */
    private fun updateCorrelationOrder(correlationOrder: MutableList<OrderInfo>) {
        correlationOrder.forEach {
            it.isChecked = isSelectAll
            if (it.isChecked) {
                mSelectIdList.add(it.id!!)
            } else {
                mSelectIdList.remove(it.id)
            }
        }
        mCorrelationOrderAdapter.setList(correlationOrder)
    }

    /**
     * Sends the local path of each chosen picture. The uploaded URLs come back through
     * uploadImageListResponse, which observeData collects.
     */
    private fun uploadImageFile(mediaList: List<LocalMedia>) {
        showLoading()
        val pictureList = mutableListOf<String>()
        mediaList.forEach { pictureList.add(it.realPath) }
        mCommonViewModel.uploadImageFile(pictureList,true)
    }

    /**
     * Rebuilds the slots from mPictureUrlList. An empty upload slot is added only while fewer than
     * six photos exist, so a full set shows no upload cell.
     */
    private fun notifyPictureDataChanged() {
        binding.tvPictureNum.text = "提货图片（${mPictureUrlList.size}/6）"
        mPictureList.clear()
        mPictureUrlList.forEach { mPictureList.add(Picture(type = PictureTypeEnum.GET_GOOD_PIC.method, url = it)) }
        if (mPictureList.size < 6) mPictureList.add(Picture(type = PictureTypeEnum.GET_GOOD_PIC.method))
        mAdapter.setList(mPictureList)
    }

    /**************************关联订单**********************************/
    private val mCorrelationOrderAdapter = CorrelationOrderAdapter().apply {
        setOnItemClickListener(this@PickUpGoodsActivity)
    }


    /*****************提货图片****************************************/
    private val mAdapter: OrderPictureAdapter by lazy {
        OrderPictureAdapter().apply {
            setOnItemClickListener(this@PickUpGoodsActivity)
            setOnItemChildClickListener(this@PickUpGoodsActivity)
        }
    }

}
