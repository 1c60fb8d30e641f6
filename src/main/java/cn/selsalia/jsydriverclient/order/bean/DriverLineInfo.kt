/*
 * Describes one trunk line for a driver: the vehicle, the carrier, and the consignor, transfer and
 * consignee sites, each as a name plus id pair. All fields are nullable with null defaults, and
 * Serializable allows the whole object to be Java-serialized.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

data class DriverLineInfo(
    /**
     * 车牌号
     */
    val carNumber: String? = null,
    /**
     * 承运商id
     */
    val carrierId: String? = null,
    /**
     * 承运商名称
     */
    val carrierName: String? = null,
    /**
     * 提货部名称
     */
    val consigneeSite: String? = null,
    /**
     * 提货部id
     */
    val consigneeSiteId: String? = null,
    /**
     * 发货部门名称
     */
    val consignorSite: String? = null,
    /**
     * 发货部门id
     */
    val consignorSiteId: String? = null,
    /**
     * 干线数量
     */
    val ordersNum: Int? = null,
    /**
     * 中转站名称
     */
    val transferSite: String? = null,
    /**
     * 中转站id
     */
    val transferSiteId: String? = null,
    /**
     * 发货部->提货部名称
     */
    val consignorConsigneeSite: String? = null
) : Serializable
