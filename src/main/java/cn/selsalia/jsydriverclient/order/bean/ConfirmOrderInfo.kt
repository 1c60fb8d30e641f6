package cn.selsalia.jsydriverclient.order.bean

//从消息里获取到的运单信息
data class ConfirmOrderInfo(
    val address: String? = null,    //地址
    val carNumber: String? = null,   //运单
    val distance: Double? = null,  //运输距离
    val loadingUnLoading: Boolean? = null,  //卸货方式
    val expectedEndPickupTime: String? = null, //结束时间(客户期望)
    val expectedStartPickupTime: String? = null,//开始装货时间(客户期望)
    val id: String? = null,  //运单id
    val lat: Double? = null,  //地址纬度
    val length: Double? = null,  //批次长度
    val lon: Double? = null,  //地址经度
    val model: String? = null,  //车型
    var isChecked: Boolean = false,

    val weight: Double = 0.0,
    val volume: Double = 0.0,
    val number: Int = 0  //单数
)
