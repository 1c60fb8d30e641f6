/*
 * Constant string keys shared by the app, so that code which stores a value and code which reads
 * it back use the same name. Each value is its constant's name in lower case, which keeps all the
 * keys distinct.
 */
package cn.selsalia.jsydriverclient

/**
 * DriverApplication reads this key as a boolean from the default MMKV store. A missing key reads
 * as false, so SDK setup is skipped until true is stored.
 */
const val KEY_IS_AGREEMENT = "key_is_agreement"

const val KEY_IS_NEED_ONE_KEY_LOGIN = "key_is_need_one_key_login"

const val KEY_ONE_KEY_TOKEN = "key_one_key_token"

const val KEY_LOGIN_TYPE = "key_login_type"

const val KEY_USER_INFO = "key_user_info"

const val KEY_IS_REJECT_OPEN_LOCATION = "key_is_reject_open_location"

const val KEY_JUMP_SETTING_PATH = "key_jump_setting_path"

const val KEY_ORDER_INFO = "key_order_info"

const val KEY_ORDER_ID = "key_order_id"

const val KEY_GOODS_SPEC = "key_goods_spec"

const val KEY_LAST_TIME = "key_last_time"

const val KEY_LAST_VERSION = "key_last_version"

const val KEY_ORDER_CODE = "key_order_code"

const val KEY_ORDER_REJECT = "key_order_reject"

const val KEY_ORDER_LIST = "key_order_list"

const val KEY_SIGN_ORDER_GROUP_LIST = "key_sign_order_group_list"

const val KEY_CF_ORDER_TYPE = "key_cf_order_type"

const val KEY_DRIVER_LINE_INFO = "key_driver_line_info"

const val KEY_DRIVER_IDENTITY_INFO = "key_driver_identity_info"
