/*
 * The float field position, counted in items, is the single state shared by drawing, dragging and
 * the Scroller. The Scroller works in pixels as position × itemHeight, and computeScroll converts
 * its value back each frame. ACTION_DOWN sets touched, and onScrollFinished reports to the
 * listener only when touched is set, then clears it. The wheel registers itself as its adapter's
 * DataObserver, so replacing the items re-clamps position.
 */
package com.quasaria.clinic.widget.picker.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.quasaria.clinic.widget.picker.adapter.ArrayWheelAdapter;
import com.quasaria.clinic.widget.picker.listener.OnItemSelectedListener;

/**
 * A wheel of items: the selected one sits between two lines in the middle, its neighbours fade
 * out above and below. Drag or fling to turn it, tap a row to move it to the middle. When the
 * wheel comes to rest after a touch, the listener gets the index of the middle item.
 * setCurrentItem moves the wheel without telling the listener.
 */
public class WheelView extends View implements ArrayWheelAdapter.DataObserver {

    /**
     * The measured height holds five rows, and onDraw also draws one extra row past each edge so
     * rows slide in instead of appearing suddenly.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Example: with a text height of 40 px, a row is (int)(40 × 1.7) = 68 px tall.
     */
    private static final float LINE_SPACING = 1.7f;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_OUT = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private float textSize;
    private int itemHeight;
    /** The wheel's position, in items: 2.0 means item 2 is in the middle. */
    private float position;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * touched is set on ACTION_DOWN and cleared in onScrollFinished, so moves from setCurrentItem
     * or from data changes do not reach the listener.
     */
    private boolean touched;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(COLOR_DIVIDER);
        // The divider is at least 1 px wide, and one dp on denser screens.
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        if (this.adapter != null) {
            // Detaching the old adapter stops it from calling onDataChanged on this wheel after it
            // has been replaced.
            this.adapter.setDataObserver(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setDataObserver(this);
        }
        scroller.forceFinished(true);
        // position snaps to a whole item within the new count; for example, 7.4 with 5 items
        // becomes 4.
        position = clamp(Math.round(position));
        invalidate();
    }

    public ArrayWheelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onDataChanged() {
        scroller.forceFinished(true);
        // A shorter list pulls the wheel back into range, and stopping the scroller leaves no half
        // row showing.
        position = clamp(Math.round(position));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Moves item index to the middle at once; the listener is not told.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // With no items, clamp only blocks negative values; onDataChanged clamps again once items
        // arrive.
        position = clamp(index);
        invalidate();
    }

    /**
     * The index of the middle item, within the adapter's items (0 when it has none).
     */
    public int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        // Dragging can overscroll position to -0.5 or count - 0.5, so the value is rounded and
        // then bounded. Math.round(-0.5f) is 0, and count - 0.5 rounds to count, which is then
        // capped at count - 1.
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * @param size the text size in dp
     */
    public void setTextSize(float size) {
        if (size <= 0) {
            return;
        }
        textSize = getResources().getDisplayMetrics().density * size;
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The row height uses the larger of the font's line height and the text size, times
        // LINE_SPACING. It is at least 1, because several places divide by itemHeight.
        itemHeight = Math.max(1, (int) (Math.max(fm.descent - fm.ascent, textSize) * LINE_SPACING));
        // The measured height depends on itemHeight, so a new layout pass is needed.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float clamp(float p) {
        int count = getCount();
        if (count == 0) {
            return Math.max(0, p);
        }
        return Math.max(0, Math.min(count - 1, p));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example: 68 px rows with no padding ask for 340 px, and resolveSize keeps an exact or
        // smaller limit set by the parent.
        int wanted = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        int top = getPaddingTop();
        int contentHeight = getHeight() - top - getPaddingBottom();
        float centerY = top + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // The two dividers frame one row around the centre and are drawn even when there are no
        // items.
        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, dividerPaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, dividerPaint);
        if (count == 0) {
            return;
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        // Example: position 3.4 gives rows 0 through 7, which is two rows plus one spare on each
        // side of the nearest rows; indices outside 0..count-1 are skipped below.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        float half = contentHeight / 2f;
        canvas.save();
        // The clip keeps partly visible rows inside the padding.
        canvas.clipRect(0, top, getWidth(), top + contentHeight);
        for (int i = first; i <= last; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            // A row's offset from the centre is its distance in items times itemHeight; for
            // example, row 4 at position 3.4 sits 0.6 rows below the centre.
            float y = centerY + (i - position) * itemHeight;
            float distance = Math.abs(y - centerY);
            if (distance > half + itemHeight) {
                continue;
            }
            // Only the row within half a row of the centre gets the dark colour.
            boolean center = distance < itemHeight / 2f;
            textPaint.setColor(center ? COLOR_CENTER : COLOR_OUT);
            // Opacity falls linearly from full at the centre to 30% at half + itemHeight/2 away; a
            // row at that distance gets fade 0.3, which is alpha 76.
            float fade = 1f - Math.min(1f, distance / (half + itemHeight / 2f)) * 0.7f;
            textPaint.setAlpha((int) (255 * fade));
            String text = fitText(adapter.getItemText(i));
            canvas.drawText(text, centerX, y + baselineOffset, textPaint);
        }
        canvas.restore();
    }

    /**
     * Shortens the text with "…" when it is wider than the wheel.
     */
    private String fitText(String text) {
        float max = getWidth() - getPaddingLeft() - getPaddingRight();
        if (max <= 0 || textPaint.measureText(text) <= max) {
            return text;
        }
        String end = "…";
        int n = text.length();
        // Characters are dropped from the end one at a time until the text plus "…" fits; if
        // nothing fits, only "…" remains.
        while (n > 0 && textPaint.measureText(text, 0, n) + textPaint.measureText(end) > max) {
            n--;
        }
        return text.substring(0, n) + end;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) {
            // A disabled or empty wheel leaves the event to the default View handling.
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                touched = true;
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Movement within touchSlop still counts as a tap, which ACTION_UP handles.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up lowers y and raises position, so the rows follow the
                    // finger, one row per itemHeight of movement.
                    float p = position + (lastY - y) / itemHeight;
                    // A little overscroll past either end, pulled back on release.
                    position = Math.max(-0.5f, Math.min(getCount() - 0.5f, p));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is measured in pixels per second and capped at the maximum fling
                    // speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        int startY = (int) (position * itemHeight);
                        // The velocity is negated because the scroller's y grows with position
                        // while the finger's y shrinks. The bounds 0 to (count - 1) × itemHeight
                        // keep the fling inside the list.
                        scroller.fling(0, startY, 0, (int) -velocity, 0, 0,
                                0, (getCount() - 1) * itemHeight);
                        invalidate();
                    } else {
                        settle();
                    }
                } else {
                    // A tap on a row above or below the middle brings it to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Example: with 68 px rows, a tap 150 px below the centre gives round(2.2) =
                    // 2, so the item two rows below the middle scrolls to the middle.
                    int offset = Math.round((event.getY() - centerY) / itemHeight);
                    smoothScrollTo((int) clamp(Math.round(position) + offset));
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                // A cancelled gesture still snaps back to a whole row.
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            // Setting the field to null makes the next touch obtain a new tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void settle() {
        smoothScrollTo((int) clamp(Math.round(position)));
    }

    private void smoothScrollTo(int index) {
        // The start is taken from the current fractional position, so the animation continues from
        // where the wheel stands.
        int startY = Math.round(position * itemHeight);
        int endY = index * itemHeight;
        scroller.forceFinished(true);
        // When the wheel is already in place no animation runs, so the finish is reported here;
        // otherwise computeScroll reports it.
        if (startY == endY) {
            position = index;
            invalidate();
            onScrollFinished();
            return;
        }
        scroller.startScroll(0, startY, 0, endY - startY, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // This converts the scroller's pixels back into item units every frame.
            position = scroller.getCurrY() / (float) itemHeight;
            invalidate();
            if (scroller.isFinished()) {
                float rounded = clamp(Math.round(position));
                // A fling can stop between rows; if it is 1 px or more off a whole row, a short
                // snap scroll follows, and only that snap's end is reported.
                if (Math.abs(rounded * itemHeight - position * itemHeight) >= 1) {
                    smoothScrollTo((int) rounded);
                } else {
                    position = rounded;
                    onScrollFinished();
                }
            }
        }
    }

    private void onScrollFinished() {
        // Scrolls that no touch started end without a callback.
        if (!touched) {
            return;
        }
        touched = false;
        if (onItemSelectedListener != null && getCount() > 0) {
            final int index = getCurrentItem();
            // The index is captured now, and the listener runs later from the message queue rather
            // than inside computeScroll or onTouchEvent.
            post(new Runnable() {
                @Override
                public void run() {
                    onItemSelectedListener.onItemSelected(index);
                }
            });
        }
    }
}
