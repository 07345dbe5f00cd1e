/*
 * Renders one week of bookings and schedules as coloured blocks on a half-hour grid, and reports
 * taps on blocks or on empty slots. setStartDate picks the week's Sunday, and setData supplies the
 * items and the business hours that bound the rows. onDraw turns each item into per-day rectangles
 * kept in eventRects for hit testing, so a tap only finds what the last draw produced. Vertical
 * drags and flings change mScrollY (pixels), which every y position subtracts; clampScroll keeps
 * it between 0 and the part of the rows hidden below the header.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointMentAndSchduleListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.GetBusinessHoursBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.WeekCalendarEventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * Week grid of bookings and schedules: a header row with the seven days (Sunday first), a time
 * column on the left and one row per half hour of the business day. Scrolls vertically. The week
 * shown is set by the enclosing ScheduleLayout (setStartDate); until then it is the current week.
 */
public class WeekCalendarEventView extends View {

    public interface EventClickListener {
        void onEventClick(WeekCalendarEventBean event);
    }

    public interface EmptyClickListener {
        /**
         * @param time start of the tapped half-hour slot
         */
        void onEmptyClick(DateTime time);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * A four-digit year, then month and day of one or two digits, each after any single non-digit,
     * then an optional hour:minute after one or more non-digits. Seconds and later text are
     * ignored, so "2018-05-03T14:30:00" gives 14:30.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D+(\\d{1,2}):(\\d{1,2}))?");

    private EventClickListener eventClickListener;
    private EmptyClickListener emptyClickListener;

    private List<AppointMentAndSchduleListBean.ItemsBean> items = new ArrayList<>();
    /**
     * Hit-test rectangles, rebuilt on every drawEvents call; one item owns several of them when it
     * spans days.
     */
    private List<WeekCalendarEventBean> eventRects = new ArrayList<>();
    /**
     * Midnight of the Sunday the shown week starts on; the seven columns are this day plus 0 to 6.
     */
    private DateTime mStartDate;

    /**
     * Rows cover hours from businessStartTime up to businessEndTime, two rows per hour; the
     * defaults show the whole day in 48 rows.
     */
    private int businessStartTime = 0;
    private int businessEndTime = 24;
    private int rowCount = 48;

    private float mTimeColumnWidth;
    private float mHeaderHeight;
    private float mRowHeight;//30分钟格子高度
    /**
     * Pixels scrolled down from the first row, kept within 0..getMaxScroll by clampScroll.
     */
    private float mScrollY = 0;
    /**
     * Hour asked for by gotoHour before the view had a height; -1 means none is pending.
     */
    private int mPendingHour = -1;

    private Paint mLinePaint;
    private Paint mTimeTextPaint;
    private Paint mHeaderTextPaint;
    private Paint mEventPaint;
    private Paint mEventTextPaint;
    private Paint mShadePaint;
    private Paint mNowLinePaint;

    private GestureDetectorCompat mGestureDetector;
    private OverScroller mScroller;

    public WeekCalendarEventView(Context context) {
        this(context, null);
    }

    public WeekCalendarEventView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekCalendarEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTimeColumnWidth = 44 * density;
        mHeaderHeight = 40 * density;
        mRowHeight = 32 * density;

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor("#ededed"));
        mLinePaint.setStrokeWidth(1);

        mTimeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTimeTextPaint.setColor(Color.rgb(102, 102, 102));
        mTimeTextPaint.setTextSize(11 * density);
        mTimeTextPaint.setTextAlign(Paint.Align.CENTER);

        mHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeaderTextPaint.setColor(Color.parseColor("#333333"));
        mHeaderTextPaint.setTextSize(12 * density);
        mHeaderTextPaint.setTextAlign(Paint.Align.CENTER);

        mEventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mEventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEventTextPaint.setColor(Color.WHITE);
        mEventTextPaint.setTextSize(11 * density);

        mShadePaint = new Paint();
        mShadePaint.setColor(Color.parseColor("#88ededed"));

        mNowLinePaint = new Paint();
        mNowLinePaint.setColor(Color.parseColor("#FF0000"));
        mNowLinePaint.setStrokeWidth(2);

        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetectorCompat(context, mGestureListener);

        DateTime today = new DateTime().withTimeAtStartOfDay();
        // Joda's Sunday is 7, so %7 turns it into 0 and any day steps back to its week's Sunday,
        // the same start ScheduleLayout uses.
        mStartDate = today.minusDays(today.getDayOfWeek() % 7);
    }

    /**
     * Sets the first day (Sunday) of the week shown.
     */
    public void setStartDate(DateTime startDate) {
        // A null start leaves the shown week unchanged.
        if (startDate == null) {
            return;
        }
        this.mStartDate = startDate.withTimeAtStartOfDay();
        invalidate();
    }

    public DateTime getStartDate() {
        return mStartDate;
    }

    public void setData(List<AppointMentAndSchduleListBean.ItemsBean> items, GetBusinessHoursBean businessHoursBean) {
        // The given list itself is kept, so later changes to it show at the next draw; null
        // becomes an empty list.
        this.items = items == null ? new ArrayList<>() : items;
        if (businessHoursBean != null) {
            // A missing start or stop time falls back to 0 or 24 respectively.
            businessStartTime = businessHoursBean.StartTime == null ? 0 : businessHoursBean.StartTime.Hour;
            businessEndTime = businessHoursBean.StopTime == null ? 24 : businessHoursBean.StopTime.Hour;
            // A stop time with minutes extends the grid to the next full hour.
            if (businessHoursBean.StopTime != null && businessHoursBean.StopTime.Minute > 0) {
                // A stop of 18:30 therefore makes 19 the last grid hour.
                businessEndTime++;
            }
            if (businessEndTime > 24) {
                businessEndTime = 24;
            }
            // An empty or reversed range, such as start 20 and stop 8, falls back to the whole
            // day.
            if (businessEndTime <= businessStartTime) {
                businessStartTime = 0;
                businessEndTime = 24;
            }
        }
        // From 8 to 19 this gives 22 rows; the scroll is re-clamped because fewer rows can lower
        // the largest allowed scroll.
        rowCount = (businessEndTime - businessStartTime) * 2;
        clampScroll();
        invalidate();
    }

    /**
     * Scrolls so that the given hour is the top row (as far as the grid allows).
     */
    public void gotoHour(int hour) {
        // Before the first layout the height is 0, which would give a wrong getMaxScroll, so the
        // hour is stored and applied from onSizeChanged.
        if (getHeight() == 0) {
            mPendingHour = hour;
            return;
        }
        mPendingHour = -1;
        // Stops any running fling so it cannot overwrite the new position in computeScroll.
        mScroller.forceFinished(true);
        // Two rows per hour from businessStartTime: with start 8 and hour 10 the top sits four
        // rows down. An hour before the start clamps to 0.
        mScrollY = (hour - businessStartTime) * 2 * mRowHeight;
        clampScroll();
        invalidate();
    }

    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void setOnEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mPendingHour >= 0) {
            int hour = mPendingHour;
            // The stored hour is applied by a posted gotoHour, which clears mPendingHour;
            // otherwise the scroll is only re-clamped to the new height.
            post(() -> gotoHour(hour));
        } else {
            clampScroll();
        }
    }

    private float getDayWidth() {
        return (getWidth() - mTimeColumnWidth) / 7f;
    }

    private float getMaxScroll() {
        // Total height of the rows minus the visible area below the header, or 0 when all rows
        // fit.
        return Math.max(0, rowCount * mRowHeight - (getHeight() - mHeaderHeight));
    }

    private void clampScroll() {
        if (mScrollY < 0) {
            mScrollY = 0;
        }
        if (mScrollY > getMaxScroll()) {
            mScrollY = getMaxScroll();
        }
    }

    /**
     * y of the given time of day (in minutes) inside the grid, scroll included.
     */
    private float getYForMinutes(int minutes) {
        // With businessStartTime 8, 9:15 (555 minutes) lies 75 minutes, that is 2.5 rows, below
        // the first row's top.
        return mHeaderHeight - mScrollY + (minutes - businessStartTime * 60) * mRowHeight / 30f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dayWidth = getDayWidth();
        float gridBottom = mHeaderHeight - mScrollY + rowCount * mRowHeight;
        DateTime now = new DateTime();

        canvas.save();
        // Clipped to the area right of the time column and below the header, so the scrolled grid
        // and events never paint over them.
        canvas.clipRect(mTimeColumnWidth, mHeaderHeight, getWidth(), getHeight());
        // shade the past
        for (int d = 0; d < 7; d++) {
            DateTime day = mStartDate.plusDays(d);
            float left = mTimeColumnWidth + dayWidth * d;
            // A day whose end (the next midnight) is at or before now is shaded whole. The day
            // containing now is shaded from the top down to the current time, and later days are
            // not shaded.
            if (day.plusDays(1).isBefore(now) || day.plusDays(1).isEqual(now)) {
                canvas.drawRect(left, mHeaderHeight - mScrollY, left + dayWidth, gridBottom, mShadePaint);
            } else if (!day.isAfter(now)) {
                float nowY = getYForMinutes(now.getMinuteOfDay());
                canvas.drawRect(left, mHeaderHeight - mScrollY, left + dayWidth, Math.min(nowY, gridBottom), mShadePaint);
            }
        }
        // grid
        for (int r = 0; r <= rowCount; r++) {
            // rowCount+1 lines, so the last row also gets a bottom border.
            float y = mHeaderHeight - mScrollY + r * mRowHeight;
            canvas.drawLine(mTimeColumnWidth, y, getWidth(), y, mLinePaint);
        }
        for (int d = 0; d <= 7; d++) {
            float x = mTimeColumnWidth + dayWidth * d;
            canvas.drawLine(x, mHeaderHeight - mScrollY, x, gridBottom, mLinePaint);
        }
        // Events come after the grid and before the now line, so the red line stays on top of the
        // blocks.
        drawEvents(canvas, dayWidth);
        // now line
        if (!now.isBefore(mStartDate) && now.isBefore(mStartDate.plusDays(7))) {
            // Whole days between the week's Sunday and today's midnight choose the column; the
            // clamp keeps the index within the seven columns.
            int d = (int) ((now.withTimeAtStartOfDay().getMillis() - mStartDate.getMillis()) / (24L * 3600 * 1000));
            d = Math.max(0, Math.min(6, d));
            float y = getYForMinutes(now.getMinuteOfDay());
            // Drawn only while the current time falls inside the business rows.
            if (y >= mHeaderHeight - mScrollY && y <= gridBottom) {
                float left = mTimeColumnWidth + dayWidth * d;
                canvas.drawLine(left, y, left + dayWidth, y, mNowLinePaint);
            }
        }
        canvas.restore();

        // time column
        canvas.save();
        canvas.clipRect(0, mHeaderHeight, mTimeColumnWidth, getHeight());
        Paint.FontMetrics fm = mTimeTextPaint.getFontMetrics();
        // Labels go on inner lines only, r from 1 to rowCount-1, one per half hour; with start 8
        // the first reads 08:30.
        for (int r = 1; r < rowCount; r++) {
            int minutes = businessStartTime * 60 + r * 30;
            float y = mHeaderHeight - mScrollY + r * mRowHeight;
            String text = format2(minutes / 60) + ":" + format2(minutes % 60);
            canvas.drawText(text, mTimeColumnWidth / 2, y - (fm.ascent + fm.descent) / 2, mTimeTextPaint);
        }
        canvas.restore();

        // header
        canvas.drawRect(0, 0, getWidth(), mHeaderHeight, getBackgroundPaint());
        // The header is drawn after both clips are restored, on a white band, so it stays fixed
        // while rows scroll under it; today's date uses the accent colour.
        DateTime today = now.withTimeAtStartOfDay();
        for (int d = 0; d < 7; d++) {
            DateTime day = mStartDate.plusDays(d);
            float cx = mTimeColumnWidth + dayWidth * d + dayWidth / 2;
            mHeaderTextPaint.setColor(day.isEqual(today) ? Color.parseColor("#7a80fa") : Color.parseColor("#333333"));
            canvas.drawText(WEEK_NAMES[d], cx, mHeaderHeight * 0.42f, mHeaderTextPaint);
            canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, mHeaderHeight * 0.85f, mHeaderTextPaint);
        }
        canvas.drawLine(0, mHeaderHeight, getWidth(), mHeaderHeight, mLinePaint);
    }

    private Paint backgroundPaint;

    /**
     * Created on first use and then reused on every draw.
     */
    private Paint getBackgroundPaint() {
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.WHITE);
        }
        return backgroundPaint;
    }

    private void drawEvents(Canvas canvas, float dayWidth) {
        // Cleared first so rectangles from a previous week or data set cannot receive taps.
        eventRects.clear();
        if (items == null) {
            return;
        }
        for (AppointMentAndSchduleListBean.ItemsBean item : items) {
            DateTime start = parseTime(item.StartTime);
            DateTime end = parseTime(item.EndTime);
            if (start == null) {
                continue;
            }
            // A missing end, or one not after the start, is drawn as a 30-minute block.
            if (end == null || !end.isAfter(start)) {
                end = start.plusMinutes(30);
            }
            // Each item is intersected with every day's business window, so a booking across
            // midnight or past closing becomes one clipped block per day; days it does not touch
            // give an empty segment and are skipped.
            for (int d = 0; d < 7; d++) {
                DateTime dayStart = mStartDate.plusDays(d).plusHours(businessStartTime);
                DateTime dayEnd = mStartDate.plusDays(d).plusHours(businessEndTime);
                DateTime segStart = start.isAfter(dayStart) ? start : dayStart;
                DateTime segEnd = end.isBefore(dayEnd) ? end : dayEnd;
                if (!segEnd.isAfter(segStart)) {
                    continue;
                }
                // Minutes are counted from that day's midnight, as getYForMinutes expects; a
                // segment starting 9:00 gives 540.
                int startMinutes = (int) ((segStart.getMillis() - mStartDate.plusDays(d).getMillis()) / 60000);
                int endMinutes = (int) ((segEnd.getMillis() - mStartDate.plusDays(d).getMillis()) / 60000);
                // A 1px inset on each side keeps neighbouring blocks and grid lines visible.
                float left = mTimeColumnWidth + dayWidth * d + 1;
                float right = left + dayWidth - 2;
                float top = getYForMinutes(startMinutes) + 1;
                float bottom = getYForMinutes(endMinutes) - 1;

                WeekCalendarEventBean bean = new WeekCalendarEventBean();
                bean.left = left;
                bean.top = top;
                bean.right = right;
                bean.bottom = bottom;
                // Every segment of one item carries the same id and type, so a tap on any piece
                // reports the same item.
                bean.id = item.Id;
                bean.type = item.Type;
                eventRects.add(bean);

                // Type 1 is drawn purple and labelled with PatientName; any other type is orange
                // and labelled with Name.
                mEventPaint.setColor(item.Type == 1 ? Color.rgb(122, 128, 250) : Color.parseColor("#fea35c"));
                canvas.drawRect(new RectF(left, top, right, bottom), mEventPaint);
                String text = item.Type == 1 ? item.PatientName : item.Name;
                if (!TextUtils.isEmpty(text)) {
                    drawEventText(canvas, text, left, top, right, bottom);
                }
            }
        }
    }

    //竖排显示文字，放不下的截掉
    private void drawEventText(Canvas canvas, String text, float left, float top, float right, float bottom) {
        Paint.FontMetrics fm = mEventTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float width = right - left - 4;
        // The first baseline sits 2px below the block's top plus the font's ascent, so the first
        // line starts inside the block.
        float y = top + 2 - fm.ascent;
        int index = 0;
        // Writes as many characters as fit in the width minus 4px padding, line after line, while
        // the next line's descent stays above the bottom; the rest of the text is dropped.
        while (index < text.length() && y + fm.descent <= bottom) {
            int count = mEventTextPaint.breakText(text, index, text.length(), true, width, null);
            // breakText returns 0 when not even one character fits, and stopping there keeps index
            // from never advancing.
            if (count <= 0) {
                break;
            }
            canvas.drawText(text, index, index + count, left + 2, y, mEventTextPaint);
            index += count;
            y += lineHeight;
        }
    }

    private static String format2(int value) {
        // Pads to two digits, so 9 becomes "09".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm", "yyyy-MM-ddTHH:mm:ss" and the like.
     */
    private static DateTime parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Matcher matcher = TIME_PATTERN.matcher(time);
        // find is used, so the date may start anywhere in the text.
        if (!matcher.find()) {
            return null;
        }
        try {
            int hour = matcher.group(4) == null ? 0 : Integer.parseInt(matcher.group(4));
            int minute = matcher.group(5) == null ? 0 : Integer.parseInt(matcher.group(5));
            // Hour and minute are added rather than passed to the constructor, so 24:00 rolls into
            // the next day instead of throwing; an impossible month or day still throws and gives
            // null.
            return new DateTime(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                    Integer.parseInt(matcher.group(3)), 0, 0).plusHours(hour).plusMinutes(minute);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // While a gesture runs, the parent is asked not to intercept, so an enclosing scroller
            // does not take the vertical drags; the request is lifted on up or cancel.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances a running fling one frame at a time, clamping and scheduling the next frame
        // until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            clampScroll();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any fling in progress.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is positive when the finger moves up, which scrolls the rows up and grows
            // mScrollY.
            mScrollY += distanceY;
            clampScroll();
            ViewCompat.postInvalidateOnAnimation(WeekCalendarEventView.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mScroller.forceFinished(true);
            // Velocity is negated because the scroll runs opposite to the finger; the fling is
            // bounded to 0..getMaxScroll.
            mScroller.fling(0, (int) mScrollY, 0, (int) -velocityY, 0, 0, 0, (int) getMaxScroll());
            ViewCompat.postInvalidateOnAnimation(WeekCalendarEventView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            // Taps on the header or the time column are not mapped to a slot.
            if (y <= mHeaderHeight || x <= mTimeColumnWidth) {
                return super.onSingleTapConfirmed(e);
            }
            // Later rectangles are drawn on top, so they are hit first.
            for (int i = eventRects.size() - 1; i >= 0; i--) {
                WeekCalendarEventBean bean = eventRects.get(i);
                if (x >= bean.left && x <= bean.right && y >= bean.top && y <= bean.bottom) {
                    if (eventClickListener != null) {
                        eventClickListener.onEventClick(bean);
                    }
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    return true;
                }
            }
            if (emptyClickListener != null) {
                // Column and half-hour row under the finger, scroll included. With start 8, row 3
                // in column 1 is Monday at 9:30.
                int day = (int) ((x - mTimeColumnWidth) / getDayWidth());
                int row = (int) ((y - mHeaderHeight + mScrollY) / mRowHeight);
                // Taps below the last row or past the seventh column report nothing.
                if (day >= 0 && day < 7 && row >= 0 && row < rowCount) {
                    DateTime time = mStartDate.plusDays(day).plusMinutes(businessStartTime * 60 + row * 30);
                    emptyClickListener.onEmptyClick(time);
                }
            }
            return true;
        }
    };
}
