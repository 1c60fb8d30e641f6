/*
 * Shows the about screen with its title bar placed below the status bar, and the title's back
 * control pops this screen off the navigation stack.
 */
package cn.selsalia.jsydriverclient.mine.settings

import androidx.navigation.fragment.findNavController

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.jsydriverclient.databinding.FragmentAboutBinding

import com.gyf.immersionbar.ImmersionBar

class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    override fun initView() {

        binding.apply {
            ImmersionBar.setTitleBar(this@AboutFragment, titleViewAbout)
            titleViewAbout.setTitleBackListener {
               findNavController().navigateUp()
            }

        }

    }

}
