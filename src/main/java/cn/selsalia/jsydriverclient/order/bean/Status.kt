package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * description ：运单状态
 */
data class Status(val carrierInvoicingStatus: Int? = null,//承运商开票状态
                  val consignorInvoicingStatus: Int? = null,//发运商开票状态
                  val orderingMethod: Int? = null,//下单方式
                  val paymentMethod: Int? = null,//支付方式
                  val paymentStatus: Int? = null,//支付状态
                  val paymentType: Int? = null,//支付类型
                  val progress: Int? = null,//进度
                  val status: Int? = null): Serializable//货单状态
