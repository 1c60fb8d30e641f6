/*
 * Writes each single-address sign result to orderSign, the same field BatchSignCollector fills,
 * without hiding the loading indicator.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class CfOrderSignCollector(private val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(result: ApiResult<Boolean>){
        viewModel.orderSign.value = result
    }
}
