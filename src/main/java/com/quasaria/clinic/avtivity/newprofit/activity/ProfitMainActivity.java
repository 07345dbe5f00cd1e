/*
 * Shows profit total, income and expense for a chosen period, plus a chart in a WebView, inside
 * the header of a pull-to-refresh list. The static DATE_SELECT holds the mode (day, month, year or
 * custom range). Arrows, pickers, the mode popup and the range screen's result rewrite txRangeTime
 * and the year/month/mDay strings, and then a byX method derives beginTime, endTime and groupType
 * from them. Each byX call sends two independent GET requests: one fills the amounts and caches
 * the ProfitBean for the income and expense screens, the other turns chart items into JSON and
 * HTML for the WebView. onResume repeats both requests for the current range.
 */
package com.quasaria.clinic.avtivity.newprofit.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.newprofit.bean.ProfitBean;
import com.quasaria.clinic.avtivity.newstatistics.adapter.DoctorAppoinmentAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.MainRevenueBean;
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

/**
 * Implements the list's refresh listener so that pull-to-refresh can reload the summary amounts;
 * load-more is switched off in initView.
 */
public class ProfitMainActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    /**
     * initView dereferences this field directly, so it must already be bound when initView runs.
     */
    @BindView(R.id.yrcv_main_revenuse_statistics)
    YRecycleview yrcvMainRevenuseStatistics;
    private TextView tvBackFlag;
    private TextView tvBackTitle;
    private TextView tvSave;
    private TextView tvTitleLine;
    private TextView tvSelect;
    private TextView tvTitleSelectFlag;
    //日期
    public static final int RANGER = 6;
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int YEARS = 9;
    /**
     * Because it is static, the mode is shared by every instance of this activity and outlives any
     * one of them. initData sets it back to MONTHS each time the screen is set up.
     */
    public static int DATE_SELECT = MONTHS;
    //日期选择
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    //选择时间
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;

    //日期格式化类
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    /**
     * mYearFormater builds the year text. mDataFormater builds the day text and is also used to
     * compare the shown day with today.
     */
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormater = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Holds the mode that was active before a popup item last changed it. It stays -1 until an
     * item is chosen, and onActivityResult restores it when the range screen is cancelled.
     */
    private int lastType = -1;
    /**
     * Passed as text to ReadAndWriteSdCardUtils.readOrWrite along with the chart data. The month
     * item sets 1, the year item sets 0 and the range item sets 2, while the day item leaves
     * whatever value was there before.
     */
    private int webType = 1;

    /**
     * Parts of the current period as text, parsed from or written back to txRangeTime; byDay,
     * byMonth and byYear build beginTime and endTime from them. The end* fields are filled only by
     * the range screen's result.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";
    /**
     * Sent as groupByDayOrMonth with the chart request: byYear sets it to 1, and the other byX
     * methods set it to 0.
     */
    private int groupType = 0; // 0表示按照天，1表示按照月统计
    /**
     * The initial range is the whole current month, matching the default MONTHS mode. beginTime is
     * the first day, and endTime appends the value DateUtils.getMonthDays returns for the current
     * "yyyy-MM".
     */
    private String beginTime = mMonthFormater.format(Long.valueOf(System.currentTimeMillis())) + "-01";
    private String endTime = mMonthFormater.format(Long.valueOf(System.currentTimeMillis()))
            + "-" + DateUtils.getMonthDays(mMonthFormater.format(Long.valueOf(System.currentTimeMillis())));
    /**
     * These three values are sent with the summary request. Nothing in this class assigns them, so
     * they go out as empty strings.
     */
    private String inflowOrOutflow = "";
    private String mainOrOther = "";
    private String otherType = "";

    //动画
    private AnimationDrawable rocketAnimation;

    private TextView txToLeft;
    private TextView txRangeTime;
    private TextView txToRight;

    /**
     * Shows the signed net total. setDataToView writes it, and a null summary response resets it
     * to "￥0.00".
     */
    private TextView tvCountIncome;// 总利润
    private TextView tvReceiverMoney;
    private TextView tvLowMoney;
    private TextView tvTaglines;

    /**
     * Lives in the header. It is configured once in initWebViewSetting and taken down in
     * onDestroy.
     */
    private WebView mWebView;
    /**
     * 第一部分布局
     */
    //利润， 标签，title
    private TextView tvCountIncomeTitle;
    private TextView tvRightTitle;
    //选择医生布局
    private LinearLayout llSelectDoctor;
    private TextView tvTitleDoctor;
    //居中布局
    private LinearLayout llModdleLayout;
    private LinearLayout llBottomLayout;
    // 利润，支出
    private TextView tvProfitIncome;
    /**
     * The income and expense amounts; like tvCountIncome, they are written by setDataToView or
     * reset to zero on a null response.
     */
    private TextView tvProfitIncomePrice;
    private TextView tvProfitOut;
    private TextView tvProfitOutPrice;
    //分割线
    private TextView tvBlackWhile;
    //利润收入，支出代码块
    private RelativeLayout rlProfitIncomeLayout;
    private RelativeLayout rlProfitOutLayout;
    /**
     * The last non-null summary response. It stays null until the first such response arrives,
     * which is why both click handlers fall back to a fresh ProfitBean.
     */
    private ProfitBean mProfitBean;
    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        // The same layout id is also passed to each TimePickerView.showAtLocation call by the
        // picker methods.
        return R.layout.activity_main_revenuse_statistics;
    }

    @Override
    public void initView() {

        //返回标签
        tvBackFlag = (TextView) findViewById(R.id.tv_back_flag);
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        //标题
        tvBackTitle = (TextView) findViewById(R.id.tv_back_title);
        //保存标签
        tvSave = (TextView) findViewById(R.id.tv_save);

        //标题的线
        tvTitleLine = (TextView) findViewById(R.id.tv_title_line);
        tvTitleLine.setVisibility(View.VISIBLE);
        //选择标签
        tvSelect = (TextView) findViewById(R.id.tv_select);
        tvSelect.setVisibility(View.VISIBLE);//显示
        //选择三角箭头标签
        tvTitleSelectFlag = (TextView) findViewById(R.id.tv_title_select_flag);
        tvTitleSelectFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvTitleSelectFlag.setText(R.string.qz_65f);

        //初始化RecycleView与Adapter，头布局
        yrcvMainRevenuseStatistics.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh calls onRefresh. Load-more stays off because onLoadMore does nothing.
        yrcvMainRevenuseStatistics.setRefreshAndLoadMoreListener(this);
        yrcvMainRevenuseStatistics.setLoadMoreEnabled(false);
        // Nothing in this class passes data to the adapter; the list serves to host the header and
        // its refresh gesture.
        yrcvMainRevenuseStatistics.setAdapter(new DoctorAppoinmentAdapter(this));
        //添加头布局
        View headView = View.inflate(this, R.layout.head_main_revenuse_statistics, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        yrcvMainRevenuseStatistics.addHeadView(headView);

        //head布局中的左右点击标签
        txToLeft = (TextView) headView.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        //时间区域
        txRangeTime = (TextView) headView.findViewById(R.id.txRangeTime);
        txToRight = (TextView) headView.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);

        tvCountIncome = (TextView) headView.findViewById(R.id.tv_count_income);
        tvReceiverMoney = (TextView) headView.findViewById(R.id.tv_receiver_money);
        tvLowMoney = (TextView) headView.findViewById(R.id.tv_low_money);
        tvTaglines = (TextView) headView.findViewById(R.id.tv_taglines);


        mWebView = (WebView) headView.findViewById(R.id.webview_tag);

        //第一部分所有布局
        tvCountIncomeTitle = (TextView) headView.findViewById(R.id.tv_count_income_title);
        tvRightTitle = (TextView) headView.findViewById(R.id.tv_right_title);
        //选择医生布局，包含标签，标题
        llSelectDoctor = (LinearLayout) headView.findViewById(R.id.ll_select_doctor);
        tvTitleDoctor = (TextView) headView.findViewById(R.id.tv_title_doctor);
        //上下布局
        llModdleLayout = (LinearLayout) headView.findViewById(R.id.ll_moddle_layout);
        llBottomLayout = (LinearLayout) headView.findViewById(R.id.ll_bottom_layout);
        //利润与支出布局
        tvProfitIncome = (TextView) headView.findViewById(R.id.tv_profit_income);
        tvProfitIncomePrice = (TextView) headView.findViewById(R.id.tv_profit_income_price);
        tvProfitOut = (TextView) headView.findViewById(R.id.tv_profit_out);
        tvProfitOutPrice = (TextView) headView.findViewById(R.id.tv_profit_out_price);
        tvBlackWhile = (TextView) headView.findViewById(R.id.tv_black_while);
        rlProfitIncomeLayout = (RelativeLayout) headView.findViewById(R.id.rl_profit_income_layout);
        rlProfitOutLayout = (RelativeLayout) headView.findViewById(R.id.rl_profit_out_layout);

        TextView tvProfitIncomeFlag = (TextView) headView.findViewById(R.id.tv_profit_income_flag);
        TextView tvProfitOutFlag = (TextView) headView.findViewById(R.id.tv_profit_out_flag);
        tvProfitOutFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvProfitIncomeFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvBlackWhile.setVisibility(View.VISIBLE);

        // Puts the shared header into profit mode: the tagline and the middle block are hidden,
        // and the income/expense block at the bottom is shown.
        tvBackTitle.setText("利润");
        tvTaglines.setVisibility(View.GONE);
        llModdleLayout.setVisibility(View.GONE);
        llBottomLayout.setVisibility(View.VISIBLE);
        //webview
        initWebViewSetting();

    }

    /**
     * Enables JavaScript and a fit-to-width viewport for the chart HTML, turns off zooming and its
     * controls, prefers cached content and forces a software layer.
     */
    private void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript
        webSettings.setUseWideViewPort(true);//自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);//自适应手机缩放比例


        webSettings.setSupportZoom(false);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);//webView的放大缩小按钮隐藏

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置WebView是否支持访问文件
        webSettings.setAllowFileAccess(true);
        //设置是否让JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        //使用软件渲染,关闭硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public void initData() {
        // Resets the static mode, because a value left behind by an earlier instance would
        // otherwise carry over.
        DATE_SELECT = MONTHS;
        // The text is in "yyyy-MM" form, which the month arrow code later splits into exactly two
        // parts.
        txRangeTime.setText(mMonthFormater.format(new Date()));
        // The popup is created once here and reused; showPopupWindow only shows it and registers
        // its listeners.
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        tvCountIncomeTitle.setText("利润");

    }



    @Override
    protected void onResume() {
        super.onResume();
        getProfitsFromService();
        getProfitWebviewFromService();
    }

    @Override
    protected void initListener() {
        //返回键
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //按时间显示对话框
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight lasts while the popup is open; the dismiss listener and each item
                // handler set the colour back to R.color.c_666666.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                //选择框
                showPopupWindow();
            }
        });

        //收入点击
        rlProfitIncomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mProfitBean is assigned only when a summary request succeeds with a non-null
                // body; until then the extras carry zeros. A null body shows zeros but keeps the
                // previous bean. These extras pass both amounts, the mode and the shown period
                // text.
                ProfitBean bean = mProfitBean == null ? new ProfitBean() : mProfitBean;
                Bundle bundle = new Bundle();
                bundle.putString("inflow", bean.getInflow() + "");
                bundle.putString("outflow", bean.getOutflow() + "");
                bundle.putString("type", "income");
                bundle.putInt("dateType", DATE_SELECT);
                // The text follows the current mode, so it can be "yyyy-MM-dd", "yyyy-MM", "yyyy"
                // or the range text built in onActivityResult.
                bundle.putString("dateTime", UIUtils.getText(txRangeTime));
                toActivity(ProfitIncomeAndOutActivity.class, bundle);
            }
        });
        //支出点击
        rlProfitOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras match the income handler except that type is "out".
                ProfitBean bean = mProfitBean == null ? new ProfitBean() : mProfitBean;
                Bundle bundle = new Bundle();
                bundle.putString("outflow", bean.getOutflow() + "");
                bundle.putString("inflow", bean.getInflow() + "");
                bundle.putString("type", "out");
                bundle.putInt("dateType", DATE_SELECT);
                bundle.putString("dateTime", UIUtils.getText(txRangeTime));
                toActivity(ProfitIncomeAndOutActivity.class, bundle);
            }
        });

        //左点击
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
                        public void onClick(View v) {
                            // Steps the period back by one unit of the current mode, writes the
                            // new text into txRangeTime and requests data again through the
                            // matching byX method.
                            String[] dates;
                            switch (DATE_SELECT) {
                                case RANGER:
                                    // In range mode the range is not shifted; the current
                                    // beginTime and endTime are simply requested again.
                                    byOneself();
                                    break;
                                case DAY:
                                    // Expects "yyyy-MM-dd" text as written by the day item or the
                                    // day picker. Text with fewer parts causes an index error.
                                    dates = UIUtils.getText(txRangeTime).split("-");

                                    year = dates[0];
                                    month = dates[1];
                                    mDay = dates[2];

                                    // On day 1 the date moves to the last day of the previous
                                    // month, taken from DateUtils.getMonthDays. Month "01" day
                                    // "01" wraps to month "12" of the prior year, and month "03"
                                    // day "01" becomes month "02". Otherwise the day just drops by
                                    // one with no zero padding, so "10" becomes "9".
                                    if (Integer.parseInt(dates[2]) - 1 == 0) {
                                        if (Integer.valueOf(dates[1]) - 1 == 0) {
                                            month = "12";
                                            year = (Integer.parseInt(dates[0]) - 1) + "";
                                            mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                                        } else {
                                            if (Integer.parseInt(dates[1]) - 1 < 10) {
                                                month = "0" + (Integer.parseInt(dates[1]) - 1);
                                            } else {
                                                month = (Integer.parseInt(dates[1]) - 1) + "";
                                            }
                                            mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                                        }
                                    } else {
                                        mDay = (Integer.valueOf(dates[2]) - 1) + "";
                                    }
                                    txRangeTime.setText(year + "-" + month + "-" + mDay);
                                    byDay();
                                    break;
                                case MONTHS:

                                    // Month "01" wraps to "12" of the previous year. Months below
                                    // ten keep a leading zero, so "10" gives "09", and larger
                                    // months stay plain, so "12" gives "11".
                                    dates = UIUtils.getText(txRangeTime).split("-");
                                    year = dates[0];
                                    month = dates[1];

                                    if (Integer.parseInt(dates[1]) - 1 == 0) {
                                        month = "12";
                                        year = (Integer.parseInt(dates[0]) - 1) + "";
                                    } else if (Integer.parseInt(dates[1]) - 1 < 10) {
                                        month = "0" + (Integer.parseInt(dates[1]) - 1);
                                    } else {
                                        month = (Integer.parseInt(dates[1]) - 1) + "";
                                    }
                                    LogUtil.i("时间", year + "==" + month);
                                    txRangeTime.setText(year + "-" + month);
                                    byMonth();
                                    break;
                                case YEARS:
                                    //year年份按钮

                                    year = (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1) +"";
                                    txRangeTime.setText(year);
                                    byYear();
                                    break;
                            }

            }
        });

        //右点击
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward by one unit of the current mode; only day mode compares the new
                // date against today.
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
                            //选择日期早于今天
                            if (mDataFormater.parse(UIUtils.getText(txRangeTime)).before(mDataFormater.parse(mDataFormater.format(new Date())))) {
                                // Within the month the day simply increments without padding, so
                                // "08" gives "9".
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    mDay = (Integer.valueOf(mDay) + 1) + "";
                                } else {
                                    // Past the end of the month the day resets to 1 and the month
                                    // advances. After December the year goes up and the month
                                    // becomes "01".
                                    if (Integer.parseInt(dates[1]) + 1 == 13) {
                                        month = "01";
                                        year = (Integer.parseInt(dates[0]) + 1) + "";
                                    } else if (Integer.parseInt(dates[1]) + 1 < 10) {
                                        month = "0" + (Integer.parseInt(dates[1]) + 1);
                                    } else {
                                        month = (Integer.parseInt(dates[1]) + 1) + "";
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
                        dates = UIUtils.getText(txRangeTime).split("-");
                        year = dates[0];
                        month = dates[1];

                        // December wraps to month "01" of the next year. Otherwise "08" gives "09"
                        // and "09" gives "10".
                        if (Integer.parseInt(dates[1]) + 1 == 13) {
                            month = "01";
                            year = (Integer.parseInt(dates[0]) + 1) + "";
                        } else if (Integer.parseInt(dates[1]) + 1 < 10) {
                            month = "0" + (Integer.parseInt(dates[1]) + 1);
                        } else {
                            month = (Integer.parseInt(dates[1]) + 1) + "";
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        //year年份按钮
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1) +"";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });

        // Tapping the period text opens the picker for the current mode. Range mode has no case
        // here, so the tap does nothing in that mode.
        txRangeTime.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (DATE_SELECT) {
                            case MONTHS:
                                selectCallByMonth();
                                break;
                            case YEARS:
                                selectCallByYear1();
                                break;
                            case DAY:
                                selectCallBackday();
                                break;
                        }
                    }
                }
        );

    }

    /**
     * Shows the mode popup under tvSelect if it is not already open. The dismiss listener and the
     * item listener are registered again on every call.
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
                // Each item handler saves the mode it replaces in lastType, switches DATE_SELECT
                // and shows the arrows. It then resets the text to today in that mode's format,
                // fills year/month/mDay from that text and requests data again. setName passes the
                // chosen mode's name to the popup.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String date = mDataFormater.format(new Date());
                txRangeTime.setText(date);
                String[] dates = date.split("-");
                month = dates[1];
                year = dates[0];
                mDay = dates[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View view) {
                webType = 1;
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String date = mMonthFormater.format(new Date());
                txRangeTime.setText(date);
                String[] dates = date.split("-");
                month = dates[1];
                year = dates[0];
                byMonth();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");

            }

            @Override
            public void onYearClickLisner(View view) {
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
            public void onUserDefinedClickLisner(View view) {
                // Range mode hides the arrows and opens the range screen with request code 8866.
                // Nothing is requested until onActivityResult handles that screen's answer.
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
     * Requests the current beginTime and endTime again, grouped by day, without changing either
     * value. Range mode uses it both for the arrows and after the range screen returns.
     */
    private void byOneself() {
        groupType = 0;
        getProfitsFromService();
        getProfitWebviewFromService();
    }

    /**
     * Builds a one-day range: beginTime and endTime are the same "year-month-mDay" text.
     */
    private void byDay() {
        groupType = 0;
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        getProfitsFromService();
        getProfitWebviewFromService();
    }

    /**
     * Covers a whole year grouped by month. For the current year or a later one, the range ends at
     * today's month and day within that year; for an earlier year it ends on December 31.
     */
    private void byYear() {
        groupType = 1;
        beginTime = year + "-01-01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-12-31";
        }
        getProfitsFromService();
        getProfitWebviewFromService();
    }

    /**
     * Covers a whole month grouped by day. For example, month "02" gives a beginTime ending in
     * "-02-01" and an endTime ending in the DateUtils.getMonthDays value for that month.
     */
    private void byMonth() {
        groupType = 0;
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(year + "-" + month);
        getProfitsFromService();
        getProfitWebviewFromService();
    }

    /**
     * 设置总利润，收入，支出
     *
     * @param profitBean
     */
    private void setDataToView(ProfitBean profitBean) {
        // The sign is detected on the formatted text. When that text contains "-", the minus is
        // stripped and placed before the currency sign, so "-12.50" shows as "-￥12.50". The total
        // checks with formatString but displays with formatPrice3; income and expense use
        // formatString for both.
        if (StringUtils.formatString(profitBean.getSum()).contains("-")) {//是负数
            tvCountIncome.setText("-￥" + StringUtils.formatPrice3(profitBean.getSum()).replace("-", ""));
        } else {
            tvCountIncome.setText("￥" + StringUtils.formatPrice3(profitBean.getSum()));
        }
        if (StringUtils.formatString(profitBean.getInflow()).contains("-")) {//是负数
            tvProfitIncomePrice.setText("-￥" + StringUtils.formatString(profitBean.getInflow()).replace("-", ""));
        } else {
            tvProfitIncomePrice.setText("￥" + StringUtils.formatString(profitBean.getInflow()));
        }
        if (StringUtils.formatString(profitBean.getOutflow()).contains("-")) {//是负数
            tvProfitOutPrice.setText("-￥" + StringUtils.formatString(profitBean.getOutflow()).replace("-", ""));
        } else {
            tvProfitOutPrice.setText("￥" + StringUtils.formatString(profitBean.getOutflow()));
        }
    }


    /**
     * 获取利润统计
     * 设置总利润，收入，支出
     */
    private void getProfitsFromService() {
        // Sends the summary request without a loading dialog. On success it ends the list's
        // refresh state, then either caches the bean and fills the amounts, or writes "￥0.00" to
        // all three when the body is null. On error it shows the message and ends the refresh
        // state, leaving the old amounts and bean in place.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetProfitStatistics";
        mObjectMap.put("mainOrOther", mainOrOther);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("inflowOrOutflow", inflowOrOutflow);
        mObjectMap.put("otherType", otherType);
        HttpHelper.doGetNoDialog(this,
                214, url,
                mObjectMap,
                ProfitBean.class,
                new HttpCallBack<ProfitBean>() {
                    @Override
                    public void onSuccess(int requestCode, String ResultMessage,
                                          ProfitBean profitBeans) {
                        yrcvMainRevenuseStatistics.reSetStatus();
                        if (profitBeans != null) {
                            mProfitBean = profitBeans;
                            setDataToView(profitBeans);
                        } else {
                            tvCountIncome.setText("￥0.00");
                            tvProfitIncomePrice.setText("￥0.00");
                            tvProfitOutPrice.setText("￥0.00");
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                        yrcvMainRevenuseStatistics.reSetStatus();
                    }
                });
    }


    /**
     * 获取图表数据
     * 1. groupByDayOrMonth: integer($int32) 0表示按照天，1表示按照月统计
     * 2. beginTime:  string
     * 3. endTime:  string
     */
    private void getProfitWebviewFromService() {
        // Fetches chart points for the same range, grouped as groupType says, through doGet rather
        // than doGetNoDialog. A null body or an error leaves the chart as it was and shows no
        // message. This request and the summary request both pass request code 214.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Statistics/Profit";
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);

        HttpHelper.doGet(this,
                214, url,
                mObjectMap,
                MainRevenueBean.class,
                new HttpCallBack<MainRevenueBean>() {
                    @Override
                    public void onSuccess(int requestCode, String ResultMessage,
                                          MainRevenueBean mainRevenueBean) {
                        if (mainRevenueBean != null) {
                            setWebDataToView(mainRevenueBean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                    }
                });
    }

    /**
     * 设置图表数据
     *
     * @param mainRevenueBean
     */
    private void setWebDataToView(MainRevenueBean mainRevenueBean) {

        // An empty or missing item list is replaced by an empty one, so the template is still
        // rendered with "[]" as its data.
        String fileName = "ChartTemplate_Profit";
        if (!ListUtils.isEmpty(mainRevenueBean.getItems())) {
            setDataToWebView(mainRevenueBean.getItems(), fileName);
        } else {
            setDataToWebView(new ArrayList<MainRevenueBean.ItemsBean>(), fileName);
        }
    }

    /**
     * 设置web
     *
     * @param itemsBeans
     * @param fileName
     */
    private void setDataToWebView(List<MainRevenueBean.ItemsBean> itemsBeans, String fileName) {
        // readOrWrite receives the template name, the items as JSON and webType as text. The
        // content it hands back through onReadSuccess is loaded into the WebView as UTF-8 HTML
        // with no base URL.
        ReadAndWriteSdCardUtils.readOrWrite(fileName, new Gson().toJson(itemsBeans), webType + "", new GetContentInterFace() {
            @Override
            public void onReadSuccess(String content) {
                mWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
            }

            @Override
            public void onFail(String msg) {
                // On failure a toast appears and the WebView keeps its previous page.
                showToast("加载失败");
            }
        });
    }

    /**
     * 天选择器
     */
    private void selectCallBackday() {
        // The picker is created once and reused, and its select listener is set again on every
        // open. The picked date is written into txRangeTime as "yyyy-MM-dd" text, which
        // byOrderTimeSelect then parses back.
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

    /**
     * 月份选择器
     */
    private void selectCallByMonth() {
        // Follows the same pattern as the day picker but writes "yyyy-MM" text.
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
     * Follows the same pattern but writes only "yyyy", which byOrderTimeSelect reads as the year.
     */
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

    /**
     * Parses txRangeTime according to the current mode and calls the matching byX method. For
     * month and year modes the parts the text lacks are set to "01". The text layout must match
     * what that mode's picker wrote.
     */
    private void byOrderTimeSelect() {
        switch (DATE_SELECT) {
            case RANGER:
                byOneself();
                break;
            case MONTHS: {
                String[] dates = UIUtils.getText(txRangeTime).split("-");
                year = dates[0];
                month = dates[1];
                mDay ="01";
                byMonth();
                break;
            }
            case YEARS: {
                year = UIUtils.getText(txRangeTime);
                month = "01";
                mDay ="01";
                byYear();
                break;
            }
            case DAY: {
                String[] dates =UIUtils.getText(txRangeTime).split("-");
                year = dates[0];
                month = dates[1];
                mDay = dates[2];
                byDay();
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        // The range screen returns Joda DateTime objects as serializable extras.
                        // Both must be present, because their getters are called without a null
                        // check.
                        DateTime StartTime = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime EndTime = (DateTime) data.getSerializableExtra("EndTime");


                        // year/month/mDay and the end* fields receive zero-padded parts, while
                        // beginTime and endTime below use the raw numbers. A start in month 3 on
                        // day 5 gives month "03" and mDay "05", but a beginTime ending in "-3-5".
                        year = StartTime.getYear() + "";
                        if (StartTime.getMonthOfYear() < 10) {
                            month = "0" + StartTime.getMonthOfYear();
                        } else {
                            month = StartTime.getMonthOfYear() + "";
                        }
                        if (StartTime.getDayOfMonth() < 10) {
                            mDay = "0" + StartTime.getDayOfMonth();
                        } else {
                            mDay = StartTime.getDayOfMonth() + "";
                        }
                        endYear =EndTime.getYear()+"" ;
                        if (EndTime.getMonthOfYear() < 10) {
                            endMonth = "0" + EndTime.getMonthOfYear();
                        } else {
                            endMonth = EndTime.getMonthOfYear() + "";
                        }
                        if (EndTime.getDayOfMonth()<10) {
                            endDay ="0"+EndTime.getDayOfMonth();
                        }else {
                            endDay=EndTime.getDayOfMonth()+"";
                        }

                        beginTime = (StartTime.getYear() + "-" + StartTime.getMonthOfYear() + "-" + StartTime.getDayOfMonth());
                        endTime = (EndTime.getYear() + "-" + EndTime.getMonthOfYear() + "-" + EndTime.getDayOfMonth());
                        // The text becomes "begin至end". Nothing parses it, since range mode has no
                        // picker case and its arrows only call byOneself.
                        txRangeTime.setText(beginTime+"至"+endTime);
                        byOneself();

                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the range screen restores the mode that was active before the popup
            // choice, shows the arrows again and syncs the popup's selected name. txRangeTime,
            // beginTime and endTime are left as they were, so onResume requests the old period
            // again.
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            switch (DATE_SELECT) {
                case MONTHS:
                    mSelectorPopupWindow.setName("month");
                    break;
                case DAY:
                    mSelectorPopupWindow.setName("day");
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
    protected void onDestroy() {
        super.onDestroy();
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

    @Override
    public void onRefresh() {
        getProfitsFromService();
    }

    @Override
    public void onLoadMore() {

    }
}
