/*
 * Draws one day's appointment grid: a fixed left column of half-hour labels, a header row of
 * doctor names, and up to four doctor columns across the width, with further columns reached by
 * horizontal scrolling. setDoctorData and setData supply the columns, appointments and business
 * hours. Each onDraw first clamps the shared scroll offset mCurrentOrigin and sizes the columns,
 * then rebuilds the label list and draws lines, shading, appointment blocks and the current-time
 * line, recording each block's on-screen rectangle. Touches go through a GestureDetector that
 * locks a scroll axis and moves mCurrentOrigin, while flings run on an OverScroller whose position
 * computeScroll copies back into the offset. Taps are matched against the rectangles from the last
 * draw, or else turned into a time and doctor for the empty-slot listener.
 */
package com.quasaria.clinic.avtivity.treatment.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.GetBusinessHoursBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.WeekCalendarEventBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class DayCalendarView extends View {
    private int mTimeTextSize = 22;
    private int mHeaderTextSize = 28;
    /**
     * Recomputed at every draw from the view width, and zero until the first draw.
     */
    private float mWidthPerDoctor;
    /**
     * Pixel height of a sample "HH:mm" label. Half of it is added to every row boundary so that
     * grid lines pass through the middle of their labels.
     */
    private float mLeftHourTextHeight;
    private int mHeaderTextColor;
    private int mMinimumFlingVelocity;
    private Paint mHeaderTextPaint;
    private Paint mTimeTextPaint;
    private Paint mDrawEventBackGroundPaint;
    private Paint mDrawEventTextPaint;
    private Paint mNowLinePaint;
    private Paint mAcorssLinePaint;
    private DayCalendarListBean dayCalendarBean;
    private AllDoctorBean allDoctorBean;
    private GestureDetectorCompat mGestureDetector;
    private float mLeftHourTextWidth;
    private int mScaledTouchSlop = 0;
    /**
     * Scroll offset of the grid content in pixels, clamped at each draw. Every drawing, hit-test
     * and fling computation adds it or starts from it.
     */
    private PointF mCurrentOrigin = new PointF(0f, 0f);
    private Direction mCurrentScrollDirection = Direction.NONE;
    private Direction mCurrentFlingDirection = Direction.NONE;
    /**
     * Column count. It starts at 1 so the width division in drawHeaderRowAndEvents has a nonzero
     * divisor before setDoctorData runs.
     */
    private int mDoctorSize = 1;
    private int mTimeTextColor = Color.rgb(102, 102, 102);
    private OverScroller mScroller;
    private EventClickListener eventClickListener;
    private EmptyClickListener emptyClickListener;
    /**
     * Half-hour labels of the business hours, rebuilt on every draw. getTopAndBottomHour reads
     * this list, and it is null until the first draw.
     */
    private List<String> timelist;
    private int mHourWidth = 84;
    private int mHeaderHeight = 84;
    private int mHeaderRowPadding = 28;
    private int mHourHeight = 70;
    private int mScrollDuration = 250;
    /**
     * Number of half-hour rows, two per business hour. 48 covers the default 0–24 range, and
     * setData recomputes it.
     */
    private int rowCount = 48;
    private int businessStartTime = 0;
    private int businessEndTime = 24;
    private DateTime mStartDate = new DateTime();
    /**
     * Screen rectangles of the appointments drawn last. drawAllEventText rebuilds the list each
     * frame, so tap hit tests match the current scroll position.
     */
    private List<WeekCalendarEventBean> weekCalendarEventBeanList = new ArrayList<>();
    private Context mContext;

    /**
     * The column count comes from Items, so that list must be non-null. postInvalidate queues a
     * redraw and may be called off the UI thread.
     */
    public void setDoctorData(AllDoctorBean allDoctorBean) {
        this.mDoctorSize = allDoctorBean.Items.size();
        this.allDoctorBean = allDoctorBean;
        postInvalidate();
    }
    /**
     * No redraw is requested here. The next draw reads the date for the today/past shading and the
     * current-time line, and getTimeFromPoint reads it for the date of an empty-slot tap.
     */
    public void setDate(DateTime time) {
        mStartDate = time;
    }
    /**
     * Scans columns left to right and returns the first whose right edge, mHourWidth +
     * mWidthPerDoctor*(i+1) + origin.x, lies beyond x. With hour width 84, column width 250 and no
     * scroll, x = 400 passes the edge at 334 and stops at the edge at 584, giving doctor 1. A
     * point right of every column, or a missing doctor list, yields null.
     */
    private ListBean getDoctorFromPoint(float x, float y) {
        ListBean listBean = null;
        for (int i = 0; i < mDoctorSize; i++) {
            if (x
                >= mHourWidth + mWidthPerDoctor * (i + 1) + mCurrentOrigin.x) {
                continue;
            }
            if (allDoctorBean != null) {
                listBean = allDoctorBean.Items.get(i);
            }
            return listBean;
        }
        return null;
    }

    public DayCalendarView(Context context) {
        this(context, null);
    }
    public DayCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DayCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Each attribute falls back to the field's initial value when absent. recycle runs in
        // finally, so the TypedArray is released even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.daycalendarview, 0, 0);
        try {
            mTimeTextSize = a.getDimensionPixelSize(R.styleable.daycalendarview_timecolumwid, mTimeTextSize);
            mHeaderTextSize = a.getDimensionPixelSize(R.styleable.daycalendarview_doctortextsize, mHeaderTextSize);
            mHourHeight = a.getDimensionPixelSize(R.styleable.daycalendarview_hourheight, mHourHeight);
            mHourWidth = a.getDimensionPixelSize(R.styleable.daycalendarview_hourwidth, mHourWidth);
            mHeaderHeight = a.getDimensionPixelSize(R.styleable.daycalendarview_headerheight, mHeaderHeight);
            mHeaderRowPadding = a.getDimensionPixelSize(R.styleable.daycalendarview_hourheight, mHeaderRowPadding);
            mTimeTextColor = a.getColor(R.styleable.daycalendarview_timetextcolor,mTimeTextColor);
        } finally {
            a.recycle();
        }
        // Runs after the attributes are read because the paints take their sizes and colours from
        // these fields.
        initView();

    }
    private void initView() {
        // mGestureListener is an instance field initializer, which has already run once super()
        // returned, so it is non-null here.
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        mScroller = new OverScroller(mContext, new FastOutLinearInInterpolator());
        mScaledTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mMinimumFlingVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

        mHeaderTextPaint = new Paint();
        mHeaderTextPaint.setStyle(Paint.Style.FILL);
        mHeaderTextPaint.setTextSize(mHeaderTextSize);
        mHeaderTextPaint.setColor(mTimeTextColor);
        mHeaderTextPaint.setAntiAlias(true);
        mTimeTextPaint = new Paint();
        mTimeTextPaint.setStyle(Paint.Style.FILL);
        mTimeTextPaint.setTextSize(mTimeTextSize);
        mTimeTextPaint.setColor(mTimeTextColor);
        mTimeTextPaint.setAntiAlias(true);
        Rect rect = new Rect();
        // Both strings have five characters, so the bounds cover a full "HH:mm" label.
        mTimeTextPaint.getTextBounds("00:00", 0, "23:00".length(), rect);
        mLeftHourTextHeight = rect.height();
        mDrawEventBackGroundPaint = new Paint();
        mDrawEventBackGroundPaint.setColor(Color.rgb(122, 128, 250));
        mDrawEventTextPaint = new Paint();
        mDrawEventTextPaint.setTextSize(26f);
        mDrawEventTextPaint.setColor(Color.rgb(255, 255, 255));
        mNowLinePaint = new Paint();
        mNowLinePaint.setColor(Color.parseColor("#FF0000"));
        mAcorssLinePaint = new Paint();
        mAcorssLinePaint.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawHeaderRowAndEvents only clamps the offset and sizes the columns. It must therefore
        // run before drawTimeColumnAndAxes, which draws everything using those values.
        drawHeaderRowAndEvents(canvas);
        drawTimeColumnAndAxes(canvas);
    }
    private void drawHeaderRowAndEvents(Canvas canvas) {
        // Vertical clamp: the top limit is 0 and the bottom limit is view height minus grid
        // height. With height 1000, 48 rows of 70 and header 84, y stays within -2444..0. The
        // lower clamp runs second, so when the grid is shorter than the view it wins and y becomes
        // positive.
        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }
        if (mCurrentOrigin.y < getHeight() - (mHourHeight * rowCount + mHeaderHeight)) {
            mCurrentOrigin.y = getHeight() - (mHourHeight * rowCount + mHeaderHeight);
        }
        // Up to four doctors share the width after the time column, and more doctors keep a
        // quarter width each and scroll. The operands are ints, so the result truncates: width
        // 1084, hour width 84 and three doctors give 333.
        if (mDoctorSize < 4) {
            mWidthPerDoctor = (getWidth() - mHourWidth) / mDoctorSize;
        } else {
            mWidthPerDoctor = (getWidth() - mHourWidth) / 4;
        }
        // Horizontal clamp to the range in which the last column's right edge can reach the view's
        // right edge.
        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }
        if (mCurrentOrigin.x < getWidth() - (mWidthPerDoctor * mDoctorSize + mHourWidth)) {
            mCurrentOrigin.x = getWidth() - (mWidthPerDoctor * mDoctorSize + mHourWidth);
        }
        // Truncated column widths can leave the lower bound above zero. For example, 1084 - (333*3
        // + 84) = 1 sets x to 1, ceil(1/333) = 1 makes this -1, and x is reset to 0. For any x at
        // or below zero the value is not negative.
        int leftDaysWithGaps = (int) -(Math.ceil(mCurrentOrigin.x / mWidthPerDoctor));
        if (leftDaysWithGaps < 0) {
            mCurrentOrigin.x = 0;
        }
    }
    /**
     * Draws each appointment into every column whose WorkerCode equals its DoctorCode and records
     * its rectangle. Appointments with no matching doctor, or whose start and end fall on
     * different days, are neither drawn nor recorded.
     */
    private void drawAllEventText(Canvas canvas) {
        // Cleared before the null checks, so stale rectangles never outlive the data.
        weekCalendarEventBeanList.clear();
        if (dayCalendarBean == null || allDoctorBean == null || ListUtils.isEmpty(dayCalendarBean.Items) || ListUtils.isEmpty(allDoctorBean.Items))
            return;
        for (int i = 0; i < allDoctorBean.Items.size(); i++) {
            for (DayCalendarListBean.ItemsBean listBean : dayCalendarBean.Items) {
                float leftx = 0f;
                if (!TextUtils.isEmpty(allDoctorBean.Items.get(i).WorkerCode) && !TextUtils.isEmpty(listBean.DoctorCode) && listBean.DoctorCode.equals(allDoctorBean.Items.get(i).WorkerCode)) {
                    leftx = mHourWidth + (mWidthPerDoctor * i) + mCurrentOrigin.x;
                }
                // A leftx of zero stands for no match with this column's doctor.
                if (leftx == 0) continue;
                if (!DateUtil.getYearMonthDay(listBean.StartTime).equals(DateUtil.getYearMonthDay(listBean.EndTime)))
                    continue;
                // Relies on timelist, which drawTimeColumnAndAxes builds before it calls this
                // method.
                float top = getTopAndBottomHour(DateUtil.getHourMinutes(listBean.StartTime));
                float bottom = getTopAndBottomHour(DateUtil.getHourMinutes(listBean.EndTime));
                WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                weekCalendarEventBean.left = leftx;
                weekCalendarEventBean.top = top;
                weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                weekCalendarEventBean.bottom = bottom;
                weekCalendarEventBean.id = listBean.Id;
                weekCalendarEventBean.type = listBean.Type;
                weekCalendarEventBeanList.add(weekCalendarEventBean);
                //设置背景颜色的color

                mDrawEventBackGroundPaint.setColor(Color.parseColor("#7a80fa"));
                canvas.drawRect(leftx, top, leftx + mWidthPerDoctor, bottom, mDrawEventBackGroundPaint);
                Rect rect = new Rect();
                mDrawEventTextPaint.getTextBounds(StringUtils.formatName(listBean.Patient.PatientName, 5), 0, StringUtils.formatName(listBean.Patient.PatientName, 5).length(), rect);
                // Baseline that centres the name vertically: top 100, bottom 240 and text height
                // 20 give (140 - 20)/2 + 100 + 20 = 180.
                float texttop = (bottom - top -rect.height()) / 2 + top + rect.height();
                //适应绘制文本的宽度
                float textwidth = 0;
                float right = leftx + mWidthPerDoctor;
                textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(listBean.Patient.PatientName, 5)));
                // Centres the name horizontally inside the column.
                float textleft = leftx + (right - leftx - textwidth) / 2;
                canvas.drawText(StringUtils.formatName(listBean.Patient.PatientName, 5), textleft, texttop, mDrawEventTextPaint);
                // A white line one pixel above the block separates it from a block that ends at
                // the same row.
                canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx -1, top - 1, mAcorssLinePaint);
            }
        }
    }
    /**
     * Returns the y of the grid line for an exact HH:mm label match; other times are placed in
     * proportion within their half-hour row. Example: start 8, "09:30" is index 3, giving 84 + 70*3
     * + origin.y + textHeight/2.
     */
    private float getTopAndBottomHour(String time) {
        float top = 0;
        for (int i = 0; i < timelist.size(); i++) {
            if (timelist.get(i).equals(time)) {
                top = mHeaderHeight + (mHourHeight * i) + mCurrentOrigin.y + mLeftHourTextHeight / 2;
            }
        }
        // Zero doubles as "no label matched". The proportional formula gives the same value an
        // exact match would, because label i sits at (hour - start)*2 + minutes/30 rows. With
        // start 8, "09:45" gives 3.5 rows, so 84 + 245 + origin.y + textHeight/2. Times before the
        // business start give negative rows and land above the grid.
        if (top == 0 && !TextUtils.isEmpty(time)) {
            top = mHeaderHeight + mHourHeight * ((getHour(time) - businessStartTime) * 2 + getMInutes(time) / 30f) + mCurrentOrigin.y + mLeftHourTextHeight / 2;
        }
        return top;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. Its result is returned, so ACTION_DOWN is consumed
        // through onDown.
        boolean consume = mGestureDetector.onTouchEvent(event);
        // When a drag ends without a fling, the direction lock is released so the next gesture
        // picks its axis afresh. After a fling, computeScroll releases it instead.
        if (event.getAction() == MotionEvent.ACTION_UP && mCurrentFlingDirection == Direction.NONE) {
            if (mCurrentScrollDirection == Direction.RIGHT || mCurrentScrollDirection == Direction.LEFT) {
                goToNearestOrigin();
            }
            mCurrentScrollDirection = Direction.NONE;
        }
        return consume;
    }
    /**
     * hour is counted from the grid's first row, that is from businessStartTime, at two 70-pixel
     * rows per hour: 9.5 gives 1330. Values above 24 go to the end and values at or below zero go
     * to the top. The result is capped at grid height minus view height, and onDraw's clamp still
     * applies afterwards.
     */
    public void gotoHour(double hour) {
        int verticalOffset = 0;
        if (hour > 24) {
            verticalOffset = mHourHeight * (rowCount);
        } else if (hour > 0) {
            verticalOffset = (int) (mHourHeight * (hour * 2));
        }
        if (verticalOffset > mHourHeight * (rowCount) - getHeight()) {
            verticalOffset = mHourHeight * (rowCount) - getHeight();
        }
        mCurrentOrigin.y = -verticalOffset;
        invalidate();
    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.isFinished()) {
            if (mCurrentFlingDirection != Direction.NONE) {
                goToNearestOrigin();
            }
        } else {
            if (mCurrentFlingDirection != Direction.NONE && mScroller.getCurrVelocity() <= mMinimumFlingVelocity) {
                goToNearestOrigin();
            } else if (mScroller.computeScrollOffset()) {
                mCurrentOrigin.y = mScroller.getCurrY();
                mCurrentOrigin.x = mScroller.getCurrX();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }
    /**
     * Locks each drag to one axis, so a diagonal swipe moves the grid either sideways or
     * vertically, not both.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distance is the previous position minus the current one, so a positive distanceX
            // means the finger moved left. The first move picks the dominant axis. A horizontal
            // lock only reverses on a horizontal move larger than the touch slop in the other
            // direction, and a vertical lock lasts until the gesture ends.
            switch (mCurrentScrollDirection) {
                case NONE: {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        if (distanceX > 0) {
                            mCurrentScrollDirection = Direction.LEFT;
                        } else {
                            mCurrentScrollDirection = Direction.RIGHT;
                        }
                    } else {
                        mCurrentScrollDirection = Direction.VERTICAL;
                    }
                    break;
                }
                case LEFT: {
                    if (Math.abs(distanceX) > Math.abs(distanceY) && distanceX < -mScaledTouchSlop) {
                        mCurrentScrollDirection = Direction.RIGHT;
                    }
                    break;
                }
                case RIGHT: {
                    if (Math.abs(distanceX) > Math.abs(distanceY) && distanceX > mScaledTouchSlop) {
                        mCurrentScrollDirection = Direction.LEFT;
                    }
                    break;
                }
                default:
                    break;
            }
            switch (mCurrentScrollDirection) {
                case LEFT:
                case RIGHT: {
                    // With four or fewer doctors every column already fits, so horizontal drags
                    // leave the offset alone.
                    if(mDoctorSize>4) {
                        // Subtracting the distance moves the content with the finger.
                        mCurrentOrigin.x -= distanceX;
                        ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
                    }
                    break;
                }
                case VERTICAL: {
                    mCurrentOrigin.y -= distanceY;
                    ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
                    break;
                }
                default:
                    break;
            }
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Stops any running fling so the new one starts from the current offset.
            mScroller.forceFinished(true);
            mCurrentFlingDirection = mCurrentScrollDirection;
            switch (mCurrentFlingDirection) {
                case LEFT:
                case RIGHT: {
                        if (mDoctorSize > 4) {
                            // Bounds: x runs from minus the columns' overflow past the view width
                            // up to 0, and y from minus the grid's height beyond the view up to 0.
                            // Only the locked axis gets a velocity, and onDraw's clamp still
                            // applies to the positions computeScroll copies in.
                            mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, (int) velocityX, 0, (int) -(mWidthPerDoctor * mDoctorSize + mHourWidth - getWidth()), 0, (int) -(mHourHeight * rowCount + mLeftHourTextHeight / 2 + mHeaderHeight - getHeight()), 0);
                        }
                    break;
                }
                case VERTICAL: {
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) velocityY, (int) -(mWidthPerDoctor * mDoctorSize + mHourWidth - getWidth()), 0, (int) -(mHourHeight * rowCount + mLeftHourTextHeight / 2 + mHeaderHeight - getHeight()), 0);
                    break;
                }
                default:
                    break;
            }
            ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
            return true;
        }
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector receive the rest of the gesture, since
            // ACTION_DOWN would otherwise go unconsumed.
            return true;

        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Walks the rectangles from the last draw; the bounds are strict, so a tap exactly on
            // an edge misses. The first hit, in doctor-then-appointment draw order, goes to the
            // listener and the method returns, so an event tap never also fires the empty-slot
            // listener.
            if (dayCalendarBean != null && !ListUtils.isEmpty(dayCalendarBean.Items) || eventClickListener != null || !ListUtils.isEmpty(weekCalendarEventBeanList)) {
                for (WeekCalendarEventBean weekCalendarEventBean : weekCalendarEventBeanList) {
                    if ((e.getX() > weekCalendarEventBean.left && e.getX() < weekCalendarEventBean.right) && (e.getY() > weekCalendarEventBean.top && e.getY() < weekCalendarEventBean.bottom)) {
                        if (eventClickListener != null) {
                            eventClickListener.onEventClick(weekCalendarEventBean);
                        }
                        return super.onSingleTapUp(e);
                    }
                }
            }
            // Only taps inside the grid, right of the time column and below the header, count as
            // empty-slot taps. The doctor may be null when the tap lies right of every column, and
            // the listener is skipped when no time row matches.
            if (emptyClickListener != null && e.getX() > mHourWidth && e.getY() > mHeaderHeight) {
                DateTime selectedTime = getTimeFromPoint(e.getX(), e.getY());
                ListBean listBean = getDoctorFromPoint(e.getX(), e.getY());
                if (selectedTime != null) {
                    emptyClickListener.onEmptyClick(selectedTime, listBean);
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * Draws grid lines, shading, appointment blocks, header names and time labels in layers,
     * changing the clip between them. timelist is rebuilt before drawAllEventText, which reads it.
     */
    private void drawTimeColumnAndAxes(Canvas canvas) {
        Paint TimeRightLinePaint = new Paint();
        TimeRightLinePaint.setColor(Color.parseColor("#ffffff"));
        // REPLACE sets a new clip rather than intersecting with the old one. The grid layer is
        // thus limited to the area right of the time column and below the header, and scrolled
        // content cannot paint over either.
        canvas.clipRect(mHourWidth, mHeaderHeight, getWidth(), getHeight(), Region.Op.REPLACE);
        TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
        canvas.drawLine(mHourWidth + mCurrentOrigin.x, mCurrentOrigin.y, mHourWidth + mCurrentOrigin.x, ((rowCount) * mHourHeight + mHeaderHeight) + mCurrentOrigin.y, TimeRightLinePaint);
        for (int i = 1; i <= mDoctorSize; i++) {
            // Each column's right border sits one pixel inside the column.
            float left = mHourWidth + mWidthPerDoctor * (i) + mCurrentOrigin.x - 1;
            TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
            canvas.drawLine(left, mHeaderHeight + mCurrentOrigin.y, left, mHeaderHeight + ((rowCount + 1) * mHourHeight) + mCurrentOrigin.y, TimeRightLinePaint);
        }
        //sub title
        TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
        canvas.drawLine(mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, mHourWidth + mWidthPerDoctor * (mDoctorSize) + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, TimeRightLinePaint);
        //time
        timelist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int index = businessStartTime; index < businessEndTime; index++) {
            calendar.set(1, 1, 1, index, 0, 0);
            Date date = calendar.getTime();
            calendar.add(Calendar.MINUTE, 30);
            Date halfHourDate = calendar.getTime();
            SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
            timelist.add(myFmt.format(date));
            timelist.add(myFmt.format(halfHourDate));
        }
        mLeftHourTextWidth = 0;
        // Starts at 1 because the header line already marks the top of row 0. Row i's line sits at
        // header + hourHeight*i + origin.y + textHeight/2. The loop also records the widest label
        // for the label pass below.
        for (int i = 1; i < timelist.size(); i++) {
            String time = timelist.get(i);
            mLeftHourTextWidth = Math.max(mLeftHourTextWidth, mTimeTextPaint.measureText(time));
            float top = (mHourHeight * i + mHeaderHeight + mCurrentOrigin.y);
            float linetop = top + mLeftHourTextHeight / 2;
            if (time == null) {
                throw new IllegalStateException("A DateTimeInterpreter must not return null time");
            }
            if (top < getHeight()) {
                TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
            }
            canvas.drawLine(mHourWidth - 1 + mCurrentOrigin.x, linetop, mHourWidth + mCurrentOrigin.x + mWidthPerDoctor * (mDoctorSize), linetop, TimeRightLinePaint);
        }
        // Closing line at the bottom of the last row.
        float lastlinetop = mHourHeight * (timelist.size()) + mHeaderHeight + mCurrentOrigin.y + mLeftHourTextHeight / 2;
        canvas.drawLine(mHourWidth - 1 + mCurrentOrigin.x, lastlinetop, mHourWidth + mCurrentOrigin.x + mWidthPerDoctor * (mDoctorSize), lastlinetop, TimeRightLinePaint);
        // For today, shades the elapsed part of the grid in a translucent grey (alpha 0x88).
        if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths() && mStartDate.getDayOfMonth() == DateUtil.getNowDays()) {
            TimeRightLinePaint.setColor(Color.parseColor("#88ededed"));
            // Minutes 1–29 shade through the current hour's first row, while minute 0 and 30–59
            // shade through its second. With start 8, time 10:15 and 70-pixel rows, (2*2 + 1) rows
            // reach 84 + 350 + origin.y + textHeight/2.
            if (Calendar.getInstance().get(Calendar.MINUTE) / 30f > 0 && Calendar.getInstance().get(Calendar.MINUTE) / 30f < 1) {
                canvas.drawRect(mHourWidth + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, mHourWidth + mWidthPerDoctor * (mDoctorSize) + mCurrentOrigin.x, mHeaderHeight + mHourHeight * ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2f + 1f) + mCurrentOrigin.y + mLeftHourTextHeight / 2, TimeRightLinePaint);
            } else {
                canvas.drawRect(mHourWidth + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, mHourWidth + mWidthPerDoctor * (mDoctorSize) + mCurrentOrigin.x, mHeaderHeight + mHourHeight * ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2f + 2f) + mCurrentOrigin.y + mLeftHourTextHeight / 2, TimeRightLinePaint);
            }
        } else if (!mStartDate.isAfterNow() && mStartDate.isBeforeNow()) {
            TimeRightLinePaint.setColor(Color.parseColor("#88ededed"));
            canvas.drawRect(mHourWidth + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, mWidthPerDoctor * (mDoctorSize) + mCurrentOrigin.x + mHourWidth, mHeaderHeight + mHourHeight * (rowCount + 1) + mCurrentOrigin.y, TimeRightLinePaint);
        }
        TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
        canvas.drawLine(mHourWidth + mCurrentOrigin.x, mHourWidth + mHourHeight * rowCount + mHourHeight + mCurrentOrigin.y, mWidthPerDoctor * (mDoctorSize) + mCurrentOrigin.x, mHourWidth + mHourHeight * rowCount + mHourHeight + mCurrentOrigin.y, TimeRightLinePaint);
        // Drawn after the lines and shading so blocks cover them, and before the current-time line
        // so that line stays on top.
        drawAllEventText(canvas);
        // Red current-time line placed at (hour - start)*2 + 1 rows plus two rows times the
        // elapsed fraction of the hour. At 10:15 with start 8 and 70-pixel rows that is 70*5 +
        // 140*0.25 = 385, before origin.y and 1.5 text heights are added. The left end stays at
        // mHourWidth while the right end follows the scroll.
        if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths() && mStartDate.getDayOfMonth() == DateUtil.getNowDays()) {
            TimeRightLinePaint.setColor(Color.parseColor("#ff0000"));
            canvas.drawLine(mHourWidth, mHourHeight * (1f + (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2f) + mHourHeight * 2 * (Calendar.getInstance().get(Calendar.MINUTE) / 60f) + mCurrentOrigin.y + mLeftHourTextHeight / 2 + mLeftHourTextHeight, (mHourWidth + mWidthPerDoctor * (mDoctorSize) + mCurrentOrigin.x), mHourHeight * (1f + (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2f) + mHourHeight * 2 * (Calendar.getInstance().get(Calendar.MINUTE) / 60f) + mCurrentOrigin.y + mLeftHourTextHeight / 2 + mLeftHourTextHeight, TimeRightLinePaint);
        }
        // Header layer: clips to the strip above the grid, right of the time column, so names
        // scroll horizontally with their columns.
        canvas.clipRect(mHourWidth, 0, getWidth(), mHeaderHeight, Region.Op.REPLACE);
        for(int i = 0; i < mDoctorSize ; i++){
            // Names need both beans, so without appointment data the header stays empty.
            if (dayCalendarBean == null || allDoctorBean == null || allDoctorBean.Items == null) return;
            String name = StringUtils.formatName(allDoctorBean.Items.get(i).WorkerName, 3);
            Rect rect = new Rect();
            mDrawEventTextPaint.getTextBounds(name, 0, name.length(), rect);
            float leftx = mHourWidth + (mWidthPerDoctor * i) + mCurrentOrigin.x;
            // Baseline that centres the name vertically in the header: header 84 and text height
            // 20 give 32 + 20 = 52.
            float texttop = (mHeaderHeight - rect.height()) / 2 + rect.height();
            float textwidth = 0;
            float right = leftx + mWidthPerDoctor;
            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(name));
            float textleft = leftx + (right - leftx - textwidth) / 2;
            mHeaderTextPaint.setColor(Color.parseColor("#333333"));
            canvas.drawText(StringUtils.formatName(name, 3), textleft, texttop, mHeaderTextPaint);
        }
        // Time-label layer: clips to the left column below the header, so labels scroll only
        // vertically.
        canvas.clipRect(0, mHeaderHeight, mHourWidth, getHeight(), Region.Op.REPLACE);
        for (int i = 1; i < timelist.size(); i++) {
            String time = timelist.get(i);
            mLeftHourTextWidth = Math.max(mLeftHourTextWidth, mTimeTextPaint.measureText(time));
            float top = (mHourHeight * i + mHeaderHeight + mCurrentOrigin.y);
            float labelLineTop = top + mLeftHourTextHeight / 2;
            if (time == null) {
                throw new IllegalStateException("A DateTimeInterpreter must not return null time");
            }
            if (top < getHeight()) {
                mTimeTextPaint.setColor(Color.parseColor("#666666"));
            }
            // mLeftHourTextWidth already holds the widest label from the line pass, so all labels
            // share one left edge. The baseline at top + textHeight centres each label on its line
            // at top + textHeight/2.
            canvas.drawText(time, (mHourWidth - mLeftHourTextWidth) / 2, mLeftHourTextHeight + top, mTimeTextPaint);
        }
    }
    /**
     * Only releases the scroll and fling direction locks; the offset is not changed.
     */
    private void goToNearestOrigin() {
        mCurrentScrollDirection = Direction.NONE;
        mCurrentFlingDirection = Direction.NONE;
    }
    /**
     * Both arguments must be non-null. A missing start or stop time defaults to 0 or 24, and a
     * stop time with minutes rounds the end hour up, so 08:00–17:30 gives end 18 and 20 rows.
     */
    public void setData(DayCalendarListBean dayCalendarBean, GetBusinessHoursBean getBusinessHoursBean) {
        this.dayCalendarBean = dayCalendarBean;
        businessStartTime = getBusinessHoursBean.StartTime == null ? 0 : getBusinessHoursBean.StartTime.Hour;
        businessEndTime = getBusinessHoursBean.StopTime == null ? 24 : getBusinessHoursBean.StopTime.Hour;
        if (getBusinessHoursBean.StopTime != null && getBusinessHoursBean.StopTime.Minute > 0) {
            businessEndTime++;
        }
        rowCount = (businessEndTime - businessStartTime) * 2;
        postInvalidate();
    }
    /**
     * Besides equal start or equal end times, this only tests whether endDayCalendar starts before
     * startDayCalendar ends, comparing hours and then minutes. For 09:00–10:30 against 10:15–11:00
     * both hours are 10 and 15 < 30, so they overlap. Non-numeric hour or minute parts throw
     * NumberFormatException.
     */
    public boolean isOverLap(DayCalendarBean startDayCalendar, DayCalendarBean endDayCalendar) {
        return DateUtil.getHourMinutes(startDayCalendar.StartTime).equals(DateUtil.getHourMinutes(endDayCalendar.StartTime)) ||
            DateUtil.getHourMinutes(startDayCalendar.EndTime).equals(DateUtil.getHourMinutes(endDayCalendar.EndTime)) ||
            Integer.parseInt(DateUtil.getHour(endDayCalendar.StartTime)) < Integer.parseInt(DateUtil.getHour(startDayCalendar.EndTime)) ||
            (Integer.parseInt(DateUtil.getHour(endDayCalendar.StartTime)) == Integer.parseInt(DateUtil.getHour(startDayCalendar.EndTime))
                && Integer.parseInt(DateUtil.getMinutes(endDayCalendar.StartTime)) < Integer.parseInt(DateUtil.getMinutes(startDayCalendar.EndTime)));
    }

    /**
     * Receives the recorded block, which carries its rectangle, id and type.
     */
    public interface EventClickListener {
        void onEventClick(WeekCalendarEventBean weekCalendarEventBean);
    }
    /**
     * Receives the start of the tapped half-hour row on the current date, and the column's doctor,
     * which may be null.
     */
    public interface EmptyClickListener {
        void onEmptyClick(DateTime time, ListBean worker);
    }
    /**
     * Row k's boundary is origin.y + hourHeight*k + headerHeight + textHeight/2. The tap maps to label k-1.
     * The last row and anything below it give null.
     */
    private DateTime getTimeFromPoint(float x, float y) {
        // Builds its own label list by the same rules as drawTimeColumnAndAxes, so it does not
        // depend on a draw having run.
        ArrayList<String> timelist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int index = businessStartTime; index < businessEndTime; index++) {
            calendar.set(1, 1, 1, index, 0, 0);
            Date date = calendar.getTime();
            calendar.add(Calendar.MINUTE, 30);
            Date halfHourDate = calendar.getTime();
            SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
            timelist.add(myFmt.format(date));
            timelist.add(myFmt.format(halfHourDate));
        }
        // Example: header 84, 70-pixel rows, text height 20 and no scroll put boundary 1 at 164
        // and boundary 2 at 234. So y = 200 falls in row 1 and returns 08:30 when business starts
        // at 8, and taps between the header and 164 give row 0.
        for (int hourNumber = 1; hourNumber <= rowCount; hourNumber++) {
            float top = mCurrentOrigin.y + mHourHeight * (hourNumber) + mLeftHourTextHeight / 2;
            top += mHeaderHeight;
            if (y < top) {
                return hourNumber == rowCount ? null :
                    new DateTime(mStartDate.getYear(), mStartDate.getMonthOfYear(), mStartDate.getDayOfMonth(), getHour(timelist.get(hourNumber - 1)), getMInutes(timelist.get(hourNumber - 1)));
            }
        }
        return null;
    }
    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }
    public void setOnEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }
    /**
     * Reads a zero-padded "HH:mm" string: "09:45" gives 9. Shorter strings throw
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public int getHour(String time) {
        return Integer.parseInt(time.substring(0, 2));
    }
    /**
     * Minutes come from characters 3–4 of "HH:mm": "09:45" gives 45.
     */
    public int getMInutes(String time) {
        return Integer.parseInt(time.substring(3, 5));
    }

    /**
     * Axis lock for the current drag or fling; NONE means no gesture holds one.
     */
    private enum Direction {
        NONE, LEFT, RIGHT, VERTICAL
    }

}
