/*
 * Shows clinic-wide statistics for one of three reports: workload, doctor reception or outside
 * processing. The "type" extra picks the report, and each report has a header with a WebView chart
 * and a total above a list. A date mode is kept in the static DATE_SELECT (day, month, year or
 * custom range). That mode decides how the arrows, the pickers and the popup turn the text in
 * txRangeTime into the year, month and mDay fields. The by* methods then derive beginTime and
 * endTime, set the chart title, and switch on type to call one of three request methods. Each
 * success handler fills the matching adapter and loads the items as JSON through a chart template
 * into the WebView.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.app.Activity;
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
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.newstatistics.adapter.AllWorkLoadAdapter;
import com.quasaria.clinic.avtivity.newstatistics.adapter.DoctorAppoinmentAdapter;
import com.quasaria.clinic.avtivity.newstatistics.adapter.OutSideAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.AllWorkLoadBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.ClinicalReceptionBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.OutSideBean;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.GetContentInterFace;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.ReadAndWriteSdCardUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class AllDoctorStatisticsActivity extends BaseActivity {
    /**
     * Report selectors for the type field. They are compared only with type and never with
     * DATE_SELECT, so sharing numeric values with the date modes below does not mix the two
     * switches.
     */
    public static final int WORKLOAD = 4;
    public static final int RECEPTION = 6;
    public static final int OUTSIDE = 8;
    /**
     * Date modes stored in DATE_SELECT. Because DATE_SELECT is static, every instance shares the
     * value and it outlives a single screen, so initData sets it back to MONTHS each time.
     */
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int YEARS = 9;
    public static final int RANGER = 6;
    public static int DATE_SELECT = MONTHS;
    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvSave;
    private TextView tvSelect;
    private LinearLayout llSelectLayout;
    private YRecycleview mRecyclerView;
    private TextView tvWebviewTitle;
    private TextView tvTitleLine;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private WebView mWebView;
    private TextView tvTotialIncome;
    private TextView tvTotialIncomeRmb;
    private LinearLayout llOutsideYong;
    private TextView tvChuFuZong;
    private TextView tvCommonLine;
    private TextView txToLeft;
    private TextView txToRight;
    private TextView txRangeTime;
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;
    private AllWorkLoadAdapter mWorkLoadAdapter;
    private DoctorAppoinmentAdapter mDoctorAppoinmentAdapter;
    private OutSideAdapter mOutSidAdapter;
    /**
     * txRangeTime holds text in one of three shapes: "yyyy-MM" in month mode, "yyyy" in year mode,
     * "yyyy-MM-dd" in day mode. The arrow and picker handlers split that text on "-", so which
     * index means what depends on the current mode.
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat mFormater1 = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Mode in force before the last popup choice. It is restored when the range screen returns
     * cancelled.
     */
    private int lastType = -1;
    /**
     * Set to 1 by the month choice, 0 by the year choice and 2 by the range choice. The day choice
     * leaves it unchanged. It is passed as text to the chart-template loader.
     */
    private int webType = 1;
    /**
     * Stays WORKLOAD when the activity is started without extras.
     */
    private int type = WORKLOAD;


    /**
     * Start of the query period as text parts. Month and day are zero-padded by the pickers and by
     * onActivityResult, but some arrow steps write unpadded days, such as "9".
     */
    private String year = "";
    private String month = "";
    private String mDay = "";

    /**
     * End parts, filled only by onActivityResult in range mode and read only by the range titles
     * in byOneself.
     */
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";

    private int groupType = 0;
    /**
     * Defaults cover the whole current month, from "-01" to the day count DateUtils.getMonthDays
     * returns for it. This gives the first request a period before anything is selected.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";
    private String endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));
    private String accountId = "";
    private String strType;
    //外加工类型  0:费用/  1:件数
    private int outType;

    /**
     * 是否第一次加载
     */
    private boolean mIsFirst = true;

    {
        // Instance initializer, run before the constructor body. It starts the outside report with
        // the same strType/outType pair that the left button sets.
        strType = "feiyong";
        outType = 0;
    }


    @Override
    public void initBefore() {
        // With no extras, type keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the bundle lacks "type", getInt gives 0, which matches no case in the type
            // switches, so no report is loaded.
            type = bundle.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_workload_statistics;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvTitleLine = (TextView) findViewById(R.id.tv_title_line);
        tvTitleLine.setVisibility(View.VISIBLE);
        llSelectLayout = (LinearLayout) findViewById(R.id.ll_select_layout);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setVisibility(View.VISIBLE);
        mRecyclerView = (YRecycleview) findViewById(R.id.rcv_all_workload);
        // The header must be inflated before initWebViewSetting, because mWebView is assigned
        // inside initRecyclerviewHeader. Swapping the two calls would dereference a null view.
        mRecyclerView.setFootViewIsVisible(false);
        //初始化recyclerview头部布局
        initRecyclerviewHeader();
        //初始化webview相关配置
        initWebViewSetting();
    }

    /**
     * 初始化webview相关配置信息
     */
    private void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // LOAD_CACHE_ELSE_NETWORK makes the WebView use cached resources when present, even
        // expired ones, and go to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 设置默认编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * @Describe 初始化RecyclerView的头部布局
     */
    private void initRecyclerviewHeader() {
        // Inflated without a parent because the YRecycleview, not this activity, hosts it as a
        // header view.
        View view = LayoutInflater.from(this).inflate(R.layout.recyclerview_head_all_workload, null);
        tvWebviewTitle = (TextView) view.findViewById(R.id.tv_webview_title);
        tvLeftBtn = (TextView) view.findViewById(R.id.tv_left_btn);
        tvRightBtn = (TextView) view.findViewById(R.id.tv_right_btn);
        mWebView = (WebView) view.findViewById(R.id.webview_tag);

        tvTotialIncome = (TextView) view.findViewById(R.id.tv_totial_income);
        tvTotialIncomeRmb = (TextView) view.findViewById(R.id.tv_totial_income_rmb);
        llOutsideYong = (LinearLayout) view.findViewById(R.id.ll_outside_yong);
        tvChuFuZong = (TextView) view.findViewById(R.id.tv_chu_fu_zong);
        tvCommonLine = (TextView) view.findViewById(R.id.tv_common_line);
        txToLeft = (TextView) view.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) view.findViewById(R.id.txRangeTime);
        txToRight = (TextView) view.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        // The header sits above the adapter rows, so the chart and totals scroll together with the
        // list.
        mRecyclerView.addHeadView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Called last in initData, after the adapter for the current type has been created and
     * attached.
     */
    private void recyclerViewLisner() {
        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current report with the beginTime and endTime left
                // by the last selection.
                RequestDataFromService();
            }

            @Override
            public void onLoadMore() {
                // The reports come back in one response, so a load-more request only switches
                // load-more off.
                mRecyclerView.setLoadMoreEnabled(false);
            }
        });
        // Switches the outside-processing view to fees and reloads it for the current beginTime
        // and endTime. The title is set from the selected range.
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This title uses today's month. byOrderTimeSelect then calls a by* method whose
                // own setText replaces it in any of the four date modes.
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "外加工费统计");
                outType = 0;
                tvLeftBtn.setTextColor(Color.WHITE);
                tvRightBtn.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvRightBtn.setBackgroundResource(R.drawable.btn_rignt_while_shape);
                tvLeftBtn.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                // strType and outType must change before the reload. setOutSideDataToView reads
                // strType for the total label and amount, and getFileName reads outType for the
                // chart template.
                mOutSidAdapter.setStrType("feiyong");
                strType = "feiyong";
                byOrderTimeSelect();
            }
        });
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left button. It sets outType 1 and "jianshu", so the reload shows
                // the count total and uses the numbers template.
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "外加工件数统计");
                outType = 1;
                tvRightBtn.setTextColor(Color.WHITE);
                tvLeftBtn.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvLeftBtn.setBackgroundResource(R.drawable.btn_left_shape);
                tvRightBtn.setBackgroundResource(R.drawable.btn_right_shape);
                mOutSidAdapter.setStrType("jianshu");
                strType = "jianshu";
                byOrderTimeSelect();
            }
        });
    }

    /**
     * @Describe 根据外部传过来的type值加载相应的数据
     */
    private void RequestDataFromService() {
        // Does not touch the period; it reuses beginTime and endTime exactly as the last selection
        // or default left them.
        switch (type) {
            case WORKLOAD:
                getWorkloadFromService();
                break;
            case RECEPTION:
                getDoctorAppoinmentFromService();
                break;
            case OUTSIDE:
                getOutUnitFromService();
                break;
        }
    }

    @Override
    public void initData() {
        // Put back to MONTHS so the static mode matches the month text written on the next line
        // and the month-wide default period.
        DATE_SELECT = MONTHS;
        txRangeTime.setText(mMonthFormater.format(new Date()));
        // The popup is built once here; showPopupWindow reuses this instance on every tap of
        // tvSelect.
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(AllDoctorStatisticsActivity.this);
        switch (type) {
            case WORKLOAD:
                tvBackTitle.setText("医生工作量统计");
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "工作量统计");
                mWorkLoadAdapter = new AllWorkLoadAdapter(AllDoctorStatisticsActivity.this);
                mRecyclerView.setAdapter(mWorkLoadAdapter);
                mWorkLoadAdapter.setType(AllWorkLoadAdapter.ALLWORKLOAD);
                getWorkloadFromService();
                break;
            case RECEPTION:
                tvBackTitle.setText("医生接诊统计");
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "医生接诊统计");
                // The reception report shows a first/return/total breakdown, so the extra header
                // label is shown and the divider is hidden.
                tvChuFuZong.setVisibility(View.VISIBLE);
                tvCommonLine.setVisibility(View.GONE);
                tvTotialIncome.setText("总次数：");
                mDoctorAppoinmentAdapter = new DoctorAppoinmentAdapter(AllDoctorStatisticsActivity.this);
                mRecyclerView.setAdapter(mDoctorAppoinmentAdapter);
                getDoctorAppoinmentFromService();
                break;
            case OUTSIDE:
                tvBackTitle.setText("诊所外加工统计");
                llOutsideYong.setVisibility(View.VISIBLE);
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "外加工费统计");
                mOutSidAdapter = new OutSideAdapter(AllDoctorStatisticsActivity.this);
                mRecyclerView.setAdapter(mOutSidAdapter);
                mOutSidAdapter.setType(OutSideAdapter.AllDOCTOR);
                getOutUnitFromService();
                break;
        }
        recyclerViewLisner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume. So a range chosen on the other screen is
        // already in beginTime and endTime when this reload runs.
        RequestDataFromService();
    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight colour is put back by the popup's dismiss listener or by whichever
                // item handler runs.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
            }
        });
        //左箭头监听事件
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] split;
                switch (DATE_SELECT) {
                    // In range mode the arrows are hidden, and a click here only reloads the
                    // current range.
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        // Day text "yyyy-MM-dd" splits into year, month and day at indexes 0, 1
                        // and 2.
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        mDay = split[2];
                        // Day "01" minus one is zero, so the step leaves the month. For example,
                        // month "03" becomes "02" with the day count DateUtils gives for that
                        // month. Month "01" becomes "12" of the previous year.
                        if (Integer.parseInt(split[2]) - 1 == 0) {
                            if (Integer.valueOf(split[1]) - 1 != 0) {
                                if (Integer.parseInt(split[1]) - 1 < 10) {
                                    month = "0" + (Integer.parseInt(split[1]) - 1);
                                } else {
                                    month = "" + (Integer.parseInt(split[1]) - 1);
                                }
                                //跳出当月执行上一个月计算天数
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            } else {
                                month = "12";
                                year = (Integer.parseInt(split[0]) - 1) + "";
                                mDay = "" + DateUtils.getMonthDays(year + "-" + month);
                            }
                        } else {
                            // Inside a month only the day changes, e.g. "15" becomes "14". The
                            // result is not padded, so "10" becomes "9".
                            mDay = (Integer.valueOf(split[2]) - 1) + "";
                        }
                        // The text is rewritten to match the new fields, and the next tap parses
                        // it again. byDay itself reads only the fields.
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        // Month "01" wraps to "12" of the year before. Other months are re-padded,
                        // e.g. "10" becomes "09" and "12" becomes "11".
                        if (Integer.parseInt(split[1]) - 1 == 0) {
                            month = "12";
                            year = (Integer.parseInt(split[0]) - 1) + "";
                        } else {
                            if (Integer.parseInt(split[1]) - 1 < 10) {
                                month = "0" + (Integer.parseInt(split[1]) - 1);
                            } else {
                                month = "" + (Integer.parseInt(split[1]) - 1);
                            }

                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In year mode the whole text is the year, e.g. "2020" would step to
                        // "2019". No split is needed.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        //右箭头监听事件
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] split;
                switch (DATE_SELECT) {
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        // Same split as the left arrow; the fields keep these values if the
                        // forward step is refused below.
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        mDay = split[2];
                        try {
                            // Today is formatted and parsed back, which drops the time, so the
                            // check compares whole days. The step forward happens only while the
                            // shown day is before today. On today, the toast shows, the same text
                            // is written back and the day is reloaded.
                            if (mDataFormater.parse(UIUtils.getText(txRangeTime)).before(mDataFormater.parse(mDataFormater.format(new Date())))) {
                                // Stays in the month while the next day fits its length. Otherwise
                                // it moves to day "1" of the next month, and December rolls over
                                // to month "01" of the next year.
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    mDay = (Integer.valueOf(mDay) + 1) + "";
                                } else {
                                    if (Integer.parseInt(split[1]) + 1 == 13) {
                                        month = "01";
                                        year = (Integer.parseInt(split[0]) + 1) + "";
                                    } else {
                                        if (Integer.parseInt(split[1]) + 1 < 10) {
                                            month = "0" + (Integer.parseInt(split[1]) + 1);
                                        } else {
                                            month = "" + (Integer.parseInt(split[1]) + 1);
                                        }
                                    }
                                    mDay = "1";
                                }
                            } else {
                                showToast("选择的日期不能大于今天");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        // Month 12 wraps to month "01" of the next year. Other months are
                        // re-padded, e.g. "08" becomes "09".
                        if (Integer.parseInt(split[1]) + 1 == 13) {
                            month = "01";
                            year = (Integer.parseInt(split[0]) + 1) + "";
                        } else {
                            if (Integer.parseInt(split[1]) + 1 < 10) {
                                month = "0" + (Integer.parseInt(split[1]) + 1);
                            } else {
                                month = "" + (Integer.parseInt(split[1]) + 1);
                            }
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // Adds one to the shown year, then byYear caps the end date at today when
                        // that year is not in the past.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }

            }
        });
        // Tapping the period text opens the picker for the current mode. Range mode has no case
        // here, so the tap does nothing there.
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * @Describe 显示选择日期的popupwindow
     */
    private void showPopupWindow() {
        // The popup is shown only when it is not already showing. The listeners below are set on
        // every call.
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
                // The previous mode is saved first so a cancelled range can restore it. The period
                // is reset to today, and webType is left as it was.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String format = mDataFormater.format(new Date());
                txRangeTime.setText(format);
                String[] split = format.split("-");
                month = split[1];
                year = split[0];
                mDay = split[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View view) {
                // The month choice restarts at the current month and sets webType to 1 before
                // byMonth reloads.
                webType = 1;
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String time = mMonthFormater.format(new Date());
                txRangeTime.setText(time);
                String[] split = time.split("-");
                month = split[1];
                year = split[0];
                byMonth();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View view) {
                // The year choice restarts at the current year, where byYear ends the period at
                // today.
                webType = 0;
                lastType = DATE_SELECT;
                DATE_SELECT = YEARS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String time = mYearFormater.format(new Date());
                txRangeTime.setText(time);
                year = time;
                byYear();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View view) {
                // Nothing is reloaded here. The arrows are hidden and the range is loaded only
                // after the other screen returns a result to onActivityResult.
                webType = 2;
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                // Request code 8866 is the case onActivityResult matches to read the chosen start
                // and end.
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    /**
     * 任意选择
     */
    private void byOneself() {
        // Does not set beginTime or endTime. It uses the values onActivityResult wrote, and the
        // title is built from the start and end parts.
        groupType = 1;
        switch (type) {
            case WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日工作量统计");
                getWorkloadFromService();
                break;
            case RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日医生接诊统计");
                getDoctorAppoinmentFromService();
                break;
            case OUTSIDE:
                if (outType == 0) {
                    tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日外加工费统计");
                } else {
                    tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日外加工件数统计");
                }
                getOutUnitFromService();
                break;
        }
    }

    /**
     * 按日计算
     */
    private void byDay() {
        // Both bounds are the same day, so the query covers that single date.
        groupType = 0;
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        switch (type) {
            case WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日工作量统计");
                getWorkloadFromService();
                break;
            case RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日医生接诊统计");
                getDoctorAppoinmentFromService();
                break;
            case OUTSIDE:
                if (outType == 0) {
                    tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日外加工费统计");
                } else {
                    tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日外加工件数统计");
                }
                getOutUnitFromService();
                break;
        }
    }


    /**
     * 按年计算
     */
    private void byYear() {
        // Past years span "-01-01" to "-12-31". For the current year or a later one, the end is
        // that year with today's month and day. For example, in the current year the period runs
        // from January 1 to today.
        groupType = 1;
        beginTime = year + "-01-01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-12-31";
        }
        switch (type) {
            case WORKLOAD:
                tvWebviewTitle.setText(year + "年工作量统计");
                getWorkloadFromService();
                break;
            case RECEPTION:
                tvWebviewTitle.setText(year + "年医生接诊统计");
                getDoctorAppoinmentFromService();
                break;
            case OUTSIDE:
                if (outType == 0) {
                    tvWebviewTitle.setText(year + "年外加工费统计");
                } else {
                    tvWebviewTitle.setText(year + "年外加工件数统计");
                }
                getOutUnitFromService();
                break;
        }
    }


    /**
     * 按月计算
     */
    private void byMonth() {
        // The end day comes from DateUtils for the parsed year and month, so a month such as "02"
        // ends on the day count returned for February of that year.
        groupType = 0;
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        switch (type) {
            case WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月工作量统计");
                getWorkloadFromService();
                break;
            case RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月医生接诊统计");
                getDoctorAppoinmentFromService();
                break;
            case OUTSIDE:
                if (outType == 0) {
                    tvWebviewTitle.setText(year + "年" + month + "月外加工费统计");
                } else {
                    tvWebviewTitle.setText(year + "年" + month + "月外加工件数统计");
                }
                getOutUnitFromService();
                break;
        }
    }

    /***********************************医生接诊统计****************************************/
    /**
     * @Describe 请求医生就诊统计数据
     */
    private void getDoctorAppoinmentFromService() {
        // initPostParams is called first to prepare mObjectMap, and only then are the period keys
        // added, so the order of these lines matters.
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/AllReception";
        initPostParams();
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGet(this, 457, url, mObjectMap, ClinicalReceptionBean.class, new HttpCallBack<ClinicalReceptionBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ClinicalReceptionBean bean) {
                // A null bean leaves the list and chart unchanged, but the refresh indicator is
                // still stopped in both callbacks.
                if (bean != null) {
                    setDataToView(bean);
                }
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mRecyclerView.setReFreshComplete();
            }
        });
    }

    /**
     * @param bean
     * @Describe 将数据显示到页面上面
     */
    private void setDataToView(ClinicalReceptionBean bean) {
        // Joins three counts from the bean with "/", in the order of the first-visit, return-visit
        // and total getters.
        tvTotialIncomeRmb.setText("" + bean.getFirstVisitNumber() + "/" + bean.getReturnVisitNumber() + "/" + bean.getTotalNumber());
        List<ClinicalReceptionBean.ItemsBean> items = bean.getItems();
        // The two checks exclude each other. An empty result passes empty lists so the list and
        // chart clear instead of keeping the last period's data.
        if (ListUtils.isEmpty(items)) {
            mDoctorAppoinmentAdapter.setListData(new ArrayList());
            setDataToWebView(new ArrayList(), "ChartTemplate_AllReception");
        }
        if (!ListUtils.isEmpty(items)) {
            mDoctorAppoinmentAdapter.setListData(items);
            setDataToWebView(items, "ChartTemplate_AllReception");
        }
    }

    /***************************************工作量统计*******************************************/
    /**
     * @Describe 从服务器获取工作量刷数据
     */
    private void getWorkloadFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/AllWorkload";
        initPostParams();
        // Sent as false on every workload request, together with the period.
        mObjectMap.put("isIncludeType", false);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGet(this, 457, url, mObjectMap, AllWorkLoadBean.class, new HttpCallBack<AllWorkLoadBean>() {
            @Override
            public void onSuccess(int requestCode, String url, AllWorkLoadBean mainRevenueBean) {
                if (mainRevenueBean != null) {
                    setWorkloadDataToView(mainRevenueBean);
                }
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mRecyclerView.setReFreshComplete();
            }
        });
    }

    private void setWorkloadDataToView(AllWorkLoadBean bean) {
        // The total is shown with a currency sign after StringUtils.formatString formats the
        // price.
        tvTotialIncomeRmb.setText("￥" + StringUtils.formatString((bean.getTotalPrice())));
        if (!ListUtils.isEmpty(bean.getItems())) {
            mWorkLoadAdapter.setListData(bean.getItems());
            setDataToWebView(bean.getItems(), "ChartTemplate_AllWorkload");
            // View type 1 is set when items exist and 0 when the list is empty; the adapter
            // renders rows according to it.
            mWorkLoadAdapter.setViewType(1);
        } else {
            mWorkLoadAdapter.setViewType(0);
            mWorkLoadAdapter.setListData(new ArrayList());
            setDataToWebView(new ArrayList(), "ChartTemplate_AllWorkload");
        }
    }

    /**
     * Serializes the items to JSON with Gson and hands them, the template name and webType as text
     * to ReadAndWriteSdCardUtils. The content it returns is loaded into the chart as UTF-8 HTML. A
     * failure shows only a toast and leaves the previous chart in place.
     */
    private <T> void setDataToWebView(List<T> items, String fileName) {
        ReadAndWriteSdCardUtils.readOrWrite(fileName, new Gson().toJson(items), webType + "", new GetContentInterFace() {
            @Override
            public void onReadSuccess(String content) {
                mWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
            }

            @Override
            public void onFail(String msg) {
                showToast("加载失败");
            }
        });
    }

    /***********************************外加工统计********************************************/

    private void getOutUnitFromService() {
        // Uses the same period as the other reports. The fee-or-count choice is not sent and
        // applies only to how the result is shown.
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/AllProcess";
        initPostParams();
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGet(this, 457, url, mObjectMap, OutSideBean.class, new HttpCallBack<OutSideBean>() {
            @Override
            public void onSuccess(int requestCode, String url, OutSideBean mainRevenueBean) {
                if (mainRevenueBean != null) {
                    setOutSideDataToView(mainRevenueBean);
                }
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mRecyclerView.setReFreshComplete();
            }
        });
    }

    private void setOutSideDataToView(OutSideBean bean) {
        String fileName = "";
        // strType selects the label and the value: the formatted price total for "feiyong", the
        // item count for "jianshu".
        if (strType.equals("feiyong")) {
            tvTotialIncome.setText("总收入:");
            tvTotialIncomeRmb.setText("￥" + StringUtils.formatString(bean.getTotalPrice()));
        } else if (strType.equals("jianshu")) {
            tvTotialIncome.setText("总件数:");
            tvTotialIncomeRmb.setText("" + bean.getTotalNum());
        }
        if (!ListUtils.isEmpty(bean.getItems())) {
            mOutSidAdapter.setListData(bean.getItems());
            // The argument is overwritten inside getFileName for outType 0 or 1. Any other value
            // returns the "" passed in.
            fileName = getFileName(fileName);
            setDataToWebView(bean.getItems(), fileName);
        } else {
            mOutSidAdapter.setListData(new ArrayList());
            fileName = getFileName(fileName);
            setDataToWebView(new ArrayList(), fileName);
        }
    }

    /**
     * Maps outType to a chart template name: 0 gives the money template and 1 gives the numbers
     * template.
     */
    private String getFileName(String fileName) {
        switch (outType) {
            case 0:
                fileName = "ChartTemplate_AllProcess_Money";
                break;
            case 1:
                fileName = "ChartTemplate_AllProcess_Numbers";
                break;
        }
        return fileName;
    }


    /**
     * @Describe 选择日期
     */
    private void selectCallBackday() {
        // The picker is created lazily and reused, so later opens keep the same instance.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            // Receives the layout resource id returned by this activity's setContentView override.
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is written as text and parsed back by byOrderTimeSelect, so the
                // text format must match the split in the current mode.
                txRangeTime.setText(mDataFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }


    /**
     * Re-reads txRangeTime according to the current mode and calls the matching by* method. This
     * is used both after a picker selection and after the outside fee/count buttons.
     */
    private void byOrderTimeSelect() {
        String[] split;
        switch (DATE_SELECT) {
            case RANGER:
                byOneself();
                break;
            case DAY:
                split = UIUtils.getText(txRangeTime).split("-");
                year = split[0];
                month = split[1];
                mDay = split[2];
                byDay();
                break;
            case MONTHS:
                split = UIUtils.getText(txRangeTime).split("-");
                year = split[0];
                month = split[1];
                // In month and year modes the finer parts are set to "01", so the fields always
                // hold a complete start date.
                mDay = "01";
                //执行按月查询的操作
                byMonth();
                break;
            case YEARS:
                year = UIUtils.getText(txRangeTime);
                month = "01";
                mDay = "01";
                //执行按年查询
                byYear();
                break;
        }
    }

    /**
     * @Describe 选择月份
     */
    private void selectCallByMonth() {
        // Month picker, lazily created and reused. Its result is formatted as "yyyy-MM" to match
        // the month-mode text.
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

    /**
     * @Describe 选择年份
     */
    private void selectCallByYear1() {
        // Year picker, lazily created and reused. Its result is formatted as "yyyy" to match the
        // year-mode text.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8866 is handled on success. A cancel from any request restores the
        // previous mode.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        // Joda DateTime values from the range screen, read under the "StartTime"
                        // and "EndTime" keys.
                        DateTime dateTime1 = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime dateTime2 = (DateTime) data.getSerializableExtra("EndTime");
                        year = dateTime1.getYear() + "";
                        // Month and day are zero-padded, so month 3 becomes "03" and the strings
                        // match the "yyyy-MM-dd" form used elsewhere.
                        if (dateTime1.getMonthOfYear() < 10) {
                            month = "0" + dateTime1.getMonthOfYear();
                        } else {
                            month = dateTime1.getMonthOfYear() + "";
                        }
                        if (dateTime1.getDayOfMonth() < 10) {
                            mDay = "0" + dateTime1.getDayOfMonth();
                        } else {
                            mDay = dateTime1.getDayOfMonth() + "";
                        }

                        endYear = dateTime2.getYear() + "";
                        if (dateTime2.getMonthOfYear() < 10) {
                            endMonth = "0" + dateTime2.getMonthOfYear();
                        } else {
                            endMonth = dateTime2.getMonthOfYear() + "";
                        }
                        if (dateTime2.getDayOfMonth() < 10) {
                            endDay = "0" + dateTime2.getDayOfMonth();
                        } else {
                            endDay = dateTime2.getDayOfMonth() + "";
                        }
                        // Written here because byOneself does not derive the period itself.
                        beginTime = year + "-" + month + "-" + mDay;
                        endTime = endYear + "-" + endMonth + "-" + endDay;

                        // The label shows "start至end". The arrows are removed from layout because
                        // stepping does not apply to a range.
                        txRangeTime.setText(beginTime + "至" + endTime);
                        txToRight.setVisibility(View.GONE);
                        txToLeft.setVisibility(View.GONE);
                        byOneself();
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Restores the mode saved in lastType and shows the arrows again. The popup's name is
            // set to match, while txRangeTime keeps the text it already had.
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
                    mSelectorPopupWindow.setName("month");
                    break;
                case YEARS:
                    mSelectorPopupWindow.setName("year");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent before it is stopped, cleared and destroyed.
            final ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                // Any throwable from destroy is caught and ignored so teardown of the activity
                // continues.
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }

    }
}
