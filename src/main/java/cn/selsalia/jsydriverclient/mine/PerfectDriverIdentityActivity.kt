/*
 * Collects the driver's ID card and driving licence photos, name and numbers, and submits them as
 * one DriverIdentityBean. Each photo takes the same path: a camera tap records mPhotoType,
 * PictureHelper returns a file Uri, and CommonViewModel uploads it. The upload result sets
 * mPhotoUrl and starts ID card or licence OCR, and the matching OCR observer copies the URL and
 * recognised fields into mIdentityRequest and the views. On start, any stored driver info replaces
 * mIdentityRequest wholesale. A successful submit returns RESULT_OK and finishes.
 */
package cn.selsalia.jsydriverclient.mine

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.camera.PictureHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.KEY_USER_INFO
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.ActivityRefectIdentityBinding
import cn.selsalia.jsydriverclient.mine.bean.DriverIdentityBean
import cn.selsalia.jsydriverclient.mine.bean.OcrRequestBody

import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV

import java.text.ParseException
import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

/**
 * Values of mPhotoType: which card and side the photo being uploaded shows.
 */
private const val TYPE_DRIVER_CARD_BACK = "type_driver_card_back"
private const val TYPE_DRIVER_CARD_FRONT = "type_driver_card_front"
private const val TYPE_ID_CARD_BACK = "type_id_card_back"
private const val TYPE_ID_CARD_FRONT = "type_id_card_front"

class PerfectDriverIdentityActivity : BaseActivity<ActivityRefectIdentityBinding>() {

    /**
     * CommonViewModel does the image upload, while AuthenticationViewModel below loads, recognises
     * and submits the driver data.
     */
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mViewModel: AuthenticationViewModel by viewModels()
    override val TAG: String = "wxm"

    override fun isInitImmersionBar(): Boolean = true

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleview.findViewById(R.id.placeholder_view)
    }

    /**身份证或驾驶证图片是否上传*/
    var isUploadIdCardFront = false
    /**
     * Both ID flags are set only by a successful ID card OCR or by updateView, and are cleared by
     * the matching delete listener. setButtonEnabled requires both, and the licence photos have no
     * such flag.
     */
    var isUploadIdCardBack = false
    /**证件是否过期*/
    private var isExpireDate = false

    /**图片类型*/
    var mPhotoType = TYPE_ID_CARD_FRONT
    /**图片地址*/
    var mPhotoUrl = ""

    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Created on the first camera tap and bound to this activity.
     */
    private val mPictureHelper: PictureHelper by lazy {
        PictureHelper.getInstance().init(this)
    }


    /**
     * Observers are attached before loadData so that the driver-info response and later upload
     * results are handled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setListeners()
        launchAndCollect()
        loadData()
    }

    private fun loadData() {
        // The matching hideLoading is in the identityInfo observer.
        showLoading()
        mViewModel.getDriverInfo()

    }

    private val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable(KEY_USER_INFO, UserInfo::class.java)
    }

    private fun setListeners() {

        binding.run {
            titleview.setTitleName("完善司机资料")
            titleview.setTitleBackListener { finish() }
            //1. 身份证照片上传区域
            cpvIdentityFront.setClickCameraListener {
                // The type must be set before picking, because the upload and OCR observers read
                // mPhotoType when their results arrive to decide which field gets the URL. It
                // therefore has to still name this card until then.
                mPhotoType = TYPE_ID_CARD_FRONT
                // The ID card taps pass a frame drawable to getPicture, while the licence taps
                // pass -1 instead.
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.ic_identity_front_rect) { fileUri ->
                    uploadFile(fileUri)
                }
            }
            cpvIdentityFront.setDeleteImageListener {
                // Clearing the flag and the request field disables the submit button until a new
                // front photo is recognised.
                isUploadIdCardFront = false
                mPhotoUrl = ""
                mIdentityRequest.idCardPhotoZ = ""
                setButtonEnabled()
            }
            cpvIdentityBack.setClickCameraListener {
                mPhotoType = TYPE_ID_CARD_BACK
                mPictureHelper.getPicture(cn.selsalia.baselibrary.R.drawable.ic_identity_back_rect) { fileUri ->
                    uploadFile(fileUri)
                }
            }
            cpvIdentityBack.setDeleteImageListener {
                isUploadIdCardBack = false
                mPhotoUrl = ""
                mIdentityRequest.idCardPhotoF = ""
                setButtonEnabled()
            }
            //2. 姓名
            itemDriverName.setName("姓名")
            // The request keeps the typed text, but setButtonEnabled checks the field contents
            // through getContent.
            itemDriverName.setEditAfterTextChanged { editable ->
                mIdentityRequest.name = editable
                setButtonEnabled()
            }
            //身份证号码
            itemIdCardNumber.setEditAfterTextChanged { editable ->
                mIdentityRequest.idCardNumber = editable
                setButtonEnabled()
            }
            //3. 驾驶证照片上传区域
            cpvDriverFront.setClickCameraListener {
                mPhotoType = TYPE_DRIVER_CARD_FRONT
                mPictureHelper.getPicture(-1) { fileUri ->
                    uploadFile(fileUri)
                }
            }
            // Only the request field is cleared here. setButtonEnabled does not look at licence
            // fields, so the button state stays as it was.
            cpvDriverFront.setDeleteImageListener {
                mPhotoUrl = ""
                mIdentityRequest.driverCardPhotoZ = ""
                setButtonEnabled()
            }

            cpvDriverBack.setClickCameraListener {
                mPhotoType = TYPE_DRIVER_CARD_BACK
                mPictureHelper.getPicture(-1) { fileUri ->
                    uploadFile(fileUri)
                }
            }
            cpvDriverBack.setDeleteImageListener {
                mPhotoUrl = ""
                mIdentityRequest.driverCardPhotoF = ""
                setButtonEnabled()
            }
            //驾驶证号码
            itemDriverNumber.setEditAfterTextChanged { editable ->
                mIdentityRequest.driverCardNumber = editable
                setButtonEnabled()
            }

            btnCertification.setOnClickListener {
                // Only the length is checked. A 17-character or null number shows the toast and
                // nothing is sent, while any 18-character string is submitted.
                if (mIdentityRequest.idCardNumber?.length == 18){
                    mViewModel.addDriverInfo(mIdentityRequest)
                }else {
                    showShortToast("身份证号长度需为18位")
                }
            }

        }
    }

    fun setButtonEnabled() {
        binding.run {
            // For example, both ID sides recognised, no expired flag, and a non-empty name and ID
            // number give true. Licence photos and the licence number play no part.
            btnCertification.isEnabled = isUploadIdCardFront && isUploadIdCardBack && !isExpireDate
                    && itemDriverName.getContent().isNotEmpty()
                    && itemIdCardNumber.getContent().isNotEmpty()
        }
    }

    /**
     * This is the single request object. The identityInfo observer replaces it, the listeners and
     * OCR observers write single fields into whichever instance is current, and the submit button
     * sends it.
     */
    private var mIdentityRequest: DriverIdentityBean = DriverIdentityBean()

    private fun launchAndCollect() {
        // A null bean leaves the empty request and blank form as they are.
        mViewModel.identityInfo.observe(this) { apiResult ->
            hideLoading()
            apiResult.handleNullableResult { bean ->
                bean?.let {
                    mIdentityRequest = it
                    updateView(it)
                }
            }
        }
        val uploadImageResponse = mCommonViewModel.uploadImageResponse
        // repeatOnLifecycle starts a fresh collection each time the activity reaches STARTED and
        // cancels it when the activity stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadImageResponse.collect { response ->
                    if (uploadImageResponse.replayCache.isNotEmpty()) {
                        uploadImageResponse.replayCache.last().handleResult(
                            error = {
                                hideLoading()
                                showShortToast(it)
                            },
                            success = {
                                mPhotoUrl = it.downloadUrl ?: ""
                                if (mPhotoType == TYPE_ID_CARD_FRONT || mPhotoType == TYPE_ID_CARD_BACK) {
                                    // On success the loading indicator stays shown, because the
                                    // OCR call shows it again and its observer hides it, and a
                                    // null downloadUrl becomes an empty URL. ID card types go to
                                    // executeOcr, and both licence types go to executeDriverOcr.
                                    executeOcr()
                                } else {
                                    //上传后自动识别
                                    executeDriverOcr()
                                }
                            },
                        )
                        uploadImageResponse.resetReplayCache()
                    } else {
                        response.handleResult(
                            error = {
                                hideLoading()
                                showShortToast(it)
                            },
                            success = {
                                mPhotoUrl = it.downloadUrl ?: ""
                                if (mPhotoType == TYPE_ID_CARD_FRONT || mPhotoType == TYPE_ID_CARD_BACK) {
                                    executeOcr()
                                } else {
                                    //上传后自动识别
                                    executeDriverOcr()
                                }
                            },
                        )
                    }

                }
            }
        }


        // Only a success result is handled here. Any type other than TYPE_ID_CARD_FRONT is treated
        // as the back side, which holds because only the two ID types reach executeOcr.
        mViewModel.idCardInfo.observe(this) {
            hideLoading()
            it.handleResult(
                //1. 身份证上传成功后，直接ocr识别，身份证图片上传
                success = {
                    if (mPhotoType == TYPE_ID_CARD_FRONT) {
                        // The OCR name and number overwrite whatever was typed, both in the
                        // request and in the text fields. Missing values become empty strings.
                        isUploadIdCardFront = true
                        mIdentityRequest.idCardPhotoZ = mPhotoUrl
                        mIdentityRequest.idCardNumber = it.number ?: ""
                        mIdentityRequest.name = it.name ?: ""
                        binding.run {
                            cpvIdentityFront.loadImage(mPhotoUrl, true)
                            itemDriverName.setContent(it.name ?: "")
                            itemIdCardNumber.setContent(it.number ?: "")
                        }
                    } else {
                        isUploadIdCardBack = true
                        mIdentityRequest.idCardPhotoF = mPhotoUrl
                        binding.run {
                            cpvIdentityBack.loadImage(mPhotoUrl, true)
                        }
                    }
                    setButtonEnabled()
                })
        }

        //2. 驾驶证上传成功后，直接ocr识别，驾驶证图片上传
        mViewModel.driverCardInfo.observe(this){
            // The licence front stores the OCR number in both the request and the field, while the
            // back only stores and shows its URL.
            hideLoading()
            it.handleResult(
                success = {
                    if (mPhotoType == TYPE_DRIVER_CARD_FRONT){
                        mIdentityRequest.driverCardPhotoZ = mPhotoUrl
                        mIdentityRequest.driverCardNumber = it.number?:""
                        binding.run {
                            cpvDriverFront.loadImage(mIdentityRequest.driverCardPhotoZ, true)
                            itemDriverNumber.setContent(mIdentityRequest.driverCardNumber?:"")
                        }
                    }else {
                        mIdentityRequest.driverCardPhotoF = mPhotoUrl
                        binding.run {
                            cpvDriverBack.loadImage(mPhotoUrl, true)
                        }
                    }
                    setButtonEnabled()
                }
            )
        }

        //上传身份信息
        mViewModel.addIdentityInfo.observe(this){
            // RESULT_OK here is what makes CenterFragment reload the user info.
            it.handleResult(
                error = {
                    showShortToast(it)
                },
                success = {
                    setResult(RESULT_OK)
                    finish()
                }
            )
        }
    }

    /**
     * Used for stored data, so both ID flags are set true and the expired flag is cleared without
     * checking the bean's photo URLs.
     */
    fun updateView(identity: DriverIdentityBean) {
        binding.run {
            isUploadIdCardFront = true
            isUploadIdCardBack = true
            isExpireDate = false
            setButtonEnabled()

            cpvIdentityFront.loadImage(identity.idCardPhotoZ, true)
            cpvIdentityBack.loadImage(identity.idCardPhotoF, true)
            cpvDriverFront.loadImage(identity.driverCardPhotoZ, true)
            cpvDriverBack.loadImage(identity.driverCardPhotoF, true)

            itemDriverName.setContent(identity.name ?: "")
            itemIdCardNumber.setContent(identity.idCardNumber ?: "")
            itemDriverNumber.setContent(identity.driverCardNumber ?: "")
        }
    }

    private fun uploadFile(fileUri: Uri) {
        // Loading stays shown until an upload error or, after a successful upload, until the OCR
        // observer runs.
        showLoading()
        mCommonViewModel.uploadImageFile(fileUri)
    }

    fun executeOcr() {
        showLoading()
        // The OCR request asks for text locations and verification. The side follows mPhotoType,
        // so TYPE_ID_CARD_BACK sends "back".
        val req = OcrRequestBody("", url = mPhotoUrl)
        req.return_text_location = true
        req.return_verification = true
        req.side = if (mPhotoType == TYPE_ID_CARD_FRONT) "front" else "back"
        mViewModel.idCardOcr(req)
    }

    /**
     * 驾驶证ocr识别
     */
    fun executeDriverOcr() {
        // Builds the same request as executeOcr but sends it to driverIdCardOcr, whose result
        // arrives in the driverCardInfo observer. TYPE_DRIVER_CARD_FRONT sends "front" and
        // TYPE_DRIVER_CARD_BACK sends "back".
        showLoading()
        val req = OcrRequestBody("", url = mPhotoUrl)
        req.return_text_location = true
        req.return_verification = true
        req.side = if (mPhotoType == TYPE_DRIVER_CARD_FRONT) "front" else "back"
        mViewModel.driverIdCardOcr(req)
    }

    //检验是否到期
    @Throws(ParseException::class)
    private fun checkDate(time: String) {
        if (!time.isNullOrEmpty() && time != "长期") {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val expireDate = sdf.parse(time)//过期时间
            val now = TimeUtils.getNowDate()
            if (expireDate?.before(now) == true) {
                showShortToast("证件已过期，不能添加")
                isExpireDate = true
            } else {
                isExpireDate = false
            }
            setButtonEnabled()
        }
    }
}
