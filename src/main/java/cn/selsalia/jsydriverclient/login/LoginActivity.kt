/*
 * Logs a driver in by SMS code, by password after a captcha check, or by carrier one-key
 * verification through SecVerify. initView reads the mode and whether to try one-key login from
 * the intent, wires inputs whose text is mirrored into mPhoneNumber, mSmsCode and mPwd, and starts
 * collectors on the view model. SMS code requests and password logins both pass through AuthDialog
 * first, and replies return through smsCodeFlow, loginResponseFlow and the checkHasCarrier
 * LiveData. A successful login writes the agreement flag and token to MMKV, calls
 * DriverApplication.initAMap and initJPush, then asks checkHasCarrier, whose answer picks the next
 * screen before the activity finishes.
 */
package cn.selsalia.jsydriverclient.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.cargoownerclient.utils.ClickSpan
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setInvisible
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsydriverclient.CFHomeActivity
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.KEY_IS_AGREEMENT
import cn.selsalia.jsydriverclient.KEY_IS_NEED_ONE_KEY_LOGIN
import cn.selsalia.jsydriverclient.KEY_LOGIN_TYPE
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.base.DriverApplication
import cn.selsalia.jsydriverclient.databinding.ActivityLoginBinding
import cn.selsalia.jsydriverclient.login.bean.LoginBody
import cn.selsalia.jsydriverclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsydriverclient.login.bean.PwdLoginBody
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.login.captcha.AuthDialog
import cn.selsalia.jsydriverclient.net.H5Api
import cn.selsalia.jsydriverclient.net.RemoteDataSource
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.mob.MobCustomController
import com.mob.MobSDK
import com.mob.commons.CSCenter
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * Scoped to this activity by viewModels(), so the same instance serves every collector and
     * callback below.
     */
    private val mViewModel: LoginViewModel by viewModels()

    /**
     * Holds loginTypeSms or loginTypePwd; set from KEY_LOGIN_TYPE at start and flipped by
     * tvSwitchLoginType.
     */
    private var mLogType = 0
    private val loginTypeSms = 0
    private val loginTypePwd = 1
    /**
     * These three mirror the phone, code and password fields through the TextWatchers in initView
     * and are what login and showAuthDialog send.
     */
    private var mPhoneNumber = ""
    private var mSmsCode = ""
    private var mPwd = ""
    /**
     * Flipped by the agreement checkbox; login runs directly only while it is true, otherwise the
     * agreement dialog is shown first.
     */
    private var isAgree = false
    override fun isInitImmersionBar(): Boolean = true
    /**
     * Set true only when a code request succeeds; SMS login is refused until then, and the captcha
     * dismiss listener uses it to focus the code field.
     */
    private var isCodeSendSuccess = false

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, so the page opens in SMS mode.
        mLogType = intent.getIntExtra(KEY_LOGIN_TYPE, 0)
        // Defaults to true; jumpToPhoneLogin passes false so a reopened page skips the one-key
        // attempt.
        val isNeedLogin = intent.getBooleanExtra(KEY_IS_NEED_ONE_KEY_LOGIN, true)
        // Runs before any listener is set so the visible fields already match mLogType.
        updateLoginView()
        if (isNeedLogin) {
            initOneKeyLogin()
        }
        launchAndCollect()

        //初始化协议文本
        binding.tvLoginAgreement.text = initAgreement(getString(R.string.user_agreement))

        // LinkMovementMethod lets taps reach the spans from initAgreement, and a transparent
        // highlight keeps a tapped link from showing a tinted background.
        binding.tvLoginAgreement.highlightColor = Color.TRANSPARENT
        binding.tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.ivAgreementSelect.setOnClickListener {
            // The image is picked from the value before the flip: when isAgree is false the
            // selected image is shown and isAgree then becomes true.
            binding.ivAgreementSelect.setImageResource(if (isAgree) R.drawable.ic_select_normal else R.drawable.ic_selected)
            isAgree = !isAgree
        }
        binding.tvSwitchLoginType.setOnClickListener {
            // Each switch clears the field of the mode being left, which also empties its mirrored
            // value through its TextWatcher, so stale input is not sent.
            if (mLogType == loginTypeSms) {
                //短信验证码登录
                mLogType = loginTypePwd
                // 切换到密码登录，要清空验证码
                binding.etVerifyCode.setText("")
                updateLoginView()
            } else {
                mLogType = loginTypeSms
                //切换到验证码登录,要清空密码
                binding.etLoginPwd.setText("")
                updateLoginView()
            }
        }
        binding.btnLogin.setOnClickListener {
            // DebouncingUtils.isValid refuses a second click on this view within 2000 ms.
            if (!DebouncingUtils.isValid(it, 2000)) return@setOnClickListener
            if (isAgree) {
                login()
            } else {
                // The prefix ends in two %s, which initAgreement fills with the two agreement
                // titles as tappable spans.
                val content = initAgreement(
                    "为了更好的保障您的合法权益，请您阅读并同意以下协议%s%s"
                )
                CommonDialog.Builder()
                    .setTitle("服务协议及隐私保护")
                    .setContent(content)
                    .setContentGravity(Gravity.START)
                    .showNegativeButton(true)
                    .setPositiveButtonText("同意")
                    .setNegativeButtonText("不同意")
                    .setPositiveCallback {
                        // Accepting in the dialog counts as ticking the checkbox: the flag and
                        // image are synced before login continues.
                        isAgree = true
                        binding.ivAgreementSelect.setImageResource(R.drawable.ic_selected)
                        login()
                    }.showOnActivity(this)
            }
        }

        //输入框获取焦点
        binding.etLoginPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The phone row gets the selected background and both other inputs the normal one.
                binding.rlPhoneInput.setBackgroundResource(R.drawable.shape_login_input_bg_select)
                binding.etLoginPwd.setBackgroundResource(R.drawable.shape_login_input_bg_normal)
                binding.etVerifyCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal)
            }
        }
        binding.etLoginPwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rlPhoneInput.setBackgroundResource(R.drawable.shape_login_input_bg_normal)
                binding.etLoginPwd.setBackgroundResource(R.drawable.shape_login_input_bg_select)
            }
        }

        binding.etVerifyCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rlPhoneInput.setBackgroundResource(R.drawable.shape_login_input_bg_normal)
                binding.etVerifyCode.setBackgroundResource(R.drawable.shape_login_input_bg_select)
            }
        }

        binding.etLoginPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps mPhoneNumber equal to the field text after every edit.
                mPhoneNumber = s.toString()
            }
        })

        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mSmsCode = s.toString()
                // The button is enabled when the code reaches four characters; this watcher never
                // disables it.
                if (mSmsCode.length == 4) {
                    binding.btnLogin.isEnabled = true
                }
            }
        })
        binding.etLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPwd = s.toString()
                // Enabled only when the phone passes RegexUtils.isMobileExact and the password has
                // at least 6 characters; with 5 characters the button stays disabled.
                binding.btnLogin.isEnabled =
                    RegexUtils.isMobileExact(mPhoneNumber) && mPwd.length >= 6
            }
        })

        binding.ivPwdVisible.setOnClickListener {
            // Compares the exact inputType to mInputTypePassword: text class plus password
            // variation hides the text, plain text class shows it.
            if (binding.etLoginPwd.inputType == mInputTypePassword) {
                binding.etLoginPwd.inputType = mInputTypeNormal
                binding.ivPwdVisible.setImageResource(R.drawable.ic_visible)
            } else {
                binding.etLoginPwd.inputType = mInputTypePassword
                binding.ivPwdVisible.setImageResource(R.drawable.ic_invisible)
            }
        }

        //获取短信验证码
        binding.tvGetCode.setOnClickListener {
            // Asks for the captcha first; in SMS mode its result requests the code.
            showAuthDialog()
        }
    }

    /**
     * Holds the 3000 ms one-key timeout posted in initOneKeyLogin; verify completion and onDestroy
     * clear it.
     */
    private val delayHandler = Handler() // 保存主线程中的Handler

    private fun initOneKeyLogin() {
        // If nothing clears it within 3 s, this hides the loading shown for one-key login;
        // removing all callbacks also drops any other pending posts.
        delayHandler.postDelayed({
            Log.i("liming", "超时失败");
            delayHandler.removeCallbacksAndMessages(null) // 移除所有的消息（post、sendMessage）
            hideLoading()
        }, 3000)
        // The controller returns false for isPhoneStateDataEnable, so the SDK is told not to use
        // phone-state data.
        CSCenter.getInstance().updateCustomController(object : MobCustomController() {
            override fun isPhoneStateDataEnable(): Boolean {
                return false
            }
        })
        // The privacy grant is reported to MobSDK before any SecVerify call below.
        MobSDK.submitPolicyGrantResult(true)
        SecVerify.setAdapterClass(MyLoginAdapter::class.java)
        // With auto-finish off, the authorization page stays open until the code calls
        // finishOAuthPage on each outcome.
        SecVerify.autoFinishOAuthPage(false)
        // Hidden again by preVerify's callbacks or by the 3 s timeout, whichever runs.
        showLoading()
        checkAccessOneKeyLogin()

    }

    /**
     * The phone must pass isMobileExact first. SMS mode needs a code already sent and posts
     * LoginBody with the code and phone; password mode needs a non-empty password and then goes
     * through the captcha, whose result calls pwdLogin.
     */
    fun login() {
        if (RegexUtils.isMobileExact(mPhoneNumber)) {
            if (mLogType == loginTypeSms) {
                if (isCodeSendSuccess) {
                    showLoading()
                    mViewModel.login(LoginBody(mSmsCode, mPhoneNumber))
                } else {
                    showShortToast("请先获取验证码")
                }
            } else {
                if (mPwd.isEmpty()) {
                    showShortToast("请输入密码")
                    return
                }

                showAuthDialog()
            }
        } else {
            showShortToast("请输入正确的手机号")
        }
    }

    /**
     * 收集数据
     */
    private fun launchAndCollect() {
        // repeatOnLifecycle cancels collection when the activity stops and restarts it on each
        // return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.smsCodeFlow.collect {
                    // When the replay cache holds a value, its latest entry is handled and the
                    // cache is then reset, so restarting collection after a stop does not show the
                    // toast or start the countdown a second time.
                    if (mViewModel.smsCodeFlow.replayCache.isNotEmpty()) {
                        mViewModel.smsCodeFlow.replayCache.last().handleResult(
                            error = {
                                isCodeSendSuccess = false
                                showShortToast(it)
                            },
                            success = {
                                showShortToast("验证码发送成功")
                                isCodeSendSuccess = true
                                startCountDown()

                            })
                        mViewModel.smsCodeFlow.resetReplayCache()
                    } else {
                        it.handleResult(
                            error = {
                                isCodeSendSuccess = false
                                showShortToast(it)
                            },
                            success = {
                                showShortToast("验证码发送成功")
                                isCodeSendSuccess = true
                                startCountDown()

                            })
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same replay handling as above; only success is given to handleResult here.
                mViewModel.loginResponseFlow.collect {
                    if (mViewModel.loginResponseFlow.replayCache.isNotEmpty()) {
                        mViewModel.loginResponseFlow.replayCache.last().run {
                            hideLoading()
                            // Loading is hidden first, then on success the agreement flag and
                            // token are saved and loading is shown again until checkHasCarrier
                            // answers.
                            handleResult(success = {
                                MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                                DriverApplication.initAMap()
                                DriverApplication.initJPush()
                                MMKV.defaultMMKV().encode("KEYTOKEN", it.accessToken)
                                showLoading()
                                mViewModel.checkHasCarrier()
                            })
                        }
                        mViewModel.loginResponseFlow.resetReplayCache()
                    } else {
                        hideLoading()
                        it.handleResult(success = {
                            MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                            DriverApplication.initAMap()
                            DriverApplication.initJPush()
                            MMKV.defaultMMKV().encode("KEYTOKEN", it.accessToken)
                            showLoading()
                            mViewModel.checkHasCarrier()
                        })
                    }

                }
            }
        }

        // Shared by the password, SMS and one-key paths. On success, true opens HomePageActivity
        // and false opens CFHomeActivity; both close the SecVerify page and finish this activity.
        mViewModel.checkHasCarrier.observe(this) {
            hideLoading()
            it.handleResult(success = {
                if (it) {
                    startActivity(Intent(this, HomePageActivity::class.java))
                    SecVerify.finishOAuthPage()
                } else {
                    startActivity(Intent(this, CFHomeActivity::class.java))
                    SecVerify.finishOAuthPage()
                }
                finish()
            })
        }

    }


    /**
     * Password mode shows the password field and eye icon and hides the code field and get-code
     * button; SMS mode does the reverse. setInvisible keeps the hidden field's space, setGone
     * removes it.
     */
    private fun updateLoginView() {
        if (mLogType == loginTypePwd) {
            binding.ivPwdVisible.setVisibility(View.VISIBLE)
            binding.tvSwitchLoginType.text = "验证码登录"
            binding.btnLogin.text = resources.getString(R.string.login)
            binding.view1.text = "密码登录"
            binding.etLoginPwd.setVisibility(View.VISIBLE)
            binding.etVerifyCode.setInvisible()
            binding.etLoginPwd.setVisible()
            binding.tvGetCode.setGone()
            binding.rlPhoneInput.setBackgroundResource(R.drawable.shape_login_input_bg_select)
            binding.etVerifyCode.setBackgroundResource(R.drawable.shape_login_input_bg_normal)
        } else {
            binding.etLoginPwd.setVisibility(View.GONE)
            binding.ivPwdVisible.setVisibility(View.GONE)
            binding.btnLogin.text = resources.getString(R.string.login_btn)
            binding.tvSwitchLoginType.text = "密码登录"
            binding.view1.text = "手机号登录"
            binding.etLoginPwd.setInvisible()
            binding.etVerifyCode.setVisible()
            binding.tvGetCode.setVisible()
            binding.rlPhoneInput.setBackgroundResource(R.drawable.shape_login_input_bg_select)
            binding.etLoginPwd.setBackgroundResource(R.drawable.shape_login_input_bg_normal)
        }
    }

    /**
     * prefixText must hold two %s in order: the user agreement title fills the first and the
     * privacy title the second. Each title is then found in the formatted text and given a
     * ClickSpan over its 11 characters that opens its web page. Without the placeholders indexOf
     * gives -1 and setSpan rejects the range.
     */
    private fun initAgreement(prefixText: String): SpannableStringBuilder {
        val uAgreementStr = "《示例行用户服务协议》"
        val pAgreementStr = "《示例行用户隐私政策》"
        val fullText = String.format(prefixText, uAgreementStr, pAgreementStr)
        val span = SpannableStringBuilder(fullText)

        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        val uAgreementIdx = fullText.indexOf(uAgreementStr)
        span.setSpan(
            ClickSpan(
                textColor = color,
                underLine = false,
                onClick = {
                    enterCommonWebActivity("用户协议", H5Api.USER_AGREEMENT)
                }), uAgreementIdx, uAgreementIdx + uAgreementStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val pAgreementIdx = fullText.indexOf(pAgreementStr)
        span.setSpan(
            ClickSpan(
                textColor = color,
                underLine = false,
                onClick = {
                    enterCommonWebActivity("隐私政策", H5Api.PRIVACY_AGREEMENT)
                }), pAgreementIdx, pAgreementIdx + pAgreementStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return span
    }

    private fun showAuthDialog() {
        // A new dialog is built on each call, so listeners from an earlier one are not reused.
        val authDialog = AuthDialog()
        authDialog.setContext(this)
        authDialog.setOnResultsListener {
            Log.i(TAG, "check result: $it")
            // The mode is read when the captcha result arrives, and the result string goes out as
            // the captcha value with either request.
            if (mLogType == loginTypeSms) {
                Log.i(TAG, "check result: $it")
                mViewModel.getSmsCode(SmsCodeRequestBody(it, mPhoneNumber, 1))
            } else {
                mViewModel.pwdLogin(PwdLoginBody(mPhoneNumber, mPwd, it))
            }
        }
        // After a successful code request, closing the captcha moves focus to the code field and
        // opens the soft keyboard.
        authDialog.setOnDismissListener {
            if (isCodeSendSuccess) {
                binding.etVerifyCode.requestFocus()
                KeyboardUtils.showSoftInput(binding.etVerifyCode, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        authDialog.show()
    }

    fun startCountDown() {
        // Runs in lifecycleScope, so it is cancelled with the activity. onStart disables the
        // button and greys it, onTick shows the remaining count, and onFinish re-enables it with
        // its primary color.
        countDownCoroutines(scope = lifecycleScope, onTick = {
            binding.tvGetCode.text = "重新获取验证码($it)"
        }, onStart = {
            binding.tvGetCode.isEnabled = false
            binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
        }, onFinish = {
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
            binding.tvGetCode.text = "重新获取"
        })

    }

    private fun enterCommonWebActivity(title: String, url: String) {
        // The title and URL travel as the extras title_name and load_data.
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title_name", title)
        intent.putExtra("load_data", url)
        startActivity(intent)
    }

    private fun checkAccessOneKeyLogin() {
        // SDK timeout of 5000 ms; debug mode turns on SDK logging.
        SecVerify.setTimeOut(5000)
        SecVerify.setDebugMode(true)//打印SDK日志
        SecVerify.preVerify(object : OperationCallback<Void?>() {
            // After prefetch succeeds, loading is hidden, page callbacks are registered and verify
            // starts, so the callbacks are in place before the page opens.
            override fun onComplete(data: Void?) {
                // 预取号完成，开始一键登录
                hideLoading()
                addOtherCallback()
                startVerify()
            }

            // On failure only loading is hidden, which leaves the user on the normal login form.
            override fun onFailure(e: VerifyException?) {
                val code = e?.code
                // code，失败错误码
                val errorMsg = e?.message
                // errorMsg，失败原因
                val errorCause = e?.cause?.message
                // errorCause, 异常信息(可能为空)
                hideLoading()
            }
        })
    }

    private fun startVerify() {
        SecVerify.verify(object : VerifyCallback() {
            // Other-login and cancel are only logged; the page stays under SecVerify's control.
            override fun onOtherLogin() {
                // 其他登录方式回调
                Log.e("liming", "onOtherLogin")
            }

            override fun onUserCanceled() {
                // 用户取消回调
                Log.e("liming", "onUserCanceled")
            }

            override fun onComplete(verifyResult: VerifyResult?) {
                // 一键登录成功回调，将token、opToken、运营商标识交给服务器换取登录信息
                val opToken = verifyResult?.opToken
                val token = verifyResult?.token
                val operator = verifyResult?.operator
                Log.i("liming", "成功")
                // Clears the 3 s timeout so it cannot hide loading after a result has arrived.
                delayHandler.removeCallbacksAndMessages(null) // 移除所有的消息（post、sendMessage）
                // If any of token, opToken or operator is null or empty, the page is reopened
                // without one-key login and the authorization page is closed.
                if (token.isNullOrEmpty() || opToken.isNullOrEmpty() || operator.isNullOrEmpty()) {
                    jumpToPhoneLogin()
                    SecVerify.finishOAuthPage()
                } else {
                    // This scope has no lifecycle owner, so the request keeps running after the
                    // activity is destroyed.
                    CoroutineScope(SupervisorJob()).launch {
                        val usersResponseFlow = RemoteDataSource.oneKeyLogin(
                            OneKeyLoginBody(
                                token,
                                opToken,
                                operator
                            )
                        )

                        usersResponseFlow.collect {
                            // The error path falls back to phone login with a toast. The success
                            // path stores the same values as the other login paths, and navigation
                            // then comes from the checkHasCarrier observer.
                            it.handleResult({ err ->
                                jumpToPhoneLogin()
                                SecVerify.finishOAuthPage()
                                showShortToast(err)
                            }, { data ->
                                MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                                DriverApplication.initAMap()
                                DriverApplication.initJPush()
                                MMKV.defaultMMKV().encode("KEYTOKEN", data.accessToken)
                                mViewModel.checkHasCarrier()
                                SecVerify.finishOAuthPage()
                            })
                        }
                    }
                }

            }

            // Hides loading so the normal form is usable.
            override fun onFailure(e: VerifyException) {
                Log.e("liming", "一键登录onFailure$e")
                hideLoading()
            }
        })
    }


    // 授权页相关回调监听，含义均在命名中描述
    private fun addOtherCallback() {
        // Every page event registered here only logs.
        SecVerify.OtherOAuthPageCallBack { callback ->
            callback.pageOpenCallback { // 授权页打开回调
                Log.e("liming", "授权页面打开回调")
            }
            callback.loginBtnClickedCallback { // 一键登录点击回调
                Log.e("liming", "点击登录按钮回调")
            }
            callback.agreementPageClosedCallback {
                Log.e("liming", "隐私协议页面关闭回调")
            }
            callback.agreementPageOpenedCallback { // 隐私协议打开回调
                Log.e("liming", "点击自定义隐私协议1回调")
            }
            callback.cusAgreement1ClickedCallback {
                Log.e("liming", "点击自定义隐私协议1回调")
            }
            callback.cusAgreement2ClickedCallback { // 自定义隐私协议2点击回调
                Log.e("liming", "点击自定义隐私协议2回调")
            }
            callback.pageCloseCallback { // 授权页关闭回调
                Log.e("liming", "授权页面关闭回调")
            }
            callback.checkboxStatusChangedCallback { checked -> // 协议复选框状态变化回调
                Log.e("liming", "复选框状态修改回调")
            }
        }
    }

    /**
     * Used as the log tag in showAuthDialog.
     */
    override val TAG: String
        get() = "xyz"

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout so it cannot run after the activity is destroyed.
        delayHandler.removeCallbacksAndMessages(null) // 移除所有的消息（post、sendMessage）
    }

    //重新打开登录页面，不再使用一键登录
    fun jumpToPhoneLogin() {
        // The new instance gets KEY_IS_NEED_ONE_KEY_LOGIN false, so its initView skips
        // initOneKeyLogin. It gets no KEY_LOGIN_TYPE, so it opens in SMS mode, and finish removes
        // this one.
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(KEY_IS_NEED_ONE_KEY_LOGIN, false)
        startActivity(intent)
        finish()
    }

    /**
     * Property initializers run at construction, so these are set before initView even though they
     * are declared last; the eye toggle compares against the password value.
     */
    private var mInputTypePassword = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    private var mInputTypeNormal = InputType.TYPE_CLASS_TEXT
}
