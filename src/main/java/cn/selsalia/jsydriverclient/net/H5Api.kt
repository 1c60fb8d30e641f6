package cn.selsalia.jsydriverclient.net

object H5Api {

    val PROD_H5_ROOT = "https://h5.example:8085/"
    var DEV_H5_ROOT = "http://dev-h5.example:9091/"
    /**
     * H5_ROOT is mutable and every URL below is a getter, so reassigning it changes all page links
     * at their next read.
     */
    var H5_ROOT = PROD_H5_ROOT

    //用户服务条款
    //user terms of service.
    val USER_AGREEMENT: String
        get() = "${H5_ROOT}?name=用户服务协议"

    //隐私政策
    //privacy policy.
    val PRIVACY_AGREEMENT: String
        get() = "${H5_ROOT}?name=佳世运个人信息保护政策（司机版）"

    //第三方共享信息
    //third party shared information.
    val PRIVACY_THIRD_PLATFORM: String
        get() = "${H5_ROOT}?name=佳世运与第三方共享个人信息清单（司机版）"

    //个人信息清单
    //list of personal information.
    val PRIVACY_APP: String
        get() = "${H5_ROOT}?name=佳世运收集个人信息清单（司机版）"

    /**
     * Holds one %s slot that must be filled with the notice id through String.format before
     * loading.
     */
    val NOTICE_DETAIL: String
        get() = "${H5_ROOT}?id=%s&type=3"

    val BANNER_DETAIL: String
        get() = "${H5_ROOT}?id=%s&type=4"

    val TRADE_RULES: String //交易规则
        get() = "${H5_ROOT}?name=交易规则"

    val CONTRABAND: String //违禁品
        get() = "${H5_ROOT}?name=违禁品"
}
