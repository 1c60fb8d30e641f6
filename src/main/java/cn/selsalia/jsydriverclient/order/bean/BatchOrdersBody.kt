package cn.selsalia.jsydriverclient.order.bean

/**
 * Body of orders/group: the ids of the orders picked for batch signing.
 */
data class BatchOrdersBody(val orderIds: List<String>)
