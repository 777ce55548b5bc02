/*
 * Lays out image views in a grid. setImageUrls rebuilds one Glide-loaded child per path and picks
 * an aspect ratio. onMeasure derives the column count and one shared cell size from the child
 * count and forces every child to that size, and onLayout then places the children row by row.
 * onLayout reads the fields onMeasure writes, so it relies on a measure pass having run first.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calladex.motherbook.R;

import java.util.List;

/**
 * Shows a list of images in a grid; a single image is shown larger.
 */
public class ThreeImageLayout extends ViewGroup {

    /**
     * listener
     */
    private OnItemClickListener mOnItemClickListener;

    private final float DEFAULT_SPACING = 5f;
    /**
     * Fraction of the parent width that caps the longer side of a lone image.
     */
    private final float MAX_WIDTH_PERCENTAGE = 0.7714286f;
    private Context mContext;
    private int mItemWidth;
    private int mItemHeight;
    private int mColumnCount;
    private float mSpacing;
    private float mItemAspectRatio;

    public ThreeImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING,
                context.getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ThreeImageLayout(Context context) {
        this(context, null);
    }

    public ThreeImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int childCount = getChildCount();
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (childCount == 1) {
            mColumnCount = 1;
            // Example: a 700 px wide parent gives maxWidth 540. With a ratio below 1 the height
            // becomes 540 and the width 540 x ratio, so a tall image is bounded by its height
            // instead of its width.
            int maxWidth = (int) (parentWidth * MAX_WIDTH_PERCENTAGE);

            if (mItemAspectRatio < 1) {
                mItemHeight = maxWidth;
                mItemWidth = (int) (mItemHeight * mItemAspectRatio);
            } else {
                mItemWidth = maxWidth;
                mItemHeight = (int) (mItemWidth / mItemAspectRatio);
            }
        } else {

            // Four children use a 2 x 2 grid; any other count of two or more uses three columns.
            if (childCount == 4) {
                mColumnCount = 2;
            } else {
                mColumnCount = 3;
            }

            // Cell width is always a third of the width left after padding and two gaps, even with
            // two columns, and the height is three quarters of it. For example, 1080 px with no
            // padding and 15 px spacing gives (1080 - 30) / 3 = 350 by 262.
            mItemWidth = (int) ((parentWidth - getPaddingLeft() - getPaddingRight() - mSpacing
                    * (3 - 1)) / 3f);
            mItemHeight = (int) (mItemWidth * 0.75);
        }

        // Overwriting each child's layout params before measuring makes measureChild produce exact
        // specs of the cell size.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemHeight;
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }

        // For wrap content the spec is replaced by an exact value computed from the grid, so
        // super.onMeasure records that as the measured size.
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            // Wrap content
            heightMeasureSpec = MeasureSpec
                    .makeMeasureSpec(getDesiredHeight(mItemHeight), MeasureSpec.EXACTLY);
        }
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            // Wrap content
            widthMeasureSpec = MeasureSpec
                    .makeMeasureSpec(getDesiredWidth(mItemWidth), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec,
                                int parentHeightMeasureSpec) {
        // lp.width and lp.height were set to positive sizes in onMeasure, so getChildMeasureSpec
        // yields EXACTLY specs of those sizes whatever padding is passed.
        LayoutParams lp = child.getLayoutParams();

        int childWidthMeasureSpec;
        int childHeightMeasureSpec;

        childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    private int getDesiredHeight(int sideLength) {
        int desired = getPaddingTop() + getPaddingBottom();

        final int childCount = getChildCount();
        if (childCount > 0) {
            // Counts the rows beyond the first with integer division. Five children in 3 columns
            // give (5-1)/3 = 1, so two rows and one gap: 2 x side + spacing. One child gives just
            // side.
            int rowCount = (int) (Math.ceil(((childCount - 1) / mColumnCount)));
            desired += (int) ((rowCount + 1) * sideLength + rowCount * mSpacing);
        }

        return desired;
    }

    private int getDesiredWidth(int sideLength) {
        int desired = getPaddingLeft() + getPaddingRight();
        final int childCount = getChildCount();
        if (childCount > 0) {
            // Fewer children than columns shrink the width to just those cells; two children in
            // three columns give 2 x side + spacing.
            if (childCount < mColumnCount) {
                desired += (int) ((sideLength * childCount) + ((childCount - 1) * mSpacing));
            } else {
                desired += (int) ((sideLength * mColumnCount) + ((mColumnCount - 1) * mSpacing));
            }
        }

        return desired;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // layout child
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);

            // Placement is row-major: with 3 columns, child 4 lands at column 1, row 1, offset by
            // one cell plus one gap on each axis.
            int colIndex = i % mColumnCount;
            int rowIndex = i / mColumnCount;

            int left = (int) (getPaddingLeft() + colIndex * (mItemWidth + mSpacing));
            int top = (int) (getPaddingTop() + rowIndex * (mItemHeight + mSpacing));

            int right = left + mItemWidth;
            int bottom = top + mItemHeight;

            // set the bounds of the child view
            childView.layout(left, top, right, bottom);
        }
    }

    /**
     * Replaces the child views with one image view per url.
     *
     * @param imageUrls relative image paths
     */
    public void setImageUrls(List<String> imageUrls) {
        // Children are cleared first, so a null or empty list leaves the grid empty.
        removeAllViews();

        if (imageUrls == null) {
            return;
        }
        if (imageUrls.size() == 0) {
            return;
        }

        // A lone image gets a ratio below 1, which sends onMeasure down its height-capped branch.
        // The multi-column sizing never reads the ratio.
        if (imageUrls.size() == 1) {
            mItemAspectRatio = 0.7267442f;
        } else {
            mItemAspectRatio = 1f;
        }

        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView childImageView = new ImageView(getContext());
            childImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each path is appended to a fixed base address, and a failed load shows the error
            // placeholder.
            Glide.with(getContext())
                    .load("http://api.example/" + imageUrls.get(i))
                    .error(R.mipmap.img_place_error)
                    .into(childImageView);
            addView(childImageView);

            childImageView.setOnClickListener(new ImageOnClickListener(i));
        }
    }

    /**
     * outer interface
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private class ImageOnClickListener implements View.OnClickListener {

        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        }
    }

    /**
     * getters and setters
     */
    public int getItemWidth() {
        return mItemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * This only requests a redraw. The next measure pass recomputes the column count from the
     * child count, overwriting this value.
     */
    public void setColumnCount(int columnCount) {
        this.mColumnCount = columnCount;
        invalidate();
    }

    public float getSpacing() {
        return mSpacing;
    }

    public void setSpacing(float spacing) {
        this.mSpacing = spacing;
        invalidate();
    }

    public float getItemAspectRatio() {
        return mItemAspectRatio;
    }

    public void setItemAspectRatio(float itemAspectRatio) {
        this.mItemAspectRatio = itemAspectRatio;
    }
}
