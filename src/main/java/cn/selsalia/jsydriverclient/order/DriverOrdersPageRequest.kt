/*
 * Captures every filter and paging value for one page query of driver orders and forwards them, on
 * invoke, to apiService.driverOrdersPage.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.DriverOrderResponse

internal class DriverOrdersPageRequest(
    private val viewModel: OrderViewModel,
    private val getOrSendGoodsType: Int,
    private val pageNo: Int,
    private val pageSize: Int,
    private val type: Int,
    private val geoPoint: String,
    private val consigneeAddress: String,
    private val consigneeCode: String,
    private val consigneeMobile: String,
    private val consigneeName: String,
    private val consignorAddress: String,
    private val consignorCode: String,
    private val consignorMobile: String,
    private val consignorName: String,
    private val createDateStart: String,
    private val createDateEnd: String,
    private val mode: Int?
) {

    /**
     * Arguments go by position, so this order must match the parameter order of driverOrdersPage;
     * the String filters all share one type, so swapping two would still compile but send the
     * wrong values. mode is the only nullable field and is passed on as is.
     */
    suspend operator fun invoke(): BaseResponse<DriverOrderResponse> =
        viewModel.apiService.driverOrdersPage(
            getOrSendGoodsType,
            pageNo,
            pageSize,
            type,
            geoPoint,
            consigneeAddress,
            consigneeCode,
            consigneeMobile,
            consigneeName,
            consignorAddress,
            consignorCode,
            consignorMobile,
            consignorName,
            createDateStart,
            createDateEnd,
            mode
        )


}
