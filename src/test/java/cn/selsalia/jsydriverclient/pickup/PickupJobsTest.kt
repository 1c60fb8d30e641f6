/*
 * Tests the 首页 location report and the pickup flows of the BOUND driver: pickup code, QR scan, the
 * pickup confirmation screen, batch pickup and the 取货 lists. placeDriver from PickupTestBase sets
 * the device position, the permission grant and the GPS state, and each test calls it before
 * logging in. The tests drive the UI and then check the server through driverJson, order and
 * orderProgress. pickupPage opens a list page and waits for rows, while rows and texts read only
 * the laid-out rows of that list. The tall screen qualifier decides how many of those rows are
 * laid out.
 */
package cn.selsalia.jsydriverclient.pickup

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.bean.UserInfo
import cn.selsalia.jsydriverclient.index.PickUpGoodsActivity
import cn.selsalia.jsydriverclient.index.ScanActivity
import cn.selsalia.jsydriverclient.index.VerifyPickupCodeActivity
import cn.selsalia.jsydriverclient.order.OrderDetailActivity
import cn.selsalia.jsydriverclient.order.OrderFragment
import cn.selsalia.jsydriverclient.order.PickUpFragment
import cn.selsalia.jsydriverclient.order.PickUpListFragment
import com.google.gson.JsonParser
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The 首页 location report and the pickup jobs: 取货码 / 扫码, 提货页面, 批量取货, the 取货 lists. */
@Config(qualifiers = "w400dp-h1600dp")
class PickupJobsTest : PickupTestBase() {

    /**
     * Logs in as BOUND, launches HomePageActivity and idles until the first pages are up.
     */
    private fun home() = loginAs(BOUND).let { launch<HomePageActivity>() }.also { idle() }

    /**
     * Gson returns null when the driver record has no lastReport, which is what an unsent report
     * looks like.
     */
    private fun lastReport() = JsonParser.parseString(server.driverJson(BOUND)).asJsonObject["lastReport"]

    /** 订单 › 取货 › page [page] (0 待取货, 1 取货完成), loaded. */
    private fun pickupPage(home: HomePageActivity, page: Int): PickUpListFragment {
        // Tab 1 of home is 订单. It hosts OrderFragment, which in turn holds PickUpFragment.
        home.binding.tabLayout.getTabAt(1)!!.view.performClick()
        val pickUp = home.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<PickUpFragment>().single()
        pickUp.binding.tabLayout.getTabAt(page)!!.view.performClick()
        idle()
        // "f" plus the position is the tag FragmentStateAdapter gives a page when default item ids
        // are used.
        val list = pickUp.childFragmentManager.findFragmentByTag("f$page") as PickUpListFragment
        // Waits for at least one laid-out row, so an empty page times out here.
        waitFor("the list") { list.binding.rvWaybillList.childCount > 0 }
        return list
    }

    /**
     * A RecyclerView's children are only the rows laid out on screen, not every item of the
     * adapter.
     */
    private fun rows(list: PickUpListFragment) = list.binding.rvWaybillList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * A row without that view gives the string "null", because toString is called on a null text.
     */
    private fun texts(list: PickUpListFragment, id: Int) = rows(list).map { it.findViewById<TextView>(id)?.text.toString() }

    @Test
    fun reportingTheLocationSendsTheAddressAndCoordinates() {
        placeDriver()
        loginAs(BOUND)
        // A recreated home (a rotation, say) hands the fix to its restored index page.
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().also { idle() }.recreate().get()
        idle()
        home.findViewById<View>(R.id.tv_location).performClick()
        waitToast("上报成功")
        val report = lastReport().asJsonObject
        assertEquals("广东省深圳市南山区科苑路15号", report["nodeDetailed"].asString)
        // The report carries the placed latitude and longitude, compared as a single list.
        assertEquals(listOf(22.5405, 113.953), listOf(report["lat"].asDouble, report["lon"].asDouble))
    }

    @Test
    fun withoutPermissionOrGpsTheReportStopsAtTheirDialogs() {
        placeDriver(grant = false)
        val home = home()
        home.findViewById<View>(R.id.tv_location).performClick()
        idle()
        // The 待取货 page asked for a fix at start too, so two tip dialogs stand.
        assertEquals(2, dialogs(home.supportFragmentManager).size)
        tap(dialogWith(home, "开启定位权限"), "拒绝")
        // Refusing the dialog stores key_is_reject_open_location as true.
        assertTrue(MMKV.defaultMMKV().decodeBool("key_is_reject_open_location"))
        placeDriver(gps = false)
        home.findViewById<View>(R.id.tv_location).performClick()
        idle()
        // With GPS off, the dialog's 去开启 opens the system location source settings.
        tap(dialogWith(home, "精确定位服务未开启"), "去开启")
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
        // Neither path sends a report to the server.
        assertNull(lastReport())
    }

    @Test
    fun aPickupCodeOpensThePickupScreenOfItsOrder() {
        placeDriver()
        val home = home()
        home.findViewById<View>(R.id.tv_goods).performClick()
        val verify = next<VerifyPickupCodeActivity>(home)
        val submit = verify.findViewById<View>(R.id.btn_submit)
        submit.performClick()
        // An empty code is refused locally, so the toast is read at once.
        assertEquals("请输入取货码", toast())
        val code = verify.findViewById<EditText>(R.id.et_code)
        code.setText("918274") // order 1006, picked up already
        submit.performClick()
        // A code that belongs to an order already picked up is refused by the server.
        waitToast("该取货码对应的订单不是您的待取货订单")
        code.setText("386512")
        submit.performClick()
        // The queue of screens started for a result may still hold the one home started.
        waitFor("the pickup screen of 1003") {
            // Drains the queue until it returns null, stopping early at a pickup screen for 1003.
            // Intents drained in an earlier try are gone, so a retry sees only newer ones.
            generateSequence { shadowOf(verify).nextStartedActivityForResult?.intent }.any {
                it.component?.className == PickUpGoodsActivity::class.java.name && it.getStringExtra("key_order_id") == "1003"
            }
        }
    }

    @Test
    fun theRowPickupButtonScansTheOrderQrIntoThePickupScreen() {
        placeDriver()
        val home = home()
        rows(pickupPage(home, 0))[0].findViewById<View>(R.id.btn_pickup).performClick()
        idle()
        // The row button first asks for the pickup method. 扫一扫 opens the scanner.
        tap(dialogWith(home, "选择取货方式"), "扫一扫")
        // The QR text is JSON holding a code and an order id. The id is the one the pickup screen
        // receives.
        val scan = scanFromAlbum(home, """{"code":"JiaShiYun2.0","id":"1004"}""")
        val started = shadowOf(scan).nextStartedActivityForResult.intent
        assertEquals(PickUpGoodsActivity::class.java.name, started.component?.className)
        assertEquals("1004", started.getStringExtra("key_order_id"))

        // The camera finds the code frame after frame: one pickup screen.
        val camera = Robolectric.buildActivity(ScanActivity::class.java).setup()
        val remote = find(camera.get().window.decorView) { it is RemoteView }!!
        // Reads RemoteView's private onResultCallback field by reflection, so results can be fed
        // in as if the camera had decoded them.
        val found = RemoteView::class.java.getDeclaredField("onResultCallback").apply { isAccessible = true }.get(remote) as OnResultCallback
        repeat(3) { found.onResult(arrayOf(HmsScan("""{"code":"JiaShiYun2.0","id":"1004"}"""))) }
        assertEquals(PickUpGoodsActivity::class.java.name, shadowOf(camera.get()).nextStartedActivityForResult.intent.component?.className)
        // Three identical results start a single screen: the queue is empty after the first one.
        assertNull(shadowOf(camera.get()).nextStartedActivityForResult)
    }

    @Test
    fun confirmingAPickupUploadsPhotosAndTakesTheRelatedOrdersToo() {
        placeDriver()
        loginAs(BOUND)
        // The cached user info is what fills the 取货人 contact line.
        MMKV.defaultMMKV().encode("key_user_info", UserInfo("张建国", BOUND))
        val intent = Intent(app, PickUpGoodsActivity::class.java).putExtra("key_order_id", "1003")
        val pickup = Robolectric.buildActivity(PickUpGoodsActivity::class.java, intent).setup().get()
        val b = pickup.binding
        // Order 1004 appears as the one related order.
        waitFor("related orders") { b.rvList.adapter!!.itemCount == 1 } // 1004: same shipper, waiting
        assertEquals(listOf("广东省深圳市南山区", "80kg | 0.8方 | 12箱", "取货人：张建国 $BOUND", "1个订单，0个需要装车"),
            listOf(b.tvSendAddress, b.tvGoodsInfo, b.tvPickupContact, b.tvOrderNum).map { it.text.toString() })

        b.btnConfirm.performClick()
        // With no photo, confirming is refused first. Turning the exception switch on then adds a
        // required remark.
        assertEquals("请上传提货图片", toast())
        b.switchException.performClick()
        b.btnConfirm.performClick()
        assertEquals("请输入异常备注", toast())
        b.etRemarks.setText("外箱破损一件")
        b.rvPicture.getChildAt(0).findViewById<View>(R.id.tv_waybill_detail_upload).performClick()
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 从相册选择
        // The first upload cell opens the gallery, and a single picked picture gives 1/6.
        val gallery = shadowOf(pickup).nextStartedActivityForResult
        shadowOf(pickup).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(qrPicture("photo")))
        waitFor("the uploaded photo") { b.tvPictureNum.text.toString() == "提货图片（1/6）" }
        // Six more picked beside the one: five are taken, and the list is full.
        b.rvPicture.getChildAt(1).findViewById<View>(R.id.tv_waybill_detail_upload).performClick()
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val more = shadowOf(pickup).nextStartedActivityForResult
        // newRawUri supplies one URI and five more are added, so six are returned. Only five fit
        // beside the first photo.
        val six = ClipData.newRawUri(null, qrPicture("photo")).apply { repeat(5) { addItem(ClipData.Item(qrPicture("photo"))) } }
        shadowOf(pickup).receiveResult(more.intent, Activity.RESULT_OK, Intent().apply { clipData = six })
        waitFor("a full list") { b.tvPictureNum.text.toString() == "提货图片（6/6）" }
        assertEquals(6, b.rvPicture.adapter!!.itemCount)
        // An uploaded picture can be removed, and the count follows.
        val close = b.rvPicture.getChildAt(0).findViewById<View>(R.id.iv_waybill_detail_picture_close)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // Removing a photo updates the count at once, with no upload wait.
        assertEquals("提货图片（5/6）", b.tvPictureNum.text.toString())

        b.btnConfirm.performClick()
        waitToast("取货成功")
        // Confirming returns RESULT_OK and moves both 1003 and the related 1004 to progress 401.
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).resultCode)
        assertEquals(listOf(401, 401), listOf("1003", "1004").map { server.orderProgress(it) })
        val taken = order("1003")
        assertTrue(taken.has("pickupCargoTime"))
        val record = taken.getAsJsonObject("pickup")
        // The pickup record stores the exception flag, the remark and the placed address, all as
        // strings.
        assertEquals(listOf("true", "外箱破损一件", "广东省深圳市南山区科苑路15号"),
            listOf("abnormal", "abnormalContent", "address").map { record[it].asString })
        val photo = taken.getAsJsonArray("picture").last().asJsonObject
        // The last picture has type 3 and a URL under the server's files/ path.
        assertEquals(3, photo["type"].asInt)
        assertTrue(photo["url"].asString.startsWith(server.baseUrl() + "files/"))
    }

    @Test
    fun batchPickupTakesTheTickedCooperationOrdersWithoutPhotos() {
        placeDriver()
        val home = home()
        val list = pickupPage(home, 0)
        // The notice bar is shown on the 待取货 page.
        assertTrue(list.binding.tvNotice.isShown)
        list.binding.btnGetGoods.performClick()
        assertEquals("请选择订单", toast())
        rows(list)[0].findViewById<CheckBox>(R.id.cb_select).performClick() // 1003, a platform order
        idle()
        // Ticking 1003 is refused with a toast, and the box does not stay ticked.
        assertEquals("需要输入取货码，不支持批量操作！", toast())
        list.binding.cbSelect.performClick()
        idle()
        // Select-all ticks only the two rows that allow batch pickup, leaving 1003 unticked.
        assertEquals(listOf(false, true, true), rows(list).map { it.findViewById<CheckBox>(R.id.cb_select).isChecked })
        list.binding.btnGetGoods.performClick()
        idle()
        // The confirm dialog sums weight, volume and piece count over the two ticked orders.
        tap(dialogWith(home, "本次承接2条订单,\n重量总计360kg,\n体积总计3.85方,\n件数总计50 件"), "确认取货")
        waitToast("取货成功")
        // 1003 keeps progress 304 while the two ticked orders reach 401.
        assertEquals(listOf(304, 401, 401), listOf("1003", "1004", "1005").map { server.orderProgress(it) })
        // Batch pickup stores no pictures on the order.
        assertEquals(0, order("1004").getAsJsonArray("picture").size())
        // After the pickup the list reloads and keeps only the untaken order.
        waitFor("the reload") { list.binding.rvWaybillList.adapter!!.itemCount == 1 }
    }

    @Test
    fun pickupListsFilterAndOfferContactNavigationAndDetail() {
        placeDriver()
        val home = home()
        val list = pickupPage(home, 0)
        assertEquals(listOf("发货人：赵刚", "发货人：赵刚", "发货人：陈伟"), texts(list, R.id.tv_name))
        val pickUp = list.requireParentFragment() as PickUpFragment
        pickUp.binding.ivFilter.performClick()
        val filter = pickUp.binding.filterView
        (find(filter.findViewById(R.id.item_send_name)) { it is EditText } as EditText).setText("陈")
        filter.findViewById<View>(R.id.btn_filter).performClick()
        waitFor("the filtered list") { texts(list, R.id.tv_name) == listOf("发货人：陈伟") }
        // Reset clears the name filter before the search type is changed.
        filter.findViewById<View>(R.id.btn_reset).performClick()
        pickUp.binding.tvSearchType.performClick()
        idle()
        // The search type is chosen from a popup window, and the list reloads with that type.
        tap(shadowOf(app).latestPopupWindow.contentView, "合作订单")
        waitFor("cooperation orders") { texts(list, R.id.tv_name) == listOf("发货人：赵刚", "发货人：陈伟") }
        pickUp.binding.tvSearchType.performClick()
        tap(shadowOf(app).latestPopupWindow.contentView, "平台订单")
        waitFor("platform orders") { texts(list, R.id.tv_name) == listOf("发货人：赵刚") }

        val row = rows(list)[0]
        row.findViewById<View>(R.id.btn_contact).performClick()
        // The contact button dials the shipper's number through a tel: URI.
        assertEquals("tel:13712340003", shadowOf(home).nextStartedActivity.dataString)
        row.findViewById<View>(R.id.tv_map_navi).performClick()
        idle()
        val navi = list.childFragmentManager.findFragmentByTag("MapNaviDialog") as MapNaviHelper.MapNaviDialog
        // The navigation dialog carries the row's latitude in its key_latitude argument.
        assertEquals(22.5312, navi.requireArguments().getDouble("key_latitude"), 1e-6)
        navi.dismiss()
        row.performClick()
        // Tapping the row opens OrderDetailActivity for a result, for order 1003.
        val detail = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(OrderDetailActivity::class.java.name, detail.component?.className)
        assertEquals("1003", detail.getStringExtra("key_order_id"))

        val done = pickupPage(home, 1) // still 平台订单
        // The 取货完成 page shows a pickup time for each row, and its llBottom bar is hidden.
        assertEquals(listOf("取货时间：2024-06-01 10:42:00"), texts(done, R.id.tv_time))
        assertFalse(done.binding.llBottom.isShown)
    }
}
