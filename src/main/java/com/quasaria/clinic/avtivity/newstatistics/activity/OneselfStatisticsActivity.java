/*
 * Shows one doctor's own statistics, of the kind picked by the "type" extra: workload, reception
 * or outside processing. The chosen period (day, month, year or a custom range) is held in year,
 * month, mDay and the end-date strings, plus the beginTime and endTime window. The by* methods
 * turn that period into a window and a chart title. They then call the matching
 * getSelf*FromService, which sends groupType, mWorkerID, beginTime and endTime. Each result fills
 * the list adapter and, as Gson JSON with webType, goes to ReadAndWriteSdCardUtils, whose HTML is
 * loaded into the header WebView. initData relies on the views that initView looks up.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.SelectWorkerModel;
import com.quasaria.clinic.avtivity.appointment.bean.VisitDoctor;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.newstatistics.adapter.AllWorkLoadAdapter;
import com.quasaria.clinic.avtivity.newstatistics.adapter.DoctorAppoinmentAdapter;
import com.quasaria.clinic.avtivity.newstatistics.adapter.OutSideAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.AllWorkLoadBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.ClinicalReceptionBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.OutSideBean;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.GetContentInterFace;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DoctorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.ReadAndWriteSdCardUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

//我的统计
public class OneselfStatisticsActivity extends BaseActivity {

    /**
     * Period-mode codes stored in DATE_SELECT. DAY and YEARS share values with SELF_RECEPTION and
     * SELF_OUTSIDE, so each set is only compared against its own variable (DATE_SELECT or type).
     */
    public static final int RANGER = 6;
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int YEARS = 9;
    //自己的工作量
    public static final int SELF_WORKLOAD = 5;
    //自己的接诊
    public static final int SELF_RECEPTION = 7;
    //自己的外加工
    public static final int SELF_OUTSIDE = 9;
    //按费用
    public static final String FEIYONG = "feiyong";
    //按件数
    public static final String JIANSHU = "jianshu";

    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvTitleLine;
    private TextView tvSelect;
    private TextView tvWebviewTitle;
    /**
     * Its text is "yyyy-MM-dd" in DAY mode, "yyyy-MM" in MONTHS, "yyyy" in YEARS and "begin至end"
     * in RANGER. The arrow handlers and byOrderTimeSelect read it back by splitting on "-", so the
     * text must keep that shape for the current mode.
     */
    private TextView txRangeTime; //当前时间

    private LinearLayout llSelectLayout;
    private LinearLayout llSelectDoctor;

    private WebView mWebView;

    private TextView tvTotialIncome; //总次数
    /**
     * Holds a ￥ amount for workload, "first/return/total" visit counts for reception, and either a
     * ￥ amount or a piece count for outside processing.
     */
    private TextView tvTotialIncomeRmb; // 129/334

    private LinearLayout llOutsideYong; //第一层外加工用
    private TextView tvChuFuZong; //一直为总次数,仅在接诊时显示
    private TextView tvCommonLine; //分割线，接诊时隐藏

    private DateTimeSelectorPopupWindow mSelectorPopupWindow;

    private TextView txToLeft; //往左
    private TextView txToRight; //往右
    private YRecycleview mYRecycleview;
    private AllWorkLoadAdapter mWorkLoadAdapter;
    private DoctorAppoinmentAdapter mDoctorAppoinmentAdapter;

    /**
     * These patterns produce the txRangeTime text that the arrow handlers later split apart: month
     * "yyyy-MM", year "yyyy", day "yyyy-MM-dd" (mDataFormater).
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat mFormater1 = new SimpleDateFormat("yyyy年MM月");

    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Saves the DATE_SELECT in force before a period option is picked. onActivityResult uses it to
     * restore the mode when the custom-range screen is cancelled.
     */
    private int lastType = -1;
    /**
     * Passed as a string to ReadAndWriteSdCardUtils with the chart data. The month option sets 1,
     * year sets 0 and custom range sets 2; the day option leaves the previous value in place.
     */
    private int webType = 1; //0,年；1,月；2,自定义

    /**
     * Stays SELF_WORKLOAD only when there are no extras. If a bundle exists without "type", getInt
     * returns 0, which no type switch here matches, so no adapter is set and no data is requested.
     */
    private int type = SELF_WORKLOAD; //默认
    /**
     * The parts of the displayed period. The by* methods join them into beginTime, endTime and
     * chart titles. They are not always zero-padded; the day arrows can produce "9" rather than
     * "09".
     */
    private String year = ""; //年
    private String month = ""; //月
    private String mDay = ""; //日
    private String endYear = ""; //结束年
    private String endMonth = ""; //结束月
    private String endDay = ""; //结束日

    /**
     * Sent as groupByDayOrMonth. byYear sets 1; every other by* method sets 0.
     */
    private int groupType = 0;
    /**
     * The initial window covers the whole current month: day "01" through the day count
     * DateUtils.getMonthDays returns for that month. This matches the MONTHS mode that initData
     * starts in.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + "01";
    private String endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));
    //医生选框
    private TextView tvTitleDoctor;
    private TextView tvTitleSelectFlag;
    private DoctorPopupWindow mDoctorSelectorPopupWindow;
    /**
     * Filled from the WorkerList response. Before the list goes to the doctor popup, each entry
     * whose code equals mWorkerCode is marked checked.
     */
    private ArrayList<SelectWorkerModel> mWorkerModels;
    /**
     * Sent as doctorID in every statistics request. It starts from the stored "WorkerID" and is
     * replaced when a doctor is picked in the popup.
     */
    private String mWorkerID = "";
    private String mWorkerCode = "";

    private boolean isIncludeType = true;
    private OutSideAdapter mAdapter;
    /**
     * strType sets the outside-processing summary label and amount, and outType sets the chart
     * template. The two toggle buttons always change them together, so label and chart stay in
     * step.
     */
    private String strType = FEIYONG;
    private int outType = 0;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    /**
     * Static, so a value can outlive an earlier instance; initData resets it to MONTHS for this
     * reason. It drives the arrow steps, the tap on the range text and byOrderTimeSelect.
     */
    public static int DATE_SELECT = MONTHS; //默认为按月选择

    /**
     * Each picker is created on its first use and then reused; its listener is set again on every
     * open.
     */
    private TimePickerView mTimePickerView1; //选择日
    private TimePickerView mTimePickerView2; //选择月
    private TimePickerView mTimePickerView3; //选择年

    /**
     * Reads the statistics kind before any view work. initData and RequestDataFromService branch
     * on this value.
     */
    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_self_statistics;
    }

    @Override
    public void initView() {
        // Looks up only the title-bar and doctor-selector views. The period controls, totals and
        // WebView live in the list header built by initRecyclerViewHeader.
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvBackTitle.setVisibility(View.INVISIBLE);
        tvTitleLine = (TextView) findViewById(R.id.tv_title_line);
        tvTitleLine.setVisibility(View.VISIBLE);
        llSelectLayout = (LinearLayout) findViewById(R.id.ll_select_layout);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setVisibility(View.VISIBLE);

        //选择医生
        llSelectDoctor = (LinearLayout) findViewById(R.id.ll_select_doctor);
        llSelectDoctor.setVisibility(View.VISIBLE);
        tvTitleDoctor = (TextView) findViewById(R.id.tv_title_doctor);
        tvTitleSelectFlag = (TextView) findViewById(R.id.tv_title_select_flag);
        tvTitleSelectFlag.setTypeface(QieZiApplication.ICON_FONT);
        //RecycleView
        mYRecycleview = (YRecycleview) findViewById(R.id.rcv_oneself);
        initRecyclerViewHeader();
    }

    /**
     * Inflates the header with no parent and adds it to YRecycleview. The arrows, range text,
     * chart and totals therefore scroll with the list rows. The fields assigned here are used by
     * initData and initListener, so this must run before either.
     */
    private void initRecyclerViewHeader() {
        View view = LayoutInflater.from(this).inflate(R.layout.recyclerview_head_all_workload, null);
        txToLeft = (TextView) view.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) view.findViewById(R.id.txRangeTime);
        txToRight = (TextView) view.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        tvWebviewTitle = (TextView) view.findViewById(R.id.tv_webview_title);
        tvLeftBtn = (TextView) view.findViewById(R.id.tv_left_btn);
        tvRightBtn = (TextView) view.findViewById(R.id.tv_right_btn);
        mWebView = (WebView) view.findViewById(R.id.webview_tag);
        tvTotialIncome = (TextView) view.findViewById(R.id.tv_totial_income);
        tvTotialIncomeRmb = (TextView) view.findViewById(R.id.tv_totial_income_rmb);

        llOutsideYong = (LinearLayout) view.findViewById(R.id.ll_outside_yong);
        tvChuFuZong = (TextView) view.findViewById(R.id.tv_chu_fu_zong);
        tvCommonLine = (TextView) view.findViewById(R.id.tv_common_line);
        // The layout manager is set before the header is added and before initData sets an
        // adapter.
        mYRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mYRecycleview.addHeadView(view);
        // Pull-to-refresh is on and the footer is hidden; load-more only switches itself off (see
        // recyclerViewLisner).
        mYRecycleview.setReFreshEnabled(true);
        mYRecycleview.setFootViewIsVisible(false);
        initWebViewSetting();
    }

    /**
     * Sets up the WebView for the chart HTML. JavaScript is enabled, the wide viewport with
     * overview mode fits the page to the view width, and zoom is turned off. Cache mode prefers
     * cached content over the network, and software rendering is used for the layer.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Wires pull-to-refresh to RequestDataFromService, which re-requests the current type with the
     * stored window. The two toggle buttons belong to the outside-processing header
     * (llOutsideYong, shown only for SELF_OUTSIDE) and call mAdapter, which initData creates only
     * for that type.
     */
    private void recyclerViewLisner() {
        mYRecycleview.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                RequestDataFromService();
            }

            @Override
            public void onLoadMore() {
                mYRecycleview.setLoadMoreEnabled(false);;
            }
        });

        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Money view: outType 0 picks the "_Money" chart template, and FEIYONG makes
                // setOutSideDataToView show "总收入" with a ￥ amount. The request is sent again for
                // the same window.
                outType = 0;
                tvLeftBtn.setTextColor(Color.WHITE);
                tvRightBtn.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvRightBtn.setBackgroundResource(R.drawable.btn_rignt_while_shape);
                tvLeftBtn.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                strType = FEIYONG;
                mAdapter.setStrType(strType);
                getSelfOutsideFromService();
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Count view: outType 1 picks the "_Numbers" template, and JIANSHU shows "总件数"
                // with getTotalNum.
                outType = 1;
                tvRightBtn.setTextColor(Color.WHITE);
                tvLeftBtn.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvLeftBtn.setBackgroundResource(R.drawable.btn_left_shape);
                tvRightBtn.setBackgroundResource(R.drawable.btn_right_shape);
                mAdapter.setStrType(JIANSHU);
                strType = JIANSHU;
                getSelfOutsideFromService();
            }
        });

    }

    /**
     * Sends the request for the current type using whatever window and doctor are stored. A type
     * matching no case sends nothing. It is used by pull-to-refresh and onResume.
     */
    private void RequestDataFromService() {
        switch (type) {
            case SELF_WORKLOAD:
                getSelfWorkloadFromService();
                break;
            case SELF_RECEPTION:
                getSelfReceptionFromService();
                break;
            case SELF_OUTSIDE:
                getSelfOutsideFromService();
                break;
        }
    }

    @Override
    public void initData() {
        // Reset because DATE_SELECT is static and may still hold the mode from an earlier
        // instance. The range text is set in "yyyy-MM" to match.
        DATE_SELECT = MONTHS;
        txRangeTime.setText(mMonthFormater.format(new Date()));
        // The stored worker name, code and ID preselect the logged-in worker as the doctor whose
        // statistics are requested.
        String workerName = SPUtil.getString("WorkerName");
        tvTitleDoctor.setText(workerName);
        mWorkerCode = SPUtil.getString("WorkerCode");
        mWorkerID = SPUtil.getString("WorkerID");
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        mDoctorSelectorPopupWindow = new DoctorPopupWindow(this);
        // The doctor list request is independent of the statistics request sent in the switch
        // below.
        getDoctorDataFromService();
        // Each case creates its adapter and sets it on the list before its first request. The
        // success callbacks write into that adapter, so this order must hold.
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "工作量趋势");
                mWorkLoadAdapter = new AllWorkLoadAdapter(this);
                mYRecycleview.setAdapter(mWorkLoadAdapter);
                mWorkLoadAdapter.setType(AllWorkLoadAdapter.ONESELFWORKLOAD);
                getSelfWorkloadFromService();
                break;
            case SELF_RECEPTION:
                // Reception shows the extra visit-count line and hides the divider, and the total
                // label changes to "总次数".
                tvChuFuZong.setVisibility(View.VISIBLE);
                tvCommonLine.setVisibility(View.GONE);
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "接诊趋势");
                mDoctorAppoinmentAdapter = new DoctorAppoinmentAdapter(this);
                mYRecycleview.setAdapter(mDoctorAppoinmentAdapter);
                tvTotialIncome.setText("总次数: ");
                mDoctorAppoinmentAdapter.setType(DoctorAppoinmentAdapter.ONESELFAPPOINMENT);
                getSelfReceptionFromService();
                break;
            case SELF_OUTSIDE:
                // Only outside processing shows the money/count toggle row.
                llOutsideYong.setVisibility(View.VISIBLE);
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "外加工趋势");
                mAdapter = new OutSideAdapter(this);
                mYRecycleview.setAdapter(mAdapter);
                mAdapter.setType(OutSideAdapter.ONESELF);
                getSelfOutsideFromService();
                break;
        }
        // Called after the switch so the refresh and toggle handlers find their adapters already
        // created.
        recyclerViewLisner();
    }

    /**
     * Requests data each time the activity returns to the foreground, using the stored window.
     * After the custom-range screen is cancelled, this reloads the previous period.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RequestDataFromService();
    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The highlight stays until the period popup is dismissed, when its dismiss listener
        // resets the color.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
            }
        });

        llSelectDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the selector icon while the doctor popup is open; the dismiss listener
                // in showPopupSelectDoctor restores it.
                tvTitleSelectFlag.setText(R.string.qz_85);
                tvTitleSelectFlag.setTextColor(getResources().getColor(R.color.c_7a80fa));
                showPopupSelectDoctor();
            }
        });

        // Steps the period back by one unit of the current mode, rewrites txRangeTime and
        // re-queries through the mode's by* method. The RANGER case calls byOneself, though the
        // arrows are hidden in that mode.
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] dates;
                switch (DATE_SELECT) {
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        dates = UIUtils.getText(txRangeTime).split("-");
                        year = dates[0];
                        month = dates[1];
                        mDay = dates[2];
                        // Day 1 moves to the last day of the previous month, using
                        // DateUtils.getMonthDays on "year-month". Day 1 of month 01 moves to month
                        // "12" of the previous year. Any other day just subtracts one, unpadded:
                        // "15" gives "14", "10" gives "9".
                        if (Integer.parseInt(dates[2]) - 1 == 0) {
                            if (Integer.valueOf(dates[1]) - 1 != 0) {
                                if (Integer.parseInt(dates[1]) - 1 < 10) {
                                    month = "0" + (Integer.parseInt(dates[1]) - 1);
                                } else {
                                    month = "" + (Integer.parseInt(dates[1]) - 1);
                                }
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            } else {
                                month = "12";
                                year = "" + (Integer.parseInt(dates[0]) - 1);
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            }
                        } else {
                            mDay = "" + (Integer.valueOf(dates[2]) - 1);
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        dates = UIUtils.getText(txRangeTime).split("-");
                        year = dates[0];
                        month = dates[1];
                        // Month "01" wraps to "12" of the previous year. Results below 10 are
                        // padded ("10" gives "09"), and "12" gives "11".
                        if (Integer.parseInt(dates[1]) - 1 == 0) {
                            month = "12";
                            year = "" + (Integer.parseInt(dates[0]) - 1);
                        } else if (Integer.parseInt(dates[1]) - 1 < 10) {
                            month = "0" + (Integer.parseInt(dates[1]) - 1);
                        } else {
                            month = "" + (Integer.parseInt(dates[1]) - 1);
                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In YEARS mode the text is a bare year, so it parses as a whole number.
                        year = "" + (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1);
                        txRangeTime.setText(year);
                        byYear();

                        break;
                    default:
                        break;
                }
            }
        });

        // Steps the period forward by one unit of the current mode, then re-queries through the
        // mode's by* method.
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] dates;
                switch (DATE_SELECT) {
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        dates = UIUtils.getText(txRangeTime).split("-");
                        year = dates[0];
                        month = dates[1];
                        mDay = dates[2];

                        try {
                            // Today is formatted and parsed again so it carries no time of day. A
                            // displayed date equal to today then counts as not before it, and the
                            // day stays put.
                            Date date = mDataFormater.parse(UIUtils.getText(txRangeTime));
                            Date date1 = mDataFormater.parse(mDataFormater.format(new Date()));
                            if (date.before(date1)) {

                                // Past the month's last day, the step moves to day "1" of the next
                                // month. Month 12 wraps to month "01" of the next year.
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    // The day is incremented without padding: "05" gives "6".
                                    mDay = "" + (Integer.valueOf(mDay) + 1);
                                } else {
                                    if (Integer.parseInt(dates[1]) + 1 == 13) {
                                        month = "01";
                                        year = "" + (Integer.parseInt(dates[0]) + 1);
                                    } else if (Integer.parseInt(dates[1]) + 1 < 10) {
                                        month = "0" + (Integer.parseInt(dates[1]) + 1);
                                    } else {
                                        month = "" + (Integer.parseInt(dates[1]) + 1);
                                    }
                                    mDay = "1";

                                }
                            } else {
                                // The period is not advanced, but the text is still rewritten and
                                // byDay re-requests the same day below. A ParseException also
                                // leaves the same values in place.
                                showToast("选择的日期不能大于今天");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        dates = UIUtils.getText(txRangeTime).split("-");
                        year = dates[0];
                        month = dates[1];
                        // Month 12 wraps to "01" of the next year. Results below 10 are padded (08
                        // -> 09), and 09 gives 10.
                        if (Integer.parseInt(dates[1]) + 1 == 13) {
                            month = "01";
                            year = "" + (Integer.parseInt(dates[0]) + 1);
                        } else if (Integer.parseInt(dates[1]) + 1 < 10) {
                            month = "0" + (Integer.parseInt(dates[1]) + 1);
                        } else {
                            month = "" + (Integer.parseInt(dates[1]) + 1);
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In YEARS mode the next year is requested through byYear, which caps the
                        // window at today's month-day for the current year or later.
                        year = "" + (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1);
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    default:
                        break;
                }
            }
        });

        // Opens the picker for the current mode; RANGER matches no case, so tapping does nothing
        // there.
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the doctor list under the title line. Both listeners are set again on every open.
     * Picking a doctor replaces mWorkerCode and mWorkerID, then re-requests the current period
     * through byOrderTimeSelect.
     */
    private void showPopupSelectDoctor() {
        if (!mDoctorSelectorPopupWindow.isShowing()) {
            mDoctorSelectorPopupWindow.showAsDropDown(tvTitleLine);
        }
        mDoctorSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTitleSelectFlag.setText(R.string.qz_65f);
                tvTitleSelectFlag.setTextColor(getResources().getColor(R.color.c_333333));
            }
        });


        mDoctorSelectorPopupWindow.setOnItemClickListener(new DoctorPopupWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(SelectWorkerModel dorBean) {
                mWorkerCode = dorBean.getWorkerCode();
                mWorkerID = dorBean.getWorkerId();
                tvTitleDoctor.setText(dorBean.getWorkerName());
                byOrderTimeSelect();
            }
        });
    }

    /**
     * Shows the period options under tvSelect. The day, month and year options each save the old
     * mode in lastType, reset the range text to the current date in that mode's format, load its
     * parts and query at once. The range option defers the query to onActivityResult.
     */
    private void showPopupWindow() {
        if (!mSelectorPopupWindow.isShowing()) {
            mSelectorPopupWindow.showAsDropDown(tvSelect);
        }
        mSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
            }
        });

        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onDayClickLisner(View view) {
                // lastType is saved before DATE_SELECT changes, so a cancelled range pick can
                // return to this mode.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Splitting "yyyy-MM-dd" fills year, month and mDay already padded, before byDay
                // builds the one-day window.
                String date = mDataFormater.format(new Date());
                txRangeTime.setText(date);
                String[] split = date.split("-");
                month = split[1];
                year = split[0];
                mDay = split[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View v) {
                webType = 1;
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String date = mMonthFormater.format(new Date());
                txRangeTime.setText(date);
                String[] split = date.split("-");
                month = split[1];
                year = split[0];
                byMonth();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                webType = 0;
                lastType = DATE_SELECT;
                DATE_SELECT = YEARS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String date = mYearFormater.format(new Date());
                txRangeTime.setText(date);
                year = date;
                byYear();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View v) {
                // The arrows are hidden because a custom range has no single unit to step by.
                // DATE_SELECT is already RANGER here; onActivityResult restores lastType if the
                // range screen is cancelled.
                webType = 2;
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                // Request code 8866 is matched in onActivityResult, which sets the window and then
                // calls byOneself.
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    //自定义
    private void byOneself() {
        groupType = 0;
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日工作量趋势");
                getSelfWorkloadFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日接诊趋势");
                getSelfReceptionFromService();
                break;
            case SELF_OUTSIDE:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日外加工趋势");
                getSelfOutsideFromService();
                break;
        }
    }

    //按天来查询
    private void byDay() {
        // beginTime and endTime are the same day, so the window is one day. The title also
        // includes the selected doctor's name.
        groupType = 0;
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日" + UIUtils.getText(tvTitleDoctor) + "工作量趋势");
                getSelfWorkloadFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日" + UIUtils.getText(tvTitleDoctor) + "接诊趋势");
                getSelfReceptionFromService();
                break;
            case SELF_OUTSIDE:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日" + UIUtils.getText(tvTitleDoctor) + "外加工趋势");
                getSelfOutsideFromService();
                break;
        }
    }

    //按年查询
    private void byYear() {
        // Covers January 1 of the year. For the current year or a later one, the end is today's
        // month and day in that year; otherwise it is December 31.
        groupType = 1;
        beginTime = year + "-01-01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-" + "12-31";
        }
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(UIUtils.getText(txRangeTime) + "年" + "工作量趋势");
                getSelfWorkloadFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(UIUtils.getText(txRangeTime) + "年" + "接诊趋势");
                getSelfReceptionFromService();
                break;
            case SELF_OUTSIDE:
                tvWebviewTitle.setText(UIUtils.getText(txRangeTime) + "年" + "外加工趋势");
                getSelfOutsideFromService();
                break;
        }
    }

    //按月查询
    private void byMonth() {
        // Runs from day "01" to the day count DateUtils.getMonthDays returns for that year and
        // month. month must hold a number here, as Integer.parseInt is applied to it.
        groupType = 0;
        beginTime = year + "-" + month + "-" + "01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + "工作量趋势");
                getSelfWorkloadFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + "接诊趋势");
                getSelfReceptionFromService();
                break;
            case SELF_OUTSIDE:
                tvWebviewTitle.setText(year + "年" + month + "月" + "外加工趋势");
                getSelfOutsideFromService();
                break;
        }
    }

    //获取数据
    private void getSelfWorkloadFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/PersonWorkload";
        initPostParams();
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("doctorID", mWorkerID);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("isIncludeType", false);
        HttpHelper.doGet(this, 457, url, mObjectMap, AllWorkLoadBean.class, new HttpCallBack<AllWorkLoadBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllWorkLoadBean bean) {
                if (bean != null) {
                    setWorkLoadDataToView(bean);
                }
                mYRecycleview.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mYRecycleview.setReFreshComplete();
            }
        });
    }

    //绑定数据到视图上
    private void setWorkLoadDataToView(AllWorkLoadBean bean) {
        // The ￥ total is set first. A null or empty item list becomes an empty list, so the
        // adapter clears and the chart is still rendered, with Gson's "[]".
        tvTotialIncomeRmb.setText("￥" + StringUtils.formatString(bean.getTotalPrice()));
        if (!ListUtils.isEmpty(bean.getItems())) {
            mWorkLoadAdapter.setListData(bean.getItems());
            setDataToWebView(bean.getItems(), "ChartTemplate_PersonWorkload");
        } else {
            mWorkLoadAdapter.setListData(new ArrayList<AllWorkLoadBean.ItemsBean>());
            setDataToWebView(new ArrayList<AllWorkLoadBean.ItemsBean>(), "ChartTemplate_PersonWorkload");
        }

    }

    private void setDataToView(ClinicalReceptionBean bean) {
        // Shows first-visit, return-visit and total counts as "a/b/c". With no items, the adapter
        // is cleared, an empty chart is drawn and a full-size empty view is set on the list.
        tvTotialIncomeRmb.setText(bean.getFirstVisitNumber() + "/" + bean.getReturnVisitNumber() + "/" + bean.getTotalNumber());
        List<ClinicalReceptionBean.ItemsBean> items = bean.getItems();
        if (!ListUtils.isEmpty(items)) {
            mDoctorAppoinmentAdapter.setListData(items);
            setDataToWebView(items, "ChartTemplate_PersonReception");
        } else {
            mDoctorAppoinmentAdapter.clearList();
            setDataToWebView(new ArrayList<ClinicalReceptionBean.ItemsBean>(), "ChartTemplate_PersonReception");
            View view = View.inflate(this, R.layout.common_empty_view, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            view.setLayoutParams(params);
            mYRecycleview.setEmptyView(view);
        }
    }

    /**
     * Same parameters as the workload request, without isIncludeType. Both callbacks also end
     * load-more.
     */
    private void getSelfReceptionFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/PersonReception";
        initPostParams();
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("doctorID", mWorkerID);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGet(this, 457, url, mObjectMap, ClinicalReceptionBean.class, new HttpCallBack<ClinicalReceptionBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicalReceptionBean bean) {
                if (bean != null) {
                    setDataToView(bean);
                }
                mYRecycleview.setReFreshComplete();
                mYRecycleview.loadMoreComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mYRecycleview.setReFreshComplete();
                mYRecycleview.loadMoreComplete();
            }
        });
    }

    /**
     * Same window and doctor parameters against the processing endpoint. After a successful reply,
     * pull-to-refresh is switched off for this screen.
     */
    private void getSelfOutsideFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/PersonProcess";
        initPostParams();
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("doctorID", mWorkerID);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGet(this, 457, url, mObjectMap, OutSideBean.class, new HttpCallBack<OutSideBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OutSideBean bean) {
                if (bean != null) {
                    setOutSideDataToView(bean);
                }
                mYRecycleview.setReFreshEnabled(false);
                mYRecycleview.setReFreshComplete();
                mYRecycleview.loadMoreComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mYRecycleview.setReFreshComplete();
                mYRecycleview.loadMoreComplete();
            }
        });
    }

    //绑定数据到视图上
    private void setOutSideDataToView(OutSideBean bean) {
        if (strType.equals(FEIYONG)) {
            tvTotialIncome.setText("总收入:");
            tvTotialIncomeRmb.setText("￥" + StringUtils.formatString(bean.getTotalPrice()));
        } else if (strType.equals(JIANSHU)) {
            tvTotialIncome.setText("总件数:");
            tvTotialIncomeRmb.setText(bean.getTotalNum() + "");
        }
        String fileName = "";
        if (!ListUtils.isEmpty(bean.getItems())) {
            mAdapter.setListData(bean.getItems());
            //绑定到webview上
            fileName = getFileName(fileName);
            setDataToWebView(bean.getItems(), fileName);
        } else {
            mAdapter.setListData(new ArrayList<OutSideBean.ItemsBean>());
            fileName = getFileName(fileName);
            setDataToWebView(new ArrayList<OutSideBean.ItemsBean>(), fileName);
        }
    }

    /**
     * Returns the template for outType 0 or 1, the only values the toggles set. Any other value
     * returns the argument unchanged.
     */
    private String getFileName(String fileName) {
        switch (outType) {
            case 0:
                fileName = "ChartTemplate_PersonProcess_Money";
                break;
            case 1:
                fileName = "ChartTemplate_PersonProcess_Numbers";
                break;
        }
        return fileName;
    }

    /**
     * Serializes the items with Gson and hands the template name, the JSON and webType to
     * ReadAndWriteSdCardUtils. The HTML it returns is loaded with no base URL as UTF-8; failure
     * only shows a toast.
     */
    private <T> void setDataToWebView(final List<T> items, String fileName) {
        ReadAndWriteSdCardUtils.readOrWrite(fileName, new Gson().toJson(items), webType + "", new GetContentInterFace() {
            @Override
            public void onReadSuccess(String s) {
                LogUtil.d("html:", s);
                mWebView.loadDataWithBaseURL(null, s, "text/html; charset=UTF-8", null, null);
            }

            @Override
            public void onFail(String e) {
                showToast("加载失败");
            }
        });
    }

    /**
     * 选择时间
     */
    private void selectCallBackday() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                txRangeTime.setText(mDataFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    //时间选择，月份
    private void selectCallByMonth() {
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

    //时间选择，按年选择
    private void selectCallByYear1() {
        if (mTimePickerView3 == null) {
            mTimePickerView3 = new TimePickerView(this, TimePickerView.Type.YEAE);
        }
        if (!mTimePickerView3.isShowing()) {
            mTimePickerView3.showAtLocation(setContentView());
        }
        mTimePickerView3.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                txRangeTime.setText(mYearFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    //根据时间来进行查询
    private void byOrderTimeSelect() {
        switch (DATE_SELECT) {
            case RANGER:
                byOneself();
                break;
            case DAY:
                String[] split1 = UIUtils.getText(txRangeTime).split("-");
                year = split1[0];
                month = split1[1];
                mDay = split1[2];
                byDay();
                break;
            case MONTHS:
                String[] split = UIUtils.getText(txRangeTime).split("-");
                year = split[0];
                month = split[1];
                mDay = "01";
                byMonth();
                break;
            case YEARS:
                year = UIUtils.getText(txRangeTime);
                month = "01";
                mDay = "01";
                byYear();
                break;
        }
    }

    //获取所有医生信息
    private void getDoctorDataFromService() {
        // Asks for the worker list with WorkerType 0, isPermission false and empty hospitalCode
        // and keywords, under request code 70. An empty reply leaves the popup without data.
        initPostParams();
        mObjectMap.put("WorkerType", 0);
        String URL_DOCTOR = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 70, URL_DOCTOR, mObjectMap, VisitDoctor.class, new HttpCallBack<VisitDoctor>() {
            @Override
            public void onSuccess(int requestCode, String json, VisitDoctor visitDoctor) {
                if (visitDoctor != null) {
                    mWorkerModels = (ArrayList<SelectWorkerModel>) visitDoctor.getItems();
                    if (!ListUtils.isEmpty(mWorkerModels)) {
                        for (SelectWorkerModel model : mWorkerModels) {
                            // Marks the worker whose code matches the current selection, so the
                            // popup opens with that doctor checked.
                            if (mWorkerCode.equals(model.getWorkerCode())) {
                                model.isChecked = true;
                            }
                        }
                        mDoctorSelectorPopupWindow.setData(mWorkerModels, 1);
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 8866 with data changes the window. The start and end DateTime
        // extras are padded to two-digit month and day (month 3 becomes "03"). They are joined
        // into beginTime and endTime, the range text becomes "begin至end", and byOneself then
        // queries.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:

                    if (data != null) {
                        DateTime start = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime end = (DateTime) data.getSerializableExtra("EndTime");
                        year = start.getYear() + "";
                        if (start.getMonthOfYear() < 10) {
                            month = "0" + start.getMonthOfYear();
                        } else {
                            month = start.getMonthOfYear() + "";
                        }
                        if (start.getDayOfMonth() < 10) {
                            mDay = "0" + start.getDayOfMonth();
                        } else {
                            mDay = start.getDayOfMonth() + "";
                        }
                        endYear = end.getYear() + "";
                        if (end.getMonthOfYear() < 10) {
                            endMonth = "0" + end.getMonthOfYear();
                        } else {
                            endMonth = end.getMonthOfYear() + "";
                        }
                        if (end.getDayOfMonth() < 10) {
                            endDay = "0" + end.getDayOfMonth();
                        } else {
                            endDay = end.getDayOfMonth() + "";
                        }

                        // This is where the RANGER window is set; byOneself reads these two values
                        // as they stand.
                        beginTime = year + "-" + month + "-" + mDay;
                        endTime = endYear + "-" + endMonth + "-" + endDay;
                        txRangeTime.setText(beginTime + "至" + endTime);
                        byOneself();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // On cancel, the mode before the range option is restored and the arrows shown again.
            // The popup label and, for month or year, webType are put back. No request is made
            // here; onResume then reloads with the earlier window.
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            switch (DATE_SELECT) {
                case RANGER:
                    mSelectorPopupWindow.setName("range");
                    break;
                case DAY:
                    mSelectorPopupWindow.setName("day");
                    break;
                case MONTHS:
                    webType = 1;
                    mSelectorPopupWindow.setName("month");
                    break;
                case YEARS:
                    webType = 0;
                    mSelectorPopupWindow.setName("year");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its parent and stops it loading. JavaScript is turned off, and
        // history, content and child views are cleared before destroy. Any Throwable from destroy
        // is ignored so onDestroy still completes.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
