/*
 * Binds each OrderInfo to an item_cf_order row, taking the notice number from customInfo and the
 * contact, time, state and detail from newLogisticsNode. The transport and sign buttons are child
 * click targets, so taps reach the adapter's child click listener.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemCfOrderBinding
import cn.selsalia.jsydriverclient.order.bean.OrderInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CFOrderSearchAdapter :
    JsBaseQuickAdapter<ItemCfOrderBinding, OrderInfo, BaseViewHolder>(R.layout.item_cf_order) {

    init {
        addChildClickViewIds(R.id.btn_transport, R.id.btn_sign)
    }

    override fun convert(binding: ItemCfOrderBinding, holder: BaseViewHolder, item: OrderInfo) {
        binding.apply {
            tvOrderNumber.text = "发货通知单：${item.customInfo?.customOrderNumber ?: ""}"
            tvMobile.text = "联系方式：${item.newLogisticsNode?.mobile ?: ""}"
            tvTime.text = "更新时间：${item.newLogisticsNode?.createTime ?: ""}"
            tvOrderState.text = orderStateMap[item.newLogisticsNode?.nodeStatus].toString()
            // When the status is null or missing from orderStateColorMap, 0 is passed to
            // getCompatColor.
            tvOrderState.setTextColor(getCompatColor(orderStateColorMap[item.newLogisticsNode?.nodeStatus]?: 0))
            tvTransportState.text = "物流动态：${item.newLogisticsNode?.nodeDetailed ?: ""}"
        }
    }
}
