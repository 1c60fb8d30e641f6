/*
 * Collects the confirm-order count from a flow and stores each emitted ApiResult, success or
 * failure, in the view model's confirmOrderNum, replacing the previous value.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrdersNum
import kotlinx.coroutines.flow.FlowCollector

internal fun OrderViewModel.getGetConfirmOrdersNumCollector() =
    GetConfirmOrdersNumCollector(viewModel = this)

class GetConfirmOrdersNumCollector(
    val viewModel: OrderViewModel
) :
    FlowCollector<ApiResult<ConfirmOrdersNum>> {
    override suspend fun emit(value: ApiResult<ConfirmOrdersNum>) {
        viewModel.confirmOrderNum.value = value
    }
}
