/*
 * Clears, bulk-fills and reads the dict_info rows through the shared helper. deleteDictInfo
 * empties the table and insertAll writes a batch in one transaction. getDictInfoByName returns one
 * type's entries in insert order.
 */
package cn.selsalia.jsydriverclient.database

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import cn.selsalia.jsycarrierclient.database.DictInfo

/**
 * Dictionary entries, looked up by dictionary type.
 */
class DictDao(private val helper: SQLiteOpenHelper) {

    fun deleteDictInfo() {
        helper.writableDatabase.delete("dict_info", null, null)
    }

    /**
     * Plain insert with a fresh _id per row, so the same list inserted twice gives duplicate rows
     * unless deleteDictInfo runs in between.
     */
    fun insertAll(list: List<DictInfo>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            list.forEach {
                db.insert("dict_info", null, ContentValues().apply {
                    put("dict_type", it.dictType)
                    put("label", it.label)
                    put("value", it.value)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The type is passed as a bound argument; an unknown dictType gives an empty list.
     */
    fun getDictInfoByName(dictType: String): List<DictInfo> {
        val list = mutableListOf<DictInfo>()
        helper.readableDatabase.rawQuery(
            "SELECT dict_type, label, value FROM dict_info WHERE dict_type = ? ORDER BY _id",
            arrayOf(dictType)
        ).use {
            while (it.moveToNext()) {
                list.add(DictInfo(it.getString(0), it.getString(1), it.getString(2)))
            }
        }
        return list
    }
}
