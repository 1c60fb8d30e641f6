package cn.selsalia.baselibrary.common.captcha

/** Where the puzzle piece was dropped, in the background image's pixels. */
data class Point(val x: Double, val y: Double)
