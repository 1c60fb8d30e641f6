/*
 * Home screen with two tabs that pick a scan mode, type 1 for goods transport and 2 for receipt
 * signing. The current type is passed to the scanner and decides what happens to the scanned
 * customer number. In mode 1 a location request starts, and a fix with error code 0 uploads the
 * province, city and district with that number. In mode 2 the number looks up signable orders, and
 * the first one opens SignActivity. Tab selection, scan, search, search focus and settings all go
 * through checkLogin, and observeData turns ViewModel results into toasts, dialogs, an update
 * prompt or cached user info.
 */
package cn.selsalia.jsydriverclient

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.permission.PermissionInterceptor
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.version.AppUpdateDialog
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsydriverclient.bean.TabItem
import cn.selsalia.jsydriverclient.databinding.ActivityHomeCunfengBinding
import cn.selsalia.jsydriverclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsydriverclient.index.IndexViewModel
import cn.selsalia.jsydriverclient.index.ScanActivity
import cn.selsalia.jsydriverclient.login.LoginActivity
import cn.selsalia.jsydriverclient.mine.CenterViewModel
import cn.selsalia.jsydriverclient.mine.settings.SettingsActivity
import cn.selsalia.jsydriverclient.order.CFSearchActivity
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.bean.UploadNodeBody
import cn.selsalia.jsydriverclient.order.sign.SignActivity
import cn.selsalia.jsydriverclient.utils.LocationUtil
import cn.selsalia.jsydriverclient.utils.UserAccountUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

class CFHomeActivity : BaseActivity<ActivityHomeCunfengBinding>() {
    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    private lateinit var mViewModel: OrderViewModel
    private lateinit var mCenterViewModel: CenterViewModel
    private var mContent: String? = null
    private var mCustomerNumber: String? = null
    private var mapLocation: AMapLocation? = null

    /**
     * Only RESULT_OK is handled. The number is kept in a field because mode 1 reads it later in
     * uploadNode, after the location callback arrives asynchronously. In mode 2 a null number is
     * sent as an empty string.
     */
    private val mScanLauncher = registerActivityResult {
        if (it.resultCode == RESULT_OK) {
            mCustomerNumber = it.data?.getStringExtra(KEY_ORDER_ID)
            if (type == 1) {
                startLocation()
            } else {
                mViewModel.getCFSignOrder(mCustomerNumber ?: "")
            }
        }
    }

    /**
     * Colours applied by updateTabView for the selected and unselected tab states.
     */
    private val tabNormalColor = getCompatColor(R.color.tab_text_normal)
    private val tabSelectedColor = getCompatColor(R.color.colorPrimary)

    private val tabs = listOf(
        TabItem(text = "货物运输"),
        TabItem(text = "回单签收")
    )

    private val mIndexViewModel by viewModels<IndexViewModel>()

    /**
     * Set only by updateTabView, which compares tab text with the literal "货物运输". The labels in
     * tabs must therefore match that string for mode 1 to be reachable.
     */
    private var type = 1//1：货物运输 2：回单签收

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(OrderViewModel::class.java)
        mCenterViewModel = getViewModel(CenterViewModel::class.java)

        binding.run {
            // Each tab gets its own inflated custom view. updateTabView later rebinds that same
            // view to restyle it.
            tabs.forEach { item ->
                val itemBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                val tab = tabLayout.newTab().apply {
                    text = item.text
                    customView = itemBinding.root
                }

                itemBinding.tvTabItem.text = tab.text
                tabLayout.addTab(tab)
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab, true)
                    // Selecting a tab while logged out leaves this screen, because checkLogin
                    // finishes the activity.
                    checkLogin()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }
            })

            // TabLayout selects the first added tab before this listener exists, so its style and
            // scan label are applied here by hand. type already starts at 1 to match it.
            updateTabView(tabLayout.getTabAt(0), true)
            tvScanName.text = tabs[0].text
        }

        setViewListener()
        observeData()
        loadData()
    }

    private fun loadData() {
        getAppVersion()
        // User info is fetched only when logged in. It is cached in MMKV under KEY_USER_INFO
        // when it arrives.
        if (UserAccountUtil.isLogin()) {
            mCenterViewModel.getUserInfo()
        }
    }

    /**
     * 检查app版本
     */
    private fun getAppVersion() {
        mIndexViewModel.getAppVersion()
    }

    private fun setViewListener() {
        binding.run {
            ivScan.setOnClickListener {
                if (!checkLogin()) return@setOnClickListener

                // The scanner intent carries the current type, so ScanActivity knows which mode it
                // serves.
                XXPermissions.with(this@CFHomeActivity)
                    .permission(listOf("android.permission.CAMERA"))
                    .interceptor(PermissionInterceptor("您正在打开相机进行扫码，"))
                    .request { _, _ ->
                        val intent = Intent(this@CFHomeActivity, ScanActivity::class.java)
                        intent.putExtra(KEY_CF_ORDER_TYPE, type)
                        mScanLauncher.launch(intent)
                    }
            }

            // Only afterTextChanged is used; mContent always holds the latest full text for the
            // search button.
            editSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    mContent = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })

            // Focusing the search field while logged out sends the user to login at once.
            editSearch.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    checkLogin()
                }
            }

            ivSearch.setOnClickListener {
                if (!checkLogin()) return@setOnClickListener
                Intent(this@CFHomeActivity, CFSearchActivity::class.java).apply {
                    // mContent is still null if nothing has been typed, so the extra may be null.
                    putExtra(KEY_ORDER_CODE, mContent)
                    startActivity(this)
                }
            }

            ivSetting.setOnClickListener {
                if (!checkLogin()) return@setOnClickListener
                startActivity(Intent(this@CFHomeActivity, SettingsActivity::class.java))
            }

        }
    }

    /**
     * Returns true when logged in. Otherwise it opens LoginActivity, finishes this activity and
     * returns false, so callers stop their action.
     */
    private fun checkLogin(): Boolean {
        return if (!UserAccountUtil.isLogin()) {
            //如果没有登录，就直接登录
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            false
        } else {
            true
        }
    }

    /**
     * A null tab or a tab without a custom view is ignored. Unselecting only restyles the tab,
     * while selecting also updates type and the scan label.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            val viewBinding = ItemWaybillTabBinding.bind(it)
            val typeface = if (isSelected) {
                Typeface.defaultFromStyle(Typeface.BOLD).apply {
                    viewBinding.tvTabItem.setTextColor(tabSelectedColor)
                }
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL).apply {
                    viewBinding.tvTabItem.setTextColor(tabNormalColor)
                }
            }
            viewBinding.tvTabItem.typeface = typeface
            if (isSelected) {
                // Any text other than "货物运输" maps to 2; for example, selecting "回单签收" sets type to
                // 2.
                type = if (tab.text == "货物运输") 1 else 2
                binding.tvScanName.text = tab.text
            }
        }
    }

    private fun observeData() {

        mIndexViewModel.appVersionInfo.observe(this) {
            handleNullableResult(it, success = { info ->
                //版本号高时，提示更新
                if (info != null) {
                    // The remote version string is parsed as an integer and compared with the
                    // installed version code. For example, a remote "12" against a local 11 shows
                    // the dialog, but equal values do not.
                    val remoteVersion = info.version.toInt()
                    val localAppVersion = AppUtils.getAppVersionCode()
                    if (remoteVersion > localAppVersion) {
                        //显示弹窗
                        AppUpdateDialog.newInstance(info).show(supportFragmentManager)
                    }
                }
            })
        }

        // User info is cached only when the result is non-null.
        mCenterViewModel.userInfo.observe(this) {
            handleNullableResult(it, success = { info ->
                info?.let { userInfo ->
                    MMKV.defaultMMKV().encode(KEY_USER_INFO, userInfo)
                }
            })
        }

        mViewModel.run {
            // Result of uploadCFNode in mode 1. One specific server message gets the explanatory
            // dialog; every other error becomes a toast.
            uploadNodeResult.observe(this@CFHomeActivity) {
                handleResult(it, error = { msg ->
                    if (msg == "扫描订单已签收或二维码无效，请核实后重试。") {
                        showNoOrderDialog()
                    } else {
                        showShortToast(msg)
                    }
                }, success = {
                    showShortToast("操作成功")
                })
            }
            // Result of the mode 2 lookup. An empty list is treated like the "not found" message.
            // When several orders come back, only the first one's id is passed to SignActivity.
            cfSignOrder.observe(this@CFHomeActivity) { result ->
                handleResult(result, error = { msg ->
                    if (msg == "扫描订单已签收或二维码无效，请核实后重试。") {
                        showNoOrderDialog()
                    } else {
                        showShortToast(msg)
                    }
                }, success = {
                    if (it.isEmpty()) {
                        showNoOrderDialog()
                    } else {
                        Intent(this@CFHomeActivity, SignActivity::class.java).apply {
                            putExtra(KEY_ORDER_ID, it[0].id)
                            startActivity(this)
                        }
                    }
                })
            }
        }
    }

    /**
     * Informational only: the positive button just closes the dialog, with nothing else to do.
     */
    private fun showNoOrderDialog() {
        CommonDialog.Builder()
            .setTitle("操作提示")
            .setContent("扫描订单已签收或二维码无效，请核实后重试。")
            .setPositiveButtonText("确定")
            .setPositiveCallback {

            }.show(supportFragmentManager, this)
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // Each call builds a new AMapLocationClient. The callback stores every result in
        // mapLocation, null included, before it checks anything, and onDestroy relies on that
        // field. Only a result with errorCode 0 triggers uploadNode.
        LocationUtil.initLocation(
            this,
            supportFragmentManager,
            this, WeakReference(AMapLocationClient(this))
        ) {
            mapLocation = it
            if (it == null) {
                return@initLocation
            }
            if (it.errorCode == 0) {
                uploadNode()
            }

        }
    }

    /**
     * Returns early without a request if the customer number is null or empty (with a toast) or if
     * no location has been stored.
     */
    private fun uploadNode() {

        if (mCustomerNumber.isNullOrEmpty()) {
            showShortToast("客户单号纬空")
            return
        }

        if (mapLocation == null) {
            return
        }

        // Parts are joined with no separator; for example, province A, city B and district C give
        // "ABC". The empty check catches only the case where all three are empty strings, since a
        // template renders a null part as the text "null".
        val address =
            "${mapLocation?.province}${mapLocation?.city}${mapLocation?.district}"
        if (address.isEmpty()) {
            showShortToast("定位失败请重试")
            return
        }


        val uploadNodeBody = UploadNodeBody(
            mCustomerNumber,
            address
        )

        mViewModel.uploadCFNode(uploadNodeBody)

    }

    /**
     * Called from the scan result in mode 1. initLocation registers the callback before
     * LocationUtil starts requesting.
     */
    fun startLocation() {
        initLocation()
        LocationUtil.startLocation()
    }

    override fun onDestroy() {
        // Location is stopped and destroyed only if a callback has stored a non-null location. A
        // run that never delivered a result, or whose last result was null, is left as it is here.
        if (mapLocation != null) {
            LocationUtil.stopLocation()
            LocationUtil.destroy()
        }
        super.onDestroy()
    }
}
