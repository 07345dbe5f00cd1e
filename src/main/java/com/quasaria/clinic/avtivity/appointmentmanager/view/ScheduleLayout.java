package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quasaria.clinic.avtivity.appointmentmanager.inter.OnCalendarClickListener;

import org.joda.time.DateTime;

/**
 * Holds the week calendar (and, where present, the month calendar) together with the week event
 * view below them, and keeps them on one selected date. Whenever a date is picked (tap, sideways
 * fling, the month arrows or today) the listener gets that date with its week, Sunday to the next
 * Sunday, and the event view is moved to that week. The month calendar is shown while the state
 * is OPEN (fling down on the week strip) and hidden again after a day is picked there.
 */
public class ScheduleLayout extends LinearLayout {

    interface OnDateChangeListener {
        void onDateSelected(DateTime date);

        void onSwitchMonth(boolean open);
    }

    private MonthCalendarView mMonthCalendarView;
    private View mMonthContainer;
    private WeekCalendarView mWeekCalendarView;
    private WeekCalendarEventView mWeekCalendarEventView;
    private OnCalendarClickListener mOnCalendarClickListener;
    private ScheduleState mState = ScheduleState.CLOSE;

    private DateTime mSelectedDate;
    //当前筛选条件（医生、医院、类型），由调用方在每次查询前设置
    private String mWorkerId;
    private String mHospitalCode;
    private int mType;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSelectedDate = new DateTime().withTimeAtStartOfDay();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMonthCalendarView = findChild(this, MonthCalendarView.class);
        mWeekCalendarView = findChild(this, WeekCalendarView.class);
        mWeekCalendarEventView = findChild(this, WeekCalendarEventView.class);
        OnDateChangeListener listener = new OnDateChangeListener() {
            @Override
            public void onDateSelected(DateTime date) {
                select(date, true);
            }

            @Override
            public void onSwitchMonth(boolean open) {
                setState(open ? ScheduleState.OPEN : ScheduleState.CLOSE);
            }
        };
        if (mMonthCalendarView != null) {
            // The month view may sit in its own container (a RelativeLayout); that container is
            // what is shown and hidden.
            mMonthContainer = mMonthCalendarView;
            while (mMonthContainer.getParent() != this && mMonthContainer.getParent() instanceof View) {
                mMonthContainer = (View) mMonthContainer.getParent();
            }
            mMonthCalendarView.setOnDateChangeListener(listener);
        }
        if (mWeekCalendarView != null) {
            mWeekCalendarView.setOnDateChangeListener(listener);
        }
        select(mSelectedDate, false);
        setState(ScheduleState.CLOSE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findChild(ViewGroup group, Class<T> cls) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (cls.isInstance(child)) {
                return (T) child;
            }
            if (child instanceof ViewGroup) {
                T found = findChild((ViewGroup) child, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setState(ScheduleState state) {
        mState = state;
        if (mMonthContainer == null) {
            return;
        }
        mMonthContainer.setVisibility(state == ScheduleState.OPEN ? View.VISIBLE : View.GONE);
        if (mWeekCalendarView != null) {
            mWeekCalendarView.setVisibility(state == ScheduleState.OPEN ? View.GONE : View.VISIBLE);
        }
    }

    private void select(DateTime date, boolean notify) {
        mSelectedDate = date.withTimeAtStartOfDay();
        DateTime weekStart = mSelectedDate.minusDays(mSelectedDate.getDayOfWeek() % 7);
        DateTime weekEnd = weekStart.plusDays(7);
        if (mMonthCalendarView != null) {
            mMonthCalendarView.setSelectedDate(mSelectedDate);
        }
        if (mWeekCalendarView != null) {
            mWeekCalendarView.setSelectedDate(mSelectedDate);
        }
        if (mWeekCalendarEventView == null && getRootView() instanceof ViewGroup) {
            // The event view may also sit beside this layout rather than inside it.
            mWeekCalendarEventView = findChild((ViewGroup) getRootView(), WeekCalendarEventView.class);
        }
        if (mWeekCalendarEventView != null) {
            mWeekCalendarEventView.setStartDate(weekStart);
        }
        if (notify && mOnCalendarClickListener != null) {
            mOnCalendarClickListener.onClickDate(mSelectedDate.getYear(), mSelectedDate.getMonthOfYear(), mSelectedDate.getDayOfMonth(),
                    mSelectedDate.getDayOfWeek() % 7, weekStart, weekEnd);
        }
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.mOnCalendarClickListener = onCalendarClickListener;
    }

    //上一个月
    public void SubtractMonth() {
        select(mSelectedDate.minusMonths(1), true);
    }

    //下一个月
    public void plusMonth() {
        select(mSelectedDate.plusMonths(1), true);
    }

    public void go2Today() {
        select(new DateTime(), true);
    }

    public void setDoctorIdAndType(String workerId, String hospitalCode, int type) {
        this.mWorkerId = workerId;
        this.mHospitalCode = hospitalCode;
        this.mType = type;
    }
}
