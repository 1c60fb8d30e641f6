/*
 * Immutable pairing of an integer picture type with its URL.
 */
package cn.selsalia.jsydriverclient.order.bean

data class OrderPicture(
    val type: Int,
    val url: String
)
