/*
 * Shows one group of sign orders handed over through IntentDataHelper under
 * KEY_SIGN_ORDER_GROUP_LIST. The header (order date, receiving customer, consignee, address) is
 * filled from the first order only, a summary line totals the cargo of every order, and the whole
 * list is given to the adapter. initView has to load mOrderList before it builds the summary,
 * because calculateCargo reads that field.
 */
package cn.selsalia.jsydriverclient.order.sign

import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.help.IntentDataHelper
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsydriverclient.KEY_SIGN_ORDER_GROUP_LIST
import cn.selsalia.jsydriverclient.databinding.ActivitySignOrderListByGroupBinding
import cn.selsalia.jsydriverclient.order.OrderViewModel
import cn.selsalia.jsydriverclient.order.adapter.SignOrderByGroupAdapter
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo

class SignOrderListByGroupActivity :
    BaseActivity<ActivitySignOrderListByGroupBinding>() {

    private val mAdapter by lazy { SignOrderByGroupAdapter() }

    /**
     * Null when nothing is stored under the key. Set once in initView and read by calculateCargo.
     */
    private var mOrderList: MutableList<SignOrderInfo>? = null
    private var mViewModel: OrderViewModel? = null

    override fun getTitleView(): TitleView {
        return binding.titleview
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleview.getPlaceHolderView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(OrderViewModel::class.java)
        // This has to run before calculateCargo on the next lines, or the totals would always
        // count zero orders.
        mOrderList = IntentDataHelper.getData(KEY_SIGN_ORDER_GROUP_LIST) as MutableList<SignOrderInfo>?

        binding.apply {
            tvTootle.text = calculateCargo()
            mOrderList?.let {
                // When the list is null or empty, no header text is set here and the layout's own
                // text stays.
                if (it.isNotEmpty()) {
                    it[0].let { info ->
                        tvOrderDate.text = "客户订单日期：${info.customerOrderDate ?: "无"}"
                        tvCustomReceive.text = "收货客户：${info.receivingCustomer ?: "无"}"
                        tvReceiveUser.text = "收货人：${info.address?.consigneeName ?: ""} ${info.address?.consigneeMobile ?: ""}"
                        tvReceiveAddress.text = "详细地址：${info.address?.consigneeAddress ?: ""}"
                    }
                }

            }
            rvOrder.adapter = mAdapter
            mAdapter.setList(mOrderList)
        }
    }

    /**
     * Walks every order and adds its weight, volume and piece count, using 0 when the cargo or a
     * field is null. For example, orders with weights 1.5 and 2.25 kg and no cargo for a third
     * give count 3 and weight 3.75 before formatting. A null list gives count 0 and all totals 0.
     */
    private fun calculateCargo(): String {
        var count = 0
        var totalWeightKg = 0.0
        var totalVolume = 0.0
        var totalNumber = 0
        mOrderList?.forEach {
            count += 1
            totalWeightKg += it.cargo?.cargoWeightKg ?: 0.0
            totalVolume += it.cargo?.cargoVolume ?: 0.0
            totalNumber += it.cargo?.cargoNumber ?: 0
        }
        return "共${count}条订单,重量总计${AppUtil.changeDoubleByTwoSubZero(totalWeightKg)}kg,体积总计${
            AppUtil.changeDoubleByTwoSubZero(
                totalVolume
            )
        }方,件数总计$totalNumber 件"
    }

}
