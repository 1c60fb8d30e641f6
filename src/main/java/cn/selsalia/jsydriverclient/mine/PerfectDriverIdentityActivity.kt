package cn.selsalia.jsydriverclient.mine

/**
 * These are file-private, so step two can reuse the names with other values.
 */
private const val TYPE_DRIVER_CARD_BACK = "type_driver_card_back"
private const val TYPE_DRIVER_CARD_FRONT = "type_driver_card_front"
private const val TYPE_ID_CARD_BACK = "type_id_card_back"
private const val TYPE_ID_CARD_FRONT = "type_id_card_front"
