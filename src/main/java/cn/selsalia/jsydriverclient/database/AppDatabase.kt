/*
 * Opens one SQLite file at schema version 1 and creates the dictionary and region tables when the
 * file is first created. It hands out one DAO of each kind, and both share this helper.
 * getInstance builds the helper under a lock the first time and returns that same object
 * afterwards.
 */
package cn.selsalia.jsydriverclient.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local store: the dictionary and the region tree (province, city, area tables).
 * One instance per process.
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "jsy_driver.db", null, 1) {

    private val dictDao by lazy { DictDao(this) }
    private val addressDao by lazy { AddressDao(this) }

    fun dictDao(): DictDao = dictDao

    fun addressDao(): AddressDao = addressDao

    override fun onCreate(db: SQLiteDatabase) {
        // _id grows with each insert, which lets DictDao's ORDER BY _id return rows in insert
        // order; the region ids are primary keys, which AddressDao's CONFLICT_REPLACE keys on.
        db.execSQL("CREATE TABLE dict_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, dict_type TEXT, label TEXT, value TEXT)")
        db.execSQL("CREATE TABLE province (id INTEGER PRIMARY KEY, name TEXT)")
        db.execSQL("CREATE TABLE city (id INTEGER PRIMARY KEY, parent_id INTEGER, name TEXT)")
        db.execSQL("CREATE TABLE area (id INTEGER PRIMARY KEY, parent_id INTEGER, name TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /**
         * Volatile so that a thread skipping the lock still sees a fully built instance; the
         * context passed on later calls is ignored.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context).also { instance = it }
            }
    }
}
