/*
 * Stand-in for ShowcaseView (not served): a guide laid over the activity, a mask with holes around
 * the target views and guide images on it. With a tag it shows only once per tag (remembered in
 * shared preferences). It fades in and out over the given durations and, if set, goes on a touch.
 */
package com.cw.showcase.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseView extends View {
    private static final String PREFS = "showcase_view";
    private final Activity mActivity;
    private final Builder mBuilder;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    private ShowcaseView(Builder builder) {
        super(builder.mActivity);
        mActivity = builder.mActivity;
        mBuilder = builder;
        mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (mBuilder.mTag != null) {
            if (prefs.getBoolean(mBuilder.mTag, false)) {
                return;
            }
            prefs.edit().putBoolean(mBuilder.mTag, true).apply();
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setAlpha(0f);
        animate().alpha(1f).setDuration(mBuilder.mEnterDuration).start();
    }

    public void dismiss() {
        animate().alpha(0f).setDuration(mBuilder.mExitDuration).withEndAction(() -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mBuilder.mDismissOnTouch) {
            dismiss();
        }
        // The guide takes every touch, so the screen below waits until it is gone.
        return true;
    }

    private RectF targetRect(View target) {
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(at);
        float left = at[0] - self[0] - mBuilder.mTargetPadding;
        float top = at[1] - self[1] - mBuilder.mTargetPadding;
        return new RectF(left, top, left + target.getWidth() + 2 * mBuilder.mTargetPadding,
                top + target.getHeight() + 2 * mBuilder.mTargetPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(mBuilder.mMaskColor);
        for (int i = 0; i < mBuilder.mTargets.size(); i++) {
            RectF rect = targetRect(mBuilder.mTargets.get(i));
            int shape = mBuilder.mShapes.get(i);
            if (shape == 0) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, mClear);
            } else if (shape == 1) {
                canvas.drawOval(rect, mClear);
            } else {
                canvas.drawRect(rect, mClear);
            }
        }
        canvas.restoreToCount(saveId);
        if (mBitmaps.isEmpty()) {
            for (int resId : mBuilder.mImages) {
                mBitmaps.add(BitmapFactory.decodeResource(getResources(), resId));
            }
        }
        for (int i = 0; i < mBitmaps.size(); i++) {
            Bitmap bitmap = mBitmaps.get(i);
            if (bitmap == null) {
                continue;
            }
            float[] place = mBuilder.mImagePlaces.get(i);
            float left = getWidth() / place[0];
            float top = getHeight() / place[1];
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + bitmap.getWidth() * place[2],
                    top + bitmap.getHeight() * place[2]), mPaint);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTag;
        private int mMaskColor = 0x80000000;
        private boolean mDismissOnTouch;
        private int mEnterDuration;
        private int mExitDuration;
        private int mTargetPadding;
        private final List<View> mTargets = new ArrayList<>();
        private final List<Integer> mShapes = new ArrayList<>();
        private final List<Integer> mImages = new ArrayList<>();
        private final List<float[]> mImagePlaces = new ArrayList<>();

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /** The guide shows once for this tag, never again. */
        public Builder setOnlyOneTag(String tag) {
            mTag = tag;
            return this;
        }

        /** A color such as "#80000000". */
        public Builder setMaskColor(String color) {
            mMaskColor = Color.parseColor(color);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            mDismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Fade in and fade out, in ms. */
        public Builder setDuration(int enterDuration, int exitDuration) {
            mEnterDuration = enterDuration;
            mExitDuration = exitDuration;
            return this;
        }

        /** Room (px) around each target inside its hole. */
        public Builder setTargetPadding(int padding) {
            mTargetPadding = padding;
            return this;
        }

        /** A hole around the view: shape 0 a circle, 1 an oval, anything else a rectangle. */
        public Builder addTarget(View target, int shape) {
            mTargets.add(target);
            mShapes.add(shape);
            return this;
        }

        /**
         * An image with its top left corner at (width / x, height / y) of the screen, at scale times
         * its size. The last argument has no effect in this stand-in.
         */
        public Builder addImage(int resId, float x, float y, float scale, boolean isAbove) {
            mImages.add(resId);
            mImagePlaces.add(new float[]{x, y, scale});
            return this;
        }

        public ShowcaseView build() {
            return new ShowcaseView(this);
        }
    }
}
