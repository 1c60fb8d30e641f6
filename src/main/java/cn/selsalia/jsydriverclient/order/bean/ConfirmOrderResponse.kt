package cn.selsalia.jsydriverclient.order.bean

//接送订单列表
data class ConfirmOrderResponse(
        val list: List<ConfirmOrderInfo>? = null,
        val total: Int
)
