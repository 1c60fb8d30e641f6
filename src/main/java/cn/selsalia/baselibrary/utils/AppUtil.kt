package cn.selsalia.baselibrary.utils

import java.math.BigDecimal
import java.math.RoundingMode

object AppUtil {
    /** Rounded to two decimals without trailing zeros: 2.50 -> "2.5", 3.00 -> "3". */
    fun changeDoubleByTwoSubZero(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
