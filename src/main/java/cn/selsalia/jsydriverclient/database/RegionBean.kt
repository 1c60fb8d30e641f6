package cn.selsalia.jsydriverclient.database

/**
 * A province of the region tree; id is its region code. childs holds its cities.
 */
data class RegionBean(
    val id: Int = 0,
    val name: String? = null,
    var childs: List<City>? = null
)
