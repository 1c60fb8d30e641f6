/*
 * Collects the flow of signable order lists: each result first hides the view model's loading
 * indicator and is then stored in batchSignOrdersResult for observers.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo
import kotlinx.coroutines.flow.FlowCollector

internal class BatchSignOrdersCollector(private val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<List<SignOrderInfo>>> {

    override suspend fun emit(result: ApiResult<List<SignOrderInfo>>){
        viewModel.hideLoading()
        viewModel.batchSignOrdersResult.value = result
    }
}
