/*
 * A pickup screen with two tabs, each backed by its own PickUpListFragment page. A drop-down
 * search-type list and a right-side filter drawer sit above the pages. Choosing a search type,
 * applying or resetting a filter, or switching tabs updates mSearchType or mOrderFilterParam. Each
 * of these then calls loadFragmentData, which finds the visible page fragment and makes it reset
 * its paging and reload. The popup is built only after tvSearchType has been laid out, because its
 * height depends on that view's position on screen.
 */
package cn.selsalia.jsydriverclient.order

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.jsydriverclient.HomePageViewPagerAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.TabItem
import cn.selsalia.jsydriverclient.databinding.FragmentPickUpBinding
import cn.selsalia.jsydriverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsydriverclient.databinding.LayoutLineBinding
import cn.selsalia.jsydriverclient.index.bean.OrderFilterParam
import cn.selsalia.jsydriverclient.order.adapter.PickOrderFilterAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PickUpFragment : BaseFragment<FragmentPickUpBinding>() {
    /**
     * Assigned inside the tvSearchType.post block of initPopupWindow, so it exists only after that
     * view's first layout pass.
     */
    private lateinit var mLinePopupWindow: PopupWindow
    private lateinit var mLineBinding: LayoutLineBinding


    /**
     * Index order matches the pages from initFragments, so tab position n labels the page with
     * pick_up_order_type n.
     */
    private val tabs = listOf(TabItem(text = "待取货"), TabItem(text = "取货完成"))

    /**
     * Labels missing from this map, such as the first entry of the popup list, make mSearchType
     * null.
     */
    private val searchTypeMap = mapOf("平台订单" to 1, "合作订单" to 2)
    /**
     * Filter chosen in the drawer; set to null on reset and on every tab change.
     */
    var mOrderFilterParam: OrderFilterParam? = null
    var mSearchType: Int? = null

    private val tabNormalColor = getCompatColor(R.color.ui_999999)
    private val tabSelectedColor = getCompatColor(R.color.white)

    override fun initView() {
        initTabAndViewPager()
        initPopupWindow()

        setViewListener()
    }

    private fun setViewListener() {
        with(binding) {
            tvSearchType.setOnClickListener { showPopupWindow() }
            ivFilter.setOnClickListener { filterDrawer.openDrawer(Gravity.RIGHT, true) }
            filterView.setCancelListener { filterDrawer.closeDrawer(Gravity.RIGHT, true) }
            // Reset drops the filter entirely and reloads, so the page shows unfiltered data.
            filterView.setResetListener {
                filterDrawer.closeDrawer(Gravity.RIGHT, true)
                mOrderFilterParam = null
                loadFragmentData()
            }
            filterView.setFilterListener {
                filterDrawer.closeDrawer(Gravity.RIGHT, true)
                mOrderFilterParam = it
                loadFragmentData()
            }
        }
    }

    private fun initTabAndViewPager() {
        val fragments = initFragments()
        binding.run {
            viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this@PickUpFragment, fragments)

            // Each tab gets an inflated custom view; updateTabView later rebinds that same view to
            // recolour it.
            TabLayoutMediator(tabLayout, viewpager) { tab: TabLayout.Tab, position: Int ->
                val viewBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                with(viewBinding) {
                    tvTabItem.text = tabs[position].text
                    tvTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tvTabItem.setTextColor(tabNormalColor)
                    tab.customView = root
                }
            }.attach()

            // Switching tabs discards the previous tab's filter, both the stored param and the
            // drawer's widgets, before reloading the newly visible page.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab, true)
                    mOrderFilterParam = null
                    binding.filterView.resetDataAndView()
                    loadFragmentData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            // The first tab is coloured as selected here directly, since the listener only reacts
            // to later selection changes.
            viewpager.setCurrentItem(0)
            updateTabView(tabLayout.getTabAt(0), true)
        }
    }

    private fun initFragments(): List<Fragment> {
        val fragments = arrayListOf<Fragment>()
        // Creates two pages whose "pick_up_order_type" argument is 0 or 1, matching the tab
        // positions.
        listOf(0, 1).forEach {
            fragments.add(PickUpListFragment().apply {
                arguments = bundleOf(
                    "pick_up_order_type" to it
                )
            })
        }
        return fragments
    }

    /**
     * Does nothing when the tab or its custom view is null.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            with(ItemWaybillTabBinding.bind(it)) {
                val color = if (isSelected) tabSelectedColor else tabNormalColor
                tvTabItem.setTextColor(color)
            }
        }
    }

    /**
     * 初始化弹出的PopUpWindow
     */
    private fun initPopupWindow() {
        val lineData: MutableList<String> = ArrayList()
        lineData.add("全部订单")
        lineData.add("平台订单")
        lineData.add("合作订单")

        mLineBinding = LayoutLineBinding.inflate(layoutInflater)
        with(mLineBinding.rvLine) {
            adapter = mSearchTypeAdapter
            mSearchTypeAdapter.setList(lineData)
            val line = getCompatDrawable(R.drawable.shape_center_divider)
            if (line != null) {
                val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(line)
                addItemDecoration(dividerItemDecoration)
            }
        }

        // Runs after layout so that tvSearchType has a real height and screen position.
        binding.tvSearchType.post {
            val screenHeight = ScreenUtils.getScreenHeight()
            val location = IntArray(2)
            binding.tvSearchType.getLocationOnScreen(location)
            val yLocation = location[1]
            // Popup height is the screen height minus the bottom edge of tvSearchType. For
            // example, a 2000 px screen with the view at y=300 and 100 px tall gives a 1600 px
            // popup that fills the space below it.
            val height: Int = binding.tvSearchType.height + yLocation
            mLinePopupWindow = PopupWindow(mLineBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - height)
            mLinePopupWindow.isOutsideTouchable = true
            // Unchecks tvSearchType however the popup closes, including taps outside it.
            mLinePopupWindow.setOnDismissListener { binding.tvSearchType.isChecked = false }
        }
    }

    private fun showPopupWindow() {
        binding.tvSearchType.isChecked = true
        mLinePopupWindow.showAsDropDown(binding.tvSearchType)
    }

    private fun dismissPopupWindow() {
        binding.tvSearchType.isChecked = false
        mLinePopupWindow.dismiss()
    }

    /**
     * Looks up the page by the tag "f" plus its position. If no fragment is found or it is of
     * another type, the cast throws and null is returned, so callers skip the reload.
     */
    private fun getCurrentFragment(position: Int): PickUpListFragment? {
        return try {
            childFragmentManager.findFragmentByTag("f$position") as PickUpListFragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reloads only the currently visible page, starting again from its first page.
     */
    fun loadFragmentData() {
        val fragment = getCurrentFragment(binding.viewpager.currentItem)
        fragment?.resetPage()
        fragment?.loadData()
    }

    /**
     * Created lazily on first use in initPopupWindow. Selecting a row shows its label, maps it to
     * mSearchType, reloads the page and closes the popup.
     */
    private val mSearchTypeAdapter: PickOrderFilterAdapter by lazy {
        PickOrderFilterAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position].toString()
                binding.tvSearchType.text = data
                mSearchType = searchTypeMap[data]
                loadFragmentData()
                dismissPopupWindow()
            }
        }
    }
}
