/*
 * Holds one order's address, coordinates, abnormal-status note and pictures; every field is
 * mutable and nullable, and so is each list entry.
 */
package cn.selsalia.jsydriverclient.order.bean

data class TransportAddress(
   var abnormal:Boolean?=null,  //异常状态
   var abnormalContent:String?=null,
   var address:String?=null,
   var lat:Double?=null,
   var lon:Double?=null,
   var ordersId:String?=null,
   var pictures:List<Picture?>? = null,
   var customerOrderNumber: String? = null
)
