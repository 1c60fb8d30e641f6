/*
 * Packages the paging, location and address filters for the driver's confirm-order list, so the
 * query can run later in a coroutine: the factory captures the view model and every value, and
 * invoking the request passes them straight to apiService.getConfirmOrders. Compared with the
 * count request, it adds the goods type, paging and geoPoint, and it has no mode.
 */
package cn.selsalia.jsydriverclient.order

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrderResponse

/** 获取司机订单
 * @param getOrSendGoodsType 取货或送货类型
 * @param pageNo             页码
 * @param pageSize           每页大小
 * @param geoPoint           地址点
 * @param consigneeAddress   收货地址
 * @param consigneeCode      收货单位code
 * @param consigneeMobile    收货人联系方式
 * @param consigneeName      收货人名称
 * @param consignorAddress   发货地址
 * @param consignorCode      发货单位code
 * @param consignorMobile    发货人联系方式
 * @param consignorName      发货人名称
 * @param createDateStart    创建时间(开始)
 * @param createDateEnd      创建时间(结束)
 *  */
internal fun OrderViewModel.createGetConfirmOrdersRequest(
    getOrSendGoodsType: Int,
    pageNo: Int,
    pageSize: Int,
    geoPoint: String,
    consigneeAddress: String,
    consigneeCode: String,
    consigneeMobile: String,
    consigneeName: String,
    consignorAddress: String,
    consignorCode: String,
    consignorMobile: String,
    consignorName: String,
    createDateStart: String,
    createDateEnd: String
) =
    GetConfirmOrdersRequest(
        viewModel = this,
        getOrSendGoodsType,
        pageNo,
        pageSize,
        geoPoint,
        consigneeAddress,
        consigneeCode,
        consigneeMobile,
        consigneeName,
        consignorAddress,
        consignorCode,
        consignorMobile,
        consignorName,
        createDateStart,
        createDateEnd
    )

/**
 * Each instance fixes one page: to load another, for example pageNo 2 after 1 with the same
 * pageSize, build a new request, since all fields are read-only.
 */
class GetConfirmOrdersRequest(
    private val viewModel: OrderViewModel,
    private val getOrSendGoodsType: Int,
    private val pageNo: Int,
    private val pageSize: Int,
    private val geoPoint: String,
    private val consigneeAddress: String,
    private val consigneeCode: String,
    private val consigneeMobile: String,
    private val consigneeName: String,
    private val consignorAddress: String,
    private val consignorCode: String,
    private val consignorMobile: String,
    private val consignorName: String,
    private val createDateStart: String,
    private val createDateEnd: String
) {
    // The first three arguments are Int and the next eleven String, so swapping any two of the
    // same type compiles but queries with the wrong filter; the order must match getConfirmOrders.
    suspend operator fun invoke(): BaseResponse<ConfirmOrderResponse> =
        viewModel.apiService.getConfirmOrders(
            getOrSendGoodsType,
            pageNo,
            pageSize,
            geoPoint,
            consigneeAddress,
            consigneeCode,
            consigneeMobile,
            consigneeName,
            consignorAddress,
            consignorCode,
            consignorMobile,
            consignorName,
            createDateStart,
            createDateEnd
        )
}
