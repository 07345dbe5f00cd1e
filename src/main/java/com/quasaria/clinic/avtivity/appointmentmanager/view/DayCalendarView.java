/*
 * Draws a scrollable one-day schedule with one column per worker from setDoctorData, one row per
 * half hour of the business hours from setData, and the day's items as rectangles in their
 * worker's column. onDraw first clamps the shared scroll origin and works out the column width. It
 * then draws grid lines, the shading of elapsed time, the items, a current-time line, the header
 * names and the left time labels, each group under its own clip region. Touches go to a gesture
 * detector whose scroll and fling callbacks move the origin, locked to one direction per gesture,
 * and computeScroll feeds fling positions back into that origin. Each draw rebuilds the half-hour
 * label list and the list of item rectangles, and taps are tested against the rectangles from the
 * last draw, so items appear and become tappable only after setData, setDoctorData and a draw.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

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
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A View with no child views: all content is painted in onDraw and positioned from mCurrentOrigin,
 * whose x and y are zero or negative after each clamp.
 */
public class DayCalendarView extends View {
    /**
     * Direction lock for the current gesture: NONE until the first scroll step decides, then LEFT,
     * RIGHT or VERTICAL. A horizontal drag can flip between LEFT and RIGHT but never becomes
     * VERTICAL within the same gesture.
     */
    private enum Direction {
        NONE, LEFT, RIGHT, VERTICAL
    }

    /**
     * Runs flings started in onFling; computeScroll copies its current position into
     * mCurrentOrigin each frame until it finishes.
     */
    private OverScroller mScroller;
    /**
     * Receives every touch event from onTouchEvent and reports gestures to mGestureListener.
     */
    private GestureDetectorCompat mGestureDetector;

    //define for draw
    private Paint mTimeTextPaint;
    private Paint mHeaderTextPaint;//头部字体
    private Paint mDrawEventTextPaint;//drawevent上面的text
    private Paint mDrawEventBackGroundPaint;//drawevent 背景（颜色填充）
    private Paint mAcorssLinePaint;//事件顶部分隔线
    private Paint mNowLinePaint;//当前时间线

    //for calculate position
    private PointF mCurrentOrigin = new PointF(0f, 0f);
    /**
     * Reset to NONE on ACTION_UP when no fling follows, and by goToNearestOrigin.
     */
    private Direction mCurrentScrollDirection = Direction.NONE;//scroll 方向
    private Direction mCurrentFlingDirection = Direction.NONE;//fling 方向
    /**
     * Number of worker columns, 1 until setDoctorData. It sets the column width in
     * drawHeaderRowAndEvents, and horizontal scrolling is only allowed when it is above 4.
     */
    private int mDoctorSize = 1;
    /**
     * Height of the bounds of a time label, measured once in initView; half of it is added to
     * every row line so each line passes through the middle of its label.
     */
    private float mLeftHourTextHeight;
    /**
     * Widest time label measured so far in a frame; drawTimeColumnAndAxes resets it to 0 and uses
     * it to centre the labels in the time column.
     */
    private float mLeftHourTextWidth;
    /**
     * Width of one worker column in pixels, recomputed at the start of every draw; gesture, fling
     * and hit-test code read the value from the last draw.
     */
    private float mWidthPerDoctor;
    /**
     * computeScroll releases the fling lock once the scroller's velocity falls to this value or
     * below.
     */
    private int mMinimumFlingVelocity;// 抛掷最小速度
    /**
     * Reversal threshold for a horizontal drag in onScroll: a single step must exceed it to flip
     * between LEFT and RIGHT.
     */
    private int mScaledTouchSlop = 0;//移动最小距离

    /**
     * Set by setData; when it is null or has no items, no items are drawn and the header names are
     * skipped.
     */
    private DayCalendarListBean dayCalendarBean;// get all data
    /**
     * Half-hour labels in "HH:mm" form, two per business hour, rebuilt on each draw in
     * drawTimeColumnAndAxes. It stays null until the first draw, and getTopAndBottomHour looks
     * times up in it.
     */
    private List<String> timelist;
    /**
     * Worker columns in display order; a worker's index in this list gives its column's x
     * position.
     */
    private List<WorkerListBean> allDoctorBean;
    /**
     * Rectangles of the items drawn in the last frame, in drawing order; drawAllEventText clears
     * and refills it, and onSingleTapConfirmed searches it.
     */
    private List<WeekCalendarEventBean> weekCalendarEventBeanList = new ArrayList<>();// 单元格
    /**
     * Day shown by the view. Its year, month and day are compared with item dates and with today,
     * the whole instant decides the past-day shading, and its date goes into the DateTime passed
     * to onEmptyClick.
     */
    private DateTime mStartDate = new DateTime();

    //resource
    private int mTimeTextColor = Color.rgb(102, 102, 102);
    private int mHeaderTextColor;
    private int mTimeTextSize = 22;//左侧时间字体尺寸
    private int mHeaderTextSize = 28;//头部字体尺寸

    //resource(pixel)
    private int mHourWidth = 84;//left hour width,让出格子加text的宽度
    private int mHeaderHeight = 84;//header height
    private int mHeaderRowPadding = 28;// header row text margin top and bottom
    private int mHourHeight = 70;//30分钟格子高度

    private int mScrollDuration = 250;//scroller time

    /**
     * Number of half-hour rows; setData sets it to twice the business hours, so the default 48
     * covers a full day.
     */
    private int rowCount = 48;//左侧格子数
    /**
     * Opening hour as a whole hour; items starting before it are not drawn, and all y positions
     * count rows from it.
     */
    private int businessStartTime = 0;
    /**
     * Closing hour, exclusive; setData rounds a closing time that has minutes up to the next hour.
     */
    private int businessEndTime = 24;

    /**
     * Kept for the gesture detector, scroller and ViewConfiguration lookups made in initView.
     */
    private Context mContext;

    /**
     * Callback for a tap inside an item rectangle recorded in the last frame.
     */
    public interface EventClickListener {
        /**
         * On click listener for view event
         *
         * @param event     event clicked
         */
        void onEventClick(WeekCalendarEventBean event);
    }

    /**
     * Callback for a tap in the grid outside any item; doctor is null when the tap lies right of
     * the last column.
     */
    public interface EmptyClickListener {
        void onEmptyClick(DateTime time, WorkerListBean doctor);
    }

    /**
     * Sets the doctors shown as columns.
     *
     * @param datalist
     */
    public void setDoctorData(List<WorkerListBean> datalist) {
        // The count is stored separately from the list; a null list throws here before either
        // field changes.
        this.mDoctorSize = datalist.size();
        this.allDoctorBean = datalist;
        // postInvalidate may be called off the UI thread; the new column count takes effect in the
        // next onDraw.
        postInvalidate();
    }

    /**
     * Only stores the day; no redraw is requested here, so the change shows on the next draw, for
     * example one triggered by setData.
     */
    public void setDate(DateTime date) {
        this.mStartDate = date;
    }


    //得到点击的医生
    private WorkerListBean getDoctorFromPoint(float x, float y) {
        // Returns the first column whose right edge is right of x. Example: hour column 84, column
        // width 300, no scroll, x 500: column 0 ends at 384 and column 1 at 684, so worker 1 is
        // returned; an x past the last column gives null.
        for (int i = 0; i < mDoctorSize; i++) {
            if (x < mHourWidth + mWidthPerDoctor * (i + 1) + mCurrentOrigin.x)
                return allDoctorBean.get(i);
        }
        return null;
    }

    /**
     * Both listeners stay null until their setters are called, and a null listener makes the
     * matching kind of tap do nothing.
     */
    private EventClickListener eventClickListener;
    private EmptyClickListener emptyClickListener;

    public DayCalendarView(Context context) {
        this(context, null);
    }

    public DayCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Get the attribute values (if any).
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.daycalendarview, 0, 0);
        // The finally block recycles the TypedArray even when reading an attribute throws.
        try {
            // Each read keeps the field's default when the attribute is missing from the layout.
            mTimeTextSize = a.getDimensionPixelSize(R.styleable.daycalendarview_timecolumwid, mTimeTextSize);
            mHeaderTextSize = a.getDimensionPixelSize(R.styleable.daycalendarview_doctortextsize, mHeaderTextSize);
            mHourHeight = a.getDimensionPixelSize(R.styleable.daycalendarview_hourheight, mHourHeight);
            mHourWidth = a.getDimensionPixelSize(R.styleable.daycalendarview_hourwidth, mHourWidth);
            mHeaderHeight = a.getDimensionPixelSize(R.styleable.daycalendarview_headerheight, mHeaderHeight);
            mHeaderRowPadding = a.getDimensionPixelSize(R.styleable.daycalendarview_hourheight, mHeaderRowPadding);
            mTimeTextColor = a.getColor(R.styleable.daycalendarview_timetextcolor, mTimeTextColor);
        } finally {
            a.recycle();
        }

        // Runs after the attributes are read, because the paints take their sizes and colors from
        // these fields.
        initView();
    }

    /**
     * Creates the gesture detector, the scroller and the paints once per view; the time paint must
     * exist before the label height is measured from it.
     */
    private void initView() {
        //gesture
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        //overscroller
        mScroller = new OverScroller(mContext, new FastOutLinearInInterpolator());
        // Both thresholds scale with screen density; onScroll uses the slop and computeScroll uses
        // the fling velocity.
        mScaledTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mMinimumFlingVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

        //headerpaint 头部文字
        mHeaderTextPaint = new Paint();
        mHeaderTextPaint.setStyle(Paint.Style.FILL);
        mHeaderTextPaint.setTextSize(mHeaderTextSize);
        mHeaderTextPaint.setColor(mTimeTextColor);
        mHeaderTextPaint.setAntiAlias(true);

        //timepaint 左侧时间
        mTimeTextPaint = new Paint();
        mTimeTextPaint.setStyle(Paint.Style.FILL);
        mTimeTextPaint.setTextSize(mTimeTextSize);
        mTimeTextPaint.setColor(mTimeTextColor);
        mTimeTextPaint.setAntiAlias(true);

        //time text height
        Rect rect = new Rect();
        // Measures the bounds of a five-character label; the height becomes mLeftHourTextHeight,
        // the half-label offset used by every row line.
        mTimeTextPaint.getTextBounds("00:00", 0, "23:00".length(), rect);
        mLeftHourTextHeight = rect.height();

        //drawEvent textpaint
        mDrawEventBackGroundPaint = new Paint();
        // drawAllEventText recolors this paint for each painted item, so this color only lasts
        // until the first recolor.
        mDrawEventBackGroundPaint.setColor(Color.rgb(122, 128, 250));

        mDrawEventTextPaint = new Paint();
        // Fixed 26 px text size for item names; the same paint is also used to measure header
        // names.
        mDrawEventTextPaint.setTextSize(26);
        mDrawEventTextPaint.setColor(Color.rgb(255, 255, 255));

        mNowLinePaint = new Paint();
        mNowLinePaint.setColor(Color.parseColor("#FF0000"));

        mAcorssLinePaint = new Paint();
        // Paint for the line drawn one pixel above each painted item, marking where one item meets
        // the next.
        mAcorssLinePaint.setColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Order matters: drawHeaderRowAndEvents clamps the origin and sets mWidthPerDoctor, and
     * everything drawn by drawTimeColumnAndAxes reads both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHeaderRowAndEvents(canvas);
        drawTimeColumnAndAxes(canvas);
    }

    /**
     * Only clamps mCurrentOrigin to the scrollable range and computes mWidthPerDoctor for this
     * frame; it draws nothing.
     */
    private void drawHeaderRowAndEvents(Canvas canvas) {
        // Clamp the origin to the content bounds.
        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }

        // The lowest allowed y puts the last row at the bottom of the view. Example: view height
        // 1000, 48 rows of 70 and a header of 84 give content 3444, so y cannot go below -2444.
        if (mCurrentOrigin.y < getHeight() - (mHourHeight * rowCount + mHeaderHeight)) {
            mCurrentOrigin.y = getHeight() - (mHourHeight * rowCount + mHeaderHeight);
        }

        // Integer division: with 1 to 3 workers the columns share the free width, otherwise each
        // gets a quarter of it. Zero workers falls to the else branch, which avoids dividing by
        // zero. Example: width 1080, hour column 84, 6 workers gives 996 / 4 = 249.
        if (mDoctorSize > 0 && mDoctorSize < 4) {
            mWidthPerDoctor = (getWidth() - mHourWidth) / mDoctorSize;
        } else {
            mWidthPerDoctor = (getWidth() - mHourWidth) / 4;
        }
        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }
        // Continuing the example, 6 columns of 249 plus 84 make 1578, so x stops at 1080 - 1578 =
        // -498 and the last column ends at the right edge.
        if (mCurrentOrigin.x < getWidth() - (mWidthPerDoctor * mDoctorSize + mHourWidth)) {
            mCurrentOrigin.x = getWidth() - (mWidthPerDoctor * mDoctorSize + mHourWidth);
        }
        // Resets the origin if the clamp above pushed it right of zero. Example: width 1081, hour
        // column 84, three doctors gives 997 / 3 = 332 per column and content 1080 < 1081, so x
        // becomes 1081 - 1080 = 1; -ceil(1 / 332) = -1, and x is put back to 0.
        int leftDaysWithGaps = (int) -Math.ceil(mCurrentOrigin.x / mWidthPerDoctor);
        if (leftDaysWithGaps < 0) {
            mCurrentOrigin.x = 0;
        }
    }

    //绘制事件
    private void drawAllEventText(Canvas canvas) {
        // Cleared before the early returns, so a frame without data leaves no old rectangles to
        // tap.
        weekCalendarEventBeanList.clear();
        if (dayCalendarBean == null || allDoctorBean == null) {
            return;
        }
        if (ListUtils.isEmpty(dayCalendarBean.Items) || ListUtils.isEmpty(allDoctorBean)) {
            return;
        }
        for (int i = 0; i < allDoctorBean.size(); i++) {
            for (DayCalendarListBean.ItemsBean itemsBean : dayCalendarBean.Items) {
                // An item starting before the opening hour is skipped entirely, even if it runs
                // into business hours.
                if (DateUtil.getIntHour(itemsBean.StartTime) < businessStartTime) {
                    continue;
                }
                // leftx stays 0 unless one of the item's workers matches this column, and 0 then
                // means the item is not drawn here; an item listing several workers is drawn once
                // in each of their columns.
                float leftx = 0;
                if (itemsBean.Type == 3) {
                    for (DayCalendarListBean.ItemsBean.WorkerBean workerBean : itemsBean.Worker) {
                        if (workerBean.WorkerCode.equals(allDoctorBean.get(i).WorkerCode))
                            leftx = mHourWidth + mWidthPerDoctor * i + mCurrentOrigin.x;
                    }
                }
                if (leftx == 0) {
                    continue;
                }

                // Same-day items take both edges from the row lines; a start or end off a
                // half-hour boundary lands inside its row.
                if (DateUtil.getYearMonthDay(itemsBean.StartTime).equals(DateUtil.getYearMonthDay(itemsBean.EndTime))) {
                    float top = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.StartTime));
                    float bottom = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.EndTime));
                    // The recorded rectangle spans the full column width, one pixel wider than the
                    // painted fill.
                    WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                    weekCalendarEventBean.left = leftx;
                    weekCalendarEventBean.top = top;
                    weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                    weekCalendarEventBean.bottom = bottom;
                    weekCalendarEventBean.id = itemsBean.Id;
                    weekCalendarEventBean.type = itemsBean.Type;
                    weekCalendarEventBeanList.add(weekCalendarEventBean);
                    // This rectangle uses the shared fill paint before it is recolored below, so
                    // it takes whatever color the previous item left on the paint.
                    canvas.drawRect(leftx, top, leftx + mWidthPerDoctor, bottom, mDrawEventBackGroundPaint);
                    if (itemsBean.Type == 3) {
                        mDrawEventBackGroundPaint.setColor(Color.parseColor("#fed1aa"));
                        // The fill stops one pixel short of the column's right edge, where the
                        // column divider is drawn.
                        canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                        Rect rect = new Rect();
                        // The name is passed through formatName with limit 5 and measured with the
                        // item text paint for centring.
                        mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.Name, 5), 0, StringUtils.formatName(itemsBean.Name, 5).length(), rect);
                        // Baseline that centres the text vertically. Example: top 224, bottom 364,
                        // text height 20 gives (140 - 20) / 2 + 224 + 20 = 304.
                        float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                        float textwidth = 0;
                        float right = leftx + mWidthPerDoctor;
                        textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.Name, 5)));
                        // Horizontal centring. Example: a column 332 wide and text 100 wide give
                        // leftx + 116.
                        float textleft = leftx + (right - leftx - textwidth) / 2;
                        canvas.drawText(StringUtils.formatName(itemsBean.Name, 5), textleft, texttop, mDrawEventTextPaint);
                        // Sits one pixel above the top, on the boundary between this item and one
                        // that ends where it starts.
                        canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                        LogUtil.d(StringUtils.formatName(itemsBean.Name, 5));

                    }
                } else {
                    // A multi-day item that starts on the displayed day runs from its start time
                    // to one row past the last row. Example: 48 rows of 70 with header 84 give a
                    // bottom of 3514 plus origin y.
                    if (Integer.parseInt(DateUtil.getyear(itemsBean.StartTime)) == mStartDate.getYear() && Integer.parseInt(DateUtil.getMonth(itemsBean.StartTime)) == mStartDate.getMonthOfYear() && Integer.parseInt(DateUtil.getday(itemsBean.StartTime)) == mStartDate.getDayOfMonth()) {
                        float top = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.StartTime));
                        float bottom = mHourHeight * (rowCount + 1) + mHeaderHeight + mCurrentOrigin.y;
                        WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                        weekCalendarEventBean.left = leftx;
                        weekCalendarEventBean.top = top;
                        weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                        weekCalendarEventBean.bottom = bottom;
                        weekCalendarEventBean.id = itemsBean.Id;
                        weekCalendarEventBean.type = itemsBean.Type;
                        weekCalendarEventBeanList.add(weekCalendarEventBean);
                        if (itemsBean.Type == 3) {
                            mDrawEventBackGroundPaint.setColor(Color.parseColor("#fed1aa"));
                            canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                            Rect rect = new Rect();
                            mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.Name, 5), 0, StringUtils.formatName(itemsBean.Name, 5).length(), rect);
                            float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                            float textwidth = 0;
                            float right = leftx + mWidthPerDoctor;
                            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.Name, 5)));
                            float textleft = leftx + (right - leftx - textwidth) / 2;
                            canvas.drawText(StringUtils.formatName(itemsBean.Name, 5), textleft, texttop, mDrawEventTextPaint);
                            canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                            LogUtil.d(StringUtils.formatName(itemsBean.Name, 5));
                        }
                    } else if (Integer.parseInt(DateUtil.getyear(itemsBean.EndTime)) == mStartDate.getYear() && Integer.parseInt(DateUtil.getMonth(itemsBean.EndTime)) == mStartDate.getMonthOfYear() && Integer.parseInt(DateUtil.getday(itemsBean.EndTime)) == mStartDate.getDayOfMonth()) {
                        // A multi-day item that ends on the displayed day but started earlier runs
                        // from the top of the grid to its end time.
                        float top = mHeaderHeight + mCurrentOrigin.y;
                        float bottom = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.EndTime));
                        WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                        weekCalendarEventBean.left = leftx;
                        weekCalendarEventBean.top = top;
                        weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                        weekCalendarEventBean.bottom = bottom;
                        weekCalendarEventBean.id = itemsBean.Id;
                        weekCalendarEventBean.type = itemsBean.Type;
                        weekCalendarEventBeanList.add(weekCalendarEventBean);
                        if (itemsBean.Type == 3) {
                            mDrawEventBackGroundPaint.setColor(Color.parseColor("#fed1aa"));
                            canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                            Rect rect = new Rect();
                            mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.Name, 5), 0, StringUtils.formatName(itemsBean.Name, 5).length(), rect);
                            float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                            float textwidth = 0;
                            float right = leftx + mWidthPerDoctor;
                            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.Name, 5)));
                            float textleft = leftx + (right - leftx - textwidth) / 2;
                            canvas.drawText(StringUtils.formatName(itemsBean.Name, 5), textleft, texttop, mDrawEventTextPaint);
                            LogUtil.d(StringUtils.formatName(itemsBean.Name, 5));
                            canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                        }
                    } else {
                        // Any other multi-day item covers the whole grid, down to the closing line
                        // drawn after the last label.
                        float top = mHeaderHeight + mCurrentOrigin.y;
                        // Example: 20 labels, rows of 70, header 84 and label height 16 give 1400
                        // + 84 + 8 = 1492 plus origin y.
                        float bottom = mHourHeight * timelist.size() + mHeaderHeight + mCurrentOrigin.y + mLeftHourTextHeight / 2;
                        WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                        weekCalendarEventBean.left = leftx;
                        weekCalendarEventBean.top = top;
                        weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                        weekCalendarEventBean.bottom = bottom;
                        weekCalendarEventBean.id = itemsBean.Id;
                        weekCalendarEventBean.type = itemsBean.Type;
                        weekCalendarEventBeanList.add(weekCalendarEventBean);
                        if (itemsBean.Type == 3) {
                            mDrawEventBackGroundPaint.setColor(Color.parseColor("#fed1aa"));
                            canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                            Rect rect = new Rect();
                            mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.Name, 5), 0, StringUtils.formatName(itemsBean.Name, 5).length(), rect);
                            float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                            float textwidth = 0;
                            float right = leftx + mWidthPerDoctor;
                            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.Name, 5)));
                            float textleft = leftx + (right - leftx - textwidth) / 2;
                            canvas.drawText(StringUtils.formatName(itemsBean.Name, 5), textleft, texttop, mDrawEventTextPaint);
                            LogUtil.d(StringUtils.formatName(itemsBean.Name, 5));
                            canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                        }
                    }
                }
            }
        }
        // Second pass: items of any type other than 3, placed by DoctorCode.
        for (int i = 0; i < allDoctorBean.size(); i++) {
            for (DayCalendarListBean.ItemsBean itemsBean : dayCalendarBean.Items) {
                if (DateUtil.getIntHour(itemsBean.StartTime) < businessStartTime) {
                    continue;
                }
                float leftx = 0;
                if (itemsBean.Type != 3) {
                    // An item with a DoctorCode goes to the column whose WorkerCode equals it; an
                    // item without one goes to every column whose WorkerCode is empty.
                    if (!TextUtils.isEmpty(itemsBean.DoctorCode)) {
                        if (itemsBean.DoctorCode.equals(allDoctorBean.get(i).WorkerCode))
                            leftx = mHourWidth + mWidthPerDoctor * i + mCurrentOrigin.x;
                    } else {
                        if (TextUtils.isEmpty(allDoctorBean.get(i).WorkerCode))
                            leftx = mHourWidth + mWidthPerDoctor * i + mCurrentOrigin.x;
                    }
                }

                if (leftx == 0) {
                    continue;
                }

                if (DateUtil.getYearMonthDay(itemsBean.StartTime).equals(DateUtil.getYearMonthDay(itemsBean.EndTime))) {
                    float top = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.StartTime));
                    float bottom = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.EndTime));
                    WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                    weekCalendarEventBean.left = leftx;
                    weekCalendarEventBean.top = top;
                    weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                    weekCalendarEventBean.bottom = bottom;
                    weekCalendarEventBean.id = itemsBean.Id;
                    weekCalendarEventBean.type = itemsBean.Type;
                    weekCalendarEventBeanList.add(weekCalendarEventBean);
                    // As in the first pass, this fill uses the color left on the paint by the last
                    // recolor, which after the first pass can be the Type 3 color.
                    canvas.drawRect(leftx, top, leftx + mWidthPerDoctor, bottom, mDrawEventBackGroundPaint);
                    // Only Type 1 is recolored, filled again and labelled with PatientName; other
                    // types keep just the rectangle drawn above.
                    if (itemsBean.Type == 1) {
                        mDrawEventBackGroundPaint.setColor(Color.parseColor("#7a80fa"));
                        canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                        Rect rect = new Rect();
                        mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.PatientName, 5), 0, StringUtils.formatName(itemsBean.PatientName, 5).length(), rect);
                        float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                        float textwidth = 0;
                        float right = leftx + mWidthPerDoctor;
                        textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.PatientName, 5)));
                        float textleft = leftx + (right - leftx - textwidth) / 2;
                        canvas.drawText(StringUtils.formatName(itemsBean.PatientName, 5), textleft, texttop, mDrawEventTextPaint);
                        canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                    }
                } else {
                    // Same placement rules as the first pass. This pass has no branch for items
                    // that neither start nor end on the displayed day, so those get no rectangle
                    // here.
                    if (Integer.parseInt(DateUtil.getyear(itemsBean.StartTime)) == mStartDate.getYear() && Integer.parseInt(DateUtil.getMonth(itemsBean.StartTime)) == mStartDate.getMonthOfYear() && Integer.parseInt(DateUtil.getday(itemsBean.StartTime)) == mStartDate.getDayOfMonth()) {
                        float top = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.StartTime));
                        float bottom = mHourHeight * (rowCount + 1) + mHeaderHeight + mCurrentOrigin.y;
                        WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                        weekCalendarEventBean.left = leftx;
                        weekCalendarEventBean.top = top;
                        weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                        weekCalendarEventBean.bottom = bottom;
                        weekCalendarEventBean.id = itemsBean.Id;
                        weekCalendarEventBean.type = itemsBean.Type;
                        weekCalendarEventBeanList.add(weekCalendarEventBean);
                        // In the multi-day branches only Type 1 is painted; other types are
                        // recorded for taps but not drawn.
                        if (itemsBean.Type == 1) {
                            mDrawEventBackGroundPaint.setColor(Color.parseColor("#7a80fa"));
                            canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                            Rect rect = new Rect();
                            mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.PatientName, 5), 0, StringUtils.formatName(itemsBean.PatientName, 5).length(), rect);
                            float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                            float textwidth = 0;
                            float right = leftx + mWidthPerDoctor;
                            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.PatientName, 5)));
                            float textleft = leftx + (right - leftx - textwidth) / 2;
                            canvas.drawText(StringUtils.formatName(itemsBean.PatientName, 5), textleft, texttop, mDrawEventTextPaint);
                            canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                        }
                    } else if (Integer.parseInt(DateUtil.getyear(itemsBean.EndTime)) == mStartDate.getYear() && Integer.parseInt(DateUtil.getMonth(itemsBean.EndTime)) == mStartDate.getMonthOfYear() && Integer.parseInt(DateUtil.getday(itemsBean.EndTime)) == mStartDate.getDayOfMonth()) {
                        // Ends on the displayed day: the item runs from the grid top to its end
                        // time.
                        float top = mHeaderHeight + mCurrentOrigin.y;
                        float bottom = getTopAndBottomHour(DateUtil.getHourMinutes(itemsBean.EndTime));
                        WeekCalendarEventBean weekCalendarEventBean = new WeekCalendarEventBean();
                        weekCalendarEventBean.left = leftx;
                        weekCalendarEventBean.top = top;
                        weekCalendarEventBean.right = mWidthPerDoctor + leftx;
                        weekCalendarEventBean.bottom = bottom;
                        weekCalendarEventBean.id = itemsBean.Id;
                        weekCalendarEventBean.type = itemsBean.Type;
                        weekCalendarEventBeanList.add(weekCalendarEventBean);
                        if (itemsBean.Type == 1) {
                            mDrawEventBackGroundPaint.setColor(Color.parseColor("#7a80fa"));
                            canvas.drawRect(leftx, top, mWidthPerDoctor + leftx - 1, bottom, mDrawEventBackGroundPaint);
                            Rect rect = new Rect();
                            mDrawEventTextPaint.getTextBounds(StringUtils.formatName(itemsBean.PatientName, 5), 0, StringUtils.formatName(itemsBean.PatientName, 5).length(), rect);
                            float texttop = (bottom - top - rect.height()) / 2 + top + rect.height();
                            float textwidth = 0;
                            float right = leftx + mWidthPerDoctor;
                            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(StringUtils.formatName(itemsBean.PatientName, 5)));
                            float textleft = leftx + (right - leftx - textwidth) / 2;
                            canvas.drawText(StringUtils.formatName(itemsBean.PatientName, 5), textleft, texttop, mDrawEventTextPaint);
                            canvas.drawLine(leftx, top - 1, mWidthPerDoctor + leftx - 1, top - 1, mAcorssLinePaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps an "HH:mm" label to the y of that row's line. Any other time, such as "09:15" or the
     * closing time, is placed in proportion from the first row.
     * Example: header 84, row 70, no scroll, label at index 2 gives 84 + 140 + half the label
     * height.
     */
    private float getTopAndBottomHour(String time) {
        // 0 means no label has matched yet.
        float top = 0;
        for (int i = 0; i < timelist.size(); i++) {
            if (timelist.get(i).equals(time)) {
                top = mHeaderHeight + mHourHeight * (i) + mCurrentOrigin.y + mLeftHourTextHeight / 2;
            }
        }
        // Fallback for times that are not labels. Example: opening 8, row 70, header 84, no
        // scroll, label height 16, time "09:15": 1 * 2 + 15 / 30 = 2.5 rows, so 84 + 175 + 8 =
        // 267. An empty time returns 0, and a string not shaped like "HH:mm" makes getHour or
        // getMInutes throw.
        if (top == 0 && !TextUtils.isEmpty(time)) {
            top = mHeaderHeight + mHourHeight * ((getHour(time) - businessStartTime) * 2 + getMInutes(time) / 30f) + mCurrentOrigin.y + mLeftHourTextHeight / 2;
        }
        return top;
    }

    /**
     * Every event goes through the detector first, and its result is returned so the view keeps
     * receiving the gesture it handles.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean val = mGestureDetector.onTouchEvent(event);

        // Check after call of mGestureDetector, so mCurrentFlingDirection and mCurrentScrollDirection are set.
        if (event.getAction() == MotionEvent.ACTION_UP && mCurrentFlingDirection == Direction.NONE) {
            // A horizontal drag released without a fling clears both locks; after a fling the lock
            // is kept until computeScroll releases it.
            if (mCurrentScrollDirection == Direction.RIGHT || mCurrentScrollDirection == Direction.LEFT) {
                goToNearestOrigin();
            }
            // Resetting to NONE lets the next gesture choose its own direction.
            mCurrentScrollDirection = Direction.NONE;
        }

        return val;
    }

    /**
     * Scrolls so the given hour is at the top of the grid. Hours above 24 go to the end, 0 or less
     * go to the start, and an hour before opening leaves the view unchanged. Example: opening 8,
     * row 70, hour 10.5: 70 * 2.5 * 2 = 350, so origin y becomes -350.
     */
    public void gotoHour(double hour) {
        int verticalOffset = 0;
        if (hour > 24) {
            // scroll down to max position
            verticalOffset = mHourHeight * rowCount;
        } else if (hour > 0) {
            if (hour < businessStartTime) {
                return;
            }
            verticalOffset = (int) (mHourHeight * (hour - businessStartTime) * 2);
        }
        // Example: 48 rows of 70 and a view 1000 high cap the offset at 2360. A grid shorter than
        // the view makes the cap negative, and the clamp in drawHeaderRowAndEvents then brings y
        // back to 0.
        if (verticalOffset > mHourHeight * rowCount - getHeight()) {
            verticalOffset = mHourHeight * rowCount - getHeight();
        }
        mCurrentOrigin.y = -verticalOffset;
        // invalidate must run on the UI thread, unlike the postInvalidate used by the setters.
        invalidate();
    }

    /**
     * Turns detector callbacks into origin changes, flings and tap callbacks; it reads and writes
     * the same fields that onDraw uses.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        // distanceX and distanceY are the previous position minus the current one, so a positive
        // distanceX means the finger moved left.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            switch (mCurrentScrollDirection) {
                case NONE: {
                    // Allow scrolling only in one direction.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // Reached only when horizontal motion is strictly larger; ties and mostly
                        // vertical steps lock the gesture to VERTICAL instead.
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
                    // Change direction if there was enough change.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && (distanceX < -mScaledTouchSlop)) {
                        mCurrentScrollDirection = Direction.RIGHT;
                    }
                    break;
                }
                case RIGHT: {
                    // Change direction if there was enough change.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && (distanceX > mScaledTouchSlop)) {
                        mCurrentScrollDirection = Direction.LEFT;
                    }
                    break;
                }
            }


            // Calculate the new origin after scroll.
            switch (mCurrentScrollDirection) {
                case LEFT:
                case RIGHT:
                    // Horizontal movement only applies with more than 4 columns, since 4 or fewer
                    // all fit the width; the clamp in the next draw keeps x in range.
                    if (mDoctorSize > 4) {
                        mCurrentOrigin.x -= distanceX;
                        ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
                    }
                    LogUtil.d("x", mCurrentOrigin.x + "");
                    break;
                case VERTICAL:
                    // Moving the finger up gives a positive distanceY, which lowers y and shows
                    // later rows.
                    mCurrentOrigin.y -= distanceY;
                    ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
                    break;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Stops any fling still running so the new one starts from the current origin.
            mScroller.forceFinished(true);

            // The fling follows the scroll lock; a fling with no earlier scroll step has direction
            // NONE and starts nothing.
            mCurrentFlingDirection = mCurrentScrollDirection;
            switch (mCurrentFlingDirection) {
                case LEFT:
                case RIGHT:
                    if (mDoctorSize > 4) {
                        // Bounds: x from -(content width - view width) to 0, and y from -(rows *
                        // row height + half label + header - view height) to 0. Example: 6 columns
                        // of 249 with an hour column of 84 in a 1080 view give a minimum x of
                        // -498.
                        mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, (int) velocityX, 0, (int) -(mWidthPerDoctor * mDoctorSize + mHourWidth - getWidth()), 0, (int) -(mHourHeight * rowCount + mLeftHourTextHeight / 2 + mHeaderHeight - getHeight()), 0);
                    }
                    break;
                case VERTICAL:
                    // A vertical fling gets zero horizontal velocity, so only y moves.
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) velocityY, (int) -(mWidthPerDoctor * mDoctorSize + mHourWidth - getWidth()), 0, (int) -(mHourHeight * rowCount + mLeftHourTextHeight / 2 + mHeaderHeight - getHeight()), 0);
                    break;
            }

            ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // Testing for an item hit needs both loaded items and the rectangles from the last
            // draw.
            if (dayCalendarBean != null && !ListUtils.isEmpty(dayCalendarBean.Items)) {
                // If the tap was on an event then trigger the callback.
                if (eventClickListener != null && !ListUtils.isEmpty(weekCalendarEventBeanList)) {
                    List<WeekCalendarEventBean> matchedEvents = new ArrayList<>();
                    for (WeekCalendarEventBean event : weekCalendarEventBeanList) {
                        // Strict comparisons, so a tap exactly on an edge misses the item.
                        if (e.getX() > event.left && e.getX() < event.right && e.getY() > event.top && e.getY() < event.bottom) {
                            matchedEvents.add(event);
                        }
                    }

                    if (!ListUtils.isEmpty(matchedEvents)) {
                        // The last match is the item drawn last, which lies on top; handling stops
                        // here, so no empty-space callback follows.
                        eventClickListener.onEventClick(matchedEvents.get(matchedEvents.size() - 1));
                        // SimpleOnGestureListener's default onSingleTapUp returns false.
                        return super.onSingleTapUp(e);
                    }
                }
            }

            // If the tap was on in an empty space, then trigger the callback.
            if (emptyClickListener != null && e.getX() > mHourWidth && e.getY() > mHeaderHeight) {
                // Taps in the time column or the header never reach this callback.
                DateTime selectedTime = getTimeFromPoint(e.getX(), e.getY());
                WorkerListBean selectedDoctor = getDoctorFromPoint(e.getX(), e.getY());
                // getTimeFromPoint returns null for the last row and below the grid, and then no
                // callback fires; a null doctor is still passed on.
                if (selectedTime != null) {
                    emptyClickListener.onEmptyClick(selectedTime, selectedDoctor);
                }
            }

            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * Called by the framework while drawing; it drives the fling started in onFling.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();

        // Stop the fling once its velocity drops below the minimum, otherwise keep scrolling.
        if (mScroller.isFinished()) {
            // A finished scroller with a fling lock means the fling has ended, so both locks are
            // released. This also covers a horizontal fling with 4 or fewer columns, which never
            // started the scroller.
            if (mCurrentFlingDirection != Direction.NONE) {
                // Reset the scroll direction after fling is finished.
                goToNearestOrigin();
            }
        } else {
            // Releasing the locks does not stop the scroller: with the lock back at NONE the next
            // call reaches computeScrollOffset, and the origin keeps following the scroller until
            // it finishes.
            if (mCurrentFlingDirection != Direction.NONE && mScroller.getCurrVelocity() <= mMinimumFlingVelocity) {
                goToNearestOrigin();
            } else if (mScroller.computeScrollOffset()) {
                // The next onDraw clamps these values like any other change to the origin.
                mCurrentOrigin.y = mScroller.getCurrY();
                mCurrentOrigin.x = mScroller.getCurrX();
                ViewCompat.postInvalidateOnAnimation(DayCalendarView.this);
            }
        }
    }

    /**
     * Draws the grid lines and shading under a grid clip, then the items and the current-time
     * line, then the worker names under a header clip and the time labels under a left-column
     * clip. Each clipRect uses REPLACE, so each clip discards the one before it. It also rebuilds
     * timelist, which drawAllEventText needs, so items must be drawn after that step.
     */
    private void drawTimeColumnAndAxes(Canvas canvas) {
        // A new paint every frame, recolored before each group of lines.
        Paint TimeRightLinePaint = new Paint();
        TimeRightLinePaint.setColor(Color.parseColor("#ffffff"));
        canvas.clipRect(mHourWidth, mHeaderHeight, getWidth(), getHeight(), Region.Op.REPLACE);

        TimeRightLinePaint.setColor(Color.parseColor("#ededed"));

        //draw left border
        canvas.drawLine(mHourWidth + mCurrentOrigin.x, mCurrentOrigin.y, mHourWidth + mCurrentOrigin.x, rowCount * mHourHeight + mHeaderHeight + mCurrentOrigin.y, TimeRightLinePaint);

        // draw doctor's line
        for (int i = 1; i <= mDoctorSize; i++) {
            // Divider at the right edge of column i - 1, one pixel inside it, running one row past
            // the grid.
            float left = mHourWidth + mWidthPerDoctor * i + mCurrentOrigin.x - 1;
            TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
            canvas.drawLine(left, mCurrentOrigin.y + mHeaderHeight, left, (rowCount + 1) * mHourHeight + mHeaderHeight + mCurrentOrigin.y, TimeRightLinePaint);
        }

        TimeRightLinePaint.setColor(Color.parseColor("#dbdbdb"));
        // Line under the header across all columns.
        canvas.drawLine(mCurrentOrigin.x, mHeaderHeight, mHourWidth + mWidthPerDoctor * mDoctorSize + mCurrentOrigin.x, mHeaderHeight, TimeRightLinePaint);
        // Rebuilt from the business hours on every frame. Example: opening 8 and closing 18 give
        // 20 labels, "08:00" to "17:30", matching rowCount.
        timelist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = businessStartTime; i < businessEndTime; i++) {
            // Build the half-hour labels.
            calendar.set(1, 1, 1, i, 0, 0);
            // Only the hour and minute are formatted; the year, month and day set above do not
            // affect the labels. Adding 30 minutes to the same calendar gives the half-hour label.
            Date date = calendar.getTime();

            calendar.add(Calendar.MINUTE, 30);
            Date date30 = calendar.getTime();

            SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
            timelist.add(myFmt.format(date));
            timelist.add(myFmt.format(date30));
        }
        mLeftHourTextWidth = 0;
        // Starts at label 1, so no row line is drawn at the top of the grid.
        for (int i = 1; i < timelist.size(); i++) {
            String time = timelist.get(i);
            mLeftHourTextWidth = Math.max(mLeftHourTextWidth, mTimeTextPaint.measureText(time));
            // The line for label i lies at header + i rows + origin y + half the label height.
            // Example: header 84, row 70, no scroll, label height 16 and i 1 give 162.
            float top = mHourHeight * i + mHeaderHeight + mCurrentOrigin.y;
            float linetop = top + mLeftHourTextHeight / 2;
            if (time == null) {
                throw new IllegalStateException("A DateTimeInterpreter must not return null time");
            }
            if (top < getHeight()) {
                TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
            }
            canvas.drawLine(mHourWidth - 1 + mCurrentOrigin.x, linetop, mHourWidth + mCurrentOrigin.x + mWidthPerDoctor * mDoctorSize, linetop, TimeRightLinePaint);

        }

        // Closing line below the last row, at index timelist.size(), the same y that whole-day
        // items use as their bottom.
        float lastlinetop = mHourHeight * timelist.size() + mHeaderHeight + mCurrentOrigin.y + mLeftHourTextHeight / 2;
        canvas.drawLine(mHourWidth - 1 + mCurrentOrigin.x, lastlinetop, mHourWidth + mCurrentOrigin.x + mWidthPerDoctor * mDoctorSize, lastlinetop, TimeRightLinePaint);

        // For today, shades the elapsed part of the grid from its top to the end of the current
        // half-hour row.
        if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths() && mStartDate.getDayOfMonth() == DateUtil.getNowDays()) {
            TimeRightLinePaint.setColor(Color.parseColor("#88ededed"));
            // Minutes 1 to 29 end the shade at the half-hour line of the current hour; minutes 0
            // and 30 to 59 end it at the next hour line. Example: opening 8, row 70, header 84:
            // 10:15 gives 5 rows, so the shade ends at 84 + 350 plus origin y and half the label
            // height; 10:45 gives 6 rows.
            if ((Calendar.getInstance().get(Calendar.MINUTE) / (float) 30) > (0f) && (Calendar.getInstance().get(Calendar.MINUTE) / (float) 30) < (1f)) {
                canvas.drawRect(mHourWidth + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, (mHourWidth + mWidthPerDoctor * mDoctorSize + mCurrentOrigin.x), mHeaderHeight + (float) mHourHeight * ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2 + 1) + mCurrentOrigin.y + mLeftHourTextHeight / 2, TimeRightLinePaint);
            } else {
                canvas.drawRect(mHourWidth + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, (mHourWidth + mWidthPerDoctor * mDoctorSize + mCurrentOrigin.x), mHeaderHeight + (float) mHourHeight * ((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2 + 2) + mCurrentOrigin.y + mLeftHourTextHeight / 2, TimeRightLinePaint);
            }
        } else if (!mStartDate.isAfterNow() && mStartDate.isBeforeNow()) {
            // A displayed day before now that is not today gets the whole grid shaded, down to one
            // row past the last row.
            TimeRightLinePaint.setColor(Color.parseColor("#88ededed"));
            canvas.drawRect(mHourWidth + mCurrentOrigin.x, mHeaderHeight + mCurrentOrigin.y, (mWidthPerDoctor * mDoctorSize + mCurrentOrigin.x + mHourWidth), mHeaderHeight + mHourHeight * (rowCount + 1) + mCurrentOrigin.y, TimeRightLinePaint);
        }
        TimeRightLinePaint.setColor(Color.parseColor("#ededed"));
        canvas.drawLine((mHourWidth + mCurrentOrigin.x), (mHourWidth + mHourHeight * rowCount + mHourHeight + mCurrentOrigin.y), (mWidthPerDoctor * mDoctorSize + mCurrentOrigin.x), (mHourWidth + mHourHeight * rowCount + mHourHeight + mCurrentOrigin.y), TimeRightLinePaint);
        // Items are drawn after the grid and shading so they cover both, and before the
        // current-time line so that line stays visible over them.
        drawAllEventText(canvas);
        if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths() && mStartDate.getDayOfMonth() == DateUtil.getNowDays()) {
            TimeRightLinePaint.setColor(Color.parseColor("#ff0000"));
            // Y of the current-time line: no header height, but one extra row and one and a half
            // label heights. Example: row 70, opening 8, 10:15, label height 16: 70 * 5 + 140 *
            // 0.25 + 8 + 16 = 409, plus origin y. The line starts at the fixed hour-column edge
            // and ends at the scrolled right edge of the last column.
            canvas.drawLine(mHourWidth, (mHourHeight * (1 + (float) (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2) + (mHourHeight * 2 * ((Calendar.getInstance().get(Calendar.MINUTE)) / (float) 60)) + mCurrentOrigin.y + mLeftHourTextHeight / 2 + mLeftHourTextHeight), mHourWidth + mWidthPerDoctor * mDoctorSize + mCurrentOrigin.x, (mHourHeight * (1 + (float) (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - businessStartTime) * 2) + (mHourHeight * 2 * ((Calendar.getInstance().get(Calendar.MINUTE)) / (float) 60)) + mCurrentOrigin.y + mLeftHourTextHeight / 2 + mLeftHourTextHeight), TimeRightLinePaint);
        }
        // overlay the header row
        canvas.clipRect(mHourWidth, 0, getWidth(), mHeaderHeight, Region.Op.REPLACE);

        for (int i = 0; i < mDoctorSize; i++) {
            // With data missing this returns from the whole method, so the time labels below are
            // skipped for this frame; with zero workers the loop does not run and the labels still
            // draw.
            if (dayCalendarBean == null || allDoctorBean == null) {
                return;
            }
            String timetext = allDoctorBean.get(i).WorkerName;
            // Names are passed through formatName with limit 3 before measuring, and the result
            // passes through it again when drawn.
            timetext = StringUtils.formatName(timetext, 3);
            Rect rect = new Rect();
            // Measured with the item text paint but drawn with the header paint, so the centring
            // uses the item paint's metrics.
            mDrawEventTextPaint.getTextBounds(timetext, 0, timetext.length(), rect);
            float leftx = mHourWidth + mWidthPerDoctor * i + mCurrentOrigin.x;
            // The header does not scroll vertically: the baseline ignores origin y and centres the
            // text in the header height, while leftx follows the horizontal scroll.
            float texttop = (mHeaderHeight - rect.height()) / 2 + rect.height();
            float textwidth = 0;
            float right = leftx + mWidthPerDoctor;
            textwidth = Math.max(textwidth, mDrawEventTextPaint.measureText(timetext));
            float textleft = leftx + (right - leftx - textwidth) / 2;
            mHeaderTextPaint.setColor(Color.parseColor("#333333"));
            canvas.drawText(StringUtils.formatName(timetext, 3), textleft, texttop, mHeaderTextPaint);
        }

        // 左侧时间轴
        // Clip to paint in left column only.
        canvas.clipRect(0, mHeaderHeight, mHourWidth, getHeight(), Region.Op.REPLACE);

        // Labels start at index 1 like the row lines, and each is centred using the widest label
        // measured so far.
        for (int i = 1; i < timelist.size(); i++) {
            String time = timelist.get(i);
            mLeftHourTextWidth = Math.max(mLeftHourTextWidth, mTimeTextPaint.measureText(time));
            float top = mHourHeight * i + mHeaderHeight + mCurrentOrigin.y;
            float textBaseline = top + mLeftHourTextHeight / 2;
            if (time == null) {
                throw new IllegalStateException("A DateTimeInterpreter must not return null time");
            }
            if (top < getHeight()) {
                mTimeTextPaint.setColor(Color.parseColor("#666666"));
            }
            // The baseline is a full label height below top, so the middle of the label falls on
            // the row line drawn at top plus half the label height.
            canvas.drawText(time, (mHourWidth - mLeftHourTextWidth) / 2, mLeftHourTextHeight + top, mTimeTextPaint);
        }
    }

    /**
     * Called on ACTION_UP after a horizontal drag, and from computeScroll when a fling ends or
     * slows down.
     */
    private void goToNearestOrigin() {
        // Only releases the direction locks; the origin itself is not moved.
        mCurrentScrollDirection = Direction.NONE;
        mCurrentFlingDirection = Direction.NONE;
    }


    /**
     * Each row covers 30 minutes of the business hours.
     */
    public void setData(DayCalendarListBean dayCalenderBean, GetBusinessHoursBean businessHoursBean) {
        this.dayCalendarBean = dayCalenderBean;
        // A missing start time means midnight and a missing stop time means 24; a null
        // businessHoursBean throws.
        businessStartTime = businessHoursBean.StartTime == null ? 0 : businessHoursBean.StartTime.Hour;
        businessEndTime = businessHoursBean.StopTime == null ? 24 : businessHoursBean.StopTime.Hour;
        // A closing time with minutes covers the partial hour. Example: 08:00 to 18:30 gives
        // closing hour 19 and (19 - 8) * 2 = 22 rows.
        if (businessHoursBean.StopTime != null && businessHoursBean.StopTime.Minute > 0) {
            businessEndTime++;
        }
        rowCount = (businessEndTime - businessStartTime) * 2;
        postInvalidate();

    }

    // true if both share a start or end time, or o2 starts before o1 ends
    public boolean isOverLap(DayCalendarBean o1, DayCalendarBean o2) {
        if (DateUtil.getHourMinutes(o1.StartTime).equals(DateUtil.getHourMinutes(o2.StartTime))) {
            return true;
        } else if (DateUtil.getHourMinutes(o1.EndTime).equals(DateUtil.getHourMinutes(o2.EndTime))) {
            return true;
        } else if (Integer.parseInt(DateUtil.getHour(o2.StartTime)) < Integer.parseInt(DateUtil.getHour(o1.EndTime))) {
            return true;
        } else if (Integer.parseInt(DateUtil.getHour(o2.StartTime)) == Integer.parseInt(DateUtil.getHour(o1.EndTime))) {
            // On an equal hour the minutes decide. Example: o1 ends 10:30 and o2 starts 10:15: the
            // hours tie and 15 < 30, so the result is true; o2 starting at 11:00 gives false.
            if (Integer.parseInt(DateUtil.getMinutes(o2.StartTime)) < Integer.parseInt(DateUtil.getMinutes(o1.EndTime))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setOnEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setOnEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    /**
     * Maps a y position to the start of its half-hour row on the displayed day. It builds its own
     * label list from the business hours instead of reading the field, so it does not depend on an
     * earlier draw having filled timelist.
     */
    private DateTime getTimeFromPoint(float x, float y) {
        List<String> timelist = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        for (int i = businessStartTime; i < businessEndTime; i++) {
            calendar.set(1, 1, 1, i, 0, 0);
            Date date = calendar.getTime();

            calendar.add(Calendar.MINUTE, 30);
            Date date30 = calendar.getTime();

            SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
            timelist.add(myFmt.format(date));
            timelist.add(myFmt.format(date30));
        }
        // Row i ends at origin.y + 70 * i + 84 + half the label height (row 70, header 84). Example:
        // no scroll, label height 16, a tap at y 100 is above 162, so it returns the first label of
        // the day. A tap in the last row returns null.
        for (int i = 1; i <= rowCount; i++) {
            float top = mCurrentOrigin.y + mHourHeight * i + mLeftHourTextHeight / 2 + mHeaderHeight;
            if (y < top) {
                if (i == rowCount) {
                    return null;//点击不到最后一行
                } else {
                    // The day comes from mStartDate and the hour and minute from the row's label.
                    // Example: with opening 8, a tap in row 3 uses label 2, "09:00".
                    return new DateTime(mStartDate.getYear(), mStartDate.getMonthOfYear(), mStartDate.getDayOfMonth(), getHour(timelist.get(i - 1)), getMInutes(timelist.get(i - 1)));
                }
            }
        }

        // Reached when y lies below the last row line.
        return null;
    }

    /**
     * Expects a two-digit hour at the start, as in "09:30"; "9:30" throws NumberFormatException
     * because "9:" is not a number.
     */
    public int getHour(String time) {
        return Integer.parseInt(time.substring(0, 2));
    }

    /**
     * Reads characters 3 and 4, the minutes of "HH:mm"; a string shorter than 5 characters throws
     * StringIndexOutOfBoundsException.
     */
    public int getMInutes(String time) {
        return Integer.parseInt(time.substring(3, 5));
    }

}
