/*
 * Shows each Picture's url in its row through Glide; clicks on the close icon go to the screen's
 * item child click listener, which does the removal.
 */
package cn.selsalia.jsydriverclient.order.adapter

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemSignPictureBinding
import cn.selsalia.jsydriverclient.order.bean.Picture
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Receipt pictures of a sign screen; the close icon removes one.
 */
class SignPictureAdapter : JsBaseQuickAdapter<ItemSignPictureBinding, Picture, BaseViewHolder>(R.layout.item_sign_picture) {
    init {
        addChildClickViewIds(R.id.iv_close)
    }

    override fun convert(binding: ItemSignPictureBinding, holder: BaseViewHolder, item: Picture) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(item.url).into(binding.sivPicture)
    }
}
