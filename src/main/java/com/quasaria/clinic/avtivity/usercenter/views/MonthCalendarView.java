/*
 * Shows one month at a time, with Joda-Time doing the date arithmetic. The outer layout holds the
 * week-day header and a single MonthView, whose year, month and selected day are the shared state
 * that every navigation call rewrites through setMonth. Each month change empties the shift map,
 * and the listener is called right after through notifyDateClick. Shifts therefore stay blank
 * until setData is called with the new month's list. Taps flow the other way: MonthView maps the
 * touch to a day, stores it and also calls notifyDateClick.
 */
package com.quasaria.clinic.avtivity.usercenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.avtivity.appointmentmanager.inter.OnCalendarClickListener;
import com.quasaria.clinic.avtivity.usercenter.bean.MySchduingListBean;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar of "my shifts": a week-day header and a grid of the month's days, each day showing
 * the name of the shift set on it, in the shift's colour. SubtractMonth, plusMonth and go2Today
 * change the month shown and tell the OnCalendarClickListener (month zero-based, with the first
 * and last day of the month), as does a tap on a day. The shifts of the month shown are set on
 * getCurrentMonthView().
 */
public class MonthCalendarView extends LinearLayout {

    /**
     * Sunday comes first, matching firstWeekDay's column numbering.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private MonthView monthView;
    private OnCalendarClickListener onCalendarClickListener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        int pad = dp(8);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setPadding(0, pad, 0, pad);
            // Width 0 with weight 1 gives each of the seven labels an equal seventh of the row,
            // lining them up with the cellWidth columns in onDraw.
            header.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        DateTime now = DateTime.now();
        // Starts on the current month with today selected and no shifts.
        monthView = new MonthView(context, now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float v) {
        // Adds 0.5 before truncating so positive values round to the nearest pixel: 15 dp at
        // density 1.5 is 22.5 + 0.5 = 23 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public MonthView getCurrentMonthView() {
        return monthView;
    }

    public void SubtractMonth() {
        // Works from day 1 so Joda-Time never has to clamp a day, and year changes fall out of it:
        // month 1 minus one month gives month 12 of the previous year. The new month opens with
        // day 1 selected.
        DateTime first = new DateTime(monthView.year, monthView.month, 1, 0, 0).minusMonths(1);
        showMonth(first.getYear(), first.getMonthOfYear(), 1);
    }

    public void plusMonth() {
        DateTime first = new DateTime(monthView.year, monthView.month, 1, 0, 0).plusMonths(1);
        showMonth(first.getYear(), first.getMonthOfYear(), 1);
    }

    public void go2Today() {
        DateTime now = DateTime.now();
        showMonth(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
    }

    private void showMonth(int year, int month, int day) {
        monthView.setMonth(year, month, day);
        // Runs after setMonth, so the listener sees the new year, month and selected day with the
        // shift map already empty.
        notifyDateClick();
    }

    private void notifyDateClick() {
        if (onCalendarClickListener == null) {
            return;
        }
        DateTime first = new DateTime(monthView.year, monthView.month, 1, 0, 0);
        DateTime last = first.dayOfMonth().withMaximumValue();
        // The fourth argument is the selected day's grid index: with the first day in column 3 and
        // day 10 selected it is 3 + 10 - 1 = 12. first and last both carry midnight as their time.
        onCalendarClickListener.onClickDate(monthView.year, monthView.month - 1, monthView.selectDay,
                monthView.firstWeekDay() + monthView.selectDay - 1, first, last);
    }

    /**
     * The day grid of one month (month from 1 to 12).
     */
    public class MonthView extends View {

        private int year;
        private int month;
        private int selectDay;
        /**
         * Maps day of month to the shift set on it. Each day holds one shift, so a later list
         * entry for the same day replaces an earlier one.
         */
        private final Map<Integer, MySchduingListBean.TypeModelBean> shifts = new HashMap<>();
        private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shiftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int rowHeight;

        MonthView(Context context, int year, int month, int day) {
            super(context);
            this.year = year;
            this.month = month;
            this.selectDay = day;
            rowHeight = dp(52);
            dayPaint.setTextAlign(Paint.Align.CENTER);
            dayPaint.setTextSize(dp(15));
            shiftPaint.setTextAlign(Paint.Align.CENTER);
            shiftPaint.setTextSize(dp(11));
            selectPaint.setColor(Color.parseColor("#605bf5"));
        }

        /**
         * The shifts of the month shown; a shift whose date is in another month is ignored.
         */
        public void setData(List<MySchduingListBean> list) {
            shifts.clear();
            if (list != null) {
                // Dates are read by position: characters 0–3 give the year, 5–6 the month and 8–9
                // the day. The separators at 4 and 7 are not checked, and anything after the tenth
                // character is ignored.
                for (MySchduingListBean bean : new ArrayList<>(list)) {
                    if (bean == null || bean.Date == null || bean.Date.length() < 10 || bean.TypeModel == null) {
                        continue;
                    }
                    try {
                        int y = Integer.parseInt(bean.Date.substring(0, 4));
                        int m = Integer.parseInt(bean.Date.substring(5, 7));
                        int d = Integer.parseInt(bean.Date.substring(8, 10));
                        if (y == year && m == month) {
                            shifts.put(d, bean.TypeModel);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            invalidate();
        }

        void setMonth(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.selectDay = day;
            // The old month's shifts are dropped so they never appear on the same day numbers of
            // the new month.
            shifts.clear();
            // The row count can differ between months, so the view is measured again and not only
            // redrawn.
            requestLayout();
            invalidate();
        }

        /**
         * Column (0 = Sunday) of the month's first day.
         */
        int firstWeekDay() {
            // Joda-Time numbers Monday 1 to Sunday 7, so % 7 turns Sunday into 0 and leaves Monday
            // to Saturday as 1 to 6.
            return new DateTime(year, month, 1, 0, 0).getDayOfWeek() % 7;
        }

        private int daysInMonth() {
            return new DateTime(year, month, 1, 0, 0).dayOfMonth().getMaximumValue();
        }

        private int rows() {
            // This is the ceiling of (leading blanks + days) / 7. The first day in column 6 with
            // 31 days gives (6 + 31 + 6) / 7 = 6 rows; column 0 with 28 days gives 4.
            return (firstWeekDay() + daysInMonth() + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Takes the offered width whatever the spec's mode, and sets the height to rows × the
            // 52 dp row height.
            setMeasuredDimension(width, rows() * rowHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cellWidth = getWidth() / 7f;
            int offset = firstWeekDay();
            DateTime now = DateTime.now();
            for (int day = 1; day <= daysInMonth(); day++) {
                // index counts cells from the top left: with offset 3, day 10 lands at index 12,
                // which is column 5, row 1.
                int index = offset + day - 1;
                float cx = (index % 7) * cellWidth + cellWidth / 2;
                float top = (index / 7) * rowHeight;
                boolean selected = day == selectDay;
                if (selected) {
                    // The circle is drawn before the number so the selected day's white text sits
                    // on top of it.
                    canvas.drawCircle(cx, top + dp(18), dp(14), selectPaint);
                }
                boolean today = year == now.getYear() && month == now.getMonthOfYear() && day == now.getDayOfMonth();
                dayPaint.setColor(selected ? Color.WHITE : (today ? Color.parseColor("#605bf5") : Color.parseColor("#333333")));
                canvas.drawText(String.valueOf(day), cx, top + dp(23), dayPaint);
                MySchduingListBean.TypeModelBean shift = shifts.get(day);
                if (shift != null && shift.Name != null) {
                    // A missing or malformed colour falls back to grey in parseColor instead of
                    // throwing mid-draw.
                    shiftPaint.setColor(parseColor(shift.Color));
                    canvas.drawText(shift.Name, cx, top + dp(46), shiftPaint);
                }
            }
        }

        private int parseColor(String color) {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return Color.parseColor("#666666");
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Claims the gesture on down so the matching up event is delivered here.
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int col = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / rowHeight);
                // Inverts the cell layout in onDraw: row 1, column 5 with the first day in column
                // 3 gives 7 + 5 - 3 + 1 = 10. Taps on blank leading or trailing cells give a day
                // outside 1..daysInMonth and are consumed without a change.
                int day = row * 7 + col - firstWeekDay() + 1;
                if (day >= 1 && day <= daysInMonth()) {
                    selectDay = day;
                    invalidate();
                    notifyDateClick();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
