/*
 * Runs the SMS-code login step for a phone number handed over by the launching screen. On entry,
 * and on each retry tap, a check dialog is shown; its result token is used to ask the view model
 * for an SMS code. The send outcome arrives on smsCodeFlow, which sets isCodeSendSuccess and
 * starts the retry countdown. Typing four digits or tapping the login button calls login, and the
 * reply on loginResponseFlow stores the token and opens the home screen. Both flows are collected
 * only while the activity is at least STARTED.
 */
package cn.selsalia.jsydriverclient.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.VerificationCodeView
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.KEY_IS_AGREEMENT
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.base.DriverApplication
import cn.selsalia.jsydriverclient.databinding.ActivityVerificationCodeBinding
import cn.selsalia.jsydriverclient.login.bean.LoginBody
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.login.captcha.AuthDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class VerificationCodeActivity : BaseActivity<ActivityVerificationCodeBinding>() {

    override val TAG: String
        get() = "wxm"

    override fun isInitImmersionBar() = true

    private val mViewModel by viewModels<VerificationCodeViewModel>()

    /**
     * Set once in initView and reused for every code request and the login body.
     */
    private var mPhoneNumber = ""

    /**
     * Holds the last non-null code reported by onComplete; login sends whatever is here.
     */
    var mSmsCode = ""

    /**
     * Gate for login: set true only by a successful code send and false by a failed one, so a
     * failed resend blocks login again.
     */
    var isCodeSendSuccess = false

    override fun initView(savedInstanceState: Bundle?) {
        mPhoneNumber = intent.getStringExtra("phoneNumber").toString()

        launchAndCollect()

        // The dialog opens straight away, so the first SMS request waits for the user to pass the
        // check.
        showAuthDialog()

        //设置EditText输入文本类型
        binding.vcode.setmEtInputType(VerificationCodeView.VCInputType.NUMBERPASSWORD)
        //回调方式监听输入完成
        binding.vcode.setOnCodeFinishListener(object :
            VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {
                // The button is enabled only at exactly four characters, e.g. "123" disables it
                // and "1234" enables it.
                binding.btnLogin.isEnabled = content != null && content.length == 4
            }

            override fun onComplete(view: View?, content: String?) {
                if (content != null) {
                    mSmsCode = content
                }
                if (content != null) {
                    // Auto-login fires only on a full four-character code; shorter content is
                    // still stored above but not sent.
                    if (content.length == 4) {
                        KeyboardUtils.hideSoftInput(this@VerificationCodeActivity)
                        login()
                    }
                }
            }
        })

        binding.btnLogin.setOnClickListener {
            login()
        }

        binding.tvRetryGetCode.setOnClickListener {
            showAuthDialog()
        }

    }

    fun login() {
        // Without a successful send there is no code to check, so the user gets a toast instead of
        // a request.
        if (isCodeSendSuccess) {
            showLoading()
            mViewModel.login(LoginBody(mSmsCode, mPhoneNumber))
        } else {
            showShortToast("请先获取验证码")
        }
    }

    private fun launchAndCollect() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection below STARTED and starts a new one on
                // return, so the same flow can be collected many times.
                mViewModel.smsCodeFlow.collect {
                    // When the flow holds a replayed value, the newest cached result is handled
                    // instead of the emitted one and the rest of the block is skipped.
                    if (mViewModel.smsCodeFlow.replayCache.isNotEmpty()) {
                        mViewModel.smsCodeFlow.replayCache.last().handleResult(
                            error = { isCodeSendSuccess = false;showShortToast(it) },
                            success = {
                                showShortToast("验证码发送成功")
                                isCodeSendSuccess = true
                                startCountDown()
                            })
                        // Clearing the cache stops a later re-collection from replaying this
                        // result, which would repeat the toast and restart the countdown.
                        mViewModel.smsCodeFlow.resetReplayCache()
                        return@collect
                    }
                    it.handleResult(
                        error = { isCodeSendSuccess = false;showShortToast(it)},
                        success = {
                            showShortToast("验证码发送成功")
                            isCodeSendSuccess = true
                            startCountDown()
                        })
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.loginResponseFlow.collect {
                    if (mViewModel.loginResponseFlow.replayCache.isNotEmpty()) {
                        // Pairs with showLoading in login; it runs before the result is checked,
                        // so the spinner goes away on failure too.
                        hideLoading()
                        // Only a success handler is given here, so a failed login just hides the
                        // loading state.
                        mViewModel.loginResponseFlow.replayCache.last().handleResult(
                            success = {
                                // 记录是否已经同意个人信息授权
                                MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                                DriverApplication.initAMap()
                                DriverApplication.initJPush()

                                MMKV.defaultMMKV()
                                    .encode("KEYTOKEN", it.accessToken)
                                val intent = Intent(
                                    this@VerificationCodeActivity,
                                    HomePageActivity::class.java
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                        )
                        // Cleared for the same reason as the SMS flow, so a restart does not
                        // navigate again with an old token.
                        mViewModel.loginResponseFlow.resetReplayCache()
                        return@collect
                    }
                    // Reached only when no replayed value is cached; handles the emitted value
                    // directly with the same success steps.
                    hideLoading()
                    it.handleResult(
                        success = {
                            // 记录是否已经同意个人信息授权
                            MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                            DriverApplication.initAMap()
                            DriverApplication.initJPush()

                            MMKV.defaultMMKV()
                                .encode("KEYTOKEN", it.accessToken)
                            val intent = Intent(
                                this@VerificationCodeActivity,
                                HomePageActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }
                    )
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    fun startCountDown() {
        // The retry link is disabled and greyed while the countdown runs and re-enabled with its
        // plain label in onFinish, so a new code cannot be requested until it ends.
        countDownCoroutines(
            scope = lifecycleScope,
            onTick = { binding.tvRetryGetCode.text = "重新获取验证码($it)" },
            onStart = {
                binding.tvRetryGetCode.isEnabled = false
                binding.tvRetryGetCode.setTextColor(getCompatColor(R.color.ui_999999))
            },
            onFinish = {
                binding.tvRetryGetCode.isEnabled = true
                binding.tvRetryGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                binding.tvRetryGetCode.text = "重新获取验证码"
            }
        )
    }

    /**
     * Creates a new dialog on each call.
     */
    private fun showAuthDialog() {
        val authDialog = AuthDialog()
        authDialog.setContext(this@VerificationCodeActivity)
        // The dialog's result becomes the sessionToken of the SMS request; the outcome comes back
        // through smsCodeFlow rather than here.
        authDialog.mOnResultsListener = {
            Log.i(TAG, "check result: $it")
            mViewModel.getSmsCode(
                SmsCodeRequestBody(
                    sessionToken = it,
                    tel = mPhoneNumber,
                    type = 1
                )
            )
        }
        authDialog.show()
    }

}
