/*
 * Region entry holding its code, level, parent code and names. Its province, city, area and
 * selection fields default to empty or false.
 */
package cn.selsalia.jsydriverclient.index.bean

import java.io.Serializable

data class AddressInfo(
    //  区域代码
    var areaCode: Int,
    // 	区域层级
    val level: Int,
    var name: String,
    //    父代码
    val parentCode: Int,
    //    名称
    val shortName: String,
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var isSelected: Boolean = false
) : Serializable
