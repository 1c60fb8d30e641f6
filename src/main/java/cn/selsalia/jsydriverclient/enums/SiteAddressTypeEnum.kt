/*
 * Site address type codes zero and one with display labels.
 */
package cn.selsalia.jsydriverclient.enums

enum class SiteAddressTypeEnum(val type:Int, val typeName:String) {
    SELF_PICK_UP(0, "自提"),
    SELF_DELIVERY(1, "自送"),
    ;
}
