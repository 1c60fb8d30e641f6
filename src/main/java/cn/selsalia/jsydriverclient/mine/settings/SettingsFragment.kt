/*
 * Shows the settings screen with the app version, navigation to the password, about and logout
 * destinations, web pages for the agreements, and a confirmed exit. On every resume it asks the
 * view model whether a password is set, then relabels the password item from the observed result.
 * Confirming exit calls the view model. Whatever that call returns, the stored token is cleared
 * and the host activity finishes. Both observers are bound to the view lifecycle and registered
 * from initView.
 */
package cn.selsalia.jsydriverclient.mine.settings

import android.content.Intent

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.FragmentSettingsBinding
import cn.selsalia.jsydriverclient.net.H5Api

import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

/**
 * 设置
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment exists.
     */
    private val mSettingsViewModel by viewModels<SettingsViewModel>()

    override fun initView() {
        val navController = findNavController()
        ImmersionBar.setTitleBar(this, binding.titleViewSettings)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Prefixes the version name with "V", so "1.2.0" is shown as "V1.2.0".
        binding.itemAppVersion.setContent("V${AppUtils.getAppVersionName()}")
        binding.titleViewSettings.setTitleBackListener {
            // Back finishes the whole host activity rather than popping the navigation stack.
            activity?.finish()
        }

        binding.itemSettingsPassword.setOnClickListener {
            navController.navigate(R.id.action_settingsFragment_to_setPasswordFragment)
        }
        binding.itemSettingsAbout.setOnClickListener {
            navController.navigate(R.id.action_settingsFragment_to_aboutFragment)
        }
        binding.itemPrivacy.setOnClickListener {
            enterCommonWebActivity("隐私政策", H5Api.PRIVACY_AGREEMENT)
        }
        binding.itemAppPrivacy.setOnClickListener {
            enterCommonWebActivity("个人信息收集清单", H5Api.PRIVACY_APP)
        }
        binding.itemThirdPrivacy.setOnClickListener {
            enterCommonWebActivity("第三方共享个人信息清单", H5Api.PRIVACY_THIRD_PLATFORM)
        }
        binding.itemService.setOnClickListener {
            enterCommonWebActivity("服务协议", H5Api.USER_AGREEMENT)
        }

        binding.itemLogout.setOnClickListener {
            navController.navigate(R.id.action_settingsFragment_to_logoutFragment)
        }
        binding.btnExit.setOnClickListener {
            CommonDialog.Builder()
                .setContent("确定要退出当前账号？")
                .setTitle("提示")
                .showNegativeButton(true)
                .setPositiveCallback {
                    // Runs only after the user confirms; the result arrives through
                    // exitLoginResult.
                    mSettingsViewModel.exitLogin()
                }.showOnActivity(requireActivity())
        }
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every resume, so the label updates after returning from the password screen.
        loadData()
    }

    private fun loadData() {
        mSettingsViewModel.checkPasswordIsEmpty()
    }

    private fun observeData() {
        mSettingsViewModel.checkPasswordResult.observe(viewLifecycleOwner) {
            // True means a password exists and gives "修改登录密码"; false gives "设置登录密码".
            handleResult(it, success = {
                binding.itemSettingsPassword.setName(
                    if (it) "修改登录密码" else "设置登录密码"
                )
            })
        }
        mSettingsViewModel.exitLoginResult.observe(viewLifecycleOwner) {
            // Error and success both call startLogin, so the local logout happens even when the
            // request fails.
            handleResult(it, error = {
                startLogin()
            }, success = {
                startLogin()
            })
        }

    }

    private fun startLogin() {
        // Overwrites the token with an empty string instead of removing the key.
        MMKV.defaultMMKV().encode("KEYTOKEN", "")
        requireActivity().finish()
    }

    /**
     * 打开通用网页界面
     */
    private fun enterCommonWebActivity(title: String, url: String) {
        startActivity(
            Intent(requireActivity(), CommonWebViewActivity::class.java).apply {
                // The title and URL are passed as string extras under these keys.
                putExtra("title_name", title)
                putExtra("load_data", url)
            }
        )
    }
}
