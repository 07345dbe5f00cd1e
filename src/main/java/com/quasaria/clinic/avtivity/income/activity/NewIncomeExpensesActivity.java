/*
 * Shows income and expense records as two pages of a ViewPager, driven by a sliding tab and a
 * two-segment toolbar toggle. Swiping and toggle clicks both end in the same page index. The
 * page-change listener then sets the toggle highlight and the add button's label to match. The
 * settings and add buttons open other screens and pass the current page index under "CurrentItem".
 * initView must run before initData and initListener, since both use the views it looks up.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.fragment.NewExpensesFragment;
import com.quasaria.clinic.avtivity.income.fragment.NewIncomeFragment;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.utils.LogUtil;

/**
 * 收入支出新版
 */

public class NewIncomeExpensesActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvGoBack;
    private TextView txSetting;
    private TextView tvAddInOrOut;
    private LinearLayout llToolbarTitleTag;
    private TextView tvToolbarTitleTagLeft;
    private TextView tvToolbarTitleTagRight;
    private SlidingTabLayout slidingTab;
    private ViewPager mViewPager;
    /**
     * The length of this array sets the page count in getCount, and index 0 and index 1 label the
     * left and right toggle segments.
     */
    private String[] titles = {"收入", "支出"};
    //收入Fragment
    private NewIncomeFragment mComeFragment;
    //支出Fragment
    private NewExpensesFragment mOutFragment;

    /**
     * This value is never reassigned here, so it stays 0. It gives the page shown first and is
     * passed to each fragment as "PageType".
     */
    private int pageType = 0;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_in_out;
    }

    @Override
    public void initView() {

        tvGoBack = (TextView) findViewById(R.id.tv_go_back);
        txSetting = (TextView) findViewById(R.id.txSetting);
        tvAddInOrOut = (TextView) findViewById(R.id.tv_add_in_or_out);
        llToolbarTitleTag = (LinearLayout) findViewById(R.id.ll_toolbar_title_tag);
        tvToolbarTitleTagLeft = (TextView) findViewById(R.id.tv_toolbar_title_tag_left);
        tvToolbarTitleTagRight = (TextView) findViewById(R.id.tv_toolbar_title_tag_right);
        slidingTab = (SlidingTabLayout) findViewById(R.id.slind_tab);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        tvGoBack.setTypeface(QieZiApplication.ICON_FONT);
        txSetting.setTypeface(QieZiApplication.ICON_FONT);

        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        slidingTab.setViewPager(mViewPager);
        // leftEvent is called directly so the toggle starts with the income segment highlighted,
        // to match page 0.
        mViewPager.setCurrentItem(pageType);//跳转到当前的界面
        leftEvent();
        tvToolbarTitleTagLeft.setText(titles[0]);
        tvToolbarTitleTagRight.setText(titles[1]);
    }

    @Override
    public void initData() {
        tvGoBack.setOnClickListener(this);
        txSetting.setOnClickListener(this);
        mViewPager.setOnClickListener(this);
        slidingTab.setOnClickListener(this);
        tvAddInOrOut.setOnClickListener(this);
        tvToolbarTitleTagLeft.setOnClickListener(this);
        tvToolbarTitleTagRight.setOnClickListener(this);
    }

    //高亮支出标签
    private void rightEvent()
    {
        tvToolbarTitleTagRight.setTextColor(Color.WHITE);
        tvToolbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
        tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
    }

    private void leftEvent()
    {
        tvToolbarTitleTagLeft.setTextColor(Color.WHITE);
        tvToolbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);

    }
    @Override
    protected void initListener() {
        //当切换了viewPage之后的事件监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as expenses. With two pages, that means
                // position 1.
                if (position ==0)
                {
                    tvAddInOrOut.setText("新增收入");
                    leftEvent();

                }else {
                    tvAddInOrOut.setText("新增支出");
                    rightEvent();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back:
                //返回
                finish();
                break;
            case R.id.txSetting:
                //相关设置
                Bundle bundle = new Bundle();
                // The receiving screen gets 0 when income is showing and 1 when expenses is
                // showing.
                bundle.putInt("CurrentItem", mViewPager.getCurrentItem());
                toActivity(SettingNewTypeActivity.class,bundle );
                break;
            case R.id.tv_toolbar_title_tag_left:
                //当次按钮被点击之后 更换按钮的颜色
                leftEvent();
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_toolbar_title_tag_right:
                //当次按钮被点击之后 更换按钮的颜色
                rightEvent();
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_add_in_or_out:
                //点击之后跳转到相应的 界面
                Bundle bundle2 = new Bundle();
                // The add screen learns which kind of entry to create from the current page, for
                // example 1 while the expense page is visible.
                bundle2.putInt("CurrentItem", mViewPager.getCurrentItem());
                toActivity(NewAddIncomeExpensesActivity.class,bundle2 );

                break;
        }
    }




    private class PagerAdapter extends FragmentPagerAdapter
    {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are left empty. The toolbar toggle shows the page names instead.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is created once and kept in a field, so later calls return the same
            // instance. A fresh bundle carrying pageType is set on it each time. Any position
            // other than 0 or 1 would return null, but getCount limits positions to 0 and 1.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            bundle.putInt("PageType", pageType);
            if (position ==0)
            {
                if (mComeFragment ==null) {
                    mComeFragment = NewIncomeFragment.getInstance();
                }
                mComeFragment.setArguments(bundle);
                LogUtil.i("titles-----.",titles[position]);
                fragment = mComeFragment;
            }else if (position ==1)
            {
                if (mOutFragment == null)
                {
                    mOutFragment = NewExpensesFragment.getInstance();
                }
                mOutFragment.setArguments(bundle);
                fragment = mOutFragment;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Two titles give two pages, so getItem only receives 0 or 1.
            return titles.length;
        }
    }
}
