/*
 * Stand-in for the load-more variant of ultra-ptr's PtrFrameLayout (the served ultra-ptr lacks Mode,
 * setMode and PtrHandler2). It wraps one content view: a pull down while the handler's
 * checkCanDoRefresh agrees shows the header and calls onRefreshBegin; a pull up while a PtrHandler2's
 * checkCanDoLoadMore agrees shows a footer spinner and calls onLoadMoreBegin. The mode says which of
 * the two may start; refreshComplete puts everything back. In a layout, its one child is the
 * content.
 */
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.header.MaterialHeader;

public class PtrFrameLayout extends ViewGroup {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;
    private static final int COMPLETING = 3;
    /** The content moves half as far as the finger. */
    private static final float RESISTANCE = 0.5f;

    private Mode mMode = Mode.BOTH;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private View mHeaderView;
    private final MaterialHeader mFooterView;
    private boolean mDisableWhenHorizontalMove;
    private boolean mPinContent;
    private int mStatus = IDLE;
    /** Positive while the header is pulled down, negative while the footer is pulled up. */
    private float mOffset;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /** 1 while a pull down is dragged, -1 while a pull up is, else 0. */
    private int mDragDirection;
    private boolean mHorizontalLocked;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        // This stub reads none of ultra-ptr's layout attributes, such as ptr_resistance or
        // ptr_duration_to_close, so they have no effect here.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooterView = new MaterialHeader(context);
        int padding = dp(8);
        mFooterView.setPadding(0, padding, 0, padding);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        // No child count check here: ultra-ptr's PtrFrameLayout throws IllegalStateException when
        // it holds more than two children, while this stub takes the last plain child as the
        // content.
        super.onFinishInflate();
        // The header is drawn over the content the layout gave.
        if (mHeaderView != null) {
            mHeaderView.bringToFront();
        }
    }

    /** The last child that is neither header nor footer. */
    private View getContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.NONE : mode;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    /** Sideways drags (a banner, a pager) then never start a pull. */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /** With a pinned content only the header moves, over the content. */
    public void setPinContent(boolean pinContent) {
        mPinContent = pinContent;
        applyOffset();
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
            mUIHandlers.remove(mHeaderView);
        }
        mHeaderView = header;
        if (header.getParent() != this) {
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            addView(header, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            header.bringToFront();
        }
    }

    /** Starts a refresh as if the user had pulled the header down. */
    public void autoRefresh() {
        if (mStatus == IDLE && mPtrHandler != null) {
            startRefresh();
        }
    }

    /** Ends the refresh or load more that is running and slides the header or footer away. */
    public void refreshComplete() {
        // Completion happens at once in this stub, while ultra-ptr by default holds a refresh for
        // at least 500 ms before it completes.
        if (mStatus != REFRESHING && mStatus != LOADING_MORE) {
            return;
        }
        if (mStatus == REFRESHING) {
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIRefreshComplete(this);
            }
        } else {
            mFooterView.onUIRefreshComplete(this);
        }
        mStatus = COMPLETING;
        // Header and footer slide away in 200 ms here, unlike ultra-ptr, which by default takes
        // 1000 ms to close the header after a refresh.
        animateOffsetTo(0, this::reset);
    }

    private void reset() {
        mStatus = IDLE;
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIReset(this);
        }
        mFooterView.onUIReset(this);
    }

    private boolean canRefresh() {
        return (mMode == Mode.REFRESH || mMode == Mode.BOTH) && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, getContent(), mHeaderView);
    }

    private boolean canLoadMore() {
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mPtrHandler instanceof PtrHandler2
                && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, getContent(), mFooterView);
    }

    private float refreshDistance() {
        int height = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return height > 0 ? height : dp(60);
    }

    private float loadMoreDistance() {
        int height = mFooterView.getMeasuredHeight();
        return height > 0 ? height : dp(50);
    }

    private void startRefresh() {
        mStatus = REFRESHING;
        animateOffsetTo(refreshDistance(), null);
        for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
            handler.onUIRefreshBegin(this);
        }
        mPtrHandler.onRefreshBegin(this);
    }

    private void startLoadMore() {
        mStatus = LOADING_MORE;
        animateOffsetTo(-loadMoreDistance(), null);
        mFooterView.onUIRefreshBegin(this);
        ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                mHorizontalLocked = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0) {
                    return true;
                }
                if (mStatus != IDLE || mHorizontalLocked) {
                    return false;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mDisableWhenHorizontalMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mHorizontalLocked = true;
                    return false;
                }
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && canRefresh()) {
                        mDragDirection = 1;
                    } else if (dy < 0 && canLoadMore()) {
                        mDragDirection = -1;
                    }
                    if (mDragDirection != 0) {
                        // The pull is measured from here, so it starts without a jump.
                        mDownY = ev.getY();
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch (an empty content, say): watch it here.
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !onInterceptTouchEvent(ev)) {
                    return true;
                }
                // The drag is simply halved in this stub, with no setter, while ultra-ptr divides
                // it by a resistance of 1.7 by default.
                float offset = (ev.getY() - mDownY) * RESISTANCE;
                setOffset(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A refresh starts at one header height here (60 dp while no header is measured),
                // unlike ultra-ptr, which by default needs 1.2 header heights.
                if (mDragDirection > 0 && mOffset >= refreshDistance()) {
                    startRefresh();
                } else if (mDragDirection < 0 && -mOffset >= loadMoreDistance()) {
                    startLoadMore();
                } else if (mDragDirection != 0) {
                    animateOffsetTo(0, this::reset);
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void animateOffsetTo(float target, Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(200);
        mAnimator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset, boolean isUnderTouch) {
        mOffset = offset;
        applyOffset();
        if (offset >= 0) {
            for (PtrUIHandler handler : new ArrayList<>(mUIHandlers)) {
                handler.onUIPositionChange(this, isUnderTouch, offset / refreshDistance());
            }
        }
        if (offset <= 0) {
            mFooterView.onUIPositionChange(this, isUnderTouch, -offset / loadMoreDistance());
        }
    }

    private void applyOffset() {
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(Math.max(mOffset, 0));
        }
        View content = getContent();
        if (content != null) {
            content.setTranslationY(mOffset > 0 && mPinContent ? 0 : mOffset);
        }
        mFooterView.setTranslationY(Math.min(mOffset, 0));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContent();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == content) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop;
            if (child == mHeaderView) {
                childTop = top - child.getMeasuredHeight();
            } else if (child == mFooterView) {
                childTop = bottom;
            } else {
                childTop = top + lp.topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
