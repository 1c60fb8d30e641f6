package cn.selsalia.baselibrary.help.camera

import android.app.AlertDialog
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import cn.selsalia.baselibrary.permission.PermissionInterceptor
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.showShortToast
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gets photos for a screen: the user chooses the camera or the gallery, the platform's
 * activity-result contracts do the rest, and each photo is handed back as a file in the app's
 * cache. Launchers are registered at the moment of the request and removed with their result, so
 * a helper can be created lazily after its activity has started.
 */
class PictureHelper private constructor() {

    private var mActivityRef: WeakReference<FragmentActivity>? = null

    fun init(activity: FragmentActivity): PictureHelper = apply {
        mActivityRef = WeakReference(activity)
    }

    /**
     * One photo as a file Uri. maskRes (-1 for none) is shown as the example of how to frame the
     * shot.
     */
    fun getPicture(@DrawableRes maskRes: Int, callback: (Uri) -> Unit) {
        val activity = mActivityRef?.get() ?: return
        chooseSource(activity, maskRes,
            onCamera = { takePhoto(activity) { file -> callback(Uri.fromFile(file)) } },
            onGallery = {
                launch(activity, ActivityResultContracts.GetContent(), IMAGE_TYPE) { uri ->
                    uri?.let { copyToCache(activity, it) }?.let { callback(Uri.fromFile(it)) }
                }
            })
    }

    /** Up to maxCount photos, each a LocalMedia whose realPath is the photo's file. */
    fun getPicture2(maxCount: Int, callback: (List<LocalMedia>) -> Unit) {
        val activity = mActivityRef?.get() ?: return
        chooseSource(activity, -1,
            onCamera = { takePhoto(activity) { file -> callback(listOf(file.toLocalMedia())) } },
            onGallery = {
                launch(activity, ActivityResultContracts.GetMultipleContents(), IMAGE_TYPE) { uris ->
                    if (uris.isNullOrEmpty()) return@launch
                    if (uris.size > maxCount) showShortToast("最多选择${maxCount}张图片")
                    val files = uris.take(maxCount).mapNotNull { copyToCache(activity, it) }
                    if (files.isNotEmpty()) callback(files.map { it.toLocalMedia() })
                }
            })
    }

    private fun chooseSource(
        activity: FragmentActivity,
        @DrawableRes maskRes: Int,
        onCamera: () -> Unit,
        onGallery: () -> Unit
    ) {
        val builder = AlertDialog.Builder(activity)
            .setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                if (which == 0) onCamera() else onGallery()
            }
            .setNegativeButton("取消", null)
        if (maskRes != -1) {
            builder.setTitle("请参照示例拍摄")
            builder.setView(ImageView(activity).apply {
                setImageResource(maskRes)
                adjustViewBounds = true
                val padding = dp2px(16f)
                setPadding(padding, padding, padding, 0)
            })
        }
        builder.show()
    }

    /** The camera needs its permission granted because the app declares it. */
    private fun takePhoto(activity: FragmentActivity, onTaken: (File) -> Unit) {
        XXPermissions.with(activity)
            .permission(listOf(Permission.CAMERA))
            .interceptor(PermissionInterceptor("您正在使用相机拍照，"))
            .request { _, all ->
                if (!all) return@request
                val file = newPhotoFile(activity)
                val uri = FileProvider.getUriForFile(
                    activity, "${activity.packageName}$AUTHORITY_SUFFIX", file
                )
                launch(activity, ActivityResultContracts.TakePicture(), uri) { saved ->
                    if (saved == true && file.length() > 0) onTaken(file) else file.delete()
                }
            }
    }

    private fun <I, O> launch(
        activity: FragmentActivity,
        contract: ActivityResultContract<I, O>,
        input: I,
        onResult: (O) -> Unit
    ) {
        val key = "picture_helper_${sNextKey.getAndIncrement()}"
        var launcher: ActivityResultLauncher<I>? = null
        launcher = activity.activityResultRegistry.register(key, contract) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(input)
    }

    private fun copyToCache(activity: FragmentActivity, uri: Uri): File? = runCatching {
        val file = newPhotoFile(activity)
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file
    }.getOrNull()

    private fun newPhotoFile(activity: FragmentActivity): File {
        val dir = File(activity.cacheDir, PICTURE_DIR).apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}_${sNextKey.getAndIncrement()}.jpg")
    }

    private fun File.toLocalMedia() = LocalMedia().also { it.realPath = absolutePath }

    companion object {
        /** Must match the FileProvider in the manifest and res/xml/baselib_file_paths.xml. */
        private const val AUTHORITY_SUFFIX = ".baselib.fileprovider"
        private const val PICTURE_DIR = "pictures"
        private const val IMAGE_TYPE = "image/*"
        private val sNextKey = AtomicInteger()

        /** A new helper; bind it to its activity with init. */
        fun getInstance(): PictureHelper = PictureHelper()
    }
}
