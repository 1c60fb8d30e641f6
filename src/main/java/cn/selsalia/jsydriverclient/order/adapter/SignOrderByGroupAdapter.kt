/*
 * Binds one signed-order row from a SignOrderInfo: creation time, cargo name, a styled order
 * number, an optional customer order number, a one-line cargo spec, and start and end city and
 * area. Nullable fields fall back to empty text, so a partially filled item still binds.
 */
package cn.selsalia.jsydriverclient.order.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemSignOrderByGroupBinding
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SignOrderByGroupAdapter : JsBaseQuickAdapter<ItemSignOrderByGroupBinding, SignOrderInfo, BaseViewHolder>(R.layout.item_sign_order_by_group) {

    override fun convert(binding: ItemSignOrderByGroupBinding, holder: BaseViewHolder, item: SignOrderInfo) {
        binding.tvTime.text = "建单时间：${item.time?.createTime ?: ""}"
        binding.tvGoodsName.text = item.cargo?.cargoName ?: ""
        // Only the order number after the prefix is bold and coloured, because startIndex is taken
        // after the prefix is appended. EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text
        // is later inserted at their edges.
        val ss = SpannableStringBuilder()
        ss.append("订单号：")
        val colorSpan = ForegroundColorSpan(getCompatColor(R.color.ui_1D1E1E))
        val boldSpan = StyleSpan(Typeface.BOLD)
        val startIndex = ss.length
        ss.append(item.orderNumber ?: "")
        ss.setSpan(boldSpan, startIndex, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(colorSpan, startIndex, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Wrapping in SpannedString stores an immutable copy in the view instead of the mutable
        // builder.
        binding.tvOrderNum.text = SpannedString(ss)
        // The customer order number line is hidden when the value is null or empty.
        binding.tvCustomerOrderCode.setVisible(!item.customerOrderNumber.isNullOrEmpty())
        binding.tvCustomerOrderCode.text = "客户订单号：${item.customerOrderNumber ?: "-"}"
        // The weight part comes first, and the volume and count calls each receive " | " as their
        // leading separator, so the three results concatenate into one spec line.
        val weight = combineString(item.cargo?.cargoWeightShowText)
        val volume = combineString(" | ", item.cargo?.cargoVolume, "m³")
        val count =
            combineString(" | ", item.cargo?.cargoNumber, cargoNumberTypeMap[item.cargo?.cargoNumberType])
        binding.tvGoodsSpec.text = "$weight$volume$count"
        // A null city or area is passed straight to the TextView, which shows it as empty.
        binding.tvStartCity.text = item.address?.consignorCity
        binding.tvStartArea.text = item.address?.consignorArea
        binding.tvEndCity.text = item.address?.consigneeCity
        binding.tvEndArea.text = item.address?.consigneeArea
    }
}
