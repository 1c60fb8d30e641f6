/*
 * Order node report with an optional position; every field defaults to null.
 */
package cn.selsalia.jsydriverclient.index.bean

data class DriverReportBody(
    var orderId: String? = null,
    var nodeDetailed: String? = null,
    var lat: Double? = null,
    var lon: Double? = null
)
