package cn.selsalia.jsydriverclient.order.bean

import java.io.Serializable

/**
 * 增值服务: loading, unloading and a paper receipt to be signed.
 */
data class AppreciationService(
    val loadingService: Boolean? = null,
    val unloadingService: Boolean? = null,
    val paperReceipt: Boolean? = null
) : Serializable
