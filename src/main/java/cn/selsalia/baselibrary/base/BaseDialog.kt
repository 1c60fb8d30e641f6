/*
 * Inflates the binding from the subclass's type argument through reflection, gives its root to
 * initView, and in onStart copies the stored width, height, gravity and animation style onto the
 * dialog's window. The setters only record values, so one called after onStart takes effect at the
 * next start.
 */
package cn.selsalia.baselibrary.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * A DialogFragment whose content is the binding named by the type argument. Size, gravity and
 * animation set in initView are applied to the window when the dialog starts.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    private var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * null leaves the window's gravity as it was.
     */
    private var mGravity: Int? = null
    /**
     * 0 stands for no style, and onStart then skips setWindowAnimations.
     */
    private var mAnimStyle = 0

    abstract fun initView(rootView: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = viewBindingClass<VB>().inflateBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        // Both the dialog and its window may be null, and then nothing is applied.
        dialog?.window?.apply {
            // The layout's root draws the dialog's background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(mWidth, mHeight)
            mGravity?.let { setGravity(it) }
            if (mAnimStyle != 0) setWindowAnimations(mAnimStyle)
        }
    }

    fun setSize(width: Int, height: Int) {
        mWidth = width
        mHeight = height
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun setAnimStyle(@StyleRes style: Int) {
        mAnimStyle = style
    }

    fun show(fm: FragmentManager) {
        // Uses the class's simple name as the tag, so one instance can be found again by that
        // name.
        show(fm, javaClass.simpleName)
    }
}
