/*
 * Stand-in for ultra-ptr's MaterialHeader: a ring that grows with the pull and spins, cycling
 * through the scheme colors, while the refresh runs.
 */
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class MaterialHeader extends View implements PtrUIHandler {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int[] mColors = {0xFF808080};
    private PtrFrameLayout mPtrFrameLayout;
    private float mPercent;
    private boolean mRunning;
    private long mStartTime;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors;
            invalidate();
        }
    }

    /**
     * This stub only keeps the layout and never uses it, while ultra-ptr's MaterialHeader also
     * hooks the layout's completion so that the ring shrinks away before the header closes.
     */
    public void setPtrFrameLayout(PtrFrameLayout layout) {
        mPtrFrameLayout = layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ring = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(ring + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(ring + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRunning && mPercent <= 0) {
            return;
        }
        float size = Math.round(32 * getResources().getDisplayMetrics().density) - mPaint.getStrokeWidth();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (mRunning) {
            long elapsed = System.currentTimeMillis() - mStartTime;
            mPaint.setColor(mColors[(int) (elapsed / 1000) % mColors.length]);
            canvas.drawArc(mRect, (elapsed % 1000) * 0.36f, 270, false, mPaint);
            postInvalidateOnAnimation();
        } else {
            mPaint.setColor(mColors[0]);
            canvas.drawArc(mRect, -90, 300 * Math.min(mPercent, 1f), false, mPaint);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mRunning = false;
        mPercent = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mRunning = true;
        mStartTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mRunning = false;
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, float percent) {
        mPercent = percent;
        invalidate();
    }
}
