/*
 * Draws the scan overlay in onDraw: a mask around the square from getFrameRect, corner marks, a
 * scan line that moves down a few pixels each draw, and dots for the points given to
 * addPossibleResultPoint. The frame rectangle is computed lazily and cached until onSizeChanged
 * drops it. While not covered, each draw posts a delayed invalidate of just the frame area, which
 * keeps the animation running. When covered, onDraw returns before that post, so redrawing stops
 * until cancleBackgroud invalidates again.
 */
package com.quasaria.clinic.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay of the scan screen: darkens everything outside a centred square scan frame, draws its
 * corners, a moving scan line and the points zxing reports. setBackgroud() covers the whole view
 * (manual entry), cancleBackgroud() shows the frame again.
 */
public class CaptureView extends View {

    private static final int MASK_COLOR = 0x99000000;
    private static final int COVER_COLOR = Color.WHITE;
    private static final int FRAME_COLOR = 0xFF38B6F2;
    private static final int POINT_COLOR = 0xC0FFBD21;
    /**
     * Delay before the frame area is redrawn, about 60 draws per second.
     */
    private static final long ANIMATION_DELAY = 16L;
    /**
     * Cap on stored points; once exceeded, the oldest point is dropped first.
     */
    private static final int MAX_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared between addPossibleResultPoint and onDraw; both touch it only inside synchronized
     * (possiblePoints).
     */
    private final List<ResultPoint> possiblePoints = new ArrayList<ResultPoint>();
    private Rect frameRect;
    /**
     * -1 lies above any frame, so the first draw resets the line to frame.top.
     */
    private int scanLineTop = -1;
    private boolean covered;

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The scan frame in this view's coordinates: a square of 0.65 of the shorter side, centred
     * horizontally and a little above the middle.
     */
    public Rect getFrameRect() {
        if (frameRect == null) {
            // Before layout, getWidth() and getHeight() are 0, so the display size is used
            // instead. The result stays cached until onSizeChanged clears it. Example: for
            // 1080×1920, side = 702, left = 189, and top = 609 - 117 = 492, which gives the
            // rectangle (189, 492, 891, 1194).
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            int side = (int) (Math.min(width, height) * 0.65f);
            int left = (width - side) / 2;
            int top = Math.max(0, (height - side) / 2 - side / 6);
            frameRect = new Rect(left, top, left + side, top + side);
        }
        return frameRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frameRect = null;
    }

    /**
     * @param point position as a fraction (0..1) of the frame's width and height
     */
    public void addPossibleResultPoint(ResultPoint point) {
        if (point == null) {
            return;
        }
        synchronized (possiblePoints) {
            possiblePoints.add(point);
            // Only the most recent 20 points are kept, so the dots show recent detections rather
            // than an ever-growing trail.
            if (possiblePoints.size() > MAX_POINTS) {
                possiblePoints.remove(0);
            }
        }
        invalidate();
    }

    public void setBackgroud() {
        covered = true;
        invalidate();
    }

    public void cancleBackgroud() {
        covered = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (covered) {
            canvas.drawColor(COVER_COLOR);
            return;
        }
        Rect frame = getFrameRect();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles tile everything outside the frame: full-width bands above and below it,
        // plus side strips spanning only from frame.top to frame.bottom, so no area is darkened
        // twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // corners
        paint.setColor(FRAME_COLOR);
        // For a 702 px frame: len = 70 and thick = max(4, 8) = 8. Each corner below is drawn as a
        // horizontal len×thick bar and a vertical thick×len bar meeting at the corner.
        int len = frame.width() / 10;
        int thick = Math.max(4, frame.width() / 80);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

        // scan line
        if (scanLineTop < frame.top || scanLineTop > frame.bottom - thick) {
            scanLineTop = frame.top;
        }
        // The line spans between the corner bars and is thick/2 + 1 high, for example 5 px when
        // thick is 8.
        canvas.drawRect(frame.left + thick, scanLineTop, frame.right - thick, scanLineTop + thick / 2 + 1, paint);
        // Step per draw is max(2, height/150); for a 702 px frame that is 4 px, so one sweep takes
        // about 174 draws, roughly 2.8 s at the 16 ms delay.
        scanLineTop += Math.max(2, frame.height() / 150);

        // possible result points
        paint.setColor(POINT_COLOR);
        synchronized (possiblePoints) {
            for (ResultPoint point : possiblePoints) {
                // Points are fractions of the frame, so x = 0.5 on a 702 px frame at left 189
                // lands at 189 + 351 = 540 px.
                canvas.drawCircle(frame.left + point.getX() * frame.width(),
                        frame.top + point.getY() * frame.height(), 6f, paint);
            }
        }

        // Only the frame area is invalidated, so the mask and the outside area are not repainted
        // for the animation.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
