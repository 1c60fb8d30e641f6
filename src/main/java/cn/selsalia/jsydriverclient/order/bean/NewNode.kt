/*
 * One status-history node with time, mobile, detail text and an Int status, each nullable and
 * defaulting to null.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

data class NewNode(
    val createTime: String? = null,
    val mobile: String? = null,
    val nodeDetailed: String? = null,
    val nodeStatus: Int? = null
) : Serializable
