/*
 * Records finger strokes into one Path and paints it with a round-capped black stroke. An optional
 * line of text is drawn centred near the bottom edge. onTouchEvent extends the path and clears the
 * empty flag, and onDraw paints the path and then the text. clearBoard resets the path and the
 * flag but keeps the text.
 */
package cn.selsalia.jsydriverclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板: the user signs with a finger; an optional line of text (the signer's ID number) is drawn
 * at the bottom. The view itself is captured as the signature image.
 */
public class SignatureBoardView extends View {

    /**
     * Told when a new stroke starts.
     */
    public interface OnDrawListener {
        void onDraw();
    }

    /**
     * All strokes share this one Path. Each ACTION_DOWN starts a new contour with moveTo.
     */
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mBottomText = "";
    /**
     * Becomes false on the first segment added by a move, up or cancel event, so even a tap (down
     * then up) counts as drawn.
     */
    private boolean mIsEmpty = true;
    private OnDrawListener mOnDrawListener;

    public SignatureBoardView(Context context) {
        this(context, null);
    }

    public SignatureBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // A 3 dp stroke, converted to pixels with the display density.
        mPaint.setStrokeWidth(dp(3));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
        if (!mBottomText.isEmpty()) {
            // The text baseline sits 16 dp above the bottom. It is centred horizontally because
            // mTextPaint uses Align.CENTER.
            canvas.drawText(mBottomText, getWidth() / 2f, getHeight() - dp(16), mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors such as scrolling containers from taking over the rest of the
                // gesture, so moves keep reaching the board.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                if (mOnDrawListener != null) {
                    // Fires on every down event, before any segment of that stroke is drawn.
                    mOnDrawListener.onDraw();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                mIsEmpty = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                mIsEmpty = false;
                break;
            default:
                // Returning true from ACTION_DOWN is what keeps the following move and up events
                // coming to this view.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Removes every stroke; the bottom text stays.
     */
    public void clearBoard() {
        mPath.reset();
        mIsEmpty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

    public String getBottomText() {
        return mBottomText;
    }

    public void setBottomText(String bottomText) {
        // Null is stored as "", so the isEmpty check in onDraw never meets a null value.
        mBottomText = bottomText == null ? "" : bottomText;
        invalidate();
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
    }
}
