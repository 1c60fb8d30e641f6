package cn.selsalia.jsydriverclient.database

/**
 * A stored province with its stored cities, each with its areas.
 */
data class ProvinceWithCity(val regionBean: RegionBean, val cityList: List<CityWithArea>)

data class CityWithArea(val city: City, val areaList: List<Area>)
