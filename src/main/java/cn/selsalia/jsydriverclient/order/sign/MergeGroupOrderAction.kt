/*
 * Folds a group into its leader. Pictures are cleared and every non-leader order with the leader's
 * groupId moves from the adapter list into the leader's children. The lists and next button are
 * then refreshed.
 */
package cn.selsalia.jsydriverclient.order.sign

import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo

internal class MergeGroupOrderAction(
    private val orderInfo: SignOrderInfo,
    private val activity: BatchSignActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        //选择订单的子项
        if (orderInfo.receiptPicList.isNotEmpty()) {
            orderInfo.receiptPicList.clear()
        }

        // Uses the leader's position as the current order.
        activity.mCurOrderPos = position

        val childOrderList = mutableListOf<SignOrderInfo>()
        // filter returns a separate list, so removing items from the adapter data inside forEach
        // does not disturb the loop; a null leader counts as a child.
        activity.mOrderAdapter.data.filter {
            it.groupId == orderInfo.groupId
        }.forEach {
            if (it.leader != true) {
                it.receiptPicList.clear()
                childOrderList.add(it)
                activity.mOrderAdapter.data.remove(it)
            }
        }

        orderInfo.children.addAll(childOrderList)
        activity.updateOrderList()
        activity.mPicAdapter.notifyDataSetChanged()

        // Same button rule as when expanding, applied after the children have been removed.
        val uploadInfo = activity.mOrderAdapter.data.find {
            (it.exFlag == false || it.paperReceipt) && it.receiptPicList.isEmpty()
        }
        activity.binding.btnNext.text = if (uploadInfo != null) "下一单" else "提交"
    }
}
