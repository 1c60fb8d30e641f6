/*
 * Lists cargo specifications, one row per item, showing length, width, height and piece count as
 * plain numbers. Row titles come from the holder's position in the adapter, not from any field of
 * the item.
 */
package cn.selsalia.jsydriverclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemGoodsSpecBinding
import cn.selsalia.jsydriverclient.order.bean.CargoSpecification
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GoodsSpecListAdapter :
    JsBaseQuickAdapter<ItemGoodsSpecBinding, CargoSpecification, BaseViewHolder>(R.layout.item_goods_spec) {

    override fun convert(binding: ItemGoodsSpecBinding, holder: BaseViewHolder, item: CargoSpecification) {
        // bindingAdapterPosition is zero-based, so the first row reads "货物1" and the third "货物3".
        binding.tvGoodsName.text = "货物${holder.bindingAdapterPosition+1}"
        binding.tvLength.text = item.length.toString()
        binding.tvWidth.text = item.wide.toString()
        binding.tvHeight.text = item.high.toString()
        binding.tvNum.text = item.cargoNumber.toString()
    }
}
