/*
 * Captures a page number and page size, so one page of driver line info can be requested later
 * from a coroutine.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.DriverLineInfoResponse

// 司机线路相关
internal fun OrderViewModel.createGetDriverLineInfoPageRequest(pageNo: Int, pageSize: Int) =
    GetDriverLineInfoPageRequest(
        viewModel = this,
        pageNo,
        pageSize
    )

class GetDriverLineInfoPageRequest(
    private val viewModel: OrderViewModel,
    private val pageNo: Int,
    private val pageSize: Int,
) {
    // Calls apiService.getDriverLineList with the stored paging values; another page needs a new
    // request object.
    suspend operator fun invoke(): BaseResponse<DriverLineInfoResponse> =
        viewModel.apiService.getDriverLineList(pageNo, pageSize)
}
