/*
 * Holds one message record, where only read can change and only second is never null.
 */
package cn.selsalia.jsydriverclient.index.message

data class MessageInfo(
    val content: String?,
    val createTime: String?,
    val messageId: String?,
    var read: Boolean?,
    val second: Long,
    val tag: String?,
    val unRead: Int?
)
