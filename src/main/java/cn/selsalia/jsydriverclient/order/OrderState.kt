package cn.selsalia.jsydriverclient.order

import cn.selsalia.jsydriverclient.R

//待接单
const val ORDER_WAIT_RECEIVE = 20

//揽收中
const val ORDER_RECEIVING = 30

//在途中
const val ORDER_TRANSPORTING = 40

//待派送
const val ORDER_WAIT_DELIVER = 50

//派送中
const val ORDER_DELIVERING = 60

//待自提
const val ORDER_WAIT_SIGN = 70

//已签收
const val ORDER_ALREADY_SIGN = 80

//已拒收
const val ORDER_REJECT = 90

//已取消
const val ORDER_CANCEL = 0

//待结算
const val ORDER_WAIT_SETTLEMENT = 200

//订单状态文字对应
val orderStateMap = mapOf(
    ORDER_WAIT_RECEIVE to "待接单",
    ORDER_RECEIVING to "揽收中",
    ORDER_TRANSPORTING to "在途中",
    ORDER_WAIT_DELIVER to "待派送",
    ORDER_DELIVERING to "派送中",
    ORDER_WAIT_SIGN to "待自提",
    ORDER_ALREADY_SIGN to "已签收",
    ORDER_REJECT to "已拒收",
    ORDER_CANCEL to "已取消"
)

//订单状态颜色对应
val orderStateColorMap = mapOf(
    ORDER_WAIT_RECEIVE to R.color.ui_1677FF,
    ORDER_RECEIVING to R.color.colorPrimary,
    ORDER_TRANSPORTING to R.color.colorPrimary,
    ORDER_WAIT_DELIVER to R.color.colorPrimary,
    ORDER_DELIVERING to R.color.colorPrimary,
    ORDER_WAIT_SIGN to R.color.ui_FF8361,
    ORDER_ALREADY_SIGN to R.color.ui_examine_success,
    ORDER_REJECT to R.color.ui_examine_reject,
    ORDER_CANCEL to R.color.ui_examine_reject
)

//订单进度文字对应
val orderProgressMap = mapOf(
    301 to "等待自送至发货点",
    302 to "等待发货站点分配司机取货",
    303 to "已分配取货司机，等待司机接单",
    304 to "取货司机已接单，等待司机取回货物",
    401 to "等待发货站点接收货物",
    402 to "发货站点已接收货物",
    403 to "干线运输中",
    501 to "等待分配司机送货",
    502 to "等待送货司机接单",
    601 to "等待送货司机上门",
    701 to "等待收货人上门取货",
    801 to "收货人已签收",
    901 to "收货人已拒收",
    ORDER_CANCEL to "订单已取消"
)
