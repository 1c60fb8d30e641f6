/*
 * The Builder collects texts, colours and flags and packs them into the dialog's arguments Bundle.
 * initView reads them back whenever the view is built, including after the system recreates the
 * dialog. Button clicks are sent as empty fragment results under two fixed request keys on the
 * parent fragment manager, and the dialog then dismisses itself. Before showing, the Builder
 * registers its callbacks on that manager under the same keys.
 */
package cn.selsalia.baselibrary.view.dialog

import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.selsalia.baselibrary.R
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.databinding.BaselibDialogCommonBinding
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.getCompatColor

/**
 * A title, a message and one or two buttons. What it shows travels in its arguments and the
 * buttons report through fragment results, so the dialog holds no reference to the caller's
 * lambdas.
 */
class CommonDialog : BaseDialog<BaselibDialogCommonBinding>() {

    override fun initView(rootView: View) {
        setSize(dp2px(290f), ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        val args = requireArguments()
        // Defaults to true when the key is absent, matching the Builder's default. With false, the
        // back key and outside taps do not dismiss the dialog.
        isCancelable = args.getBoolean(KEY_CANCELABLE, true)

        binding.apply {
            val title = args.getString(KEY_TITLE)
            baselibTvDialogTitle.text = title
            // A null or empty title hides the title view instead of leaving a blank line.
            baselibTvDialogTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Read as a CharSequence, so styled text passed to setContent is not flattened to a
            // String here.
            val content = args.getCharSequence(KEY_CONTENT)
            baselibTvDialogContent.text = content
            baselibTvDialogContent.gravity = args.getInt(KEY_CONTENT_GRAVITY, Gravity.CENTER)
            // Clickable spans in the message (e.g. agreement links) need the link movement method.
            if (content is Spanned) {
                baselibTvDialogContent.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight stops tapped link text from showing a background colour.
                baselibTvDialogContent.highlightColor = Color.TRANSPARENT
            }

            // Button texts change only when given; otherwise the layout's own texts stay.
            args.getString(KEY_POSITIVE_TEXT)?.let { baselibTvDialogPositive.text = it }
            args.getString(KEY_NEGATIVE_TEXT)?.let { baselibTvDialogNegative.text = it }
            // The Bundle holds colour resource IDs from the Builder, not colour values, so they
            // are resolved here. The defaults match the Builder's defaults.
            baselibTvDialogPositive.setTextColor(
                getCompatColor(args.getInt(KEY_POSITIVE_COLOR, R.color.colorPrimary))
            )
            baselibTvDialogNegative.setTextColor(
                getCompatColor(args.getInt(KEY_NEGATIVE_COLOR, R.color.ui_999999))
            )
            // In single-button mode the divider is hidden together with the negative button.
            val showNegative = args.getBoolean(KEY_SHOW_NEGATIVE, false)
            baselibTvDialogNegative.visibility = if (showNegative) View.VISIBLE else View.GONE
            baselibVDialogDivider.visibility = if (showNegative) View.VISIBLE else View.GONE

            baselibTvDialogPositive.setOnClickListener {
                // The result carries no data. The listener registered by the Builder receives it
                // through this same manager once its owner is at least STARTED, and the dismiss
                // follows the send.
                parentFragmentManager.setFragmentResult(REQUEST_KEY_POSITIVE, bundleOf())
                dismiss()
            }
            baselibTvDialogNegative.setOnClickListener {
                parentFragmentManager.setFragmentResult(REQUEST_KEY_NEGATIVE, bundleOf())
                dismiss()
            }
        }
    }

    /**
     * Holds the settings until show, and each setter returns the same Builder for chaining. The
     * callbacks never enter the dialog's Bundle; they reach the manager only as result listeners.
     */
    class Builder {
        private var mTitle: String? = null
        private var mContent: CharSequence? = null
        private var mContentGravity = Gravity.CENTER
        private var mCancelable = true
        private var mShowNegativeButton = false
        private var mPositiveButtonText: String? = null
        private var mNegativeButtonText: String? = null
        /**
         * Colour resource IDs, passed on unchanged to the arguments.
         */
        private var mPositiveTextColor = R.color.colorPrimary
        private var mNegativeTextColor = R.color.ui_999999
        private var mPositiveButtonCallback: (() -> Unit)? = null
        private var mNegativeButtonCallback: (() -> Unit)? = null

        fun setTitle(title: String): Builder = apply { mTitle = title }

        fun setContent(content: CharSequence): Builder = apply { mContent = content }

        fun setContentGravity(gravity: Int): Builder = apply { mContentGravity = gravity }

        fun setCancelable(cancelable: Boolean): Builder = apply { mCancelable = cancelable }

        fun showNegativeButton(show: Boolean): Builder = apply { mShowNegativeButton = show }

        fun setPositiveButtonText(text: String): Builder = apply { mPositiveButtonText = text }

        fun setNegativeButtonText(text: String): Builder = apply { mNegativeButtonText = text }

        fun setPositiveTextColor(@ColorRes color: Int): Builder = apply { mPositiveTextColor = color }

        fun setNegativeTextColor(@ColorRes color: Int): Builder = apply { mNegativeTextColor = color }

        /**
         * 确定按钮回调
         */
        fun setPositiveCallback(positiveCallback: () -> Unit): Builder = apply {
            // Only stored here and registered when show runs, so setting it after show has no
            // effect on that dialog.
            mPositiveButtonCallback = positiveCallback
        }

        /**
         * 取消按钮回调
         */
        fun setNegativeCallback(negativeCallback: () -> Unit): Builder = apply {
            mNegativeButtonCallback = negativeCallback
        }

        /**
         * Private, so show is the only path in and the listeners are always registered first.
         * Unset title, content and button texts go into the Bundle as null, and initView handles
         * them.
         */
        private fun create(): CommonDialog = CommonDialog().apply {
            arguments = bundleOf(
                KEY_TITLE to mTitle,
                KEY_CONTENT to mContent,
                KEY_CONTENT_GRAVITY to mContentGravity,
                KEY_CANCELABLE to mCancelable,
                KEY_SHOW_NEGATIVE to mShowNegativeButton,
                KEY_POSITIVE_TEXT to mPositiveButtonText,
                KEY_NEGATIVE_TEXT to mNegativeButtonText,
                KEY_POSITIVE_COLOR to mPositiveTextColor,
                KEY_NEGATIVE_COLOR to mNegativeTextColor
            )
        }

        /**
         * Each key gets this dialog's callback, or none, so a listener left by an earlier dialog on
         * the same manager is not called. The listeners are tied to owner.
         */
        private fun setFragmentResultListener(fm: FragmentManager, owner: LifecycleOwner) {
            // Copied to locals so the listener lambdas capture the callbacks themselves, not the
            // Builder.
            val positive = mPositiveButtonCallback
            if (positive != null) {
                // A listener with an owner is removed when that owner is destroyed, and setting
                // one on a key replaces the listener already on that key.
                fm.setFragmentResultListener(REQUEST_KEY_POSITIVE, owner) { _, _ -> positive() }
            } else {
                fm.clearFragmentResultListener(REQUEST_KEY_POSITIVE)
            }
            val negative = mNegativeButtonCallback
            if (negative != null) {
                fm.setFragmentResultListener(REQUEST_KEY_NEGATIVE, owner) { _, _ -> negative() }
            } else {
                fm.clearFragmentResultListener(REQUEST_KEY_NEGATIVE)
            }
        }

        fun show(fm: FragmentManager, owner: LifecycleOwner) {
            // The listeners are registered before the dialog appears, so no click can come before
            // them.
            setFragmentResultListener(fm, owner)
            create().show(fm)
        }

        /**
         * The activity is both the manager's host and the listeners' owner, so the callbacks are
         * dropped when it is destroyed.
         */
        fun showOnActivity(act: FragmentActivity) {
            show(act.supportFragmentManager, act)
        }
    }

    /**
     * Every CommonDialog shares these request keys. Only one dialog's callbacks can be registered
     * on a manager at a time, and showing a second replaces the first's.
     */
    private companion object {
        const val REQUEST_KEY_POSITIVE = "common_dialog_request_key_positive"
        const val REQUEST_KEY_NEGATIVE = "common_dialog_request_key_negative"
        const val KEY_TITLE = "key_title"
        const val KEY_CONTENT = "key_content"
        const val KEY_CONTENT_GRAVITY = "key_content_gravity"
        const val KEY_CANCELABLE = "key_cancelable"
        const val KEY_SHOW_NEGATIVE = "key_show_negative"
        const val KEY_POSITIVE_TEXT = "key_positive_text"
        const val KEY_NEGATIVE_TEXT = "key_negative_text"
        const val KEY_POSITIVE_COLOR = "key_positive_color"
        const val KEY_NEGATIVE_COLOR = "key_negative_color"
    }
}
