package cn.selsalia.jsydriverclient.index.bean

/**
 * Values of the order filter drawer. A null field is not filtered on. The *AreaCode fields are
 * region codes from the area tree; the times are "yyyy-MM-dd".
 */
data class OrderFilterParam(
    var sendName: String? = null,
    var sendMobile: String? = null,
    var sendAreaCode: String? = null,
    var sendAddress: String? = null,
    var receiveName: String? = null,
    var receiveMobile: String? = null,
    var receiveAreaCode: String? = null,
    var receiveAddress: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
)
