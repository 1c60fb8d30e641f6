/*
 * Drives the delivery and trunk-line screens of HomePageActivity against the test server, checking
 * both the UI and the orders the server stores. home() grants location permission, sets a GPS fix,
 * logs in as BOUND and selects bottom tab 1. orderTab and deliverList then select the nested tabs
 * and wait for the expected row count. Signing screens are opened from row buttons and checked
 * through server.orderProgress and the order JSON. Their result is then passed back to the home
 * activity so the list reload can be asserted.
 */
package cn.selsalia.jsydriverclient.deliver

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cn.selsalia.baselibrary.view.ItemInformationView
import cn.selsalia.jsydriverclient.AppTest
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.base.DriverApplication
import cn.selsalia.jsydriverclient.order.*
import cn.selsalia.jsydriverclient.order.sign.*
import cn.selsalia.jsydriverclient.order.adapter.OrderListAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Api

/** 订单 › 送货 and 干线, on a phone-sized screen so the signature board has room. */
@Config(qualifiers = "w411dp-h891dp")
class DeliverJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(): HomePageActivity {
        // The permissions, the enabled GPS provider and the last known fix are all set before the
        // map library is initialised and the activity is launched.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.54; longitude = 113.93; time = System.currentTimeMillis()
        })
        DriverApplication.initAMap()
        loginAs(BOUND)
        return launch<HomePageActivity>().also { it.binding.tabLayout.getTabAt(1)!!.select(); idle() }
    }

    private fun orderTab(a: HomePageActivity, tab: Int): OrderFragment {
        val order = a.supportFragmentManager.fragments.first { it is OrderFragment } as OrderFragment
        order.binding.tabLayout.getTabAt(tab)!!.select(); idle()
        return order
    }

    private fun deliverList(a: HomePageActivity, tab: Int, rows: Int): DeliverListFragment {
        // Pager fragments are tagged "f" plus their position. So "f2" is the third page of
        // OrderFragment, and "f$tab" is the list page of the chosen DeliverFragment tab.
        val deliver = orderTab(a, 2).childFragmentManager.findFragmentByTag("f2") as DeliverFragment
        deliver.binding.tabLayout.getTabAt(tab)!!.select(); idle()
        val list = deliver.childFragmentManager.findFragmentByTag("f$tab") as DeliverListFragment
        // Waits for an exact count. Any other count fails the test after the default timeout of 10
        // s.
        waitFor("$rows rows") { rows(list) == rows }
        return list
    }

    private fun rows(f: DeliverListFragment) = f.binding.rvWaybillList.adapter!!.itemCount

    private fun row(f: DeliverListFragment, i: Int): View {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        f.binding.rvWaybillList.scrollToPosition(i); idle()
        return f.binding.rvWaybillList.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps the sign button of row [i] of [list] and opens the screen it starts for a result. */
    private inline fun <reified A : Activity> signRow(a: HomePageActivity, list: DeliverListFragment, i: Int): Pair<A, Intent> {
        row(list, i).findViewById<View>(R.id.btn_pickup).performClick()
        waitFor("sign screen") { shadowOf(a).peekNextStartedActivityForResult() != null }
        return forResult<A>(a)
    }

    private fun order(id: String) = JsonParser.parseString(server.orderJson(id)).asJsonObject

    /**
     * An order counts as signed only when its progress is 801 and it holds a picture of type 6.
     */
    private fun signed(id: String) = server.orderProgress(id) == 801 &&
            order(id).getAsJsonArray("picture").any { it.asJsonObject["type"].asInt == 6 }

    @Test
    fun deliveryLists() {
        val a = home()
        val wait = deliverList(a, 0, 3)
        // Row 2's contact button must start a dial intent for that receiver's number.
        row(wait, 2).findViewById<View>(R.id.btn_contact).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13712340001", dial.action to dial.dataString)
        row(wait, 0).findViewById<View>(R.id.tv_map_navi).performClick(); idle()
        assertNotNull(findText(a, "选择地图导航"))
        row(wait, 0).performClick()
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name to "1009", detail.component?.className to detail.getStringExtra("key_order_id"))

        // The filter panel belongs to the parent DeliverFragment, so the same panel later filters
        // the finished tab too.
        val filter = (wait.requireParentFragment() as DeliverFragment).binding.filterView
        filter.findViewById<ItemInformationView>(R.id.item_receive_name).setContent("王芳")
        filter.findViewById<View>(R.id.btn_filter).performClick()
        waitFor("filtered") { rows(wait) == 1 && findText(a, "收货人：王芳") != null }

        val done = deliverList(a, 1, 1)
        assertEquals(View.GONE, row(done, 0).findViewById<View>(R.id.btn_pickup).visibility)
        // Paged by 20: once the end is reached, a filter starts again from page 1 and pages on.
        Api(server).copyOrder((done.binding.rvWaybillList.adapter as OrderListAdapter).data[0].id, 24)
        repeat(2) {
            filter.findViewById<View>(R.id.btn_filter).performClick()
            waitFor("page 1") { rows(done) == 20 }
            done.binding.srlRefresh.autoLoadMore()
            waitFor("page 2") { rows(done) == 25 }
        }
    }

    @Test
    fun signWithSignature() {
        val a = home()
        val list = deliverList(a, 0, 3)
        val (sign, started) = signRow<NoReceiptSignActivity>(a, list, 0)
        val b = sign.binding
        assertEquals("订单号：ON202406011009", b.tvNumber.text.toString())
        b.btnConfirm.performClick()
        // Confirming with an empty board is rejected before anything is sent.
        assertEquals("签名内容不能为空", toast())
        val board = b.signatureBoardView
        // A stroke of down at x 10, move at x 60 and up at x 120, all on y 40, is enough to mark
        // the board as drawn.
        fun draw() = listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (act, x) ->
            board.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), act, x, 40f, 0))
        }
        draw()
        // 重签 clears the board; isEmpty confirms it, and the stroke is then drawn again.
        clickText(sign, "重签")
        assertTrue(board.isEmpty())
        draw()

        clickText(sign, "无异常")
        // The reason entered in the exception dialog is later expected on the server as
        // abnormalContent.
        sign.supportFragmentManager.fragments.filterIsInstance<ExceptionDialog>().single().binding.run {
            etReason.setText("外箱压损"); tvOk.performClick()
        }
        assertEquals("有异常", b.btnException.text.toString())
        // The first confirm only asks for the ID number. Progress is still 601 afterwards, and the
        // order is submitted only on the second confirm.
        b.btnConfirm.performClick(); idle()
        sign.supportFragmentManager.fragments.filterIsInstance<InputIdNumberDialog>().single().binding.run {
            etIdNumber.setText("440305199001011234"); btnConfirm.performClick()
        }
        assertEquals("440305199001011234", board.bottomText)
        assertEquals(601, server.orderProgress("1009"))
        b.btnConfirm.performClick()
        waitToast("签收成功")
        assertTrue(sign.isFinishing && signed("1009"))
        assertEquals("外箱压损", order("1009").getAsJsonObject("sign")["abnormalContent"].asString)
        // Passing the sign screen's result back to the home activity makes the list reload without
        // the signed order, from 3 rows to 2.
        shadowOf(a).receiveResult(started, shadowOf(sign).resultCode, null)
        waitFor("list reloaded") { rows(list) == 2 }
    }

    @Test
    fun paperReceiptSign() {
        val a = home()
        val list = deliverList(a, 0, 3)
        val (sign, started) = signRow<SignActivity>(a, list, 2)
        clickText(sign, "确认签收")
        assertEquals("请上传回单照片", toast())
        clickText(sign, "拍照 / 相册添加回单")
        pickFromGallery(sign)
        waitFor("uploaded receipt") { sign.binding.rvPicture.adapter!!.itemCount == 1 }
        clickText(sign, "确认签收")
        waitToast("签收成功")
        assertTrue(signed("1011"))
        shadowOf(a).receiveResult(started, shadowOf(sign).resultCode, null)
        waitFor("list reloaded") { rows(list) == 2 }

        // As the cooperation screens open it: an order of a customer order number signs by that number, this order only.
        val coop = launch<SignActivity>(Intent(app, SignActivity::class.java).putExtra("key_order_id", "1010"))
        clickText(coop, "拍照 / 相册添加回单")
        pickFromGallery(coop)
        waitFor("uploaded receipt") { coop.binding.rvPicture.adapter!!.itemCount == 1 }
        clickText(coop, "确认签收")
        waitToast("签收成功")
        assertTrue(signed("1010"))
        assertEquals(80 to 601, server.nodeStatuses("1010").last() to server.orderProgress("1009"))
    }

    @Test
    fun batchSignWithGroups() {
        val a = home()
        val list = deliverList(a, 0, 3)
        clickText(a, "批量签收")
        assertEquals("请选择订单", toast())
        // The first 批量签收 click had nothing selected and showed a toast. cbSelect now selects every
        // row.
        list.binding.cbSelect.performClick()
        clickText(a, "批量签收")
        val (batch, started) = forResult<BatchSignActivity>(a)
        val orders = batch.mOrderAdapter
        waitFor("grouped orders") { orders.data.size == 3 }
        // 1009 and 1010 share a group, with 1009 as leader, and 1011 is alone in its group.
        assertEquals(listOf("G20240604" to true, "G20240604" to false, "S1011" to true), orders.data.map { it.groupId to it.leader })
        assertEquals("下一单", batch.binding.btnNext.text.toString())

        // 合并: 1010 goes under its leader 1009, whose receipt then stands for both.
        fun rowView(i: Int) = batch.binding.rvOrder.findViewHolderForAdapterPosition(i)!!.itemView
        // Expanding merges 1010 under 1009, leaving two entries: 1009, carrying 1010 as its child,
        // and 1011.
        rowView(0).findViewById<View>(R.id.tv_expand).performClick(); idle()
        assertEquals(listOf("1009" to listOf("1010"), "1011" to listOf()), orders.data.map { it.id to it.children.map { c -> c.id } })
        rowView(0).findViewById<View>(R.id.tv_order_list).performClick()
        assertTrue(next<SignOrderListByGroupActivity>(batch).binding.tvTootle.text.startsWith("共2条订单"))
        clickText(batch, "相册")
        pickFromGallery(batch)
        waitFor("leader's receipt") { orders.data[0].receiptPicList.size == 1 }
        clickText(batch, "下一单")
        // After the merge, position 1 is 1011.
        assertEquals(1, batch.mCurOrderPos)
        clickText(batch, "相册")
        pickFromGallery(batch)
        // The button switches from 下一单 to 提交 only once every entry has a receipt.
        waitFor("all receipts") { batch.binding.btnNext.text.toString() == "提交" }
        clickText(batch, "提交")
        waitToast("签收成功")
        assertTrue(listOf("1009", "1010", "1011").all { signed(it) })
        // The leader's receipt stands for its merged child, so both orders end with the same
        // picture.
        assertEquals(order("1009").getAsJsonArray("picture").last(), order("1010").getAsJsonArray("picture").last())
        shadowOf(a).receiveResult(started, shadowOf(batch).resultCode, null)
        waitFor("list emptied") { findText(a, "订单列表为空") != null }
    }

    @Test
    fun trunkLines() {
        val a = home()
        val lines = orderTab(a, 1).childFragmentManager.findFragmentByTag("f1") as GroundLineListFragment
        // The server seeds two trunk lines, each holding two orders.
        waitFor("lines") { lines.binding.rvList.adapter!!.itemCount == 2 }
        assertNotNull(findText(a, "2个订单"))
        lines.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next<GroundLineDetailActivity>(a)
        waitFor("line orders") { detail.binding.rvOrders.adapter!!.itemCount == 2 }
        assertNotNull(findText(detail, "订单号：ON202406041013"))
        assertNotNull(findText(detail, "订单号：ON202406041014"))
    }
}
