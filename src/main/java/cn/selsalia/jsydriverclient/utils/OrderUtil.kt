/*
 * Formats an order's expected pickup window, given as two "date time" strings, into one labelled
 * display line.
 */
package cn.selsalia.jsydriverclient.utils

import cn.selsalia.jsydriverclient.order.bean.EXPECT_END_TIME
import cn.selsalia.jsydriverclient.order.bean.EXPECT_START_TIME

object OrderUtil {
    /**
     * 获取期望上门取货时间
     */
    fun getExpectedPickupTime(
        expectedStartPickupTime: String?,
        expectedEndPickupTime: String?
    ): String {
        // A null input yields an empty time, but a non-null input needs a space, because get(1)
        // reads the part after the first space.
        val startParts = expectedStartPickupTime?.split(" ")
        val startTime = startParts?.get(1) ?: ""

        val endParts = expectedEndPickupTime?.split(" ")
        val endTime = endParts?.get(1) ?: ""

        // The date comes only from the start value, so the end value's date part is never shown.
        val startDateParts = expectedStartPickupTime?.split(" ")
        val startDate = startDateParts?.get(0) ?: ""

        val pickupTime = StringBuilder()
        // Uses contains, not equals, so any time that includes the marker constants also counts as
        // the open-ended case.
        if (startTime.contains(EXPECT_START_TIME) && endTime.contains(EXPECT_END_TIME)) {
            pickupTime.append(startDate).append(" 随时可以")
        } else {
            pickupTime.append(startDate).append(" ").append(startTime).append("~")
                .append(endTime)
        }

        return "期望上门取货时间：$pickupTime"
    }
}
