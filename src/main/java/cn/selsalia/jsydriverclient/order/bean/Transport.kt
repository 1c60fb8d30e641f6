/*
 * Carries an order's delivery and pickup settings in mutable fields; both method codes default to
 * 1, while distances, sites and the pickup window stay null until set.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

data class Transport(
    var selfProvidedDistance: Double? = null, // 自带距离
    var deliveryMethod: Int = 1, // 送货方式
    var pickingMethod: Int = 1, // 自提方式
    var selfDeliveryDistance: Double? = null, // 自送距离
    var selfDeliverySite: String? = null, // 自送地点
    var selfProvidedSite: String? = null, // 自提地点
    var expectedStartPickupTime: String? = null,
    var expectedEndPickupTime: String? = null,
) : Serializable
