/*
 * Collects correlation-order results from a flow and writes each emitted ApiResult, whether
 * success or failure, into the view model's correlationOrder, keeping only the latest.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.CorrelationOrder
import kotlinx.coroutines.flow.FlowCollector

internal fun OrderViewModel.getGetCorrelationOrdersCollector() =
    GetCorrelationOrdersCollector(viewModel = this)

class GetCorrelationOrdersCollector(
    val viewModel: OrderViewModel
) :
    FlowCollector<ApiResult<CorrelationOrder>> {
    override suspend fun emit(value: ApiResult<CorrelationOrder>) {
        viewModel.correlationOrder.value = value
    }
}
