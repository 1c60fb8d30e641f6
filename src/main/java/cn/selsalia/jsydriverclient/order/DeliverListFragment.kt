/*
 * Shows the driver's delivery orders for one of three states (waiting, delivered or rejected),
 * chosen by a fragment argument. initView reads that state, picks the page size, and wires the
 * adapter, listeners and observers. requestData sends the page number and the parent
 * DeliverFragment's filter to OrderViewModel, and the driverOrderResponse observer then replaces
 * or extends the adapter data and moves the page on. Selection lives in each DriverOrderInfo's
 * isChecked, which the header checkbox, the row checkboxes and the batch-sign button all share.
 * Both sign flows start through mLauncher, which reloads from page 1 when they return RESULT_OK.
 */
package cn.selsalia.jsydriverclient.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.help.IntentDataHelper
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.KEY_ORDER_INFO
import cn.selsalia.jsydriverclient.KEY_ORDER_LIST
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.LayoutCommonListWithBatchBtnBinding
import cn.selsalia.jsydriverclient.order.adapter.OrderListAdapter
import cn.selsalia.jsydriverclient.order.bean.DriverOrderInfo
import cn.selsalia.jsydriverclient.order.sign.BatchSignActivity
import cn.selsalia.jsydriverclient.order.sign.NoReceiptSignActivity
import cn.selsalia.jsydriverclient.order.sign.SignActivity
import cn.selsalia.jsydriverclient.utils.LocationUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.constant.RefreshState

class DeliverListFragment : BaseFragment<LayoutCommonListWithBatchBtnBinding>(),
    OnItemClickListener, OnItemChildClickListener {

    companion object {
        /**
         * Argument key read in initView; its int value must be one of the three constants below.
         */
        const val DELIVER_ORDER_TYPE = "deliver_order_type"
        const val WAIT_DELIVER = 0 //物流待送达列表
        const val ALREADY_DELIVER = 1 //物流已送达列表
        const val ALREADY_REJECT = 2 //物流拒收列表
    }

    private lateinit var mViewModel: OrderViewModel
    private lateinit var mHomeActivity: HomePageActivity

    /**
     * Stays WAIT_DELIVER until initView reads the argument.
     */
    private var mDeliverOrderType = WAIT_DELIVER
    private var mCurrentPage = 1
    /**
     * Int.MAX_VALUE asks for everything in one request, so the first response is always shorter
     * than a page and ends loading.
     */
    private var mPageSize = Int.MAX_VALUE

    /**
     * Lazy so it is built on first use in initView, after mDeliverOrderType already holds the
     * argument value.
     */
    private val mAdapter: OrderListAdapter by lazy {
        OrderListAdapter(OrderListAdapter.TYPE_DELIVER, mDeliverOrderType).apply {
            setOnItemClickListener(this@DeliverListFragment)
            setOnItemChildClickListener(this@DeliverListFragment)
        }
    }

    /**
     * Shared by batch and single signing; a cancelled or failed result leaves the list as it is.
     */
    private val mLauncher = registerActivityResult {
        if (it.resultCode == Activity.RESULT_OK) {
            resetPage()
            requestData()
        }
    }

    override fun initView() {
        // A missing bundle or a missing key both give 0, which is WAIT_DELIVER.
        mDeliverOrderType = arguments?.getInt(DELIVER_ORDER_TYPE) ?: WAIT_DELIVER
        // Only the delivered list pages in steps of 20.
        mPageSize = if (mDeliverOrderType == ALREADY_DELIVER) 20 else Int.MAX_VALUE
        mViewModel = getFragmentViewModel(OrderViewModel::class.java)
        // The cast throws if the host is not HomePageActivity; its mapLocation feeds geoPoint.
        mHomeActivity = requireActivity() as HomePageActivity

        binding.run {
            // The batch-sign bar exists only for orders still waiting for delivery.
            llBottom.setVisible(mDeliverOrderType == WAIT_DELIVER)

            rvWaybillList.adapter = mAdapter
            btnGetGoods.text = "批量签收"
        }
        setViewListeners()
        observeData()
    }

    /**
     * geoPoint is sent as "latitude,longitude", or null when the activity has no location yet.
     * Each filter field is null when the parent has no filter, and the cast requires the parent to
     * be DeliverFragment.
     */
    override fun requestData() {
        mViewModel.driverOrdersPage(
            1,
            pageNo = mCurrentPage,
            pageSize = mPageSize,
            type = mDeliverOrderType,
            geoPoint = mHomeActivity.mapLocation?.let { "${it.latitude},${it.longitude}" },
            consigneeAddress = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.receiveAddress,
            consigneeCode = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.receiveAreaCode,
            consigneeMobile = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.receiveMobile,
            consigneeName = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.receiveName,
            consignorAddress = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.sendAddress,
            consignorCode = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.sendAreaCode,
            consignorMobile = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.sendMobile,
            consignorName = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.sendName,
            createDateStart = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.startTime,
            createDateEnd = (requireParentFragment() as DeliverFragment).mOrderFilterParam?.endTime
        )
    }

    /**
     * Only resets the paging and selection state; callers must call requestData afterwards.
     */
    fun resetPage() {
        mCurrentPage = 1
        binding.srlRefresh.setNoMoreData(false)
        binding.cbSelect.isChecked = false
    }

    private fun getOrderDetail(orderId: String) {
        mViewModel.getOrderDetail(orderId)
    }

    private fun setViewListeners() {
        binding.run {
            // Pull-to-refresh restarts at page 1 and clears the header checkbox.
            srlRefresh.setOnRefreshListener {
                mCurrentPage = 1
                binding.cbSelect.isChecked = false
                requestData()
            }

            // Uses mCurrentPage, which the observer has already advanced after the last full page.
            srlRefresh.setOnLoadMoreListener {
                requestData()
            }

            // Copies the header state to every row and redraws each changed row.
            cbSelect.setOnClickListener {
                val isChecked = cbSelect.isChecked
                mAdapter.data.forEachIndexed { index, deliverOrderInfo ->
                    deliverOrderInfo.isChecked = isChecked
                    mAdapter.notifyItemChanged(index)
                }
            }

            btnGetGoods.setOnClickListener {
                val orderIdsList = getOrderIdsList()
                // An empty selection stops here with a toast.
                if (orderIdsList.isEmpty()) {
                    showShortToast("请选择订单")
                    return@setOnClickListener
                }

                // Without location permission it only starts location and returns, so the user has
                // to tap again.
                if (!XXPermissions.isGranted(requireActivity(), permission_locations)) {
                    LocationUtil.startLocation()
                    return@setOnClickListener
                }

                // The selected ids go through IntentDataHelper under KEY_ORDER_LIST, not as
                // intent extras.
                IntentDataHelper.putData(KEY_ORDER_LIST, orderIdsList)
                mLauncher.launch(Intent(requireActivity(), BatchSignActivity::class.java))
            }
        }
    }

    /**
     * 拿到选中订单的ids集合
     */
    private fun getOrderIdsList(): List<String> {
        // Collects checked rows in adapter order; a row with a null id adds an empty string.
        val orderIdsList = arrayListOf<String>()
        mAdapter.data.forEach { orderInfo ->
            if (orderInfo.isChecked) {
                orderIdsList.add(orderInfo.id ?: "")
            }
        }
        return orderIdsList
    }

    private fun observeData() {
        mViewModel.apply {
            driverOrderResponse.observe(this@DeliverListFragment) { response ->
                when (binding.srlRefresh.state) {
                    // Stops whichever animation, refresh or load-more, started this request.
                    RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                    RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                    else -> {}
                }

                response.handleResult {
                    val mList = arrayListOf<DriverOrderInfo>()
                    // An empty or null list on any page ends loading, shows the empty view and
                    // hides the batch bar.
                    if (it.list.isNullOrEmpty()) {
                        binding.srlRefresh.setNoMoreData(true)
                        mAdapter.showEmptyView(requireContext(), "订单列表为空")
                        binding.llBottom.setGone()
                        return@handleResult
                    }

                    binding.llBottom.setVisible(mDeliverOrderType == WAIT_DELIVER)

                    // 当前不是第一页，把原来的数据加进去
                    if (mCurrentPage > 1) mList.addAll(mAdapter.data)

                    mList.addAll(it.list!!)
                    // For example, with a page size of 20, a response of 20 orders moves page 1 to
                    // 2 and keeps load-more open, while 7 orders ends loading and leaves the page
                    // at 1.
                    if (it.list!!.size < mPageSize) binding.srlRefresh.setNoMoreData(true)
                    else mCurrentPage++
                    mAdapter.setList(mList)
                }
            }

            // Fired by getOrderDetail from the pickup button, so each detail response opens one
            // sign screen.
            orderInfo.observe(this@DeliverListFragment) {
                it.handleNullableResult {
                    // A null detail counts as having no paper receipt.
                    val hasPaperReceipt = it?.appreciationService?.paperReceipt == true
                    val intent = Intent(
                        requireContext(),
                        if (hasPaperReceipt) SignActivity::class.java else NoReceiptSignActivity::class.java
                    )

                    // SignActivity gets only the id, while NoReceiptSignActivity gets the whole
                    // detail object.
                    if (hasPaperReceipt) intent.putExtra(KEY_ORDER_ID, it?.id)
                    else intent.putExtra(KEY_ORDER_INFO, it)
                    mLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Started without mLauncher, so coming back from the detail screen does not reload the list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as DriverOrderInfo
        val intent = Intent(requireContext(), OrderDetailActivity::class.java)
        intent.putExtra(KEY_ORDER_ID, data.id)
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderInfo = adapter.getItem(position) as DriverOrderInfo
        when (view.id) {
            R.id.btn_contact -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills in the dialer and does not place the call.
                intent.data = Uri.parse("tel:${orderInfo.plaintextMobile}")
                startActivity(intent)
            }

            R.id.btn_pickup -> {
                getOrderDetail(orderInfo.id ?: "")
            }

            // Both views open the same navigation dialog; missing coordinates fall back to 0.0 and
            // a missing address to an empty string.
            R.id.view4,
            R.id.tv_map_navi -> {
                MapNaviHelper.showMapNaviDialog(
                    fragmentManager = childFragmentManager,
                    latitude = orderInfo.lat ?: 0.0,
                    longitude = orderInfo.lon ?: 0.0,
                    address = orderInfo.address ?: ""
                )
            }

            R.id.cb_select -> {
                orderInfo.isChecked = (view as CheckBox).isChecked
                // The header is checked only when every row is checked, so unchecking any row
                // clears it.
                binding.cbSelect.isChecked = mAdapter.data.all { it.isChecked }
            }
        }
    }
}
