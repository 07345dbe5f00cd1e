/*
 * Draws and handles taps for one month as a fixed grid of 6 rows by 7 columns, Sunday first, sized
 * from the view's current width and height. The constructor fixes the year and month and picks the
 * starting selected day; setcalendarInfo fills a day-to-status map that onDraw reads to place dots
 * under days. Taps go through a GestureDetector and are mapped to a day by getDayAt, which uses
 * the same cell geometry as onDraw, then update the selection and call onClickDate with the
 * 0-based month.
 */
package com.quasaria.clinic.avtivity.block.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.quasaria.clinic.avtivity.block.bean.PunchClockMonthCountBeen;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One month of the attendance calendar: a 6 x 7 grid starting on Sunday. Today is drawn in the
 * accent colour, the selected day on a filled circle, and each day that setcalendarInfo gave a
 * record for gets a dot (normal or abnormal). A tap on a day of this month selects it and reports
 * it to the listener.
 */
public class MonthView extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private static final int COLOR_ACCENT = Color.parseColor("#605bf5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#bec6ce");
    private static final int COLOR_ABNORMAL = Color.parseColor("#ff8a00");

    private final int mYear;
    private final int mMonth;
    private int mSelectDay;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Day of month to status code, holding only this month's days and rebuilt whole on each
     * setcalendarInfo call.
     */
    private final Map<Integer, Integer> mDayStatus = new HashMap<>();
    private OnCalendarClickListener mListener;
    private final GestureDetector mGestureDetector;

    /**
     * @param month 0-based, as Calendar.MONTH
     */
    public MonthView(Context context, int year, int month) {
        super(context);
        mYear = year;
        mMonth = month;
        Calendar today = Calendar.getInstance();
        // The current month opens on today, any other month on its first day.
        if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month) {
            mSelectDay = today.get(Calendar.DAY_OF_MONTH);
        } else {
            mSelectDay = 1;
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the view receive the rest of the gesture;
                // returning false would mean onSingleTapUp never runs.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = getDayAt(e.getX(), e.getY());
                // Taps on the blank cells before the 1st or after the last day give -1 and are
                // ignored.
                if (day > 0) {
                    setSelectDay(day);
                    if (mListener != null) {
                        mListener.onClickDate(mYear, mMonth, day);
                    }
                }
                return true;
            }
        });
    }

    public int getSelectYear() {
        return mYear;
    }

    public int getSelectMonth() {
        return mMonth;
    }

    public int getSelectDay() {
        return mSelectDay;
    }

    public void setSelectDay(int day) {
        int max = getMonthDays();
        // Clamps into 1 to the month's length, for example 31 becomes 30 in a 30-day month and 0
        // becomes 1.
        mSelectDay = Math.max(1, Math.min(day, max));
        invalidate();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mListener = listener;
    }

    /**
     * Marks the days of this month that have a record; records of other months are ignored.
     */
    public void setcalendarInfo(List<PunchClockMonthCountBeen> list) {
        mDayStatus.clear();
        if (list != null) {
            for (PunchClockMonthCountBeen been : list) {
                String date = been.getDate();
                // Only the first ten characters are read, year at 0-3, month at 5-6 and day at
                // 8-9, so a trailing time part is harmless while null or shorter dates are
                // skipped.
                if (date == null || date.length() < 10) {
                    continue;
                }
                try {
                    int year = Integer.parseInt(date.substring(0, 4));
                    // Made 0-based to match mMonth.
                    int month = Integer.parseInt(date.substring(5, 7)) - 1;
                    int day = Integer.parseInt(date.substring(8, 10));
                    if (year == mYear && month == mMonth) {
                        // A later record for the same day replaces an earlier one.
                        mDayStatus.put(day, been.getStatus());
                    }
                } catch (NumberFormatException e) {
                    // A malformed record is skipped and the remaining records still load.
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    private int getMonthDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the year, month and day set below count.
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Column (0 = Sunday) of the first day of the month.
     */
    private int getFirstDayColumn() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, so subtracting 1 gives the Sunday-first
        // column.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int getDayAt(float x, float y) {
        // Before layout the cell size is zero, so no day can be hit.
        if (getWidth() == 0 || getHeight() == 0) {
            return -1;
        }
        int column = (int) (x / (getWidth() / (float) COLUMNS));
        int row = (int) (y / (getHeight() / (float) ROWS));
        // Inverts onDraw's placement; for example if the 1st falls on Wednesday (column 3), a tap
        // in row 1, column 0 gives 7 + 0 - 3 + 1 = day 5.
        int day = row * COLUMNS + column - getFirstDayColumn() + 1;
        if (column < 0 || column >= COLUMNS || day < 1 || day > getMonthDays()) {
            return -1;
        }
        return day;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        // Text is 35% of the smaller cell side; the selection circle's radius is 38% of it, and
        // the status dot sits one text size below centre with a sixth of the text size as radius.
        float textSize = Math.min(cellWidth, cellHeight) * 0.35f;
        mPaint.setTextSize(textSize);
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == mYear && today.get(Calendar.MONTH) == mMonth;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        int firstColumn = getFirstDayColumn();
        int days = getMonthDays();
        for (int day = 1; day <= days; day++) {
            int index = day - 1 + firstColumn;
            int row = index / COLUMNS;
            int column = index % COLUMNS;
            float cx = column * cellWidth + cellWidth / 2;
            float cy = row * cellHeight + cellHeight / 2;
            // Colour order: the selected day is white on a filled accent circle, else today is in
            // accent, else the Sunday and Saturday columns are grey, else normal text colour.
            if (day == mSelectDay) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(COLOR_ACCENT);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.38f, mPaint);
                mPaint.setColor(Color.WHITE);
            } else if (thisMonth && day == todayDay) {
                mPaint.setColor(COLOR_ACCENT);
            } else if (column == 0 || column == COLUMNS - 1) {
                mPaint.setColor(COLOR_OTHER);
            } else {
                mPaint.setColor(COLOR_TEXT);
            }
            // Offsetting by half of descent plus ascent centres the digits vertically on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            Integer status = mDayStatus.get(day);
            // Rest days and days without a record get no dot; abnormal gets orange and any other
            // status the accent colour.
            if (status != null && status != PunchClockMonthCountBeen.STATUS_REST) {
                mPaint.setColor(status == PunchClockMonthCountBeen.STATUS_ABNORMAL ? COLOR_ABNORMAL : COLOR_ACCENT);
                canvas.drawCircle(cx, cy + textSize, textSize / 6, mPaint);
            }
        }
    }
}
