/*
 * Shows a centred location tip dialog and reports which button was pressed through fragment
 * results, not through callbacks held by the dialog. Builder stores optional callbacks, registers
 * each as a fragment result listener on the given manager for the given lifecycle owner, then
 * shows a new dialog with that manager. The dialog posts an empty result under the positive or
 * negative key and dismisses itself.
 */
package cn.selsalia.jsydriverclient.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsydriverclient.KEY_IS_REJECT_OPEN_LOCATION
import cn.selsalia.jsydriverclient.databinding.DialogLocationTipBinding
import com.tencent.mmkv.MMKV

class LocationTipDialog : BaseDialog<DialogLocationTipBinding>() {
    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)

        binding.apply {
            tvOk.setOnClickListener {
                // The bundle stays empty because listeners only need to know which key fired.
                parentFragmentManager.setFragmentResult(REQUEST_KEY_POSITIVE, bundleOf())
                dismiss()
            }

            tvReject.setOnClickListener {
                // The rejection is saved before the result is posted, so the choice lasts beyond
                // this dialog.
                MMKV.defaultMMKV().encode(KEY_IS_REJECT_OPEN_LOCATION, true)
                parentFragmentManager.setFragmentResult(REQUEST_KEY_NEGATIVE, bundleOf())
                dismiss()
            }
        }
    }

    class Builder {
        private var mPositiveButtonCallback: (() -> Unit)? = null
        private var mNegativeButtonCallback: (() -> Unit)? = null

        /**
         * 确定按钮回调
         */
        fun setPositiveCallback(positiveCallback: () -> Unit): Builder = apply {
            mPositiveButtonCallback = positiveCallback
        }

        /**
         * 取消按钮回调
         */
        fun setNegativeCallback(negativeCallback: () -> Unit): Builder = apply {
            mNegativeButtonCallback = negativeCallback
        }

        private fun create(): LocationTipDialog {
            return LocationTipDialog()
        }

        private fun setFragmentResultListener(
            fm: FragmentManager,
            owner: LifecycleOwner
        ) {
            // A null callback registers no listener, so that button only dismisses, and reject
            // still sets the flag.
            mPositiveButtonCallback?.let {
                // Results reach the listener only while owner is at least STARTED, and the
                // listener is removed when owner is destroyed.
                fm.setFragmentResultListener(
                    REQUEST_KEY_POSITIVE,
                    owner
                ) { _, _ ->
                    it.invoke()
                }
            }
            mNegativeButtonCallback?.let {
                fm.setFragmentResultListener(
                    REQUEST_KEY_NEGATIVE,
                    owner
                ) { _, _ ->
                    it.invoke()
                }
            }
        }

        fun show(fm: FragmentManager, owner: LifecycleOwner) {
            // Listeners are registered before the dialog is shown, so no result can arrive
            // unheard.
            setFragmentResultListener(fm, owner).also {
                create().show(fm)
            }
        }

        fun showOnActivity(act: FragmentActivity) {
            show(act.supportFragmentManager, act)
        }

        fun showOnFragment(fg: Fragment) {
            // Uses the child manager, so the result keys are scoped to this fragment.
            show(fg.childFragmentManager, fg)
        }
    }

    companion object {
        private const val REQUEST_KEY_POSITIVE = "request_key_positive"
        private const val REQUEST_KEY_NEGATIVE = "request_key_negative"
    }
}
