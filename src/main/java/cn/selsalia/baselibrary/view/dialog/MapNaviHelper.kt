/*
 * showMapNaviDialog puts the coordinates and address into a DialogFragment's arguments and shows
 * it. onCreateDialog builds a geo: view intent from them, asks the package manager which
 * activities handle it, and lists their labels. Choosing one starts that exact activity with a
 * copy of the intent. When none is found, the dialog only shows a message.
 */
package cn.selsalia.baselibrary.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Offers the installed map apps and hands the chosen one the destination as a geo: URI. */
object MapNaviHelper {
    private const val KEY_LATITUDE = "key_latitude"
    private const val KEY_LONGITUDE = "key_longitude"
    private const val KEY_ADDRESS = "key_address"

    fun showMapNaviDialog(
        fragmentManager: FragmentManager,
        latitude: Double,
        longitude: Double,
        address: String
    ) {
        // Keeping the values in arguments lets a recreated dialog rebuild the intent without the
        // caller.
        MapNaviDialog().apply {
            arguments = bundleOf(
                KEY_LATITUDE to latitude,
                KEY_LONGITUDE to longitude,
                KEY_ADDRESS to address
            )
        }.show(fragmentManager, "MapNaviDialog")
    }

    class MapNaviDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val latitude = args.getDouble(KEY_LATITUDE)
            val longitude = args.getDouble(KEY_LONGITUDE)
            val address = args.getString(KEY_ADDRESS).orEmpty()
            val naviIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(address)})")
            )
            val packageManager = requireContext().packageManager
            // Flags 0 lists every matching activity, not only those marked default.
            val apps = packageManager.queryIntentActivities(naviIntent, 0)
            val builder = AlertDialog.Builder(requireContext()).setTitle("选择地图导航")
            if (apps.isEmpty()) {
                builder.setMessage("未检测到可用的地图应用，请先安装地图应用")
                    .setPositiveButton("确定", null)
            } else {
                val labels = apps.map { it.loadLabel(packageManager) }.toTypedArray()
                builder.setItems(labels) { _, which ->
                    val app = apps[which].activityInfo
                    // The copy is pinned to the chosen activity with setClassName, so no system
                    // chooser appears. The list position which indexes apps in the same order as
                    // labels.
                    startActivity(Intent(naviIntent).setClassName(app.packageName, app.name))
                }.setNegativeButton("取消", null)
            }
            return builder.create()
        }
    }
}
