/*
 * Screen for managing bookings that shows a month-calendar fragment and a week-calendar fragment
 * in one pager. Two toolbar tags switch between the two pages. Toolbar buttons open a booking
 * list, which is started for a result, and a search screen. When the list screen returns OK, both
 * calendar fragments are told to refresh.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagermentPagerAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementCalendarFragment;
import com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementWeekCalendarFragment;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Also registers itself as the pager's page-change listener, so it can record which page is
 * selected.
 */
public class BookingManagementActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * These fields are filled by ButterKnife from the layout returned by setContentView; clicks on
     * the ids listed in the OnClick annotation go to onViewClicked.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.nsv_booking_management)
    NoScrollViewPager nsvBookingManagement;
    /**
     * The order of adding sets the page index: the month calendar is page 0 and the week calendar
     * is page 1, and the tag click handlers rely on this.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private BookingManagementCalendarFragment bookingManagementCalendarFragment;
    private BookingManagementWeekCalendarFragment bookingManagementWeekCalendarFragment;


    private BookingManagermentPagerAdapter bookingManagermentPagerAdapter;
    /**
     * Index of the last selected page; it is updated by onPageSelected except when the index is 2,
     * and starts at 0, the calendar page.
     */
    private int CheckedPage = 0;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_bookingmanagement;
    }

    @Override
    public void initView() {
        // The icon font is applied to these three buttons so the string resources set on them
        // render as icons rather than as letters.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvRightAlightRightButton.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);

        tvRightAlightRightButton.setText(R.string.qz_11);//搜索
        rightBtn.setText(R.string.qz_65b);

        // The plain title is hidden and the two-tag selector is shown in its place; the left tag
        // selects the month calendar and the right tag selects the week calendar.
        txTitle.setVisibility(View.GONE);
        tvRightAlightRightButton.setVisibility(View.VISIBLE);
        llToolbarTitleTag.setVisibility(View.VISIBLE);
        tvToolbarTitleTagLeft.setText("日历");
        tvToolbarTitleTagRight.setText("周历");
    }

    @Override
    public void initData() {
        nsvBookingManagement.setNoScroll(true);

        // The fragment references are kept as fields, in addition to being added to the list, so
        // onActivityResult can call RefreshData on each fragment directly.
        bookingManagementCalendarFragment = BookingManagementCalendarFragment.newInstance();
        fragments.add(bookingManagementCalendarFragment);

        bookingManagementWeekCalendarFragment = BookingManagementWeekCalendarFragment.newInstance();
        fragments.add(bookingManagementWeekCalendarFragment);

        bookingManagermentPagerAdapter = new BookingManagermentPagerAdapter(getSupportFragmentManager(), fragments);
        nsvBookingManagement.setAdapter(bookingManagermentPagerAdapter);
        // A limit of 3 is larger than the two pages, so the pager keeps both fragments attached
        // instead of destroying the one that is off screen.
        nsvBookingManagement.setOffscreenPageLimit(3);


    }

    @Override
    protected void initListener() {
        nsvBookingManagement.addOnPageChangeListener(this);
    }

    /**
     * Dispatches on the clicked view's id; any other id falls through to the default case and does
     * nothing.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_right_alight_right_button, R.id.tv_toolbar_title_tag_left, R.id.tv_toolbar_title_tag_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Request code 1 starts the list screen for a result; onActivityResult does not
                // check this code when it refreshes.
                toActivityForResult(BookingManagementListActivity.class, 1);
                break;
            case R.id.tv_right_alight_right_button:
                Bundle bundle = new Bundle();
                // The search screen receives its hint text in the bundle under the key "hint".
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchAppointmentAndSchduleActivity.class, bundle);
                break;
            case R.id.tv_toolbar_title_tag_left:
                // The text colour and the background of both tags are swapped together, so exactly
                // one tag looks selected at a time.
                tvToolbarTitleTagLeft.setTextColor(Color.WHITE);
                tvToolbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_7a80fa));

                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
                // Passing false switches page without a smooth-scroll animation.
                nsvBookingManagement.setCurrentItem(0, false);
                break;
            case R.id.tv_toolbar_title_tag_right:
                tvToolbarTitleTagRight.setTextColor(Color.WHITE);
                tvToolbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_7a80fa));

                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                nsvBookingManagement.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is never stored, so CheckedPage stays at the last page that had an index other
        // than 2.
        if (position != 2) {
            CheckedPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs for any request code as long as the result is OK; the null checks skip
        // a fragment that initData has not created yet.
        if (resultCode == Activity.RESULT_OK) {
            if (bookingManagementCalendarFragment != null)
                bookingManagementCalendarFragment.RefreshData();
            if (bookingManagementWeekCalendarFragment != null)
                bookingManagementWeekCalendarFragment.RefreshData();
        }
    }
}
