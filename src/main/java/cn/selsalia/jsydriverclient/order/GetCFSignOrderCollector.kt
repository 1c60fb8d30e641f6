/*
 * Collects CF sign-order results from a flow and writes each emitted ApiResult, including
 * failures, into the view model's cfSignOrder, so only the latest emission is kept.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

internal fun OrderViewModel.getGetCFSignOrderCollector() =
    GetCFSignOrderCollector(viewModel = this)

class GetCFSignOrderCollector(val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<List<OrderInfo>>> {
    override suspend fun emit(value: ApiResult<List<OrderInfo>>) {
        viewModel.cfSignOrder.value = value
    }
}
