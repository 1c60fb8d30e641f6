/*
 * Shows a two-tab list of orders waiting for confirmation (pick-up and delivery), each tab backed
 * by a WaitConfirmOrderFragment, with a filter drawer, the latest reject message and a QR scan
 * entry. The scan path runs from the camera permission to ScanActivity, then mCustomerNumber, then
 * getCFSignOrder, and its result leads to either the no-order dialog or showOperateDialog.
 * mCustomerNumber is shared state: the scan sets it, and both the operate dialog text and
 * upLoadNodeData read it. Changing the tab, applying the filter or resetting the filter all reset
 * mOrderFilterParam or replace it, and then reload only the visible child list through
 * loadFragmentData.
 */
package cn.selsalia.jsydriverclient.index

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.permission.PermissionInterceptor
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.version.AppUpdateDialog
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.HomePageViewPagerAdapter
import cn.selsalia.jsydriverclient.KEY_LAST_TIME
import cn.selsalia.jsydriverclient.KEY_LAST_VERSION
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.TabItem
import cn.selsalia.jsydriverclient.common.CommonViewModel
import cn.selsalia.jsydriverclient.databinding.FragmentIndexBinding
import cn.selsalia.jsydriverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsydriverclient.index.bean.DriverReportBody
import cn.selsalia.jsydriverclient.index.bean.OrderFilterParam
import cn.selsalia.jsydriverclient.index.message.MSG_TYPE_REJECT
import cn.selsalia.jsydriverclient.mine.AuthenticationViewModel
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.WaitConfirmOrderFragment
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrdersNum
import cn.selsalia.jsydriverclient.order.bean.UploadNodeBody
import cn.selsalia.jsydriverclient.order.sign.SignActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

class IndexFragment : BaseFragment<FragmentIndexBinding>() {
    //所属activity
    private lateinit var mActivity: HomePageActivity

    //原生数据筛选数据
    var mOrderFilterParam: OrderFilterParam? = null

    /**
     * Holds the customer number from the last successful scan and is never cleared here, so a
     * later dialog or node upload reuses it.
     */
    private var mCustomerNumber: String? = null
    // 扫码
    private val mScanLauncher = registerActivityResult {
        // Cancelled scans are ignored and keep the previous number. A RESULT_OK without the extra
        // overwrites the field with null before the empty check below.
        if (it.resultCode == Activity.RESULT_OK) {
            mCustomerNumber = it.data?.getStringExtra(KEY_ORDER_ID)
            if (mCustomerNumber.isNullOrEmpty()) {
                showShortToast("客户编号为空")
                return@registerActivityResult
            }
            // This line is reached only when the number is non-empty, so the empty-string fallback
            // is never used.
            mOrderViewModel.getCFSignOrder(mCustomerNumber ?: "")
        }
    }
    /**
     * Each viewModels() delegate is scoped to this fragment, so these instances are separate from
     * any the host activity holds.
     */
    private val mViewModel: IndexViewModel by viewModels()

    private val mOrderViewModel: OrderViewModel by viewModels()

    private val mAuthViewModel: AuthenticationViewModel by viewModels()

    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * These dictionary type keys are passed to getDictAndAreaData when loadData decides the cached
     * dictionaries are stale.
     */
    private val dictTypeList = listOf("vehicle_type", "vehicle_length")

    /**
     * Index order must match initFragments (PICK_UP then DELIVERY) and the fixed indexes 0 and 1
     * in updateOrderNum.
     */
    private val tabs = listOf(
        TabItem(text = "上门取货"),
        TabItem(text = "送货上门")
    )
    /**
     * Unselected tab titles use the hint color and the selected title uses white, both applied by
     * updateTabView.
     */
    private val tabNormalColor: Int = getCompatColor(R.color.ui_hint_color)
    private val tabSelectedColor: Int = getCompatColor(R.color.white)
    override fun getStatusBarPlaceHolder(): View {
        return binding.placeholderView
    }

    /**
     * Tabs are built before the listeners and observers, which touch the tab layout and filter
     * view. Observers are registered before the version and dictionary requests are sent.
     */
    override fun initView() {
        mActivity = requireActivity() as HomePageActivity
        initTabAndViewPager()
        setViewListeners()
        observerData()
        getAppVersion()
        loadData()
    }

    /**
     * Each resume refreshes the newest reject message and reloads the visible tab, so returning
     * from signing or scanning shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        queryUnReadMessageCount()
        loadFragmentData()
    }

    private fun setViewListeners() {
        binding.run {
            tvLocation.setOnClickListener {
                // The activity reads locationType when the fix arrives; value 1 is used here and
                // value 3 by the operate dialog.
                mActivity.locationType = 1
                mActivity.startLocation()
            }

            tvGoods.setOnClickListener {
                startActivity(Intent(requireContext(), VerifyPickupCodeActivity::class.java))
            }

            tvScan.setOnClickListener {
                // The scanner opens only from onGranted. A denial gets no handling in this
                // callback beyond what PermissionInterceptor does.
                XXPermissions.with(requireActivity()).permission(listOf(Permission.CAMERA))
                    .interceptor(PermissionInterceptor()).request(
                        object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                mScanLauncher.launch(
                                    Intent(requireContext(), ScanActivity::class.java)
                                )
                            }
                        }
                    )
            }

            tvMessage.setOnClickListener {
                startActivity(Intent(requireContext(), RejectMessageListActivity::class.java))
            }

            btnSee.setOnClickListener {
                startActivity(Intent(requireContext(), RejectMessageListActivity::class.java))
            }

            ivFilter.setOnClickListener {
                filterDrawer.openDrawer(Gravity.RIGHT, true)
            }

            filterView.setCancelListener {
                filterDrawer.closeDrawer(Gravity.RIGHT, true)
            }

            // Resetting drops the stored filter so the next request for the visible list goes out
            // unfiltered.
            filterView.setResetListener {
                filterDrawer.closeDrawer(Gravity.RIGHT, true)
                mOrderFilterParam = null
                loadFragmentData()
            }

            // The chosen filter is kept in the public mOrderFilterParam before the visible list is
            // reloaded.
            filterView.setFilterListener {
                filterDrawer.closeDrawer(Gravity.RIGHT, true)
                mOrderFilterParam = it
                loadFragmentData()
            }
        }
    }

    private fun loadData() {
        // decodeLong gives 0 when no time was stored, which the check below treats as never
        // loaded.
        val lastTime: Long = MMKV.defaultMMKV().decodeLong(KEY_LAST_TIME)
        val lastDate = TimeUtils.millis2String(lastTime, "yyyy-MM-dd")
        val currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        val lastVersion = MMKV.defaultMMKV().decodeInt(KEY_LAST_VERSION)
        // Dictionaries are refetched at most once per calendar day unless the app was upgraded.
        // For example, lastTime from yesterday gives a different date, so they are fetched; a
        // stored version 5 against versionCode 6 also forces a fetch. These keys are not written
        // here.
        if (lastTime == 0L || lastDate != currentDate || lastVersion < AppUtils.getAppVersionCode()) {
            mCommonViewModel.getDictAndAreaData(dictTypeList)
        }
    }

    /**
     * The dialog text shows mCustomerNumber, not orderId. "货物运输" starts location with type 3, and
     * "回单签收" opens SignActivity with orderId under KEY_ORDER_ID.
     */
    fun showOperateDialog(orderId: String) {
        CommonDialog.Builder()
            .setTitle("操作提示")
            .setContent("发货通知单：${mCustomerNumber ?: ""}")
            .showNegativeButton(true)
            .setPositiveButtonText("回单签收")
            .setPositiveTextColor(R.color.ui_examine_reject)
            .setNegativeButtonText("货物运输")
            .setNegativeTextColor(R.color.colorPrimary)
            .setNegativeCallback {
                mActivity.locationType = 3
                mActivity.startLocation()
            }
            .setPositiveCallback {
                val intent = Intent(requireActivity(), SignActivity::class.java)
                intent.putExtra(KEY_ORDER_ID, orderId)
                startActivity(intent)
            }.show(childFragmentManager, requireActivity())
    }

    private fun getAppVersion() {
        mViewModel.getAppVersion()
    }

    private fun queryUnReadMessageCount() {
        // Only messages of MSG_TYPE_REJECT feed the unread banner.
        mViewModel.getMessageOne(MSG_TYPE_REJECT)
    }

    private fun getDriverInfo() {
        mAuthViewModel.getDriverInfo()
    }

    // 司机上报服务接口数据
    private val mDriverReportBody: DriverReportBody by lazy {
        DriverReportBody()
    }

    /**
     * Nothing is sent, and no toast is shown, while the activity has no location fix.
     */
    fun driverReport() {
        val location = mActivity.mapLocation
        if (location != null) {
            mDriverReportBody.run {
                lat = location.latitude
                lon = location.longitude
                nodeDetailed = location.address
                mViewModel.driverReport(this)
            }
        }
    }

    private fun observerData() {
        mViewModel.appVersionInfo.observe(this) {
            it.handleNullableResult {
                it?.let {
                    // The server version string is compared as an integer with the local
                    // versionCode. For example, "12" against 11 shows the update dialog, while an
                    // equal value shows nothing.
                    if (it.version.toInt() > AppUtils.getAppVersionCode()) {
                        AppUpdateDialog.newInstance(it).show(childFragmentManager)
                    }
                }
            }
        }

        mViewModel.newMessageInfo.observe(this) {
            it.handleNullableResult {
                it?.run {
                    binding.newMessage.setVisible()
                    binding.slUnreadMessage.setVisible()
                    binding.tvMsgContent.text = content
                    // Thresholds are strict: 90000 s gives 1天前, exactly 86400 s gives 24小时前, 7200
                    // s gives 2小时前, 150 s gives 2分钟前, and anything under 60 s shows 1分钟前.
                    binding.tvTime.text =
                        if (second > 24 * 60 * 60) "${second / (24 * 60 * 60)}天前" else if (second > 60 * 60) "${second / (60 * 60)}小时前" else "${if (second >= 60) second / 60 else 1}分钟前"
                    binding.tvMsgCount.text = "还有 $unRead 个未读"
                } ?: run {
                    binding.newMessage.setGone()
                    binding.slUnreadMessage.setGone()
                }
            }
        }

        mViewModel.driverReportResult.observe(this) {
            it.handleResult {
                // Only a true result shows a toast; false stays silent.
                if (it) {
                    showShortToast("上报成功")
                }
            }
        }

        mOrderViewModel.cfSignOrder.observe(this) {
            it.handleResult({
                // The error callback compares the exact server text. That message gets the dialog,
                // and any other error becomes a toast.
                if (it == "扫描订单已签收或二维码无效，请核实后重试。") {
                    showNoOrderDialog()
                } else {
                    showShortToast(it)
                }
            }, {
                // An empty list means no order matched. Otherwise only the first order is used,
                // and a missing id is passed on as "".
                if (it.isEmpty()) {
                    showNoOrderDialog()
                } else {
                    showOperateDialog(it[0].id ?: "")
                }
            })
        }

        mOrderViewModel.uploadNodeResult.observe(this) {
            it.handleNullableResult({
                if (it == "扫描订单已签收或二维码无效，请核实后重试。") {
                    showNoOrderDialog()
                } else {
                    showShortToast(it)
                }
            }, {
                // Any success shows the same toast whatever the payload.
                showShortToast("操作成功")
            })
        }

    }

    fun showNoOrderDialog() {
        // The positive callback is empty and does nothing beyond what the dialog itself does.
        CommonDialog.Builder().setTitle("操作提示").setContent("扫描订单已签收或二维码无效，请核实后重试。")
            .setPositiveButtonText("确定").setPositiveCallback {

            }.show(childFragmentManager, requireActivity())
    }

    private fun initTabAndViewPager() {
        val fragments = initFragments()
        binding.run {
            viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this@IndexFragment, fragments)
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val tabBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                // Titles start at (0) until updateOrderNum writes the real counts into the same
                // TextView.
                tabBinding.tvTabItem.text = "${tabs[position].text}（0）"
                tabBinding.tvTabItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabBinding.tvTabItem.setTextColor(tabNormalColor)
                tab.customView = tabBinding.root
            }.attach()
            // The listener is added after attach, so it does not run for the initial selection;
            // tab 0 is colored by hand below.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabView(tab, true)
                    // Switching tabs clears both the stored filter and the filter view before
                    // reloading, so filters never carry across tabs.
                    mOrderFilterParam = null
                    filterView.resetDataAndView()
                    loadFragmentData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabView(tab, false)
                }

                // This is left empty, so tapping the current tab does not reload.
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
            viewpager.setCurrentItem(0)
            updateTabView(tabLayout.getTabAt(0), true)
        }
    }

    /**
     * One child is created per order type, and the type is passed in its arguments under
     * WAIT_ORDER_TYPE.
     */
    private fun initFragments(): List<Fragment> {
        val list = arrayListOf<Fragment>()
        listOf(WaitConfirmOrderFragment.PICK_UP, WaitConfirmOrderFragment.DELIVERY).forEach {
            val fragment = WaitConfirmOrderFragment()
            fragment.arguments = bundleOf(Pair(WaitConfirmOrderFragment.WAIT_ORDER_TYPE, it))
            list.add(fragment)
        }
        return list
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            // This binds to the custom view already inflated by the mediator rather than inflating
            // a new one.
            val tabBinding = ItemWaybillTabBinding.bind(it)
            tabBinding.tvTabItem.setTextColor(if (isSelected) tabSelectedColor else tabNormalColor)
        }

    }

    private fun getCurrentFragment(position: Int): WaitConfirmOrderFragment? {
        return try {
            // The child is found by the tag "f" plus position. When it is not yet created, casting
            // null to the non-null type throws, and the catch returns null.
            childFragmentManager.findFragmentByTag("f${position}") as WaitConfirmOrderFragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadFragmentData() {
        val currentFragment = getCurrentFragment(binding.viewpager.currentItem)
        // The child's paging is reset before requesting, so a reload starts from the first page.
        currentFragment?.resetPage()
        currentFragment?.requestData()
    }

    fun upLoadNodeData() {
        val location = mActivity.mapLocation
        if (location != null) {
            if (mCustomerNumber.isNullOrEmpty()) {
                showShortToast("客户单号纬空")
                return
            }
            // The address joins province, city and district with no separator. An all-empty result
            // is treated as a failed fix.
            val address = location.province + location.city + location.district
            if (address.isEmpty()) {
                showShortToast("定位失败请重试")
                return
            }
            val body = UploadNodeBody(customerOrderNumber = mCustomerNumber, nodeDetailed = address)
            mOrderViewModel.uploadCFNode(body)
        }
    }

    fun updateOrderNum(num: ConfirmOrdersNum) {
        binding.run {
            // Counts are written straight into each tab's custom TextView: goGetOrderNum for tab 0
            // and goSendOrderNum for tab 1.
            tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab_item)?.text =
                "${tabs[0].text}（${num.goGetOrderNum}）"
            tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_tab_item)?.text =
                "${tabs[1].text}（${num.goSendOrderNum}）"
        }
    }

    private fun enterCommonWebActivity(url: String) {
        // The web page gets a fixed title "详情", and the URL is passed under the "load_data" key.
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("title_name", "详情")
        intent.putExtra("load_data", url)
        startActivity(intent)
    }
}
