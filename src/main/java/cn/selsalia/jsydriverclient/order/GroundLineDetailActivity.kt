/*
 * Shows one driver line's details and its orders: the line passed in the intent fills the header
 * fields, then the orders for that line are fetched through OrderViewModel and loaded into the
 * adapter when the LiveData delivers a result. initView creates the view model and adapter and
 * registers the observer before issuing the request.
 */
package cn.selsalia.jsydriverclient.order

import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsydriverclient.KEY_DRIVER_LINE_INFO
import cn.selsalia.jsydriverclient.databinding.ActivityGroundLineDetailBinding
import cn.selsalia.jsydriverclient.order.adapter.GroundLineOrderAdapter
import cn.selsalia.jsydriverclient.order.bean.DriverLineInfo

/**
 * Des:单个地线详情页
 */
class GroundLineDetailActivity : BaseActivity<ActivityGroundLineDetailBinding>() {

    private val mAdapter by lazy { GroundLineOrderAdapter() }
    private lateinit var mViewModel: OrderViewModel
    //传递过来的line数据
    private var mDriverLineInfo: DriverLineInfo? = null

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // GroundLineListFragment puts this extra when a line is tapped.
        mDriverLineInfo =
            intent.getSerializableExtra(KEY_DRIVER_LINE_INFO) as DriverLineInfo
        mViewModel = getViewModel(OrderViewModel::class.java)
        binding.rvOrders.adapter = mAdapter
        bindLineData()
        observeData()
        requestData()

    }

    private fun bindLineData() {
        mDriverLineInfo?.apply {
            // Null text fields fall back to empty strings, so a null car number shows just the
            // prefix.
            binding.tvCurrentCarNumber.text = "当前：${carNumber ?: ""}"
            binding.tvStartCity.text = consignorSite ?: ""
            binding.tvEndCity.text = consigneeSite ?: ""
            binding.tvCarrierName.text = carrierName ?: ""
            binding.tvOrderNum.text = "${ordersNum}个订单"
        }
    }

    private fun requestData() {
        mDriverLineInfo?.apply {
            // Orders are keyed by consignorConsigneeSite, not by the two sites shown in the
            // header; a null key is sent as an empty string.
            mViewModel.getDriverLineOrderList(consignorConsigneeSite ?: "")
        }
    }

    private fun observeData() {
        mViewModel.driverLineOrderList.observe(this) {
            it.handleResult {
                mAdapter.setList(it)
            }
        }
    }
}
