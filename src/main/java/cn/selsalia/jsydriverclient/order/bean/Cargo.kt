package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * 货物信息. cargoNumberType keys cargoNumberTypeMap; cargoPacking is a comma list of
 * cargoPackingMap keys.
 */
data class Cargo(
    val cargoName: String? = null,
    val cargoWeightShowText: String? = null,
    val cargoWeightKg: Double? = null,
    val cargoVolume: Double? = null,
    val cargoNumber: Int? = null,
    val cargoNumberType: Int? = null,
    val cargoPacking: String? = null
) : Serializable
