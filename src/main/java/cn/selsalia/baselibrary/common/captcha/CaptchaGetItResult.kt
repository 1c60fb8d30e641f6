package cn.selsalia.baselibrary.common.captcha

/** The captcha server's answer: a puzzle to show (repData), or whether a check passed (success). */
data class CaptchaGetItResult(val success: Boolean, val repData: RepData?)

/** A slider puzzle: background and piece as Base64 images, its token and the AES key for the check. */
data class RepData(
    val originalImageBase64: String,
    val jigsawImageBase64: String,
    val token: String,
    val secretKey: String
)
