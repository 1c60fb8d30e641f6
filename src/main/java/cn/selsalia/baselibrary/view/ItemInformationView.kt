/*
 * Inflates a label and an edit field into this horizontal row and fills them from the bl_name and
 * bl_hint XML attributes. Each finished edit of the field goes to one optional listener as a plain
 * string. Callers write and read the value through setContent and getContent.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.selsalia.baselibrary.R

/** A form row: a name label and the value the user enters. */
class ItemInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mTvName: TextView
    private val mEtContent: EditText
    /**
     * Only one listener is held, and each call to setEditAfterTextChanged replaces the one before.
     * It stays null until set, so edits before that are not reported.
     */
    private var mAfterTextChanged: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Attaching to this (true) puts the layout's children inside this LinearLayout, and the
        // two findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.baselib_view_item_information, this, true)
        mTvName = findViewById(R.id.baselib_tv_item_name)
        mEtContent = findViewById(R.id.baselib_et_item_content)
        // With a null attrs, as for a view made in code, getString returns null and the label and
        // hint stay empty.
        context.obtainStyledAttributes(attrs, R.styleable.BaselibItemInformationView).apply {
            mTvName.text = getString(R.styleable.BaselibItemInformationView_bl_name)
            mEtContent.hint = getString(R.styleable.BaselibItemInformationView_bl_hint)
            recycle()
        }
        mEtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string, so the listener never receives
                // null.
                mAfterTextChanged?.invoke(s?.toString() ?: "")
            }
        })
    }

    fun setName(name: String) {
        mTvName.text = name
    }

    fun setContent(content: String) {
        mEtContent.setText(content)
    }

    fun getContent(): String = mEtContent.text?.toString() ?: ""

    /** Called with the whole text after every edit, including setContent. */
    fun setEditAfterTextChanged(afterTextChanged: (String) -> Unit) {
        mAfterTextChanged = afterTextChanged
    }
}
