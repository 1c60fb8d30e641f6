/*
 * Holds a list of transport addresses and, when invoked, sends the whole list in one batchSign
 * call through the view model's apiService.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.TransportAddress

internal class BatchSignRequest(
    private val viewModel: OrderViewModel,
    private val list: List<TransportAddress>
) {

    suspend operator fun invoke(): BaseResponse<Boolean> = viewModel.apiService.batchSign(list)


}
