/*
 * Shows a one-day booking calendar of all doctors and lets the user pick an empty future slot.
 * Each time the screen resumes, three requests run in a chain: the doctor list, then the
 * hospital's business hours, then today's bookings. The doctor list is handed to the
 * DayCalendarView first, and the bookings are handed over later together with the hours. The
 * "Type" extra decides what a tap on an empty slot does. With 1, it opens NewRegisterActivity for
 * that doctor and time; with 2, it returns the time and row bean to the caller as the result.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.NewRegisterActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.GetBusinessHoursBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;
import com.quasaria.clinic.avtivity.treatment.view.DayCalendarView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;

/**
 * 日期查询界面activity
 */
public class CalendarForDaysActivity extends BaseActivity implements View.OnClickListener {
    private TextView leftBtn, rightBtn, txTitle;
    private DayCalendarView dcvCalendarDays;
    /**
     * Read from the "Type" extra, and left at 0 when there are no extras or no such key. Any value
     * other than 1 or 2 makes empty-slot taps do nothing.
     */
    private int Type;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Type = bundle.getInt("Type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_calendar_days;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        rightBtn.setVisibility(View.GONE);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("日历");
        dcvCalendarDays = (DayCalendarView) findViewById(R.id.dcv_calendar_days);

        dcvCalendarDays.setOnEmptyClickListener((dateTime, listBean) -> {
            // Slots at or before the current moment are ignored, so only future times can be
            // booked or returned.
            if (dateTime.isAfterNow()) {
                if (Type == 1) {//跳转预约,传选中日期与医师名
                    Bundle bundle = new Bundle();
                    bundle.putString("DoctorName", listBean.WorkerName);
                    bundle.putString("DoctorCode", listBean.WorkerCode);
                    bundle.putSerializable("DateTime", dateTime);
                    toActivity(NewRegisterActivity.class, bundle);
                } else if (Type == 2) {//回传选中的日期与医师
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DateTime", dateTime);
                    // The row bean is passed as a Parcelable, while the time is passed as a
                    // Serializable under "DateTime".
                    bundle.putParcelable("ListBean", listBean);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Scrolls the calendar to the current hour when the view is built, before any data has
        // arrived.
        dcvCalendarDays.gotoHour(DateUtil.getNowHour());
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs in onResume rather than initData, so coming back from NewRegisterActivity
        // fetches the doctors and bookings again.
        initAllDoctorListData();
    }

    //获取所有医师数据
    private void initAllDoctorListData() {
        // Each of the three request builders calls initPostParams before filling the shared
        // mObjectMap, so the chained requests reuse that one map in turn.
        initPostParams();
        mObjectMap.put("WorkerType", "0");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    dcvCalendarDays.setDoctorData(allDoctorBean);
                    // Business hours are requested only after the doctor data has been set. If
                    // setDoctorData throws, the exception is printed and the hours and bookings
                    // are not loaded.
                    getHospitalBusinessTime();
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

    //获取医院营业时间
    private void getHospitalBusinessTime() {
        initPostParams();
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        String url = ConstantApiUrl.GETBUSINESSHOURS;
        // This middle step of the chain uses the request variant without a dialog.
        HttpHelper.doGetNoDialog(this, 4, url, mObjectMap, GetBusinessHoursBean.class, new HttpCallBack<GetBusinessHoursBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GetBusinessHoursBean getBusinessHoursBean) {
                // The hours are not stored in a field; they are passed straight on so that setData
                // receives them together with the bookings.
                initCalendarDayDataList(getBusinessHoursBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    //初始化日历数据
    private void initCalendarDayDataList(GetBusinessHoursBean getBusinessHoursBean) {
        initPostParams();
        // The two values go under indexed keys "Type[0]" and "Type[1]" so they are sent as a
        // two-element list parameter.
        mObjectMap.put("Type[0]", 1);
        mObjectMap.put("Type[1]", 2);
        // An empty DoctorCode sends no doctor filter.
        mObjectMap.put("DoctorCode", "");
        // Only bookings for today's date are requested, so the calendar shows a single day.
        mObjectMap.put("Date", DateUtil.getNowDates());
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/GetBookingDay";
        HttpHelper.doGet(this, 4, url, mObjectMap, DayCalendarListBean.class, new HttpCallBack<DayCalendarListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, DayCalendarListBean allDoctorBean) {
                // A null response leaves the calendar as it was, and errors thrown inside setData
                // are only printed.
                if (allDoctorBean != null) {
                    try {
                        dcvCalendarDays.setData(allDoctorBean, getBusinessHoursBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                // The left title button acts like the system back key.
                onBackPressed();
                break;
        }
    }
}
