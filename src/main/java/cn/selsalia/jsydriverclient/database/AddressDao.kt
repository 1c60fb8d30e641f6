/*
 * Persists a three-level region tree in the province, city and area tables of the given helper and
 * reads it back nested. Provinces are written in one transaction, and cities and areas are written
 * one row per call; each write replaces any row with the same id. getProvinceData reads each table
 * once and rebuilds the nesting in memory.
 */
package cn.selsalia.jsydriverclient.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The region tree in three tables; getProvinceData joins them back up by parent_id.
 */
class AddressDao(private val helper: SQLiteOpenHelper) {

    /**
     * A null where clause removes every row of the table, while rows in the other tables that
     * point at the removed rows are left alone.
     */
    fun deleteAreaData() {
        helper.writableDatabase.delete("area", null, null)
    }

    fun deleteCityData() {
        helper.writableDatabase.delete("city", null, null)
    }

    fun deleteProvinceData() {
        helper.writableDatabase.delete("province", null, null)
    }

    /**
     * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
     * batch back; childs is not stored.
     */
    fun insertProvinceData(list: List<RegionBean>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            list.forEach {
                db.insertWithOnConflict("province", null, ContentValues().apply {
                    put("id", it.id)
                    put("name", it.name)
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Commits on its own, outside any transaction; childs is not stored, only id, parent_id and
     * name.
     */
    fun insertCity(city: City) {
        helper.writableDatabase.insertWithOnConflict("city", null, ContentValues().apply {
            put("id", city.id)
            put("parent_id", city.parent_id)
            put("name", city.name)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun insertArea(area: Area) {
        helper.writableDatabase.insertWithOnConflict("area", null, ContentValues().apply {
            put("id", area.id)
            put("parent_id", area.parent_id)
            put("name", area.name)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Example: area 100 with parent 10, city 10 with parent 1 and province 1 yield one province
     * holding one city holding that area; a row whose parent is absent is dropped from the result.
     */
    fun getProvinceData(): List<ProvinceWithCity> {
        val db = helper.readableDatabase
        val areas = mutableMapOf<Int, MutableList<Area>>()
        db.rawQuery("SELECT id, parent_id, name FROM area ORDER BY id", null).use {
            while (it.moveToNext()) {
                val area = Area(it.getInt(0), it.getInt(1), it.getString(2))
                areas.getOrPut(area.parent_id) { mutableListOf() }.add(area)
            }
        }
        // Built after the area map, since each city takes areas[city.id] here.
        val cities = mutableMapOf<Int, MutableList<CityWithArea>>()
        db.rawQuery("SELECT id, parent_id, name FROM city ORDER BY id", null).use {
            while (it.moveToNext()) {
                val city = City(it.getInt(0), it.getInt(1), it.getString(2))
                cities.getOrPut(city.parent_id) { mutableListOf() }
                    .add(CityWithArea(city, areas[city.id] ?: emptyList()))
            }
        }
        val provinces = mutableListOf<ProvinceWithCity>()
        db.rawQuery("SELECT id, name FROM province ORDER BY id", null).use {
            while (it.moveToNext()) {
                val province = RegionBean(it.getInt(0), it.getString(1))
                provinces.add(ProvinceWithCity(province, cities[province.id] ?: emptyList()))
            }
        }
        return provinces
    }
}
