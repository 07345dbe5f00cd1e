// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout (the library is not served):
// a scrollable strip of text tabs bound to a support ViewPager. The tabs take their titles from the
// pager adapter's getPageTitle, a tap selects that page, and an indicator under the current tab
// follows the pager as it scrolls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final TabStyle mStyle;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = new TabStyle(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Binds the strip to a pager whose adapter is already set, and builds one tab per page. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's current pages and titles. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        mCurrentTab = Math.min(mViewPager.getCurrentItem(), Math.max(count - 1, 0));
        mCurrentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    /** Tabs share the strip's width equally (true) or take their text's width plus padding (false). */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mStyle.tabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(tabParams());
            updatePadding(mTabsContainer.getChildAt(i));
        }
        requestLayout();
    }

    /** Width of the indicator in dp. */
    public void setIndicatorWidth(float indicatorWidth) {
        mStyle.indicatorWidth = TabStyle.dp(getContext(), indicatorWidth);
        invalidate();
    }

    /** The text view of the tab at the position. */
    public TextView getTitleView(int tab) {
        return (TextView) mTabsContainer.getChildAt(tab);
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.textSizePx);
        updatePadding(tab);
        // Taps only change the page here; the library's SlidingTabLayout also has
        // setOnTabSelectListener and reports select and reselect on taps, which this stub lacks.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager != null && mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        mTabsContainer.addView(tab, position, tabParams());
    }

    private LinearLayout.LayoutParams tabParams() {
        return mStyle.tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void updatePadding(View tab) {
        int padding = mStyle.tabSpaceEqual ? 0 : (int) mStyle.tabPadding;
        tab.setPadding(padding, 0, padding, 0);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentTab ? mStyle.textSelectColor : mStyle.textUnselectColor);
        }
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset - getWidth() / 2 + tab.getWidth() / 2;
        scrollTo(Math.max(newScrollX, 0), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null || isInEditMode()) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float width = mStyle.indicatorWidth;
        // Below 0 the indicator spans the title text here; in the library a negative width spans
        // the whole tab unless tl_indicator_width_equal_title is set.
        if (width < 0) {
            TextView tv = (TextView) current;
            width = Math.min(tv.getPaint().measureText(tv.getText().toString()), right - left);
        }
        float center = (left + right) / 2;
        mIndicatorPaint.setColor(mStyle.indicatorColor);
        int height = getHeight();
        canvas.drawRect(center - width / 2, height - mStyle.indicatorHeight, center + width / 2, height,
                mIndicatorPaint);
    }
}
