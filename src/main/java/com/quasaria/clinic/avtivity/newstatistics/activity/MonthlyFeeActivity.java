/*
 * Shows a charge report for a chosen month, year or custom date range: a header with period
 * controls, a WebView chart and money totals, above a list of per-day or per-month rows. Every
 * period change rewrites the shared ScreenType, StartTime and EndTime fields and then calls
 * getListData, whose response goes to initData2View, which fills the list adapter, the chart and
 * the totals. initData must set the period before initHeadView reads it, and onResume reloads the
 * list each time the screen comes to the front. The filter popup, the arrow buttons, the year or
 * month picker and the custom range screen all change the period, and the spreadsheet export sends
 * the same period.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.utils.CalendarUtils;
import com.quasaria.clinic.avtivity.home.utils.OkHttpUtil;
import com.quasaria.clinic.avtivity.home.utils.RequestPacket;
import com.quasaria.clinic.avtivity.newstatistics.adapter.MonthlyFeeDateListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.MonthlyFeeBean;
import com.quasaria.clinic.avtivity.newstatistics.interfaces.GetContentInterFace;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.DateTimeSelectorPopupWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.DonwloadResponseListener;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.ReadAndWriteSdCardUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.utillibrary.FileUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 收费月报
 */

public class MonthlyFeeActivity extends BaseActivity implements MonthlyFeeDateListAdapter.OnItemClickListener,
                                                                YRecycleview.RefreshAndLoadMoreListener,
                                                                View.OnClickListener,
                                                                DateTimeSelectorPopupWindow.OnItemSelectorClickLisner {
  @BindView(R.id.tv_toolbar_left)
  TextView tvToolbarLeft;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.tv_toolbar_right)
  TextView tvToolbarRight;
  @BindView(R.id.v_toolbar_line)
  View vToolbarLine;
  @BindView(R.id.yrcv_statistics_monthly_fee)
  YRecycleview yrcvStatisticsMonthlyFee;
  private MonthlyFeeDateListAdapter monthlyFeeDateListAdapter;
  private DateTimeSelectorPopupWindow mSelectorPopupWindow;
  private TextView tvHeadStatisticsMonthlyFeeReduceTime;
  private TextView tvHeadStatisticsMonthlyFeeTime;
  private TextView tvHeadStatisticsMonthlyFeePlusTime;
  /**
   * Drives the request grouping, the list adapter type, the picker kind and how the arrows step;
   * only 1 groups by month, while 0 and 2 both group by day.
   */
  private int ScreenType = 0;// 0=month 1=year 2=用户自定义
  /**
   * Start of the queried period as a year-month-day string, sent as beginTime; the arrow and
   * picker code parses it back to get the year and month.
   */
  private String StartTime;
  /**
   * Inclusive end of the queried period, sent as endTime; in month mode it is derived from
   * StartTime's year and month.
   */
  private String EndTime;
  //图表
  private WebView wvHeadStatisticsMonthlyFee;
  /**
   * Passed as a string to the chart template reader: 1 for month, 0 for year and 2 for custom
   * range, kept in step with ScreenType by the filter callbacks.
   */
  private int webType = 1;
  private LinearLayout llHeadStatisticsMonthlyFeeDownload;
  private TextView tvHeadStatisticsMonthlyFeeDownloadIcon;
  //价格
  private TextView llHeadStatisticsMonthlyFeeReducePrice;
  private TextView llHeadStatisticsMonthlyFeeOriginalPrice;
  private TextView llHeadStatisticsMonthlyFeeDiscoubtPrice;
  private TextView llHeadStatisticsMonthlyFeeTotalPaidAmount;
  private TextView llHeadStatisticsMonthlyFeeTotalRealPaidAmount;
  private TextView llHeadStatisticsMonthlyFeeTotalArreargeAmount;
  private TextView llHeadStatisticsMonthlyFeeTotalPrice;
  private TextView llHeadStatisticsMonthlyFeeTotalPatientNumber;
  private TextView llHeadStatisticsMonthlyFeeTotalPatientCount;
  /**
   * Rebuilt on every tap of the period label, so a picker from an earlier tap is not reused.
   */
  private TimePickerView timePicker;

  @Override public void initBefore() {
  }

  @Override public int setContentView() {
    return R.layout.activity_monthly_fee;
  }

  @Override public void initView() {
    tvToolbarLeft.setVisibility(View.VISIBLE);
    tvToolbarTitle.setVisibility(View.VISIBLE);
    tvToolbarRight.setVisibility(View.VISIBLE);
    vToolbarLine.setVisibility(View.VISIBLE);
    tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
    tvToolbarTitle.setText("收费月报");
    tvToolbarRight.setText("筛选");
    yrcvStatisticsMonthlyFee.setLayoutManager(new LinearLayoutManager(this));
    // Load-more is off because each request returns the whole period at once, which is why
    // onLoadMore is empty.
    yrcvStatisticsMonthlyFee.setLoadMoreEnabled(false);
    yrcvStatisticsMonthlyFee.setRefreshAndLoadMoreListener(this);
  }

  @Override public void initData() {
    // Defaults to the current month: the first day here, and the month's day count as the last day
    // below.
    StartTime = DateUtil.getNowYear() + "-" + DateUtil.getNowMonth() + "-01";
    EndTime = DateUtil.getNowYear()
                  + "-"
                  + DateUtil.getNowMonth()
                  + "-"
                  + CalendarUtils.getMonthDays(DateUtil.getNowYear(), DateUtil.getNowMonths() - 1);
    mSelectorPopupWindow = new DateTimeSelectorPopupWindow(this);
    mSelectorPopupWindow.addPopupWindowItemSelectLisner(this);
    // Must run after StartTime is set, because initHeadView writes the period label from
    // StartTime.
    initHeadView();
  }

  /**
   * 获取列表数据
   */
  private void getListData() {
    // Resets the shared request map before this request's parameters are added.
    initPostParams();
    // Year mode asks the server to group rows by month (1); month and custom range both group by
    // day (0).
    if (ScreenType == 1) {
      mObjectMap.put("groupByDayOrMonth", 1);
    } else {
      mObjectMap.put("groupByDayOrMonth", 0);
    }
    mObjectMap.put("beginTime", StartTime);
    mObjectMap.put("endTime", EndTime);
    mObjectMap.put("byPayChannelOrChargeItemType", 0);
    final String url = ConstantApiUrl.STATISTICS_BILLCHANGE;
    // Runs without the request's own dialog; callers show the screen dialog first and both
    // callbacks hide it and reset the refresh state.
    HttpHelper.doGetNoDialog(this, 145, url, mObjectMap, MonthlyFeeBean[].class,
        new HttpCallBack<MonthlyFeeBean[]>() {
          @Override public void onSuccess(int requestCode, String json,
              MonthlyFeeBean[] monthlyFeeBeen) {
            hideDialog();
            yrcvStatisticsMonthlyFee.reSetStatus();
            try {
              // Any exception while converting or drawing the response is printed and swallowed,
              // leaving the earlier list and chart on screen.
              List<MonthlyFeeBean> monthlyFeeBeanList = Arrays.asList(monthlyFeeBeen);
              initData2View(monthlyFeeBeanList);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override public void onError(int ErrorCode, String ErrorMessage) {
            showToast(ErrorMessage);
            hideDialog();
            yrcvStatisticsMonthlyFee.reSetStatus();
          }
        });
  }

  /**
   * Treats the last row of the response as the totals row: it stays in the list, is left out of
   * the chart data and fills the header amounts.
   */
  private void initData2View(List<MonthlyFeeBean> monthlyFeeBeanList) {
    // The adapter is created and attached once; later loads only replace its type and data.
    if (monthlyFeeDateListAdapter == null) {
      monthlyFeeDateListAdapter = new MonthlyFeeDateListAdapter();
      yrcvStatisticsMonthlyFee.setAdapter(monthlyFeeDateListAdapter);
      monthlyFeeDateListAdapter.setOnItemClickListener(this);
    }
    monthlyFeeDateListAdapter.setType(ScreenType);
    monthlyFeeDateListAdapter.setData(monthlyFeeBeanList);
    // Copies into a new ArrayList because the list from Arrays.asList is fixed-size and its remove
    // would throw UnsupportedOperationException.
    List<MonthlyFeeBean> monthlyFeeBeanListForm = new ArrayList<>();
    monthlyFeeBeanListForm.addAll(monthlyFeeBeanList);
    // Drops the totals row from the chart copy; for example 31 day rows plus 1 totals row gives 32
    // items, and the chart gets the 31 day rows.
    if (!monthlyFeeBeanListForm.isEmpty()) {
      monthlyFeeBeanListForm.remove(monthlyFeeBeanList.size() - 1);
    }
    setDataToWebView(monthlyFeeBeanListForm, "ChartTemplate_BillChange");
    // On an empty response the header amounts keep the values from the previous load.
    if (!ListUtils.isEmpty(monthlyFeeBeanList)) {
      MonthlyFeeBean monthlyFeeBean = monthlyFeeBeanList.get(monthlyFeeBeanList.size() - 1);
      // Each amount is formatted with the yuan sign and the same 9999999 argument to MoneyUtils.
      llHeadStatisticsMonthlyFeeReducePrice.setText(MoneyUtils.instance()
          .format(monthlyFeeBean.ReducedPriceChange, "￥", 9999999));
      llHeadStatisticsMonthlyFeeOriginalPrice.setText(MoneyUtils.instance()
          .format(monthlyFeeBean.OriginalOriginalPriceChange, "￥", 9999999));
      llHeadStatisticsMonthlyFeeDiscoubtPrice.setText(MoneyUtils.instance()
          .format(monthlyFeeBean.DiscountAmountChange, "￥", 9999999));
      llHeadStatisticsMonthlyFeeTotalPaidAmount.setText(
          MoneyUtils.instance().format(monthlyFeeBean.PaidAmount, "￥", 9999999));
      llHeadStatisticsMonthlyFeeTotalRealPaidAmount.setText(
          MoneyUtils.instance().format(monthlyFeeBean.RealPaidAmount, "￥", 9999999));
      llHeadStatisticsMonthlyFeeTotalArreargeAmount.setText(
          MoneyUtils.instance().format(monthlyFeeBean.ArrearageChange, "￥", 9999999));
    }
  }

  @Override protected void initListener() {

  }

  /**
   * Inflates the header layout once, keeps references to its views in fields, wires its clicks to
   * onClick and adds it above the list rows.
   */
  private void initHeadView() {
    View headView = View.inflate(this, R.layout.head_statitics_monthly_fee, null);
    tvHeadStatisticsMonthlyFeeReduceTime =
        (TextView) headView.findViewById(R.id.tv_head_statistics_monthly_fee_reduce_time);
    tvHeadStatisticsMonthlyFeeTime =
        (TextView) headView.findViewById(R.id.tv_head_statistics_monthly_fee_time);
    tvHeadStatisticsMonthlyFeePlusTime =
        (TextView) headView.findViewById(R.id.tv_head_statistics_monthly_fee_plus_time);
    //图表
    wvHeadStatisticsMonthlyFee =
        (WebView) headView.findViewById(R.id.wv_head_statistics_monthly_fee);
    llHeadStatisticsMonthlyFeeDownload =
        (LinearLayout) headView.findViewById(R.id.ll_head_statistics_monthly_fee_download);
    //价格
    llHeadStatisticsMonthlyFeeReducePrice =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_reduce_price);
    llHeadStatisticsMonthlyFeeOriginalPrice =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_original_price);
    llHeadStatisticsMonthlyFeeDiscoubtPrice =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_discoubt_price);
    llHeadStatisticsMonthlyFeeTotalPaidAmount =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_paid_amount);
    llHeadStatisticsMonthlyFeeTotalRealPaidAmount =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_real_paid_amount);
    llHeadStatisticsMonthlyFeeTotalArreargeAmount =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_arrearge_amount);
    llHeadStatisticsMonthlyFeeTotalPrice =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_price);
    llHeadStatisticsMonthlyFeeTotalPatientNumber =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_patient_number);
    llHeadStatisticsMonthlyFeeTotalPatientCount =
        (TextView) headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_patient_count);
    tvHeadStatisticsMonthlyFeeDownloadIcon =
        (TextView) headView.findViewById(R.id.tv_head_statistics_monthly_fee_download_icon);
    // The arrow and download labels use the icon font, so their text is drawn as glyphs.
    tvHeadStatisticsMonthlyFeeReduceTime.setTypeface(QieZiApplication.ICON_FONT);
    tvHeadStatisticsMonthlyFeePlusTime.setTypeface(QieZiApplication.ICON_FONT);
    tvHeadStatisticsMonthlyFeeDownloadIcon.setTypeface(QieZiApplication.ICON_FONT);
    tvHeadStatisticsMonthlyFeeReduceTime.setOnClickListener(this);
    tvHeadStatisticsMonthlyFeePlusTime.setOnClickListener(this);
    llHeadStatisticsMonthlyFeeDownload.setOnClickListener(this);
    tvHeadStatisticsMonthlyFeeTime.setOnClickListener(this);
    // Needs StartTime already set by initData; the label starts in year-month form because the
    // screen opens in month mode.
    tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getYearMonth(StartTime));
    yrcvStatisticsMonthlyFee.addHeadView(headView);
    initWebSetting();
  }

  /**
   * 初始化webView设置
   */

  private void initWebSetting() {
    WebSettings webSettings = wvHeadStatisticsMonthlyFee.getSettings();
    webSettings.setJavaScriptEnabled(true);
    //支持viewport
    webSettings.setUseWideViewPort(true);
    //缩放至屏幕的大小
    webSettings.setLoadWithOverviewMode(true);
    //不支持缩放
    webSettings.setSupportZoom(false);
    //设置内置的缩放控件。若为false，则该WebView不可缩放
    webSettings.setBuiltInZoomControls(false);
    //隐藏原生的缩放控件
    webSettings.setDisplayZoomControls(false);
    //优先使用缓存
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    //允许访问文件
    webSettings.setAllowFileAccess(true);
    //允许JS自动打开窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    // Draws the chart WebView in a software layer instead of a hardware one.
    wvHeadStatisticsMonthlyFee.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  /**
   * 从本地取html文件来显示在webview
   */
  private <T> void setDataToWebView(List<T> list, String assetsPath) {
    ReadAndWriteSdCardUtils.readOrWrite(assetsPath, new Gson().toJson(list), webType + "",
        new GetContentInterFace() {
          @Override public void onReadSuccess(String HtmlString) {
            // Loads the returned HTML as a string with no base URL; a read failure only shows a
            // toast and the old chart stays.
            wvHeadStatisticsMonthlyFee.loadDataWithBaseURL(null, HtmlString, "text/html; charset=UTF-8",
                null, null);
          }

          @Override public void onFail(String toastMsg) {
            showToast("加载失败");
          }
        });
  }

  @OnClick({ R.id.tv_toolbar_left, R.id.tv_toolbar_right })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_toolbar_left:
        onBackPressed();
        break;
      case R.id.tv_toolbar_right:
        // Opens the period filter just below the toolbar line, and only when it is not already
        // showing.
        if (mSelectorPopupWindow != null && !mSelectorPopupWindow.isShowing()) {
          mSelectorPopupWindow.showAsDropDown(vToolbarLine);
        }
        break;
    }
  }

  /**
   * Opens the detail screen for a tapped row: in year mode the row is a month, so the range is
   * that month's first to last day; otherwise the row is a day and both ends are that day.
   */
  @Override public void onItemClick(MonthlyFeeBean mMMonthlyFeeBean) {
    Bundle bundle = new Bundle();
    if (ScreenType == 1) {
      bundle.putString("StartTime",
          DateUtil.getyear(mMMonthlyFeeBean.Date) + "-" + DateUtil.getMonth(mMMonthlyFeeBean.Date) + "-01");
      bundle.putString("EndTime",
          DateUtil.getyear(mMMonthlyFeeBean.Date)
              + "-"
              + DateUtil.getMonth(mMMonthlyFeeBean.Date)
              + "-"
              + CalendarUtils.getMonthDays(
              DateUtil.getIntyear(mMMonthlyFeeBean.Date),
                    DateUtil.getIntMonth(mMMonthlyFeeBean.Date) - 1));
    } else {
      bundle.putString("StartTime", DateUtil.getYearMonthDay(mMMonthlyFeeBean.Date));
      bundle.putString("EndTime", DateUtil.getYearMonthDay(mMMonthlyFeeBean.Date));
    }
    // The detail screen also gets the current mode and the tapped row itself.
    bundle.putInt("ScreenType", ScreenType);
    bundle.putParcelable("MonthlyFeeBean", mMMonthlyFeeBean);
    toActivity(MonthlyFeeDetailsActivity.class, bundle);
  }

  /**
   * Reloads on every return to the screen, including the first showing, so the list reflects the
   * current period after visiting the detail screen.
   */
  @Override protected void onResume() {
    super.onResume();
    showDialog();
    onRefresh();
  }

  @Override public void onRefresh() {
    getListData();
  }

  @Override public void onLoadMore() {

  }

  /**
   * Handles the header views that initHeadView wired to this listener: download, next period,
   * previous period and the period label.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_head_statistics_monthly_fee_download: {
        downloadXmls();
        break;
      }
      case R.id.tv_head_statistics_monthly_fee_plus_time: {
        plusTime();
        break;
      }
      case R.id.tv_head_statistics_monthly_fee_reduce_time: {
        reduceTime();
        break;
      }
      case R.id.tv_head_statistics_monthly_fee_time: {
        ScreenTimePicker();
        break;
      }
    }
  }

  /**
   * 下载xmls 导出
   */

  private void downloadXmls() {
    showDialog();
    RequestPacket requestPacket = new RequestPacket();
    requestPacket.url = ConstantApiUrl.DOWNLOAD_MONTHLY_FEE;
    if (ScreenType == 1) {
      requestPacket.addArgument("groupByDayOrMonth", 1);
    } else {
      requestPacket.addArgument("groupByDayOrMonth", 0);
    }
    requestPacket.addArgument("beginTime", StartTime);
    requestPacket.addArgument("endTime", EndTime);
    requestPacket.addArgument("byPayChannelOrChargeItemType", 0);
    // Creates the target folder before the download writes into it.
    FileUtils.createFolder(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator);
    OkHttpUtil.donwloadFile(getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator,
        requestPacket, System.currentTimeMillis() + ".xlsx", new DonwloadResponseListener() {
          @Override public void OnSuccess(long bytesRead, long contentLength, boolean done) {

          }

          @Override public void onfailure() {
            hideDialog();
            ToastUtils.showToast("下载失败,请稍后再试");
          }

          @Override public void onSuccess(File file) {
            hideDialog();
            // The success toast is posted to the main handler so it shows on the UI thread.
            QieZiApplication.getMainHandler().post(new Runnable() {
              @Override public void run() {
                ToastUtils.showToast("下载成功");
              }
            });
          }
        });
  }

  /**
   * Moves the period forward by one year or one month, updates the label and reloads.
   */
  private void plusTime() {
    if (ScreenType == 1) {
      // Year mode: year Y becomes Y+1, running from January 1 to December 31.
      StartTime = (DateUtil.getIntyear(StartTime) + 1) + "-01-01";
      EndTime = DateUtil.getyear(StartTime) + "-" + 12 + "-" + 31;
      tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getyear(StartTime));
    } else {
      // December rolls over to January of the next year, which always ends on day 31.
      if (DateUtil.getIntMonth(StartTime) == 12) {
        StartTime = (DateUtil.getIntyear(StartTime) + 1) + "-01-01";
        EndTime = DateUtil.getyear(StartTime) + "-01-31";
      } else {
        // Otherwise the start moves to the first of the next month, with formatMonthOrDay building
        // the month part.
        StartTime = DateUtil.getyear(StartTime)
                        + "-"
                        + StringUtils.formatMonthOrDay(DateUtil.getIntMonth(StartTime) + 1)
                        + "-"
                        + "01";
        // Reads the new StartTime, so this must stay after the line above; for Y-04-01 it yields
        // Y-04 and that month's day count.
        EndTime = DateUtil.getyear(StartTime)
                      + "-"
                      + StringUtils.formatMonthOrDay(DateUtil.getIntMonth(StartTime))
                      + "-"
                      + CalendarUtils.getMonthDays(DateUtil.getIntyear(StartTime),
            DateUtil.getIntMonth(StartTime) - 1);
      }
      tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getYearMonth(StartTime));
    }
    yrcvStatisticsMonthlyFee.showLoadingView();
    showDialog();
    getListData();
  }

  /**
   * Moves the period back by one year or one month, mirroring plusTime, then updates the label and
   * reloads.
   */
  private void reduceTime() {
    if (ScreenType == 1) {
      StartTime = (DateUtil.getIntyear(StartTime) - 1) + "-01-01";
      EndTime = DateUtil.getyear(StartTime) + "-" + 12 + "-" + 31;
      tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getyear(StartTime));
    } else {
      // January rolls back to December of the previous year, which always ends on day 31.
      if (DateUtil.getIntMonth(StartTime) == 1) {
        StartTime = (DateUtil.getIntyear(StartTime) - 1) + "-12-01";
        EndTime = DateUtil.getyear(StartTime) + "-" + 12 + "-" + 31;
      } else {
        // Otherwise the start moves to the first of the previous month; for Y-05-01 this gives
        // Y-04-01.
        StartTime = DateUtil.getyear(StartTime)
                        + "-"
                        + StringUtils.formatMonthOrDay(DateUtil.getIntMonth(StartTime) - 1)
                        + "-"
                        + "01";
        // Reads the new StartTime, so this must stay after the line above.
        EndTime = DateUtil.getyear(StartTime)
                      + "-"
                      + StringUtils.formatMonthOrDay(DateUtil.getIntMonth(StartTime))
                      + "-"
                      + CalendarUtils.getMonthDays(DateUtil.getIntyear(StartTime),
            DateUtil.getIntMonth(StartTime) - 1);
      }
      tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getYearMonth(StartTime));
    }

    yrcvStatisticsMonthlyFee.showLoadingView();
    showDialog();
    getListData();
  }

  @Override public void onDayClickLisner(View item) {

  }

  /**
   * Switches to month mode on the current month, shows both arrows again and reloads.
   */
  @Override public void onMonthClickLisner(View item) {
    webType = 1;
    ScreenType = 0;
    StartTime = DateUtil.getNowYear() + "-" + DateUtil.getNowMonth() + "-01";
    EndTime = DateUtil.getNowYear()
                  + "-"
                  + DateUtil.getNowMonth()
                  + "-"
                  + CalendarUtils.getMonthDays(DateUtil.getNowYear(), DateUtil.getNowMonths() - 1);
    yrcvStatisticsMonthlyFee.showLoadingView();
    tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getYearMonth(StartTime));
    tvHeadStatisticsMonthlyFeeReduceTime.setVisibility(View.VISIBLE);
    tvHeadStatisticsMonthlyFeePlusTime.setVisibility(View.VISIBLE);
    mSelectorPopupWindow.setName("month");
    showDialog();
    getListData();
  }

  /**
   * Switches to year mode on the whole current year, shows both arrows again and reloads.
   */
  @Override public void onYearClickLisner(View item) {
    webType = 0;
    ScreenType = 1;
    StartTime = DateUtil.getNowYear() + "-01-01";
    EndTime = DateUtil.getNowYear() + "-" + 12 + "-" + 31;
    yrcvStatisticsMonthlyFee.showLoadingView();
    tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getyear(StartTime));
    tvHeadStatisticsMonthlyFeeReduceTime.setVisibility(View.VISIBLE);
    tvHeadStatisticsMonthlyFeePlusTime.setVisibility(View.VISIBLE);
    mSelectorPopupWindow.setName("year");
    showDialog();
    getListData();
  }

  /**
   * Request code 1 is the one onActivityResult checks for the chosen range.
   */
  @Override public void onUserDefinedClickLisner(View item) {
    toActivityForResult(CheckedStartTimeAndEndTimeActivity.class, 1);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 1 switches to custom range mode; cancelling keeps the
    // current mode and period.
    if (RESULT_OK == resultCode && requestCode == 1) {
      webType = 2;
      ScreenType = 2;
      // The range screen returns Joda DateTime values, cast back from serializable extras.
      DateTime mStartTime = (DateTime) data.getSerializableExtra("StartTime");
      DateTime mEndTime = (DateTime) data.getSerializableExtra("EndTime");
      // Month and day are padded to two digits, so month 3 and day 7 become "-03-07".
      StartTime = mStartTime.getYear()
                      + "-"
                      + (mStartTime.getMonthOfYear() < 10 ? ("0" + mStartTime.getMonthOfYear())
                                                                 : ("" + mStartTime.getMonthOfYear()))
                      + "-"
                      + (mStartTime.getDayOfMonth() < 10 ? ("0" + mStartTime.getDayOfMonth())
                                                               : ("" + mStartTime.getDayOfMonth()));
      EndTime = mEndTime.getYear()
                    + "-"
                    + (mEndTime.getMonthOfYear() < 10 ? ("0" + mEndTime.getMonthOfYear())
                                                              : ("" + mEndTime.getMonthOfYear()))
                    + "-"
                    + (mEndTime.getDayOfMonth() < 10 ? ("0" + mEndTime.getDayOfMonth())
                                                             : ("" + mEndTime.getDayOfMonth()));
      // Shows both dates joined by 至 and hides the arrows, because plusTime and reduceTime only
      // step years or months.
      tvHeadStatisticsMonthlyFeeTime.setText(StartTime + "至" + EndTime);
      tvHeadStatisticsMonthlyFeeReduceTime.setVisibility(View.GONE);
      tvHeadStatisticsMonthlyFeePlusTime.setVisibility(View.GONE);
      mSelectorPopupWindow.setName("range");
      showDialog();
      getListData();
    }
  }

  /**
   * Shows a year picker in year mode and a year-month picker in month mode; custom range mode has
   * no picker and returns at once.
   */
  private void ScreenTimePicker() {

    if (ScreenType == 1) {
      timePicker = new TimePickerView(this, TimePickerView.Type.YEAE);
    } else if (ScreenType == 0) {
      timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
    } else {
      return;
    }
    if (!timePicker.isShowing()) {
      // Passes the layout id from setContentView to the picker; lightof here is paired with
      // lighton in the dismiss listener.
      timePicker.showAtLocation(setContentView());
      lightof();
    }
    timePicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        lighton();
      }
    });
    //时间选择后回调
    timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
      //时间确定的时候
      @Override public void onTimeSelect(Date date) {

        // Year mode takes only the picked date's year and queries all of it.
        if (ScreenType == 1) {
          StartTime = (DateUtil.getIntyear(DateUtil.getYearMonthDay(date))) + "-01-01";
          EndTime = DateUtil.getyear(StartTime) + "-" + 12 + "-" + 31;
          tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getyear(StartTime));
        } else {
          // Month mode goes from the first of the picked month to its last day, with EndTime read
          // back from the new StartTime.
          StartTime = DateUtil.getyear(DateUtil.getYearMonthDay(date))
                          + "-"
                          + StringUtils.formatMonthOrDay(
                  DateUtil.getIntMonth(DateUtil.getYearMonthDay(date)))
                          + "-"
                          + "01";
          EndTime = DateUtil.getyear(StartTime)
                        + "-"
                        + StringUtils.formatMonthOrDay(DateUtil.getIntMonth(StartTime))
                        + "-"
                        + CalendarUtils.getMonthDays(DateUtil.getIntyear(StartTime),
              DateUtil.getIntMonth(StartTime) - 1);
          tvHeadStatisticsMonthlyFeeTime.setText(DateUtil.getYearMonth(StartTime));
        }
        yrcvStatisticsMonthlyFee.showLoadingView();
        showDialog();
        getListData();
      }
    });
  }
}
