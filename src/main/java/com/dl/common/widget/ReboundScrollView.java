/*
 * Lets the content of a ScrollView be dragged past the top or bottom edge, moving at half the
 * finger's speed, and slides it back on release. On the first move beyond an edge, the child's
 * bounds are saved in normal. Later moves shift the child by laying it out by hand, and ACTION_UP
 * or ACTION_CANCEL restores those bounds with a short animation.
 */
package com.dl.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows the finger past the top or bottom by half the distance and
 * springs back on release.
 */
public class ReboundScrollView extends ScrollView {
    private View inner;
    private float lastY;
    /**
     * Where the content belongs; empty while it is not pulled away.
     */
    private final Rect normal = new Rect();

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from XML get here, so a ReboundScrollView filled in code keeps inner
        // null and behaves as a plain ScrollView.
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which would scroll toward the bottom.
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                // The largest scroll offset. It is 0 when the content is shorter than the view, so
                // a pull either way counts as past an edge.
                int max = Math.max(0, inner.getMeasuredHeight() - getHeight());
                boolean pastTop = getScrollY() == 0 && dy < 0;
                boolean pastBottom = getScrollY() >= max && dy > 0;
                // While a pull is under way, every move keeps shifting the content by hand, even
                // if the finger turns back, until release.
                if (pastTop || pastBottom || !normal.isEmpty()) {
                    if (normal.isEmpty()) {
                        // Saved only at the start of a pull, so it holds the resting bounds.
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }
                    // Example: a finger moving 40px down at the top gives dy -40 and shift -20, so
                    // the child is laid out 20px lower.
                    int shift = (int) (dy / 2);
                    inner.layout(inner.getLeft(), inner.getTop() - shift, inner.getRight(), inner.getBottom() - shift);
                    // Consuming the move keeps ScrollView from scrolling while the content is
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!normal.isEmpty()) {
                    // The animation starts at the pulled offset and ends at 0, while the layout
                    // below snaps back at once, so the content seems to glide home over 200ms.
                    TranslateAnimation back = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
                    back.setDuration(200);
                    inner.startAnimation(back);
                    inner.layout(normal.left, normal.top, normal.right, normal.bottom);
                    // Clearing normal ends the pull for the next gesture.
                    normal.setEmpty();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
