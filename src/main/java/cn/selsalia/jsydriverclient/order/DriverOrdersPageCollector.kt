/*
 * Receives each page of driver orders from a flow, hides the loading indicator before anything
 * else, then places the result in driverOrderResponse for observers.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.DriverOrderResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DriverOrdersPageCollector(private val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<DriverOrderResponse>> {

    override suspend fun emit(result: ApiResult<DriverOrderResponse>){
        viewModel.hideLoading()
        viewModel.driverOrderResponse.value = result
    }
}
