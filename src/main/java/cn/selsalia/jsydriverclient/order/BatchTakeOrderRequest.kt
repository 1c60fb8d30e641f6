/*
 * Captures a BatchTakeOrderBody and, on invoke, suspends on the view model's
 * apiService.batchTakeOrder, returning its BaseResponse unchanged.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.index.bean.BatchTakeOrderBody

internal class BatchTakeOrderRequest(
    private val viewModel: OrderViewModel,
    private val body: BatchTakeOrderBody
) {

    suspend operator fun invoke(): BaseResponse<Boolean> = viewModel.apiService.batchTakeOrder(body)


}
