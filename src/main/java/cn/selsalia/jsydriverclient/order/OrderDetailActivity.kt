/*
 * Shows one order's details, loaded by the id from the launching intent, and offers the next
 * driver action for the order's progress code. initView wires the three picture lists, the
 * listeners and the observers, then asks OrderViewModel for the detail. The orderInfo observer
 * stores the result in mOrderInfo and redraws every section through updateDetailView. The bottom
 * buttons act on their label text, which updateBottomView sets, and either take the order directly
 * or open rejection, pickup-verification or signing screens through two result launchers. Those
 * launchers reload the detail and raise flags that finishPage turns into RESULT_OK for the caller.
 */
package cn.selsalia.jsydriverclient.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.player.CommonVideoViewActivity
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.startDial
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsydriverclient.KEY_GOODS_SPEC
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.KEY_ORDER_INFO
import cn.selsalia.jsydriverclient.KEY_ORDER_REJECT
import cn.selsalia.jsydriverclient.databinding.ActivityOrderDetailBinding
import cn.selsalia.jsydriverclient.enums.DeliveryMethodEnum
import cn.selsalia.jsydriverclient.enums.PickMethodEnum
import cn.selsalia.jsydriverclient.enums.PictureTypeEnum
import cn.selsalia.jsydriverclient.index.ScanActivity
import cn.selsalia.jsydriverclient.index.VerifyPickupCodeActivity
import cn.selsalia.jsydriverclient.order.adapter.OrderPictureAdapter
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.Picture
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsydriverclient.order.bean.cargoPackingMap
import cn.selsalia.jsydriverclient.order.sign.NoReceiptSignActivity
import cn.selsalia.jsydriverclient.order.sign.SignActivity
import cn.selsalia.jsydriverclient.utils.OrderUtil

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import java.io.Serializable

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 订单详情
 */
class OrderDetailActivity: BaseActivity<ActivityOrderDetailBinding>(), OnItemClickListener {

    /**
     * Set only from the rejection screen's result; read by finishPage.
     */
    private var isOrderRejectSuccess = false //是否发生了拒单成功，如果是，在页面返回的时候设置resultOK
    /**
     * Set when any screen started through mLauncher returns RESULT_OK and never reset here, so
     * after that the page always returns RESULT_OK.
     */
    private var isRefreshData = false //订单状态发生了改变，需要刷新数据
    private lateinit var mViewModel: OrderViewModel
    private var mOrderId = ""
    /**
     * Stays null until the first non-null detail arrives; click handlers read it with safe calls,
     * so a tap before loading passes nulls on to the next screen.
     */
    internal var mOrderInfo: OrderInfo? = null
    /**
     * These three URL lists are cleared and rebuilt by loadPicture on every load, in the same
     * order as the adapter lists filled beside them, so that onItemClick can hand the tapped
     * position to the big-image viewer.
     */
    private val mCargoPicUrlList = arrayListOf<String>() //货物照片视频的大图url集合
    private val mPickupPicUrlList = arrayListOf<String>() //取货照片的大图url集合
    private val mLinePutPicUrlList = arrayListOf<String>() //在途中补充照片的大图的url集合

    /**
     * All three adapters report taps to this activity's single onItemClick, which tells them apart
     * by picture type, not by adapter.
     */
    private val mCargoPictureAdapter: OrderPictureAdapter by lazy { OrderPictureAdapter().apply { setOnItemClickListener(this@OrderDetailActivity) } }
    private val mPickupPictureAdapter: OrderPictureAdapter by lazy { OrderPictureAdapter().apply { setOnItemClickListener(this@OrderDetailActivity) } }
    private val mLinePictureAdapter: OrderPictureAdapter by lazy { OrderPictureAdapter().apply { setOnItemClickListener(this@OrderDetailActivity) } }

    override fun getStatusBarPlaceHolder() = binding.titleView.getPlaceHolderView()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, which is still sent to the view model.
        mOrderId = intent.getStringExtra(KEY_ORDER_ID) ?: ""
        mViewModel = getViewModel(OrderViewModel::class.java)
        initRecyclerView()
        setViewListeners()
        // Observers are attached before loadData so the detail response has a receiver.
        observeData()
        loadData()
    }

    private fun loadData() {
        mViewModel.getOrderDetail(mOrderId)
    }

    private fun takeOrder() {
        // The second argument follows the progress code: 303 sends 3, and anything else, including
        // a null order or status, sends 4.
        mViewModel.takeOrder(mOrderId, if(mOrderInfo?.status?.progress == 303) 3 else 4)
    }

    private fun observeData() {
        mViewModel.orderInfo.observe(this) {
            // Only a non-null order replaces mOrderInfo and redraws the page; a null payload
            // leaves the previous view in place.
            handleNullableResult(it) { orderInfo ->
                if(orderInfo != null) {
                    mOrderInfo = orderInfo
                    updateDetailView(orderInfo)
                }
            }
        }
        mViewModel.takeOrder.observe(this) {
            handleResult(it) {
                // A true result closes the page at once with RESULT_OK, without going through
                // finishPage or its flags.
                if(it) {
                    showShortToast("已接单")
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initRecyclerView() {
        val spacingHorizontal = calculateItemPadding()
        // One decoration instance is shared by all three lists, each laid out in three columns
        // with the gap computed below.
        val itemDecoration = GridSpacingItemDecoration(3, spacingHorizontal, false)
        binding.rvLoadPicture.adapter = mCargoPictureAdapter
        binding.rvLoadPicture.addItemDecoration(itemDecoration)
        binding.rvPickupPicture.adapter = mPickupPictureAdapter
        binding.rvPickupPicture.addItemDecoration(itemDecoration)
        binding.rvLinePutPicture.adapter = mLinePictureAdapter
        binding.rvLinePutPicture.addItemDecoration(itemDecoration)
    }

    /**
     * Splits the width left over by three 111dp cells and the side margins into two gaps between
     * the columns; e.g. an 800px screen at 2px per dp gives 800 - 40 - 18 - 666 = 76, halved to
     * 38px.
     */
    private fun calculateItemPadding(): Int {
        val paddingLeft = AutoSizeUtils.dp2px(this, 20f)
        val paddingRight = AutoSizeUtils.dp2px(this, 9f) //留一点点间隙
        val totalWidth = ScreenUtils.getScreenWidth() - paddingLeft - paddingRight - AutoSizeUtils.dp2px(this, 111f) * 3
        return totalWidth / 2
    }

    internal fun updateDetailView(orderInfo: OrderInfo) {
        with(binding) {
            tvOrderNumber.text = "订单号：${orderInfo.orderNumber}"
            tvStartCity.text = orderInfo.address?.consignorCity
            tvStartArea.text = orderInfo.address?.consignorArea
            tvEndCity.text = orderInfo.address?.consigneeCity
            tvEndArea.text = orderInfo.address?.consigneeArea
            // The contact lines are built by string templates, so a null address or field shows up
            // as the text null rather than blank; the address lines use toString with the same
            // result.
            tvSendContact.text = "${orderInfo.address?.consignorName} ${orderInfo.address?.consignorMobile}"
            tvSendAddress.text = orderInfo.address?.consignorAddress.toString()
            tvReceiveContact.text = "${orderInfo.address?.consigneeName} ${orderInfo.address?.consigneeMobile}"
            tvReceiveAddress.text = orderInfo.address?.consigneeAddress.toString()
            tvCargoName.text = orderInfo.cargo?.cargoName
            val weightText = combineString(orderInfo.cargo?.cargoWeightShowText)
            // The volume, count and packing parts are each combined with a leading separator and
            // appended after the weight into textView7.
            val volumeText = combineString(" | ", orderInfo.cargo?.cargoVolume, "方")
            val goodsNumText = combineString(" | ", orderInfo.cargo?.cargoNumber, cargoNumberTypeMap[orderInfo.cargo?.cargoNumberType])
            val packageText = combineString(" | ", getPackageStr(orderInfo.cargo?.cargoPacking))
            textView7.text = weightText + volumeText + goodsNumText + packageText
            // Visibility of the spec link changes only when the spec list is non-null; a null list
            // leaves the view as it was.
            orderInfo.cargoSpecifications?.let { setVisible(tvGoodsSpec, it.isNotEmpty()) }
            with(orderInfo.transport) {
                // With a null transport every comparison is false, so all four pickup and delivery
                // labels are hidden.
                setVisible(tvPickupGood, this?.pickingMethod == PickMethodEnum.GET_HOME.method)
                setVisible(tvSelfDelivery, this?.pickingMethod == PickMethodEnum.SEND_SELF.method)
                setVisible(tvDelivery, this?.deliveryMethod == DeliveryMethodEnum.DELIVERY_HOME.method)
                setVisible(tvSelfLift, this?.deliveryMethod == DeliveryMethodEnum.GET_SELF.method)
            }
            setVisible(tvLoadService, orderInfo.appreciationService?.loadingService ?: false)
            setVisible(tvUnloadService, orderInfo.appreciationService?.unloadingService ?: false)
            with(orderInfo) {
               // The expected pickup window is shown only for home pickup; any other or missing
               // method hides it.
               if(transport?.pickingMethod == PickMethodEnum.GET_HOME.method) {
                   setVisible(tvPickUpTime)
                   tvPickUpTime.text = OrderUtil.getExpectedPickupTime(time?.expectedStartPickupTime, time?.expectedEndPickupTime)
               } else {
                   setGone(tvPickUpTime)
               }
            }
            // A null remark leaves the view with null text, while an empty one shows the
            // placeholder 无.
            tvRemarks.text = orderInfo.consignor?.serviceRemarks?.run { if(this.isEmpty()) "无" else this }
            loadPicture(orderInfo)
            updateBottomView(orderInfo)
        }
    }

    private fun loadPicture(orderInfo: OrderInfo) {
        // The cargo adapter first receives every picture, and is replaced by the filtered cargo
        // list only when that list is non-empty.
        mCargoPictureAdapter.setList(orderInfo.picture)
        mCargoPicUrlList.clear()
        mPickupPicUrlList.clear()
        mLinePutPicUrlList.clear()
        val cargoPicList = arrayListOf<Picture>()
        val pickPicList = arrayListOf<Picture>()
        val linePicList = arrayListOf<Picture>()
        orderInfo.picture?.forEach {
            // Videos and cargo photos share one list, so the video URL also sits in
            // mCargoPicUrlList at its adapter position.
            if(it.type == PictureTypeEnum.GOOD_VIDEO.method || it.type == PictureTypeEnum.GOOD_PIC.method) {
                //货物附件照片
                mCargoPicUrlList.add(it.url)
                cargoPicList.add(it)
            } else if(it.type ==  PictureTypeEnum.GET_GOOD_PIC.method) {
                //取货照片
                mPickupPicUrlList.add(it.url)
                pickPicList.add(it)
            } else if(it.type == PictureTypeEnum.LINE_PUT_PIC.method) {
                //在途中补充照片
                mLinePutPicUrlList.add(it.url)
                linePicList.add(it)
            }
        }
        with(binding) {
            // Each group is only ever made visible here; a reload with no pictures of a type
            // leaves that group as it was.
            if(cargoPicList.isNotEmpty()) {
                setVisible(groupLoadPicture)
                mCargoPictureAdapter.setList(cargoPicList)
            }
            if(pickPicList.isNotEmpty()) {
                setVisible(groupPickupPicture)
                mPickupPictureAdapter.setList(pickPicList)
            }
            if(linePicList.isNotEmpty()) {
                setVisible(groupLinePutPicture)
                mLinePictureAdapter.setList(linePicList)
            }
        }
    }

    private fun updateBottomView(orderInfo: OrderInfo) {
        with(binding) {
            val progress = orderInfo.status?.progress
            // Only these four progress codes show the bottom bar; any other or a null progress
            // hides it.
            if(progress == 303 || progress == 304 || progress == 502 || progress == 601) {
                setVisible(llBottom)
                when(progress) {
                    304 -> {
                        setGone(btnLeft)
                        btnRight.text = "取货"
                    }
                    601 -> {
                        setGone(btnLeft)
                        btnRight.text = "客户签收"
                    }
                    else -> { //303、502
                        setVisible(btnLeft)
                        btnLeft.text = "拒绝接单"
                        btnRight.text = "确认接单"
                    }
                }
            } else {
                setGone(llBottom)
            }
        }
    }

    private fun setViewListeners() {
        with(binding) {
            titleView.setTitleBackListener {
                finishPage()
            }
            btnCopy.setOnClickListener {
                ClipboardUtils.copyText(mOrderInfo?.orderNumber)
                showShortToast("复制成功")
            }
            ivSendPhone.setOnClickListener {
                startDial(this@OrderDetailActivity, mOrderInfo?.address?.consignorMobile)
            }
            ivReceivePhone.setOnClickListener {
                startDial(this@OrderDetailActivity, mOrderInfo?.address?.consigneeMobile)
            }
            tvGoodsSpec.setOnClickListener {
                startActivity(Intent(this@OrderDetailActivity, GoodsSpecActivity::class.java).apply {
                    putExtra(KEY_GOODS_SPEC, mOrderInfo?.cargoSpecifications as? Serializable)
                })
            }
            btnLeft.setOnClickListener {
                // The button acts on its label, so these strings must match the ones
                // updateBottomView writes.
                if(btnLeft.text == "拒绝接单") {
                    mRejectLauncher.launch(Intent(this@OrderDetailActivity, OrderRejectionActivity::class.java).apply {
                        putExtra(KEY_ORDER_INFO, mOrderInfo)
                    })
                }
            }
            btnRight.setOnClickListener {
                // Each branch matches a label set by updateBottomView; any other text does
                // nothing.
                when(btnRight.text) {
                    "确认接单" -> {
                        takeOrder()
                    }
                    "取货" -> {
                        showPickupDialog()
                    }
                    "客户签收" -> {
                        //是否需要签回单
                        val hasPaperReceipt = mOrderInfo?.appreciationService?.paperReceipt ?: false
                        // The paper-receipt flag picks both the signing screen and what it
                        // receives: the order id for SignActivity, the whole order for
                        // NoReceiptSignActivity.
                        val signClass = if(hasPaperReceipt) SignActivity::class.java else NoReceiptSignActivity::class.java
                        mLauncher.launch(Intent(this@OrderDetailActivity, signClass).apply {
                            if(hasPaperReceipt) {
                                putExtra(KEY_ORDER_ID, mOrderInfo?.id)
                            } else {
                                putExtra(KEY_ORDER_INFO, mOrderInfo)
                            }
                        })
                    }
                }
            }
        }
    }

    private fun showPickupDialog() {
        // Both dialog choices go through mLauncher, so a successful code check or scan reloads the
        // detail and marks the page for RESULT_OK; neither intent carries the order id.
        PickUpDialog {
            when(it) {
                PickUpDialog.PICKUP_CODE -> {
                    //输入取货码
                    mLauncher.launch(Intent(this, VerifyPickupCodeActivity::class.java))
                }
                PickUpDialog.PICKUP_SCAN -> {
                    //扫一扫
                    mLauncher.launch(Intent(this, ScanActivity::class.java))
                }
            }
        }.show(supportFragmentManager)
    }

    /**
     * Built as a property initializer, so the launcher exists from construction, before initView
     * runs.
     */
    private val mRejectLauncher =
        registerActivityResult(this) {
            if(it.resultCode == Activity.RESULT_OK) {
                // The flag is overwritten on every OK result, so a later OK without a true extra
                // clears an earlier success; only a true value triggers a reload.
                isOrderRejectSuccess = it.data?.getBooleanExtra(KEY_ORDER_REJECT, false) ?: false
                if(isOrderRejectSuccess) {
                    loadData()
                }
            }
        }

    private val mLauncher =
        registerActivityResult(this) {
            if(it.resultCode == Activity.RESULT_OK) {
                isRefreshData = true
                loadData()
            }
        }

    /**
     * 点击查看大图
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a Picture, which holds for the three adapters set up here.
        val picture = adapter.getItem(position) as Picture
        // Tapping a video ignores the position and opens the player instead of the image list.
        if(picture.type == PictureTypeEnum.GOOD_VIDEO.method) {
            //跳转预览视频
            previewVideo()
            return
        }
        // The position is an index in the tapped adapter, which matches the URL list built in the
        // same loadPicture pass; unknown types send an empty list.
        val picList = when(picture.type) {
            PictureTypeEnum.GOOD_PIC.method -> {
                mCargoPicUrlList
            }
            PictureTypeEnum.GET_GOOD_PIC.method -> {
                mPickupPicUrlList
            }
            PictureTypeEnum.LINE_PUT_PIC.method -> {
                mLinePutPicUrlList
            }
            else -> arrayListOf()
        }
        startActivity(Intent(this, BigImageListActivity::class.java).apply {
            putStringArrayListExtra("key_image_url_list", picList)
            putExtra("key_image_url_position", position)
        })
    }

    private fun previewVideo() {
        // With several videos the last one wins; with none the player still opens with an empty
        // URL.
        var url = ""
        mOrderInfo?.picture?.forEach { photo ->
            if(photo.type == PictureTypeEnum.GOOD_VIDEO.method) {
                url = photo.url
            }
        }
        startActivity(Intent(this, CommonVideoViewActivity::class.java).apply {
            putExtra("key_video_url", url)
            putExtra("title_name", "预览")
        })
    }

    override fun onBackPressed() {
        // The system back key and the title bar's back button both end through finishPage, so both
        // report a changed order.
        finishPage()
    }

    /**
     * 拒单成功或订单状态发生改变时，返回刷新列表数据
     */
    private fun finishPage() {
        if(isOrderRejectSuccess || isRefreshData) {
            setResult(RESULT_OK)
        }
        finish()
    }

}

//获取包装类型文本
fun getPackageStr(packages: String?): String {
    // Turns a comma-separated list of packing codes into their labels, e.g. "1,3" becomes the
    // label for 1, a comma, then the label for 3; a null input returns an empty string.
    val str = StrBuilder()
    val packageList = packages?.split(",")
    packageList?.forEach {
        // Each piece must be an integer; a non-numeric one makes toInt throw
        // NumberFormatException.
        str.append(cargoPackingMap[it.toInt()])
        if(it != packageList.last()) {
            str.append(",")
        }
    }
    return str.toString()
}
