/*
 * Binds one order id to the view model, so the orders correlated with it can be fetched later from
 * a coroutine.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.CorrelationOrder

internal fun OrderViewModel.createGetCorrelationOrdersRequest(
    orderId: String
) =
    GetCorrelationOrdersRequest(
        viewModel = this,
        orderId
    )

class GetCorrelationOrdersRequest(
    private val viewModel: OrderViewModel,
    private val orderId: String
) {
    // Returns apiService's BaseResponse for the stored id unchanged.
    suspend operator fun invoke(): BaseResponse<CorrelationOrder> =
        viewModel.apiService.getCorrelationOrders(orderId)

}
