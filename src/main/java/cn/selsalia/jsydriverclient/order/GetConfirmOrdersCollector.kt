/*
 * Collects confirm-order results from a flow and publishes each one in the view model's
 * confirmOrderResponse.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrderResponse
import kotlinx.coroutines.flow.FlowCollector

internal fun OrderViewModel.getGetConfirmOrdersCollector() =
    GetConfirmOrdersCollector(viewModel = this)

class GetConfirmOrdersCollector(
    val viewModel: OrderViewModel
) :
    FlowCollector<ApiResult<ConfirmOrderResponse>> {
    // hideLoading runs for every emission whatever the result, so an error still clears the
    // indicator, and it runs before the new value is set.
    override suspend fun emit(value: ApiResult<ConfirmOrderResponse>) {
        viewModel.hideLoading()
        viewModel.confirmOrderResponse.value = value
    }
}
