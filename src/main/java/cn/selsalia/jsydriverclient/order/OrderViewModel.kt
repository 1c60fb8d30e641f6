/*
 * Exposes the driver app's order operations as ViewModel methods, each turning one API call into
 * an update of a MutableLiveData field that screens observe. Every method follows the same path:
 * it may call showLoading, launches a coroutine in viewModelScope, hands the API call to
 * data2Flow, collects the flow and passes each value to dealData along with its target field. One
 * lazily built API client serves all methods. The methods return nothing, so callers must observe
 * the fields to get results; orderSign is written by three different signing methods.
 */
package cn.selsalia.jsydriverclient.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsydriverclient.index.bean.BatchTakeOrderBody
import cn.selsalia.jsydriverclient.net.ApiService
import cn.selsalia.jsydriverclient.net.data2Flow
import cn.selsalia.jsydriverclient.order.bean.BatchOrdersBody
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrderResponse
import cn.selsalia.jsydriverclient.order.bean.ConfirmOrdersNum
import cn.selsalia.jsydriverclient.order.bean.CorrelationOrder
import cn.selsalia.jsydriverclient.order.bean.DriverLineInfoResponse
import cn.selsalia.jsydriverclient.order.bean.DriverLineOrder
import cn.selsalia.jsydriverclient.order.bean.DriverOrderResponse
import cn.selsalia.jsydriverclient.order.bean.OrderInfo
import cn.selsalia.jsydriverclient.order.bean.SignOrderInfo
import cn.selsalia.jsydriverclient.order.bean.TransportAddress
import cn.selsalia.jsydriverclient.order.bean.UploadNodeBody
import kotlinx.coroutines.launch

/**
 * Holds one MutableLiveData per kind of response, and each request method writes only to its own
 * field, apart from the shared orderSign.
 */
class OrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access, so the client is created by the first request method that runs and
     * the same instance serves every later call.
     */
    val apiService by lazy { ApiServiceFactory() }

    /**
     * 运单详情
     */
    fun getOrderDetail(id: String) {
        // Called before the coroutine starts, so the loading state is set at once; methods that
        // skip this call start no loading state here.
        showLoading()
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared. Each call launches a separate coroutine and nothing cancels an earlier one, so
        // overlapping calls reach orderInfo in whatever order they finish.
        viewModelScope.launch {
            // The API call is given to data2Flow as a block, and its result comes back only
            // through the flow collected below.
            val flow = data2Flow {
                apiService.getOrderDetail(id)
            }
            // collect suspends until the flow completes; each emitted value goes to dealData
            // together with orderInfo.
            flow.collect { value ->
                dealData(value, orderInfo)
            }
        }
    }

    /**
     * Declared after the method that fills it. This works because properties are initialised
     * during construction, before any outside caller can reach the method.
     */
    val orderInfo = MutableLiveData<ApiResult<OrderInfo>>()

    /**
     * 购物计划待确认运单审核通过
     */
    fun getConfirmOrders(
        getOrSendGoodsType: Int,
        pageNo: Int,
        pageSize: Int,
        geoPoint: String?,
        consigneeAddress: String? = null,
        consigneeCode: String? = null,
        consigneeMobile: String? = null,
        consigneeName: String? = null,
        consignorAddress: String? = null,
        consignorCode: String? = null,
        consignorMobile: String? = null,
        consignorName: String? = null,
        createDateStart: String? = null,
        createDateEnd: String? = null
    ) {
        // Runs for every page request, including later pages; pageNo and pageSize are passed
        // through unchanged.
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                // Arguments are positional, so their order must match the API method's parameters.
                // The consignee and consignor filters and the two creation-date bounds default to
                // null and may be omitted by callers.
                apiService.getConfirmOrders(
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
            flow.collect { value ->
                dealData(value, confirmOrderResponse)
            }
        }
    }

    /**
     * A single field serves every page and filter combination, so observers must match a response
     * to the pageNo they requested.
     */
    val confirmOrderResponse = MutableLiveData<ApiResult<ConfirmOrderResponse>>()

    /**
     * 购物计划待确认运单审核通过数量
     */
    fun getConfirmOrdersNum(
        consigneeAddress: String? = null,
        consigneeCode: String? = null,
        consigneeMobile: String? = null,
        consigneeName: String? = null,
        consignorAddress: String? = null,
        consignorCode: String? = null,
        consignorMobile: String? = null,
        consignorName: String? = null,
        createDateStart: String? = null,
        createDateEnd: String? = null,
        mode: Int? = null
    ) {
        // No showLoading here, so the count can be refreshed alongside a list request without this
        // method starting a second loading state.
        viewModelScope.launch {
            val flow = data2Flow {
                // Uses the same consignee, consignor and date filters as getConfirmOrders but
                // without paging, type or geoPoint, and adds an optional mode; a count matches its
                // list only when both calls get the same filter values.
                apiService.getConfirmOrdersNum(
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
            flow.collect { value ->
                dealData(value, confirmOrderNum)
            }
        }
    }

    /**
     * Filled only by getConfirmOrdersNum.
     */
    val confirmOrderNum = MutableLiveData<ApiResult<ConfirmOrdersNum>>()

    /**
     * 司机获取某天的装卸货运单分页数据
     */
    fun driverOrdersPage(
        getOrSendGoodsType: Int,
        pageNo: Int,
        pageSize: Int, type: Int,
        geoPoint: String?,
        consigneeAddress: String? = null,
        consigneeCode: String? = null,
        consigneeMobile: String? = null,
        consigneeName: String? = null,
        consignorAddress: String? = null,
        consignorCode: String? = null,
        consignorMobile: String? = null,
        consignorName: String? = null,
        createDateStart: String? = null,
        createDateEnd: String? = null,
        mode: Int? = null
    ) {
        // Loading is shown for each page fetch of the day's loading and unloading orders.
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                // type is required and sent right after pageSize, while mode is optional and sent
                // last; keep this positional order in step with the API method.
                apiService.driverOrdersPage(
                    getOrSendGoodsType,
                    pageNo,
                    pageSize,
                    type,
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
                    createDateEnd,
                    mode
                )
            }
            flow.collect { value ->
                dealData(value, driverOrderResponse)
            }
        }
    }

    /**
     * Filled only by driverOrdersPage; one field covers every type and page requested.
     */
    val driverOrderResponse = MutableLiveData<ApiResult<DriverOrderResponse>>()

    /**
     * 查找司机绑定配送线路
     * 获取司机线路分页
     */
    fun getDriverLineInfoPage(pageNo: Int, pageSize: Int) {
        // Only pageNo and pageSize are sent; the result lands in driverLineResponse, declared
        // further down.
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.getDriverLineList(pageNo, pageSize)
            }
            flow.collect { value ->
                dealData(value, driverLineResponse)
            }
        }
    }

    /**
     * 获取司机对应线路下所有未有计划的运单
     */
    fun getDriverLineOrderList(site: String) {
        // The site string is forwarded as given, with no check for an empty value.
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.driverLineOrderList(site)
            }
            flow.collect { value ->
                dealData(value, driverLineOrderList)
            }
        }
    }

    /**
     * Filled by getDriverLineInfoPage.
     */
    val driverLineResponse = MutableLiveData<ApiResult<DriverLineInfoResponse>>()

    /**
     * Filled by getDriverLineOrderList with a list of line orders.
     */
    val driverLineOrderList = MutableLiveData<ApiResult<List<DriverLineOrder>>>()

    /**
     * 司机签收运单
     */
    val orderSign = MutableLiveData<ApiResult<Boolean>>()
    /**
     * The property and this method share the name orderSign, which Kotlin allows. batchSign and
     * cfOrderSign also write to the same property, so an observer cannot tell which of the three
     * produced a given result.
     */
    fun orderSign(ordersId: String, transportAddress: TransportAddress) {
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.orderSign(ordersId, transportAddress)
            }
            flow.collect {
                dealData(it, orderSign)
            }
        }
    }

    /**
     * 批量签收运单
     */
    fun batchSignOrders(orderIds: BatchOrdersBody) {
        // Loading is shown for batch signing, but not for the single orderSign call above.
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.batchSignOrders(orderIds)
            }
            flow.collect {
                dealData(it, batchSignOrdersResult)
            }
        }
    }

    /**
     * Holds one SignOrderInfo entry per item the server returns for the batch.
     */
    val batchSignOrdersResult = MutableLiveData<ApiResult<List<SignOrderInfo>>>()

    /**
     *  承运端确认接单接口
     */
    val takeOrder = MutableLiveData<ApiResult<Boolean>>()
    /**
     * ordersId and type are forwarded unchanged, and the result goes to the takeOrder property of
     * the same name.
     */
    fun takeOrder(ordersId: String, type: Int) {
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.takeOrder(ordersId, type)
            }
            flow.collect {
                dealData(it, takeOrder)
            }
        }
    }

    /**
     * 批量接单接口
     */
    val batchTakeOrder = MutableLiveData<ApiResult<Boolean>>()
    /**
     * The caller builds the whole BatchTakeOrderBody; this method only forwards it and publishes
     * the result to batchTakeOrder.
     */
    fun batchTakeOrder(body: BatchTakeOrderBody) {
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.batchTakeOrder(body)
            }
            flow.collect {
                dealData(it, batchTakeOrder)
            }
        }
    }

    /**
     * 批量拒绝接单/承运端拒绝接单确认接口
     */
    fun refuseAcceptOrders(ordersId: String, reason: String, type: Int) {
        // One ordersId string and a reason are sent, together with type, for both single and batch
        // refusal.
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.refuseAcceptOrders(ordersId, reason, type)
            }
            flow.collect {
                dealData(it, rejectionResult)
            }
        }
    }

    /**
     * Filled only by refuseAcceptOrders.
     */
    val rejectionResult = MutableLiveData<ApiResult<Boolean>>()

    /**
     * 提货确认接口
     */
    fun takeCargo(list: List<TransportAddress>) {
        // The list of addresses is sent as one request; an empty list is still sent.
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.takeCargo(list)
            }
            flow.collect {
                dealData(it, takeCargoResult)
            }
        }
    }

    /**
     * Filled only by takeCargo.
     */
    val takeCargoResult = MutableLiveData<ApiResult<Boolean>>()

    /**
     * 获取承运端/配送端运单关联信息
     */
    fun getCorrelationOrders(orderId: String) {
        // No loading state is set; the result goes to correlationOrder.
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.getCorrelationOrders(orderId)
            }
            flow.collect {
                dealData(it, correlationOrder)
            }
        }
    }

    val correlationOrder = MutableLiveData<ApiResult<CorrelationOrder>>()

    /**
     * Holds a String result from the pickup-code check, filled by checkPickupCode.
     */
    val checkPickupCodeResult = MutableLiveData<ApiResult<String>>()

    /**
     * Shows loading, then sends the code unchanged to the server for checking.
     */
    fun checkPickupCode(pickUpCode: String) {
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.checkPickupCode(pickUpCode)
            }
            flow.collect {
                dealData(it, checkPickupCodeResult)
            }
        }
    }

    /**
     * 承运中批量签收
     */
    fun batchSign(list: List<TransportAddress>) {
        // Signs several addresses in one request, with loading shown first.
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.batchSign(list)
            }
            flow.collect {
                // Writes to the shared orderSign field rather than a batch-specific one, so
                // observers of orderSign see this result too.
                dealData(it, orderSign)
            }
        }
    }


    /**
     * 仓发单号订单列表查询
     */
    fun getCFOrderSearchResult(customerOrderNumber: String) {
        // The customer order number is sent unchanged, with no loading state.
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.getCFOrderSearchResult(customerOrderNumber)
            }
            flow.collect {
                dealData(it, cfOrderSearchResult)
            }
        }
    }

    /**
     * Filled by getCFOrderSearchResult with the matching orders.
     */
    val cfOrderSearchResult = MutableLiveData<ApiResult<List<OrderInfo>>>()


    /**
     * 仓发签收   确认到货
     */
    fun getCFSignOrder(customerOrderNumber: String) {
        // Confirms arrival by customer order number, and the server returns the affected orders.
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.getCFSignOrder(customerOrderNumber)
            }
            flow.collect {
                dealData(it, cfSignOrder)
            }
        }
    }

    /**
     * Holds the same element type as cfOrderSearchResult but is a separate field, so search and
     * sign results never overwrite each other.
     */
    val cfSignOrder = MutableLiveData<ApiResult<List<OrderInfo>>>()


    /**
     * 上传当前途经站点节点
     */
    fun uploadCFNode(body: UploadNodeBody) {
        // No loading state is set for node uploads.
        viewModelScope.launch {
            val flow = data2Flow {
                // Calls scanUploadNode on the API client; the body is passed through unchanged.
                apiService.scanUploadNode(body)
            }
            flow.collect {
                dealData(it, uploadNodeResult)
            }
        }
    }

    /**
     * Filled only by uploadCFNode.
     */
    val uploadNodeResult = MutableLiveData<ApiResult<Boolean>>()


    /**
     * 仓发签收
     */
    fun cfOrderSign(transportAddress: TransportAddress) {
        // No loading state is set; the transport address is forwarded unchanged.
        viewModelScope.launch {
            val flow = data2Flow {
                apiService.cfOrderSign(transportAddress)
            }
            flow.collect {
                // Publishes to the shared orderSign field, like orderSign and batchSign.
                dealData(it, orderSign)
            }
        }
    }
}
