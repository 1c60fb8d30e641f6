package cn.selsalia.baselibrary.common.captcha

/** Body of the captcha request; captchaType "blockPuzzle" asks for a slider puzzle. */
data class CaptchaGetOt(val captchaType: String)
