/*
 * Shows the orders waiting to be accepted, either pick-up or delivery depending on the fragment
 * argument, inside a parent IndexFragment hosted by HomePageActivity. requestData reads the
 * parent's filter parameters and the activity's location, then asks the view model for both the
 * order count and the order list. The observers pass the count up to the parent and merge each
 * list page into the adapter. Selection lives in each ConfirmOrderInfo's isChecked flag and is
 * kept in step with the select-all box. Accepting collects the checked ids, shows a dialog with
 * the totals, submits a batch take and then reloads from page 1.
 */
package cn.selsalia.jsydriverclient.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.finishRefreshOrLoadMore
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.KEY_ORDER_ID
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.FragmentWaitConfirmBinding
import cn.selsalia.jsydriverclient.index.IndexFragment
import cn.selsalia.jsydriverclient.index.bean.BatchTakeOrderBody
import cn.selsalia.jsydriverclient.order.adapter.ConfirmOrderAdapter
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrderInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class WaitConfirmOrderFragment :
    BaseFragment<FragmentWaitConfirmBinding>(), OnItemChildClickListener, OnItemClickListener {
    private lateinit var mIndexFragment: IndexFragment
    private lateinit var mHomeActivity: HomePageActivity
    internal lateinit var mViewModel: OrderViewModel
    internal var mWaitOrderType = PICK_UP
    /**
     * Starts at 1 and goes up after each non-empty list response. Refresh, an OK result from the
     * detail screen and a successful batch take all set it back to 1.
     */
    internal var mCurrentPage = 1

    // all waiting orders are requested in a single page
    private var mPageSize = Int.MAX_VALUE

    /**
     * Reloads from the first page only when the detail screen it launched returns RESULT_OK.
     */
    private val mLauncher = registerActivityResult {
        if (it.resultCode == Activity.RESULT_OK) {
            resetPage()
            requestData()
        }
    }

    /**
     * The adapter is built on first access with whatever mWaitOrderType holds at that moment.
     * initView therefore reads the argument before it binds the adapter to the list.
     */
    internal val mAdapter by lazy {
        ConfirmOrderAdapter(mWaitOrderType).also {
            it.setOnItemClickListener(this)
            it.setOnItemChildClickListener(this)
        }
    }

    override fun initView() {
        mWaitOrderType = arguments?.getInt(WAIT_ORDER_TYPE) ?: PICK_UP
        mViewModel = getFragmentViewModel(OrderViewModel::class.java)
        mHomeActivity = requireActivity() as HomePageActivity
        mIndexFragment = requireParentFragment() as IndexFragment
        binding.rvList.adapter = mAdapter
        setViewListeners()
        observeData()
    }

    fun resetPage() {
        mCurrentPage = 1
        // Clears the select-all box so it does not stay checked over the reloaded list.
        binding.cbSelect.isChecked = false
    }

    override fun requestData() {
        val location = mHomeActivity.mapLocation?.let {
            "${it.latitude},${it.longitude}"
        }
        val indexFragment = parentFragment as IndexFragment
        val param = indexFragment.mOrderFilterParam
        // The count request sends only the filter fields. It leaves out the order type, the page
        // and the location that the list request also carries.
        mViewModel.getConfirmOrdersNum(
            param?.receiveAddress,
            param?.receiveAreaCode,
            param?.receiveMobile,
            param?.receiveName,
            param?.sendAddress,
            param?.sendAreaCode,
            param?.sendMobile,
            param?.sendName,
            param?.startTime,
            param?.endTime,
        )
        mViewModel.getConfirmOrders(
            mWaitOrderType,
            mCurrentPage,
            mPageSize,
            location,
            param?.receiveAddress,
            param?.receiveAreaCode,
            param?.receiveMobile,
            param?.receiveName,
            param?.sendAddress,
            param?.sendAreaCode,
            param?.sendMobile,
            param?.sendName,
            param?.startTime,
            param?.endTime,
        )
    }

    private fun setViewListeners() {
        binding.srlRefresh.setOnRefreshListener {
            resetPage()
            requestData()
        }

        // Load-more does not reset mCurrentPage, so the next page is appended to the rows already
        // shown.
        binding.srlRefresh.setOnLoadMoreListener {
            requestData()
        }

        binding.cbSelect.setOnClickListener {
            val isSelected = binding.cbSelect.isChecked
            // Each row is notified so that its checkbox redraws with the new state.
            mAdapter.data.forEachIndexed { index, info ->
                info.isChecked = isSelected
                mAdapter.notifyItemChanged(index)
            }
        }

        binding.btnReceiveOrder.setOnClickListener {
            val orderIds = getOrderIds()
            if (orderIds.isEmpty()) {
                showShortToast("请选择订单")
                return@setOnClickListener
            }
            val content = calculateCargo()
            CommonDialog.Builder()
                .setTitle("提示")
                .setContent(content)
                .showNegativeButton(true)
                .setNegativeTextColor(R.color.ui_1D1E1E)
                .setPositiveButtonText("确认接单")
                .setPositiveCallback {
                    val body = BatchTakeOrderBody(
                        orderIds,
                        if (mWaitOrderType == PICK_UP) 3 else 4
                    )
                    mViewModel.batchTakeOrder(body)
                }
                .showOnActivity(requireActivity())
        }
    }

    private fun getOrderIds(): MutableList<String> {
        val orderIds: MutableList<String> = ArrayList()
        mAdapter.data.forEach {
            if (it.isChecked) {
                // A null id is added as an empty string instead of being skipped, so the id count
                // always matches the order count shown in the dialog.
                orderIds.add(it.id ?: "")
            }
        }
        return orderIds
    }

    /**
     * Sums only the checked rows. For example, two checked orders with weights 1.5 and 2.25 and
     * pieces 3 and 4 give number 2, weight 3.75 before formatting, and piece 7.
     */
    private fun calculateCargo(): String {
        var number = 0
        var weight = 0.0
        var volume = 0.0
        var piece = 0
        mAdapter.data.forEach {
            if (it.isChecked) {
                number++
                weight += it.weight
                volume += it.volume
                piece += it.number
            }
        }
        return "本次承接" + number + "条订单," + "\n" +
                "重量总计" + AppUtil.changeDoubleByTwoSubZero(weight) + "kg," + "\n" +
                "体积总计" + AppUtil.changeDoubleByTwoSubZero(volume) + "方," + "\n" +
                "件数总计" + piece + " 件"
    }

    private fun observeData() {
        mViewModel.confirmOrderNum.observe(this) { result ->
            result.handleResult {
                mIndexFragment.updateOrderNum(it)
            }
        }
        mViewModel.confirmOrderResponse.observe(this) { result ->
            binding.srlRefresh.finishRefreshOrLoadMore()
            result.handleResult {
                val total = it?.total ?: 0
                if (total == 0) {
                    mAdapter.showEmptyView(requireContext(), "暂无订单信息")
                    binding.srlRefresh.setNoMoreData(true)
                    binding.llBottom.setGone()
                } else {
                    binding.llBottom.setVisible()
                    // Page 1 starts from an empty list, while later pages append to the current
                    // data. With total 25, a first page of 20 leaves load-more enabled, and a
                    // second page of 5 reaches 25 and sets no more data.
                    val data = if (mCurrentPage > 1) mAdapter.data else ArrayList()
                    it?.list?.let { it1 -> data.addAll(it1) }
                    binding.srlRefresh.setNoMoreData(data.size >= total)
                    mAdapter.setList(data)
                    mCurrentPage++
                }
            }
        }
        mViewModel.batchTakeOrder.observe(this) { result ->
            result.handleResult {
                // Reloads only when the response is exactly true; false or null leaves the list
                // unchanged.
                if (it == true) {
                    showShortToast("已接单")
                    resetPage()
                    requestData()
                }
            }
        }

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ConfirmOrderInfo
        when (view.id) {
            R.id.cb_select -> {
                item.isChecked = (view as CheckBox).isChecked
                // The select-all box is checked only when every row is checked, so unticking one
                // row also clears it.
                binding.cbSelect.isChecked = mAdapter.data.all { it.isChecked }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ConfirmOrderInfo
        val intent = Intent(requireContext(), OrderDetailActivity::class.java)
        intent.putExtra(KEY_ORDER_ID, item.id)
        // Launched through mLauncher so that a RESULT_OK return from the detail screen triggers a
        // reload.
        mLauncher.launch(intent)
    }

    companion object {
        /**
         * Argument key read in initView; a missing argument falls back to PICK_UP.
         */
        const val WAIT_ORDER_TYPE = "wait_order_type"
        const val PICK_UP = 0
        const val DELIVERY = 1
    }
}
