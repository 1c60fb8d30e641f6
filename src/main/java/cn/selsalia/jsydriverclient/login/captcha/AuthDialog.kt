/*
 * Shows a block-puzzle slider captcha in a dialog and reports the verified result to a
 * caller-supplied listener. loadCaptcha asks the view model for a captcha, and the get-flow
 * collector draws the returned images in the drag view. It also stores the token in MMKV, keeps
 * the secret key and registers the drag listener. Each reported drag position is AES-encrypted
 * with that key and sent for checking; the check-flow collector then either passes the encrypted
 * token and point to the listener and closes after two seconds, or marks a failure and loads a new
 * captcha. setContext must be called before show(), or show() does nothing.
 */
package cn.selsalia.jsydriverclient.login.captcha

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.common.captcha.DragImageView
import cn.selsalia.baselibrary.common.captcha.Point
import cn.selsalia.baselibrary.databinding.DialogBlockPuzzleBinding
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AESUtil
import cn.selsalia.cargoownerclient.utils.ImageUtil
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.login.VerificationCodeViewModel
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class AuthDialog: BaseDialog<DialogBlockPuzzleBinding>() {

    private val mViewModel: VerificationCodeViewModel by viewModels()
    /**
     * Created lazily by runUIDelayed; its pending callbacks are removed in onDismiss.
     */
    var handler: Handler? = null
    /**
     * Must be set before a check succeeds, because the success path invokes it with a non-null
     * assertion.
     */
    var mOnResultsListener: ((String) -> Unit)? = null
    var baseImageBase64 = ""
    var slideImageBase64 = ""
    /**
     * Secret key from the latest captcha, used to encrypt both the check request and the
     * listener's value; empty until the first captcha arrives.
     */
    var key=""
    /**
     * JSON of the last reported drag point, reused in the value passed to the result listener.
     */
    private var pointStr=""


    override fun initView(rootView: View) {
        binding.tvDelete.setOnClickListener {
            dismiss()
        }
        binding.tvRefresh.setOnClickListener {
            loadCaptcha()
        }
        // The placeholder drawable fills both image slots until the real captcha images arrive.
        val bitmap = ImageUtil.getBitmap(requireContext(),R.drawable.bg_default)
        binding.dragView.setUp(bitmap!!, bitmap)
        binding.dragView.setSBUnMove(false)
        // The request is sent before the collectors start; a result emitted in between can still
        // reach them through the flow's replay cache.
        loadCaptcha()
        launchAndCollect()
    }
    private fun launchAndCollect(){
        val getCodeFlowIndicator = mViewModel.getCodeFlow
        val checkCodeFlowIndicator = mViewModel.checkCodeFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts when the view is started again, so a
            // replayed value could otherwise be delivered a second time.
            getCodeFlowIndicator.flowWithLifecycle(viewLifecycleOwner.lifecycle,Lifecycle.State.STARTED).collect{
                when{
                    // A cached result takes precedence over the emitted one and is cleared afterwards
                    getCodeFlowIndicator.replayCache.isNotEmpty() -> {
                        val resultApp = getCodeFlowIndicator.replayCache.last()
                        binding.dragView.visibility = View.INVISIBLE
                        binding.rlPb.visibility = View.VISIBLE
                        resultApp.handleResult(success = { result: CaptchaGetItResult ->
                            result.repData?.run {
                                baseImageBase64 = this.originalImageBase64
                                slideImageBase64 = this.jigsawImageBase64
                                saveToken(this.token)
                                key=this.secretKey
                                binding.dragView.setUp(ImageUtil.base64ToBitmap(baseImageBase64)!!, ImageUtil.base64ToBitmap(slideImageBase64)!!)
                                binding.dragView.setSBUnMove(true)
                                // The drag listener is registered only after a captcha and its key
                                // have been received.
                                initEvent()
                            }
                        })
                        binding.dragView.visibility = View.VISIBLE
                        binding.rlPb.visibility = View.GONE
                        // Clearing the replay cache stops a restarted collector from applying the
                        // same captcha again.
                        getCodeFlowIndicator.resetReplayCache()
                    }
                    else -> {
                        binding.dragView.visibility = View.INVISIBLE
                        binding.rlPb.visibility = View.VISIBLE
                        it.handleResult(success = { result: CaptchaGetItResult ->
                            result.repData?.run {
                                baseImageBase64 = this.originalImageBase64
                                slideImageBase64 = this.jigsawImageBase64
                                saveToken(this.token)
                                key=this.secretKey
                                binding.dragView.setUp(ImageUtil.base64ToBitmap(baseImageBase64)!!, ImageUtil.base64ToBitmap(slideImageBase64)!!)
                                binding.dragView.setSBUnMove(true)
                                initEvent()
                            }
                        })
                        binding.dragView.visibility = View.VISIBLE
                        binding.rlPb.visibility = View.GONE
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            checkCodeFlowIndicator.flowWithLifecycle(viewLifecycleOwner.lifecycle,Lifecycle.State.STARTED).collect{
                when{
                    // Check results use the same rule: read the latest replayed value, then clear
                    // the cache.
                    checkCodeFlowIndicator.replayCache.isNotEmpty() -> {
                        checkCodeFlowIndicator.replayCache.last().handleResult(error={ msg: String ->
                            binding.dragView.fail()
                            loadCaptcha()
                        },success = { result: CaptchaGetItResult ->
                            if (result.success) {
                                binding.dragView.ok()
                                // The dialog is reset and dismissed after 2000 ms, then a fresh
                                // captcha is requested for the next use; dismissAllowingStateLoss
                                // does not throw if the state has already been saved.
                                runUIDelayed({
                                    binding.dragView.reset()
                                    dismissAllowingStateLoss()
                                    loadCaptcha()
                                }, 2000);
                                // Runs right away, before the delayed dismiss. The listener
                                // receives AESUtil.encode applied to the token, "---" and the
                                // point JSON. For token "abc", the plain text is "abc---" followed
                                // by that JSON.
                                mOnResultsListener!!.invoke(AESUtil.encode("${getToken()}---${pointStr}",key))
                            } else {
                                // A rejected position loads a new captcha, which replaces the
                                // stored token and key.
                                binding.dragView.fail()
                                loadCaptcha()
                            }
                        })
                        checkCodeFlowIndicator.resetReplayCache()
                    }
                    else -> {
                        it.handleResult(error={ msg: String ->
                            binding.dragView.fail()
                            loadCaptcha()
                        },success = { result: CaptchaGetItResult ->
                            if (result.success) {
                                binding.dragView.ok()
                                runUIDelayed({
                                    binding.dragView.reset()
                                    dismissAllowingStateLoss()
                                    loadCaptcha()
                                }, 2000);
                                mOnResultsListener!!.invoke(AESUtil.encode("${getToken()}---${pointStr}",key))
                            } else {
                                binding.dragView.fail()
                                loadCaptcha()
                            }
                        })
                    }
                }
            }
        }
    }

    private fun loadCaptcha() {
        // Uses the same "blockPuzzle" type string as the check request in initEvent.
        mViewModel.getAsync(CaptchaGetOt("blockPuzzle"))
    }

    fun initEvent() {
        binding.dragView.setDragListenner(object : DragImageView.DragListenner {
            override fun onDrag(position: Double) {
                // The reported drag position becomes the first coordinate; the second is always
                // 5.0.
                val point=Point(position,5.0)
                pointStr=Gson().toJson(point)
                Log.e("wxm",pointStr)
                Log.e("wxm",AESUtil.encode(pointStr,key))

                // The check sends the encrypted point with the token stored by saveToken.
                val checkCaptcha = CaptchaCheckOt("blockPuzzle", AESUtil.encode(pointStr,key),getToken())
                mViewModel.checkAsync(checkCaptcha)
            }
        })
    }
    /**
     * The handler is created on the main looper on first use and then reused.
     */
    fun runUIDelayed(run: Runnable, delayMillis: Int) {
        // Created on the main looper, so delayed runnables run on the UI thread.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler!!.postDelayed(run, delayMillis.toLong())
    }

    fun setOnResultsListener(mOnResultsListener: (String) -> Unit) {
        this.mOnResultsListener = mOnResultsListener
    }

    private var mActivity: FragmentActivity? = null
    private var mOnDismissListener: (() -> Unit)? = null

    /**
     * The activity whose fragment manager show() uses.
     */
    fun setContext(context: Context) {
        // A context that is not a FragmentActivity leaves mActivity null, so show() does nothing.
        mActivity = context as? FragmentActivity
    }

    fun show() {
        mActivity?.let { show(it.supportFragmentManager) }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        mOnDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Pending delayed work is dropped before the dismiss listener runs.
        super.onDismiss(dialog)
        // A pass still waiting to close the dialog is dropped with the dialog.
        handler?.removeCallbacksAndMessages(null)
        mOnDismissListener?.invoke()
    }

    /**
     * Returns an empty string when no token has been saved.
     */
    fun getToken(): String = MMKV.defaultMMKV().decodeString("captcha_token") ?: ""

    fun saveToken(token: String): Boolean {
        // Returns MMKV's success flag for the write.
        return MMKV.defaultMMKV().encode("captcha_token", token)
    }



}
