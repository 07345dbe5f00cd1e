/*
 * Shows the user's shift schedule for one month in a calendar view, with a grid of shift types
 * below it. StartYear and StartMonth hold the month on display and are shared by the header text,
 * the calendar's click callback and the shift-list request. Each time the calendar reports a date,
 * they are updated, and the month's shifts are fetched again and handed to the calendar's current
 * month view. The arrow and today buttons call the calendar's own navigation methods, and the
 * shift-type grid is fetched once in initData.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.inter.OnCalendarClickListener;
import com.quasaria.clinic.avtivity.appointmentmanager.utils.CalendarUtils;
import com.quasaria.clinic.avtivity.usercenter.adapter.MySchedulingTypeListAdapter;
import com.quasaria.clinic.avtivity.usercenter.bean.MySchduingListBean;
import com.quasaria.clinic.avtivity.usercenter.bean.MyScheduingTypeListBean;
import com.quasaria.clinic.avtivity.usercenter.views.MonthCalendarView;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class MySchedulingActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_my_scheduing_date)
    TextView tvMyScheduingDate;
    @BindView(R.id.tv_my_scheduing_date_left)
    TextView tvMyScheduingDateLeft;
    @BindView(R.id.tv_my_scheduing_date_today)
    TextView tvMyScheduingDateToday;
    @BindView(R.id.tv_my_scheduing_date_right)
    TextView tvMyScheduingDateRight;
    @BindView(R.id.mcv_my_scheduing_month)
    MonthCalendarView mcvMyScheduingMonth;
    @BindView(R.id.rcv_my_scheduing_shift_type_list)
    RecyclerView rcvMyScheduingShiftTypeList;

    /**
     * StartMonth runs from 1 to 12, in the same form DateTime.getMonthOfYear returns.
     */
    private int StartYear;
    private int StartMonth;
    /**
     * Zero-padded month text, set only in initData for the first header.
     */
    private String month;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_my_scheduling;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("我的排班");
        rightBtn.setVisibility(View.GONE);
        tvMyScheduingDateLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvMyScheduingDateRight.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Builds the first day of the current month at midnight; only its year and month are used.
        DateTime dateTime = new DateTime(DateUtil.getNowYear(), DateUtil.getNowMonths(), 1, 0, 0);
        StartYear = dateTime.getYear();
        StartMonth = dateTime.getMonthOfYear();

        int monthOfYear = dateTime.getMonthOfYear();
        // Pads single-digit months for the header, so month 3 becomes "03" and month 11 stays
        // "11".
        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        } else {
            month = monthOfYear + "";
        }

        tvMyScheduingDate.setText(dateTime.getYear() + "-" + month);

        mcvMyScheduingMonth.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day, int position, DateTime stratData, DateTime endData) {
                StartYear = year;
                // Adds one to the month the callback passes, so StartMonth stays in the same form
                // initData takes from getMonthOfYear.
                StartMonth = month + 1;

                String ns;
                if (StartMonth < 10) {
                    ns = "0" + StartMonth;
                } else {
                    ns = "" + StartMonth;
                }

                tvMyScheduingDate.setText(StartYear + "-" + ns);

                // Every date reported by the calendar triggers a fresh request for the whole
                // month, even when the month has not changed.
                GetMyShiftList();
            }
        });
        // Both first requests start here; each calls initPostParams before filling mObjectMap.
        GetMyShiftList();
        getMyShiftTypeList();
    }

    private void getMyShiftTypeList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetShiftTypeList";
        HttpHelper.doGet(MySchedulingActivity.this, 136, url, mObjectMap, MyScheduingTypeListBean[].class, new HttpCallBack<MyScheduingTypeListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, MyScheduingTypeListBean[] mys) {
                // Arrays.asList wraps the response array in a fixed-size list, which the adapter
                // receives directly.
                List<MyScheduingTypeListBean> myScheduingTypeListBeanList = Arrays.asList(mys);
                initScheduingTypeList2View(myScheduingTypeListBeanList);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    private void initScheduingTypeList2View(List<MyScheduingTypeListBean> myScheduingTypeListBeanList) {
        // Three-column grid. The layout manager and adapter are created anew on each successful
        // response.
        rcvMyScheduingShiftTypeList.setLayoutManager(new GridLayoutManager(this,3));
        MySchedulingTypeListAdapter mySchedulingTypeListAdapter = new MySchedulingTypeListAdapter(myScheduingTypeListBeanList);
        rcvMyScheduingShiftTypeList.setAdapter(mySchedulingTypeListAdapter);
    }

    private void GetMyShiftList() {
        // The today button turns grey (c_cccccc) while the current month is shown and purple
        // (c_605bf5) otherwise, so it looks inactive when tapping it would not move.
        if (StartYear == DateUtil.getNowYear() && StartMonth == DateUtil.getNowMonths()) {
            tvMyScheduingDateToday.setTextColor(getResources().getColor(R.color.c_cccccc));
        } else {
            tvMyScheduingDateToday.setTextColor(getResources().getColor(R.color.c_605bf5));
        }

        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetMyShiftList";
        mObjectMap.put("hospitalCode", "");
        // The dates are sent without zero padding, unlike the header, so StartMonth 3 gives
        // beginTime "Y-3-1".
        mObjectMap.put("beginTime", StartYear + "-" + StartMonth + "-1");
        // getMonthDays is given StartMonth minus one, the month form the calendar callback uses,
        // and its day count becomes the last day of the range; a return of 30 for StartMonth 4
        // gives "Y-4-30".
        mObjectMap.put("endTime", StartYear + "-" + StartMonth + "-" + CalendarUtils.getMonthDays(StartYear, (StartMonth - 1)));
        HttpHelper.doGet(MySchedulingActivity.this, 134, url, mObjectMap, MySchduingListBean[].class, new HttpCallBack<MySchduingListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, MySchduingListBean[] mySchduingListBeansss) {
                // A null array makes Arrays.asList throw, and the calendar's setData may throw as
                // well. Either failure is only logged, and the month view keeps what it showed
                // before.
                try {
                    List<MySchduingListBean> mySchduingListBeanList = Arrays.asList(mySchduingListBeansss);
                    mcvMyScheduingMonth.getCurrentMonthView().setData(mySchduingListBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the calendar keeps its previous data and no message is shown.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.tv_my_scheduing_date_left, R.id.tv_my_scheduing_date_today, R.id.tv_my_scheduing_date_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_my_scheduing_date_left:
                // These three buttons only call the calendar's own navigation; they do not change
                // StartYear or StartMonth here.
                mcvMyScheduingMonth.SubtractMonth();
                break;
            case R.id.tv_my_scheduing_date_today:
                mcvMyScheduingMonth.go2Today();
                break;
            case R.id.tv_my_scheduing_date_right:
                mcvMyScheduingMonth.plusMonth();
                break;
        }
    }
}
