/*
 * Binds each OrderInfo into an order-list row. The row shows a one-line goods summary, pickup and
 * delivery method tags, loading and unloading service tags, the expected pickup time for home
 * pickup, the remark and a selection icon. convert does the work for each row, and buildColorText
 * colours the time value after its label.
 */
package cn.selsalia.jsydriverclient.index

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemOrderListBinding
import cn.selsalia.jsydriverclient.enums.DeliveryMethodEnum
import cn.selsalia.jsydriverclient.enums.PickMethodEnum
import cn.selsalia.jsydriverclient.order.getPackageStr
import cn.selsalia.jsydriverclient.order.bean.EXPECT_END_TIME
import cn.selsalia.jsydriverclient.order.bean.EXPECT_START_TIME
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CorrelationOrderAdapter:JsBaseQuickAdapter<ItemOrderListBinding,OrderInfo, BaseViewHolder>(R.layout.item_order_list) {

    override fun convert(binding: ItemOrderListBinding, holder: BaseViewHolder, item: OrderInfo) {
        binding.tvGoodsName.text = item.cargo?.cargoName
        // Joins weight, volume in 方, count with its unit looked up in cargoNumberTypeMap, and
        // packing, separated by " | ".
        binding.tvGoodsInfo.text =
            combineString(item.cargo?.cargoWeightShowText)+
            combineString(" | ",item.cargo?.cargoVolume,"方")+
            combineString(" | ",item.cargo?.cargoNumber,cargoNumberTypeMap[item.cargo?.cargoNumberType])+
            combineString(" | ", getPackageStr(item.cargo?.cargoPacking))

        // A null transport or method matches no code, so all four method tags stay hidden in that
        // case.
        binding.tvPickupGood.setVisible(item.transport?.pickingMethod == PickMethodEnum.GET_HOME.method)
        binding.tvSelfDelivery.setVisible(item.transport?.pickingMethod == PickMethodEnum.SEND_SELF.method)
        binding.tvDelivery.setVisible(item.transport?.deliveryMethod == DeliveryMethodEnum.DELIVERY_HOME.method)
        binding.tvSelfLift.setVisible(item.transport?.deliveryMethod == DeliveryMethodEnum.GET_SELF.method)

        // Comparing with == true keeps the tag hidden when the service object or its flag is null.
        binding.tvLoadService.setVisible(item.appreciationService?.loadingService == true)
        binding.tvUnloadService.setVisible(item.appreciationService?.unloadingService == true)

        // 期望取货时间
        if(item.transport?.pickingMethod == PickMethodEnum.GET_HOME.method) {
            binding.tvTime.setVisible()
            // Each timestamp is split on a space into date and time, so "d t" gives date "d" and
            // time "t"; a non-null value without a space makes get(1) throw.
            val startTime = item.time?.expectedStartPickupTime?.split(" ")?.get(1)?:""
            val endTime = item.time?.expectedEndPickupTime?.split(" ")?.get(1)?:""
            val startDate = item.time?.expectedStartPickupTime?.split(" ")?.get(0)
            // When both times contain the start and end markers, the slot shows the start date
            // plus 随时可以; otherwise it shows the start date and start~end.
            val timeText = if (startTime.contains(EXPECT_START_TIME) && endTime.contains(
                    EXPECT_END_TIME)){
                "$startDate 随时可以"
            } else {
                "$startDate $startTime~$endTime"
            }
            binding.tvTime.text = buildColorText("期望取货时间：",timeText)
        } else {
            binding.tvTime.setGone()
        }


        // A null or empty remark displays as 无.
        val remark = if(item.consignor?.serviceRemarks.isNullOrEmpty()) "无" else item.consignor?.serviceRemarks
        binding.tvRemarks.text = "订单备注：${remark}"

        // The icon is set from item.isChecked on every bind, so a recycled row never keeps a stale
        // selection.
        binding.ivSelect.setImageResource( if(item.isChecked) R.drawable.ic_selected else R.drawable.ic_select_normal)
    }

    /**
     * 前缀后的文本带有颜色
     */
    private fun buildColorText(prefix: String, text: String): SpannedString {
        // The span starts at the prefix length, 7 for 期望取货时间：, so only the value gets colour
        // ui_1D1E1E; wrapping in SpannedString returns an immutable copy.
        val spannable = SpannableStringBuilder()
        spannable.append(prefix)
        val colorSpan = ForegroundColorSpan(getCompatColor(R.color.ui_1D1E1E))
        val start = spannable.length
        spannable.append(text)
        spannable.setSpan(colorSpan,start,spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(spannable)
    }

}
