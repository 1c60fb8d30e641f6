/*
 * Pairs a nullable list of MessageInfo with a nullable total integer.
 */
package cn.selsalia.jsydriverclient.index.message

data class MessageResponse(
    val list: List<MessageInfo>?,
    val total: Int?
)
