/*
 * Shows an attendance statistics screen: a title bar and a tab strip over a pager with two pages,
 * a monthly report fragment and a monthly calendar fragment. initData fills the title bar and
 * connects the pager, adapter and tabs, relying on the @BindView fields already being bound.
 * initListener adds the title-bar clicks and tracks the selected page.
 */
package com.quasaria.clinic.avtivity.block.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.block.fragment.MonthFragment;
import com.quasaria.clinic.avtivity.block.fragment.Monthcalendarfragment;
import com.quasaria.clinic.avtivity.block.view.CheckWorkViewPager;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseFragment;

/**
 * 考勤统计
 */

public class PunchClockCountActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    /**
     * Supplies both the page count and the tab labels, so its order must match the positions
     * handled in getItem.
     */
    private String[] titles = {"考勤月报", "考勤月历"};
    @BindView(R.id.mViewPager)
    CheckWorkViewPager mViewPager;
    @BindView(R.id.slindTab)
    SlidingTabLayout slindTab;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    private MonthFragment mAttendanceMonthlyFragment;
    private Monthcalendarfragment attendanceCalendarFragment2;
    private MinePagerAdapter mAdapter;
    /**
     * Updated on each page selection. It is still 0 when initData uses it as the starting page.
     */
    private int currentPosition = 0;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_punch_clock_count;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        txTitle.setText("考勤统计");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("");
        rightBtn.setText("考勤说明");
        mViewPager.setScanScroll(false);
        mAdapter = new MinePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentPosition);
        // SlidingTabLayout takes its tab labels and count from the pager's adapter, so the adapter
        // is set before the tabs are attached.
        slindTab.setViewPager(mViewPager);
    }

    @Override
    protected void initListener() {
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PunchClockdirectionsActivity through the base class helper.
                toActivity(PunchClockdirectionsActivity.class);
            }
        });

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hands the pager its two fragments. Each fragment is created once and kept in an activity
     * field, so a repeated getItem call for the same position returns the same instance.
     */
    private class MinePagerAdapter extends FragmentPagerAdapter {

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addData() {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            // Any position other than 0 or 1 yields null. Such a position is never requested while
            // getCount stays at the two titles.
            if (position == 0) {
                if (mAttendanceMonthlyFragment == null) {
                    mAttendanceMonthlyFragment = new MonthFragment();
                }
                fragment = mAttendanceMonthlyFragment;

            } else if (position == 1) {
                if (attendanceCalendarFragment2 == null) {
                    attendanceCalendarFragment2 = new Monthcalendarfragment();
                }
                fragment = attendanceCalendarFragment2;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
