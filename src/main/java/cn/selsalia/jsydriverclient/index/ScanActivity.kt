/*
 * Scans QR codes, either live from a full-screen camera view or from a picture picked in the
 * gallery, and sends both kinds of result through handleScanResult. A JSON text whose code field
 * matches a fixed marker opens the pickup screen with its id. Any other plain text, including text
 * that is not JSON, goes back to the caller as the order id, and the screen closes. mResultHandled
 * is shared by the live callback, the two routing methods and the pickup launcher, so a code that
 * stays in view is not acted on again while a result is pending. Each activity lifecycle callback
 * is forwarded to the RemoteView, and the scan-line animation starts after layout and is cancelled
 * on destroy.
 */
package cn.selsalia.jsydriverclient.index

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.jsydriverclient.KEY_CF_ORDER_TYPE
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.databinding.ActivityScanBinding
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import org.json.JSONObject
import java.io.IOException

class ScanActivity : BaseActivity<ActivityScanBinding>() {
  private var remoteView: RemoteView? = null

  /**
   * Decodes the picked image in photo mode and routes it like a live scan; a failed read shows the
   * throttled toast, and a cancelled pick does nothing.
   */
  private val mLauncher = registerActivityResult {
    if (it.resultCode == Activity.RESULT_OK) {//判断结果
      try {
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it.data?.data)
        val hmsAnalyzerOptions = HmsScanAnalyzerOptions.Creator()
            .setPhotoMode(true)
            .create()
        val result = ScanUtil.decodeWithBitmap(this@ScanActivity, bitmap, hmsAnalyzerOptions)
        handleScanResult(result)
      } catch (e: IOException) {
        e.printStackTrace()
        showToast()
      }
    }
  }

  /**
   * A successful pickup passes RESULT_OK up and closes this screen; any other result clears the
   * flag so live scanning can act on a code again.
   */
  private val mPickupLauncher = registerActivityResult {
    if (it.resultCode == Activity.RESULT_OK) {//判断结果
      setResult(Activity.RESULT_OK)
      finish()
    } else {
      mResultHandled = false
    }
  }
  /**
   * 扫码类型
   * */
  private var mType = 1

  /**
   * Set just before leaving for a result, and checked by the live-scan callback.
   */
  private var mResultHandled = false

  private var mScanAnimator: ObjectAnimator? = null

  override fun isInitImmersionBar(): Boolean = true

  override fun initView(savedInstanceState: Bundle?) {
    ImmersionBar.setTitleBar(this, binding.backImg)

    mType = intent.getIntExtra(KEY_CF_ORDER_TYPE, 1)
    val dm = resources.displayMetrics
    mScreenWidth = dm.widthPixels // 屏幕宽度
    mScreenHeight = dm.heightPixels // 屏幕高度

    // The box spans the whole display in pixels, for example 0..1080 by 0..2340.
    val rect = Rect()
    // 扫描区域不设置，扫描区域为全屏。
    rect.left = 0

    rect.right = mScreenWidth

    rect.top = 0
    rect.bottom = mScreenHeight

    remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(
        HmsScan.QRCODE_SCAN_TYPE).build()

    remoteView?.setOnResultCallback {
      // The camera keeps scanning, so a code that stays in view is handled once, and again only
      // after the pickup screen comes back without a pickup.
      if (!mResultHandled) handleScanResult(it)
    }

    // Passes the saved state to the view; the later lifecycle steps are forwarded from the
    // overrides below.
    remoteView?.onCreate(savedInstanceState)

    // Add the defined RemoteView to the page layout.
    val params =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    binding.rim.addView(remoteView, params)

    // 设置返回按钮的点击监听
    setBackOperation()
    setPictureScanOperation()
    setFlashOperation()

    startScanAnim()
  }

  private fun startScanAnim() {
    // Deferred until layout, because before that the tops and heights read as 0.
    binding.ivScan.post {
      // The line travels from its own top to just above the album label; for example 1500 - 300 -
      // 100 gives 1100 px.
      val heights =
          (binding.tvAlbum.top - binding.ivScan.top - binding.tvAlbum.height).toFloat()
      val animator = ObjectAnimator.ofFloat(binding.ivScan, "translationY", heights)
      animator.duration = 3000
      animator.repeatCount = ValueAnimator.INFINITE
      // Fades from 1 to 0 over each 3 s pass, then jumps back to full when the pass repeats.
      animator.addUpdateListener {
        binding.ivScan.alpha = 1 - it.animatedFraction
      }
      animator.start()
      mScanAnimator = animator
    }
  }

  /**
   * 打开相册扫码时的监听处理
   */
  private fun setPictureScanOperation() {
    // 打开相册扫码时的监听处理
    binding.tvAlbum.setOnClickListener {
      val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
      mLauncher.launch(intent)
    }
  }

  private fun setFlashOperation() {
  }


  /**
   * 设置返回按钮的点击监听
   */
  private fun setBackOperation() {
    // 为返回按钮添加点击事件
    binding.backImg.setOnClickListener { finish() }
  }

  /**
   * all remoteView lify cycle should sync
   */
  override fun onStart() {
    super.onStart()
    remoteView?.onStart()
  }

  override fun onResume() {
    super.onResume()
    remoteView?.onResume()
  }

  override fun onPause() {
    super.onPause()
    remoteView?.onPause()
  }

  override fun onStop() {
    super.onStop()
    remoteView?.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the endlessly repeating animator before the view is torn down.
    mScanAnimator?.cancel()
    remoteView?.onDestroy()
  }

  private fun handleScanResult(result: Array<HmsScan>) {
    // Only the first result counts. A pure-text code with an empty value does nothing, with no
    // toast. Non-matching JSON such as {"code":"X","id":"7"} and plain text such as A123 are both
    // returned whole.
    val scanResult = result.getOrNull(0)
    if (scanResult != null && scanResult.scanTypeForm == HmsScan.PURE_TEXT_FORM) {
      if (!scanResult.originalValue.isNullOrEmpty()) {
        try {
          val jo = JSONObject(scanResult.originalValue)
          val code = jo.optString("code")
          if (code == "JiaShiYun2.0"){
            val orderId = jo.optString("id")
            enterOrderDetail(orderId)
          } else {
            enterCFOrderDetail(scanResult.originalValue)
          }
        } catch (e: Exception) {
          enterCFOrderDetail(scanResult.originalValue)
          e.printStackTrace()
        }
      }
    } else {
      showToast()
    }
  }

  /**
   * Toasts at least 2000 ms apart: failures at t, t+1500 and t+2500 show toasts only at t and
   * t+2500.
   */
  var mLastShowToastTime = 0L
  private fun showToast() {
    val currentTime = System.currentTimeMillis()
    if ((currentTime - mLastShowToastTime) > 2000) {
      ToastUtils.make().setMode("dark").setGravity(Gravity.CENTER, 0, 0).show("未识别出二维码信息")
      mLastShowToastTime = currentTime
    }
  }

  /**
   * Filled from the display metrics in initView and used for the bounding box.
   */
  var mScreenWidth = 0
  var mScreenHeight = 0

  private fun enterOrderDetail(orderId: String) {
    mResultHandled = true
    val intent = Intent(this, PickUpGoodsActivity::class.java)
    intent.putExtra(KEY_ORDER_ID, orderId)
    mPickupLauncher.launch(intent)
  }

  /**
   * Writes the text into this activity's own launch intent and returns it as the result data, so
   * the caller reads it under KEY_ORDER_ID.
   */
  private fun enterCFOrderDetail(orderId: String) {
    mResultHandled = true
    this.intent.putExtra(KEY_ORDER_ID, orderId)
    setResult(Activity.RESULT_OK, this.intent)
    finish()
  }

}
