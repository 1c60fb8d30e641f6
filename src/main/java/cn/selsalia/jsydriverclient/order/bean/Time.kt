/*
 * Groups an order's event timestamps into one serializable value object and keeps each time as an
 * unparsed string.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * Every field is optional and defaults to null, so any time that was never set stays null.
 */
data class Time(
    val arriveTime: String? = null,
    val cancelTime: String? = null,
    val createTime: String? = null,
    val departureTime: String? = null,
    val expectedEndPickupTime: String? = null,
    val expectedStartPickupTime: String? = null,
    val paymentTime: String? = null,
    val rejectionTime: String? = null,
    val signInTime: String? = null,
    val warehousingTime: String? = null
) : Serializable
