/*
 * Holds a fixed batch body and sends it through batchSignOrders when invoked as a suspend
 * function.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.BatchOrdersBody
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo

internal class BatchSignOrdersRequest(
    private val viewModel: OrderViewModel,
    private val orderIds: BatchOrdersBody
) {

    /**
     * apiService is read from the view model at call time, not when the request is built.
     */
    suspend operator fun invoke(): BaseResponse<List<SignOrderInfo>> =
        viewModel.apiService.batchSignOrders(orderIds)


}
