package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * 承运商 and the line the order travels on.
 */
data class Carrier(
    val carrierName: String? = null,
    val lineName: String? = null
) : Serializable
