/*
 * Holds order counts together with an OrderInfo list; every field may be null, so callers must
 * check each one.
 */
package cn.selsalia.jsydriverclient.order.bean

data class CorrelationOrder (
    /**
     * 未提货数量
     */
    val noTakeDeliveryNumber: Int?,
    val orderList: List<OrderInfo>?,
    /**
     * 运单数量
     */
    val orderNumber: Int?,
    /**
     * 干线提货部装车数量
     */
    val truckLoadingNumber: Int?
)
