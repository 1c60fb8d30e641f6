/*
 * Handles each pickup code check result by hiding the loading indicator first, then publishing the
 * string result through checkPickupCodeResult.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckPickupCodeCollector(private val viewModel: OrderViewModel) :
    FlowCollector<ApiResult<String>> {

    override suspend fun emit(result: ApiResult<String>){
        viewModel.hideLoading()
        viewModel.checkPickupCodeResult.value = result
    }
}
