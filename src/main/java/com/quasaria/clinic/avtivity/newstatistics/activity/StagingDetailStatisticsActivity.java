/*
 * Shows a paged list of instalment detail statistics for a chosen period, and lets the user move
 * that period by day, month or year, or pick a custom start and end. Every route ends by setting
 * beginTime, endTime and pageIndex and calling getStagingDetailStatisticsListData. That covers the
 * first load, pull-to-refresh, load-more, arrow taps, picker choices, popup mode choices and the
 * range screen's result. The reply either replaces or appends the adapter's rows. The text in
 * txRangeTime also holds the current period: the arrow handlers parse it back into year, month and
 * mDay, so its format must match the active mode. DATE_SELECT picks the mode and is static, so
 * every instance shares it, and initData resets it to month mode.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StagingDetailListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StagingDetailStatisticsListBean;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Screen controller; it gets row taps through StagingDetailListAdapter.OnItemClickListener and
 * opens the details screen for the tapped order.
 */
public class StagingDetailStatisticsActivity extends BaseActivity implements StagingDetailListAdapter.OnItemClickListener {
    @BindView(R.id.tv_back_flag)
    TextView tvBackFlag;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rcv_payment_method_statistics)
    YRecycleview mRecyclerView;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    @BindView(R.id.tv_title_line)
    TextView tvTitleLine;

    /**
     * Created on the first successful response, not in initView, so the list has no adapter until
     * data arrives.
     */
    private StagingDetailListAdapter stagingDetailListAdapter;
    private TextView txToLeft;
    /**
     * Mode codes compared against DATE_SELECT and lastType; only their being distinct matters to
     * this class.
     */
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int RANGER = 6;
    public static final int YEARS = 9;
    /**
     * 选择时间的类型
     */
    public static int DATE_SELECT = MONTHS;
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    private TextView txToRight;
    private TextView txRangeTime;
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");

    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat mFormater1 = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;
    /**
     * Mode in force before the last popup choice, put back when the custom range screen is
     * cancelled; -1 means no choice has been made yet.
     */
    private int lastType = -1;

    /**
     * Parts of the current period as zero-padded strings; byDay, byMonth and byYear build
     * beginTime and endTime from them, so set them before calling those methods.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";
    /**
     * End parts of a custom range, filled only from the range screen's result.
     */
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";
    private int groupType = 0;
    // 获得开始时间和结束时间
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";
    /**
     * Together with beginTime, this makes the query default to the current month: from "-01"
     * through the day count that DateUtils.getMonthDays returns for the current "yyyy-MM".
     */
    private String endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));

    /**
     * One-based page number sent with each request; every period change and refresh resets it to
     * 1, so results replace the list rather than append.
     */
    private int pageIndex = 1;
    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_stages_method_statistics;
    }

    @Override
    public void initView() {
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvTitleLine.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.VISIBLE);
        tvBackTitle.setText("分期明细统计");
        tvSelect.setText("筛选");
        //显示底部加载更多
        mRecyclerView.setFootViewIsVisible(true);
        initRecyclerViewHeader();
    }

    private void initRecyclerViewHeader() {
        // These header views are looked up with findViewById instead of being bound, and the
        // listener and data setup dereference them, so they must be assigned before either runs.
        txToLeft = (TextView) findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) findViewById(R.id.txRangeTime);
        txToRight = (TextView) findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // Resets the shared static mode, since another instance may have left it elsewhere; this
        // matches the month text written next and the month range the field defaults hold.
        DATE_SELECT = MONTHS;
        txRangeTime.setText(mMonthFormater.format(new Date()));
        // The popup is built once and reused by showPopupWindow.
        if (mSelectorPopupWindow == null) {
            mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        }

        showDialog();
        // The first load uses the field-initialised current-month range with pageIndex 1.
        getStagingDetailStatisticsListData();
        recyclerViewListener();
    }

    private void getStagingDetailStatisticsListData() {
        String url = ConstantApiUrl.STATISTICS_INSTALMENTS_DETAILS;
        initPostParams();
        // The map comes from initPostParams and gets the current range and page; pageSize is
        // always 20.
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        // 457 is the request code handed back to the callbacks.
        HttpHelper.doGetNoDialog(this, 457, url, mObjectMap, StagingDetailStatisticsListBean.class, new HttpCallBack<StagingDetailStatisticsListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, StagingDetailStatisticsListBean stagingDetailStatisticsListBeans) {
                hideDialog();
                // A null body leaves the list untouched, but reSetStatus still runs, so the
                // refresh and load-more indicators stop on success and on error alike.
                if (stagingDetailStatisticsListBeans != null) {
                    setPaymentMethodStatisticsDataToView(stagingDetailStatisticsListBeans.Items);
                }
                mRecyclerView.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerView.reSetStatus();
            }
        });
    }

    private void setPaymentMethodStatisticsDataToView(List<StagingDetailStatisticsListBean.ItemsBean> bean) {
        // The empty-state views are hidden first and shown again only when page 1 comes back
        // empty, so a later non-empty result clears them.
        mRecyclerView.setLoadingEmptyViewGone();
        flAll.setVisibility(View.GONE);

        if (stagingDetailListAdapter == null) {

            stagingDetailListAdapter = new StagingDetailListAdapter();

            mRecyclerView.setAdapter(stagingDetailListAdapter);

            stagingDetailListAdapter.setOnItemClickListener(this);
        }

        // Page 1 replaces the rows, as after a new period or a refresh; later pages append. An
        // empty later page adds nothing and keeps the empty view hidden.
        if (pageIndex == 1) {

            stagingDetailListAdapter.setData(bean);

            if (ListUtils.isEmpty(bean)) {

                mRecyclerView.showLoadingEmptyView();

                flAll.setVisibility(View.VISIBLE);
            }

        } else {
            stagingDetailListAdapter.addData(bean);
        }
    }


    /**
     * Pull-to-refresh restarts at page 1; load-more asks for the next page with the same beginTime
     * and endTime.
     */
    private void recyclerViewListener() {
        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                RequestDataFromService();
            }

            @Override
            public void onLoadMore() {

                pageIndex++;

                RequestDataFromService();
            }
        });
    }

    private void RequestDataFromService() {

        getStagingDetailStatisticsListData();
    }

    @Override
    protected void initListener() {
        // Previous-period arrow: parses the shown text for the current mode, steps back one unit,
        // writes the new text and reruns the query through byDay, byMonth or byYear.
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String x;
                switch (DATE_SELECT) {
                    case DAY:
                        String w = UIUtils.getText(txRangeTime);
                        String[] sArray = w.split("-");
                        year = sArray[0];
                        month = sArray[1];
                        mDay = sArray[2];
                        // Steps the day back by hand. From day 01 it moves to the previous month,
                        // and from month 01 also to December of the previous year, with the day
                        // taken from DateUtils.getMonthDays. For example, "03-01" becomes "02-"
                        // plus that count for the same year's February, while "15" simply becomes
                        // "14", padded with a zero below 10.
                        if (((Integer.parseInt(sArray[2])) - 1) == 0) {
                            if (((Integer.valueOf(sArray[1])) - 1) == 0) {
                                month = "12";
                                year = "" + (Integer.parseInt(sArray[0])-1);
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            } else {
                                if (((Integer.parseInt(sArray[1])) - 1) < 10) {

                                    month = "0" + ((Integer.parseInt(sArray[1])) - 1);
                                } else {
                                    month = "" + (Integer.parseInt(sArray[1]) - 1);
                                }
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            }

                        } else {
                            mDay = (Integer.valueOf(sArray[2]) - 1) < 10 ? "0" + (Integer.valueOf(sArray[2]) - 1) : "" + (Integer.valueOf(sArray[2]) - 1);
                        }

                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        x = UIUtils.getText(txRangeTime);
                        String[] mArray = x.split("-");
                        year = mArray[0];
                        month = mArray[1];
                        // Steps the month back: "01" wraps to "12" of the previous year; any other
                        // month is lowered and zero-padded, so "10" becomes "09".
                        if (((Integer.parseInt(mArray[1])) - 1) == 0) {
                            month = "12";
                          year = "" + ((Integer.parseInt(mArray[0]) )- 1);
                        } else if (((Integer.parseInt(mArray[1])) - 1) < 10) {
                            month = "0" + ((Integer.parseInt(mArray[1])) - 1);
                        } else {
                            month = "" + ((Integer.parseInt(mArray[1])) - 1);
                        }
                        LogUtil.i("时间",year+"=="+month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In year mode the text is a bare "yyyy", so it parses directly as an int.
                        int y = (Integer.parseInt(UIUtils.getText(txRangeTime))) - 1;
                        year = "" + y;
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    // A custom range has no unit to step by; the arrows are hidden in that mode,
                    // and this branch only reruns the current range.
                    case RANGER:
                        byOneself();
                        break;
                }
            }
        });

        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String x;
                switch (DATE_SELECT) {
                    case DAY:
                        // Steps the day forward with Joda LocalDate, so month and year rollover
                        // come from the library; the result is already in "yyyy-MM-dd" form.
                        String next = new LocalDate(UIUtils.getText(txRangeTime)).plusDays(1).toString("yyyy-MM-dd");
                        String[] sArray = next.split("-");
                        year = sArray[0];
                        month = sArray[1];
                        mDay = sArray[2];
                        txRangeTime.setText(next);
                        byDay();
                        break;
                    case MONTHS:

                        x = UIUtils.getText(txRangeTime);
                        String[] mArray = x.split("-");
                        year = mArray[0];
                        month = mArray[1];
                        // Steps the month forward: "12" wraps to "01" of the next year; any other
                        // month is raised and padded, so "09" becomes "10".
                        if (((Integer.parseInt(mArray[1])) + 1) == 13) {
                            month = "01";
                            year = "" + ((Integer.parseInt(mArray[0])) + 1);
                        } else if (((Integer.parseInt(mArray[1])) + 1) < 10) {
                            month = "0" + ((Integer.parseInt(mArray[1])) + 1);
                        } else {
                            month = "" + ((Integer.parseInt(mArray[1])) + 1);
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        int y = (Integer.parseInt(UIUtils.getText(txRangeTime))) + 1;
                        year = "" + y;
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    case RANGER:
                        byOneself();
                        break;
                }
            }
        });
        // 时间点击实现
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker that matches the mode; custom mode has no case here, so tapping
                // the range text then does nothing.
                switch (DATE_SELECT) {
                    case DAY:
                        selectCallBackday();
                        break;
                    case MONTHS:
                        selectCallByMonth();
                        break;
                    case YEARS:
                        selectCallByYear1();
                        break;
                }
            }
        });
    }

    private void selectCallByYear1() {
        // The year picker is built once. Its listener is set again on every tap, and the chosen
        // date is written as "yyyy" before byOrderTimeSelect reads it back.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAE);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                txRangeTime.setText(mYearFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    private void selectCallByMonth() {
        // Same pattern for the month picker; the selection is written as "yyyy-MM", the form the
        // month arrows parse.
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                txRangeTime.setText(mMonthFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    private void selectCallBackday() {
        // Same pattern for the day picker; the selection is written as "yyyy-MM-dd", the form the
        // day arrows parse.
        if (mTimePickerView3 == null) {
            mTimePickerView3 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView3.isShowing()) {
            mTimePickerView3.showAtLocation(setContentView());
        }
        mTimePickerView3.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                txRangeTime.setText(mDataFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    /**
     * Turns the text a picker just wrote back into year, month and mDay, then runs the query for
     * the mode; it relies on that text being in the mode's own format.
     */
    private void byOrderTimeSelect(){
        String w;
        String[] sArray;
        switch (DATE_SELECT){
            case DAY:
                w = UIUtils.getText(txRangeTime);
                sArray = w.split("-");
                year = sArray[0];
                month = sArray[1];
                mDay = sArray[2];
                byDay();
                break;
            case MONTHS:
                w = UIUtils.getText(txRangeTime);
                sArray = w.split("-");
                year = sArray[0];
                month = sArray[1];
                mDay = "01";
                byMonth();
                break;
            case YEARS:
                w = UIUtils.getText(txRangeTime);
                year = w;
                month = "01";
                mDay = "01";
                byYear();
                break;
            case RANGER:
                byOneself();
                break;
        }
    }

    private void byMonth() {
        //按月查询统计
        pageIndex = 1;
        groupType = 0;
        // Month range: from the first day through the count DateUtils.getMonthDays returns for the
        // parsed year and month; for month "02" that gives "-02-01" to "-02-" plus the count.
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        showDialog();
        getStagingDetailStatisticsListData();

    }

    private void byYear() {
        //按年查询统计
        pageIndex = 1;
        groupType = 1;
        beginTime = year + "-01-01";
        // For the current year or a later one, the range stops at today's month and day instead of
        // running to 12-31. A past year gives "-01-01" to "-12-31", while this year ends today.
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-12-31";
        }
        showDialog();
        getStagingDetailStatisticsListData();
    }

    private void byDay() {
        //按日查询统计
        pageIndex = 1;
        groupType = 0;
        // Single-day query: begin and end are the same date string.
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        showDialog();
        getStagingDetailStatisticsListData();
    }

    /**
     * The custom range query reuses beginTime and endTime as onActivityResult last set them; it
     * does not recompute them.
     */
    private void byOneself() {
//按自定义查询统计
        pageIndex = 1;
        groupType = 1;
        showDialog();
        getStagingDetailStatisticsListData();

    }

    @OnClick({R.id.tv_back_flag, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_flag:
                onBackPressed();
                break;
            case R.id.tv_select:
                // Highlights the filter label while the popup is open; onDismiss and each mode
                // choice put the grey colour back.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    private void showPopupWindow() {
        if (!mSelectorPopupWindow.isShowing()) {
            mSelectorPopupWindow.showAsDropDown(tvSelect);
        }
        // PopupWindow keeps one dismiss listener, so setting it on each open replaces the earlier
        // one.
        mSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
            }
        });
        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onDayClickLisner(View v) {
                // Each choice saves the previous mode in lastType, switches mode, shows the
                // arrows, resets the period to the current day, month or year, queries, and passes
                // the chosen item's name to the popup.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // The text and the parts come from the same formatted string, so the day arrows
                // later parse exactly this "yyyy-MM-dd" form.
                String date = mDataFormater.format(new Date());
                txRangeTime.setText(date);
                String[] sArray = date.split("-");
                month = sArray[1];
                year = sArray[0];
                mDay = sArray[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View v) {
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Month mode starts at the current "yyyy-MM", split into year and month for
                // byMonth.
                String date = mMonthFormater.format(new Date());
                txRangeTime.setText(date);
                String[] sArray = date.split("-");
                month = sArray[1];
                year = sArray[0];
                byMonth();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                lastType = DATE_SELECT;
                DATE_SELECT = YEARS;

                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Year mode starts at the current year; byYear then stops the range at today.
                String date = mYearFormater.format(new Date());
                txRangeTime.setText(date);
                year = date;
                byYear();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View v) {
                // lastType lets a cancelled range screen fall back to the earlier mode. No query
                // runs here; the query waits for the range screen to return a result.
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;

                /**
                 * 当选择自定义时，隐藏掉向左向右切换
                 */
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));


                // 8866 must match the case handled in onActivityResult.
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        // The extras are Joda DateTime values. Month and day are zero-padded below
                        // 10, so beginTime and endTime come out as "yyyy-MM-dd"; month 3 and day 7
                        // give "-03-07".
                        DateTime startTime = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime endTime = (DateTime) data.getSerializableExtra("EndTime");
                        year = "" + startTime.getYear();

                        if (startTime.getMonthOfYear() < 10) {
                            month = "0" + startTime.getMonthOfYear();
                        } else {
                            month = "" + startTime.getMonthOfYear();
                        }
                        if (startTime.getDayOfMonth() < 10) {
                            mDay = "0" + startTime.getDayOfMonth();
                        } else {
                            mDay = "" + startTime.getDayOfMonth();
                        }

                        endYear = "" + endTime.getYear();

                        if (endTime.getMonthOfYear() < 10) {
                            endMonth = "0" + endTime.getMonthOfYear();
                        } else {
                            endMonth = "" + endTime.getMonthOfYear();
                        }
                        if (endTime.getDayOfMonth() < 10) {
                            endDay = "0" + endTime.getDayOfMonth();
                        } else {
                            endDay = "" + endTime.getDayOfMonth();
                        }
                        this.beginTime = year + "-" + month + "-" + mDay;
                        this.endTime = endYear + "-" + endMonth + "-" + endDay;
                        // The shown text joins the two dates with "至". The arrows are GONE in this
                        // mode, so the arrow handlers never parse this text.
                        txRangeTime.setText(this.beginTime + "至" + this.endTime);
                        txToRight.setVisibility(View.GONE);
                        txToLeft.setVisibility(View.GONE);
                        byOneself();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {//返回
            // On cancel, the earlier mode, its arrows and its popup item name come back; the range
            // text and the last query are left as they were.
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            switch (DATE_SELECT) {
                case DAY:
                    mSelectorPopupWindow.setName("day");
                    break;
                case MONTHS:
                    mSelectorPopupWindow.setName("month");
                    break;
                case YEARS:
                    mSelectorPopupWindow.setName("year");
                    break;
                case RANGER:
                    mSelectorPopupWindow.setName("range");
                    break;
            }

        }
    }

    @Override
    public void onItemClick(StagingDetailStatisticsListBean.ItemsBean itemsBean) {
        /**
         * 跳转至详情
         */
        Bundle b = new Bundle();
        // The order id is passed as a string under "Id", and ChannelId is a fixed value the
        // details screen receives with it.
        b.putString("Id", "" + itemsBean.OrderId);
        b.putInt("ChannelId",1000005);
        toActivity(ApplyDetailsActivity.class, b);
    }
}
