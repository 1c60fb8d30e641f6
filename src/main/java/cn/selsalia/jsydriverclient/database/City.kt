package cn.selsalia.jsydriverclient.database

/**
 * A city of the region tree; parent_id is its province's id. childs holds its areas.
 */
data class City(
    val id: Int = 0,
    var parent_id: Int = 0,
    val name: String? = null,
    var childs: List<Area>? = null
)
