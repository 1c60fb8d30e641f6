/*
 * Maps identity-verification status codes zero to three to display labels.
 */
package cn.selsalia.jsydriverclient.enums

enum class IdentityAuthStateEnum(val method:Int, val methodName:String) {
    UNAUTHORIZED(0, "未认证"),
    AUTH_SUC(1, "认证成功"),
    AUTH_FAIL(2, "认证失败"),
    AUTHING(3, "认证中"),
    ;
}
