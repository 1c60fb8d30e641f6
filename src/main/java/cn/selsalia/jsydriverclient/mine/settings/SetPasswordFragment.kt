/*
 * Lets the user set a login password when the account has none, or change an existing one by
 * giving either the old password or an SMS code. initView builds the phone hint, wires the
 * listeners and observers, then asks SettingsViewModel whether a password exists. That answer
 * fills mPasswordIsExist and reshapes the form. Text watchers copy each field into the m*Password
 * fields and re-evaluate the confirm button. The SMS path runs a captcha dialog, then a countdown
 * whose start requests the code through LoginViewModel. Set and update results come back as
 * LiveData, which shows a toast and navigates up.
 */
package cn.selsalia.jsydriverclient.mine.settings

import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.inSpans
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.KEY_USER_INFO
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.FragmentSetPasswordBinding
import cn.selsalia.jsydriverclient.login.LoginViewModel
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.login.captcha.AuthDialog
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.mine.settings.bean.PasswordBody
import cn.selsalia.jsydriverclient.mine.settings.bean.ResetPasswordBody
import cn.selsalia.jsydriverclient.utils.UserAccountUtil
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetPasswordFragment : BaseFragment<FragmentSetPasswordBinding>() {

    private lateinit var mSettingsViewModel: SettingsViewModel
    lateinit var mLoginViewModel: LoginViewModel

    /**
     * Built once in initView and shown only while the SMS-code mode is active; it must be assigned
     * before tvChangeMethod can be clicked.
     */
    private lateinit var mCurrentPhoneSpan: SpannedString
    var isCodeSendSuccess = false
    /**
     * Stays false until checkPasswordResult succeeds, so the confirm button and the set/update
     * choice treat the account as having no password until then.
     */
    var mPasswordIsExist = false

    /**
     * Holds either the old password or the SMS code, depending on isChangeByOldPwd, because both
     * modes share the etOriginPwd field.
     */
    private var mOldPassword: String = ""
    private var mNewPassword: String = ""
    private var mConfirmPassword: String = ""
    private var isChangeByOldPwd = true

    /**
     * Read from the cached UserInfo in MMKV on first use only; it becomes an empty string when
     * there is no record or no mobile, which the tvGetCode handler checks for.
     */
    private val mPhoneNumber by lazy {
        MMKV.defaultMMKV().decodeParcelable(KEY_USER_INFO, UserInfo::class.java)?.mobile ?: ""
    }

    /**
     * The visibility toggles compare a field's inputType with mInputTypeNormal exactly, so any
     * other value, such as a password type set in the layout, counts as hidden and the first click
     * reveals the text.
     */
    private var mInputTypePassword =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    private var mInputTypeNormal = InputType.TYPE_CLASS_TEXT
    private var mInputTypeNumber = InputType.TYPE_CLASS_NUMBER

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        mSettingsViewModel = getFragmentViewModel(SettingsViewModel::class.java)
        mLoginViewModel = getFragmentViewModel(LoginViewModel::class.java)

        // 当前手机号及密码规则提示
        mCurrentPhoneSpan = SpannableStringBuilder().run {
            append("当前手机号为 ")
            inSpans(ForegroundColorSpan(getCompatColor(R.color.ui_1D1E1E))) {
                append(mPhoneNumber)
            }
            append("，")
            append(getString(R.string.login_password_rule))
        }.let {
            SpannedString(it)
        }

        setViewListener()
        observeData()
        // Requested last, so the listeners and observers are already in place when the password
        // check result is handled.
        loadData()
    }

    private fun setViewListener() {
        binding.run {
            titleView.setTitleBackListener {
                findNavController().navigateUp()
            }
            etOriginPwd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Every watcher re-runs checkButtonEnable, so the button state always follows
                    // the latest text in all three fields.
                    mOldPassword = p0.toString()
                    checkButtonEnable()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
            //点击控制新密码的可见状态
            ivNewPwdVisible.setOnClickListener {
                if (etNewPassword.inputType == mInputTypeNormal) {
                    etNewPassword.inputType = mInputTypePassword
                    ivNewPwdVisible.setImageResource(R.drawable.ic_invisible)
                }else {
                    etNewPassword.inputType = mInputTypeNormal
                    ivNewPwdVisible.setImageResource(R.drawable.ic_visible)
                }
            }

            //新密码输入变化
            etNewPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    mNewPassword = p0.toString()
                    checkButtonEnable()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            //点击控制确认密码的可见状态
            ivConfirmPwdVisible.setOnClickListener {
                if (etConfirmPassword.inputType == mInputTypeNormal) {
                    etConfirmPassword.inputType = mInputTypePassword
                    ivConfirmPwdVisible.setImageResource(R.drawable.ic_invisible)
                }else {
                    etConfirmPassword.inputType = mInputTypeNormal
                    ivConfirmPwdVisible.setImageResource(R.drawable.ic_visible)
                }
            }
            //确认密码输入变化
            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    mConfirmPassword = p0.toString()
                    checkButtonEnable()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            tvGetCode.setOnClickListener {
                // No captcha or countdown starts without a phone number, so the send button never
                // gets disabled for a request that cannot be made.
                if (mPhoneNumber.isNotEmpty()) {
                    showAuthDialog()
                } else {
                    showShortToast("未获取到手机号")
                }
            }

            btnConfirm.setOnClickListener {
                // The button is only enabled when both new fields are non-empty, so this first
                // checks that they match and then checks the rule; each failure shows a toast and
                // sends nothing.
                if (mNewPassword != mConfirmPassword) {
                    showShortToast("请确认密码是否一致")
                    return@setOnClickListener
                }
                else if (!UserAccountUtil.checkPwd(mNewPassword)) {
                    showShortToast(getString(R.string.login_password_rule))
                    return@setOnClickListener
                }
                // Accounts without a password go to setPassword, which ignores the old-password
                // field; the others go to updatePassword, which picks the old-password or SMS
                // route.
                if (!mPasswordIsExist) {
                    setPassword()
                } else {
                    updatePassword()
                }
            }

            tvChangeMethod.setOnClickListener {
                // Clearing the field fires its watcher, so mOldPassword becomes empty and the
                // button disables until the value for the new mode is typed.
                etOriginPwd.setText("")
                if (isChangeByOldPwd) {
                    isChangeByOldPwd = false
                    tvChangeMethod.text = "通过旧密码修改"
                    tvCurrentPhoneNumber.text = mCurrentPhoneSpan
                    ivOrigin.setImageResource(R.drawable.ic_sms_code)
                    tvOriginPwd.text = "短信验证码"
                    etOriginPwd.hint = "请输入短信验证码"
                    // The numeric keypad suits the SMS code; switching back restores the
                    // hidden-text password type.
                    etOriginPwd.inputType = mInputTypeNumber
                    groupGetCode.setVisible()
                } else {
                    isChangeByOldPwd = true
                    tvChangeMethod.text = "通过短信验证码修改"
                    tvCurrentPhoneNumber.text = getString(R.string.login_password_rule)
                    ivOrigin.setImageResource(R.drawable.ic_unlock)
                    tvOriginPwd.text = "旧密码"
                    etOriginPwd.hint = "请输入旧密码"
                    etOriginPwd.inputType = mInputTypePassword
                    groupGetCode.setGone()
                }

            }
        }
    }

    private fun loadData() {
        mSettingsViewModel.checkPasswordIsEmpty()
    }

    private fun setPassword() {
        // Sends mConfirmPassword, which is equal to mNewPassword because the click handler has
        // already checked that they match.
        mSettingsViewModel.setOrResetPassword(ResetPasswordBody(mConfirmPassword))
    }

    private fun updatePassword() {
        if (isChangeByOldPwd) {
            mSettingsViewModel.updatePassword(PasswordBody(newPassword = mNewPassword, oldPassword = mOldPassword))
        } else {
            // In SMS mode the same mOldPassword value is sent as the code instead of as the old
            // password.
            mSettingsViewModel.updatePasswordByCode(PasswordBody(newPassword = mNewPassword, code = mOldPassword))
        }
    }

    private fun observeData() {

        val smsCodeFlow = mLoginViewModel.smsCodeFlow
        // Collection restarts each time the view reaches STARTED. If the replay cache has entries,
        // the newest cached result is handled in place of the emitted one and the cache is
        // cleared, so a later restart does not re-handle that stale result.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                smsCodeFlow.collect {
                    if (smsCodeFlow.replayCache.isNotEmpty()) {
                        val result = smsCodeFlow.replayCache.last()
                        result.handleResult({
                            isCodeSendSuccess = false
                            showShortToast(it)
                        }) {
                            isCodeSendSuccess = true
                        }
                        smsCodeFlow.resetReplayCache()
                        return@collect
                    }
                    it.handleResult({
                        isCodeSendSuccess = false
                        showShortToast(it)
                    }) {
                        isCodeSendSuccess = true
                    }
                }
            }
        }

        mSettingsViewModel.run {
            // Only a successful check updates mPasswordIsExist and the form; on failure the fields
            // keep their defaults.
            checkPasswordResult.observe(this@SetPasswordFragment) {
                it.handleResult(success = {
                    mPasswordIsExist = it
                    initPasswordView()
                })
            }

            // Both the set and the update result close the screen on success; failures go through
            // handleResult's default handling.
            setPasswordResult.observe(this@SetPasswordFragment) {
                it.handleResult(success = {
                    showShortToast("登录密码设置成功")
                    findNavController().navigateUp()
                })
            }

            updatePasswordResult.observe(this@SetPasswordFragment) {
                it.handleResult(success = {
                    showShortToast("登录密码修改成功")
                    findNavController().navigateUp()
                })
            }
        }
    }

    /**
     * Both branches show the plain rule text, not the phone span; only the title, the type label
     * and the visibility of the old-password group differ.
     */
    internal fun initPasswordView() {
        binding.run {
            if (!mPasswordIsExist) {
                titleView.setTitleName("设置登录密码")
                tvCurrentPhoneNumber.text = getString(R.string.login_password_rule)
                tvType.text = "设置登录密码"
                groupOriginPassword.setGone()
            } else {
                titleView.setTitleName("修改登录密码")
                tvCurrentPhoneNumber.text = getString(R.string.login_password_rule)
                tvType.text = "修改登录密码"
                groupOriginPassword.setVisible()
            }
        }
    }

    private fun checkButtonEnable() {
        // When a password exists, the old field (or SMS code) is also required. Example: the
        // account has a password, new and confirm are filled, the old field is empty, so the
        // button stays disabled.
        binding.btnConfirm.isEnabled = mNewPassword.isNotEmpty() && mConfirmPassword.isNotEmpty() && (!mPasswordIsExist || mOldPassword.isNotEmpty())
    }

    private var mCountdownJob: Job? = null
    /**
     * After the captcha dialog returns its result, a countdown starts in the view's lifecycle
     * scope. Its onStart disables the send button and requests the code with that result and the
     * phone number. Each tick shows the remaining count, and onFinish restores the button.
     */
    private fun showAuthDialog() {
        val dialog = AuthDialog()
        dialog.setOnResultsListener { result->
            mCountdownJob = countDownCoroutines(
                scope = viewLifecycleOwner.lifecycleScope,
                onTick = {
                    "重新获取($it)".also { binding.tvGetCode.text = it }
                },
                onStart = {
                    isCodeSendSuccess = false
                    binding.tvGetCode.isEnabled = false
                    binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                    mLoginViewModel.getSmsCode(SmsCodeRequestBody(result, mPhoneNumber, 4))
                },
                onFinish = {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                    binding.tvGetCode.text = "获取验证码"
                }
            )
        }
        // The dialog is shown with childFragmentManager, so it is tied to this fragment.
        dialog.show(childFragmentManager)
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }

    override val TAG: String get() {
        return "wxm"
    }




    override fun onDestroy() {
        // Cancels the countdown if it is still running; the job is also scoped to the view
        // lifecycle, so by this point it may already have ended.
        mCountdownJob?.cancel()
        super.onDestroy()
    }
}
