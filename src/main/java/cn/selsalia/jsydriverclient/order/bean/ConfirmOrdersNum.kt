package cn.selsalia.jsydriverclient.order.bean

//确认接送单
data class ConfirmOrdersNum(
    val allOrdersNum: Int? = null,  //今日接送单数量
    val goGetOrderNum: Int? = null,  //去接单数量
    val goSendOrderNum: Int? = null  //去送单数量
)
