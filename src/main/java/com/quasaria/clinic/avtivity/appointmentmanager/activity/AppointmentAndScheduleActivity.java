/*
 * Hosts a two-page screen for creating an appointment or a schedule entry, switched by two toolbar
 * tags instead of swiping. initBefore reads optional DateTime, "time", ListBean and
 * hospital-worker extras. initData builds both fragments from those extras and attaches them to a
 * NoScrollViewPager. onPageSelected records the shown page, and the save button uses it to call
 * submit on the appointment fragment for page 0, or submitData on the schedule fragment otherwise.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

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
import com.quasaria.clinic.avtivity.appointmentmanager.fragment.NewAppointmentFragment;
import com.quasaria.clinic.avtivity.appointmentmanager.fragment.NewSchduleFragment;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;
import com.quasaria.clinic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AppointmentAndScheduleActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.vp_appointment_schedule)
    NoScrollViewPager vpAppointmentSchedule;
    private List<Fragment> fragments = new ArrayList<>();
    private NewAppointmentFragment newAppointmentFragment;
    private NewSchduleFragment newSchduleFragment;
    /**
     * Default date, given to the schedule fragment and to the appointment fragment when "time" is
     * absent.
     */
    private DateTime dateTime;
    private ListBean listBean;
    private HospitalWorkerListBean hospitalWorkerListBean;
    /**
     * Index of the shown page, set only by onPageSelected. It starts at 0, the page the pager
     * opens on, so a save before any switch goes to the appointment fragment.
     */
    private int checkedpage;
    /**
     * When present, this replaces dateTime for the appointment fragment only.
     */
    private DateTime time;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // Without extras all four fields stay null and are passed as null into the fragment
        // factories.
        if (bundle != null) {
            dateTime = (DateTime) bundle.getSerializable("DateTime");
            listBean = bundle.getParcelable("ListBean");
            time = (DateTime) bundle.getSerializable("time");
            hospitalWorkerListBean = bundle.getParcelable("hospitalWorkerListBean");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_appointment_schedule;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        txTitle.setVisibility(View.GONE);
        llToolbarTitleTag.setVisibility(View.VISIBLE);
        tvToolbarTitleTagLeft.setText("预约");
        tvToolbarTitleTagRight.setText("日程");

    }

    @Override
    public void initData() {
        vpAppointmentSchedule.setNoScroll(true);
        // For example, with both "DateTime" and "time" supplied, the appointment page uses "time"
        // while the schedule page uses "DateTime".
        if (time != null) {
            newAppointmentFragment = NewAppointmentFragment.newInstance(time, listBean, hospitalWorkerListBean);
        } else {

            newAppointmentFragment = NewAppointmentFragment.newInstance(dateTime, listBean, hospitalWorkerListBean);
        }
        // The order of adds fixes the page indexes: appointment is 0 and schedule is 1, matching
        // the checkedpage test in submitData.
        fragments.add(newAppointmentFragment);
        newSchduleFragment = NewSchduleFragment.newInstance(dateTime, listBean);
        fragments.add(newSchduleFragment);

        BookingManagermentPagerAdapter bookingManagermentPagerAdapter = new BookingManagermentPagerAdapter(getSupportFragmentManager(), fragments);

        vpAppointmentSchedule.setAdapter(bookingManagermentPagerAdapter);
        // The limit is larger than the two pages, so both fragments stay alive and each keeps its
        // entered data while the other tab is shown.
        vpAppointmentSchedule.setOffscreenPageLimit(3);
        // Registered last, after the adapter is set. Page changes then reach onPageSelected and
        // keep checkedpage current.
        vpAppointmentSchedule.addOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {

    }

    ;

    @OnClick({R.id.left_btn, R.id.tv_toolbar_title_tag_left, R.id.tv_toolbar_title_tag_right, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.tv_toolbar_title_tag_left:
                // The tapped tag gets white text on its pressed background, and the other tag gets
                // a gray background with c_7a80fa text.
                tvToolbarTitleTagLeft.setTextColor(Color.WHITE);
                tvToolbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
                // Passing false jumps straight to the page without a scroll animation.
                vpAppointmentSchedule.setCurrentItem(0, false);
                break;
            case R.id.tv_toolbar_title_tag_right:
                tvToolbarTitleTagRight.setTextColor(Color.WHITE);
                tvToolbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                vpAppointmentSchedule.setCurrentItem(2, false);
                break;
        }
    }

    // Save through whichever page is currently shown
    private void submitData() {
        // Only page 0 goes to the appointment fragment, and any other index goes to the schedule
        // fragment. Both calls receive this activity.
        if (checkedpage == 0) {
            newAppointmentFragment.submit(this);

        } else {
            newSchduleFragment.submitData(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        this.checkedpage = position;


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
