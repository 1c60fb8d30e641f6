/*
 * Numeric pickup-method codes with labels, compared against transport.pickingMethod.
 */
package cn.selsalia.jsydriverclient.enums

enum class PickMethodEnum(val method:Int, val methodName:String) {
    SEND_SELF(1, "送至站点"),
    GET_HOME(2, "上门取货"),
    ;
}
