/*
 * Shows one worker's personal statistics for a chosen period in one of two views: charges (type
 * SELF_WORKLOAD) or receptions (type SELF_RECEPTION). Each view shows a list and a chart rendered
 * in a WebView. The current period lives in txRangeTime's text and in the year/month/mDay fields,
 * and DATE_SELECT decides how the arrows and pickers change it. byDay, byMonth, byYear and
 * byOneself turn the period into beginTime/endTime, groupType and a title, then call
 * getSelfReceptionFromService. That method posts these to an endpoint picked by type and hands the
 * response to setDataToView, which fills the adapter and totals and passes the items as JSON, with
 * a template tag and webType, to ReadAndWriteSdCardUtils for the WebView.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.GetContentInterFace;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.avtivity.usercenter.adapter.MyWorkLoadAdapter;
import com.quasaria.clinic.avtivity.usercenter.bean.MyWorkLoadBean;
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
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class MyWorkLoadsActivity extends BaseActivity {

    private RelativeLayout rlLeftFinish;
    private TextView leftBtn;
    private TextView txTitle;
    private TextView tvSelect;
    private YRecycleview mWorkLoadRecycler;
    private TextView txToLeft;
    private TextView txRangeTime;
    private TextView txToRight;
    private TextView tvWebviewTitle;
    private WebView mWebView;
    private TextView tvTotialIncome;
    private TextView tvTotialIncomeRmb;
    private MyWorkLoadAdapter mAdapter;
    private LinearLayout ll_outside_yong;
    private TextView tvCommonLine;
    private TextView tvChuFuZong;
    private TextView tvBottomLine;


    private DateTimeSelectorPopupWindow mSelectorPopupWindow;
    /**
     * Values of DATE_SELECT, the period mode that the arrow and range-text handlers switch on.
     */
    public static final int RANGER = 6;
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int YEARS = 9;
    /**
     * Values of type; these are compared only against type, so SELF_RECEPTION sharing 7 with DAY
     * does not mix the two switches.
     */
    public static final int SELF_WORKLOAD = 5;
    public static final int SELF_RECEPTION = 7;
    private LinearLayout llToolbarTitleTag;
    private TextView tvToolbarTitleTagLeft;
    private TextView tvToolbarTitleTagRight;
    /**
     * Mode in force before the last popup choice, restored when the custom-range screen is
     * cancelled; -1 until a popup item is picked.
     */
    private int lastType = -1;
    /**
     * Passed as a string to ReadAndWriteSdCardUtils with the chart data: set to 1 for month, 0 for
     * year and 2 for a custom range; choosing day leaves it unchanged.
     */
    private int webType = 1;
    /**
     * Value of webType before the last month, year or range choice, put back on cancel of the
     * range screen.
     */
    private int lastWebType = -1;
    /**
     * Pickers are created lazily on first tap of the range text, one each for day, month and year
     * mode, and then reused.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;

    //初始化 选择类型为月
    public static int DATE_SELECT = MONTHS;
    /**
     * Format txRangeTime holds in month mode, e.g. "yyyy-MM"; the arrow handlers split this text
     * on "-" to get year and month.
     */
    private SimpleDateFormat mMonthFormater = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat mYearFormater = new SimpleDateFormat("yyyy");
    /**
     * Used only for the chart titles set at start and on tab switch; later titles are built from
     * the year/month/mDay strings instead.
     */
    private SimpleDateFormat mFormater1 = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
    private TextView tvRightAlightRightButton;
    /**
     * Starts as SELF_WORKLOAD, so initData always takes its charges branch; only the toolbar tags
     * change it.
     */
    private int type = SELF_WORKLOAD;
    /**
     * Start parts of the period as strings, kept zero-padded by the arrow and picker paths but
     * unpadded after a custom-range result.
     */
    private String year = "";
    private String month = "";
    private String mDay = "";
    /**
     * End parts used only by byOneself's title; only onActivityResult sets them.
     */
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";
    //是否分组
    private int groupType = 0;
    /**
     * Default range is the current month, starting on day "01", matching what byMonth would build
     * for it.
     */
    private String beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";
    /**
     * Last day of the current month, taken from DateUtils.getMonthDays on the "yyyy-MM" string.
     */
    private String endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));
    /**
     * Filled from SPUtil in initData and sent as doctorID with every request.
     */
    private String mWorkerID = "";
    private String mWorkerCode = "";

    @Override
    protected void onResume() {
        // Refetches with whatever range and type are current, so returning from another screen
        // refreshes the data.
        super.onResume();
        getSelfReceptionFromService();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_user_center_workload;
    }

    @Override
    public void initView() {
        // Both the bar and the text inside it close the screen; leftBtn draws its glyph from the
        // app's icon font.
        rlLeftFinish = (RelativeLayout) findViewById(R.id.rl_left_finish);
        leftBtn = (TextView) findViewById(R.id.left_btn);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle = (TextView) findViewById(R.id.tx_title);

        //添加按钮id
        llToolbarTitleTag = (LinearLayout) findViewById(R.id.ll_toolbar_title_tag);
        tvToolbarTitleTagLeft = (TextView) findViewById(R.id.tv_toolbar_title_tag_left);
        tvToolbarTitleTagRight = (TextView) findViewById(R.id.tv_toolbar_title_tag_right);
        tvRightAlightRightButton = (TextView) findViewById(R.id.tv_right_alight_right_button);
        tvBottomLine = (TextView) findViewById(R.id.tv_bottom_line);
        tvSelect = (TextView) findViewById(R.id.right_btn);
        //默认隐藏
        txTitle.setVisibility(View.GONE);
        llToolbarTitleTag.setVisibility(View.VISIBLE);

        tvToolbarTitleTagLeft.setText("收费");
        tvToolbarTitleTagRight.setText("接诊");
        tvSelect.setText("筛选");
        mWorkLoadRecycler = (YRecycleview) findViewById(R.id.rcv_oneself_work_load);
        // Must run after mWorkLoadRecycler is found, since the header is attached to it there.
        initRecyclerViewHeader();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initRecyclerViewHeader() {
        // Inflated with no parent; the recycler owns it once addHeadView runs, and all header
        // views are found on it.
        View view = LayoutInflater.from(this).inflate(R.layout.recyclerview_head_all_workload, null);
        txToLeft = (TextView) view.findViewById(R.id.txToLeft);
        txToLeft.setTypeface(QieZiApplication.ICON_FONT);
        txRangeTime = (TextView) view.findViewById(R.id.txRangeTime);
        txToRight = (TextView) view.findViewById(R.id.txToRight);
        txToRight.setTypeface(QieZiApplication.ICON_FONT);
        tvWebviewTitle = (TextView) view.findViewById(R.id.tv_webview_title);
        mWebView = (WebView) view.findViewById(R.id.webview_tag);
        tvTotialIncome = (TextView) view.findViewById(R.id.tv_totial_income);
        tvTotialIncomeRmb = (TextView) view.findViewById(R.id.tv_totial_income_rmb);
        //控制头的显示状态
        ll_outside_yong = (LinearLayout) view.findViewById(R.id.ll_outside_yong);
        tvChuFuZong = (TextView) view.findViewById(R.id.tv_chu_fu_zong);
        tvCommonLine = (TextView) view.findViewById(R.id.tv_common_line);
        // Refresh is enabled for pull-to-reload, while the footer is hidden because nothing is
        // paged.
        mWorkLoadRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mWorkLoadRecycler.addHeadView(view);
        mWorkLoadRecycler.setReFreshEnabled(true);
        mWorkLoadRecycler.setFootViewIsVisible(false);
        //设置webview
        initWebViewSetting();
    }

    private void initWebViewSetting() {
        //设置webview
        WebSettings webSettings = mWebView.getSettings();
        // The chart page built from the template relies on script to draw, so JavaScript must stay
        // on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Cached content is preferred over the network for anything the page itself loads.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The template comes from shared storage: its script gets no file access.
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The chart WebView draws in software rather than through a hardware layer.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void recyclerViewLisner() {
        // Pull-to-refresh repeats the current query; load-more only switches itself off, since the
        // list is never paged.
        mWorkLoadRecycler.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getSelfReceptionFromService();
            }

            @Override
            public void onLoadMore() {
                mWorkLoadRecycler.setLoadMoreEnabled(false);
            }
        });
    }

    @Override
    public void initData() {
        // DATE_SELECT is static and outlives this activity, so it is reset here to match the month
        // text set below.
        DATE_SELECT = MONTHS;
        txRangeTime.setText(mMonthFormater.format(new Date()));
        SPUtil.getString("WorkerName");
        // Worker code and ID come from SPUtil; the ID is sent as doctorID in every request.
        mWorkerCode = SPUtil.getString("WorkerCode");
        mWorkerID = SPUtil.getString("WorkerID");
        mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        mAdapter = new MyWorkLoadAdapter(this);
        mWorkLoadRecycler.setAdapter(mAdapter);
        // Sets the chart title and adapter layout for the starting type before the first request.
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "工作量趋势");
                mAdapter.setType(MyWorkLoadAdapter.WORKLOAD);
                break;
            case SELF_RECEPTION:
                tvChuFuZong.setVisibility(View.VISIBLE);
                tvCommonLine.setVisibility(View.GONE);
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "接诊趋势");
                tvTotialIncome.setText("总次数:");
                mAdapter.setType(MyWorkLoadAdapter.ONESELFAPPOINMENT);
                break;
        }
        // First request uses the field defaults: the current month and groupType 0.
        getSelfReceptionFromService();
        recyclerViewLisner();
    }

    @Override
    protected void initListener() {
        rlLeftFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the filter button while the popup is open; the popup's dismiss
                // listener and each item choice put the grey back.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
            }
        });
        // Switches to receptions and resets to month mode for the current month.
        tvToolbarTitleTagRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //接诊
                tvToolbarTitleTagRight.setTextColor(Color.WHITE);
                tvToolbarTitleTagLeft.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
                // byMonth, reached through byOrderTimeSelect, then rewrites this title from the
                // parsed year and month.
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "工作量趋势");
                // webType goes back to 1 here without saving lastWebType, so a later cancel
                // restores the value saved at the last popup choice.
                DATE_SELECT = MONTHS;
                webType = 1;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                txRangeTime.setText(mMonthFormater.format(new Date()));
                tvChuFuZong.setVisibility(View.VISIBLE);
                tvCommonLine.setVisibility(View.GONE);
                type = SELF_RECEPTION;
                tvTotialIncome.setText("总人次:");
                // Re-parses the month text into year/month, recomputes beginTime/endTime, and
                // fetches through byMonth.
                byOrderTimeSelect();
                getSelfReceptionFromService();
            }
        });
        // Switches to charges, mirroring the reception tag: month mode, the current month, and the
        // charges totals label.
        tvToolbarTitleTagLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收费
                tvToolbarTitleTagLeft.setTextColor(Color.WHITE);
                tvToolbarTitleTagRight.setTextColor(getResources().getColor(R.color.c_7a80fa));
                tvToolbarTitleTagLeft.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
                tvToolbarTitleTagRight.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
                tvChuFuZong.setVisibility(View.GONE);
                tvCommonLine.setVisibility(View.VISIBLE);
                tvWebviewTitle.setText(mFormater1.format(new Date()) + "接诊趋势");
                tvTotialIncome.setText("总收入:");
                DATE_SELECT = MONTHS;
                webType = 1;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                txRangeTime.setText(mMonthFormater.format(new Date()));
                type = SELF_WORKLOAD;
                byOrderTimeSelect();
                getSelfReceptionFromService();
            }
        });
        // Steps the period back by one unit of the current mode, rewrites txRangeTime, then
        // rebuilds the range and fetches.
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] dateTag;
                switch (DATE_SELECT) {
                    // Expects txRangeTime as "yyyy-MM-dd"; split gives year, month and day
                    // strings.
                    case DAY:
                        dateTag = UIUtils.getText(txRangeTime).split("-");
                        year = dateTag[0];
                        month = dateTag[1];
                        mDay = dateTag[2];
                        // On day 1, the previous month's last day comes from getMonthDays. For
                        // example, month "03" gives month "02" and that month's length, and month
                        // "01" gives "12" of the previous year with its length.
                        if (Integer.parseInt(dateTag[2]) - 1 == 0) {
                            if (Integer.valueOf(dateTag[1]) - 1 != 0) {
                                if (Integer.parseInt(dateTag[1]) - 1 < 10) {
                                    month = 0 + "" + (Integer.parseInt(dateTag[1]) - 1);
                                } else {
                                    month = (Integer.parseInt(dateTag[1]) - 1) + "";
                                }
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            } else {
                                month = "12";
                                year = (Integer.parseInt(dateTag[0]) - 1) + "";
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            }
                        } else {
                            // A day inside the month is decremented without padding, so day "10"
                            // becomes "9" while the month stays padded.
                            mDay = (Integer.valueOf(dateTag[2]) - 1) + "";
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    // Month "01" wraps to "12" of the previous year; otherwise the month is
                    // decremented and padded, so "10" becomes "09" and "12" becomes "11".
                    case MONTHS:
                        dateTag = UIUtils.getText(txRangeTime).split("-");
                        year = dateTag[0];
                        month = dateTag[1];
                        if ((Integer.parseInt(dateTag[1]) - 1) == 0) {
                            month = "12";
                            year = (Integer.parseInt(dateTag[0]) - 1) + "";
                        } else {
                            if (Integer.parseInt(dateTag[1]) - 1 < 10) {
                                month = "0" + (Integer.parseInt(dateTag[1]) - 1);
                            } else {
                                month = (Integer.parseInt(dateTag[1]) - 1) + "";
                            }
                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // In year mode the whole text is the year, e.g. "2000" becomes "1999";
                        // byYear then sets the full-year range.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    // Arrows are hidden in range mode, so this only reruns the current custom
                    // range.
                    case RANGER:
                        byOneself();
                        break;
                }
            }
        });
        // Steps the period forward by one unit; only day mode checks against today.
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] dateTag;
                switch (DATE_SELECT) {
                    case DAY:
                        dateTag = UIUtils.getText(txRangeTime).split("-");
                        year = dateTag[0];
                        month = dateTag[1];
                        mDay = dateTag[2];
                        // The selected day and today are both parsed at day precision, since
                        // formatting today first drops the time of day. Only a day before today
                        // advances; otherwise a toast is shown and the same date is re-queried.
                        try {
                            Date mDate = mDataFormater.parse(UIUtils.getText(txRangeTime));
                            if (mDate.before(mDataFormater.parse(mDataFormater.format(new Date())))) {
                                // Within the month the day is simply incremented; past the month's
                                // last day it becomes day "1" of the next month.
                                if (Integer.valueOf(mDay) + 1 <= DateUtils.getMonthDays(year + "-" + month)) {
                                    mDay = (Integer.valueOf(mDay) + 1) + "";
                                } else {
                                    if ((Integer.parseInt(dateTag[1]) + 1) == 13) {
                                        // December steps to month "01" of the next year.
                                        month = "01";
                                        year = (Integer.parseInt(dateTag[0]) + 1) + "";
                                    } else {
                                        if (Integer.parseInt(dateTag[1]) + 1 < 10) {
                                            // Months below 10 are padded, e.g. "08" plus one gives
                                            // "09".
                                            month = 0 + "" + (Integer.parseInt(dateTag[1]) + 1);
                                        } else {
                                            month = (Integer.parseInt(dateTag[1]) + 1) + "";
                                        }
                                    }
                                    mDay = 1 + "";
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
                    // No comparison with today here, so months after the current one can be
                    // reached.
                    case MONTHS:
                        dateTag = UIUtils.getText(txRangeTime).split("-");
                        year = dateTag[0];
                        month = dateTag[1];
                        if ((Integer.parseInt(dateTag[1]) + 1) == 13) {
                            // December steps to month "01" of the next year.
                            month = "01";
                            year = (Integer.parseInt(dateTag[0]) + 1) + "";
                        } else {
                            if (Integer.parseInt(dateTag[1]) + 1 < 10) {
                                month = "0" + (Integer.parseInt(dateTag[1]) + 1);
                            } else {
                                month = (Integer.parseInt(dateTag[1]) + 1) + "";
                            }
                        }
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // Year mode increments the whole year text; byYear caps the end at today
                        // for the current or a later year.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) + 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                    case RANGER:
                        byOneself();
                        break;
                }
            }
        });

        // Tapping the range text opens the picker for the current mode; range mode has no case, so
        // nothing happens there.
        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (DATE_SELECT) {
                    //选择天
                    case MyWorkLoadsActivity.DAY:
                        selectCallBackday();
                        break;
                    case MyWorkLoadsActivity.MONTHS:
                        selectCallByMonth();
                        break;
                    case MyWorkLoadsActivity.YEARS:
                        selectCallByYear1();
                        break;
                }

            }
        });
    }

    /**
     * 显示筛选框
     */
    private void showPopupWindow() {
        // The popup is shown only if not already open; both listeners are registered again on
        // every open.
        if (!mSelectorPopupWindow.isShowing()) {
            mSelectorPopupWindow.showAsDropDown(tvBottomLine);
        }
        mSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
            }
        });
        mSelectorPopupWindow.addPopupWindowItemSelectLisner(new DateTimeSelectorPopupWindow.OnItemSelectorClickLisner() {
            @Override
            public void onDayClickLisner(View v) {
                // Day choice saves lastType but neither touches webType nor saves lastWebType,
                // then starts from today's date.
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                String day = mDataFormater.format(new Date());
                txRangeTime.setText(day);
                String[] dateTag = day.split("-");
                month = dateTag[1];
                year = dateTag[0];
                mDay = dateTag[2];
                byDay();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("day");
            }

            @Override
            public void onMonthClickLisner(View v) {
                lastWebType = webType;
                webType = 1;
                lastType = DATE_SELECT;
                DATE_SELECT = MONTHS;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // The local month shadows the field, hence the qualified assignment to
                // MyWorkLoadsActivity.this.month below.
                String month = mMonthFormater.format(new Date());
                txRangeTime.setText(month);
                String[] dateTag = month.split("-");
                MyWorkLoadsActivity.this.month = dateTag[1];
                year = dateTag[0];
                byMonth();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("month");
            }

            @Override
            public void onYearClickLisner(View v) {
                lastWebType = webType;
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
            public void onUserDefinedClickLisner(View v) {
                lastWebType = webType;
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
     * 自定义范围
     */
    private void byOneself() {
        // Uses the beginTime/endTime already set by onActivityResult and only rebuilds the title
        // from the start and end parts.
        groupType = 0;
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日" + "至" + endYear + "年" + endMonth + "月" + endDay + "日" + "工作量趋势");
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日" + "至" + endYear + "年" + endMonth + "月" + endDay + "日" + "接诊趋势");
                break;
        }
        getSelfReceptionFromService();
    }

    /**
     * 时间按天
     */
    private void byDay() {
        // Begin and end are the same day, so the request covers a single date.
        groupType = 0;
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日工作量趋势");
                getSelfReceptionFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月" + mDay + "日接诊趋势");
                getSelfReceptionFromService();
                break;
        }
    }

    /**
     * 时间按年
     */
    private void byYear() {
        // Only year mode sends groupType 1 as groupByDayOrMonth; the other modes send 0.
        groupType = 1;
        beginTime = year + "-" + "01" + "-" + "01";
        // A year at or after the current one ends at today's month and day, and an earlier year
        // ends on "12-31".
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-" + "12" + "-" + "31";
        }
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(UIUtils.getText(txRangeTime) + "年工作量趋势");
                getSelfReceptionFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(UIUtils.getText(txRangeTime) + "年接诊趋势");
                getSelfReceptionFromService();
                break;
        }
    }

    /**
     * 条件按月
     */
    private void byMonth() {
        groupType = 0;
        beginTime = year + "-" + month + "-" + "01";
        // End day is the month's length from getMonthDays, e.g. month "02" ends on its 28th or
        // 29th day.
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        switch (type) {
            case SELF_WORKLOAD:
                tvWebviewTitle.setText(year + "年" + month + "月工作量趋势");
                getSelfReceptionFromService();
                break;
            case SELF_RECEPTION:
                tvWebviewTitle.setText(year + "年" + month + "月接诊趋势");
                getSelfReceptionFromService();
                break;
        }
    }

    /**
     * Fills the totals text and the list for the current type, then sends the items to the chart.
     */
    private void setDataToView(MyWorkLoadBean entity) {
        List<MyWorkLoadBean.ItemsBean> datas = entity.getItems();
        switch (type) {
            case SELF_WORKLOAD:
                // Charges view shows the formatted total price.
                tvTotialIncomeRmb.setText(StringUtils.formatString(entity.getTotalPrice()));
                try {
                    if (!ListUtils.isEmpty(datas)) {
                        mAdapter.setType(MyWorkLoadAdapter.WORKLOAD);
                        mAdapter.setListData(entity.getItems());
                        setDataToWebView(entity.getItems(), "ChartTemplate_PersonWorkload");
                    } else {
                        mAdapter.clearList();
                        List<MyWorkLoadBean.ItemsBean> datas1 = new ArrayList<>();
                        setDataToWebView(datas1, "ChartTemplate_PersonWorkload");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SELF_RECEPTION:
                // Reception totals are shown as first visits, return visits and total, joined with
                // "/".
                tvTotialIncomeRmb.setText(entity.getFirstVisitNumber() + "/" + entity.getReturnVisitNumber() + "/" + entity.getTotalNumber());
                try {
                    if (!ListUtils.isEmpty(datas)) {
                        mAdapter.setType(MyWorkLoadAdapter.ONESELFAPPOINMENT);
                        mAdapter.setListData(datas);
                        setDataToWebView(datas, "ChartTemplate_PersonReception");
                    } else {
                        mAdapter.clearList();
                        List<MyWorkLoadBean.ItemsBean> datas1 = new ArrayList<>();
                        setDataToWebView(datas1, "ChartTemplate_PersonReception");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 获取数据
     */
    private void getSelfReceptionFromService() {
        // Every parameter is read from fields, so callers must set groupType, beginTime and
        // endTime before calling.
        initPostParams();
        mObjectMap.put("groupByDayOrMonth", groupType);
        mObjectMap.put("doctorID", mWorkerID);
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        String url = "";
        switch (type) {
            case SELF_WORKLOAD:
                url = ConstantApiUrl.HOST_CLINIC + "/Statistics/PersonWorkload";
                // isIncludeType is sent only to the workload endpoint.
                mObjectMap.put("isIncludeType", false);
                break;
            case SELF_RECEPTION:
                url = ConstantApiUrl.HOST_CLINIC + "/Statistics/PersonReception";
                break;
        }
        // Both callbacks end the refresh state so the pull indicator stops whether the call
        // succeeds or fails.
        HttpHelper.doGet(this, 457, url, mObjectMap, MyWorkLoadBean.class, new HttpCallBack<MyWorkLoadBean>() {
            @Override
            public void onSuccess(int requestCode, String json, MyWorkLoadBean entity) {
                // A null entity leaves the list, totals and chart as they were.
                if (entity != null) {
                    setDataToView(entity);
                }
                mWorkLoadRecycler.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                mWorkLoadRecycler.setReFreshComplete();
            }
        });
    }

    /**
     * 加载webview
     */
    private <T> void setDataToWebView(List<T> list, String tag) {

        // The items are serialized with Gson, so an empty list becomes "[]".
        String jsonDataWebView = new Gson().toJson(list);

        // tag names the chart template and webType is passed as a string; on success the returned
        // content is the page to show.
        ReadAndWriteSdCardUtils.readOrWrite(tag, jsonDataWebView, webType + "", new GetContentInterFace() {
            @Override
            public void onReadSuccess(String content) {
                // The returned HTML is loaded as inline data with UTF-8 encoding.
                MyWorkLoadsActivity.this.mWebView.removeAllViews();
                // Loaded with a null base URL, so the page has no file origin.
                mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

            @Override
            public void onFail(String msg) {
                showToast("加载失败");
            }
        });

    }

    /**
     * Day-mode picker; its listener is set again on each open, and its choice is written as
     * "yyyy-MM-dd".
     */
    private void selectCallBackday() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            // showAtLocation receives the layout resource ID returned by setContentView.
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is written to the text first because byOrderTimeSelect re-parses
                // txRangeTime to build the range.
                txRangeTime.setText(mDataFormater.format(date));
                byOrderTimeSelect();
            }
        });
    }

    /**
     * 选择日期按月
     */
    private void selectCallByMonth() {
        if (mTimePickerView2 == null) {
            // Also a full-date picker, but only "yyyy-MM" of the picked date is kept.
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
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
     * 选择日期按年
     */
    private void selectCallByYear1() {
        if (mTimePickerView3 == null) {
            // Year choice reuses a full-date picker and keeps only "yyyy" of the picked date.
            mTimePickerView3 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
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
     * 根据条件Order By
     */
    private void byOrderTimeSelect() {
        // Re-parses txRangeTime according to DATE_SELECT and rebuilds the range. Month mode sets
        // mDay to "01", and year mode sets month and day to "01".
        switch (DATE_SELECT) {
            case DAY:
                String[] dateTag = UIUtils.getText(txRangeTime).split("-");
                year = dateTag[0];
                month = dateTag[1];
                mDay = dateTag[2];
                byDay();
                break;
            case MONTHS:
                String[] dateTag1 = UIUtils.getText(txRangeTime).split("-");
                year = dateTag1[0];
                month = dateTag1[1];
                mDay = "01";
                byMonth();
                break;
            case YEARS:
                year = UIUtils.getText(txRangeTime);
                month = "01";
                mDay = "01";
                byYear();
                break;
            // Range text is not parsed here; the stored custom range is reused.
            case RANGER:
                byOneself();
                break;
        }
    }

    /**
     * webview页面销毁时操作
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent before being stopped and destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            // Script is turned off and history and content cleared before destroy; any error
            // thrown by destroy is swallowed.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 8866, the custom-range screen, is handled; a null result on success is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        // Start and end arrive as Joda DateTime extras named "StartTime" and
                        // "EndTime".
                        DateTime startTime = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime endDateTime = (DateTime) data.getSerializableExtra("EndTime");
                        year = startTime.getYear() + "";
                        // Month and day are not zero-padded here, e.g. month 3 becomes "3", so
                        // beginTime takes a form like "Y-3-5" rather than the padded form the
                        // other modes build.
                        month = startTime.getMonthOfYear() + "";
                        mDay = startTime.getDayOfMonth() + "";
                        endYear = endDateTime.getYear() + "";
                        endMonth = endDateTime.getMonthOfYear() + "";
                        endDay = endDateTime.getDayOfMonth() + "";
                        beginTime = startTime.getYear() + "-" + startTime.getMonthOfYear() + "-" + startTime.getDayOfMonth();
                        endTime = endDateTime.getYear() + "-" + endDateTime.getMonthOfYear() + "-" + endDateTime.getDayOfMonth();
                        // The text becomes "begin至end", which no arrow or picker path parses,
                        // since range mode hides the arrows and has no picker case.
                        txRangeTime.setText(beginTime + "至" + endTime);
                        byOneself();
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            webType = lastWebType;
            DATE_SELECT = lastType;
            txToRight.setVisibility(View.VISIBLE);
            txToLeft.setVisibility(View.VISIBLE);
            // Restores the popup's highlighted item to match the restored mode.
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

}
