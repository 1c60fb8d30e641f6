package cn.selsalia.jsycarrierclient.database

/**
 * One dictionary entry (e.g. a vehicle type), stored locally by AppDatabase.dictDao().
 */
data class DictInfo(
    val dictType: String? = null,
    val label: String? = null,
    val value: String? = null
)
