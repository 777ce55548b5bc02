/*
 * Lays out a list of image URLs as equal tiles. setImageUrls rebuilds the child image views and
 * picks the tile aspect ratio. onMeasure then sets the column count and tile size from the child
 * count and the available width, and sizes the view to the grid. onLayout places each child by row
 * and column using the same tile size and spacing. One image gets a single large tile, four images
 * a 2×2 grid, and other counts three columns; a tap reports the image's index to the listener.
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

public class FriendsCircleImageLayout extends ViewGroup {
    /**
     * Gap between tiles in dp; converted to pixels once in the constructor.
     */
    private final float DEFAULT_SPACING = 5.0F;
    /**
     * Fraction of the measured width that a single image may use along its longer side.
     */
    private final float MAX_WIDTH_PERCENTAGE = 0.7714286F;
    private Context mContext;
    private int mColumnCount;
    private float mSpacing;
    private int mItemWidth;
    private int mItemHeight;
    private float mItemAspectRatio;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int i);
    }

    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING, mContext.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int len = MeasureSpec.getSize(widthMeasureSpec);
        if (childCount == 1) {
            mColumnCount = 1;
            // Example: with 1080 px available, maxAllowWidth is 833; with the single-image ratio
            // of 0.7267442 the tile is 833 high and 605 wide.
            int maxAllowWidth = (int) (len * MAX_WIDTH_PERCENTAGE);
            if (mItemAspectRatio < 1.0f) {
                mItemHeight = maxAllowWidth;
                mItemWidth = (int) (mItemHeight * mItemAspectRatio);
            } else {
                mItemWidth = maxAllowWidth;
                mItemHeight = (int) (mItemWidth / mItemAspectRatio);
            }
        } else {
            if (childCount == 4) {
                mColumnCount = 2;
            } else {
                mColumnCount = 3;
            }
            // Tile width is one third of the inner width less two gaps even in the 2×2 case, so
            // four images use the same tile size as three columns; 1080 px, no padding and 15 px
            // spacing give (1080 - 30) / 3 = 350 px.
            mItemWidth = (int) ((len - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3);
            mItemHeight = (int) (mItemWidth / mItemAspectRatio);
        }
        // Each child gets the tile size as its layout params before it is measured.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemHeight;
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // When the parent leaves the size open, it is replaced by an exact size that just fits the
        // grid, so super.onMeasure records that size; under EXACTLY the parent's size is kept.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getDesiredHeight(mItemHeight), MeasureSpec.EXACTLY);
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getDesiredWidth(mItemWidth), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        // A non-negative child size yields an EXACTLY spec of that size, so each tile is measured
        // at the tile size whatever the parent allows.
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    private int getDesiredHeight(int childHeight) {
        int desired = getPaddingTop() + getPaddingBottom();

        final int childCount = getChildCount();
        if (childCount > 0) {
            // Rows are the child count divided by the column count, rounded up: 5 images in 3
            // columns give (5 - 1) / 3 + 1 = 2 rows, so the height is two tiles plus one gap.
            int rowNum = (childCount - 1) / mColumnCount + 1;
            desired += (int) (rowNum * childHeight + (rowNum - 1) * mSpacing);
        }
        return desired;
    }

    private int getDesiredWidth(int childWidth) {
        int desired = getPaddingLeft() + getPaddingRight();
        final int childCount = getChildCount();
        if (childCount > 0) {
            // With fewer children than columns, the width covers only the tiles present; 2 images
            // in 3 columns give two tiles and one gap.
            if (childCount < mColumnCount) {
                desired += (int) (childWidth * childCount
                        + (childCount - 1) * mSpacing);
            } else {
                desired += (int) (childWidth * mColumnCount
                        + (mColumnCount - 1) * mSpacing);
            }
        }
        return desired;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            //经过上述的判断,已经知道每个图片的宽高,所以此处没有再判断,而是直接拿来用
            int j = i % mColumnCount;
            int k = i / mColumnCount;
            l = (int) (getPaddingLeft() + j * (mItemWidth + mSpacing));
            t = (int) (getPaddingTop() + k * (mItemHeight + mSpacing));
            int right = l + mItemWidth;
            int bottom = t + mItemHeight;
            childView.layout(l, t, right, bottom);
        }
    }

    public void setImageUrls(List<String> list) {
        // Old tiles are removed first, so a null or empty list leaves the view with no children.
        removeAllViews();
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        if (list.size() == 1) {
            //只有一张图时使用固定宽高比
            mItemAspectRatio = 0.7267442F;
        } else {
            mItemAspectRatio = 1.0F;
        }
        for (int i = 0; i < list.size(); i++) {
            // Each view loads its URL through Glide, showing the same placeholder while loading
            // and on failure; its click listener keeps the index into the list.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load("http://api.example/" + list.get(i))
                    .placeholder(R.mipmap.img_place_error)
                    .error(R.mipmap.img_place_error)
                    .into(imageView);
            addView(imageView);
            imageView.setOnClickListener(new ImageOnClickListener(i));
        }
    }

    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public void setColumnCount(int columnCount) {
        // onMeasure sets the column count again from the child count, so a value set here holds
        // only until the next measure pass.
        mColumnCount = columnCount;
        invalidate();
    }

    public float getSpacing() {
        return mSpacing;
    }

    public void setSpacing(float spacing) {
        mSpacing = spacing;
        invalidate();
    }

    public float getItemAspectRatio() {
        return mItemAspectRatio;
    }

    public void setItemAspectRatio(float itemAspectRatio) {
        // setImageUrls overwrites this ratio, so a value set before it is lost.
        mItemAspectRatio = itemAspectRatio;
    }
}
