/*
 * Draws a six-row, Sunday-first month grid around mSelectedDate and turns touches into date
 * changes. The gesture detector maps a tap to one of 42 cells, and a sideways fling to the same
 * day one month over. With a ScheduleLayout listener attached, the view only reports the date and
 * relies on the listener to call setSelectedDate before it redraws; a tap or an upward fling also
 * asks the listener to hide the month view. Without a listener, it updates itself directly.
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
 * Month grid (six rows, Sunday first) of the selected date's month. A tap on a day selects it
 * (days of the neighbouring months too), a sideways fling moves one month, an upward fling asks
 * the ScheduleLayout to close the month view.
 */
public class MonthCalendarView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Always midnight of the selected day, which setSelectedDate enforces, because onDraw matches
     * cells to it with isEqual against midnight DateTimes.
     */
    private DateTime mSelectedDate;
    private ScheduleLayout.OnDateChangeListener listener;

    private Paint mWeekPaint;
    private Paint mDayPaint;
    private Paint mSelectPaint;
    private GestureDetectorCompat mGestureDetector;
    private float mMinFling;
    /**
     * Height of the weekday-name strip at the top; the six day rows share the height below it.
     */
    private float mWeekRowHeight;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Minimum fling speed in pixels per second, 400dp/s scaled by density; slower flings
        // change nothing.
        mMinFling = 400 * density;
        mWeekRowHeight = 24 * density;
        mWeekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWeekPaint.setTextSize(12 * density);
        mWeekPaint.setColor(Color.parseColor("#999999"));
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDayPaint.setTextSize(14 * density);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setColor(Color.parseColor("#7a80fa"));
        mSelectedDate = new DateTime().withTimeAtStartOfDay();
        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture;
                // without it, taps and flings would never be reported.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps on the weekday strip select nothing.
                if (e.getY() < mWeekRowHeight) {
                    return true;
                }
                // Cells are width/7 wide and (height minus week row)/6 tall. On a 700px-wide view,
                // a tap at x=250 falls in column 2, Tuesday.
                int column = (int) (e.getX() / (getWidth() / 7f));
                int row = (int) ((e.getY() - mWeekRowHeight) / ((getHeight() - mWeekRowHeight) / 6f));
                // Clamping keeps a tap on the very right or bottom edge, which would divide out to
                // 7 or 6, inside the grid.
                column = Math.max(0, Math.min(6, column));
                row = Math.max(0, Math.min(5, row));
                // Counts days from the Sunday in the first cell, so days of the previous or next
                // month can be picked too.
                DateTime date = getFirstCell().plusDays(row * 7 + column);
                if (listener != null) {
                    // ScheduleLayout's listener runs select, which sets this view's date among
                    // others; the false then hides the month view again.
                    listener.onDateSelected(date);
                    listener.onSwitchMonth(false);
                } else {
                    setSelectedDate(date);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling faster than mMinFling changes month, and a
                // leftward fling (negative velocityX) goes forward. plusMonths shortens the day
                // when needed, so the 31st moving into a 30-day month becomes the 30th.
                if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > mMinFling) {
                    DateTime date = mSelectedDate.plusMonths(velocityX < 0 ? 1 : -1);
                    if (listener != null) {
                        listener.onDateSelected(date);
                    } else {
                        setSelectedDate(date);
                    }
                    return true;
                } else if (velocityY < -mMinFling && listener != null) {
                    listener.onSwitchMonth(false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Package-private and set by ScheduleLayout; while set, touches are reported instead of
     * applied.
     */
    void setOnDateChangeListener(ScheduleLayout.OnDateChangeListener listener) {
        this.listener = listener;
    }

    void setSelectedDate(DateTime date) {
        this.mSelectedDate = date.withTimeAtStartOfDay();
        invalidate();
    }

    //本月第一天所在周的周日
    private DateTime getFirstCell() {
        DateTime first = mSelectedDate.withDayOfMonth(1);
        // Joda numbers Monday 1 to Sunday 7, so %7 makes Sunday 0. A month starting on a Wednesday
        // (3) goes back three days to the Sunday before, and one starting on a Sunday stays put.
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the parent fixes the height, asks for the week row plus six 44dp rows, capped by
        // an AT_MOST limit.
        int height = (int) (mWeekRowHeight + 6 * 44 * getResources().getDisplayMetrics().density);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = (getHeight() - mWeekRowHeight) / 6f;
        Paint.FontMetrics wfm = mWeekPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            // The baseline is shifted by half of ascent plus descent so each name's vertical
            // centre sits on the strip's centre.
            canvas.drawText(WEEK_NAMES[i], cellWidth * i + cellWidth / 2, mWeekRowHeight / 2 - (wfm.ascent + wfm.descent) / 2, mWeekPaint);
        }
        DateTime first = getFirstCell();
        DateTime today = new DateTime().withTimeAtStartOfDay();
        Paint.FontMetrics fm = mDayPaint.getFontMetrics();
        // 42 cells, six full weeks, cover any month: at most six leading days plus 31 days is 37.
        for (int i = 0; i < 42; i++) {
            DateTime day = first.plusDays(i);
            float cx = cellWidth * (i % 7) + cellWidth / 2;
            float cy = mWeekRowHeight + cellHeight * (i / 7) + cellHeight / 2;
            // Colour priority: the selected day (white on a filled circle) beats days of other
            // months (grey), which beat today (accent); every other day is dark.
            if (day.isEqual(mSelectedDate)) {
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.38f, mSelectPaint);
                mDayPaint.setColor(Color.WHITE);
            } else if (day.getMonthOfYear() != mSelectedDate.getMonthOfYear()) {
                mDayPaint.setColor(Color.parseColor("#cccccc"));
            } else if (day.isEqual(today)) {
                mDayPaint.setColor(Color.parseColor("#7a80fa"));
            } else {
                mDayPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2, mDayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; the default View handling runs only for events it
        // did not consume.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
