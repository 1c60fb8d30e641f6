package cn.selsalia.baselibrary.help

/**
 * Hands a value from one screen to the next in memory, for data too large or not parcelable for
 * an Intent extra. A later put under the same key replaces it.
 */
object IntentDataHelper {
    private val mDataMap = HashMap<String, Any?>()

    @Synchronized
    fun putData(key: String, data: Any?) {
        mDataMap[key] = data
    }

    @Synchronized
    fun getData(key: String): Any? = mDataMap[key]
}
