/*
 * Lets the user pick a doctor and a future time slot from a weekly schedule, then returns both to
 * the calling screen. The hospital code comes from the launching intent. Loading the doctor list
 * selects the first doctor, which requests business hours, whose response in turn requests that
 * doctor's bookings for the current week range; the week view draws both. Changing week, changing
 * doctor or picking from the picker reruns the business-hours-then-bookings chain. Tapping an
 * empty future slot finishes with RESULT_OK, carrying the chosen DateTime and doctor.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointMentAndSchduleListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.GetBusinessHoursBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.MonthCalendarView;
import com.quasaria.clinic.avtivity.appointmentmanager.view.ScheduleLayout;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarView;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * 选择医生预约时间
 */
public class CheckedDoctorAppointmentDateActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_booking_management_week_calendar_today)
    TextView tvBookingManagementWeekCalendarToday;
    @BindView(R.id.tv_booking_management_week_calendar_date)
    TextView tvBookingManagementWeekCalendarDate;
    @BindView(R.id.tv_booking_management_week_calendar_date_left)
    TextView tvBookingManagementWeekCalendarDateLeft;
    @BindView(R.id.tv_booking_management_week_calendar_date_right)
    TextView tvBookingManagementWeekCalendarDateRight;
    @BindView(R.id.mcv_booking_management_month_calendar)
    MonthCalendarView mcvBookingManagementMonthCalendar;
    @BindView(R.id.rl_booking_management_month_calendar)
    RelativeLayout rlBookingManagementMonthCalendar;
    @BindView(R.id.wcv_booking_management_week_calendar)
    WeekCalendarView wcvBookingManagementWeekCalendar;
    @BindView(R.id.wcev_booking_management_week_event_view)
    WeekCalendarEventView wcevBookingManagementWeekEventView;
    @BindView(R.id.scl_booking_management)
    ScheduleLayout sclBookingManagement;
    @BindView(R.id.tv_booking_management_calendar_doctor_name)
    TextView tvBookingManagementCalendarDoctorName;
    @BindView(R.id.tv_booking_management_calendar_doctor_name_right_icon)
    TextView tvBookingManagementCalendarDoctorNameRightIcon;
    /**
     * Start of the displayed week range. initData sets it to the most recent Sunday, and the
     * calendar click listener replaces it. It is read by the booking request, the header and the
     * today button.
     */
    private DateTime mStartDate;
    /**
     * Exclusive end of the range, seven days after mStartDate when set by initData; sent as
     * EndDate.
     */
    private DateTime mEndDate;
    /**
     * Last doctor list response; stays null until the list request succeeds, which keeps the
     * doctor picker closed.
     */
    private AllDoctorBean allDoctorBean;
    /**
     * Created on the first picker open and reused afterwards, so its names come from the first
     * list it was given.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Sent as the "Type" parameter of the booking request; nothing in this class assigns it.
     */
    private int type;
    private String hospitalCode;//医院编码
    /**
     * The selected doctor: set to the first list entry on load and replaced by a picker choice.
     * Its WorkerCode scopes the booking request, and it is returned to the caller.
     */
    private ListBean CheckedDoctorBean;

    @Override
    public void initBefore() {
        // With no extras at all hospitalCode stays null; with extras but no key it becomes "".
        // Either way getHospitalBusinessTime sends nothing.
        if (getIntent().getExtras() != null) {
            hospitalCode = getIntent().getExtras().getString("HospitalCode", "");
        }
    }

    @Override
    public int setContentView() {
        // The same layout id is passed to the picker as its showAtLocation argument.
        return R.layout.activity_check_doctor_appointment_date;
    }

    @Override
    public void initView() {
        txTitle.setText("选择医生");
        rightBtn.setVisibility(View.GONE);
        // These views render glyphs from the app icon font rather than plain text.
        tvBookingManagementWeekCalendarDateLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementWeekCalendarDateRight.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // The schedule layout reports a new start and end whenever its range changes; storing them
        // before getHospitalBusinessTime matters because the booking request reads the fields.
        sclBookingManagement.setOnCalendarClickListener((year, month, day, position, stratData, endData) -> {
            mStartDate = stratData;
            mEndDate = endData;
            getHospitalBusinessTime();
            tvBookingManagementWeekCalendarDate.setText(mStartDate.getYear() + "-" + StringUtils.formatData(mStartDate.getMonthOfYear()));
        });
        // Only slots after the current instant are accepted; taps on past slots are ignored and
        // the screen stays open.
        wcevBookingManagementWeekEventView.setOnEmptyClickListener(dateTime -> {
            if (dateTime.isAfterNow()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DateTime", dateTime);
                // If no doctor has been chosen yet, a null ListBean is put in the result.
                bundle.putParcelable("ListBean", CheckedDoctorBean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mStartDate = new DateTime();
        // Joda's getDayOfWeek runs from Monday=1 to Sunday=7, and the minus binds before %, so on
        // Wednesday (-3)%7 = -3 moves back three days to Sunday, while on Sunday (-7)%7 = 0 stays
        // put. The time of day is kept.
        mStartDate = mStartDate.plusDays(-mStartDate.getDayOfWeek() % 7);
        mEndDate = mStartDate.plusDays(7);
        // Starts the load chain; bookings appear only after the doctor list and then the business
        // hours return.
        initAllDoctorListData();
        tvBookingManagementWeekCalendarDate.setText(mStartDate.getYear() + "-" + StringUtils.formatData(mStartDate.getMonthOfYear()));
    }

    private void getAppointMentSchduleData(GetBusinessHoursBean getBusinessHoursBean) {
        // The today button gets one colour when the displayed start is in the current year and
        // month, and the other colour otherwise, matching the case where pressing it does nothing.
        if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths()) {
            tvBookingManagementWeekCalendarToday.setTextColor(getResources().getColor(R.color.c_cccccc));
        } else {
            tvBookingManagementWeekCalendarToday.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
        initPostParams();
        mObjectMap.put("Type", type);
        // CheckedDoctorBean is set by the doctor list load or the picker. Until then no bookings
        // are requested.
        if (CheckedDoctorBean == null) {
            return;
        }
        mObjectMap.put("DoctorCode", CheckedDoctorBean.WorkerCode);
        mObjectMap.put("HospitalCode", hospitalCode);
        // Month and day are not zero-padded, so month 3 day 5 is sent as year-3-5.
        mObjectMap.put("StartDate", mStartDate.getYear() + "-" + mStartDate.getMonthOfYear() + "-" + mStartDate.getDayOfMonth());
        mObjectMap.put("EndDate", mEndDate.getYear() + "-" + mEndDate.getMonthOfYear() + "-" + mEndDate.getDayOfMonth());
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/GetBookingWeek";
        HttpHelper.doGet(this, 16, url, mObjectMap, AppointMentAndSchduleListBean.class, new HttpCallBack<AppointMentAndSchduleListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AppointMentAndSchduleListBean appointMentAndSchduleListBean) {
                // The business hours captured from the earlier response are drawn together with
                // this week's bookings.
                wcevBookingManagementWeekEventView.setData(appointMentAndSchduleListBean.Items, getBusinessHoursBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    private void initAllDoctorListData() {
        // Clears the shared parameter map so keys left by an earlier request are not sent with the
        // worker list.
        mObjectMap.clear();
        mObjectMap.put("IsPermission", true);//判断是否有派工权限
        mObjectMap.put("WorkerType", "0");//医生
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("hospitalCode", hospitalCode);
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean successRequest) {
                // Any exception while applying the list is printed and swallowed, leaving no
                // doctor selected and no schedule requested.
                try {
                    allDoctorBean = successRequest;
                    if (allDoctorBean != null && !ListUtils.isEmpty(allDoctorBean.Items)) {
                        // Defaults to the first doctor so the schedule can load without user
                        // input.
                        CheckedDoctorBean = allDoctorBean.Items.get(0);
                        tvBookingManagementCalendarDoctorName.setText(allDoctorBean.Items.get(0).WorkerName);
                        // Scrolls the week view to the current hour before the data arrives.
                        wcevBookingManagementWeekEventView.gotoHour(DateUtil.getNowHour());
                        getHospitalBusinessTime();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Names are added in Items order, so a picker position indexes straight back into
     * allDoctorBean.Items.
     */
    private void initWorkerPickerData(AllDoctorBean allDoctorBean) {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(CheckedDoctorAppointmentDateActivity.this, arrayList);
            }
            // Showing and calling lightof happen only when the picker is not already open; the
            // dismiss listener below calls lighton to pair with it.
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            // Listeners are set again on every open; the item handler reads the Items of the list
            // passed in on this call.
            conditionPickerView.setOnDismissListener(this::lighton);
            conditionPickerView.setOnItemClickListener(position -> {
                CheckedDoctorBean = allDoctorBean.Items.get(position);
                tvBookingManagementCalendarDoctorName.setText(allDoctorBean.Items.get(position).WorkerName);
                getHospitalBusinessTime();
            });
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false.
     */
    private boolean IsWeekCalendarViewVisible() {
        return wcvBookingManagementWeekCalendar.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.left_btn, R.id.tv_booking_management_week_calendar_today,
            R.id.tv_booking_management_week_calendar_date_left, R.id.tv_booking_management_week_calendar_date_right,
            R.id.rl_booking_management_week_calendar_doctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_booking_management_week_calendar_doctor:
                // The picker opens only after a doctor list with at least one entry has loaded.
                if (allDoctorBean != null && !ListUtils.isEmpty(allDoctorBean.Items)) {
                    initWorkerPickerData(allDoctorBean);
                }
                break;
            case R.id.tv_booking_management_week_calendar_date_left:
                // The schedule layout moves its own month; any resulting range change reaches this
                // class through the calendar click listener.
                sclBookingManagement.SubtractMonth();
                break;
            case R.id.tv_booking_management_week_calendar_date_right:
                sclBookingManagement.plusMonth();

                break;
            case R.id.tv_booking_management_week_calendar_today:
                // go2Today is skipped when the displayed start is already in the current month.
                if (!(mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths())) {
                    sclBookingManagement.go2Today();
                }
                break;
        }
    }

    private void getHospitalBusinessTime() {
        // Business hours are fetched before bookings because the booking response is drawn
        // together with them.
        initPostParams();
        // Without a hospital code neither business hours nor bookings are requested.
        if (!TextUtils.isEmpty(hospitalCode)) {
            mObjectMap.put("hospitalCode", hospitalCode);
            String url = ConstantApiUrl.GETBUSINESSHOURS;
            // This request shows no loading dialog; the booking request that follows goes through
            // doGet.
            HttpHelper.doGetNoDialog(this, 4, url, mObjectMap, GetBusinessHoursBean.class, new HttpCallBack<GetBusinessHoursBean>() {
                @Override
                public void onSuccess(int requestCode, String json, GetBusinessHoursBean getBusinessHoursBean) {
                    // Success chains straight into the booking request, passing these hours along.
                    getAppointMentSchduleData(getBusinessHoursBean);
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                }
            });
        }
    }
}
