/*
 * Pairs a nullable list of DriverLineInfo with a total that defaults to 0.
 */
package cn.selsalia.jsydriverclient.order.bean

data class DriverLineInfoResponse(
    /**
     * 干线列表
     */
    val list: List<DriverLineInfo>? = null,
    /**
     * 总数
     */
    val total: Int = 0
)
