/*
 * Hosts the home screen, where a ViewPager2 holds the index, order and mine pages under a
 * TabLayout with custom tab views. Swiping is off, so pages change only when a tab is tapped, and
 * a selected tab's text turns bold and takes the primary colour. When location permission is
 * granted and no fix is held yet, startup requests a location. Each successful fix is passed to
 * the live index page, and the action depends on locationType at the moment the fix arrives.
 * Location is stopped and released in onDestroy.
 */
package cn.selsalia.jsydriverclient

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getPermission_locations
import cn.selsalia.jsydriverclient.bean.TabItem
import cn.selsalia.jsydriverclient.databinding.ActivityHomePageBinding
import cn.selsalia.jsydriverclient.databinding.ItemHomeTabBinding
import cn.selsalia.jsydriverclient.index.IndexFragment
import cn.selsalia.jsydriverclient.mine.CenterFragment
import cn.selsalia.jsydriverclient.order.OrderFragment
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.XXPermissions
import java.lang.ref.WeakReference

class HomePageActivity : BaseActivity<ActivityHomePageBinding>() {

    /**
     * Order must match tabs. startLocation casts the page tagged "f0" to IndexFragment, so the
     * index page must stay first.
     */
    private val fragments = listOf<BaseFragment<out ViewBinding>>(IndexFragment(), OrderFragment(), CenterFragment())

    /**
     * Labels and icons for the custom tab views, looked up by the tab's position, so this list
     * must hold at least as many entries as fragments.
     */
    private val tabs = listOf(
        TabItem(R.drawable.ic_home_selector, "首页"),
        TabItem(R.drawable.ic_order_selector, "订单"),
        TabItem(R.drawable.ic_mine_selector, "我的")
    )

    /**
     * The latest location result. It is stored before the error check, so it can also hold a
     * failed fix.
     */
    var mapLocation: AMapLocation? = null
    var locationType: Int = 1 // 定位成功后：1 司机上报 2 加载首页数据 3 上传节点数据

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewpager.adapter = HomePageViewPagerAdapter(this, fragments = fragments)
        // Swiping between pages is turned off, so only tab taps change the page.
        binding.viewpager.isUserInputEnabled = false
        // Set to the tab count (3) so every page stays created and the index page can be called
        // from the location callback.
        binding.viewpager.offscreenPageLimit = tabs.indices.count()
        // tablayout与viewpager2建立关联，为每个tab设置自定义视图
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            val layout = ItemHomeTabBinding.inflate(layoutInflater)
            // The position runs from 0 until fragments.size, because the adapter's item count
            // comes from fragments.
            layout.tvTabItem.text = tabs[position].text
            layout.ivTabItem.setImageResource(tabs[position].imgId)
            tab.customView = layout.root

        }.attach()

        // 监听tab选中事件，修改字体样式
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Styles the newly selected tab bold and in the primary colour, and onTabUnselected
            // below restores the plain style.
            override fun onTabSelected(p0: TabLayout.Tab?) {
                updateTabView(p0, true)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                updateTabView(p0, false)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }
        })

        // The listener was added after attach, so the first tab's initial selection never reached
        // it, and it is styled here by hand.
        binding.viewpager.currentItem = 0
        updateTabView(binding.tabLayout.getTabAt(0), true)

        // 初始化定位
        if (XXPermissions.isGranted(this, getPermission_locations()) && mapLocation == null) {
            // A fix that arrives at startup loads the index page's data.
            locationType = 2
            startLocation()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Location is stopped and then destroyed before the activity's own teardown.
     */
    override fun onDestroy() {
        //结束定位
        LocationUtil.stopLocation()
        LocationUtil.destroy()
        super.onDestroy()
    }

    /**
     * 启动定位
     */
    fun startLocation() {
        LocationUtil.initLocation(
            this,
            supportFragmentManager,
            this,
            WeakReference(AMapLocationClient(this))
        ) {
            mapLocation = it
            // A non-zero errorCode ends the callback, so no page is told about a failed fix.
            if (mapLocation?.errorCode != 0) {
                return@initLocation
            }
            // The live index page: after a recreation it is the one the fragment manager restored.
            val index = supportFragmentManager.findFragmentByTag("f0") as? IndexFragment
            // Any value other than 1, 2 or 3 stores the fix and does nothing more.
            when (locationType) {
                1 -> {
                    index?.driverReport()
                }

                2 -> {
                    // The index page is looked up now, but its data load runs 500 ms later on the
                    // main thread. The safe call skips the load if no index page was found.
                    binding.root.postDelayed({
                        index?.loadFragmentData()
                    }, 500)
                }

                3 -> {
                    index?.upLoadNodeData()
                }
            }
        }
        // Starts only after initLocation has been given the client and the callback.
        LocationUtil.startLocation()
    }

    /**
     * Does nothing for a null tab or for a tab without a custom view. Otherwise it binds to the
     * views that the mediator inflated for that tab.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let { customView ->
            val layout = ItemHomeTabBinding.bind(customView)

            val textColor = if (isSelected) {
                ContextCompat.getColor(this, R.color.colorPrimary)
            } else {
                ContextCompat.getColor(this, R.color.tab_text_normal)
            }
            val typeface = if (isSelected) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            layout.tvTabItem.typeface = typeface
            layout.tvTabItem.setTextColor(textColor)
        }
    }

}
