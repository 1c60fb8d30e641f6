/*
 * Hosts two delivery-list tabs in a ViewPager2, with a filter drawer on the right.
 * TabLayoutMediator gives each tab a custom view whose text color tracks selection. Filter choices
 * are held in mOrderFilterParam. Applying or resetting a filter, or switching tabs, updates that
 * field and calls loadFragmentData. That method finds the visible DeliverListFragment by tag,
 * resets its page, and then requests data.
 */
package cn.selsalia.jsydriverclient.order

import android.graphics.Typeface
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsydriverclient.HomePageViewPagerAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.TabItem
import cn.selsalia.jsydriverclient.databinding.FragmentDeliverBinding
import cn.selsalia.jsydriverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsydriverclient.index.bean.OrderFilterParam
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DeliverFragment : BaseFragment<FragmentDeliverBinding>() {
    private val tabNormalColor = getCompatColor(R.color.ui_999999)
    private val tabSelectedColor = getCompatColor(R.color.white)
    /**
     * Tab order must match the fragment indices 0 and 1 built in initFragments.
     */
    private val tabs = listOf(TabItem(text = "待送货"), TabItem(text = "已送货"))
    var mOrderFilterParam: OrderFilterParam? = null

    override fun initView() {
        initTabAndViewPager()
        setViewListener()
    }

    private fun setViewListener() {
        binding.ivFilter.setOnClickListener {
            binding.filterDrawer.openDrawer(Gravity.RIGHT, true)
        }
        binding.filterView.setCancelListener {
            binding.filterDrawer.closeDrawer(Gravity.RIGHT, true)
        }
        binding.filterView.setResetListener {
            binding.filterDrawer.closeDrawer(Gravity.RIGHT, true)
            // Reset clears the stored filter before reloading, so the current list loads
            // unfiltered.
            mOrderFilterParam = null
            loadFragmentData()
        }
        binding.filterView.setFilterListener {
            binding.filterDrawer.closeDrawer(Gravity.RIGHT, true)
            mOrderFilterParam = it
            loadFragmentData()
        }
    }

    private fun initTabAndViewPager() {
        val fragments = initFragments()
        binding.viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this, fragments)
        TabLayoutMediator(
            binding.tabLayout, binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, pos: Int ->
                val tabBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                tabBinding.tvTabItem.text = tabs[pos].text
                tabBinding.tvTabItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Every tab starts in the normal color; selection changes and the call below
                // repaint it.
                tabBinding.tvTabItem.setTextColor(tabNormalColor)
                tab.customView = tabBinding.root
            }
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, false)
            }

            // Switching tabs drops the filter and resets the filter view, so the newly shown list
            // loads unfiltered.
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
                mOrderFilterParam = null
                this@DeliverFragment.binding.filterView.resetDataAndView()
                loadFragmentData()
            }
        })
        // The selection listener is added after attach, so the first tab's initial selection never
        // reached it; the next line paints that tab as selected.
        binding.viewpager.currentItem = 0
        updateTabView(binding.tabLayout.getTabAt(0), true)
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.apply {
            // Binds the tab's existing custom view instead of inflating a new one, so only its
            // color changes.
            val tabBinding = ItemWaybillTabBinding.bind(this)
            tabBinding.tvTabItem.setTextColor(if (isSelected) tabSelectedColor else tabNormalColor)
        }
    }


    private fun initFragments(): List<Fragment> {
        // Each list fragment receives its index under "deliver_order_type": 0 for the first tab
        // and 1 for the second.
        return listOf(0, 1).map {
            DeliverListFragment().apply {
                arguments = bundleOf("deliver_order_type" to it)
            }
        }
    }

    private fun getCurrentFragment(position: Int): DeliverListFragment? {
       // When no fragment has that tag, findFragmentByTag yields null and the cast throws; the
       // catch turns this, or a fragment of another type, into null.
       return try {
           // ViewPager2 tags the fragments it hosts as "f" + item id
           childFragmentManager.findFragmentByTag("f${position}") as DeliverListFragment
       } catch (e: Exception) {
           e.printStackTrace()
           null
       }
    }

    fun loadFragmentData() {
        // The current item index doubles as the tag number used in the lookup.
        val currentFragmentPos = binding.viewpager.currentItem
        val fragment = getCurrentFragment(currentFragmentPos)
        // Nothing is loaded if the visible fragment is not found; otherwise the page is reset
        // before the request.
        fragment?.apply {
            resetPage()
            requestData()
        }
    }
}
