/*
 * Draws the picture through two matrices. baseMatrix fits it into the view, suppMatrix holds the
 * user's zoom and pan on top of that, and drawMatrix is their product passed to setImageMatrix.
 * Pinch, double tap and one-finger drags each change suppMatrix and then call checkAndApply, which
 * pulls the picture back into bounds before drawing. A new drawable or a size change rebuilds
 * baseMatrix and clears suppMatrix, so each picture starts fitted at 1x.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for the image viewer: the picture is fitted to the view, then can be zoomed by pinch
 * (1x–4x) or double tap (1x/2x) and dragged while zoomed. At 1x horizontal drags are left to the
 * ViewPager so the user can page.
 */
public class MyZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Only resetMatrix sets baseMatrix. suppMatrix only ever receives uniform scales and
     * translations, which is why getScale can read the zoom from a single entry.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Each move pans by the distance from the last pointer position. dragging records that this
     * gesture has panned, which stops the lift from counting as a click.
     */
    private float lastX, lastY;
    private boolean dragging;

    public MyZoomImageView(Context context) {
        this(context, null);
    }

    public MyZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The MATRIX scale type is required for setImageMatrix to take effect; any other scale
        // type would ignore drawMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Keeps zoom within 1..MAX_SCALE. For example, at scale 3 a factor of 1.5 would
                // give 4.5, so the factor becomes 4/3 and the result is exactly 4.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndApply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Using 1.01 instead of 1 allows for float rounding after zooming back out to the
                // minimum.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                checkAndApply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        baseMatrix.reset();
        // CENTER keeps the aspect ratio. A 2000x1000 picture in a 1080x1920 view scales by 0.54 to
        // 1080x540 and sits 690 px from the top. Drawables with no intrinsic size keep an identity
        // baseMatrix.
        if (dw > 0 && dh > 0) {
            RectF src = new RectF(0, 0, dw, dh);
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        checkAndApply();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the picture on screen: centred when smaller than the view, edges at the view's edges
     * when larger.
     */
    private void checkAndApply() {
        Drawable d = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            int w = getWidth(), h = getHeight();
            // Example: with a view width of 1080 and a mapped width of 800 at left 100, dx = 140 -
            // 100 = 40, which centres the picture. A picture 2000 wide at left 50 gets dx = -50,
            // so its left edge meets the view's.
            if (rect.width() <= w) {
                dx = (w - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < w) {
                dx = w - rect.right;
            }
            if (rect.height() <= h) {
                dy = (h - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < h) {
                dy = h - rect.bottom;
            }
            // The correction goes into suppMatrix so the next gesture starts from the in-bounds
            // position. drawMatrix is then rebuilt so it includes the correction.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        boolean zoomed = getScale() > 1.01f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                // While zoomed, the parent is stopped from taking over the gesture for its own
                // scrolling, so moves reach the pan below.
                if (zoomed && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && zoomed && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    suppMatrix.postTranslate(dx, dy);
                    checkAndApply();
                    dragging = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continues from a finger that is still down: pointer 1 if pointer 0 is lifting,
                // otherwise pointer 0. This keeps the next move from jumping by the gap between
                // the fingers.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // A tap counts as a click only at 1x and without panning, so ending a pan or
                // tapping while zoomed does not fire the click listener.
                if (!dragging && !zoomed) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
