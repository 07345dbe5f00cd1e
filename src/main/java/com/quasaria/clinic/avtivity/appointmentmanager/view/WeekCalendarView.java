/*
 * Draws one Sunday-to-Saturday week containing the selected date: weekday labels above day
 * numbers, a filled circle behind the selected day and a colored number for today. Touches go
 * through a gesture detector, where taps and sideways flings compute a new date and pass it to
 * notifySelected. notifySelected hands the date to the listener if one is set, or otherwise stores
 * it and redraws. mSelectedDate is the state that drawing and gestures share, and the shown week
 * is derived from it.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.DateTime;

/**
 * One week strip (Sunday first) with the selected day marked. A tap selects a day, a sideways
 * fling moves one week, a downward fling asks the ScheduleLayout to open the month view.
 */
public class WeekCalendarView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private DateTime mSelectedDate;
    private ScheduleLayout.OnDateChangeListener listener;

    private Paint mWeekPaint;
    private Paint mDayPaint;
    private Paint mSelectPaint;
    private GestureDetectorCompat mGestureDetector;
    /**
     * Minimum fling speed, 400 dp per second converted to pixels, that a sideways or downward
     * fling must exceed to count.
     */
    private float mMinFling;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mMinFling = 400 * density;
        mWeekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWeekPaint.setTextSize(12 * density);
        mWeekPaint.setColor(Color.parseColor("#999999"));
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDayPaint.setTextSize(14 * density);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setColor(Color.parseColor("#7a80fa"));
        // Starts on today at midnight. Stored dates are kept at midnight so that isEqual in onDraw
        // can match them against days built from the week start.
        mSelectedDate = new DateTime().withTimeAtStartOfDay();
        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the detector goes on to report taps and
                // flings for it.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Divides the touch x by the cell width to get a column; with a width of 700 px, x
                // 250 gives 250/100, column 2, the Tuesday of the shown week. The clamp keeps an
                // edge touch within 0 to 6.
                int index = (int) (e.getX() / (getWidth() / 7f));
                index = Math.max(0, Math.min(6, index));
                notifySelected(getWeekStart().plusDays(index));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly horizontal fling moves one week and keeps the weekday: a negative
                // velocityX (leftward) gives the next week, a positive one the previous week.
                // Otherwise a fast downward fling asks to open the month view, but only when a
                // listener is set, and upward flings are not consumed.
                if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > mMinFling) {
                    notifySelected(mSelectedDate.plusWeeks(velocityX < 0 ? 1 : -1));
                    return true;
                } else if (velocityY > mMinFling && listener != null) {
                    listener.onSwitchMonth(true);
                    return true;
                }
                return false;
            }
        });
    }

    void setOnDateChangeListener(ScheduleLayout.OnDateChangeListener listener) {
        this.listener = listener;
    }

    void setSelectedDate(DateTime date) {
        this.mSelectedDate = date.withTimeAtStartOfDay();
        invalidate();
    }

    private DateTime getWeekStart() {
        // Joda numbers Monday 1 through Sunday 7, so modulo 7 makes Sunday 0. A Wednesday (3)
        // steps back 3 days to its Sunday, and a Sunday stays put.
        return mSelectedDate.minusDays(mSelectedDate.getDayOfWeek() % 7);
    }

    private void notifySelected(DateTime date) {
        // With a listener, the date is only reported, and this view keeps its old date until
        // setSelectedDate is called. Without one, the view selects the date and redraws itself.
        if (listener != null) {
            listener.onDateSelected(date);
        } else {
            setSelectedDate(date);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 56 dp, is taken as given under EXACTLY, is capped under AT_MOST and
        // stays at the default when unspecified. Width always takes the spec size.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float height = getHeight();
        DateTime weekStart = getWeekStart();
        DateTime today = new DateTime().withTimeAtStartOfDay();
        Paint.FontMetrics fm = mDayPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            DateTime day = weekStart.plusDays(i);
            float cx = cellWidth * i + cellWidth / 2;
            canvas.drawText(WEEK_NAMES[i], cx, height * 0.35f, mWeekPaint);
            float cy = height * 0.68f;
            // The shared day paint is recolored in every branch, so no number inherits the
            // previous cell's color.
            if (day.isEqual(mSelectedDate)) {
                // The radius is 32% of the smaller of the cell width and 60% of the height, so the
                // circle fits both narrow and short cells.
                canvas.drawCircle(cx, cy, Math.min(cellWidth, height * 0.6f) * 0.32f, mSelectPaint);
                mDayPaint.setColor(Color.WHITE);
            } else if (day.isEqual(today)) {
                mDayPaint.setColor(Color.parseColor("#7a80fa"));
            } else {
                mDayPaint.setColor(Color.parseColor("#333333"));
            }
            // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // and centers the digits on cy.
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2, mDayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Default View handling runs only for events the detector does not consume.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
