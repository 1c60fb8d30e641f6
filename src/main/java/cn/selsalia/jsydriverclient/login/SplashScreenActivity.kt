/*
 * Routes the app from its launch screen, based on two MMKV values: the stored token under
 * "KEYTOKEN" and the KEY_IS_AGREEMENT flag. A stored token leads to mViewModel.checkHasCarrier(),
 * whose result observeData turns into HomePageActivity or CFHomeActivity. Without a token, the
 * agreement flag either sends the user straight to CFHomeActivity or first shows a mandatory
 * agreement dialog. The SecVerify one-key login chain runs preVerify, then verify, then the server
 * login through RemoteDataSource. That chain stores a new token and calls checkHasCarrier again,
 * so observeData must be registered before any check is started.
 */
package cn.selsalia.jsydriverclient.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.cargoownerclient.utils.ClickSpan
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsydriverclient.CFHomeActivity
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.KEY_IS_AGREEMENT
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.base.DriverApplication
import cn.selsalia.jsydriverclient.databinding.ActivitySplashBinding
import cn.selsalia.jsydriverclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsydriverclient.net.H5Api
import cn.selsalia.jsydriverclient.net.RemoteDataSource
import com.blankj.utilcode.util.AppUtils
import com.mob.MobSDK
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * One view model instance serves both the launch-time carrier check and the check re-run after
     * one-key login, so both results reach the single observer in observeData.
     */
    private val mViewModel by viewModels<LoginViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // A missing key yields null, and both null and an empty string count as having no token.
        val token = MMKV.defaultMMKV().decodeString("KEYTOKEN", null)
        // The observer is attached before checkHasCarrier can be called, so the routing in
        // observeData handles the check's result.
        observeData()
        if (!token.isNullOrEmpty()) {
            //接口校验
            countDownCoroutines(1, lifecycleScope, onFinish = {
                mViewModel.checkHasCarrier()
            })
        } else {
            // Without a token, the agreement flag alone decides whether the dialog is shown.
            // Agreeing here, or a login, sets it.
            val isAgreement = MMKV.defaultMMKV().decodeBool(KEY_IS_AGREEMENT)
            // MMKV's decodeBool returns false for a key that was never written, so a first launch
            // falls to the dialog branch.
            if (isAgreement) {
                executeChunfengHome()
            } else {
                // The two %s placeholders are filled by initAgreement with the two agreement
                // titles, which then become tappable.
                val content = initAgreement("为了更好的保障您的合法权益，请您阅读并同意以下协议%s%s")
                // The dialog cannot be dismissed, so the user must pick: refusing exits the app,
                // while agreeing stores the flag so later launches skip the dialog.
                CommonDialog.Builder().setTitle("服务协议及隐私保护")
                    .setContent(content)
                    .setCancelable(false)
                    .showNegativeButton(true)
                    .setNegativeButtonText("不同意")
                    .setNegativeTextColor(R.color.ui_323233)
                    .setNegativeCallback {
                        // 退出软件
                        AppUtils.exitApp()
                    }.setPositiveButtonText("同意").setPositiveCallback {
                        // 进入首页
                        MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                        executeChunfengHome()
                    }.setContentGravity(Gravity.START).showOnActivity(this)
            }
        }
    }

    private fun observeData() {
        mViewModel.checkHasCarrier.observe(this) {
            // The first lambda handles a failed check: its message is shown as a toast and the
            // user still continues to CFHomeActivity.
            it.handleResult({
                showShortToast(it)
                executeChunfengHome()
            }, {
                // True routes to HomePageActivity. False, or a failed check, takes the same route
                // as a user who has no token.
                if (it) {
                    // The OAuth page is closed explicitly because autoFinishOAuthPage(false) keeps
                    // it open after login.
                    countDownCoroutines(1, lifecycleScope, onFinish = {
                        //在内存中退出授权页面,
                        SecVerify.finishOAuthPage()
                        startActivity(Intent(this, HomePageActivity::class.java))
                        finish()
                    })
                } else {
                    executeChunfengHome()
                }

            })
        }
    }

    /**
     *
     * 执行首页跳转
     */
    private fun executeChunfengHome() {
        // Map and push SDK setup happens on every path that reaches CFHomeActivity, and again in
        // the one-key login success branch.
        DriverApplication.initAMap()
        DriverApplication.initJPush()
        // This route waits on a countdown of 2, while the HomePageActivity route in observeData
        // uses 1.
        countDownCoroutines(2, lifecycleScope, onFinish = {
            //在内存中退出授权页面,
            SecVerify.finishOAuthPage()
            startActivity(Intent(this, CFHomeActivity::class.java))
            finish()
        })
    }

    /**
     * 执行一键登录
     */
    private fun executeOneKeyLogin() {

        // 设置user是否同意
        MobSDK.submitPolicyGrantResult(true)
        // 设置自定义协议
        SecVerify.setAdapterClass(MyLoginAdapter::class.java)

        // 设置预登陆不自动关闭授权页面，便于登录时重用
        SecVerify.autoFinishOAuthPage(false)


        // By this point the policy grant has been submitted, the custom adapter set and
        // auto-closing of the authorization page turned off, so the pre-fetch that starts here
        // reuses that configuration.
        checkAccessOneKeyLogin()


    }

    /**
     * Builds the agreement text and makes each bracketed title a ClickSpan that opens its H5 page
     * in CommonWebViewActivity.
     */
    private fun initAgreement(prefixText: String): SpannableStringBuilder {
        val uAgreementStr = "《示例行用户服务协议》"
        val pAgreementStr = "《示例行用户隐私政策》"
        // 重要：设置协议正文
        val text = String.format(prefixText, uAgreementStr, pAgreementStr)
        val builder = SpannableStringBuilder(text)

        // 点击事件
        val spanColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // With the prefix in initView, the 25 characters before the first %s put the user
        // agreement at 25 to 36 (11 characters), and the privacy policy then spans 36 to 47.
        var start = text.indexOf(uAgreementStr)
        builder.setSpan(ClickSpan(spanColor, false) {
            enterCommonWebActivity("用户协议", H5Api.USER_AGREEMENT)
        }, start, start + uAgreementStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        start = text.indexOf(pAgreementStr)
        builder.setSpan(ClickSpan(spanColor, false) {
            enterCommonWebActivity("隐私政策", H5Api.PRIVACY_AGREEMENT)
        }, start, start + pAgreementStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }


    /**
     *
     * 跳转到手机号码登录页
     */
    private fun jumpToPhoneLogin() {
        //跳转手机号码登录
        startActivity(Intent(this, LoginActivity::class.java))
        // The splash activity finishes so that Back from the login page does not return here.
        finish()
    }


    private fun checkAccessOneKeyLogin() {
        SecVerify.setTimeOut(5000)
//调试后要改为false：
        SecVerify.setDebugMode(true) //调试后要改为false！！！！

        //无论前面之前任何调用, 调用方一定要在必须要在预登陆前再次确保本机网络环境（WIFI关闭、并确保使用本机sim卡网络）
        SecVerify.preVerify(object : OperationCallback<Void?>() {
            // The page callbacks are registered before verify() starts, so they are in place when
            // the authorization page opens.
            override fun onComplete(data: Void?) {
//预取号成功, 开始一键登录, 进行授权验证
                addOtherCallback()
                startVerify()
            }

            // Every pre-fetch failure ends in the phone-number login page, whatever the exception
            // holds.
            override fun onFailure(e: VerifyException?) {
//预取号失败, 跳转到手机短信登录, 如果对Mob一键登录有疑问，请提供日志及错误码咨询
                val code = e?.code
                val msg = e?.message
                var cause = e?.cause
                if (cause != null) {
                    val exceptionMsg = cause.message
                }
                jumpToPhoneLogin()
            }
        })
    }


    /**
     * 开始一键登录
     */
    private fun startVerify() {
        SecVerify.verify(object : VerifyCallback() {
            override fun onOtherLogin() {
                Log.e("devuser", "onOtherLogin")
            }

            override fun onUserCanceled() {
                Log.e("devuser", "onUserCanceled")
            }

            // The verification result must still be exchanged with the server: token, opToken and
            // operator together form the OneKeyLoginBody.
            override fun onComplete(verifyResult: VerifyResult?) {
//一键登录成功后，可以根据返回的token向后台获取用户手机号码、调用服务端接口查询登录结果等操作
//客户应该去服务端进行一键登录的结果校验，所以把你们自己的token和获取的授权token传给服务端
//比如调用后台的接口进行校验，客户服务器去根据opToken和token换用户真实的手机号
                val opToken = verifyResult?.getOpToken()
                val token = verifyResult?.getToken()
                val operator = verifyResult?.getOperator()
                // If any of the three values is null or empty, the flow falls back to phone login
                // and closes the OAuth page itself.
                if (token.isNullOrEmpty() || opToken.isNullOrEmpty() || operator.isNullOrEmpty()) {
                    jumpToPhoneLogin()
                    SecVerify.finishOAuthPage()
                    return
                }
                // The request runs in a standalone scope with a SupervisorJob, not in
                // lifecycleScope, so it is not cancelled with this activity.
                CoroutineScope(SupervisorJob()).launch {
                    val oneKeyLoginBody = OneKeyLoginBody(token, opToken, operator)
                    RemoteDataSource.oneKeyLogin(oneKeyLoginBody)
                        .collect {
                            // On error the user goes to phone login with a toast. On success the
                            // agreement flag and access token are stored and the carrier check is
                            // re-run, so observeData picks the next screen.
                            it.handleResult(error = { msg ->
                                jumpToPhoneLogin()
                                SecVerify.finishOAuthPage()
                                showShortToast(msg)
                            }) { loginResponse ->
                                MMKV.defaultMMKV().encode(KEY_IS_AGREEMENT, true)
                                DriverApplication.initAMap()
                                DriverApplication.initJPush()
                                MMKV.defaultMMKV().encode("KEYTOKEN", loginResponse.accessToken)
                                mViewModel.checkHasCarrier()
                            }
                        }
                }
            }

            // A verify failure is logged and, like a pre-fetch failure, falls back to
            // LoginActivity.
            override fun onFailure(e: VerifyException) {
//一键登录失败，跳转到手机短信登录, 如果对Mob一键登录有疑问，请提供日志及错误码咨询
                Log.e("devuser", "" + e.toString())
                jumpToPhoneLogin()
            }
        })
    }

    /**
     * 把大部分回调都写一下，自定义按钮很有用
     */
    private fun addOtherCallback() {
        // Each authorization-page event gets a callback that only writes a log line, and none of
        // them changes the flow.
        SecVerify.OtherOAuthPageCallBack { callback ->
            callback.pageOpenCallback {
                Log.e(
                    "点击",
                    "授权页面打开回调"
                )
            }
            callback.loginBtnClickedCallback {
                Log.e(
                    "点击",
                    "点击登录按钮回调"
                )
            }
            callback.agreementPageClosedCallback {
                Log.e(
                    "点击",
                    "隐私协议页面关闭回调"
                )
            }
            callback.agreementPageOpenedCallback {
                Log.e(
                    "点击",
                    "点击自定义隐私协议1回调"
                )
            }
            callback.cusAgreement1ClickedCallback {
                Log.e(
                    "点击",
                    "点击自定义隐私协议1回调"
                )
            }
            callback.cusAgreement2ClickedCallback {
                Log.e(
                    "点击",
                    "点击自定义隐私协议2回调"
                )
            }
            callback.pageCloseCallback { Log.e("点击", "授权页面关闭回调") }
            callback.checkboxStatusChangedCallback { isChecked ->
                Log.e(
                    "点击",
                    "复选框状态修改回调"
                )
            }
        }
    }

    /**
     * 协议跳转
     */
    private fun enterCommonWebActivity(title: String, url: String) {
        // CommonWebViewActivity receives the page title under "title_name" and the URL under
        // "load_data".
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title_name", title)
        intent.putExtra("load_data", url)
        startActivity(intent)
    }

    override fun isInitImmersionBar(): Boolean {
        return true
    }

}
