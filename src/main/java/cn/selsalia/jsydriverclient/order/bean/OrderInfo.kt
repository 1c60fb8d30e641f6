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
