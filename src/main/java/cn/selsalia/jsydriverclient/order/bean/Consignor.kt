package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

//派单信息推送
data class Consignor(
    val creator: String? = null,   //创建人
    val creatorMobile: String? = null,    //创建人电话
    val creatorName: String? = null, //派单人
    val customerDocNo: String? = null,  //客户工单号
    val serviceRemarks: String? = null,  //备注信息
    val tenantId: String? = null,   //租户编号
    val tenantName: String? = null,  //租户名称
): Serializable
