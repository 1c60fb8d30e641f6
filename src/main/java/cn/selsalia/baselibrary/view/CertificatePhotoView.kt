/*
 * Inflates its own layout and switches between two states. The empty state has the placeholder
 * image, a camera hint and no delete icon. The loaded state has a Glide image, a hidden hint and
 * an optional delete icon. showEmpty sets the empty state at creation, for a blank url and on
 * delete, and loadImage sets the loaded state. The whole frame forwards taps to the camera
 * listener, while the delete icon empties the slot before calling its own listener.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.selsalia.baselibrary.R
import com.bumptech.glide.Glide

/**
 * A certificate photo slot. Tapping it asks for a photo (camera listener); a loaded photo shows a
 * delete icon that empties the slot and reports it.
 */
class CertificatePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mIvPhoto: ImageView
    private val mCameraHint: View
    private val mIvDelete: ImageView
    /**
     * Comes from bl_placeholder; it is null when the attribute is not set, which leaves the empty
     * slot without an image.
     */
    private val mPlaceholder: Drawable?
    private var mClickCameraListener: (() -> Unit)? = null
    private var mDeleteImageListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.baselib_view_certificate_photo, this, true)
        mIvPhoto = findViewById(R.id.baselib_iv_certificate_photo)
        mCameraHint = findViewById(R.id.baselib_ll_certificate_camera)
        mIvDelete = findViewById(R.id.baselib_iv_certificate_delete)
        // The attributes are read and recycled before showEmpty, which needs mPlaceholder.
        context.obtainStyledAttributes(attrs, R.styleable.BaselibCertificatePhotoView).apply {
            mPlaceholder = getDrawable(R.styleable.BaselibCertificatePhotoView_bl_placeholder)
            recycle()
        }
        showEmpty()
        // Taps work in both states; with no listener set, nothing happens.
        setOnClickListener { mClickCameraListener?.invoke() }
        mIvDelete.setOnClickListener {
            // The slot is emptied first, so the listener finds the view already cleared.
            showEmpty()
            mDeleteImageListener?.invoke()
        }
    }

    fun setClickCameraListener(listener: () -> Unit) {
        mClickCameraListener = listener
    }

    fun setDeleteImageListener(listener: () -> Unit) {
        mDeleteImageListener = listener
    }

    /** Shows the photo at url; no url empties the slot. showDelete offers the delete icon. */
    fun loadImage(url: String?, showDelete: Boolean) {
        if (url.isNullOrEmpty()) {
            showEmpty()
            return
        }
        // The hint and the icon change at once, whether or not the image has finished loading.
        Glide.with(this).load(url).into(mIvPhoto)
        mCameraHint.visibility = GONE
        mIvDelete.visibility = if (showDelete) VISIBLE else GONE
    }

    private fun showEmpty() {
        // Clearing first stops a pending load from replacing the placeholder later.
        Glide.with(this).clear(mIvPhoto)
        mIvPhoto.setImageDrawable(mPlaceholder)
        mCameraHint.visibility = VISIBLE
        mIvDelete.visibility = GONE
    }
}
