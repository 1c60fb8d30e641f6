/*
 * Tests the scan-to-transport, scan-to-sign and search flows of CFHomeActivity for the UNBOUND
 * account, and the scan choice offered on HomePageActivity to BOUND. Every scan reads its code
 * from a picture through scanFromAlbum in PickupTestBase. cfHome places the driver, grants the
 * camera permission and logs in before launching. lastNode reads the most recent entry of an
 * order's node list from the server. signScreen waits for the SignActivity intent and then takes
 * it off the queue, so the same intent is never read twice.
 */
package cn.selsalia.jsydriverclient.pickup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.selsalia.jsydriverclient.CFHomeActivity
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.order.CFSearchActivity
import cn.selsalia.jsydriverclient.order.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The cooperation-customer jobs: scan a shipping notice to report goods in transit or to sign, and search. */
class CooperationJobsTest : PickupTestBase() {
    /**
     * The same refusal text appears for an already-signed number and for a number with no unsigned
     * order.
     */
    private val invalid = "扫描订单已签收或二维码无效，请核实后重试。"

    private fun cfHome(): CFHomeActivity {
        placeDriver()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        loginAs(UNBOUND)
        return launch<CFHomeActivity>().also { idle() }
    }

    /**
     * The last element of the order's nodes array is the most recent node.
     */
    private fun lastNode(id: String) = order(id).getAsJsonArray("nodes").last().asJsonObject

    /** The SignActivity that [from] started. */
    private fun signScreen(from: Activity): Intent {
        // peek leaves the intent on the queue. The next line then takes it off and checks that the
        // component is SignActivity.
        waitFor("the sign screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(SignActivity::class.java.name, it.component?.className) }
    }

    @Test
    fun scanningAShippingNoticeReportsTheGoodsInTransit() {
        val cf = cfHome()
        cf.findViewById<View>(R.id.iv_scan).performClick()
        // On the first tab, a scanned notice number reports every one of its orders as in transit.
        scanFromAlbum(cf, "FH20240601")
        waitToast("操作成功")
        for (id in listOf("2001", "2002")) {
            // Both orders of FH20240601 get nodeStatus 40 and the district text of the placed
            // location.
            assertEquals(40, lastNode(id).get("nodeStatus").asInt)
            assertEquals("广东省深圳市南山区", lastNode(id).get("nodeDetailed").asString)
        }
        cf.findViewById<View>(R.id.iv_scan).performClick()
        scanFromAlbum(cf, "FH20240602") // already signed
        waitFor("the refusal") { findText(cf, invalid) != null }
        // The refused scan leaves order 2003's last node at 80.
        assertEquals(80, lastNode("2003").get("nodeStatus").asInt)
    }

    @Test
    fun scanningToSignSignsAnUnsignedOrderOfTheNumber() {
        val cf = cfHome()
        // The second tab turns the scan into a sign action.
        cf.binding.tabLayout.getTabAt(1)!!.view.performClick()
        cf.findViewById<View>(R.id.iv_scan).performClick()
        scanFromAlbum(cf, "FH20240602") // its only order is signed: the lookup finds none
        waitFor("the no-order dialog") { findText(cf, invalid) != null }
        // The refusal dialog has to be dismissed before the scan icon is tapped again.
        clickText(cf, "确定")
        cf.findViewById<View>(R.id.iv_scan).performClick()
        scanFromAlbum(cf, "FH20240603")
        val intent = signScreen(cf)
        assertEquals("2004", intent.getStringExtra("key_order_id"))
        // Builds the SignActivity from the captured intent so that it carries key_order_id 2004.
        val sign = Robolectric.buildActivity(SignActivity::class.java, intent).setup().get()
        sign.binding.btnPhoto.performClick()
        // Item 1 of the photo choice dialog opens the gallery. The picked picture is then returned
        // as the result data.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 从相册选择
        shadowOf(sign).receiveResult(shadowOf(sign).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(qrPicture("receipt")))
        waitFor("the receipt photo") { sign.binding.rvPicture.adapter!!.itemCount == 1 }
        sign.binding.btnConfirm.performClick()
        waitToast("签收成功")
        assertEquals(80, lastNode("2004").get("nodeStatus").asInt)

        // The 首页 scan of a bound driver offers both actions for the number.
        loginAs(BOUND)
        val home = launch<HomePageActivity>().also { idle() }
        home.findViewById<View>(R.id.tv_scan).performClick()
        scanFromAlbum(home, "FH20240601")
        waitFor("the operate dialog") { findText(home, "发货通知单：FH20240601") != null }
        // The dialog offers both 回单签收 and 货物运输. Signing opens SignActivity for the first order,
        // 2001.
        tap(dialogWith(home, "操作提示"), "回单签收")
        assertEquals("2001", signScreen(home).getStringExtra("key_order_id"))
        home.findViewById<View>(R.id.tv_scan).performClick()
        scanFromAlbum(home, "FH20240601")
        waitFor("the operate dialog") { findText(home, "发货通知单：FH20240601") != null }
        tap(dialogWith(home, "操作提示"), "货物运输")
        waitToast("操作成功")
        // The transport choice reports the notice's orders, as 2002's updated node shows.
        assertEquals("广东省深圳市南山区", lastNode("2002").get("nodeDetailed").asString)
    }

    @Test
    fun searchListsTheOrdersOfANumberWithTheirLatestNode() {
        val cf = cfHome()
        // The number is padded with spaces, yet the search still finds it.
        cf.binding.editSearch.setText(" FH20240603 ")
        cf.findViewById<View>(R.id.iv_search).performClick()
        // Search opens CFSearchActivity rather than filtering inside CFHomeActivity.
        val search = next<CFSearchActivity>(cf)
        val rv = search.binding.rvList
        fun row(id: Int) = rv.getChildAt(0).findViewById<TextView>(id).text.toString()
        // Waits until the single row has actually been bound, not just until the list has a child.
        waitFor("the result") { rv.childCount == 1 && rv.getChildAt(0).findViewById<View>(R.id.tv_order_number) != null }
        assertEquals("发货通知单：FH20240603", row(R.id.tv_order_number))
        assertEquals("待接单", row(R.id.tv_order_state))
        assertEquals("物流动态：订单已创建，等待承运商接单", row(R.id.tv_transport_state))

        // The search text edited afterwards: the tapped row's number is reported.
        search.binding.editSearch.setText("20240603")
        // The transport button reports the row's own number, not the edited search text.
        rv.getChildAt(0).findViewById<View>(R.id.btn_transport).performClick()
        waitToast("操作成功")
        // After the report the row reloads and shows the new node address and the 在途中 state.
        waitFor("the refreshed row") { row(R.id.tv_transport_state) == "物流动态：广东省深圳市南山区" }
        assertEquals("在途中", row(R.id.tv_order_state))

        rv.getChildAt(0).findViewById<View>(R.id.btn_sign).performClick()
        // The sign button starts SignActivity for a result, for the row's order 2004.
        val sign = shadowOf(search).nextStartedActivityForResult
        assertEquals("2004", sign.intent.getStringExtra("key_order_id"))

        search.binding.editSearch.setText("FH2099")
        search.binding.ivSearch.performClick()
        // A number with no orders shows the 暂无订单 empty view.
        waitFor("the empty list") { findText(search, "暂无订单") != null }
    }
}
