/*
 * Expands a group leader in the order list: its stored children are put back right after it, its
 * children and pictures are cleared, and the list, picture view and next button are refreshed.
 */
package cn.selsalia.jsydriverclient.order.sign

import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo

internal class ExpandGroupOrderAction(
    private val orderInfo: SignOrderInfo,
    private val activity: BatchSignActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        //添加选择订单的子项
        activity.mOrderAdapter.data.addAll(position + 1, orderInfo.children)

        orderInfo.children.clear()
        orderInfo.receiptPicList.clear()
        activity.updateOrderList()
        activity.mPicAdapter.notifyDataSetChanged()

        // The button shows "下一单" while any order with exFlag false or a paper receipt still has no
        // pictures; otherwise it shows "提交".
        val uploadInfo = activity.mOrderAdapter.data.find {
            (it.exFlag == false || it.paperReceipt) && it.receiptPicList.isEmpty()
        }
        activity.binding.btnNext.text = if (uploadInfo != null) "下一单" else "提交"
    }
}
