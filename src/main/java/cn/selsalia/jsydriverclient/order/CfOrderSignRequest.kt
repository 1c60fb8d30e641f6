/*
 * Signs one transport address: invoking it suspends on apiService.cfOrderSign, read from the view
 * model at call time, and returns the response as is.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.TransportAddress

internal class CfOrderSignRequest(
    private val viewModel: OrderViewModel,
    private val transportAddress: TransportAddress
) {

    suspend operator fun invoke(): BaseResponse<Boolean> =
        viewModel.apiService.cfOrderSign(transportAddress)


}
