/*
 * Numeric delivery-method codes with display labels, compared against transport.deliveryMethod.
 */
package cn.selsalia.jsydriverclient.enums

enum class DeliveryMethodEnum(val method:Int, val methodName:String) {
    GET_SELF(1, "送至站点"),
    DELIVERY_HOME(2, "送货上门"),
    ;
}
