/*
 * Shows one of four money statistics screens (main income, cash flow, advance deposits, profit)
 * for a day, a month, a year or a custom date range; the launching intent's int "type" picks the
 * screen. The period lives in the fields year/month/mDay, in endYear/endMonth/endDay for a range,
 * and in the text of txRangeTime. Arrow clicks, picker choices and the range screen's result
 * rewrite these, then byDay, byMonth, byYear or byOneself turn them into beginTime/endTime and
 * call that type's fetch method. Each successful fetch goes through setDataToView, which fills
 * three totals and sends the items as JSON, with a per-type template name and webType, to
 * ReadAndWriteSdCardUtils. The HTML that comes back is loaded into a WebView in the list header.
 * initView finds the views that initData and initListener use, so it has to run before them.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.newstatistics.adapter.DoctorAppoinmentAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.MainRevenueBean;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.GetContentInterFace;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.AccountSelectorPopupWindow;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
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
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 主营收入统计
 */
public class MainRevenueStatisticsActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
    /**
     * The title-bar views are looked up from the activity layout, while the arrows, the range
     * text, the totals and the WebView below come from the inflated list header.
     */
    private TextView tvBackFlag;//返回
    private TextView tvBackTitle;//标题
    private TextView tvSave;//保存
    private TextView tvTitleLine;//分割线
    private TextView tvSelect;//选择

    private TextView txToLeft;//左箭头
    private TextView txRangeTime;//时间
    private TextView txToRight;//右箭头

    private TextView tvCountIncome;//总收入
    private TextView tvReceiverMoney;//已收
    private TextView tvLowMoney;//退款
    private TextView tvTaglines;
    private TextView tvCountIncomeTitle;//总收入; 流水总额；当期结余
    private TextView tvLeftTitle;//已收金额；流入金额；充值金额
    private TextView tvRightTitle;//已退金额；流出金额；消费金额

    private TextView tvTitleSelectFlag;//箭头
    private LinearLayout llSelectDoctor;//资金流水
    private TextView tvTitleDoctor;//账户名称


    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    private AccountSelectorPopupWindow mAccountSelectorPopupWindow;
    private AnimationDrawable rocketAnimation;

    /**
     * Values of type chosen by the launching screen; every switch on type handles exactly these
     * four, so any other value leaves the titles unset and loads nothing.
     */
    public static final int MAINREVENUE = 0;//主营收入
    public static final int CAPITAL = 1;//资金
    public static final int PREPAID_DEPOSIT = 2;//预存款
    public static final int PROFITS = 3;//利润
    /**
     * Values of DATE_SELECT; they are kept apart from the type values 0 to 3, though the two sets
     * are never compared.
     */
    public static final int RANGER = 6;//自定义
    public static final int DAY = 7;//日
    public static final int MONTHS = 8;//月
    public static final int YEARS = 9;//年
    /**
     * Static, so one value is shared by every instance of this activity and outlives it; initData
     * resets it to MONTHS each time the screen is set up. Arrow clicks, range-text clicks and
     * byOrderTimeSelect all branch on it.
     */
    public static int DATE_SELECT = MONTHS;
    /**
     * Holds the mode that was active before the latest popup choice, so onActivityResult can go
     * back to it when the range screen is cancelled; it stays -1 until a choice is made.
     */
    private int lastType = -1;
    private int type = MAINREVENUE;
    /**
     * Passed as text to ReadAndWriteSdCardUtils with the chart data: the month choice sets 1, the
     * year choice 0 and the custom range 2, while the day choice keeps whatever value was already
     * there.
     */
    private int webType = 1;//图形

    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;
    /**
     * Period parts as strings. Month and day are two digits when they come from a picker or the
     * range screen, but arrow moves can leave a day such as "4" or "1" unpadded, and both forms
     * are joined into beginTime/endTime unchanged.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";
    /**
     * mMonthFormater gives the yyyy-MM text that month mode shows and splits; mDataFormater's
     * yyyy-MM-dd serves day mode and the comparison with today.
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");

    //加载Webview
    private WebView mWebView;

    private LinearLayout llSelectLayout;

    @BindView(R.id.yrcv_main_revenuse_statistics)
    YRecycleview yrcvMainRevenuseStatistics;

    /**
     * Sent as groupByDayOrMonth: byDay, byMonth and byOneself send 0, and byYear sends 1.
     */
    private int groupType = 0;//0按照日期进行分组，1按照月份进行分组，2按照年进行分组
    /**
     * Field initialisers run when the activity object is built, so the first request from onResume
     * covers the current month, from day 01 to the last day that DateUtils.getMonthDays gives.
     * This matches the MONTHS mode and the month shown in txRangeTime.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + "01";
    private String endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));
    /**
     * Only the cash-flow request sends it; the empty value matches the all-accounts entry, whose
     * ID getUserPayList sets to "".
     */
    private String accountId = "";

    /**
     * Filled by getUserPayList with the server's accounts plus a leading all-accounts entry; it is
     * assigned only when the server returns at least one account.
     */
    private List<UserPayModeBean> userPayModeBeanList;

    @Override
    public void initBefore() {
        // getExtras is null when the caller passed no extras, and then type keeps MAINREVENUE; a
        // bundle without the "type" key also yields 0, which is MAINREVENUE.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_main_revenuse_statistics;
    }

    @Override
    public void initView() {
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);

        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvTitleLine = (TextView) findViewById(R.id.tv_title_line);
        tvTitleLine.setVisibility(View.VISIBLE);

        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setVisibility(View.VISIBLE);

        // The glyph in this view is swapped while the account popup is open and restored by the
        // dismiss listener in initPopupLisner.
        tvTitleSelectFlag = (TextView) findViewById(R.id.tv_title_select_flag);
        tvTitleSelectFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvTitleSelectFlag.setText(R.string.qz_65f);
        //账户选择
        llSelectDoctor = (LinearLayout) findViewById(R.id.ll_select_doctor);
        tvTitleDoctor = (TextView) findViewById(R.id.tv_title_doctor);

        // yrcvMainRevenuseStatistics must already be bound when this runs. The list works as a
        // pull-to-refresh container whose header holds the statistics, so load-more is switched
        // off and refreshes go to onRefresh.
        yrcvMainRevenuseStatistics.setLayoutManager(new LinearLayoutManager(this));
        yrcvMainRevenuseStatistics.setRefreshAndLoadMoreListener(this);
        yrcvMainRevenuseStatistics.setLoadMoreEnabled(false);
        yrcvMainRevenuseStatistics.setAdapter(new DoctorAppoinmentAdapter(this));
        // Inflated with a null parent, so explicit match-parent layout params are set before it is
        // added as the header.
        View headView = View.inflate(this, R.layout.head_main_revenuse_statistics, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        yrcvMainRevenuseStatistics.addHeadView(headView);
        //左箭头
        txToLeft = (TextView) headView.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        //时间
        txRangeTime = (TextView) headView.findViewById(R.id.txRangeTime);
        //右箭头
        txToRight = (TextView) headView.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        //统计
        tvCountIncome = (TextView) headView.findViewById(R.id.tv_count_income);
        tvReceiverMoney = (TextView) headView.findViewById(R.id.tv_receiver_money);
        tvLowMoney = (TextView) headView.findViewById(R.id.tv_low_money);
        tvTaglines = (TextView) headView.findViewById(R.id.tv_taglines);
        mWebView = (WebView) headView.findViewById(R.id.webview_tag);
        llSelectLayout = (LinearLayout) headView.findViewById(R.id.ll_select_layout);
        tvCountIncomeTitle = (TextView) headView.findViewById(R.id.tv_count_income_title);
        tvLeftTitle = (TextView) headView.findViewById(R.id.tv_left_title);
        tvRightTitle = (TextView) headView.findViewById(R.id.tv_right_title);
        // Must come after mWebView is found above, since it reads that WebView's settings.
        initWebViewSetting();//设置WebView属性，能够执行Javascript脚本
    }

    /**
     * 设置Webview属性
     */
    private void initWebViewSetting() {

        // JavaScript is on so that scripts in the HTML built from the chart template can run; zoom
        // is off, and wide viewport with overview mode fits the page to the header width.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setAllowFileAccess(true);// 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        // Uses software rendering for this WebView only.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void initData() {
        tvTaglines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Reset here because the static field may still hold the mode from an earlier visit; the
        // header text and the beginTime/endTime defaults both describe the current month.
        DATE_SELECT = MONTHS;
        txRangeTime.setText(mMonthFormater.format(new Date()));
        // Created once and reused by showPopupWindow on every tap of tvSelect.
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        // Only the CAPITAL branch creates mAccountSelectorPopupWindow, so initPopupLisner and
        // showTypeWindow, which use it, are reached only for that type; that branch also hides the
        // plain title and shows the account selector in its place.
        switch (type) {
            case MAINREVENUE:
                tvBackTitle.setText("主营收入统计");
                tvTaglines.setText(mFormater.format(new Date()) + "主营收入趋势");
                tvLeftTitle.setText("已收金额");
                tvRightTitle.setText("已退金额");
                tvCountIncomeTitle.setText("总收入");
                break;
            case CAPITAL:
                mAccountSelectorPopupWindow = new AccountSelectorPopupWindow(this);
                // Runs asynchronously, so the popup gets its entries only when the account list
                // arrives.
                getUserPayList();
                tvTaglines.setText(mFormater.format(new Date()) + "资金流水趋势");
                tvLeftTitle.setText("流入金额");
                tvRightTitle.setText("流出金额");
                tvCountIncomeTitle.setText("流水总额");
                tvBackTitle.setVisibility(View.GONE);
                llSelectDoctor.setVisibility(View.VISIBLE);
                tvTitleDoctor.setText("全部账户");

                // Must follow the popup's creation above, because it registers listeners on that
                // popup.
                initPopupLisner();
                break;
            case PREPAID_DEPOSIT:
                tvBackTitle.setText("预存款统计");
                tvTaglines.setText(mFormater.format(new Date()) + "预存款趋势");
                tvLeftTitle.setText("充值金额");
                tvRightTitle.setText("消费金额");
                tvCountIncomeTitle.setText("当期结余");
                break;
            case PROFITS:
                tvBackTitle.setText("利润统计");
                tvTaglines.setText(mFormater.format(new Date()) + "利润趋势");
                tvLeftTitle.setText("收入金额");
                tvRightTitle.setText("支出金额");
                tvCountIncomeTitle.setText("利润合计");
                break;
        }
    }

    private void initPopupLisner() {
        // The flag glyph changes when the popup opens and changes back in the dismiss listener, so
        // it follows the popup's visibility.
        llSelectDoctor.setOnClickListener(v -> {
            tvTitleSelectFlag.setText(R.string.qz_85);
            showTypeWindow();
        });
        mAccountSelectorPopupWindow.setOnDismissListener(() -> tvTitleSelectFlag.setText(R.string.qz_65f));
        // Choosing an account stores its ID and reloads through byOrderTimeSelect, which reads the
        // current period again from txRangeTime or, in range mode, reuses the stored range.
        mAccountSelectorPopupWindow.setOnItemClickListener(paymentBean -> {
            tvTitleDoctor.setText(paymentBean.AccountName);
            accountId = paymentBean.ID;
            byOrderTimeSelect();
        });
    }

    private void showTypeWindow() {
        // Stops a second showAsDropDown while the popup is already open.
        if (!mAccountSelectorPopupWindow.isShowing()) {
            mAccountSelectorPopupWindow.showAsDropDown(tvTitleLine);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the current beginTime/endTime on every resume, not only the first. Android calls
        // onActivityResult before onResume, so coming back from the range screen starts the load
        // in byOneself and this one too.
        showDialog();
        switch (type) {
            case MAINREVENUE:
                getMainRevenueFromService();
                break;
            case CAPITAL:
                getCapitalDataFromService();
                break;
            case PREPAID_DEPOSIT:
                getPrepaidDataFromService();
                break;
            case PROFITS:
                getProfitsFromService();
                break;
        }
    }

    @Override
    protected void initListener() {
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainRevenueStatisticsActivity.this.finish();
            }
        });
        //日月年自定义选择
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the selector while the popup is open; the dismiss listener and each
                // choice set the colour back.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
            }
        });
        //点击左按钮
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch takes the text now shown, moves it back one period, writes the new
                // text and calls the matching by* method, which rebuilds beginTime/endTime and
                // fetches.
                String[] split;
                switch (DATE_SELECT) {
                    // Range mode makes the arrows INVISIBLE, and this branch only reloads the
                    // stored range without moving it.
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        mDay = split[2];
                        // Day 01 rolls back into the previous month: for text like yyyy-03-01 the
                        // month becomes "02" and the day becomes that month's length from
                        // DateUtils.getMonthDays.
                        if (Integer.parseInt(split[2]) - 1 == 0) {//第一天
                            // January rolls back to December of the year before, and the day is
                            // the length of that month in the new year.
                            if (Integer.valueOf(split[1]) - 1 == 0) {//一月份
                                month = "12";
                                year = (Integer.parseInt(split[0]) - 1) + "";
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            } else {
                                // Single-digit months are padded again so the text keeps the
                                // yyyy-MM-dd shape that later splits expect; for example 10 - 1 =
                                // 9 gives "09".
                                if (Integer.parseInt(split[1]) - 1 < 10) {
                                    month = "0" + (Integer.parseInt(split[1]) - 1);
                                } else {
                                    month = (Integer.parseInt(split[1]) - 1) + "";
                                }
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            }
                        } else {
                            // In the ordinary case only the day drops, and it is left unpadded, so
                            // yyyy-03-05 becomes yyyy-03-4.
                            mDay = (Integer.valueOf(split[2]) - 1) + "";
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        // Month 01 wraps to "12" of the previous year; any other month is
                        // decremented and padded again, so "11" becomes "10" and "10" becomes
                        // "09".
                        if (Integer.parseInt(split[1]) - 1 == 0) {
                            month = "12";
                            year = (Integer.parseInt(split[0]) - 1) + "";
                        } else if (Integer.parseInt(split[1]) - 1 < 10) {
                            month = "0" + (Integer.parseInt(split[1]) - 1);
                        } else {
                            month = (Integer.parseInt(split[1]) - 1) + "";
                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // Year mode shows only the year, so the whole text parses as one int.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }

            }
        });
        //点击右按钮
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the left arrow, except that the day step will not move past today.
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
                        try {
                            // Both sides go through mDataFormater, which cuts the current time
                            // down to a date, so the days are compared by calendar date: only a
                            // day strictly before today moves forward. Inside the month the day
                            // grows by one; on the month's last day the month advances and the day
                            // restarts at "1".
                            if (mDataFormater.parse(UIUtils.getText(txRangeTime)).before(mDataFormater.parse(mDataFormater.format(new Date())))) {
                                //日期小于当前日期
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    //day不是最大数值时才会加
                                    mDay = (Integer.valueOf(mDay) + 1) + "";
                                } else {
                                    // Month 12 wraps to "01" of the next year; any other month is
                                    // incremented and padded again, for example "08" becomes "09".
                                    if (Integer.parseInt(split[1]) + 1 == 13) {
                                        month = "01";
                                        year = (Integer.parseInt(split[0]) + 1) + "";
                                    } else if (Integer.parseInt(split[1]) + 1 < 10) {
                                        month = "0" + (Integer.parseInt(split[1]) + 1);
                                    } else {
                                        month = (Integer.parseInt(split[1]) + 1) + "";
                                    }
                                    mDay = "1";
                                }
                            } else {
                                // On today or later the parts split above stay as they were, so
                                // the lines after the try write the same date again and reload it.
                                showToast("选择的日期不能大于今天");
                            }

                        } catch (ParseException e) {
                            // Text that does not parse as yyyy-MM-dd skips the step, and the same
                            // date is still reloaded below.
                            e.printStackTrace();
                        }

                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        split = UIUtils.getText(txRangeTime).split("-");
                        year = split[0];
                        month = split[1];
                        // Months and years have no upper limit here, unlike days, so the right
                        // arrow can move into future months and years.
                        if (Integer.parseInt(split[1]) + 1 == 13) {
                            month = "01";
                            year = (Integer.parseInt(split[0]) + 1) + "";
                        } else if (Integer.parseInt(split[1]) + 1 < 10) {
                            month = "0" + (Integer.parseInt(split[1]) + 1);
                        } else {
                            month = (Integer.parseInt(split[1]) + 1) + "";
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        // Opens the picker for the current mode; RANGER has no case, so in range mode tapping the
        // text does nothing.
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

    private void showPopupWindow() {
        // The dismiss listener and the item listener are registered again on each call, after the
        // popup is shown.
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
                // Each choice first saves the old mode in lastType so that a cancelled range pick
                // can return to it; the day choice starts at today and loads it.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String time = mDataFormater.format(new Date());
                txRangeTime.setText(time);
                String[] split = time.split("-");
                month = split[1];
                year = split[0];
                mDay = split[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View view) {
                // The month choice resets to the current month and selects chart type 1.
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
                // The year choice resets to the current year and selects chart type 0; byYear then
                // ends the range at today.
                webType = 0;
                lastType = DATE_SELECT;
                DATE_SELECT = YEARS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String years = mYearFormater.format(new Date());
                txRangeTime.setText(years);
                year = years;
                byYear();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");

            }

            @Override
            public void onUserDefinedClickLisner(View view) {
                // The range is picked on another screen while the arrows are hidden;
                // onActivityResult matches request code 8866 to read the result, or goes back to
                // the previous mode on cancel.
                webType = 2;
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    /**
     * Uses beginTime/endTime as onActivityResult last wrote them; this method only rebuilds the
     * tagline from the stored start and end parts and fetches with daily grouping.
     */
    private void byOneself() {
        showDialog();
        groupType = 0;
        switch (type) {
            case MAINREVENUE:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日主营收入趋势");
                getMainRevenueFromService();
                break;
            case CAPITAL:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日资金流水趋势");
                getCapitalDataFromService();
                break;
            case PREPAID_DEPOSIT:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日预存款趋势");
                getPrepaidDataFromService();
                break;
            case PROFITS:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日利润趋势");
                getProfitsFromService();
                break;
        }
    }

    /**
     * A single day is sent as both the begin and the end.
     */
    private void byDay() {
        showDialog();
        groupType = 0;
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        switch (type) {
            case MAINREVENUE:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日主营收入趋势");
                getMainRevenueFromService();
                break;
            case CAPITAL:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日资金流水趋势");
                getCapitalDataFromService();
                break;
            case PREPAID_DEPOSIT:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日预存款趋势");
                getPrepaidDataFromService();
                break;
            case PROFITS:
                tvTaglines.setText(year + "年" + month + "月" + mDay + "日利润趋势");
                getProfitsFromService();
                break;
        }
    }

    /**
     * Asks for the year with grouping value 1. For the current year or a later one the end is that
     * year with today's month and day; an earlier year ends on 31 December.
     */
    private void byYear() {
        showDialog();
        groupType = 1;
        beginTime = year + "-01-01";
        // The years are compared as integers, so a year after the current one also gets today's
        // MM-dd.
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-12-31";
        }
        switch (type) {
            case MAINREVENUE:
                tvTaglines.setText(year + "年主营收入趋势");
                getMainRevenueFromService();
                break;
            case CAPITAL:
                tvTaglines.setText(year + "年资金流水趋势");
                getCapitalDataFromService();
                break;
            case PREPAID_DEPOSIT:
                tvTaglines.setText(year + "年预存款趋势");
                getPrepaidDataFromService();
                break;
            case PROFITS:
                tvTaglines.setText(year + "年利润趋势");
                getProfitsFromService();
                break;
        }

    }

    /**
     * Covers day 01 through the month's last day; month must be numeric because it is parsed for
     * DateUtils.getMonthDays.
     */
    private void byMonth() {
        showDialog();
        groupType = 0;
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        switch (type) {
            case MAINREVENUE:
                tvTaglines.setText(year + "年" + month + "月主营收入趋势");
                getMainRevenueFromService();
                break;
            case CAPITAL:
                tvTaglines.setText(year + "年" + month + "月资金流水趋势");
                getCapitalDataFromService();
                break;
            case PREPAID_DEPOSIT:
                tvTaglines.setText(year + "年" + month + "月预存款趋势");
                getPrepaidDataFromService();
                break;
            case PROFITS:
                tvTaglines.setText(year + "年" + month + "月利润趋势");
                getProfitsFromService();
                break;
        }

    }

    //主营收入
    private void getMainRevenueFromService() {
        // initPostParams prepares mObjectMap before the period keys go in. The request goes
        // through doGetNoDialog, and the loading dialog comes from the callers' showDialog and the
        // hideDialog calls in both callbacks.
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/MainIncome";
        initPostParams();
        /** 0按照日期进行分组，1按照月份进行分组，2按照年进行分组*/
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 457, url, mObjectMap, MainRevenueBean.class,
                new HttpCallBack<MainRevenueBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, MainRevenueBean mainRevenueBean) {
                        // hideDialog and reSetStatus run on success and on error alike; a null
                        // body leaves the previous figures on screen.
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                        if (mainRevenueBean != null) {
                            setDataToView(mainRevenueBean);
                        }

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                    }
                });
    }

    /**
     * All four types share this: the bean's TotalSum, TotalRecharge and TotalPay fill the total
     * and the left and right figures, whose titles initData set for each type.
     */
    private void setDataToView(MainRevenueBean mainRevenueBean) {
        // A minus sign in the formatted value is moved in front of the currency sign, so the text
        // -12.50 shows as -￥12.50 and not ￥-12.50. The total checks the sign on formatString but
        // displays formatPrice3, while the other two figures use formatString for both.
        if (StringUtils.formatString(mainRevenueBean.getTotalSum()).contains("-")) {
            tvCountIncome.setText("-￥" + StringUtils.formatPrice3(mainRevenueBean.getTotalSum()).replace("-", ""));
        } else {
            tvCountIncome.setText("￥" + StringUtils.formatPrice3(mainRevenueBean.getTotalSum()));
        }
        if (StringUtils.formatString(mainRevenueBean.getTotalRecharge()).contains("-")) {
            tvReceiverMoney.setText("-￥" + StringUtils.formatString(mainRevenueBean.getTotalRecharge()).replace("-", ""));
        } else {
            tvReceiverMoney.setText("￥" + StringUtils.formatString(mainRevenueBean.getTotalRecharge()));
        }
        if (StringUtils.formatString(mainRevenueBean.getTotalPay()).contains("-")) {
            tvLowMoney.setText("-￥" + StringUtils.formatString(mainRevenueBean.getTotalPay()).replace("-", ""));
        } else {
            tvLowMoney.setText("￥" + StringUtils.formatString(mainRevenueBean.getTotalPay()));
        }
        // Both branches pick the same template; when ListUtils finds the items empty, an empty
        // list is sent so the chart is still drawn again and the previous period's chart does not
        // stay.
        String fileName = "";
        if (!ListUtils.isEmpty(mainRevenueBean.getItems())) {
            fileName = orderByFileName(fileName);
            setDataToWebView(mainRevenueBean.getItems(), fileName);
        } else {
            fileName = orderByFileName(fileName);
            setDataToWebView(new ArrayList<MainRevenueBean.ItemsBean>(), fileName);
        }
    }

    /**
     * The argument is only a default: for a type outside the four, the empty string passed in
     * comes back unchanged.
     */
    private String orderByFileName(String fileName) {
        switch (type) {
            case MAINREVENUE:
                fileName = "ChartTemplate_MainIncome";
                break;
            case CAPITAL:
                fileName = "ChartTemplate_CashFlow";
                break;
            case PREPAID_DEPOSIT:
                fileName = "ChartTemplate_AdvanceMoney";
                break;
            case PROFITS:
                fileName = "ChartTemplate_Profit";
                break;
        }
        return fileName;
    }

    /**
     * 向Webview添加数据
     *
     * @param items    statistics数组
     * @param fileName 文件名称
     */
    private void setDataToWebView(final List<MainRevenueBean.ItemsBean> items, String fileName) {
        // The template name, the items as JSON and webType as text go to ReadAndWriteSdCardUtils,
        // whose callback gets the resulting HTML; that HTML is loaded as a string with no base
        // URL. On failure only a toast appears and the previous page stays.
        ReadAndWriteSdCardUtils.readOrWrite(fileName, new Gson().toJson(items), webType + "", new GetContentInterFace() {
            @Override
            public void onReadSuccess(String content) {
                LogUtil.d("html:", content);
                mWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
            }

            @Override
            public void onFail(String msg) {
                showToast("加载失败");
            }
        });
    }

    //资金流水
    private void getCapitalDataFromService() {
        // Same as the main-income request but against CashFlow, with accountID added so the
        // account chosen in the popup filters the totals and the chart.
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/CashFlow";
        initPostParams();
        /** 0按照日期进行分组，1按照月份进行分组，2按照年进行分组*/
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("accountID", accountId);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 457, url, mObjectMap, MainRevenueBean.class,
                new HttpCallBack<MainRevenueBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, MainRevenueBean mainRevenueBean) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                        if (mainRevenueBean != null) {
                            setDataToView(mainRevenueBean);
                        }

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                    }
                });
    }

    //预存款
    private void getPrepaidDataFromService() {
        // Same flow for advance deposits; no account filter is sent.
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/AdvanceMoney";
        initPostParams();
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 457, url, mObjectMap, MainRevenueBean.class,
                new HttpCallBack<MainRevenueBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, MainRevenueBean mainRevenueBean) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                        if (mainRevenueBean != null) {
                            setDataToView(mainRevenueBean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                    }
                });
    }

    //利润统计
    private void getProfitsFromService() {
        // Same flow for profit; here initPostParams runs before the URL is built, and the URL does
        // not depend on it.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/Profit";
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 214, url, mObjectMap, MainRevenueBean.class,
                new HttpCallBack<MainRevenueBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, MainRevenueBean mainRevenueBean) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                        if (mainRevenueBean != null) {
                            setDataToView(mainRevenueBean);
                        }

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        hideDialog();
                        yrcvMainRevenuseStatistics.reSetStatus();
                    }
                });
    }

    /**
     * The picker is created once and reused; its select listener is set again on each call.
     */
    private void selectCallBackday() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            // setContentView() returns this activity's layout resource id, which is the value
            // showAtLocation receives here.
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Writes the chosen date as yyyy-MM-dd so byOrderTimeSelect can split it into
                // year, month and day.
                txRangeTime.setText(mDataFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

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
                // Writes yyyy-MM text; byOrderTimeSelect splits it and byMonth builds the whole
                // month.
                txRangeTime.setText(mMonthFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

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
                // Writes only the year, which byOrderTimeSelect takes directly as year.
                txRangeTime.setText(mYearFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    /**
     * Rebuilds year/month/mDay from txRangeTime for the current mode and reloads. In range mode
     * the text holds begin至end and cannot be split this way, so that case goes to byOneself and
     * the stored range.
     */
    private void byOrderTimeSelect() {
        String[] split;
        switch (DATE_SELECT) {
            case RANGER:
                byOneself();
                break;
            case DAY:
                // Day mode needs three parts; the day picker, the arrows and the day choice all
                // write text of that shape.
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
                // For month mode the day is fixed at "01" and month and year come from the yyyy-MM
                // text.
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

    /**
     * Only the cash-flow screen calls this; the flags leave out advance-deposit and disabled
     * accounts and include the other three kinds.
     */
    private void getUserPayList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/GetHospitalAccountList";
        mObjectMap.put("IncludeAdvanceAccount", false);
        mObjectMap.put("IncludeDisabledAccount", false);
        mObjectMap.put("IncludeGoldEggplantAccount", true);
        mObjectMap.put("IncludeCashAccount", true);
        mObjectMap.put("IncludeMedicareAccount", true);
        HttpHelper.doGet(this, 22, url, mObjectMap, UserPayModeBean[].class, new HttpCallBack<UserPayModeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, UserPayModeBean[] successRequest) {
                try {
                    // A null array makes Arrays.asList throw; every exception here is caught and
                    // only printed, so the popup then gets no data.
                    List<UserPayModeBean> userPayModeBeanList = Arrays.asList(successRequest);
                    if (!ListUtils.isEmpty(userPayModeBeanList)) {
                        MainRevenueStatisticsActivity.this.userPayModeBeanList = new ArrayList<>();
                        MainRevenueStatisticsActivity.this.userPayModeBeanList.addAll(userPayModeBeanList);
                        // The added first entry is checked and has an empty ID, which matches
                        // accountId's starting "" and the all-accounts title set in initData.
                        UserPayModeBean temp = new UserPayModeBean();
                        temp.isChecked = true;
                        temp.AccountName = "全部账户";
                        temp.ID = "";
                        MainRevenueStatisticsActivity.this.userPayModeBeanList.add(0, temp);
                        // The cast holds because the field was just built as an ArrayList.
                        mAccountSelectorPopupWindow.setData((ArrayList<UserPayModeBean>) MainRevenueStatisticsActivity.this.userPayModeBeanList, 4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // An error in the account list only shows the server's message; the statistics
                // still load for all accounts.
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range is read only for RESULT_OK with request code 8866 and non-null data; the
        // extras StartTime and EndTime must be Joda DateTime objects.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        DateTime startTime = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime endDateTime = (DateTime) data.getSerializableExtra("EndTime");
                        year = startTime.getYear() + "";
                        // Month and day are padded to two digits, so 3 becomes "03" and beginTime
                        // and endTime keep the yyyy-MM-dd form.
                        month = Integer.valueOf(startTime.getMonthOfYear()) < 10 ? ("0" + startTime.getMonthOfYear()) : (startTime.getMonthOfYear() + "");
                        mDay = Integer.valueOf(startTime.getDayOfMonth()) < 10 ? ("0" + startTime.getDayOfMonth()) : (startTime.getDayOfMonth() + "");

                        endYear = endDateTime.getYear() + "";
                        endMonth = Integer.valueOf(endDateTime.getMonthOfYear()) < 10 ? ("0" + endDateTime.getMonthOfYear()) : (endDateTime.getMonthOfYear() + "");
                        endDay = Integer.valueOf(endDateTime.getDayOfMonth()) < 10 ? ("0" + endDateTime.getDayOfMonth()) : (endDateTime.getDayOfMonth() + "");

                        beginTime = year + "-" + month + "-" + mDay;
                        this.endTime = endYear + "-" + endMonth + "-" + endDay;
                        // The shown text joins both dates with 至; byOneself then updates the
                        // tagline and fetches.
                        txRangeTime.setText(beginTime + "至" + endTime);
                        byOneself();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Any cancelled result returns to the mode saved in lastType, shows the arrows again
            // and marks that mode in the popup; txRangeTime and the loaded data stay as they were.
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
        // The WebView is taken off its parent first and then emptied before destroy; any Throwable
        // from destroy is swallowed so that teardown finishes.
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

    /**
     * Load-more is switched off in initView, so this has nothing to do.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // Fetches the current period again for the current type; unlike onResume it does not call
        // showDialog, but the callbacks still call hideDialog and reSetStatus.
        switch (type) {
            case MAINREVENUE:
                getMainRevenueFromService();
                break;
            case CAPITAL:
                getCapitalDataFromService();
                break;
            case PREPAID_DEPOSIT:
                getPrepaidDataFromService();
                break;
            case PROFITS:
                getProfitsFromService();
                break;
        }
    }
}
