/*
 * Holds one driver order as a data class. Every field except isChecked and receiptPicList is a
 * nullable val that defaults to null, so absent values are allowed. Those two are mutable vars for
 * the order's checked flag and its receipt pictures.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * Serializable, so serializing an instance also writes its cargo and each Picture in
 * receiptPicList, and fails at runtime unless those types are Serializable too. Generated equals
 * and copy include isChecked and receiptPicList.
 */
data class DriverOrderInfo(
    val address: String? = null,//装货地
    val carNumber: String? = null,
    val cargo: Cargo? = null,
    val cargoNumber: String? = null,//本单的货物件数
    val cargoVolume: String? = null,//本单的货物总体积
    val cargoWeight: String? = null,//本单的货物总重量
    val mode: Int? = null,
    val distance: Double? = null,
    val expectedEndPickupTime: String? = null,
    val expectedStartPickupTime: String? = null,
    val id: String? = null,//订单ID
    val orderNumber: String? = null,
    val lat: Double? = null,
    val length: Double? = null,
    val lon: Double? = null,
    val mobile: String? = null,
    val model: String? = null,
    val name: String? = null,
    val pickupCargoTime: String? = null,
    val plaintextMobile: String? = null,
    val service: Boolean? = null,
    var isChecked: Boolean = false,//是否被勾选
    var receiptPicList: MutableList<Picture> = mutableListOf() //回单列表
) : Serializable
