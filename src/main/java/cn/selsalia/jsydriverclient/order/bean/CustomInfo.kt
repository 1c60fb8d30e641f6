/*
 * Carries the customer details of an order. It is Serializable so it can go through Java
 * serialization, and every field is a nullable string defaulting to null, so an empty instance is
 * valid.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

data class CustomInfo(
        var destinationCustom: String? = null,//终点客户
        var customOrderNumber: String? = null,//客户签收单号
        var customWaybillCreateTime: String? = null,//客户生单时间
        var customAbbreviationCode: String? = null,//客户简称-code
        var customAbbreviationName: String? = null//客户简称-中文
) : Serializable
