package server

import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Api.code
import server.Api.data

/** The server rules the 首页 jobs rest on: take / refuse state moves and refusals, filters narrowing lists and counts. */
class HomeRulesTest {
    private val server = StubServer.start()
    private val api = Api(server).login("13800138001")
    private val o = "jiashiyun-order/admin-api/orders/"

    @After
    fun stop() = server.stop()

    private fun msg(r: JsonObject) = r["msg"].asString

    private fun waiting(g: Int, filter: String = "") =
        data(api.get(o + "goGetOrders?getOrSendGoodsType=$g&pageNo=1&pageSize=2147483647$filter")).asJsonObject
            .getAsJsonArray("list").map { it.asJsonObject["id"].asString }

    private fun counts(filter: String = "") = data(api.get(o + "goGetOrdersNum?x=$filter")).asJsonObject
        .let { listOf(it["goGetOrderNum"].asInt, it["goSendOrderNum"].asInt) }

    @Test
    fun takeMovesOnlyWaitingOrdersOfTheDriversOwnLeg() {
        // not waiting (304), wrong leg type, unknown type, another driver's order: refused, nothing moves
        assertEquals(400, code(api.put(o + "transport/1003/take?type=3", null)))
        assertEquals(400, code(api.put(o + "transport/1001/take?type=4", null)))
        assertEquals(400, code(api.put(o + "transport/1007/take?type=-1", null)))
        val guest = Api(server).login("13900139002")
        assertTrue(msg(guest.put(o + "transport/1001/take?type=3", null)).contains("未分配给您"))
        assertEquals(listOf(303, 304, 303, 502), listOf("1001", "1003", "1002", "1007").map { server.orderProgress(it) })

        assertEquals(true, data(api.put(o + "transport/1001/take?type=3", null)).asBoolean)
        assertEquals(true, data(api.put(o + "transport/1007/take?type=4", null)).asBoolean)
        assertEquals(listOf(304, 601), listOf(server.orderProgress("1001"), server.orderProgress("1007")))
        assertEquals(400, code(api.put(o + "transport/1001/take?type=3", null))) // taken twice
    }

    @Test
    fun batchTakeIsAllOrNothing() {
        assertEquals("请选择订单", msg(api.put(o + "transport/batch-take", mapOf("ordersId" to listOf<String>(), "type" to 3))))
        val mixed = api.put(o + "transport/batch-take", mapOf("ordersId" to listOf("1002", "1003"), "type" to 3))
        assertEquals(400, code(mixed))
        assertEquals(303, server.orderProgress("1002"))
        assertEquals(true, data(api.put(o + "transport/batch-take", mapOf("ordersId" to listOf("1007", "1008"), "type" to 4))).asBoolean)
        assertEquals(listOf(601, 601), listOf(server.orderProgress("1007"), server.orderProgress("1008")))
        assertEquals(listOf(2, 0), counts())
    }

    @Test
    fun refuseSendsTheOrderBackWithTheReasonAndOffTheDriversLists() {
        assertEquals(400, code(api.put(o + "transport/1003/refuseAcceptOrders?reason=x&type=3", null)))
        assertEquals(400, code(api.put(o + "transport/1002/refuseAcceptOrders?reason=x&type=-1", null)))
        assertEquals(true, data(api.put(o + "transport/1002/refuseAcceptOrders?reason=%E5%B7%B2%E6%BB%A1%E8%BD%BD&type=3", null)).asBoolean)
        assertEquals(true, data(api.put(o + "transport/1008/refuseAcceptOrders?reason=%20&type=4", null)).asBoolean)
        assertEquals(302, server.orderProgress("1002"))
        assertEquals(501, server.orderProgress("1008"))
        assertTrue(server.orderJson("1002").contains("已满载"))
        assertEquals(listOf("1001"), waiting(0))
        assertEquals(listOf("1007"), waiting(1))
        assertEquals(listOf(1, 1), counts())
        // refused orders are no longer the driver's to take
        assertEquals(400, code(api.put(o + "transport/1002/take?type=3", null)))
        val refused = data(api.get(o + "driverOrdersPage?getOrSendGoodsType=0&type=2&pageNo=1&pageSize=10")).asJsonObject
        assertEquals("1002", refused.getAsJsonArray("list")[0].asJsonObject["id"].asString)
    }

    @Test
    fun filtersNarrowListsAndCountsAlike() {
        val cases = mapOf(
            "" to listOf(listOf("1001", "1002"), listOf("1007", "1008")),
            "&consignorName=%E7%8E%8B%E8%8A%B3" to listOf(listOf("1001"), listOf()),                  // 王芳
            "&consignorMobile=0005" to listOf(listOf("1002"), listOf()),
            "&consigneeAddress=%E5%A4%A9%E6%B2%B3" to listOf(listOf("1001"), listOf()),             // 天河 (district + street)
            "&consigneeCode=440300" to listOf(listOf(), listOf("1007", "1008")),                    // 深圳市, any district
            "&consignorCode=440304" to listOf(listOf("1002"), listOf()),                            // 福田区
            "&consignorCode=440000&consigneeCode=440606" to listOf(listOf("1002"), listOf()),       // 广东省 -> 顺德区
            "&createDateStart=2024-06-02%2000:00:00&createDateEnd=2024-06-03%2023:59:59" to listOf(listOf("1002"), listOf("1008")),
            "&createDateEnd=2024-05-31" to listOf(listOf(), listOf("1007")),
        )
        cases.forEach { (filter, want) ->
            assertEquals(filter, want, listOf(waiting(0, filter), waiting(1, filter)))
            assertEquals(filter, want.map { it.size }, counts(filter))
        }
        val paged = data(api.get(o + "goGetOrders?getOrSendGoodsType=0&pageNo=2&pageSize=1")).asJsonObject
        assertEquals(2, paged["total"].asInt)
        assertEquals("1002", paged.getAsJsonArray("list")[0].asJsonObject["id"].asString)
    }
}
