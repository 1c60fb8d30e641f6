/*
 * Optional receiver and warehousing user ids, mobiles and names, all defaulting to null, in a
 * serializable value.
 */
package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

data class Operator(
    val receiverUserId: Int? = null,
    val receiverUserMobile: String?=null,
    val receiverUserName: String?=null,
    val warehousingMobile: String?=null,
    val warehousingName: String?=null,
    val warehousingUserId: Int? =null
):Serializable
