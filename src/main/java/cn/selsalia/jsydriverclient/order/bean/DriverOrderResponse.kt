/*
 * Wraps a page of driver orders: an optional list and an optional Int total, both null by default.
 */
package cn.selsalia.jsydriverclient.order.bean

data class DriverOrderResponse(
    val list: List<DriverOrderInfo>? = null,
    val total: Int? = null
)
