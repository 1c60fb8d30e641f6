package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * description ： 运单签收条目
 */
data class SignOrderInfo(val id: String? = null,
                         val groupId: String? = null,//分组Id
                         val leader: Boolean? = false,//是否该组组长
                         val group: Boolean? = null,//是不是组
                         var children: MutableList<SignOrderInfo> = mutableListOf(),//组下面单个项
                         val address: Address? = null,
                         val cargo: Cargo? = null,
                         val carrier: Carrier? = null,
                         val exFlag: Boolean? = null,
                         var paperReceipt: Boolean = true,//纸质回单  默认true
                         var cargoWeightShowText: String? = null,//货物数量显示文本
                         val orderNumber: String? = null,//运单号
                         val customerOrderNumber: String? = null,//客户运单号
                         val receivingCustomer: String? = null, //收货客户
                         val time: Time? = null,//运输时间
                         var customerOrderDate: String? = null,//客户运单日期
                         var receiptPicList: MutableList<Picture> = mutableListOf(),//回单图集合
                         var isChecked: Boolean = false) : Serializable
