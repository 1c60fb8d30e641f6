package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * 发货人(consignor) and 收货人(consignee) of an order with their regions and addresses.
 */
data class Address(
    val consignorProvince: String? = null,
    val consignorCity: String? = null,
    val consignorArea: String? = null,
    val consignorName: String? = null,
    val consignorMobile: String? = null,
    val consignorAddress: String? = null,
    val consigneeProvince: String? = null,
    val consigneeCity: String? = null,
    val consigneeArea: String? = null,
    val consigneeName: String? = null,
    val consigneeMobile: String? = null,
    val consigneeAddress: String? = null
) : Serializable
