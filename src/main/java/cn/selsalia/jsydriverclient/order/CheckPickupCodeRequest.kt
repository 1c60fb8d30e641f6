/*
 * Sends the captured pickup code to apiService.checkPickupCode when invoked and returns its string
 * response unchanged.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse

internal class CheckPickupCodeRequest(
    private val viewModel: OrderViewModel,
    private val pickUpCode: String
) {

    suspend operator fun invoke(): BaseResponse<String> = viewModel.apiService.checkPickupCode(pickUpCode)


}
