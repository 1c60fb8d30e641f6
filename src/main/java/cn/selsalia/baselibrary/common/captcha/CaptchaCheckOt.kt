package cn.selsalia.baselibrary.common.captcha

/** Body of the captcha check: pointJson is the slid Point, AES-encrypted with the puzzle's key. */
data class CaptchaCheckOt(val captchaType: String, val pointJson: String, val token: String)
