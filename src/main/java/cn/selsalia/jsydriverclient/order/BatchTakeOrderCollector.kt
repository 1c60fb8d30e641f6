/*
 * Stores each batch take-order result in batchTakeOrder; unlike BatchSignCollector, it does not
 * hide the loading indicator first.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class BatchTakeOrderCollector(private val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(result: ApiResult<Boolean>){
        viewModel.batchTakeOrder.value = result
    }
}
