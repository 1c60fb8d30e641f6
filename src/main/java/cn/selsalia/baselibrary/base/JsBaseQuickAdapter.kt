package cn.selsalia.baselibrary.base

import androidx.viewbinding.ViewBinding
import cn.selsalia.baselibrary.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BRVAH adapter whose items are bound through the ViewBinding named by the first type argument;
 * the binding is made once per item view and kept on it.
 */
abstract class JsBaseQuickAdapter<VB : ViewBinding, T, VH : BaseViewHolder>(layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    private val mBindingClass: Class<VB> by lazy { viewBindingClass() }

    abstract fun convert(binding: VB, holder: VH, item: T)

    override fun convert(holder: VH, item: T) {
        val itemView = holder.itemView
        @Suppress("UNCHECKED_CAST")
        val binding = itemView.getTag(R.id.baselib_tag_binding) as? VB
            ?: mBindingClass.bindBinding(itemView).also {
                itemView.setTag(R.id.baselib_tag_binding, it)
            }
        convert(binding, holder, item)
    }
}
