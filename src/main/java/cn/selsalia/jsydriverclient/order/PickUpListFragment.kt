/*
 * Shows a list of the driver's pickup orders for one order type and lets the driver select orders
 * in bulk and confirm their pickup. initView reads the type from the arguments, picks the page
 * size and wires the adapter, listeners and observers. onResume then resets to page 1 and loads;
 * each load reads the filters from the parent PickUpFragment and the location from the hosting
 * HomePageActivity, and both casts throw if the fragment sits elsewhere. The driverOrderResponse
 * observer merges pages into the adapter and advances mCurrentPage, so the page counter, the
 * refresh footer's no-more flag and the select-all box are state shared by loading, refreshing and
 * result handling. Confirming pickup sends one TransportAddress per checked order built from the
 * current location, and a true result reloads from page 1.
 */
package cn.selsalia.jsydriverclient.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.KEY_IS_REJECT_OPEN_LOCATION
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.FragmentPickUpListBinding
import cn.selsalia.jsydriverclient.index.ScanActivity
import cn.selsalia.jsydriverclient.index.VerifyPickupCodeActivity
import cn.selsalia.jsydriverclient.order.adapter.OrderListAdapter
import cn.selsalia.jsydriverclient.order.bean.DriverOrderInfo
import cn.selsalia.jsydriverclient.order.bean.TransportAddress
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV

class PickUpListFragment : BaseFragment<FragmentPickUpListBinding>(),
    OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Order-type values read from the PICK_UP_ORDER_TYPE argument and passed to the view model;
     * WAIT_PICK_UP is the default when no argument is given.
     */
    companion object {
        const val ALREADY_PICK_UP = 1
        const val ALREADY_REJECT = 2
        const val PICK_UP_ORDER_TYPE = "pick_up_order_type"
        const val WAIT_PICK_UP = 0
    }

    private lateinit var mViewModel: OrderViewModel
    private lateinit var mHomeActivity: HomePageActivity
    private var mCurrentPage = 1
    /**
     * Int.MAX_VALUE makes every type except ALREADY_PICK_UP fetch everything in one request;
     * initView sets the real value.
     */
    private var mPageSize = Int.MAX_VALUE
    private var mPickUpOrderType =
        WAIT_PICK_UP
    /**
     * Lazy, so the adapter is built on first use at binding.rvWaybillList, after initView has
     * stored the real mPickUpOrderType; built earlier, it would always get WAIT_PICK_UP.
     */
    private val mAdapter by lazy {
        OrderListAdapter(
            OrderListAdapter.TYPE_PICK_UP,
            mPickUpOrderType
        ).apply {
            setOnItemClickListener(
                this@PickUpListFragment
            )
            setOnItemChildClickListener(
                this@PickUpListFragment
            )
        }
    }


    override fun initView() {
        mPickUpOrderType = arguments?.getInt(
            PICK_UP_ORDER_TYPE, WAIT_PICK_UP
        ) ?: WAIT_PICK_UP
        // For example, ALREADY_PICK_UP loads 20 orders per page, while the other types ask for
        // Int.MAX_VALUE, so their first response is always shorter than the page size and paging
        // stops there.
        mPageSize = if (mPickUpOrderType == ALREADY_PICK_UP) 20 else Int.MAX_VALUE
        mViewModel =
            getFragmentViewModel(
                OrderViewModel::class.java
            )
        mHomeActivity =
            requireActivity() as HomePageActivity
        binding.rvWaybillList.run {
            adapter = mAdapter
        }
        binding.llBottom.setVisible(
            mPickUpOrderType == WAIT_PICK_UP
        )
        // These calls come last because they use mViewModel and mHomeActivity, which are only set
        // above.
        initLocation()
        setViewListeners()
        observeData()
    }

    /**
     * Runs on every resume, including the return from any activity started through mLauncher, so
     * the list always starts again from page 1.
     */
    override fun onResume() {
        super.onResume()
        resetPage()
        loadData()
    }

    /**
     * Only the waiting list starts locating, and only if the user has not stored a refusal under
     * KEY_IS_REJECT_OPEN_LOCATION.
     */
    private fun initLocation() {
        if (mPickUpOrderType != WAIT_PICK_UP) {
            return
        }

        val kv = MMKV.defaultMMKV()
        val isRejectOpenLocation =
            kv.decodeBool(KEY_IS_REJECT_OPEN_LOCATION, false)
        if (!isRejectOpenLocation) {
            mHomeActivity.locationType = 2
            mHomeActivity.startLocation()
        }
    }

    fun loadData() {
        // Null until the activity has a fix, in which case the request goes out without a
        // location.
        val location = mHomeActivity.mapLocation?.run {
            "$latitude,$longitude"
        }
        (requireParentFragment() as PickUpFragment).run {
            mViewModel.driverOrdersPage(
                0,
                mCurrentPage,
                mPageSize,
                mPickUpOrderType,
                location,
                mOrderFilterParam?.receiveAddress,
                mOrderFilterParam?.receiveAreaCode,
                mOrderFilterParam?.receiveMobile,
                mOrderFilterParam?.receiveName,
                mOrderFilterParam?.sendAddress,
                mOrderFilterParam?.sendAreaCode,
                mOrderFilterParam?.sendMobile,
                mOrderFilterParam?.sendName,
                mOrderFilterParam?.startTime,
                mOrderFilterParam?.endTime,
                mSearchType
            )
        }
    }

    /**
     * Does not clear the adapter; the next response arrives with mCurrentPage at 1 and replaces
     * the list instead of appending to it.
     */
    fun resetPage() {
        mCurrentPage = 1
        binding.srlRefresh.setNoMoreData(false)
        binding.cbSelect.isChecked = false
    }

    private fun setViewListeners() {
        binding.run {
            // Restarts at page 1 but keeps the select-all state, which the observer then reapplies
            // to the new items.
            srlRefresh.setOnRefreshListener {
                mCurrentPage = 1
                loadData()
            }
            // Uses mCurrentPage as the observer left it, already advanced past the last full page.
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
            // Only mode 2 orders follow the select-all box; mode 1 orders keep their own state.
            cbSelect.setOnClickListener {
                val isChecked = cbSelect.isChecked
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.mode == 2) {
                        item.isChecked = isChecked
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
            btnGetGoods.setOnClickListener {
                if (getOrderIds().isEmpty()) {
                    "请选择订单".showShortToast()
                    return@setOnClickListener
                }
                // Without location permission it only asks for location, and the driver has to tap
                // again.
                if (!XXPermissions.isGranted(
                        requireActivity(),
                        permission_locations
                    )
                ) {
                    LocationUtil.startLocation()
                    return@setOnClickListener
                }
                // A missing fix starts locating but the dialog still opens; takeCargo checks the
                // location again when the driver confirms.
                if (mHomeActivity.mapLocation == null) {
                    mHomeActivity.locationType = 2
                    mHomeActivity.startLocation()
                }
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent(calculateCargo())
                    .showNegativeButton(true)
                    .setNegativeTextColor(R.color.ui_1D1E1E)
                    .setPositiveButtonText("确认取货")
                    .setPositiveCallback {
                        takeCargo()
                    }.showOnActivity(requireActivity())
            }
        }
    }

    private fun observeData() {
        mViewModel.driverOrderResponse.observe(this) {
            // Stops whichever indicator is running before the result is looked at, so the spinner
            // ends whether or not the list changed.
            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> {
                    binding.srlRefresh.finishRefresh()
                }
                RefreshState.Loading -> {
                    binding.srlRefresh.finishLoadMore()
                }
                else -> {}
            }
            it.handleResult { response ->
                val pickUpList = mutableListOf<DriverOrderInfo>()
                val resultList = response.list

                // An empty response ends paging, shows the empty view and hides the bottom bar.
                if (resultList.isNullOrEmpty()) {
                    binding.srlRefresh.setNoMoreData(true)
                    mAdapter.showEmptyView(
                        requireContext(),
                        "订单列表为空"
                    )
                    binding.llBottom.setGone()
                    return@handleResult
                }
                binding.llBottom.setVisible(
                    mPickUpOrderType == WAIT_PICK_UP
                )

                // Later pages are appended after the items already shown, while page 1 replaces
                // them.
                if (mCurrentPage > 1) {
                    pickUpList.addAll(mAdapter.data)
                }
                pickUpList.addAll(resultList)

                // For example, with page size 20, a response of 20 moves mCurrentPage from 1 to 2,
                // while a response of 7 marks no more data and leaves the page unchanged.
                if (resultList.size < mPageSize) {
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    mCurrentPage++
                }
                mAdapter.setList(pickUpList)
                // Orders added while select-all is checked are checked too, so the box stays true
                // after loading more.
                if (binding.cbSelect.isChecked) {
                    pickUpList.forEachIndexed { index, driverOrderInfo ->
                        if (driverOrderInfo.mode == 2) {
                            driverOrderInfo.isChecked = true
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
                // The notice shows while the list holds any mode 1 order.
                binding.tvNotice.setVisible(hasPlatOrders())
            }
        }

        // 取货结果
        mViewModel.takeCargoResult.observe(this) {
            // Only a true result reports success and reloads; false does nothing here.
            it.handleResult {
                if (it) {
                    "取货成功".showShortToast()
                    resetPage()
                    loadData()
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
                as DriverOrderInfo
        val intent = Intent(
            requireContext(),
            OrderDetailActivity::class.java
        ).apply {
            // The detail screen opens through mLauncher, so an OK result resets paging.
            putExtra(KEY_ORDER_ID, item.id)
        }
        mLauncher.launch(intent)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
                as DriverOrderInfo
        when (view.id) {
            R.id.btn_contact -> {
                val intent =
                    Intent(Intent.ACTION_DIAL)
                intent.data =
                    Uri.parse("tel:" + item.plaintextMobile)
                startActivity(intent)
            }
            R.id.btn_pickup -> {
                showPickupDialog()
            }
            R.id.cb_select -> {
                // Mode 1 orders can never be checked: the toast explains why and the item is
                // forced back to false.
                if (item.mode == 1) {
                    "需要输入取货码，不支持批量操作！".showShortToast()
                }
                item.isChecked =
                    if (item.mode == 1) false
                    else (view as CheckBox).isChecked
                // Redraws the row so a mode 1 checkbox the user ticked shows as unchecked again.
                adapter.notifyItemChanged(position)
                // 全选框：可批量取货的订单全部选中时勾选
                binding.cbSelect.isChecked =
                    mAdapter.data
                        .filter { it.mode == 2 }
                        .run {
                            // Select-all is checked when every mode 2 order is checked, or when
                            // there is none; for example, three mode 2 orders with two checked
                            // give false.
                            this.isEmpty() || let {
                                var flag = true
                                it.forEach {
                                    if (!it.isChecked) {
                                        flag = false
                                        // This only skips the current item; the loop goes on, but
                                        // flag is already false and stays false.
                                        return@forEach
                                    }
                                }
                                flag
                            }
                        }
            }

            R.id.tv_map_navi,
            R.id.view4 -> {
                //调用地图导航
                MapNaviHelper.showMapNaviDialog(
                    childFragmentManager,
                    item.lat ?: 0.0,
                    item.lon ?: 0.0,
                    item.address ?: ""
                )
            }

            else -> {}
        }
    }

    private fun showPickupDialog() {
        // Both choices open an activity through mLauncher, so returning from either reloads the
        // list.
        PickUpDialog {
            when (it) {
                PickUpDialog.PICKUP_CODE -> {
                    mLauncher.launch(
                        Intent(
                            requireContext(),
                            VerifyPickupCodeActivity::class.java
                        )
                    )
                }
                PickUpDialog.PICKUP_SCAN -> {
                    mLauncher.launch(
                        Intent(
                            requireContext(),
                            ScanActivity::class.java
                        )
                    )
                }
            }
        }.show(childFragmentManager)
    }

    private fun takeCargo() {
        // Reads the location at confirm time; if there is still no fix, nothing is sent, a toast
        // is shown and locating starts again.
        mHomeActivity.mapLocation?.let { location ->
            val orderIds = getOrderIds()
            val list = mutableListOf<TransportAddress>()
            orderIds.forEach {
                list.add(
                    TransportAddress(
                        null,
                        null,
                        location.address,
                        location.latitude,
                        location.longitude,
                        it
                    )
                )
            }
            mViewModel.takeCargo(list)
        } ?: run {
            "定位信息获取失败，无法取货".showShortToast()
            LocationUtil.startLocation()
            return
        }
    }

    private fun getOrderIds(): List<String> =
        mutableListOf<String>().apply {
            mAdapter.data
                .filter { it.isChecked }
                .forEach {
                    // Null ids are still added, so the number of ids always equals the number of
                    // checked orders and the empty check before pickup matches the selection.
                    add(it.id ?: "")
                }
        }

    private fun hasPlatOrders() =
        mAdapter.data.filter { it.mode == 1 }
            .isNotEmpty()

    /**
     * Totals only the checked orders, counting null fields as zero; for example, two checked
     * orders of 1.5 kg and 2.25 kg give a weight of 3.75 before formatting.
     */
    private fun calculateCargo(): String {
        var selectedCount = 0
        var weightCount = 0.0
        var volumeCount = 0.0
        var numberCount = 0
        mAdapter.data.forEach {
            if (it.isChecked) {
                selectedCount++
                weightCount += it.cargo?.cargoWeightKg ?: 0.0
                volumeCount += it.cargoVolume?.toDouble() ?: 0.0
                numberCount += it.cargoNumber?.toInt() ?: 0
            }
        }
        return "本次承接${selectedCount}条订单,\n重量总计" +
                "${AppUtil.changeDoubleByTwoSubZero(weightCount)}kg," +
                "\n体积总计" +
                "${AppUtil.changeDoubleByTwoSubZero(volumeCount)}方," +
                "\n件数总计$numberCount 件"
    }

    //region result
    private val mLauncher = registerActivityResult(this) {
        // An OK result starts again from page 1. onResume, which follows every result, does the
        // reload, so a second load here would race it.
        if (it.resultCode == Activity.RESULT_OK) {
            resetPage()
        }
    }
    //endregion result
}
