/*
 * Stand-in for bga-baseadapter's BGADivider (not served): a solid line between the rows of a
 * LinearLayoutManager list (below each row but the last; right of it in a horizontal list), with
 * optional margins at its ends.
 */
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGADivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private int mSize = dp2px(1);
    private int mMarginLeft;
    private int mMarginRight;

    private BGADivider() {
        mPaint.setColor(0xFFE0E0E0);
    }

    /**
     * This stub paints a solid rectangle with a Paint, light grey unless setColor is called, where
     * the library's shape divider draws its own shape drawable resource.
     */
    public static BGADivider newShapeDivider() {
        return new BGADivider();
    }

    /** The second argument has no effect in this stand-in; the color is always the one given. */
    public BGADivider setColor(int color, boolean isSrcTop) {
        mPaint.setColor(color);
        return this;
    }

    public BGADivider setSizeDp(int sizeDp) {
        mSize = dp2px(sizeDp);
        return this;
    }

    public BGADivider setMarginLeftDp(int marginLeftDp) {
        mMarginLeft = dp2px(marginLeftDp);
        return this;
    }

    public BGADivider setMarginRightDp(int marginRightDp) {
        mMarginRight = dp2px(marginRightDp);
        return this;
    }

    public BGADivider setBothMarginDp(int marginDp) {
        mMarginLeft = mMarginRight = dp2px(marginDp);
        return this;
    }

    private static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, top + mSize, mPaint);
            } else {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
