/*
 * Binds driver order rows in one of two modes, chosen by the mListType passed to the constructor:
 * pick-up orders (sender label, selectable checkbox, pick-up time line, load tag) or delivery
 * orders (receiver label, unload tag, no time line). The mType argument further controls which
 * time text is shown and whether the action button and checkbox appear. convert runs for every
 * bound row. Each view is explicitly shown or hidden so that recycled rows do not keep state from
 * a previous item. Taps on buttons, navigation and checkbox are reported through the registered
 * child-click ids.
 */
package cn.selsalia.jsydriverclient.order.adapter

import android.graphics.Color
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.ShapeUtil
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemPickUpBinding
import cn.selsalia.jsydriverclient.order.bean.DriverOrderInfo
import cn.selsalia.jsydriverclient.order.bean.EXPECT_END_TIME
import cn.selsalia.jsydriverclient.order.bean.EXPECT_START_TIME
import cn.selsalia.jsydriverclient.order.bean.cargoNumberTypeMap
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Description: 接货单
 *
 */
class OrderListAdapter(private val mListType: Int, private val mType: Int) :
    JsBaseQuickAdapter<ItemPickUpBinding, DriverOrderInfo, BaseViewHolder>(R.layout.item_pick_up) {
    /**
     * One drawable instance is built per adapter and shared as the tag background by every pick-up
     * row, and likewise the unload stroke below for delivery rows.
     */
    private val mLoadStroke = ShapeUtil.createShape(0.5f.dp2px(), 4f.dp2px(), Color.WHITE, "#1677FF", "#FFFFFF")
    private val mLoadColor = getCompatColor(R.color.ui_1677FF)

    private val mUnloadStroke = ShapeUtil.createShape(0.5f.dp2px(), 4f.dp2px(), Color.WHITE, "#FF961E", "#FFFFFF")
    private val mUnloadColor = getCompatColor(R.color.colorPrimary)

    init {
        // Registering these ids lets the host's item-child-click listener receive taps on contact,
        // navigation, pick-up, the checkbox and view4.
        addChildClickViewIds(R.id.btn_contact, R.id.tv_map_navi, R.id.view4, R.id.btn_pickup, R.id.cb_select)
    }

    override fun convert(binding: ItemPickUpBinding, holder: BaseViewHolder, item: DriverOrderInfo) {
        binding.cbSelect.isChecked = item.isChecked
        if (mListType == TYPE_PICK_UP) {
            // The checkbox is checkable only when item.mode is 2; other modes show its checked
            // state but cannot be toggled.
            binding.cbSelect.isEnabled = item.mode == 2
            binding.tvName.text = "发货人：${item.name ?: ""}"
            binding.btnContact.text = "联系发货人"
            binding.btnPickup.text = "取货"
            binding.tvTime.setVisible()
            if (mType == 0) {
                // Each timestamp is split on a space into date and time parts, so a value like
                // "<day> 09:00:00" yields "09:00:00" here and the day part below.
                val startTime = item.expectedStartPickupTime?.split(" ")?.get(1) ?: ""
                val endTime = item.expectedEndPickupTime?.split(" ")?.get(1) ?: ""
                val date = item.expectedStartPickupTime?.split(" ")?.get(0)
                // When the start time contains EXPECT_START_TIME and the end time contains
                // EXPECT_END_TIME, the window is shown as an "any time" phrase after the date;
                // otherwise it is shown as "date start~end".
                val result = if (startTime.contains(EXPECT_START_TIME) && endTime.contains(EXPECT_END_TIME))
                    "$date 随时可以" else "$date $startTime~$endTime"
                binding.tvTime.text = "期望上门取货时间：%s".format(result)
            } else if (mType == 1) {
                binding.tvTime.text = "取货时间：${item.pickupCargoTime ?: ""}"
            }
            binding.tvLoad.background = mLoadStroke
            binding.tvLoad.setTextColor(mLoadColor)
            binding.tvLoad.text = "需装车"
        } else if (mListType == TYPE_DELIVER) {
            binding.cbSelect.setGone()
            binding.tvName.text = "收货人：${item.name ?: ""}"
            binding.btnContact.text = "联系收货人"
            binding.btnPickup.text = "客户签收"
            binding.tvTime.setGone()
            binding.tvLoad.background = mUnloadStroke
            binding.tvLoad.setTextColor(mUnloadColor)
            binding.tvLoad.text = "需卸车"
        }

        // These lines run after the branch above, so they set the final visibility: the action
        // button hides only for mType 1, and the checkbox shows only for mType 0, whichever list
        // type is used.
        binding.btnPickup.setVisible(mType != 1)
        binding.cbSelect.setVisible(mType == 0)

        val cargo = item.cargo
        if (cargo?.cargoWeightShowText.isNullOrEmpty()) {
            binding.tvWeight.setGone()
        } else {
            binding.tvWeight.setVisible()
            binding.tvWeight.text = cargo?.cargoWeightShowText ?: ""
        }

        val volume = item.cargoVolume
        if (volume.isNullOrEmpty()) {
            binding.tvVolume.setGone()
        } else {
            binding.tvVolume.setVisible()
            var volumeText = volume.toDouble().toDecimal2()
            if (volumeText.contains(".00")) {
                volumeText = volumeText.removeSuffix(".00")
            }
            binding.tvVolume.text = "${volumeText}方"
        }

        if (item.cargoNumber.isNullOrEmpty()) {
            binding.tvPiece.setGone()
        } else {
            binding.tvPiece.setVisible()
            // The unit comes from cargoNumberTypeMap keyed by cargoNumberType; an unknown or null
            // type adds nothing after the count.
            binding.tvPiece.text =
                "${item.cargoNumber ?: ""}${cargoNumberTypeMap[item.cargo?.cargoNumberType] ?: ""}"
        }

        // service is nullable, so null and false both hide the load/unload tag.
        binding.tvLoad.setVisible(item.service == true)
        binding.tvMobile.text = item.mobile ?: ""
        binding.tvCarNumber.text = item.carNumber ?: ""
        binding.tvCarLength.text = "${item.length ?: ""}米"
        // The length text is always set, but it is shown only for a non-null, non-zero length, so
        // 0.0 never shows as "0.0米".
        binding.tvCarLength.setVisible((item.length != null && item.length != 0.0))
        binding.tvCarModel.text = item.model ?: ""
        binding.tvAddress.text = item.address ?: ""
        if (item.distance != null) {
            binding.tvDistance.setVisible()
            binding.tvDistance.text = "${item.distance ?: 0}km"
        } else {
            binding.tvDistance.setGone()
        }
    }

    /**
     * Values for the mListType constructor argument; any other value skips both branches in
     * convert.
     */
    companion object {
        const val TYPE_PICK_UP = 0
        const val TYPE_DELIVER = 1
    }
}
