/*
 * A bottom sheet offering two pickup options that closes and then reports the chosen option
 * through the callback as PICKUP_CODE or PICKUP_SCAN.
 */
package cn.selsalia.jsydriverclient.order

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsydriverclient.R
import cn.selsalia.jsydriverclient.databinding.DialogPickUpBinding

class PickUpDialog(private val callback: (Int) -> Unit) : BaseDialog<DialogPickUpBinding>() {

    companion object {
        const val PICKUP_CODE = 0
        const val PICKUP_SCAN = 1
    }

    /**
     * Full width with wrap-content height, pinned to the bottom edge, so it slides up like an
     * action sheet.
     */
    override fun initView(rootView: View) {
        setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setAnimStyle(R.style.ActionSheetDialogAnimation)


        // Dismisses before invoking the callback, so any screen the caller opens in response
        // appears after the sheet is gone.
        binding.tvCode.setOnClickListener {
            dismiss()
            callback.invoke(PICKUP_CODE)
        }

        binding.tvScan.setOnClickListener {
            dismiss()
            callback.invoke(PICKUP_SCAN)
        }
    }
}
