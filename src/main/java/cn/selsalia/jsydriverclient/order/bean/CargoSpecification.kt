package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * One goods specification: size and piece count.
 */
data class CargoSpecification(
    val length: Double? = null,
    val wide: Double? = null,
    val high: Double? = null,
    val cargoNumber: Int? = null
) : Serializable
