/*
 * Shows the account deletion entry screen and asks whether the account may be deleted before the
 * user can go on. The observer is attached first, then the check is requested through the view
 * model. The answer decides whether the button that leads to the confirmation screen can be
 * pressed. Nothing here performs the deletion; that happens past the navigation action.
 */
package cn.selsalia.jsydriverclient.mine.settings

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.FragmentLogoutBinding

import com.gyf.immersionbar.ImmersionBar

class LogoutFragment : BaseFragment<FragmentLogoutBinding>() {

    private lateinit var mActivity: SettingsActivity

    /**
     * viewModels() scopes this SettingsViewModel to this fragment, so it is not shared with the
     * other settings screens.
     */
    private val mViewModel by viewModels<SettingsViewModel>()

    override fun initView() {
        mActivity = requireActivity() as SettingsActivity
        // Registered before logoutCheckInfo() below, so the result of that request already has an
        // observer to reach.
        launchAndCollect()
        binding.apply {
            ImmersionBar.setTitleBar(this@LogoutFragment, titleView)
            ImmersionBar.with(this@LogoutFragment)
                .statusBarDarkFont(true)
                .init()

            titleView.setTitleBackListener { findNavController().navigateUp() }
            // 点击我要注销
            btnLogout.setOnClickListener {
                findNavController().navigate(R.id.action_logoutFragment_to_confirmLogoutFragment)
            }
            logoutCheckInfo()
        }
    }

    /**
     * 注销条件检查
     */
    private fun logoutCheckInfo() {
        // Only sends the request; its result comes back solely through the observer set up in
        // launchAndCollect.
        mViewModel.logoutCheck()
    }

    /**
     * 注销条件检查结果
     */
    private fun launchAndCollect() {
        // The view is the lifecycle owner. On error the message is shown as a toast. On
        // success the button is enabled only if the account passes the check.
        mViewModel.logoutCheckInfo.observe(viewLifecycleOwner) { logoutCheckResult ->
            logoutCheckResult.handleResult({
                showShortToast(it)
            }) {
                // 处理结果
                if (!it) {
                    // Only a false result changes the label; a true result keeps whatever text the
                    // button already shows.
                    binding.btnLogout.text = "您的账号不满足注销条件"
                }
                binding.btnLogout.isEnabled = it
            }
        }
    }

}
