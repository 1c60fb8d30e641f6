/*
 * Collects pages of driver line info from a flow; the factory getGetDriverLineCollector creates
 * it, and each emitted ApiResult overwrites the view model's driverLineResponse.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.DriverLineInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal fun OrderViewModel.getGetDriverLineCollector() =
    GetDriverLineInfoPageCollector(
        viewModel = this
    )

class GetDriverLineInfoPageCollector(val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<DriverLineInfoResponse>> {
    override suspend fun emit(value: ApiResult<DriverLineInfoResponse>) {
        viewModel.driverLineResponse.value = value
    }
}
