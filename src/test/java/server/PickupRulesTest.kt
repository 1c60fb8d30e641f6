package server

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.Api.code
import server.Api.data

/** The server rules the pickup and cooperation-customer jobs rest on. */
class PickupRulesTest {
    private val server = StubServer.start()
    private val api = Api(server).login("13800138001")
    private val o = "jiashiyun-order/admin-api/orders/"
    private val c = "jiashiyun-order/admin-api/order/cooperate/customer"
    private val invalid = "扫描订单已签收或二维码无效，请核实后重试。"

    @After
    fun stop() = server.stop()

    private fun take(vararg ids: String) = api.put(o + "transport/batch-take-cargo", ids.map { mapOf("ordersId" to it, "address" to "南山", "lat" to 22.5, "lon" to 113.9) })

    private fun pickups(query: String) = data(api.get(o + "driverOrdersPage?getOrSendGoodsType=0&$query")).asJsonObject
        .getAsJsonArray("list").map { it.asJsonObject["id"].asString }

    private fun nodes(id: String) = server.orderJson(id).let { com.google.gson.JsonParser.parseString(it).asJsonObject }
        .getAsJsonArray("nodes").map { it.asJsonObject["nodeStatus"].asInt }

    @Test
    fun batchTakeCargoRefusesAnyOrderNotTheDriversOrNotWaitingAndMovesNothingThen() {
        assertEquals(400, code(take("1004", "1006"))) // 1006 is picked up already
        assertEquals(400, code(take("1004", "2004"))) // 2004 is no order of his
        assertEquals(400, code(Api(server).login("13900139002").put(o + "transport/batch-take-cargo", listOf(mapOf("ordersId" to "1005")))))
        assertEquals(listOf(304, 304), listOf("1004", "1005").map { server.orderProgress(it) })
        assertEquals(true, data(take("1004", "1005")).asBoolean)
        assertEquals(listOf(401, 401), listOf("1004", "1005").map { server.orderProgress(it) })
        assertEquals(400, code(take("1004"))) // not twice
    }

    @Test
    fun pickupListsSplitByTypeAndModeAndPage() {
        val all = "type=0&pageNo=1&pageSize=2147483647"
        assertEquals(listOf("1003", "1004", "1005"), pickups(all))
        assertEquals(listOf("1003"), pickups("$all&mode=1"))
        assertEquals(listOf("1004", "1005"), pickups("$all&mode=2"))
        assertEquals(listOf("1006"), pickups("type=1&pageNo=1&pageSize=20"))
        assertEquals(listOf("1003", "1004"), pickups("type=0&pageNo=1&pageSize=2"))
        assertEquals(listOf("1005"), pickups("type=0&pageNo=2&pageSize=2"))
        take("1004")
        assertEquals(listOf("1003", "1005"), pickups(all))
        assertEquals(listOf("1004", "1006"), pickups("type=1&pageNo=1&pageSize=20"))
    }

    @Test
    fun shippingScansAppendNodesInOrderAndSignedNumbersAreRefusedAndHidden() {
        val ship = { n: String, where: String -> api.post("$c/scan-code/shipping", mapOf("customerOrderNumber" to n, "nodeDetailed" to where)) }
        assertEquals(true, data(ship("FH20240603", "广东省佛山市顺德区")).asBoolean)
        assertEquals(true, data(ship("FH20240603", "广东省深圳市南山区")).asBoolean)
        assertEquals(listOf(20, 40, 40), nodes("2004"))
        val latest = data(api.get("$c?customerOrderNumber=FH20240603")).asJsonArray[0].asJsonObject["newLogisticsNode"].asJsonObject
        assertEquals("广东省深圳市南山区", latest["nodeDetailed"].asString)

        for (n in listOf("FH20240602", "FH20990101")) assertEquals(invalid, ship(n, "广东省深圳市南山区")["msg"].asString)
        assertEquals(0, data(api.get("$c/scan-code/exclude-signed?customerOrderNumber=FH20240602")).asJsonArray.size())
        assertEquals(listOf("2001", "2002"), data(api.get("$c/scan-code/exclude-signed?customerOrderNumber=FH20240601")).asJsonArray.map { it.asJsonObject["id"].asString })
        // the search finds signed orders too, and by the customer order number only
        assertEquals(listOf("2003"), data(api.get("$c?customerOrderNumber=FH20240602")).asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals(0, data(api.get("$c?customerOrderNumber=ON202406052004")).asJsonArray.size())
    }
}
