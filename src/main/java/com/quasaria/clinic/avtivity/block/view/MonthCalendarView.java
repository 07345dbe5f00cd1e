/*
 * Shows a swipeable month calendar backed by a cache of MonthView pages keyed by pager position.
 * Position 600 is the month current at construction, and each step away adds or subtracts one
 * month, so getMonthView turns a position into a year and month. Page views are created lazily,
 * handed the shared click listener, and dropped from the cache when the pager destroys them, which
 * discards their selected day and status marks. Selecting a page reports that page's selected date
 * through onPageChange.
 */
package com.quasaria.clinic.avtivity.block.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * The attendance month calendar: a pager of MonthViews, one page per month, the current month in
 * the middle. Swiping or SubtractMonth/plusMonth changes the month and reports it through
 * onPageChange; a tap on a day reports it through onClickDate (month 0-based in both).
 */
public class MonthCalendarView extends ViewPager {

    /**
     * Gives about fifty years of months either side of the starting month.
     */
    private static final int MONTH_COUNT = 1200;
    private static final int TODAY_POSITION = MONTH_COUNT / 2;

    private final SparseArray<MonthView> mViews = new SparseArray<>();
    private OnCalendarClickListener mListener;
    /**
     * Captured once, so the mapping from position to month stays fixed even if the app keeps
     * running past a month's end.
     */
    private final int mTodayYear;
    private final int mTodayMonth;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mTodayYear = today.get(Calendar.YEAR);
        mTodayMonth = today.get(Calendar.MONTH);
        setAdapter(new MonthAdapter());
        // Moves to the middle page without animation and before the page listener is added, so no
        // onPageChange fires for it.
        setCurrentItem(TODAY_POSITION, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports the page's selected day: today for the current month, day 1 for a fresh
                // page of another month, or the day tapped earlier while the page stayed cached.
                MonthView monthView = getMonthView(position);
                if (mListener != null) {
                    mListener.onPageChange(monthView.getSelectYear(), monthView.getSelectMonth(), monthView.getSelectDay());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, one is derived from the width: for example a 700 px width gives
        // 700*6/7 = 600, then 600*4/5 = 480 px, so each of the 6 x 7 cells is 100 x 80.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 6 / 7 * 4 / 5, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        mListener = listener;
        // Pages already cached get the new listener here; pages made later pick it up in
        // getMonthView.
        for (int i = 0; i < mViews.size(); i++) {
            mViews.valueAt(i).setOnCalendarClickListener(listener);
        }
    }

    /**
     * The MonthView of the month shown (made now if the pager has not laid it out yet).
     */
    public MonthView getCurrentMonthView() {
        return getMonthView(getCurrentItem());
    }

    public void SubtractMonth() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void plusMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    /**
     * Goes back to the current month and selects today.
     */
    public void setTodayToView() {
        // Selecting the day before switching pages means onPageSelected then reports today; when
        // already on that page no page change fires, so onClickDate is called directly instead.
        MonthView monthView = getMonthView(TODAY_POSITION);
        monthView.setSelectDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (getCurrentItem() != TODAY_POSITION) {
            setCurrentItem(TODAY_POSITION, true);
        } else if (mListener != null) {
            mListener.onClickDate(monthView.getSelectYear(), monthView.getSelectMonth(), monthView.getSelectDay());
        }
    }

    private MonthView getMonthView(int position) {
        MonthView monthView = mViews.get(position);
        if (monthView == null) {
            // Counts months since year zero; for example if the starting month is January of year
            // Y, position 599 gives Y*12 - 1, so year Y-1 and month 11.
            int months = mTodayYear * 12 + mTodayMonth + position - TODAY_POSITION;
            monthView = new MonthView(getContext(), months / 12, months % 12);
            monthView.setOnCalendarClickListener(mListener);
            mViews.put(position, monthView);
        }
        return monthView;
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView monthView = getMonthView(position);
            // A cached view may still be attached, and adding it a second time would throw, so
            // only a detached view is added.
            if (monthView.getParent() == null) {
                container.addView(monthView);
            }
            return monthView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Dropping it from the cache means a revisited month is rebuilt with a fresh selection
            // and no status marks.
            mViews.remove(position);
        }
    }
}
