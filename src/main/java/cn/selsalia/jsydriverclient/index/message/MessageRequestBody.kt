/*
 * Holds three optional request fields, each mutable and null unless set.
 */
package cn.selsalia.jsydriverclient.index.message

data class MessageRequestBody(
    var messageTemplate: String? = null,
    var pageNo: Int? = null,
    var pageSize: Int? = null
)
