/*
 * Shows each order on a line: its order number, piece count and the time it was loaded onto the
 * trunk line, each as a prefixed text.
 */
package cn.selsalia.jsydriverclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemLineBinding
import cn.selsalia.jsydriverclient.order.bean.DriverLineOrder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GroundLineOrderAdapter :
    JsBaseQuickAdapter<ItemLineBinding, DriverLineOrder, BaseViewHolder>(R.layout.item_line) {

    override fun convert(binding: ItemLineBinding, holder: BaseViewHolder, item: DriverLineOrder) {
        binding.tvNumber.text = "订单号：${item.orderNumber}"
        // A cargoNumber of 5 reads "5件".
        binding.tvCount.text = "${item.cargoNumber}件"
        binding.tvTime.text = "配载时间：${item.trunkLineTime}"
    }
}
