/*
 * Shows the signed-in driver's name and mobile number and links to the profile-completion and
 * settings screens. initView wires the click listeners, attaches the observer on
 * CenterViewModel.userInfo, then requests the data. Every response that carries a user is written
 * to MMKV under KEY_USER_INFO before the views are updated, so other screens can read it from
 * there. The info is requested again on each resume and whenever PerfectDriverIdentityActivity
 * returns RESULT_OK.
 */
package cn.selsalia.jsydriverclient.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import cn.selsalia.jsydriverclient.KEY_JUMP_SETTING_PATH
import cn.selsalia.jsydriverclient.KEY_USER_INFO
import com.tencent.mmkv.MMKV
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.jsydriverclient.databinding.FragmentCenterBinding
import cn.selsalia.jsydriverclient.mine.settings.SettingsActivity

// 司机信息
class CenterFragment : BaseFragment<FragmentCenterBinding>() {


    private lateinit var mCenterViewModel: CenterViewModel

    //跳转完善信息
    private val mLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(this) {
            // Any other result code, such as backing out, leaves the shown data as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    override fun getStatusBarPlaceHolder(): View {
        return binding.placeholderView
    }

    override fun initView() {
        mCenterViewModel = getFragmentViewModel(CenterViewModel::class.java)
        setViewListeners()
        observeData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume also refreshes the view after returning from the settings screens,
        // which are started without a result callback.
        loadData()
    }

    private fun loadData() {
        mCenterViewModel.getUserInfo()
    }

    private fun observeData() {
        mCenterViewModel.userInfo.observe(this) { result ->
            result.handleNullableResult { userInfo ->
                userInfo?.let {
                    MMKV.defaultMMKV().encode(KEY_USER_INFO, userInfo)
                    // An empty or null name shows the placeholder text, and the tvUserName click
                    // listener compares against that same text to decide whether to open profile
                    // completion.
                    binding.tvUserName.text =
                        if (userInfo.name.isNullOrEmpty()) "请完善资料" else userInfo.name
                    binding.tvMobile.text = userInfo.mobile
                }
            }
        }
    }

    private fun setViewListeners() {
        binding.itemPersonInfo.setOnClickListener {
            jumpPerfectDriverInfo()
        }
        binding.llSetting.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    SettingsActivity::class.java
                )
            )
        }
        binding.llContract.setOnClickListener {
            val settingIntent = Intent(requireActivity(), SettingsActivity::class.java)
            // Same target as llSetting, but this entry puts the value 2 under
            // KEY_JUMP_SETTING_PATH, while llSetting passes no extra.
            settingIntent.putExtra(KEY_JUMP_SETTING_PATH, 2)
            startActivity(
                settingIntent
            )
        }
        binding.tvUserName.setOnClickListener {
            if (binding.tvUserName.text == "请完善资料") {
                jumpPerfectDriverInfo()
            }
        }
    }

    private fun jumpPerfectDriverInfo() {
        val intent = Intent(requireContext(), PerfectDriverIdentityActivity::class.java)
        mLauncher.launch(intent)
    }
}
