/*
 * Renders a fixed-size row of star bitmaps in which the first rating slots use one colour, chosen
 * by a type attribute, and the rest are gray. Rating, slot count, slot size and colour type are
 * read from XML attributes in the constructor. The five bitmaps are decoded once and reused on
 * every draw. setRating changes the count and triggers a relayout and a redraw.
 */
package com.calladex.motherbook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calladex.motherbook.R;

public class ShapeStarView extends View {

    private Paint mSelectedPaint;
    private Paint mUnSelectedPaint;

    private int rating;
    private int maxCount;
    private int mWidth;
    private int mHeight;
    private int mType; // 1为红色，2为绿色，3为蓝色，4为黄色

    private Bitmap redBitmap;
    private Bitmap grayBitmap;
    private Bitmap greenBitmap;
    private Bitmap yellowBitmap;
    private Bitmap blueBitmap;

    public ShapeStarView(Context context) {
        this(context, null);
    }

    public ShapeStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeStarView);
        mType = ta.getInt(R.styleable.ShapeStarView_itemType, 1);
        rating = ta.getInt(R.styleable.ShapeStarView_itemSelectedCount, 5);
        maxCount = ta.getInt(R.styleable.ShapeStarView_itemCount, 5);
        // These defaults are raw pixel values, not dp, because getDimensionPixelSize returns the
        // default unchanged when the attribute is absent.
        mWidth = ta.getDimensionPixelSize(R.styleable.ShapeStarView_itemWidth, 100);
        mHeight = ta.getDimensionPixelSize(R.styleable.ShapeStarView_itemHeight, 40);
        ta.recycle();
        init(context);
    }

    private void init(Context context) {
        redBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_star_pink);
        grayBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_star_gray);
        greenBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_star_green);
        yellowBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_star_yellow);
        blueBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_star_blue);
    }

    public void setRating(int rating) {
        this.rating = rating;
        requestLayout();
        invalidate();
    }

    /**
     * Ignores the parent's specs: the view is always one slot tall and maxCount slots wide, so the
     * defaults of 100 px and 5 slots give 500 x 40 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int exactWidth = mWidth * maxCount;
        setMeasuredDimension(exactWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i <= maxCount; i++) {

            // Slot i spans x from (i-1)*mWidth to i*mWidth. With a null source rect the whole
            // bitmap is scaled into the slot, so images of any size fill it.
            RectF rectF = new RectF((i - 1) * mWidth, 0, i * mWidth, mHeight);
            // Slots are 1-based, so rating 3 colours slots 1 to 3. Rating 0 leaves all slots gray,
            // and a rating above maxCount colours every slot.
            if (i <= rating) {
                // A type outside 1 to 4 matches no case, so rated slots are left undrawn rather
                // than gray.
                switch (mType) {
                    case 1:
                        canvas.drawBitmap(redBitmap, null, rectF, null);
                        break;

                    case 2:
                        canvas.drawBitmap(greenBitmap, null, rectF, null);
                        break;

                    case 3:
                        canvas.drawBitmap(blueBitmap, null, rectF, null);
                        break;

                    case 4:
                        canvas.drawBitmap(yellowBitmap, null, rectF, null);
                        break;
                }
            } else {
                canvas.drawBitmap(grayBitmap, null, rectF, null);
            }
        }
    }
}
