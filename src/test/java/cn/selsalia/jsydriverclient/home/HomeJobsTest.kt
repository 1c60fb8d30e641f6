/*
 * Drives the home screen of a driver logged in as BOUND through Robolectric against the test
 * server. It checks the waiting-order lists, accepting and refusing orders, order details, the
 * update prompt, stored reference data and reject messages. Each test starts from home(), then
 * reaches the IndexFragment and the WaitConfirmOrderFragment page of each tab through the fragment
 * managers. Lists and labels load asynchronously, so checks on them go through waitFor polls
 * rather than direct asserts. Results of child screens are handed back by hand with receiveResult,
 * and order state changes are read back with server.orderProgress.
 */
package cn.selsalia.jsydriverclient.home

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.player.CommonVideoViewActivity
import cn.selsalia.baselibrary.version.AppUpdateDialog
import cn.selsalia.jsydriverclient.AppTest
import cn.selsalia.jsydriverclient.HomePageActivity
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.base.DriverApplication
import cn.selsalia.jsydriverclient.database.AppDatabase
import cn.selsalia.jsydriverclient.index.IndexFragment
import cn.selsalia.jsydriverclient.index.RejectMessageListActivity
import cn.selsalia.jsydriverclient.order.GoodsSpecActivity
import cn.selsalia.jsydriverclient.order.OrderDetailActivity
import cn.selsalia.jsydriverclient.order.OrderRejectionActivity
import cn.selsalia.jsydriverclient.order.WaitConfirmOrderFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 首页 jobs of the bound driver: waiting orders, accept / refuse, details, update prompt, reference data, reject messages. */
class HomeJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Logs in before launching, so the home opens with a stored token; idle lets start-up work run
     * before the caller looks at the screen.
     */
    private fun home(): HomePageActivity {
        loginAs(BOUND)
        return launch<HomePageActivity>().also { idle() }
    }

    /**
     * first throws if no IndexFragment is attached, so this is only called once the home is up.
     */
    private fun index(a: HomePageActivity) = a.supportFragmentManager.fragments.first { it is IndexFragment } as IndexFragment
    /**
     * ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, so tab n's page is
     * "f0" or "f1"; the cast throws while that page does not exist yet.
     */
    private fun page(a: HomePageActivity, n: Int) = index(a).childFragmentManager.findFragmentByTag("f$n") as WaitConfirmOrderFragment
    /**
     * Order ids in adapter order; tests compare these lists to see which orders a filter or a
     * reload left.
     */
    private fun ids(p: WaitConfirmOrderFragment) = p.mAdapter.data.map { it.id }

    /** The waiting list of tab [n] once it holds [ids]. */
    private fun waitList(a: HomePageActivity, n: Int, vararg ids: String): WaitConfirmOrderFragment {
        // Tab 0 is shown at start; tab 1 is selected first so that its page gets created and
        // loads.
        if (n == 1) index(a).binding.tabLayout.getTabAt(1)!!.select()
        // runCatching turns the failed cast of a page not yet created into false, so the poll
        // keeps going instead of failing.
        waitFor("tab $n lists ${ids.toList()}") { runCatching { ids(page(a, n)) == ids.toList() }.getOrDefault(false) }
        return page(a, n)
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // A RecyclerView only holds view holders for laid-out rows, so the row is scrolled to and
        // awaited before its view is taken.
        rv.scrollToPosition(i)
        waitFor("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun openDetail(a: HomePageActivity, p: WaitConfirmOrderFragment, id: String): OrderDetailActivity {
        // The row index comes from the adapter's data; an id that is not listed gives -1, and the
        // row lookup fails.
        row(p.binding.rvList, ids(p).indexOf(id)).performClick()
        // Waits for mOrderInfo because the detail screen loads the order after it opens.
        return next<OrderDetailActivity>(a).also { d -> waitFor("detail $id") { d.mOrderInfo != null } }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun pickDate(field: View, y: Int, m: Int, d: Int) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so m = 6 (June) is passed as 5.
        picker.updateDate(y, m - 1, d)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Clicks the row showing [name] in the area dialog's current level. */
    private fun pickArea(dialog: Dialog, name: String) {
        val rv = dialog.findViewById<RecyclerView>(R.id.rv_address)
        idle()
        // Scans every row of the current level for a TextView showing name; first throws if none
        // matches, which fails the test.
        val i = (0 until rv.adapter!!.itemCount).first { i -> find(row(rv, i)) { it is TextView && it.text == name } != null }
        row(rv, i).performClick()
        idle()
    }

    @Test
    fun waitingOrdersFilterByDateAndBatchAccept() {
        // location already allowed: the start-up fix reloads the list with the driver's position (at 1001's sender)
        DriverApplication.initAMap()
        // Permission, an enabled GPS provider and a fresh last-known fix are all set before
        // home(), so the start-up location request finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5405; longitude = 113.953; time = System.currentTimeMillis()
        })
        val a = home()
        // Both tab labels carry their count of waiting orders.
        waitFor("counts") { findText(a, "上门取货（2）") != null && findText(a, "送货上门（2）") != null }
        val p = waitList(a, 0, "1001", "1002")
        // The fix sits at order 1001's sender, so 1001's distance is 0.0 and 1002's is 10.8 km.
        waitFor("distances") { p.mAdapter.data.map { it.distance } == listOf(0.0, 10.8) }
        assertEquals("0.0km", text(row(p.binding.rvList, 0), R.id.tv_distance))
        assertNotNull(findText(a, "期望上门取货时间：2024-06-02 随时可以"))
        // With no order ticked, batch accept only toasts.
        clickText(a, "批量接单")
        assertEquals("请选择订单", toast())

        val f = index(a).binding.filterView
        index(a).binding.ivFilter.performClick()
        pickDate(f.findViewById(R.id.tv_start_time), 2024, 6, 1)
        pickDate(f.findViewById(R.id.tv_end_time), 2024, 6, 2)
        (find(f.findViewById(R.id.item_receive_name)) { it is EditText } as EditText).setText("陈伟")
        f.findViewById<View>(R.id.btn_filter).performClick()
        // The date range and the receiver name leave only 1001, and both tab counts follow the
        // filter: 1 and 0.
        waitFor("filtered") { ids(p) == listOf("1001") && findText(a, "上门取货（1）") != null && findText(a, "送货上门（0）") != null }

        row(p.binding.rvList, 0).findViewById<View>(R.id.cb_select).performClick()
        // Ticking the only listed row also checks the select-all box.
        assertTrue(p.binding.cbSelect.isChecked)
        clickText(a, "批量接单")
        // The summary totals the weight, volume and pieces of the ticked orders; with only 1001
        // ticked, these are that order's figures.
        assertNotNull(findText(a, "本次承接1条订单,\n重量总计120.5kg,\n体积总计1.2方,\n件数总计10 件"))
        clickText(a, "确认接单")
        waitToast("已接单")
        // The server records progress 304 for an accepted order.
        assertEquals(304, server.orderProgress("1001"))
        // After accepting, the list reloads and the pick-up tab is empty.
        waitFor("reloaded") { findText(a, "上门取货（0）") != null && findText(a, "暂无订单信息") != null }
    }

    @Test
    fun acceptOneOrderFromItsDetail() {
        val a = home()
        val p = waitList(a, 0, "1001", "1002")
        val d = openDetail(a, p, "1002")
        clickText(d, "确认接单")
        waitToast("已接单")
        assertEquals(304, server.orderProgress("1002"))
        assertTrue(d.isFinishing)
        // Robolectric does not pass a finished activity's result to its caller, so the test hands
        // RESULT_OK to the home itself, with an intent naming the detail screen as the request
        // did.
        assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
        shadowOf(a).receiveResult(Intent(a, OrderDetailActivity::class.java), Activity.RESULT_OK, null)
        waitFor("list reloaded") { ids(p) == listOf("1001") && findText(a, "上门取货（1）") != null }
    }

    @Test
    fun refuseAnOrderWithAReason() {
        val a = home()
        // Orders 1007 and 1008 are on the second tab.
        val d = openDetail(a, waitList(a, 1, "1007", "1008"), "1007")
        clickText(d, "拒绝接单")
        val r = next<OrderRejectionActivity>(d)
        clickText(r, "提交")
        // An empty reason is refused before any request is sent.
        assertEquals("请输入原因", toast())
        r.binding.etContent.setText("车辆故障，今天无法送货")
        // The counter shows the reason's length against a 100-character limit: the reason has 11
        // characters, giving 11/100.
        assertEquals("11/100", r.binding.tvNum.text.toString())
        clickText(r, "提交")
        waitToast("拒绝接单成功")
        assertEquals(501, server.orderProgress("1007"))
        assertTrue(server.orderJson("1007").contains("车辆故障，今天无法送货"))
        assertTrue(r.isFinishing)
        val result = shadowOf(r).resultIntent
        // The rejection screen returns key_order_reject set to true, and the test passes that
        // intent on to the detail screen.
        assertTrue(result.getBooleanExtra("key_order_reject", false))

        shadowOf(d).receiveResult(Intent(d, OrderRejectionActivity::class.java), Activity.RESULT_OK, result)
        // After the reload the order is at 501, the progress of a refused order.
        waitFor("detail reloaded") { d.mOrderInfo?.status?.progress == 501 }
        // The bottom bar with the accept and refuse buttons is hidden once the order is refused.
        assertFalse(d.binding.llBottom.isShown)
        // Going back still reports RESULT_OK, so the home reloads and drops 1007 from the second
        // tab.
        d.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
        shadowOf(a).receiveResult(Intent(a, OrderDetailActivity::class.java), Activity.RESULT_OK, null)
        waitFor("list without it") { ids(page(a, 1)) == listOf("1008") && findText(a, "送货上门（1）") != null }
    }

    @Test
    fun orderDetailsSpecPicturesVideoCopyAndDial() {
        val a = home()
        val d = openDetail(a, waitList(a, 0, "1001", "1002"), "1001")
        assertEquals("订单号：ON202406011001", d.binding.tvOrderNumber.text.toString())
        // The four route labels are joined in order: start city and area, then end city and area.
        assertEquals("深圳市南山区广州市天河区", d.binding.run { listOf(tvStartCity, tvStartArea, tvEndCity, tvEndArea) }.joinToString("") { it.text })
        assertEquals("王芳 13712340001", d.binding.tvSendContact.text.toString())
        assertEquals("陈伟 13612340002", d.binding.tvReceiveContact.text.toString())
        assertEquals("天河路385号", d.binding.tvReceiveAddress.text.toString())
        // Weight, volume, count with its unit and packaging are joined with " | ".
        assertEquals("120.5kg | 1.2方 | 10箱 | 纸箱,托盘", d.binding.textView7.text.toString())
        assertEquals("期望上门取货时间：2024-06-02 随时可以", d.binding.tvPickUpTime.text.toString())
        assertEquals("易碎品，轻拿轻放", d.binding.tvRemarks.text.toString())
        // Only the loading service is shown for this order.
        assertTrue(d.binding.tvLoadService.isShown && !d.binding.tvUnloadService.isShown)
        assertEquals("确认接单", d.binding.btnRight.text.toString())
        assertEquals("拒绝接单", d.binding.btnLeft.text.toString())

        clickText(d, "货物规格")
        val spec = next<GoodsSpecActivity>(d)
        idle()
        // The spec screen lists each goods item; the second item and a value of 80.0 must appear.
        assertNotNull(findText(spec, "货物2"))
        assertNotNull(findText(spec, "80.0"))

        val pics = d.binding.rvLoadPicture
        // The load-picture list holds a video at row 0 and an image at row 1; an image opens the
        // big-image viewer, and the video opens the player.
        row(pics, 1).performClick()
        val big = next<BigImageListActivity>(d).intent
        val urls = big.getStringArrayListExtra("key_image_url_list")!!
        // The viewer gets the whole URL list plus the clicked index; if the index extra were
        // missing, -1 would make the lookup throw.
        assertEquals("https://img.example/jsy/1001-2.jpg", urls[big.getIntExtra("key_image_url_position", -1)])
        row(pics, 0).performClick()
        val video = next<CommonVideoViewActivity>(d)
        assertEquals("https://img.example/jsy/1001-1.mp4", video.intent.getStringExtra("key_video_url"))
        assertNotNull(findText(video, "预览"))

        clickText(d, "复制")
        assertEquals("复制成功", toast())
        // Copying puts the bare order number on the clipboard, without the label prefix shown on
        // screen.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ON202406011001", clip.getItemAt(0).text.toString())
        d.binding.ivReceivePhone.performClick()
        val dial = shadowOf(d).nextStartedActivity
        // ACTION_DIAL opens the dialer with the receiver's number and needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13612340002", dial.data.toString())
    }

    @Test
    fun updatePromptOnlyForANewerVersion() {
        // Server version 2 is newer than this build, so the prompt shows; version 1 is not, so the
        // second home opens without it.
        server.setAppVersion("2")
        val a = home()
        // The prompt is attached to the index fragment's child fragment manager.
        waitFor("update dialog") { dialogs(index(a).childFragmentManager).isNotEmpty() }
        assertTrue(index(a).childFragmentManager.fragments.any { it is AppUpdateDialog })
        assertNotNull(findText(a, "版本号：2"))
        clickText(a, "立即更新")
        // Updating opens the download address as the data of an intent.
        assertEquals("https://download.example/jsy-driver.apk", shadowOf(a).nextStartedActivity.data.toString())

        server.setAppVersion("1")
        val b = home()
        // Waiting for the list gives the version check time to run, so the missing dialog means
        // something.
        waitFor("list") { findText(b, "上门取货（2）") != null }
        assertFalse(index(b).childFragmentManager.fragments.any { it is AppUpdateDialog })
    }

    @Test
    fun referenceDataStoredAndReadByTheAreaPicker() {
        val a = home()
        val mmkv = MMKV.defaultMMKV()
        // A stored last-fetch time marks that the reference data arrived; the version key is
        // stored alongside it as 1.
        waitFor("reference data stored") { mmkv.decodeLong("key_last_time") > 0 }
        assertEquals(1, mmkv.decodeInt("key_last_version"))
        // Dictionary entries such as vehicle types are kept in the app database.
        assertTrue(AppDatabase.getInstance(app).dictDao().getDictInfoByName("vehicle_type").any { it.label == "厢式货车" })
        val p = waitList(a, 0, "1001", "1002")

        val f = index(a).binding.filterView
        f.findViewById<View>(R.id.item_send_area).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The area dialog steps from province to city to district; once the district is picked, it
        // closes and the field shows the three names joined.
        pickArea(dialog, "广东省")
        pickArea(dialog, "深圳市")
        pickArea(dialog, "福田区")
        assertFalse(dialog.isShowing)
        assertEquals("广东省深圳市福田区", text(f, R.id.item_send_area))
        f.findViewById<View>(R.id.btn_filter).performClick()
        // A sender-area filter for that district leaves only 1002.
        waitFor("area filter") { ids(p) == listOf("1002") && findText(a, "上门取货（1）") != null && findText(a, "送货上门（0）") != null }

        // Reset clears the filter, and both orders come back.
        f.findViewById<View>(R.id.btn_reset).performClick()
        waitFor("unfiltered") { ids(p) == listOf("1001", "1002") && findText(a, "送货上门（2）") != null }
    }

    @Test
    fun referenceDataIsRefetchedOnlyOnANewDayOrAppVersion() {
        val mmkv = MMKV.defaultMMKV()
        val dao = AppDatabase.getInstance(app).addressDao()
        // Clears the regions and stores the given last-fetch time and version, then opens the
        // home; a waitFor that runs out throws, so isSuccess tells whether provinces came back
        // within the short limit of 3.
        fun refetched(lastTime: Long, lastVersion: Int): Boolean {
            dao.deleteAreaData(); dao.deleteCityData(); dao.deleteProvinceData()
            mmkv.encode("key_last_time", lastTime)
            mmkv.encode("key_last_version", lastVersion)
            home()
            return runCatching { waitFor("regions", 3) { dao.getProvinceData().isNotEmpty() } }.isSuccess
        }
        val now = System.currentTimeMillis()
        // Same day and same version: nothing is fetched.
        assertFalse(refetched(now, 1))
        // 86_400_000 ms is 24 hours, so a fetch stamped a day earlier counts as stale.
        assertTrue(refetched(now - 86_400_000, 1))
        // A stored version of 0 differs from the current 1 and forces a fetch, even on the same
        // day.
        assertTrue(refetched(now, 0))
        // The last fetch restored both provinces from the server.
        assertEquals(setOf("广东省", "湖南省"), dao.getProvinceData().map { it.regionBean.name }.toSet())
    }

    @Test
    fun rejectMessagesBannerListAndConfirm() {
        val a = home()
        val b = index(a).binding
        // The banner shows the latest reject message, its age in days and the number of unread
        // messages.
        waitFor("banner") { b.tvMsgContent.isShown }
        assertEquals("订单ON202406021003的取货图片不清晰，已被站点驳回，请重新上传。", b.tvMsgContent.text.toString())
        assertTrue(b.tvTime.text.endsWith("天前"))
        assertEquals("还有 2 个未读", b.tvMsgCount.text.toString())

        clickText(a, "查看")
        val list = next<RejectMessageListActivity>(a)
        val rv = list.binding.rvList
        // Three messages: rows 0 and 1 are unread, and row 2 is already read.
        waitFor("messages") { rv.adapter!!.itemCount == 3 }
        assertEquals("已读", text(row(rv, 2), R.id.tv_confirm))
        val first = row(rv, 0)
        assertEquals("确认", text(first, R.id.tv_confirm))
        first.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming marks the row read and disables its button.
        waitFor("confirmed") { text(row(rv, 0), R.id.tv_confirm) == "已读" && !row(rv, 0).findViewById<View>(R.id.tv_confirm).isEnabled }

        val again = home()
        // On a fresh home the unread count drops from 2 to 1.
        waitFor("banner count") { index(again).binding.tvMsgCount.text.toString() == "还有 1 个未读" }
    }
}
