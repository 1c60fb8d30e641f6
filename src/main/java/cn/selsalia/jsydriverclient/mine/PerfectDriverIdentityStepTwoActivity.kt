/*
 * Second step of the driver profile, covering the driving licence only. It receives the first
 * step's DriverIdentityBean through the intent, shows its licence fields and lets the driver
 * replace them. A licence photo goes from the camera tap, which records mPhotoType, through
 * CommonViewModel's upload to licence OCR. The driverCardInfo observer then copies the results
 * into mIdentityRequest and redraws the form. Every text field writes straight into the same
 * request, and submit sends the whole bean, first-step fields included, finishing with RESULT_OK
 * on success.
 */
package cn.selsalia.jsydriverclient.mine

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.KEY_DRIVER_IDENTITY_INFO
import cn.selsalia.jsydriverclient.KEY_USER_INFO
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ActivityRefectIdentity2Binding
import cn.selsalia.jsydriverclient.mine.bean.DriverIdentityBean
import cn.selsalia.jsydriverclient.mine.bean.OcrRequestBody
import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

//司机信息完善中心-第二步-驾驶证
private const val TYPE_DRIVER_LICENSE_BACK = "type_driver_license_2"
/**
 * Values of mPhotoType: which side of the driving licence the photo being uploaded shows.
 */
private const val TYPE_DRIVER_LICENSE_FRONT = "type_driver_license_1"

class PerfectDriverIdentityStepTwoActivity : BaseActivity<ActivityRefectIdentity2Binding>() {
    override val TAG: String
        get() = "dev"
    /**
     * Uploads go through CommonViewModel, while OCR and submit go through AuthenticationViewModel.
     */
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mViewModel: AuthenticationViewModel by viewModels()
    override fun isInitImmersionBar(): Boolean
        = true

    override fun getStatusBarPlaceHolder() =
        binding.titleview.findViewById<View>(R.id.placeholder_view)

    /**是否上传IdCardFront*/
    var isUploadIdCardFront = false

    /**是否上传isUploadIdCardBack*/
    var isUploadIdCardBack = false

    /**是否驾驶证过期*/
    private var isExpireDate = false

    /**请求的参数
     * */
    var mIdentityRequest: DriverIdentityBean = DriverIdentityBean()

    /**拍照的类型*/
    var mPhotoType = TYPE_DRIVER_LICENSE_FRONT

    /**拍照上传后返回的图片地址*/
    var mPhotoUrl = ""

    /**
     * Created on the first camera tap and bound to this activity. The front tap passes the front
     * frame drawable and the back tap passes the back one.
     */
    private val mPictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }

    private val mUserInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable<UserInfo>(
            KEY_USER_INFO,
            UserInfo::class.java
        )
    }

    /**
     * The extra is required: without a DriverIdentityBean under KEY_DRIVER_IDENTITY_INFO the
     * non-null cast throws. It is read before bindData so that updateView shows the passed-in
     * values.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mIdentityRequest =
            intent.getSerializableExtra(KEY_DRIVER_IDENTITY_INFO) as DriverIdentityBean
        setListeners()
        launchAndCollect()
        bindData()
    }

    private fun bindData() {
        updateView()
    }

    private fun setListeners() {
        binding.apply {
            titleview.apply {
                setTitleName("完善司机资料")
                setTitleBackListener {
                    finish()
                }
            }
            cpvIdentityFront.setClickCameraListener {
                // These two photo views hold the licence sides, with the front one's results going
                // to driverCardPhotoZ and the back one's to driverCardPhotoF. mPhotoType must
                // still name the tapped side when the OCR result arrives.
                mPhotoType = TYPE_DRIVER_LICENSE_FRONT
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.ic_identity_front_rect) {
                    uploadFile(it)
                }
            }
            cpvIdentityFront.setDeleteImageListener {
                // With the URL cleared in the request, a submit made now would send an empty front
                // photo.
                isUploadIdCardFront = false
                mPhotoUrl = ""
                mIdentityRequest.driverCardPhotoZ = ""
                setButtonEnabled()
            }
            cpvIdentityBack.setClickCameraListener {
                mPhotoType = TYPE_DRIVER_LICENSE_BACK
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.ic_identity_back_rect) {
                    uploadFile(it)
                }
            }
            cpvIdentityBack.setDeleteImageListener {
                isUploadIdCardBack = false
                mPhotoUrl = ""
                mIdentityRequest.driverCardPhotoF = ""
                setButtonEnabled()
            }
            // Each text listener copies its field into mIdentityRequest on every change, so the
            // bean holds edited values as well as OCR ones.
            itemDriverNumber.setEditAfterTextChanged {
                mIdentityRequest.driverCardNumber = it
                setButtonEnabled()
            }
            itemIdCardOffice.setEditAfterTextChanged {
                mIdentityRequest.issuingAuthority = it
                setButtonEnabled()
            }
            itemCarType.setEditAfterTextChanged {
                mIdentityRequest.carModel = it
                setButtonEnabled()
            }
            itemFirstDate.setEditAfterTextChanged {
                mIdentityRequest.apply {
                    this.firstDate = it
                }
                setButtonEnabled()
            }
            itemValidityStartDate.setEditAfterTextChanged {
                mIdentityRequest.effectiveStartTime = it
                setButtonEnabled()
            }
            itemValidityEndDate.setEditAfterTextChanged {
                mIdentityRequest.effectiveEndTime = it
                setButtonEnabled()
            }
            btnCertification.setOnClickListener {
                // The request is sent as it stands, including the name and ID fields carried over
                // from the first step.
                mViewModel.addDriverInfo(mIdentityRequest)
            }
        }
    }

    fun setButtonEnabled() {
    }

    private fun launchAndCollect() {
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handled as in the first step: the newest replayed result is used and the cache
                // cleared, so a collection restarted by repeatOnLifecycle does not rerun OCR.
                // Every successful upload here leads to licence OCR.
                uploadImageResponse.collect {
                    // 有缓存的结果时优先处理最后一条缓存，处理后清空缓存
                    if (uploadImageResponse.replayCache.isNotEmpty()) {
                        uploadImageResponse.replayCache.last().handleResult(
                            error = { message ->
                                hideLoading()
                                message.showShortToast()
                            }
                        ) { fileUploadResponse ->
                            mPhotoUrl = fileUploadResponse.downloadUrl ?: ""
                            // 上传成功后 直接执行OCr 识别
                            executeOcr()
                        }
                        uploadImageResponse.resetReplayCache()
                    } else {
                        it.handleResult(
                            error = { message ->
                                hideLoading()
                                message.showShortToast()
                            }
                        ) { fileUploadResponse ->
                            mPhotoUrl = fileUploadResponse.downloadUrl ?: ""
                            // 上传成功后 直接执行OCr 识别
                            executeOcr()
                        }
                    }
                }
            }
        }

        mViewModel.driverCardInfo.observe(this) {
            // Loading is hidden before the result is checked, so errors also clear it, but only
            // success is handled.
            hideLoading()
            it.handleResult(success = {
                if (mPhotoType == TYPE_DRIVER_LICENSE_FRONT) {
                    // A recognised front sets the front photo, number, car model, name, dates and
                    // issuing authority, after which updateView redraws every field.
                    isUploadIdCardFront = true
                    mIdentityRequest.apply {
                        driverCardPhotoZ = mPhotoUrl
                        driverCardNumber = it.number ?: ""
                        carModel = it.`class` ?: ""
                        name = it.name ?: ""
                        firstDate = it.issue_date
                        effectiveStartTime = it.valid_from
                        // A valid_to of "长期" is stored as "2999-12-31" so it renders like any
                        // other date, and a null end date becomes an empty string.
                        effectiveEndTime = if (it.valid_to == "长期") "2999-12-31" else it.valid_to ?: ""
                        firstDate = it.valid_from ?: ""
                        issuingAuthority = it.issuing_authority
                    }
                    updateView()
                } else {
                    // The back side only stores its URL and reloads the back image.
                    isUploadIdCardBack = true
                    mIdentityRequest.apply {
                        driverCardPhotoF = mPhotoUrl
                    }
                    binding.cpvIdentityBack.loadImage(mPhotoUrl, true)
                }
                setButtonEnabled()
            })
        }
        mViewModel.addIdentityInfo.observe(this) {
            it.handleResult(
                error = { message ->
                    message.showShortToast()
                }
            ) {
                // RESULT_OK tells the caller the submit succeeded.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Redraws the whole form from mIdentityRequest. Both photo flags are set true and the expired
     * flag is cleared without checking the URLs, and null text values show as empty.
     */
    fun updateView() {
        binding.apply {
            isUploadIdCardFront = true
            isUploadIdCardBack = true
            isExpireDate = false
            setButtonEnabled()
            cpvIdentityFront.loadImage(mIdentityRequest.driverCardPhotoZ ?: "", true)
            cpvIdentityBack.loadImage(mIdentityRequest.driverCardPhotoF ?: "", true)
            itemCarType.setContent(mIdentityRequest.carModel ?: "")
            itemDriverNumber.setContent(mIdentityRequest.driverCardNumber ?: "")
            itemIdCardOffice.setContent(mIdentityRequest.issuingAuthority ?: "")
            // Dates are cut to their first 10 characters, so "2020-05-01 08:00:00" shows as
            // "2020-05-01". A non-empty date must have at least 10 characters, or substring
            // throws.
            if (!mIdentityRequest.firstDate.isNullOrEmpty()) {
                itemFirstDate.setContent(
                    mIdentityRequest.firstDate?.substring(
                        0,
                        10
                    ).orEmpty()
                )
            }
            if (!mIdentityRequest.effectiveStartTime.isNullOrEmpty()) {
                itemValidityStartDate.setContent(
                    mIdentityRequest.effectiveStartTime?.substring(
                        0,
                        10
                    ).orEmpty()
                )
            }
            if (!mIdentityRequest.effectiveEndTime.isNullOrEmpty()) {
                itemValidityEndDate.setContent(
                    mIdentityRequest.effectiveEndTime?.substring(
                        0,
                        10
                    ).orEmpty()
                )
            }
        }
    }

    private fun uploadFile(fileUri: Uri) {
        // The loading shown here is hidden on an upload error, or by the driverCardInfo observer
        // after OCR.
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    /**
     * 执行OCR
     */
    fun executeOcr() {
        showLoading()
        // url is the download URL from the last upload, and side follows the same photo type
        // that decides where the result is stored.
        val requestBody = OcrRequestBody("", url = mPhotoUrl).apply {
            return_text_location = true
            return_verification = true
            side = if (mPhotoType == TYPE_DRIVER_LICENSE_FRONT) "front" else "back"
        }
        // The result arrives in the driverCardInfo observer, which also reads mPhotoType to place
        // the URL.
        mViewModel.driverIdCardOcr(requestBody)
    }

    private fun checkDate(time: String) {
        if (time.isEmpty() || time == "长期") {
            return
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val expireDate = sdf.parse(time)
        if (expireDate?.before(TimeUtils.getNowDate()) == true) {
            "证件已过期，不能添加".showShortToast()
            isExpireDate = true
        } else {
            isExpireDate = false
        }
        setButtonEnabled()
    }

}
