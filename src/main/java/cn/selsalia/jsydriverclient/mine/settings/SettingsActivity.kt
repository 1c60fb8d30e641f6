/*
 * Hosts the settings navigation graph and can open straight to one screen based on an int extra. A
 * value of 1 opens about, 2 opens contact customer service, and any other value navigates nowhere.
 * The same value decides back handling: when a screen was opened directly, back closes the
 * activity rather than walking back through the graph.
 */
package cn.selsalia.jsydriverclient.mine.settings

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.jsydriverclient.KEY_JUMP_SETTING_PATH
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ActivitySettingsBinding

/**
 *
 * Intent.putExtra(KEY_JUMP_SETTING_PATH,1) 跳转设置关于
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
   private var path = 0
    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to 0 when the extra is missing.
        path = intent.getIntExtra(KEY_JUMP_SETTING_PATH, 0)
        // The controller comes from the fragment hosted in the container view. A recreated screen
        // keeps the destination it restores.
        val controller = binding.fragmentContainerView.getFragment<Fragment>().findNavController()
        if (savedInstanceState == null) when (path) {
            1 -> {
                controller.navigate(R.id.action_settingsFragment_to_aboutFragment)

            }
            2 -> {
                controller.navigate(R.id.action_settingsFragment_to_contactCustomerServiceFragment)
            }
        }
    }

    override fun isInitImmersionBar(): Boolean = true

    override fun onBackPressed() {
        // For any nonzero path, system back closes the activity from whatever screen is showing,
        // without returning to the screen the actions start from.
        if (path == 0) {
            super.onBackPressed()
        }else{
            finish()
        }
    }
}
