/*
 * Runs signing for an order that has no receipt: the screen is filled from the OrderInfo in the
 * intent, and a device location fix is kept up to date. On confirm, the drawn signature is turned
 * into image bytes and sent to CommonViewModel for upload. When the upload result is collected,
 * the returned URL is attached to mTransportAddress as a signature picture. orderSign then adds
 * the location and asks OrderViewModel to sign, and a successful sign sets RESULT_OK and closes
 * the screen. The exception dialog writes the abnormal flag and text onto the same
 * mTransportAddress, so they travel with the sign request.
 */
package cn.selsalia.jsydriverclient.order.sign

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.utils.ShapeUtil
import cn.selsalia.jsydriverclient.KEY_ORDER_INFO
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ActivityNoReceiptSignBinding
import cn.selsalia.jsydriverclient.enums.PictureTypeEnum
import cn.selsalia.jsydriverclient.order.ExceptionDialog
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.getPackageStr
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.Picture
import cn.selsalia.jsydriverclient.order.bean.TransportAddress
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ImageUtils
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import java.lang.ref.WeakReference

class NoReceiptSignActivity : BaseActivity<ActivityNoReceiptSignBinding>() {


    //要签收的订单信息
    private var mOrderInfo: OrderInfo? = null

    //运输地址信息
    internal val mTransportAddress = TransportAddress()

    //定位信息
    private var mMapLocation: AMapLocation? = null

    private val radius = dp2px(4f)
    private val strokeWidth = dp2px(0.5f)
    /**
     * Background for the no-exception state (grey stroke, white fill), built once with the
     * activity and reapplied by showExceptionDialog whenever the exception text is cleared.
     */
    private val mNoExceptionBg =
        ShapeUtil.createShape(
            strokeWidth,
            radius,
            -1,
            "#DCDCDC",
            "#FFFFFF"
        )
    private val mNoExceptionTextColor = getCompatColor(R.color.ui_999999)


    /**
     * Background for the exception state (red stroke, light red fill), swapped in when the dialog
     * returns non-empty text.
     */
    private val mExceptionBg =
        ShapeUtil.createShape(
            strokeWidth,
            radius,
            -1,
            "#FF5A5A",
            "#FFE7E7"
        )
    private val mExceptionTextColor = getCompatColor(R.color.ui_examine_reject)

    override fun isInitImmersionBar(): Boolean {
        return true
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.placeholderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Changes the shared AutoSizeConfig instance, so the setting is not limited to this
        // screen.
        AutoSizeConfig.getInstance().isBaseOnWidth = false
        // The safe cast leaves mOrderInfo null if the extra is missing or of another type; the
        // header block below is then skipped and orderSign sends an empty id.
        mOrderInfo = intent.getSerializableExtra(KEY_ORDER_INFO) as? OrderInfo
        // Both view models must be assigned here, before setViewListeners and observeData touch
        // them; reading a lateinit earlier would throw.
        mCommonViewModel = getViewModel(CommonViewModel::class.java)
        mViewModel = getViewModel(OrderViewModel::class.java)

        mOrderInfo?.apply {
            binding.apply {
                // 订单信息
                tvNumber.text = "订单号：$orderNumber"

                // 货物信息
                val weight = combineString(" | ", cargo?.cargoWeightShowText)
                val volume = combineString(" | ", cargo?.cargoVolume, "方")
                val number = combineString(
                    " | ",
                    cargo?.cargoNumber,
                    cargoNumberTypeMap[cargo?.cargoNumberType]
                )
                val packageStr = combineString(" | ", getPackageStr(cargo?.cargoPacking))
                // Each piece was built with its own " | " separator argument, so they are joined
                // here with no extra separator.
                tvGoodsInfo.text = "${cargo?.cargoName}$packageStr$weight$volume$number"

                // 地址信息
                tvReceiver.text = "收货人：${address?.consigneeName} ${address?.consigneeMobile}"
                tvAddress.text = carrier?.lineName
            }
        }


        setViewListeners()
        observeData()

        // Each callback replaces the stored fix; a null location still updates the label, which
        // then shows the text "null".
        LocationUtil.initLocation(this@NoReceiptSignActivity, supportFragmentManager, this@NoReceiptSignActivity, WeakReference(AMapLocationClient(this@NoReceiptSignActivity))) {
            mMapLocation = it
            binding.tvCurrentLocation.text = "当前定位：${it?.address}"
        }
        LocationUtil.startLocation()
    }


    /**
     * 设置视图监听
     */
    private fun setViewListeners() {
        binding.apply {
            //返回
            ivBack.setOnClickListener {
                finish()
            }

            //异常
            btnException.setOnClickListener {
                showExceptionDialog()
            }

            //重签
            btnResign.setOnClickListener {
                signatureBoardView.clearBoard()
                btnResign.setGone()
            }

            //确定
            btnConfirm.setOnClickListener {
                // Without location permission, confirm only restarts location and stops, so the
                // user must tap again once a fix can be obtained.
                if (!XXPermissions.isGranted(
                        this@NoReceiptSignActivity,
                        permission_locations
                    )
                ) {
                    LocationUtil.startLocation()
                    return@setOnClickListener
                }

                if (signatureBoardView.isEmpty()) {
                    showShortToast("签名内容不能为空")
                    return@setOnClickListener
                }

                // Upload starts only once the board has bottom text; otherwise the ID-number
                // dialog sets that text, and a second tap on confirm uploads.
                if (signatureBoardView.bottomText.isNotEmpty()) {
                    uploadFile()
                } else {
                    InputIdNumberDialog({
                        signatureBoardView.setBottomText(it)
                    }).show(supportFragmentManager)
                }

            }

            //笔画变化监听
            signatureBoardView.setOnDrawListener {
                // Any stroke shows the re-sign button; re-sign clears the board and hides it
                // again.
                btnResign.setVisible()
            }


        }


    }

    /**
     * 无单据签收
     */
    internal fun orderSign() {
        // With no fix yet, only a toast is shown and nothing is sent; the order id falls back to
        // an empty string when mOrderInfo is null.
        mMapLocation?.apply {
            mTransportAddress.address = address
            mTransportAddress.lat = latitude
            mTransportAddress.lon = longitude

            //签收
            mViewModel.orderSign(mOrderInfo?.id ?: "", mTransportAddress)

        } ?: showShortToast("定位信息获取失败，无法取货")
    }

    //====================================== 文件上传 ======================================

    private lateinit var mCommonViewModel: CommonViewModel

    private fun uploadFile() {
        // Renders the signature board view to a bitmap, then encodes it to bytes for the upload
        // call.
        val bitmap = ImageUtils.view2Bitmap(binding.signatureBoardView)
        mCommonViewModel.uploadImageFile(ImageUtils.bitmap2Bytes(bitmap))
    }



    //====================================== 数据监听 ======================================

    private lateinit var mViewModel: OrderViewModel
    private fun observeData() {
        fun handleUpload(result: ApiResult<UploadResponse>) {
            result.handleResult {

                // Replaces any earlier pictures with a single signature picture, so a repeated
                // upload overwrites rather than appends.
                mTransportAddress.pictures = listOf(
                    Picture(
                        type = PictureTypeEnum.SIGN_PIC.method,
                        url = it.downloadUrl
                    )
                )

                orderSign()

            }
        }

        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and starts again each
            // time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageResponse.collect {
                    // 优先处理重放缓存中的最新结果，处理后清空缓存
                    if (uploadImageResponse.replayCache.isNotEmpty()) {
                        handleUpload(uploadImageResponse.replayCache.last())
                        uploadImageResponse.resetReplayCache()
                    } else {
                        handleUpload(it)
                    }
                }
            }
        }

        // Only a true result shows the toast and finishes with RESULT_OK; false leaves the screen
        // open.
        mViewModel.orderSign.observe(this@NoReceiptSignActivity) {
            it.handleResult {
                if (it) {
                    showShortToast("签收成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    }


    private fun showExceptionDialog() {
        // The dialog opens pre-filled with the current exception text. Returning empty text clears
        // the abnormal state and restores the no-exception look, and any other text marks the
        // order abnormal.
        ExceptionDialog(mTransportAddress.abnormalContent ?: "") {
            if (it.isNotEmpty()) {
                mTransportAddress.abnormal = true
                mTransportAddress.abnormalContent = it

                binding.btnException.apply {
                    background = mExceptionBg
                    setTextColor(mExceptionTextColor)
                    text = "有异常"
                }
            } else {
                mTransportAddress.abnormal = false
                mTransportAddress.abnormalContent = null

                binding.btnException.apply {
                    background = mNoExceptionBg
                    setTextColor(mNoExceptionTextColor)
                    text = "无异常"
                }
            }
        }.show(supportFragmentManager)

    }
}
