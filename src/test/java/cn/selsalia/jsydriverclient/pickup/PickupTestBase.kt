package cn.selsalia.jsydriverclient.pickup

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.selsalia.jsydriverclient.AppTest
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.base.DriverApplication
import cn.selsalia.jsydriverclient.index.ScanActivity
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.util.Locale
import javax.imageio.ImageIO

/** The device around the pickup and cooperation jobs: the driver's position, and QR pictures in the album. */
@Config(shadows = [PlacedGeocoder::class, AlbumPictures::class])
abstract class PickupTestBase : AppTest() {
    val app get() = RuntimeEnvironment.getApplication()

    /** AMap agreed, GPS [gps], a fix in Shenzhen Nanshan with its address; location permission if [grant]. */
    fun placeDriver(grant: Boolean = true, gps: Boolean = true) {
        DriverApplication.initAMap()
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5405; longitude = 113.953; time = System.currentTimeMillis()
        })
        PlacedGeocoder.found = listOf(Address(Locale.CHINA).apply {
            adminArea = "广东省"; locality = "深圳市"; subLocality = "南山区"; setAddressLine(0, "广东省深圳市南山区科苑路15号")
        })
    }

    /** A PNG file of a QR code holding [text], readable through the content resolver as a picked picture is. */
    fun qrPicture(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val file = File(app.cacheDir, "qr-${System.nanoTime()}.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file).also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    /** Opens the ScanActivity [from] started for a result, picks a QR of [text] in its album, returns its result to [from]. */
    fun scanFromAlbum(from: Activity, text: String): ScanActivity {
        val started = shadowOf(from).nextStartedActivityForResult
        check(started.intent.component?.className == ScanActivity::class.java.name) { "no scanner: ${started.intent}" }
        val scan = Robolectric.buildActivity(ScanActivity::class.java, started.intent).setup().get()
        scan.findViewById<View>(R.id.tv_album).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrPicture(text)))
        idle()
        if (scan.isFinishing) shadowOf(from).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        idle()
        return scan
    }

    /** The window of the shown dialog of [activity] that holds the text [text]. */
    fun dialogWith(activity: FragmentActivity, text: String): View =
        dialogs(activity.supportFragmentManager).map { it.window!!.decorView }
            .lastOrNull { d -> find(d) { it is TextView && it.text.toString() == text } != null } ?: error("no dialog shows '$text'")

    fun order(id: String) = JsonParser.parseString(server.orderJson(id)).asJsonObject
}
