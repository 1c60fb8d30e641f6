/*
 * Shows each filter option string as the text of one row, with no click ids registered here.
 */
package cn.selsalia.jsydriverclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemOrderFilterBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PickOrderFilterAdapter : JsBaseQuickAdapter<ItemOrderFilterBinding, String, BaseViewHolder>(R.layout.item_order_filter) {

    override fun convert(binding: ItemOrderFilterBinding, holder: BaseViewHolder, item: String) {
        binding.tvLineName.text = item
    }
}
