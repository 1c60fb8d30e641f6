/*
 * Collects CF order search results from a flow: each emitted ApiResult, success or failure, is
 * written to the view model's cfOrderSearchResult, replacing whatever was stored before.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import kotlinx.coroutines.flow.FlowCollector

internal fun OrderViewModel.getGetCFOrderSearchResultCollector() =
    GetCFOrderSearchResultCollector(viewModel = this)

class GetCFOrderSearchResultCollector(
    val viewModel: OrderViewModel
) :
    FlowCollector<ApiResult<List<OrderInfo>>> {
    override suspend fun emit(value: ApiResult<List<OrderInfo>>) {
        viewModel.cfOrderSearchResult.value = value
    }
}
