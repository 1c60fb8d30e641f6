/*
 * Packages the filters for the confirm-order count query so it can run later: the factory binds
 * the view model and the filter values into a request object, and invoking that object forwards
 * them unchanged to apiService.getConfirmOrdersNum. No value is checked or trimmed, so empty
 * strings reach the API as they are.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrdersNum

/** 获取待确认订单数量
 * @param consigneeAddress 收货单位详细地址
 * @param consigneeCode    收货单位code
 * @param consigneeMobile  收货人联系方式
 * @param consigneeName    收货人名称
 * @param consignorAddress 发货单位详细地址
 * @param consignorCode    发货单位code
 * @param consignorMobile  发货人联系方式
 * @param consignorName    发货人名称
 * @param createDateStart  创建时间-开始
 * @param createDateEnd    创建时间-结束
 *  */
internal fun OrderViewModel.createGetConfirmOrdersNumRequest(
    consigneeAddress: String,
    consigneeCode: String,
    consigneeMobile: String,
    consigneeName: String,
    consignorAddress: String,
    consignorCode: String,
    consignorMobile: String,
    consignorName: String,
    createDateStart: String,
    createDateEnd: String,
    mode: Int?
) =
    GetConfirmOrdersNumRequest(
        viewModel = this,
        consigneeAddress,
        consigneeCode,
        consigneeMobile,
        consigneeName,
        consignorAddress,
        consignorCode,
        consignorMobile,
        consignorName,
        createDateStart,
        createDateEnd,
        mode
    )

/**
 * Read-only snapshot of one count query; mode is the only optional field, and a null value is
 * passed to the API as null.
 */
class GetConfirmOrdersNumRequest(
    private val viewModel: OrderViewModel,
    private val consigneeAddress: String,
    private val consigneeCode: String,
    private val consigneeMobile: String,
    private val consigneeName: String,
    private val consignorAddress: String,
    private val consignorCode: String,
    private val consignorMobile: String,
    private val consignorName: String,
    private val createDateStart: String,
    private val createDateEnd: String,
    private val mode: Int?
) {
    // Arguments are positional and mostly String, so a reordering here or in the API signature
    // would still compile while sending values to the wrong fields; keep this order in step with
    // getConfirmOrdersNum.
    suspend operator fun invoke(): BaseResponse<ConfirmOrdersNum> = viewModel.apiService.getConfirmOrdersNum(
        consigneeAddress,
        consigneeCode,
        consigneeMobile,
        consigneeName,
        consignorAddress,
        consignorCode,
        consignorMobile,
        consignorName,
        createDateStart,
        createDateEnd,
        mode
    )
}
