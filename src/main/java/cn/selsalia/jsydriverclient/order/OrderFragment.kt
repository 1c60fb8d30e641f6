/*
 * Shows three child fragments in a ViewPager2 under a TabLayout, with one tab per entry in tabs,
 * matched by position. TabLayoutMediator builds each tab's custom text view in the normal color. A
 * selection listener then restyles that view bold in the selected color, and back to normal when
 * the tab is deselected. The listener is added after attach, so the first tab's selected style is
 * applied by hand at the end.
 */
package cn.selsalia.jsydriverclient.order

import android.annotation.SuppressLint
import android.graphics.Typeface

import androidx.viewbinding.ViewBinding

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.HomePageViewPagerAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.TabItem
import cn.selsalia.jsydriverclient.databinding.FragmentOrderBinding
import cn.selsalia.jsydriverclient.databinding.ItemWaybillTabBinding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/*
 * 运单
 */
@SuppressLint("ResourceType")
class OrderFragment : BaseFragment<FragmentOrderBinding>() {

    private lateinit var mActivity: HomePageActivity

    /**
     * Each pager position indexes this list in the mediator, so keep it in the same order as
     * fragments and at least as long.
     */
    private val tabs = listOf(TabItem(text = "取货"), TabItem(text = "干线"), TabItem(text = "送货"))

    private val fragments: List<BaseFragment<out ViewBinding>> =
        listOf(PickUpFragment(), GroundLineListFragment(), DeliverFragment())

    private val tabNormalColor = getCompatColor(R.color.tab_text_normal)
    private val tabSelectedColor = getCompatColor(R.color.colorPrimary)

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    override fun initView() {
        initTabAndViewPager()
    }

    @SuppressLint("InflateParams")
    private fun initTabAndViewPager() {
        with(binding) {
            //viewpager2设置禁止滑动
            viewpager.isUserInputEnabled = false
            viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this@OrderFragment, fragments)

            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val itemWaybillTabBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                itemWaybillTabBinding.tvTabItem.text = tabs[position].text
                itemWaybillTabBinding.tvTabItem.setTextColor(tabNormalColor)
                tab.customView = itemWaybillTabBinding.root
            }.attach()

            // Added after attach(), so the selection of tab 0 made during attach never reaches
            // this listener.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            binding.viewpager.currentItem = 0
            // Without this call the first tab would keep the normal color and weight until the
            // user switches away and back.
            updateTabView(binding.tabLayout.getTabAt(0), true)
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?, select: Boolean) {
        // Tabs with no custom view are left untouched.
        if (tab?.customView == null) {
            return
        }

        // bind() wraps the view already set by the mediator rather than inflating a new one, so
        // the styling lands on the visible tab.
        val tabBinding = ItemWaybillTabBinding.bind(tab.customView!!)

        val typeface = if (select) {
            tabBinding.tvTabItem.setTextColor(tabSelectedColor)
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tabBinding.tvTabItem.setTextColor(tabNormalColor)
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        tabBinding.tvTabItem.typeface = typeface
    }
}
