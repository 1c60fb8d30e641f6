package server

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server rules the delivery jobs (J22-J25) rest on. */
class DeliverRulesTest {
    private val server = StubServer.start()
    private val driver = Api(server).login("13800138001")
    private val o = "jiashiyun-order/admin-api/orders/"

    @After
    fun stop() = server.stop()

    private fun pics(url: String) = listOf(mapOf("type" to 6, "url" to url))
    private fun lastPicture(id: String) = JsonParser.parseString(server.orderJson(id)).asJsonObject["picture"]?.asJsonArray?.lastOrNull()
    private fun progress(vararg ids: String) = ids.map { server.orderProgress(it) }

    @Test
    fun signingIsRefusedUnlessTheOrderIsTheDriversAndWaitingForDelivery() {
        assertEquals(400, Api.code(driver.put(o + "transport/1012/sign", mapOf("pictures" to pics("x")))))
        assertEquals(400, Api.code(driver.put(o + "transport/1006/sign", mapOf<String, Any>())))
        assertEquals(400, Api.code(Api(server).login("13900139002").put(o + "transport/1009/sign", mapOf<String, Any>())))
        // One order not waiting for delivery refuses the whole batch.
        assertEquals(400, Api.code(driver.put(o + "batch-sign", listOf(mapOf("ordersId" to "1011"), mapOf("ordersId" to "1012")))))
        assertEquals(listOf(601, 601, 801), progress("1009", "1011", "1012"))
        assertEquals(0, Api.code(driver.put(o + "transport/1009/sign", mapOf("pictures" to pics("s")))))
        assertEquals(400, Api.code(driver.put(o + "transport/1009/sign", mapOf<String, Any>())))
    }

    @Test
    fun groupsHaveOneLeaderAndAGroupSignsOnceForAllItsMembers() {
        val items = Api.data(driver.post(o + "group", mapOf("orderIds" to listOf("1011", "1010", "1009")))).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("1011", "1010", "1009"), items.map { it["id"].asString })
        assertEquals(listOf("S1011" to true, "G20240604" to true, "G20240604" to false), items.map { it["groupId"].asString to it["leader"].asBoolean })
        assertEquals(400, Api.code(driver.post(o + "group", mapOf("orderIds" to listOf("1009", "1012")))))
        // As BatchSignActivity may send a merged group: the receipt on the leader only.
        val batch = listOf(mapOf("ordersId" to "1009", "pictures" to pics("files/1/r.png")), mapOf("ordersId" to "1010"), mapOf("ordersId" to "1011"))
        assertEquals(0, Api.code(driver.put(o + "batch-sign", batch)))
        assertEquals(listOf(801, 801, 801), progress("1009", "1010", "1011"))
        assertEquals(lastPicture("1009"), lastPicture("1010"))
        assertEquals(null, lastPicture("1011"))
    }

    @Test
    fun lineOrdersBelongToTheLineAskedFor() {
        fun ids(api: Api, site: String) = Api.data(api.get(o + "driverLineOrderList?site=" + java.net.URLEncoder.encode(site, "UTF-8")))
            .asJsonArray.map { it.asJsonObject["id"].asString }
        assertEquals(listOf("1015"), ids(driver, "深圳福田发货部-佛山顺德提货部"))
        assertEquals(listOf("1013", "1014"), ids(driver, "深圳南山发货部-广州白云提货部"))
        assertEquals(listOf<String>(), ids(driver, "深圳宝安发货部-长沙岳麓提货部"))
        assertEquals(listOf<String>(), ids(Api(server).login("13900139002"), "深圳福田发货部-佛山顺德提货部"))
    }
}
