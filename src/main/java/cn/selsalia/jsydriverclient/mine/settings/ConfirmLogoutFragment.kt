/*
 * Confirms account deletion with an SMS code. On entry a captcha dialog opens, and its result asks
 * VerificationCodeViewModel for a code sent to the stored mobile. Replies arrive on smsCodeFlow:
 * success starts a countdown, and failure lets the user request again. The logout button sends the
 * mobile and the typed code to SettingsViewModel. The observed logoutResult then shows a toast and
 * calls UserAccountUtil.logoutOrOffline.
 */
package cn.selsalia.jsydriverclient.mine.settings

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.KEY_USER_INFO
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.databinding.FragmentConfirmLogoutBinding
import cn.selsalia.jsydriverclient.login.VerificationCodeViewModel
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.login.captcha.AuthDialog
import cn.selsalia.jsydriverclient.utils.UserAccountUtil
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * desc   : 用户选择删除账号后的确认注销界面
 */
class ConfirmLogoutFragment : BaseFragment<FragmentConfirmLogoutBinding>() {

    /**
     * Set in initView by casting the host activity, so the cast throws if this fragment is hosted
     * anywhere but SettingsActivity.
     */
    private lateinit var mActivity: SettingsActivity
    private val mViewModel: SettingsViewModel by viewModels()
    private val mVerificationModel: VerificationCodeViewModel by viewModels()
    /**
     * Kept in sync by the text watcher below. It starts empty, so tapping logout before typing
     * sends an empty code.
     */
    private var mSmsCode: String = ""
    var isCodeSendSuccess = false
    /**
     * Read from MMKV once, on first access. It is null when nothing is stored under KEY_USER_INFO.
     */
    private val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable(KEY_USER_INFO, UserInfo::class.java)
    }

    override fun initView() {
        mActivity = requireActivity() as SettingsActivity
        // Registers the SMS collector and logout observer before showAuthDialog at the end of
        // initView can trigger any request.
        launchAndCollect()
        ImmersionBar.setTitleBar(this, binding.titleView)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // With no stored user the safe call leaves the mobile field empty.
        binding.tvMobile.text = mUserInfo?.mobile
        binding.etSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mSmsCode = s.toString()
            }

        })
        binding.titleView.setTitleBackListener {
            findNavController().navigateUp()
        }
        // Does nothing when no user is stored. The !! throws if the stored user has no mobile.
        binding.btnLogout.setOnClickListener {
            mUserInfo?.let { info ->
                mViewModel.logout(info.mobile!!, mSmsCode)
            }
        }

        // tvCountdown is disabled while a countdown runs, so the dialog can only be reopened after
        // it finishes or after a failed send.
        binding.tvCountdown.setOnClickListener {
            showAuthDialog()
        }
        showAuthDialog()
    }

    private fun launchAndCollect() {
        val smsCodeFlow = mVerificationModel.smsCodeFlow
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and is cancelled when it
            // drops below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                smsCodeFlow.collect {
                    // a replayed result takes precedence over the emitted one and is consumed once
                    if(smsCodeFlow.replayCache.isNotEmpty()) {
                        smsCodeFlow.replayCache.last().handleResult({ errorMsg ->
                            isCodeSendSuccess = false
                            binding.tvCountdown.text = "重新获取验证码"
                            showShortToast(errorMsg)
                        }, {
                            isCodeSendSuccess = true
                            startCountDown()
                        })
                        // Clearing the replay cache keeps a later restart of collection from
                        // handling the same result again.
                        smsCodeFlow.resetReplayCache()
                    }else {
                        it.handleResult({ errorMsg ->
                            isCodeSendSuccess = false
                            binding.tvCountdown.text = "重新获取验证码"
                            showShortToast(errorMsg)
                        }, {
                            isCodeSendSuccess = true
                            startCountDown()
                        })
                    }
                }
            }
        }
        // The fragment itself is the lifecycle owner here, not its view lifecycle.
        mViewModel.logoutResult.observe(this) { result ->
            result.handleResult {
                showShortToast("账号注销成功")
                UserAccountUtil.logoutOrOffline()
            }
        }
    }

    private fun showAuthDialog() {
        val authDialog = AuthDialog()
        authDialog.setContext(requireContext())
        authDialog.setOnResultsListener { result ->
            Log.i(TAG, "check result: $result")
            // The captcha result and the stored mobile go into the request. This callback requires
            // mUserInfo and its mobile to be non-null.
            mVerificationModel.getSmsCode(
                SmsCodeRequestBody(
                    result,
                    mUserInfo!!.mobile!!,
                    11
                )
            )
        }
        authDialog.show()
    }

    /**
     * Runs in lifecycleScope, so the countdown stops with the fragment. onStart disables and greys
     * tvCountdown, onTick shows the remaining seconds, and onFinish re-enables it with the retry
     * text.
     */
    internal fun startCountDown() {
        countDownCoroutines(scope = lifecycleScope, onTick = { num ->
            val text = "接收短信大概需要($num)秒钟"
            binding.tvCountdown.text = text
        }, onStart = {
            binding.tvCountdown.isEnabled = false
            binding.tvCountdown.setTextColor(getCompatColor(R.color.ui_999999))
        }, onFinish = {
            binding.tvCountdown.isEnabled = true
            binding.tvCountdown.setTextColor(getCompatColor(R.color.colorPrimary))
            binding.tvCountdown.text = "重新获取验证码"
        })
    }
}
