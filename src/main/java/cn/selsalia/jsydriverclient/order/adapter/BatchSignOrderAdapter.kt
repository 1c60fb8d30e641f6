/*
 * Binds each SignOrderInfo of the batch sign list to its row: index, numbers, goods summary,
 * receipt mark and the merge or expand controls. The activity sets currentPosition and refreshes
 * the rows; the two controls registered in init reach its item child click listener.
 */
package cn.selsalia.jsydriverclient.order.adapter

import android.view.View
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemBatchSignOrderBinding
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Orders of a batch sign. The row at currentPosition is the one receipt pictures go to. A group
 * leader offers 合并 (its group's other rows move under it) or, once merged, 展开 and the list of
 * the merged orders.
 */
class BatchSignOrderAdapter :
    JsBaseQuickAdapter<ItemBatchSignOrderBinding, SignOrderInfo, BaseViewHolder>(R.layout.item_batch_sign_order) {

    var currentPosition = 0

    init {
        addChildClickViewIds(R.id.tv_expand, R.id.tv_order_list)
    }

    override fun convert(binding: ItemBatchSignOrderBinding, holder: BaseViewHolder, item: SignOrderInfo) {
        // bindingAdapterPosition also drives the 1-based index, so row 0 shows "1".
        val position = holder.bindingAdapterPosition
        binding.ivSelect.setImageResource(
            if (position == currentPosition) R.drawable.ic_selected else R.drawable.ic_select_normal
        )
        binding.tvIndex.text = "${position + 1}"
        binding.tvNumber.text = "订单号：${item.orderNumber ?: ""}"
        binding.tvCustomNumber.text = "客户订单号：${item.customerOrderNumber ?: ""}"
        binding.tvGoodsInfo.text = "${item.cargo?.cargoName ?: ""}${combineString(" | ", item.cargo?.cargoWeightShowText)}" +
                "${combineString(" | ", item.cargo?.cargoVolume, "方")}${combineString(" | ", item.cargo?.cargoNumber, cargoNumberTypeMap[item.cargo?.cargoNumberType])}"
        // INVISIBLE rather than GONE keeps the row's layout the same with or without pictures.
        binding.ivReceipt.visibility = if (item.receiptPicList.isEmpty()) View.INVISIBLE else View.VISIBLE

        val merged = item.children.isNotEmpty()
        // The count includes the leader itself, so a leader and one other row of group g1 gives 2
        // and offers 合并; a lone leader gives 1 and offers nothing.
        val canMerge = item.leader == true && item.groupId != null &&
                data.count { it.groupId == item.groupId } > 1
        binding.tvOrderList.setVisible(merged)
        // The count adds the leader to its children: two children show 共3单.
        binding.tvOrderList.text = "共${item.children.size + 1}单，查看订单"
        binding.tvExpand.setVisible(merged || canMerge)
        binding.tvExpand.text = if (merged) "展开" else "合并"
    }
}
