package cn.selsalia.baselibrary.version

import java.io.Serializable

/** The latest release: version is the integer version code as text. */
data class AppVersionInfo(
    val version: String,
    val downloadUrl: String?,
    val content: String?
) : Serializable
