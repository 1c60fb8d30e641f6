/*
 * Shows the driver's current line: car number, start and end sites, carrier name and how many
 * orders it holds. Each DriverLineInfo fills one row built from item_line_current.
 */
package cn.selsalia.jsydriverclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemLineCurrentBinding
import cn.selsalia.jsydriverclient.order.bean.DriverLineInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GroundLineAdapter :
    JsBaseQuickAdapter<ItemLineCurrentBinding, DriverLineInfo, BaseViewHolder>(R.layout.item_line_current) {
    override fun convert(
        binding: ItemLineCurrentBinding,
        holder: BaseViewHolder,
        item: DriverLineInfo,
    ) {
        binding.tvCurrentCarNumber.text = "当前：${item.carNumber}"
        // Null sites and carrier names show as empty text rather than the word "null".
        binding.tvStartCity.text = item.consignorSite?:""
        binding.tvEndCity.text = item.consigneeSite?:""
        binding.tvCarrierName.text = item.carrierName?:""
        // An ordersNum of 3 reads "3个订单".
        binding.tvOrderNum.text = "${item.ordersNum}个订单"
    }
}
