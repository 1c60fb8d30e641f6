/*
 * Shows a customer service button that opens the phone dialer with the number taken from the
 * button's own label. It also decides how the title's back control leaves the screen. When
 * SettingsActivity was started with path extra 2, it opened this screen directly, so back finishes
 * the whole activity instead of returning through the navigation graph.
 */
package cn.selsalia.jsydriverclient.mine.settings

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.jsydriverclient.KEY_JUMP_SETTING_PATH
import cn.selsalia.jsydriverclient.databinding.FragmentContactCustomerServiceBinding

import com.gyf.immersionbar.ImmersionBar

class ContactCustomerServiceFragment : BaseFragment<FragmentContactCustomerServiceBinding>() {
    private lateinit var mActivity: SettingsActivity

    private var isNeedFinish = false
    private val mViewModel by viewModels<SettingsViewModel>()

    override fun initView() {
        // The cast fails if this fragment is hosted by any activity other than SettingsActivity.
        mActivity = requireActivity() as SettingsActivity
        binding.apply {
            ImmersionBar.setTitleBar(this@ContactCustomerServiceFragment, titleViewContact)
            activity?.let {
                if (it.intent.getIntExtra(KEY_JUMP_SETTING_PATH, 0) == 2) {
                    isNeedFinish = true
                }
            }
            titleViewContact.setTitleBackListener {
                if (isNeedFinish) {
                    activity?.finish()
                } else {
                    findNavController().navigateUp()
                }
            }
            btnService.text = "客服电话：400 000 0000"
            btnService.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // Keeps the text after the full-width colon and strips spaces, so the label set
                // above becomes tel:4000000000. Changing the label's format changes the dialed
                // number.
                val data = Uri.parse("tel:" + btnService.text.toString().substringAfter("：").replace(" ", ""))
                intent.data = data
                // ACTION_DIAL only fills in the dialer and does not place the call.
                startActivity(intent)
            }

        }
    }

}
