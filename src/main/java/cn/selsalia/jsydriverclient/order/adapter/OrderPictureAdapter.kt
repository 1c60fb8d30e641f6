/*
 * Shows order pictures as grid cells, where an empty url means an empty upload slot with the
 * camera and upload prompts, and a non-empty url means a loaded picture. Taps on upload, camera
 * and close are forwarded through child-click ids. Whether the close icon appears depends on
 * whether an item-child-click listener has been set.
 */
package cn.selsalia.jsydriverclient.order.adapter

import android.view.View
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemOrderPictureBinding
import cn.selsalia.jsydriverclient.order.bean.Picture
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderPictureAdapter : JsBaseQuickAdapter<ItemOrderPictureBinding, Picture, BaseViewHolder>(R.layout.item_order_picture) {
    init {
        addChildClickViewIds(
            R.id.tv_waybill_detail_upload,
            R.id.iv_waybill_detail_camera,
            R.id.iv_waybill_detail_picture_close
        )
    }

    override fun convert(binding: ItemOrderPictureBinding, holder: BaseViewHolder, item: Picture) {
        if (item.url.isEmpty()) {
            // The close icon is INVISIBLE here, so it keeps its layout space without being shown.
            binding.ivWaybillDetailPictureClose.visibility = View.INVISIBLE
            binding.tvWaybillDetailUpload.visibility = View.VISIBLE
            binding.ivWaybillDetailCamera.visibility = View.VISIBLE
            // Clearing cancels any load still pending from a recycled row, so an earlier picture
            // cannot arrive later and replace the placeholder.
            Glide.with(context).clear(binding.sivWaybillPicture)
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            // Shown only where removing a picture is handled.
            binding.ivWaybillDetailPictureClose.visibility =
                if (getOnItemChildClickListener() != null) View.VISIBLE else View.INVISIBLE
            binding.tvWaybillDetailUpload.visibility = View.GONE
            binding.ivWaybillDetailCamera.visibility = View.GONE
            // thumbnail(0.3f) first shows a copy at 30% of the full size while the full image
            // loads.
            Glide.with(context).load(item.url).thumbnail(0.3f).into(binding.sivWaybillPicture)
        }
    }
}
