/*
 * Shows a centered dialog for editing an exception reason, prefilled with the given text, and
 * hands the edited text to the caller's callback when OK is tapped. The text watcher keeps mReason
 * and the character counter in step with each edit, so OK reports the latest field content.
 */
package cn.selsalia.jsydriverclient.order

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsydriverclient.databinding.DialogExceptionBinding

/**
 * Des:异常原因backDialog
 */
class ExceptionDialog(
    private val exceptionContent: String,
    private val okClickListener: (content: String) -> Unit,
) : BaseDialog<DialogExceptionBinding>() {

    /**
     * Seeded from exceptionContent in initView, so tapping OK without editing still passes the
     * original text.
     */
    private var mReason: String = ""

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.apply {
            mReason = exceptionContent
            etReason.setText(exceptionContent)
            // The counter only displays the length, e.g. a 12-character reason reads 12/500.
            tvInputNum.text = "${exceptionContent.length}/500"

            etReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mReason = s.toString()
                    tvInputNum.text = "${s.toString().length}/500"
                }
            })
            tvCancel.setOnClickListener { dismiss() }
            tvOk.setOnClickListener {
                dismiss()
                okClickListener(mReason)
            }
        }
    }
}
