/*
 * Shows a centred, content-sized dialog for the signer's ID number; cancel only dismisses it.
 */
package cn.selsalia.jsydriverclient.order.sign

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsydriverclient.databinding.DialogInputIdNumberBinding

/**
 * Des:签收人身份证号输入Dialog; the confirmed number goes to okClickListener.
 */
class InputIdNumberDialog(
    private val okClickListener: (idNumber: String) -> Unit,
) : BaseDialog<DialogInputIdNumberBinding>() {

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.apply {
            btnCancel.setOnClickListener { dismiss() }
            btnConfirm.setOnClickListener {
                // Dismissal comes first, so the listener runs after the dialog has begun closing.
                dismiss()
                // The input is trimmed but not checked, so an empty string reaches the listener.
                okClickListener(etIdNumber.text.toString().trim())
            }
        }
    }
}
