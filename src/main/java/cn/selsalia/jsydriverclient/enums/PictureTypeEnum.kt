/*
 * Numeric codes one to eight for picture and video categories, each paired with a display label.
 */
package cn.selsalia.jsydriverclient.enums

enum class PictureTypeEnum(val method:Int, val methodName:String) {
    GOOD_VIDEO(1, "货物视频"),
    GOOD_PIC(2, "货物图片"),
    GET_GOOD_PIC(3, "取货图片"),
    RECEIVER_PIC(4, "收货人资料"),
    LINE_PUT_PIC(5, "站点收货图片"),
    SIGN_PIC(6, "签收资料"),
    EXCEPTION_PIC(7, "异常图片"),
    REJECTION_PIC(8, "拒收图片"),
    ;
}
