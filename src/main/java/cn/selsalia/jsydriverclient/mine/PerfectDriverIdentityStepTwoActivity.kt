package cn.selsalia.jsydriverclient.mine

//司机信息完善中心-第二步-驾驶证
private const val TYPE_ID_CARD_BACK = "type_driver_license_2"
/**
 * These share names with step one but hold different values. Private scope keeps them apart.
 */
private const val TYPE_ID_CARD_FRONT = "type_driver_license_1"
