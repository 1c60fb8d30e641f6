/*
 * Models one order as a serializable value with nullable nested parts and mutable selection,
 * receipt-picture and custom-info fields, plus code-to-label tables and fixed time-window strings.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * 订单信息
 */
data class OrderInfo(
    val address: Address? = null,
    val appreciationService: AppreciationService? = null,
    val cargo: Cargo? = null,
    val cargoSpecifications: List<CargoSpecification>? = null,
    val carrier: Carrier? = null,
    val consignor: Consignor? = null,
    val id: String? = null,
    val newNode: NewNode? = null,
    val newLogisticsNode: NewNode? = null,
    val operator: Operator? = null,
    val orderNumber: String? = null,
    val picture: List<Picture>? = null,
    val price: Price? = null,
    val status: Status? = null,
    val time: Time? = null,
    val transport: Transport? = null,
    val type: Int? = null,
    val issueType:Int? = null,
    var isChecked: Boolean = false,
    var receiptPicList: MutableList<Picture> = arrayListOf(),
    var customInfo: CustomInfo? = null
) : Serializable

/**
 * Maps cargo count unit codes 1–7 to labels; any other code makes a map lookup return null.
 */
val cargoNumberTypeMap = mapOf(
    Pair(1, "件"),
    Pair(2, "托"),
    Pair(3, "个"),
    Pair(4, "桶"),
    Pair(5, "捆"),
    Pair(6, "箱"),
    Pair(7, "裸")
)

/**
 * Code 0 is a real entry meaning none, so only codes outside 0–8 return null.
 */
val cargoPackingMap = mapOf(
    Pair(0, "无"),
    Pair(1, "纸箱"),
    Pair(2, "铁桶"),
    Pair(3, "纤袋"),
    Pair(4, "泡沫箱"),
    Pair(5, "托盘"),
    Pair(6, "木箱"),
    Pair(7, "铁箱"),
    Pair(8, "膜")
)

/**
 * Codes are sparse and grouped by hundreds, one group per stage, so 404 or 202 have no label and
 * return null.
 */
val orderProgressMap = mapOf<Int, String>(
    Pair(201, "您的订单开始处理"),
    Pair(301, "等待自送至发货点"),
    Pair(302, "等待发货站点分配司机上门取货"),
    Pair(303, "等待取货司机上门"),
    Pair(401, "等待发货站点接收货物"),
    Pair(402, "发货站点已接收货物"),
    Pair(403, "干线运输中"),
    Pair(501, "等待分配送货司机"),
    Pair(601, "等待送货司机上门"),
    Pair(701, "等待收货人上门取货"),
    Pair(801, "收货人已签收"),
    Pair(901, "收货人已拒收")
)

//预计开始时间
val EXPECT_START_TIME = "05:00"

//预计结束时间
val EXPECT_END_TIME = "21:00"
