/*
 * Binds each ConfirmOrderInfo to a row awaiting confirmation, styled for loading or unloading by
 * the type given to the constructor. The shapes, colors and widths are built once as fields and
 * shared by every row, and convert picks one style set by comparing mWaitOrderType with
 * WaitConfirmOrderFragment.PICK_UP. The checkbox only shows item.isChecked; it is registered as a
 * child click view, so taps reach the adapter's item child click listener instead of changing the
 * item here.
 */
package cn.selsalia.jsydriverclient.order.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.ShapeUtil
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.getDp2px
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemWaitConfirmOrderBinding
import cn.selsalia.jsydriverclient.order.WaitConfirmOrderFragment
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrderInfo
import cn.selsalia.jsydriverclient.utils.OrderUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConfirmOrderAdapter(private val mWaitOrderType: Int) :
    JsBaseQuickAdapter<
        ItemWaitConfirmOrderBinding,
        ConfirmOrderInfo,
        BaseViewHolder,
    >(R.layout.item_wait_confirm_order) {

    /**
     * Created once per adapter so convert reuses the same drawables and colors on every bind
     * instead of building new ones.
     */
    private val mPickUpStroke = ShapeUtil.createShape(getDp2px(0.5f),getDp2px(3f),-1,"#1677FF","#FFFFFF")
    private val mPickUpColor = getCompatColor(R.color.ui_1677FF)

    private val mLoadBg = ShapeUtil.createShape(-1,getDp2px(4f),-1,null,"#E7F1FF")

    private val mDeliveryStroke = ShapeUtil.createShape(getDp2px(0.5f),getDp2px(3f),-1,"#FF961E","#FFFFFF")
    private val mDeliveryColor = getCompatColor(R.color.colorPrimary)

    private val mUnloadBg = ShapeUtil.createShape(-1,getDp2px(4f),-1,null,"#1AFF961E")

    /**
     * Upper widths for the address text: the narrower one leaves room for the distance label, the
     * wider one is used when there is no distance to show.
     */
    private val mNormalWidth = getDp2px(200f)
    private val mMaxWidth = getDp2px(300f)

    init {
        addChildClickViewIds(R.id.cb_select)
    }

    override fun convert(
        binding: ItemWaitConfirmOrderBinding,
        holder: BaseViewHolder,
        item: ConfirmOrderInfo,
    ) {
        binding.cbSelect.isChecked = item.isChecked
        // Any type other than PICK_UP, including unexpected values, falls through to the unloading
        // style.
        if (mWaitOrderType==WaitConfirmOrderFragment.PICK_UP){
            // 装车
            binding.ivType.setImageResource(R.drawable.ic_pick_up)
            binding.groupTime.setVisible()
            binding.tvTime.text = OrderUtil.getExpectedPickupTime(item.expectedStartPickupTime,item.expectedEndPickupTime)
            binding.tvLoad.text = "装车"
            binding.tvLoad.background = mLoadBg
            binding.tvLoad.setTextColor(mPickUpColor)
            binding.tvType.text = "装"
            binding.tvType.setTextColor(mPickUpColor)
            binding.tvType.background = mPickUpStroke
        }else{
            // 卸车
            binding.ivType.setImageResource(R.drawable.ic_delivery)
            binding.tvLoad.text = "卸车"
            binding.tvLoad.background = mUnloadBg
            binding.tvLoad.setTextColor(mDeliveryColor)
            binding.tvType.text = "卸"
            binding.tvType.setTextColor(mDeliveryColor)
            binding.tvType.background = mDeliveryStroke
        }

        // Label and badge show only when loadingUnLoading is true; null or false hides both, even
        // though their text and colors were set above.
        binding.tvLoad.setVisible(item.loadingUnLoading == true)
        binding.tvType.setVisible(item.loadingUnLoading == true)
        binding.tvCarNumber.text = item.carNumber?:""
        // With length 9.6 this reads "9.6米"; a null length would read just "米", but the next line
        // hides the view for null and for 0.0.
        binding.tvCarLength.text = "${item.length?:""}米"
        binding.tvCarLength.setVisible(item.length !=null && item.length!=0.0)
        binding.tvCarModel.text = item.model?:""
        // The cast requires tvAddress to sit directly in a ConstraintLayout; any other parent
        // throws ClassCastException.
        val lp = binding.tvAddress.layoutParams as ConstraintLayout.LayoutParams
        if (item.distance != null){
            lp.matchConstraintMaxWidth = mNormalWidth
            binding.tvDistance.setVisible()
            binding.tvDistance.text = "${item.distance?:""}km"
        }else{
            lp.matchConstraintMaxWidth = mMaxWidth
            binding.tvDistance.setGone()
        }
        // Assigning the params back makes the view lay out again, so the new max width takes
        // effect on reused rows.
        binding.tvAddress.layoutParams = lp
        binding.tvAddress.text = item.address
    }
}
