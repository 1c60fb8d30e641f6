/*
 * Holds a customer order number and the view model, so a CF order search can be fetched later from
 * a coroutine.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.OrderInfo

/**
 * 按客户单号获取 CF 订单查询结果信息
 */
internal fun OrderViewModel.createGetCFOrderSearchResultRequest(customerOrderNumber: String) =
    GetCFOrderSearchResultRequest(
        viewModel = this,
        customerOrderNumber
    )

class GetCFOrderSearchResultRequest(
    private val viewModel: OrderViewModel,
    private val customerOrderNumber: String
) {
    // Each call queries apiService again with the same stored number and returns its BaseResponse
    // unchanged.
    suspend operator fun invoke(): BaseResponse<List<OrderInfo>> =
        viewModel.apiService.getCFOrderSearchResult(customerOrderNumber)
}
