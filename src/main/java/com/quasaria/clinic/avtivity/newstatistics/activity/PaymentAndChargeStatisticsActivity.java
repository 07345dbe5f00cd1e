/*
 * Shows one of three money reports (by payment channel, by charge item or by instalment product),
 * chosen by the "type" extra. Each report is fetched as a bean array for a beginTime/endTime
 * window. The last bean's TotalPrice, and its Items list, fill the list header total and the
 * adapter. That bean is also turned into JSON and merged into an HTML chart template, which the
 * header WebView loads. The period mode is day, month, year or a custom range, picked from a popup
 * or from a range-picker activity. Arrows and pickers change year/month/mDay, and byDay, byMonth,
 * byYear or byOneself then rebuild the window and refetch.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedStartTimeAndEndTimeActivity;
import com.quasaria.clinic.avtivity.newstatistics.adapter.ChargeItemStatisticsAdapter;
import com.quasaria.clinic.avtivity.newstatistics.adapter.PaymentMethodStatisticsAdapter;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StagingProductStatisticsAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticChargeProjectBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticProductListBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsPayReportFormBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Only one report type is active per instance. All period changes funnel through the same by*
 * methods, which rebuild beginTime and endTime and then call the fetch for the current type.
 */
public class PaymentAndChargeStatisticsActivity extends BaseActivity {

    @BindView(R.id.tv_back_flag)
    TextView tvBackFlag;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_title_line)
    TextView tvTitleLine;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    //-----------recyclerviewHeader
    private WebView mWebView;
    /**
     * These header views live in the layout inflated by initRecyclerViewHeader rather than the
     * activity layout, so they are found by hand there instead of being bound with BindView.
     */
    private TextView tvWebviewTitle;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;

    /**
     * tvTotialIncomeRmb receives the "￥"-prefixed TotalPrice of the last bean in each successful,
     * non-empty response.
     */
    private TextView tvTotialIncome;
    private TextView tvTotialIncomeRmb;

    private TextView tvRecyclerVewHeaderLeftTitle;
    private TextView tvRecyclerVewHeaderRightTitle;
    private TextView tvRecyclerVewHeaderMiddleTitle;

    private LinearLayout llOutsideYong;
    private TextView tvChuFuZong;
    private TextView tvCommonLine;

    private TextView tvIncomeTotalTitle;

    @BindView(R.id.rcv_payment_method_statistics)
    YRecycleview mRecyclerView;

    /**
     * Only the adapter matching type is created in initData. The other two stay null, and each
     * result method touches only its own adapter.
     */
    private PaymentMethodStatisticsAdapter paymentMethodStatisticsAdapter;
    private StagingProductStatisticsAdapter stagingProductStatisticsAdapter;
    private ChargeItemStatisticsAdapter chargeItemStatisticsAdapter;
    /**
     * Created once in initData. showPopupWindow reattaches its listeners every time it opens.
     */
    private DateTimeSelectorPopupWindow mSelectorPopupWindow;

    /**
     * Current period mode, one of RANGER, DAY, MONTHS or YEARS. Being public static, one value is
     * shared by every instance and outlives the activity. For that reason initData resets it to
     * MONTHS.
     */
    public static int DATE_SELECT = 8;//默认选择月

    /**
     * Read from the "type" extra in initBefore. Without extras it stays 0, which matches no case,
     * so no adapter is set and nothing is fetched.
     */
    private int type;
    public static final int PAYWAYSTATISTICS = 9;
    public static final int CHARGEITEMSTATISTICS = 10;
    public static final int STAGINGPRODUCTSTATISTICS = 11;

    /**
     * Period mode values compared against DATE_SELECT. YEARS and PAYWAYSTATISTICS share 9 but are
     * never compared with the same field.
     */
    public static final int YEARS = 9;
    public static final int DAY = 7;
    public static final int MONTHS = 8;
    public static final int RANGER = 6;

    private TextView txToLeft;
    private TextView txRangeTime;
    private TextView txToRight;

    private SimpleDateFormat mFormater;
    /**
     * "yyyy-MM" formats the month label and the default window. mDataFormater's "yyyy-MM-dd" is
     * the day label format, and the format every request date uses.
     */
    private SimpleDateFormat mMonthFormater;
    private SimpleDateFormat mFormater1;
    private SimpleDateFormat mYearFormater;
    private SimpleDateFormat mDataFormater;
    /**
     * Pickers are created lazily on first use: 1 picks a year, 2 a year and month, 3 a full date.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private TimePickerView mTimePickerView3;


    /**
     * The mode in force before the last popup choice. A cancelled range picker restores it in
     * onActivityResult. It stays -1 until a popup item is chosen.
     */
    private int lastType = -1;

    //1，普通，2，带范围选择
    private int webType = 1;
    /**
     * Start date parts, kept as zero-padded two-digit month and day strings so they can be joined
     * straight into "yyyy-MM-dd".
     */
    private String year = "";
    private String month = "";
    private String mDay = "";
    /**
     * End date parts, filled only from the custom range result.
     */
    private String endYear = "";
    private String endMonth = "";
    private String endDay = "";

    private int groupType = 0;

    /**
     * The request window in "yyyy-MM-dd", sent as the beginTime and endTime parameters by all
     * three fetch methods.
     */
    private String beginTime;
    private String endTime;

    {
        // Runs before any lifecycle callback, so the first fetch already has a window: the first
        // to the last day of the current month. For a current month of 04, for example, it is
        // "-04-01" to "-04-" plus the day count DateUtils returns.
        mMonthFormater = new SimpleDateFormat("yyyy-MM");
        mYearFormater = new SimpleDateFormat("yyyy");
        mFormater = new SimpleDateFormat("yyyy年MM月dd日");
        mFormater1 = new SimpleDateFormat("yyyy年MM月");
        mDataFormater = new SimpleDateFormat("yyyy-MM-dd");
        beginTime = mMonthFormater.format(System.currentTimeMillis()) + "-01";
        endTime = mMonthFormater.format(System.currentTimeMillis()) + "-" + DateUtils.getMonthDays(mMonthFormater.format(System.currentTimeMillis()));
    }

    @Override
    public void initBefore() {
        // A missing bundle leaves type at 0. A bundle without the key also yields 0, because
        // Bundle.getInt defaults to 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_payment_method_statistics;
    }

    @Override
    public void initView() {
        // The back arrow and the two stepping arrows are glyphs of the app's icon font, so their
        // text needs this typeface.
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvTitleLine.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.VISIBLE);
        tvSelect.setText("筛选");
        // Paging is not used. The footer is hidden here, and onLoadMore only switches loading more
        // off.
        mRecyclerView.setFootViewIsVisible(false);
        // Order matters: initRecyclerViewHeader assigns mWebView, and initWebViewSetting
        // dereferences it.
        initRecyclerViewHeader();
        initWebViewSetting();
    }

    private void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is enabled for the chart HTML. Wide viewport with overview mode scales the
        // page to the view width, and zoom is fully off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used when present; otherwise the network is used.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Software layer rendering for the WebView, which sits inside a scrolling list header.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void initRecyclerViewHeader() {
        // Inflated without a parent and then added as the list header. Later findViewById calls
        // still work because they search the inflated view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.recyclerview_head_all_charge_and_pay_statistics, null);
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

        mRecyclerView.addHeadView(view);

        tvRecyclerVewHeaderLeftTitle = (TextView) view.findViewById(R.id.tv_recycler_header_left_title);
        tvRecyclerVewHeaderRightTitle = (TextView) view.findViewById(R.id.tv_recycler_header_right_title);
        tvRecyclerVewHeaderMiddleTitle = (TextView) view.findViewById(R.id.tv_recycler_header_middle_title);

        tvIncomeTotalTitle = (TextView) view.findViewById(R.id.tv_totial_income_title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public void initData() {
        // Resets the shared static mode to month so it matches the label set on the next line and
        // the window from the initializer.
        DATE_SELECT = MONTHS;
        txRangeTime.setText(mMonthFormater.format(new Date()));
        if (mSelectorPopupWindow == null) {
            mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
        }
        // The loading dialog is shown here because the fetches use doGetNoDialog. Each callback
        // hides it again.
        showDialog();
        switch (type) {
            case PAYWAYSTATISTICS:
                tvBackTitle.setText("支付方式统计");
                tvWebviewTitle.setText("支付方式统计");
                tvRecyclerVewHeaderLeftTitle.setText("支付方式");
                tvRecyclerVewHeaderRightTitle.setText("金额");
                tvIncomeTotalTitle.setText("支付方式收费统计");
                paymentMethodStatisticsAdapter = new PaymentMethodStatisticsAdapter(this);
                mRecyclerView.setAdapter(paymentMethodStatisticsAdapter);
                getPaymentMethodStatisticsListData();
                break;
            case CHARGEITEMSTATISTICS:
                tvBackTitle.setText("收费项目统计");
                tvWebviewTitle.setText("收费项目统计");
                tvRecyclerVewHeaderLeftTitle.setText("收费项目");
                tvRecyclerVewHeaderRightTitle.setText("金额");
                tvIncomeTotalTitle.setText("收费项目收费统计");
                chargeItemStatisticsAdapter = new ChargeItemStatisticsAdapter(this);
                mRecyclerView.setAdapter(chargeItemStatisticsAdapter);
                getChargeItemStatisticsListData();
                break;
            case STAGINGPRODUCTSTATISTICS:
                tvBackTitle.setText("分期产品统计");
                tvWebviewTitle.setText("分期产品统计");
                tvRecyclerVewHeaderLeftTitle.setText("分期项目");
                tvRecyclerVewHeaderRightTitle.setText("金额");
                tvIncomeTotalTitle.setText("分期产品收费统计");
                // Only the instalment report shows the middle header column.
                tvRecyclerVewHeaderMiddleTitle.setVisibility(View.VISIBLE);
                stagingProductStatisticsAdapter = new StagingProductStatisticsAdapter(this);
                mRecyclerView.setAdapter(stagingProductStatisticsAdapter);
                getStagingProductStatisticsListData();
                break;
        }
        // The pull-to-refresh listener is registered after the adapter is chosen, so a refresh
        // always reloads the current type.
        recyclerViewListener();
    }

    /**
     * Requests instalment product figures for the current window with request code 459. A null
     * array leaves the list and chart as they were, but the refresh spinner is still stopped.
     */
    private void getStagingProductStatisticsListData() {

        String url = ConstantApiUrl.STATISTICS_INSTALMENTS_PRODUCT;
        // initPostParams readies the inherited mObjectMap, which then gets both window bounds.
        initPostParams();
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 459, url, mObjectMap, StatisticProductListBean[].class, new HttpCallBack<StatisticProductListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, StatisticProductListBean[] statisticProductListBeans) {
                hideDialog();
                List<StatisticProductListBean> statisticProductListBeanList = null;
                if (statisticProductListBeans != null) {
                    statisticProductListBeanList = Arrays.asList(statisticProductListBeans);
                    setStagingProductStatisticsListDataToView(statisticProductListBeanList);
                }
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
                mRecyclerView.setReFreshComplete();
            }
        });
    }

    /**
     * Only the last bean is shown; a three-element response displays index 2. An empty list sets
     * view type 0 and an empty list but leaves the total label and the chart from the previous
     * window.
     */
    private void setStagingProductStatisticsListDataToView(List<StatisticProductListBean> beanList) {
        if (!ListUtils.isEmpty(beanList)) {
            StatisticProductListBean bean = beanList.get(beanList.size() - 1);
            tvTotialIncomeRmb.setText("￥" + StringUtils.formatString(bean.TotalPrice));
            stagingProductStatisticsAdapter.setListData(bean.Items);
            setDataToWebView(beanList.get(beanList.size() - 1), "ChartTemplate_Instalments");
            stagingProductStatisticsAdapter.setViewType(1);
        } else {
            stagingProductStatisticsAdapter.setViewType(0);
            stagingProductStatisticsAdapter.setListData(new ArrayList<>());
        }
    }

    /**
     * Same flow as the instalment fetch, against the charge-item endpoint with request code 457.
     */
    private void getChargeItemStatisticsListData() {
        String url = ConstantApiUrl.STATISTICS_BILL_ITEM_CHARGE;
        initPostParams();
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 457, url, mObjectMap, StatisticChargeProjectBean[].class, new HttpCallBack<StatisticChargeProjectBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, StatisticChargeProjectBean[] statisticChargeProjectBeans) {
                hideDialog();
                List<StatisticChargeProjectBean> statisticChargeProjectBeanList = null;
                if (statisticChargeProjectBeans != null) {
                    statisticChargeProjectBeanList = Arrays.asList(statisticChargeProjectBeans);
                    setChargeItemStatisticsListDataToView(statisticChargeProjectBeanList);
                }
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
                mRecyclerView.setReFreshComplete();
            }
        });
    }

    /**
     * Mirrors the instalment case. The last bean's Items go to the adapter even when that list is
     * empty, and view type 1 is set whenever the response list itself is non-empty.
     */
    private void setChargeItemStatisticsListDataToView(List<StatisticChargeProjectBean> beanList) {
        if (!ListUtils.isEmpty(beanList)) {
            StatisticChargeProjectBean bean = beanList.get(beanList.size() - 1);
            tvTotialIncomeRmb.setText("￥" + StringUtils.formatString(bean.TotalPrice));
            chargeItemStatisticsAdapter.setListData(bean.Items);
            setDataToWebView(beanList.get(beanList.size() - 1), "ChartTemplate_BillItemCharge");
            chargeItemStatisticsAdapter.setViewType(1);
        } else {
            chargeItemStatisticsAdapter.setViewType(0);
            chargeItemStatisticsAdapter.setListData(new ArrayList<>());
        }
    }

    /**
     * Same request code 457 as the charge-item fetch. Unlike the other two, both callbacks finish
     * with reSetStatus instead of setReFreshComplete.
     */
    private void getPaymentMethodStatisticsListData() {
        String url = ConstantApiUrl.STATISTICS_PAYCHANNEL_CHARGE;
        initPostParams();
        mObjectMap.put("beginTime", beginTime);
        mObjectMap.put("endTime", endTime);
        HttpHelper.doGetNoDialog(this, 457, url, mObjectMap, StatisticsPayReportFormBean[].class, new HttpCallBack<StatisticsPayReportFormBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, StatisticsPayReportFormBean[] statisticsPayReportFormBeans) {
                hideDialog();
                List<StatisticsPayReportFormBean> statisticsPayReportFormBeanList = null;
                if (statisticsPayReportFormBeans != null) {
                    statisticsPayReportFormBeanList = Arrays.asList(statisticsPayReportFormBeans);
                    setPaymentMethodStatisticsDataToView(statisticsPayReportFormBeanList);
                }
                mRecyclerView.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
                mRecyclerView.reSetStatus();
            }
        });
    }

    /**
     * Has two empty cases. With no beans, nothing but the adapter changes. With a last bean whose
     * Items are empty, the total is still updated, but the list is cleared and the chart is not
     * reloaded.
     */
    private void setPaymentMethodStatisticsDataToView(List<StatisticsPayReportFormBean> beaList) {
        if (ListUtils.isEmpty(beaList)) {
            paymentMethodStatisticsAdapter.setViewType(0);
            paymentMethodStatisticsAdapter.setListData(new ArrayList<>());
            return;
        }
        StatisticsPayReportFormBean bean = beaList.get(beaList.size() - 1);
        tvTotialIncomeRmb.setText("￥" + StringUtils.formatString(bean.TotalPrice));
        if (!ListUtils.isEmpty(bean.Items)) {
            paymentMethodStatisticsAdapter.setListData(bean.Items);
            setDataToWebView(beaList.get(beaList.size() - 1), "ChartTemplate_PayChannelCharge");
            paymentMethodStatisticsAdapter.setViewType(1);
        } else {
            paymentMethodStatisticsAdapter.setViewType(0);
            paymentMethodStatisticsAdapter.setListData(new ArrayList<>());
        }
    }

    /**
     * Gson serialises the whole bean. readOrWrite receives the template name, that JSON and
     * webType as text. On success it hands back HTML, which loads with a null base URL; on failure
     * a toast appears.
     */
    private <T> void setDataToWebView(T items, String fileName) {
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


    /**
     * A pull refresh refetches the current type with the existing window. Load more is switched
     * off on first trigger.
     */
    private void recyclerViewListener() {
        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

                RequestDataFromService();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.setLoadMoreEnabled(false);
            }
        });
    }

    /**
     * Same dispatch on type as initData, but without showing the dialog.
     */
    private void RequestDataFromService() {
        switch (type) {
            case PAYWAYSTATISTICS:
                getPaymentMethodStatisticsListData();
                break;
            case CHARGEITEMSTATISTICS:
                getChargeItemStatisticsListData();
                break;
            case STAGINGPRODUCTSTATISTICS:
                getStagingProductStatisticsListData();
                break;
        }
    }

    @Override
    protected void initListener() {
        //向左移动点击事件
        txToLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping back depends on the mode. Range mode has the arrows hidden; if reached,
                // it only refetches the unchanged window.
                switch (DATE_SELECT) {
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        // The day label is split into year, month and day. When the day is 01, the
                        // date moves to the previous month's last day, and from month 01 to day 31
                        // of month 12 of the previous year. Otherwise the day is decreased and
                        // re-padded, e.g. 10 becomes 09.
                        String[] day = UIUtils.getText(txRangeTime).split("-");
                        year = day[0];
                        month = day[1];
                        mDay = day[2];
                        if ((Integer.parseInt(day[2]) - 1) == 0) {
                            if ((Integer.valueOf(day[1]) - 1) == 0) {
                                month = "12";
                                year = (Integer.parseInt(day[0]) - 1) + "";
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            } else {
                                if ((Integer.parseInt(day[1]) - 1) < 10) {
                                    month = "0" + (Integer.parseInt(day[1]) - 1);
                                } else {
                                    month = (Integer.parseInt(day[1]) - 1) + "";
                                }
                                mDay = DateUtils.getMonthDays(year + "-" + month) + "";
                            }

                        } else {
                            mDay = ((Integer.parseInt(day[2]) - 1) < 10 ? "0" : "") + (Integer.parseInt(day[2]) - 1);
                        }
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        // Month step back: 01 becomes 12 of the previous year, 11 becomes 10, and
                        // 10 becomes 09 thanks to the zero-padding branch.
                        String[] data = UIUtils.getText(txRangeTime).split("-");
                        year = data[0];
                        month = data[1];
                        if ((Integer.parseInt(data[1]) - 1) == 0) {
                            month = "12";
                            year = (Integer.parseInt(data[0]) - 1) + "";
                        } else {
                            if ((Integer.parseInt(data[1]) - 1) < 10) {
                                month = "0" + (Integer.parseInt(data[1]) - 1);
                            } else {
                                month = (Integer.parseInt(data[1]) - 1) + "";
                            }
                        }
                        LogUtil.i("时间", year + "==" + month);
                        txRangeTime.setText(year + "-" + month);
                        byMonth();
                        break;
                    case YEARS:
                        // The year label is a plain number, so one is subtracted from it.
                        year = (Integer.parseInt(UIUtils.getText(txRangeTime)) - 1) + "";
                        txRangeTime.setText(year);
                        byYear();
                        break;
                }
            }
        });
        //向右移动点击事件
        txToRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (DATE_SELECT) {
                    case RANGER:
                        byOneself();
                        break;
                    case DAY:
                        // Unlike the left arrow, stepping forward uses Joda: the "yyyy-MM-dd"
                        // label is parsed as an ISO date, one day is added and the result is
                        // formatted back, which rolls over month and year ends.
                        String[] day = mDataFormater.format(new DateTime(UIUtils.getText(txRangeTime)).plusDays(1).toDate()).split("-");
                        year = day[0];
                        month = day[1];
                        mDay = day[2];
                        txRangeTime.setText(year + "-" + month + "-" + mDay);
                        byDay();
                        break;
                    case MONTHS:
                        // Month step forward: 12 becomes 01 of the next year, 08 becomes 09, 09
                        // becomes 10.
                        String[] data = UIUtils.getText(txRangeTime).split("-");
                        year = data[0];
                        month = data[1];
                        if ((Integer.parseInt(data[1]) + 1) == 13) {
                            month = "01";
                            year = (Integer.parseInt(data[0]) + 1) + "";
                        } else {
                            if ((Integer.parseInt(data[1]) + 1) < 10) {
                                month = "0" + (Integer.parseInt(data[1]) + 1);
                            } else {
                                month = (Integer.parseInt(data[1]) + 1) + "";
                            }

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
        //点击事件选择

        txRangeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label opens the picker for the current mode. Range mode has no case,
                // so the tap does nothing there.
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
     * 年选择器
     */

    private void selectCallByYear1() {
        // The picker is shown only if not already visible. The listener is set again on every tap,
        // replacing the previous one. The selection is written to the label first, because
        // byOrderTimeSelect parses it from there.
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

    /**
     * 月历选择器
     */
    private void selectCallByMonth() {
        // Same pattern as the year picker. The label becomes "yyyy-MM", which byOrderTimeSelect
        // splits into year and month.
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
     * 天选择控件回调
     */
    private void selectCallBackday() {
        // Same pattern, with a full "yyyy-MM-dd" label.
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
     * Reads the label just set by a picker back into year, month and mDay, then rebuilds the
     * window for the current mode.
     */
    private void byOrderTimeSelect() {
        switch (DATE_SELECT) {
            case RANGER:
                //自定义
                byOneself();
                break;
            case DAY:
                //天
                String[] day = UIUtils.getText(txRangeTime).split("-");
                year = day[0];
                month = day[1];
                mDay = day[2];
                byDay();
                break;
            case MONTHS:
                //月
                String[] data = UIUtils.getText(txRangeTime).split("-");
                year = data[0];
                month = data[1];
                // byMonth always uses day 01 itself, so mDay is only reset here.
                mDay = "01";
                byMonth();
                break;
            case YEARS:
                //年
                year = UIUtils.getText(txRangeTime);
                month = "01";
                mDay = "01";
                byYear();
                break;
        }
    }

    /**
     * Month window: the first to the last day of the month, using DateUtils' day count for the
     * parsed year and month. Month 06 gives "-06-01" to "-06-30". The instalment case skips
     * showDialog.
     */
    private void byMonth() {
        groupType = 0;
        beginTime = year + "-" + month + "-01";
        endTime = year + "-" + month + "-" + DateUtils.getMonthDays(Integer.parseInt(year), Integer.parseInt(month));
        switch (type) {
            case PAYWAYSTATISTICS:
                showDialog();
                getPaymentMethodStatisticsListData();
                break;
            case CHARGEITEMSTATISTICS:
                showDialog();
                getChargeItemStatisticsListData();
                break;
            case STAGINGPRODUCTSTATISTICS:
                getStagingProductStatisticsListData();
                break;
        }
    }

    /**
     * Year window starting on January 1st. For the current year or a later one, it ends at today's
     * month and day, so it never runs past today. For an earlier year, it ends on December 31st.
     */
    private void byYear() {
        groupType = 1;
        beginTime = year + "-" + "01" + "-" + "01";
        if (Integer.valueOf(year) >= Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))) {
            endTime = year + "-" + new SimpleDateFormat("MM-dd").format(new Date());
        } else {
            endTime = year + "-" + "12" + "-" + 31;
        }
        switch (type) {
            case PAYWAYSTATISTICS:
                showDialog();
                getPaymentMethodStatisticsListData();
                break;
            case CHARGEITEMSTATISTICS:
                showDialog();
                getChargeItemStatisticsListData();
                break;
            case STAGINGPRODUCTSTATISTICS:
                getStagingProductStatisticsListData();
                break;
        }
    }

    /**
     * A single-day window: beginTime and endTime are the same date.
     */
    private void byDay() {
        groupType = 0;
        beginTime = year + "-" + month + "-" + mDay;
        endTime = year + "-" + month + "-" + mDay;
        switch (type) {
            case PAYWAYSTATISTICS:
                showDialog();
                getPaymentMethodStatisticsListData();
                break;
            case CHARGEITEMSTATISTICS:
                showDialog();
                getChargeItemStatisticsListData();
                break;
            case STAGINGPRODUCTSTATISTICS:
                getStagingProductStatisticsListData();
                break;
        }
    }

    /**
     * Does not touch the window; it refetches with the beginTime and endTime left by
     * onActivityResult or by the last mode.
     */
    private void byOneself() {
        groupType = 1;
        switch (type) {
            case PAYWAYSTATISTICS:
                showDialog();
                getPaymentMethodStatisticsListData();
                break;
            case CHARGEITEMSTATISTICS:
                showDialog();
                getChargeItemStatisticsListData();
                break;
            case STAGINGPRODUCTSTATISTICS:
                getStagingProductStatisticsListData();
                break;
        }
    }

    @OnClick({R.id.tv_back_flag, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_flag:
                onBackPressed();
                break;
            case R.id.tv_select:
                // The filter label stays highlighted while the popup is open. Each item handler
                // and the dismiss listener restore the grey colour.
                tvSelect.setTextColor(getResources().getColor(R.color.c_605bf5));
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // Each opening registers fresh dismiss and item listeners. Each item saves the current
        // mode in lastType before switching, so a cancelled range choice can go back.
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
                lastType = DATE_SELECT;
                DATE_SELECT = DAY;
                txToRight.setVisibility(View.VISIBLE);
                txToLeft.setVisibility(View.VISIBLE);
                // Day mode starts at today. The date parts are taken from the formatted string so
                // they are already zero-padded.
                String date = mDataFormater.format(new Date());
                txRangeTime.setText(date);
                String[] data = date.split("-");
                month = data[1];
                year = data[0];
                mDay = data[2];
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
                String[] data = date.split("-");
                month = data[1];
                year = data[0];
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
                // Year mode starts at the current year, so byYear ends the window today.
                String date = mYearFormater.format(new Date());
                txRangeTime.setText(date);
                year = date;
                byYear();
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                mSelectorPopupWindow.setName("year");
            }

            @Override
            public void onUserDefinedClickLisner(View view) {
                webType = 2;
                lastType = DATE_SELECT;
                DATE_SELECT = RANGER;
                // INVISIBLE keeps the arrows' space while the range picker is open. Nothing is
                // fetched until its result arrives.
                txToRight.setVisibility(View.INVISIBLE);
                txToLeft.setVisibility(View.INVISIBLE);
                mSelectorPopupWindow.setName("range");
                tvSelect.setTextColor(getResources().getColor(R.color.c_666666));
                toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 8866);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK with data for request 8866, the Joda start and end are padded into "yyyy-MM-dd"
        // strings. For example, month 3 and day 7 become "03" and "07". OK with null data leaves
        // range mode set and the arrows invisible, with no fetch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8866:
                    if (data != null) {
                        DateTime start = (DateTime) data.getSerializableExtra("StartTime");
                        DateTime end = (DateTime) data.getSerializableExtra("EndTime");
                        year = start.getYear() + "";
                        if ((start.getMonthOfYear()) < 10) {
                            month = "0" + start.getMonthOfYear() + "";
                        } else {
                            month = start.getMonthOfYear() + "";
                        }
                        if ((start.getDayOfMonth()) < 10) {
                            mDay = "0" + start.getDayOfMonth() + "";
                        } else {
                            mDay = start.getDayOfMonth() + "";
                        }
                        endYear = end.getYear() + "";
                        if ((end.getMonthOfYear()) < 10) {
                            endMonth = "0" + end.getMonthOfYear() + "";
                        } else {
                            endMonth = end.getMonthOfYear() + "";
                        }
                        if ((end.getDayOfMonth()) < 10) {
                            endDay = "0" + end.getDayOfMonth() + "";
                        } else {
                            endDay = end.getDayOfMonth() + "";
                        }
                        beginTime = year + "-" + month + "-" + mDay;
                        endTime = endYear + "-" + endMonth + "-" + endDay;
                        // The label shows both bounds joined by "至". The arrows are removed from
                        // layout, since stepping has no meaning for a custom range.
                        txRangeTime.setText(beginTime + "至" + endTime);
                        txToRight.setVisibility(View.GONE);
                        txToLeft.setVisibility(View.GONE);
                        byOneself();
                    }
                    break;
            }

        } else if (resultCode == RESULT_CANCELED) {
            //退出时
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
}
