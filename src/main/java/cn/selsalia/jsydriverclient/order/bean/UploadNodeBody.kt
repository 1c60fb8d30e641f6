/*
 * Holds a customer order number and node detail text, both optional strings.
 */
package cn.selsalia.jsydriverclient.order.bean

/**
 * Both fields default to null, so a no-argument instance is valid.
 */
data class UploadNodeBody(var customerOrderNumber:String?=null,var nodeDetailed:String?=null)
