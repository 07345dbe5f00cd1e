/*
 * One ImageView is drawn through a Matrix, which is the only record of where the picture sits and
 * how large it is. A new bitmap is set up once the view has a width. Pinch and drag then edit the
 * matrix, and fitFrame moves the image back so the frame stays covered. clip() redraws the bitmap
 * through the same matrix into a frame-sized bitmap.
 */
package com.quasaria.clinic.avtivity.coupon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Picture cropper: the image can be dragged and pinch-zoomed under a square frame (the width less
 * a margin on each side, centred); the area outside the frame is dimmed. The image always covers
 * the frame. clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

    private static final float MAX_SCALE_FACTOR = 4f;

    private final ImageView mImageView;
    private final Matrix mMatrix = new Matrix();
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private final int mHorizontalPadding;
    private Bitmap mBitmap;
    private float mMinScale = 1f;
    /**
     * Tracks whether the matrix is set up for the current bitmap; each new bitmap clears it and
     * initMatrix sets it.
     */
    private boolean mInitialized;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShadePaint.setColor(Color.parseColor("#aa000000"));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The factor is clamped so the new scale stays within the limits. With mMinScale
                // 0.5, a scale of 1.8 and a factor of 1.2, the result 2.16 exceeds the limit of 2,
                // so the factor becomes 2 / 1.8 and the scale lands on exactly 2.
                if (scale * factor < mMinScale) {
                    factor = mMinScale / scale;
                } else if (scale * factor > mMinScale * MAX_SCALE_FACTOR) {
                    factor = mMinScale * MAX_SCALE_FACTOR / scale;
                }
                // Scaling about the focus point keeps the spot between the fingers in place.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fitFrame();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                fitFrame();
                return true;
            }
        });
    }

    /**
     * Shows the picture to crop, scaled to cover the frame and centred.
     */
    public void setImageResources(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        mInitialized = false;
        // Before the first layout the width is 0 and the frame cannot be computed, so setup waits
        // for onLayout.
        if (getWidth() > 0) {
            initMatrix();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mInitialized && mBitmap != null && getWidth() > 0) {
            initMatrix();
        }
    }

    private RectF getFrame() {
        // The frame is square and centred. A width of 1080 with a padding of 60 gives a size of
        // 960, and a height of 1920 then gives a top of 480.
        float size = getWidth() - 2 * mHorizontalPadding;
        float top = (getHeight() - size) / 2;
        return new RectF(mHorizontalPadding, top, mHorizontalPadding + size, top + size);
    }

    private void initMatrix() {
        RectF frame = getFrame();
        // Taking the larger ratio makes both sides reach the frame. A 2000 x 1000 bitmap with a
        // 960 frame gives max(0.48, 0.96) = 0.96, so the image becomes 1920 x 960 and overflows
        // only sideways.
        mMinScale = Math.max(frame.width() / mBitmap.getWidth(), frame.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * mMinScale) / 2,
                (getHeight() - mBitmap.getHeight() * mMinScale) / 2);
        mImageView.setImageMatrix(mMatrix);
        mInitialized = true;
    }

    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // Only equal x and y scaling and translations are ever applied, so MSCALE_X holds the
        // whole scale.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that it covers the frame.
     */
    private void fitFrame() {
        if (mBitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        RectF frame = getFrame();
        float dx = 0;
        float dy = 0;
        // The scale never drops below mMinScale, so the image is at least as large as the frame
        // and at most one edge per axis can leave a gap. A left edge at 100 with the frame at 60
        // gives dx = -40.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        mImageView.setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        // The drag detector is fed only while no pinch is in progress, so two fingers do not pan
        // and zoom at the same time.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the four shade bands and the border lie over the image. The
        // bands meet without overlapping, which keeps the dimming even.
        super.dispatchDraw(canvas);
        RectF frame = getFrame();
        canvas.drawRect(0, 0, getWidth(), frame.top, mShadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mShadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mShadePaint);
        canvas.drawRect(frame, mBorderPaint);
    }

    /**
     * The part of the picture inside the frame, at the size shown on screen.
     */
    public Bitmap clip() {
        RectF frame = getFrame();
        // Requires a laid-out view: with a width no greater than twice the padding, the size is
        // zero or negative and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting the canvas by the frame's corner lets mMatrix place the bitmap exactly as it
        // appears on screen. Without a bitmap, a transparent frame-sized result is returned.
        canvas.translate(-frame.left, -frame.top);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }
}
