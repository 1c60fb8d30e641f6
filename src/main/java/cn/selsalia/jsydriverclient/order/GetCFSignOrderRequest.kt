/*
 * Captures a customer order number with the view model, so the CF sign-order lookup can run later
 * inside a coroutine.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.OrderInfo

internal fun OrderViewModel.createGetCFSignOrderRequest(customerOrderNumber: String) =
    GetCFSignOrderRequest(
        viewModel = this,
        customerOrderNumber
    )

class GetCFSignOrderRequest(
    private val viewModel: OrderViewModel,
    private val customerOrderNumber: String
) {
    // Delegates to apiService.getCFSignOrder on every call; the number is fixed when the object is
    // built.
    suspend operator fun invoke(): BaseResponse<List<OrderInfo>> =
        viewModel.apiService.getCFSignOrder(customerOrderNumber)
}
