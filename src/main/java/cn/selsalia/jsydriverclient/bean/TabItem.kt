package cn.selsalia.jsydriverclient.bean

import androidx.annotation.DrawableRes

/**
 * One tab of a tab bar: an optional icon (0 = none) and its label.
 */
data class TabItem(@DrawableRes val imgId: Int = 0, val text: String)
