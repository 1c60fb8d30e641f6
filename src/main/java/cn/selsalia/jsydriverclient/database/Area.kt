package cn.selsalia.jsydriverclient.database

/**
 * An area (district) of the region tree; parent_id is its city's id.
 */
data class Area(
    val id: Int = 0,
    var parent_id: Int = 0,
    val name: String? = null
)
