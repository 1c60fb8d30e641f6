/*
 * Binds each message row to its time, content and a confirm button whose state follows the
 * message's read flag. The button drawables and colors are resolved once when the adapter is built
 * and shared by all rows. Only the confirm button is registered for child clicks, and those clicks
 * go to the listener the activity sets.
 */
package cn.selsalia.jsydriverclient.index

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.ItemRejectMessageBinding
import cn.selsalia.jsydriverclient.index.message.MessageInfo

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RejectMessageListAdapter : JsBaseQuickAdapter<ItemRejectMessageBinding, MessageInfo, BaseViewHolder> (R.layout.item_reject_message) {

    /**
     * Resolved once per adapter, not on every bind.
     */
    private val mConfirmBg = getCompatDrawable(cn.selsalia.baselibrary.R.drawable.shape_auth_info_btn)
    private val mConfirmTextColor = getCompatColor(R.color.colorPrimary)

    private val mAlreadyReadBg = getCompatDrawable(R.drawable.shape_service_type_bg)
    private val mAlreadyReadTextColor = getCompatColor(R.color.tab_text_normal)

    init {
        // Without this registration, taps on the button would not reach the child-click listener.
        addChildClickViewIds(R.id.tv_confirm)
    }

    override fun convert(binding: ItemRejectMessageBinding, holder: BaseViewHolder, item: MessageInfo) {
        binding.run {
            tvTime.text = item.createTime
            tvContent.text = item.content

            tvConfirm.run {
                // Only an explicit true counts as read; null or false shows the unread state.
                if (item.read == true) {
                    // 已读
                    isEnabled = false
                    background = mAlreadyReadBg
                    text = "已读"
                    setTextColor(mAlreadyReadTextColor)
                    ivRedHot.setGone()
                } else {
                    // 未读
                    isEnabled = true
                    background = mConfirmBg
                    text = "确认"
                    setTextColor(mConfirmTextColor)
                    ivRedHot.setVisible()
                }
            }
        }
    }
}
