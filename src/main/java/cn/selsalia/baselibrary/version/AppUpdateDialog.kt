/*
 * Shows a dialog fragment for an AppVersionInfo that newInstance places in its arguments. initView
 * reads the info back, fills in the version and notes, and wires up cancel and confirm. Confirm
 * hands downloadUrl to any app that can view it and toasts when the url is empty or nothing opens
 * it. The dialog closes after each launch attempt.
 */
package cn.selsalia.baselibrary.version

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.databinding.BaselibDialogAppUpdateBinding
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.showShortToast

/** Announces a newer version; "立即更新" opens its download link in the browser. */
class AppUpdateDialog : BaseDialog<BaselibDialogAppUpdateBinding>() {

    override fun initView(rootView: View) {
        setSize(dp2px(290f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        // This needs the arguments set by newInstance; a dialog created any other way throws here.
        val info = requireArguments().getSerializable(KEY_VERSION_INFO) as AppVersionInfo
        binding.apply {
            baselibTvUpdateVersion.text = "版本号：${info.version}"
            // Null or empty notes fall back to the default text.
            baselibTvUpdateContent.text = info.content.takeUnless { it.isNullOrEmpty() } ?: "修复已知问题，提升使用体验"
            baselibTvUpdateCancel.setOnClickListener { dismiss() }
            baselibTvUpdateConfirm.setOnClickListener {
                val url = info.downloadUrl
                if (url.isNullOrEmpty()) {
                    showShortToast("下载地址无效")
                    // This returns before dismiss, so an empty url leaves the dialog open.
                    return@setOnClickListener
                }
                // runCatching turns a missing viewer app into a toast instead of a crash, and the
                // dialog still closes afterwards.
                runCatching {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }.onFailure { showShortToast("未找到可打开下载链接的应用") }
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_VERSION_INFO = "key_version_info"

        /**
         * Keeping info in arguments lets it survive the fragment being recreated.
         */
        fun newInstance(info: AppVersionInfo): AppUpdateDialog = AppUpdateDialog().apply {
            arguments = bundleOf(KEY_VERSION_INFO to info)
        }
    }
}
