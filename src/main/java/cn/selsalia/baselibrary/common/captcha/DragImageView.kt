package cn.selsalia.baselibrary.common.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import cn.selsalia.baselibrary.utils.dp2px

/**
 * A slider puzzle: the background image with the piece drawn over it, and a slider below that
 * moves the piece horizontally. When the user lets go, the piece's left edge is reported once, in
 * the background image's pixels.
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface DragListenner {
        fun onDrag(position: Double)
    }

    private val mPuzzleView = PuzzleView(context)
    private val mTvTip = TextView(context)
    private val mSeekBar = SeekBar(context)
    private var mDragListenner: DragListenner? = null
    private var mMovable = false

    init {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val imageArea = FrameLayout(context)
        imageArea.addView(mPuzzleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mTvTip.apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(0, dp2px(6f), 0, dp2px(6f))
            visibility = GONE
        }
        imageArea.addView(
            mTvTip,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        content.addView(imageArea)
        val hint = TextView(context).apply {
            text = "拖动下方滑块，完成拼图"
            textSize = 13f
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, dp2px(10f), 0, dp2px(4f))
        }
        content.addView(hint)
        mSeekBar.max = SLIDER_MAX
        mSeekBar.isEnabled = false
        content.addView(
            mSeekBar,
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp2px(40f))
        )
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mPuzzleView.fraction = progress.toFloat() / SLIDER_MAX
                mPuzzleView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!mMovable) return
                // One report per release; the slider waits for ok, fail or reset.
                mSeekBar.isEnabled = false
                mDragListenner?.onDrag(mPuzzleView.piecePosition())
            }
        })
    }

    /** Shows a new puzzle with the piece back at the left edge. */
    fun setUp(base: Bitmap, slider: Bitmap) {
        mPuzzleView.base = base
        mPuzzleView.piece = slider
        mSeekBar.progress = 0
        mPuzzleView.fraction = 0f
        mTvTip.visibility = GONE
        mPuzzleView.requestLayout()
        mPuzzleView.invalidate()
    }

    /** Whether the slider can be moved. */
    fun setSBUnMove(movable: Boolean) {
        mMovable = movable
        mSeekBar.isEnabled = movable
    }

    fun fail() = showTip("验证失败，请重试", Color.parseColor("#CCE54545"))

    fun ok() = showTip("验证成功", Color.parseColor("#CC2BA245"))

    /** Piece back at the start, tip hidden, slider movable again if it was. */
    fun reset() {
        mSeekBar.progress = 0
        mTvTip.visibility = GONE
        mSeekBar.isEnabled = mMovable
    }

    fun setDragListenner(listenner: DragListenner) {
        mDragListenner = listenner
    }

    private fun showTip(text: String, background: Int) {
        mSeekBar.isEnabled = false
        mTvTip.text = text
        mTvTip.setBackgroundColor(background)
        mTvTip.visibility = VISIBLE
    }

    /** Draws the background scaled to its width and the piece at fraction of its travel. */
    private class PuzzleView(context: Context) : View(context) {
        var base: Bitmap? = null
        var piece: Bitmap? = null
        var fraction = 0f

        /** The piece's left edge in the background image's pixels. */
        fun piecePosition(): Double {
            val b = base ?: return 0.0
            val travel = b.width - (piece?.width ?: 0)
            return (fraction * travel).toDouble()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val b = base
            val height = if (b == null || b.width == 0) 0 else width * b.height / b.width
            setMeasuredDimension(width, height)
        }

        override fun onDraw(canvas: Canvas) {
            val b = base ?: return
            if (b.width == 0) return
            val scale = width.toFloat() / b.width
            canvas.save()
            canvas.scale(scale, scale)
            canvas.drawBitmap(b, 0f, 0f, null)
            piece?.let { canvas.drawBitmap(it, piecePosition().toFloat(), 0f, null) }
            canvas.restore()
        }
    }

    private companion object {
        const val SLIDER_MAX = 1000
    }
}
