/*
 * Declares the client's HTTP endpoints as a Retrofit interface. Retrofit turns each suspend
 * function into a request, and each one returns a BaseResponse that wraps the typed payload. The
 * paths fall under four service prefixes: system for captcha, dictionaries, regions,
 * authentication, profile and messages; infra for file upload and OCR; resource for the driver
 * record, app version and carrier binding; and order for listing, taking, picking up, signing and
 * reporting orders. Every method must be called from a coroutine, and the interface keeps no state
 * between calls.
 */
package cn.selsalia.jsydriverclient.net

import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.jsycarrierclient.database.DictInfo
import cn.selsalia.jsydriverclient.bean.UploadResponse
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.database.RegionBean
import cn.selsalia.jsydriverclient.index.bean.BatchTakeOrderBody
import cn.selsalia.jsydriverclient.index.bean.DriverReportBody
import cn.selsalia.jsydriverclient.index.message.MessageInfo
import cn.selsalia.jsydriverclient.index.message.MessageRequestBody
import cn.selsalia.jsydriverclient.index.message.MessageResponse
import cn.selsalia.jsydriverclient.login.bean.LoginBody
import cn.selsalia.jsydriverclient.login.bean.LoginResponse
import cn.selsalia.jsydriverclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsydriverclient.login.bean.OneKeyLoginResponse
import cn.selsalia.jsydriverclient.login.bean.PwdLoginBody
import cn.selsalia.jsydriverclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsydriverclient.mine.bean.DriverIdentityBean
import cn.selsalia.jsydriverclient.mine.bean.DriverOCResult
import cn.selsalia.jsydriverclient.mine.bean.IdCardInfo
import cn.selsalia.jsydriverclient.mine.bean.OcrRequestBody
import cn.selsalia.jsydriverclient.mine.settings.bean.PasswordBody
import cn.selsalia.jsydriverclient.mine.settings.bean.ResetPasswordBody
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

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * No path here starts with a slash, so Retrofit resolves each one relative to the base URL's path
 * instead of replacing it. Adding a leading slash to a path would drop any path segment the base
 * URL carries.
 */
interface ApiService {


    /**
     * 滑动验证码
     */
    @POST("jiashiyun-system/admin-api/system/captcha/get")
    suspend fun getAsync(
        @Body body: CaptchaGetOt
    ): BaseResponse<CaptchaGetItResult>


    /**
     * Posts the captcha answer in CaptchaCheckOt to the check path and reuses CaptchaGetItResult
     * as its payload type, so callers read the check result through the same class that getAsync
     * returns.
     */
    @POST("jiashiyun-system/admin-api/system/captcha/check")
    suspend fun checkAsync(
        @Body body: CaptchaCheckOt
    ): BaseResponse<CaptchaGetItResult>

    /*
    获取字典表
    */
    @POST("jiashiyun-system/admin-api/system/dict-data/list-dictDatas-fromCache-batch")
    suspend fun getDictDatas(@Body dictTypes: List<String>): BaseResponse<Map<String, List<DictInfo>>>

    /*
   * 获取地区信息
   * */
    @GET("jiashiyun-system/admin-api/system/areaInfo/getAreaInfoTreeList")
    suspend fun getAreaInfoTreeList(): BaseResponse<List<RegionBean>>

    /**
     * Asks the server to send an SMS code. The payload is only a Boolean, so the code itself is
     * never returned to the caller by this call.
     */
    @POST("jiashiyun-system/admin-api/system/auth/send-sms-code")
    suspend fun getSmsCode(
        @Body body: SmsCodeRequestBody
    ): BaseResponse<Boolean>

    @Multipart
    @POST("jiashiyun-infra/infra/file/upload")
    suspend fun upload(
        @Part body: MultipartBody.Part,
        @Query("isImage") isImage: Boolean,
        @Query("isAddWatermark") isAddWatermark: Boolean = false
    ): BaseResponse<UploadResponse>

    /**
     * Password login and the SMS login below return the same LoginResponse but post different body
     * types to different auth paths, so one handler for the login result can serve both.
     */
    @POST("jiashiyun-system/admin-api/system/auth/login")
    suspend fun pwdLogin(@Body body: PwdLoginBody): BaseResponse<LoginResponse>

    /**
     * Posts a LoginBody to the SMS login path. oneKeylogin further down uses its own body and
     * response types instead of LoginResponse.
     */
    @POST("jiashiyun-system/admin-api/system/auth/sms-login")
    suspend fun login(@Body body: LoginBody): BaseResponse<LoginResponse>
    /**
     * Plain GET with no parameters whose Boolean payload reports the account-cancellation check.
     * It sends no data about the account itself.
     */
    @GET("jiashiyun-resource/admin-api/resource/driver/check-account-cancellation")
    suspend fun logoutCheck():BaseResponse<Boolean>

    /**
     * Cancels the account through a GET whose mobile and code are both required, non-null query
     * parameters. They appear URL-encoded in the request URL rather than in a body.
     */
    @GET("jiashiyun-resource/admin-api/resource/driver/account-cancellation")
    suspend fun logout(@Query("mobile") mobile: String,@Query("code") code:String):BaseResponse<Boolean>

    /**
     * Takes no arguments, so which user's profile comes back is decided from the request as sent,
     * not from any parameter declared here.
     */
    @GET("jiashiyun-system/admin-api/system/user/profile/get")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    /**
     * 身份证识别
     * @param body OcrRequestBody
     * @return BaseResponse<IdCardInfo>
     */
    @POST("jiashiyun-infra/infra/file/aliOcr/idCardOcr")
    suspend fun idCardOcr(@Body body: OcrRequestBody): BaseResponse<IdCardInfo>

    /**
     * 行驶证识别
     * @param body OcrRequestBody
     * @return BaseResponse<DriverOCResult>
     */
    @POST("jiashiyun-infra/infra/file/aliOcr/driverLicenseOcr")
    suspend fun driverIdCardOcr(@Body body: OcrRequestBody): BaseResponse<DriverOCResult>

    /**
     * 从后台读取司机信息
     * @return BaseResponse<DriverIdentityBean>
     */
    @GET("jiashiyun-resource/admin-api/resource/driver/queryDriverInfo")
    suspend fun getDriverData(): BaseResponse<DriverIdentityBean>

    /**
     * 新增或更新司机信息
     * @return BaseResponse<Boolean>
     */
    @POST("jiashiyun-resource/admin-api/resource/driver/insertOrUpdateDriver")
    suspend fun addDriverData(@Body body: DriverIdentityBean): BaseResponse<Boolean>

    /**
     * typeEnum goes out as a plain integer query value; for example, getAppVersion(1) requests
     * ?typeEnum=1. This interface does not define what each number means.
     */
    @GET("jiashiyun-resource/admin-api/app-version/latest")
    suspend fun getAppVersion(
        @Query("typeEnum") typeEnum: Int
    ): BaseResponse<AppVersionInfo>

    /**
     * 检查是否绑定承运商
     * @return BaseResponse<Boolean>
     */
    @GET("jiashiyun-resource/admin-api/resource/carrier-driver/is-bind")
    suspend fun checkHasCarrier():BaseResponse<Boolean>

    /**
     * Fetches one MessageInfo by template name. The object returned here has exactly the shape
     * that updateMessage below expects as its body.
     */
    @GET("jiashiyun-system/admin-api/message/getMessageOne")
    suspend fun getMessageOne(@Query("messageTemplate")messageTemplate:String): BaseResponse<MessageInfo>

    /**
     * Posts the full MessageInfo, not just an id, so the whole object is serialized into the
     * request body.
     */
    @POST("jiashiyun-system/admin-api/message/updateMessage")
    suspend fun updateMessage(@Body body: MessageInfo): BaseResponse<Boolean>

    /**
     * Paging and filters travel inside MessageRequestBody as a POST body, unlike the order lists
     * below, which pass pageNo and pageSize as query parameters.
     */
    @POST("jiashiyun-system/admin-api/message/page")
    suspend fun listMessages(@Body body: MessageRequestBody): BaseResponse<MessageResponse>

    @GET("jiashiyun-order/admin-api/orders/driverOrdersPage")
    @JvmSuppressWildcards
    suspend fun driverOrdersPage(
        @Query("getOrSendGoodsType") getOrSendGoodsType: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("geoPoint") geoPoint: String?,
        @Query("consigneeAddress") consigneeAddress: String? = null,
        @Query("consigneeCode") consigneeCode: String? = null,
        @Query("consigneeMobile") consigneeMobile: String? = null,
        @Query("consigneeName") consigneeName: String? = null,
        @Query("consignorAddress") consignorAddress: String? = null,
        @Query("consignorCode") consignorCode: String? = null,
        @Query("consignorMobile") consignorMobile: String? = null,
        @Query("consignorName") consignorName: String? = null,
        @Query("createDateStart") createDateStart: String? = null,
        @Query("createDateEnd") createDateEnd: String? = null,
        @Query("mode")mode:Int?=null
    ): BaseResponse<DriverOrderResponse>

    /*
       * 订单详情
       * */
    @GET("jiashiyun-order/admin-api/orders/{id}")
    suspend fun getOrderDetail(@Path("id") id: String): BaseResponse<OrderInfo>

    /*
    * 取单
    */
    @PUT("jiashiyun-order/admin-api/orders/transport/{ordersId}/take")
    suspend fun takeOrder(
        @Path("ordersId") ordersId: String,
        @Query("type") type: Int
    ): BaseResponse<Boolean>

    /*
   * 批量取单
   */
    @PUT("jiashiyun-order/admin-api/orders/transport/batch-take")
    suspend fun batchTakeOrder(@Body body: BatchTakeOrderBody): BaseResponse<Boolean>

    /**
     * 更改登录密码
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update-password")
    suspend fun updatePassword(@Body body: PasswordBody): BaseResponse<Boolean>

    /**
     * 验证码验证修改登录密码
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/update-user-byCode")
    suspend fun updatePasswordByCode(@Body body: PasswordBody): BaseResponse<Boolean>

    /**
     * 一键登录操作
     */
    @POST("jiashiyun-system/admin-api/system/auth/mobile-login")
    suspend fun oneKeylogin(@Body body: OneKeyLoginBody): BaseResponse<OneKeyLoginResponse>
    /**
     * 查询司机线路列表
     */
    @GET("jiashiyun-order/admin-api/orders/driverLineOrdersPage")
    suspend fun getDriverLineList(@Query("pageNo")pageNo:Int,@Query("pageSize")pageSize:Int): BaseResponse<DriverLineInfoResponse>

    /**
     * Returns the whole list for one site in a single call, with no pageNo or pageSize, unlike
     * getDriverLineList above. site is a required query string, URL-encoded by Retrofit.
     */
    @GET("jiashiyun-order/admin-api/orders/driverLineOrderList")
    suspend fun driverLineOrderList(@Query("site") site: String): BaseResponse<List<DriverLineOrder>>

    /**
    * 运单拒绝
     */
    @PUT("jiashiyun-order/admin-api/orders/transport/{ordersId}/refuseAcceptOrders")
    suspend fun refuseAcceptOrders(
        @Path("ordersId") ordersId: String,
        @Query("reason") reason: String,
        @Query("type") type: Int
    ): BaseResponse<Boolean>

    /*
* 批量提货
*/
    @PUT("jiashiyun-order/admin-api/orders/transport/batch-take-cargo")
    suspend fun takeCargo(@Body body: List<TransportAddress>): BaseResponse<Boolean>

    /**
    * 运单签收
     */
    @PUT("jiashiyun-order/admin-api/orders/transport/{ordersId}/sign")
    suspend fun orderSign(
        @Path("ordersId") ordersId: String,
        @Body transportAddress: TransportAddress): BaseResponse<Boolean>


    /*
* 批量签收
*/
    @PUT("jiashiyun-order/admin-api/orders/batch-sign")
    suspend fun batchSign(@Body body: List<TransportAddress>): BaseResponse<Boolean>
    /*
   * 关联清单列表
   */
    @GET("jiashiyun-order/admin-api/orders/{orderId}/correlation-orders")
    suspend fun getCorrelationOrders(
        @Path("orderId") orderId: String
    ): BaseResponse<CorrelationOrder>

   /*
    * 获取并校验提货码
    */
    @PUT("jiashiyun-order/admin-api/orders/transport/checkOrder/{pickUpCode}")
    suspend fun checkPickupCode(
        @Path("pickUpCode") pickUpCode: String
    ): BaseResponse<String>
    /*
    *检查密码是否为空
    */
    @PUT("jiashiyun-system/admin-api/system/user/profile/check-password-isempty")
    suspend fun checkPasswordIsEmpty():BaseResponse<Boolean>

    /**
     * 获取待提货订单列表
     **/
   @GET("jiashiyun-order/admin-api/orders/goGetOrders")
    suspend fun getConfirmOrders(
        @Query("getOrSendGoodsType") getOrSendGoodsType: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("geoPoint") geoPoint: String?,
        @Query("consigneeAddress") consigneeAddress: String? = null,
        @Query("consigneeCode") consigneeCode: String? = null,
        @Query("consigneeMobile") consigneeMobile: String? = null,
        @Query("consigneeName") consigneeName: String? = null,
        @Query("consignorAddress") consignorAddress: String? = null,
        @Query("consignorCode") consignorCode: String? = null,
        @Query("consignorMobile") consignorMobile: String? = null,
        @Query("consignorName") consignorName: String? = null,
        @Query("createDateStart") createDateStart: String? = null,
        @Query("createDateEnd") createDateEnd: String? = null
    ): BaseResponse<ConfirmOrderResponse>

    /**
    * 获取待提货订单数量
     */
    @GET("jiashiyun-order/admin-api/orders/goGetOrdersNum")
    suspend fun getConfirmOrdersNum(
        @Query("consigneeAddress") consigneeAddress: String? = null,
        @Query("consigneeCode") consigneeCode: String? = null,
        @Query("consigneeMobile") consigneeMobile: String? = null,
        @Query("consigneeName") consigneeName: String? = null,
        @Query("consignorAddress") consignorAddress: String? = null,
        @Query("consignorCode") consignorCode: String? = null,
        @Query("consignorMobile") consignorMobile: String? = null,
        @Query("consignorName") consignorName: String? = null,
        @Query("createDateStart") createDateStart: String? = null,
        @Query("createDateEnd") createDateEnd: String? = null,
        @Query("mode") mode:Int?=null
    ): BaseResponse<ConfirmOrdersNum>


    /**
     * Reports a logistics node for the driver with a PUT under the order node path. scanUploadNode
     * at the end instead posts an UploadNodeBody to the customer scan-code path, so the two take
     * different body types and cannot be swapped for each other.
     */
    @PUT("jiashiyun-order/admin-api/orders/logistics-node/driver/report")
    suspend fun driverReport(@Body body: DriverReportBody): BaseResponse<Boolean>

    /**
     * 设置或重置登录密码
     */
    @PUT("jiashiyun-system/admin-api/system/user/profile/set-password")
    suspend fun setOrResetPassword(@Body body: ResetPasswordBody): BaseResponse<String>

    /**
    * 退出登录
     */
    @POST("jiashiyun-system/admin-api/system/auth/logout")
    suspend fun exitLogin():BaseResponse<Boolean>

    /**
     * 批量待签收订单
     */
    @JvmSuppressWildcards
   @POST("jiashiyun-order/admin-api/orders/group")
    suspend fun batchSignOrders(@Body body: BatchOrdersBody):BaseResponse<MutableList<SignOrderInfo>>

    ///////////////////////扫码签收/////////////////////////////////
    /*
    *查询待签收聚合单
    */
    @GET("jiashiyun-order/admin-api/order/cooperate/customer/scan-code/exclude-signed")
    suspend fun getCFSignOrder(
        @Query("customerOrderNumber") customerOrderNumber: String
    ): BaseResponse<MutableList<OrderInfo>>
    /**
    * 按客户订单号查询订单
    */
    @GET("jiashiyun-order/admin-api/order/cooperate/customer")
    suspend fun getCFOrderSearchResult(@Query("customerOrderNumber") customerOrderNumber: String): BaseResponse<MutableList<OrderInfo>>

    /**
    * 自营订单按客户订单号签收
     */
    @POST("jiashiyun-order/admin-api/order/cooperate/customer/scan-code/sign")
    suspend fun cfOrderSign(@Body transportAddress: TransportAddress): BaseResponse<Boolean>
    /**
    * 订单节点上报
    */
    @POST("jiashiyun-order/admin-api/order/cooperate/customer/scan-code/shipping")
    suspend fun scanUploadNode(@Body body: UploadNodeBody): BaseResponse<Boolean>


}
