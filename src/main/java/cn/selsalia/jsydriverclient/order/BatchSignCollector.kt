/*
 * Hides the view model's loading indicator when each batch sign result arrives from a flow, then
 * publishes that result through orderSign.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class BatchSignCollector(private val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(result: ApiResult<Boolean>){
        viewModel.hideLoading()
        viewModel.orderSign.value = result
    }
}
