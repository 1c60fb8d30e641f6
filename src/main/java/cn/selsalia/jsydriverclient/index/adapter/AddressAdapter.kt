/*
 * Draws each AddressInfo row as a tab labelled with its shortName, styled by its isSelected flag.
 * Selected rows get bold white text on the tab background, and all other rows get normal dark text
 * on the plain background.
 */
package cn.selsalia.jsydriverclient.index.adapter

import android.graphics.Typeface
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemAddressBinding
import cn.selsalia.jsydriverclient.index.bean.AddressInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddressAdapter : JsBaseQuickAdapter<ItemAddressBinding, AddressInfo, BaseViewHolder>(
    R.layout.item_address
) {

    override fun convert(binding: ItemAddressBinding, holder: BaseViewHolder, item: AddressInfo) {
        binding.tvAddress.let {
            it.text = item.shortName
            // Both branches set the typeface, colour and background. Recycled holders would
            // otherwise keep the previous row's styling.
            if (item.isSelected) {
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                it.setTextColor(getCompatColor(R.color.white))
                it.setBackgroundResource(R.drawable.shape_item_address_tab_bg)
            } else {
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                it.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                it.setBackgroundResource(R.drawable.shape_item_address_normal)
            }

        }


    }

}
