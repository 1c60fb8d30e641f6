package cn.selsalia.jsydriverclient.index.message

/**
 * 驳回消息类型(司机端)
 */
const val MSG_TYPE_REJECT = "MT_077"
