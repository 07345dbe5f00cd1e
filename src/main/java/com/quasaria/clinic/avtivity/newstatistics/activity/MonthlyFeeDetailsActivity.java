/*
 * Shows a charge summary header and a paged list of bills for a time range passed in the launching
 * intent. The extras give a prepared summary, the start and end times and a screen type, and the
 * header is filled from that summary first. Every resume then reloads the screen. A refresh resets
 * to page 1 and chains two requests: the summary request fills the header from its last row and,
 * on success, starts the list request, whose rows replace the adapter's data. Load-more asks only
 * for the next list page and appends it, and tapping a row opens that bill's order details.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsChargeListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.MonthlyFeeBean;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsChargeListBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own adapter item listener and as the list's refresh and load-more listener.
 */
public class MonthlyFeeDetailsActivity extends BaseActivity implements StatisticsChargeListAdapter.OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.yrcv_statistics_monthly_fee_details_list)
    YRecycleview yrcvStatisticsMonthlyFeeDetailsList;

    /**
     * These header views come from the head layout inflated in initHeadView, not from BindView, so
     * they are null until initData has run.
     */
    private TextView tvHeadStatisticsMonthlyFeeDetailsTime;
    private TextView llHeadStatisticsMonthlyFeeReducePrice;
    private TextView llHeadStatisticsMonthlyFeeOriginalPrice;
    private TextView llHeadStatisticsMonthlyFeeDiscoubtPrice;
    private TextView llHeadStatisticsMonthlyFeeTotalPaidAmount;
    private TextView llHeadStatisticsMonthlyFeeTotalRealPaidAmount;
    private TextView llHeadStatisticsMonthlyFeeTotalArreargeAmount;
    private TextView llHeadStatisticsMonthlyFeeTotalPrice;
    private TextView llHeadStatisticsMonthlyFeeTotalPatientNumber;
    private TextView llHeadStatisticsMonthlyFeeTotalPatientCount;
    private View llHeadStatisticsMonthlyFeeBottomLine;

    private StatisticsChargeListAdapter statisticsChargeListAdapter;
    /**
     * 1-based page of the bill list. onRefresh resets it to 1, onLoadMore raises it before asking,
     * and a failed page request lowers it again.
     */
    private int pageIndex = 1;

    private MonthlyFeeBean monthlyFeeBean;

    private String startTime;
    private String endTime;

    /**
     * Read from the extras, 0 if absent. A value of 1 switches the request to grouping value 1 and
     * the header date to year-month; any other value sends 0 and shows year-month-day.
     */
    private int ScreenType;

    @Override
    public void initBefore() {
        // Missing extras leave monthlyFeeBean, startTime and endTime null and ScreenType 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            monthlyFeeBean = extras.getParcelable("MonthlyFeeBean");
            startTime = extras.getString("StartTime");
            endTime = extras.getString("EndTime");
            ScreenType = extras.getInt("ScreenType");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_monthly_fee_details;
    }

    @Override
    public void initView() {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        vToolbarLine.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("收费月报");
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Registers this activity for the list's refresh and load-more callbacks; the header is
        // added once here, so later loads only change its texts.
        yrcvStatisticsMonthlyFeeDetailsList.setLayoutManager(new LinearLayoutManager(this));
        yrcvStatisticsMonthlyFeeDetailsList.setRefreshAndLoadMoreListener(this);
        initHeadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from an order details screen, so the list is
        // reloaded from page 1 and pages loaded by scrolling are replaced.
        showDialog();
        onRefresh();
    }

    private void getData() {
        // getData and getListData both fill mObjectMap after initPostParams. The list request
        // starts only from this request's success callback, so during a refresh the two never fill
        // the map at the same time.
        initPostParams();

        // Example: ScreenType 1 sends groupByDayOrMonth 1, while 0, 2 or a missing extra all send
        // 0.
        if (ScreenType == 1) {
            mObjectMap.put("groupByDayOrMonth", 1);
        } else {
            mObjectMap.put("groupByDayOrMonth", 0);
        }

        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("byPayChannelOrChargeItemType", 0);
        String url = ConstantApiUrl.STATISTICS_BILLCHANGE;
        // The summary comes back as an array. The error branch starts no list request, so a failed
        // summary leaves the list as it was.
        HttpHelper.doGetNoDialog(this, 145, url, mObjectMap, MonthlyFeeBean[].class, new HttpCallBack<MonthlyFeeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, MonthlyFeeBean[] monthlyFeeBeen) {
                // A throw here, for example from Arrays.asList on a null array, is only printed
                // and skips the list request.
                try {
                    List<MonthlyFeeBean> monthlyFeeBeanList = Arrays.asList(monthlyFeeBeen);
                    initTopData2View(monthlyFeeBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                hideDialog();
            }
        });
    }

    private void initTopData2View(List<MonthlyFeeBean> monthlyFeeBeanList) {
        // Only a non-empty summary fills the header. The bill list is requested either way.
        if (!ListUtils.isEmpty(monthlyFeeBeanList)) {
            // Uses the last row of the response (with three rows, index 2), replacing the values
            // set from the extras in initHeadView.
            MonthlyFeeBean monthlyFeeBean = monthlyFeeBeanList.get(monthlyFeeBeanList.size() - 1);
            // Amounts use the same format call as initHeadView; the header's time text keeps what
            // initHeadView set.
            llHeadStatisticsMonthlyFeeReducePrice.setText(MoneyUtils.instance().format(monthlyFeeBean.ReducedPriceChange, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeOriginalPrice.setText(MoneyUtils.instance().format(monthlyFeeBean.OriginalOriginalPriceChange, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeDiscoubtPrice.setText(MoneyUtils.instance().format(monthlyFeeBean.DiscountAmountChange, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeTotalPaidAmount.setText(MoneyUtils.instance().format(monthlyFeeBean.PaidAmount, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeTotalRealPaidAmount.setText(MoneyUtils.instance().format(monthlyFeeBean.RealPaidAmount, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeTotalArreargeAmount.setText(MoneyUtils.instance().format(monthlyFeeBean.ArrearageChange, "￥", 9999999.0));
        }
        getListData();
    }

    private void getListData() {
        initPostParams();
        String url = ConstantApiUrl.STATISTICS_CHAGRE_LIST;
        mObjectMap.put("billCode", "");
        mObjectMap.put("doctorCode", "");
        mObjectMap.put("beginTime", startTime);
        mObjectMap.put("endTime", endTime);
        mObjectMap.put("byPayChannelOrChargeItemType", 0);
        // pageIndex is sent as it currently stands; onLoadMore has already raised it before
        // calling here.
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        HttpHelper.doGetNoDialog(this, 141, url, mObjectMap, StatisticsChargeListBean.class, new HttpCallBack<StatisticsChargeListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, StatisticsChargeListBean statisticsChargeListBean) {
                // The dialog is hidden on either outcome of the list request, which ends the
                // refresh chain started in onResume.
                hideDialog();
                initData2View(statisticsChargeListBean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                // Undoing the increment from onLoadMore makes the next load-more ask for the same
                // page: a failure on page 3 sets pageIndex to 2, and the next onLoadMore asks for
                // 3 again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                yrcvStatisticsMonthlyFeeDetailsList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(List<StatisticsChargeListBean.ItemsBean> items) {
        yrcvStatisticsMonthlyFeeDetailsList.setLoadingEmptyViewGone();
        // The adapter is created and wired once, on the first successful list response, and reused
        // for later pages.
        if(statisticsChargeListAdapter == null){
            statisticsChargeListAdapter = new StatisticsChargeListAdapter(1);
            yrcvStatisticsMonthlyFeeDetailsList.setAdapter(statisticsChargeListAdapter);
            statisticsChargeListAdapter.setOnItemClickListener(this);
        }
        // The header's bottom line is shown by default and hidden only when page 1 comes back
        // empty.
        llHeadStatisticsMonthlyFeeBottomLine.setVisibility(View.VISIBLE);
        // Page 1 replaces the adapter contents, which is how a refresh drops earlier pages; later
        // pages are appended.
        if(pageIndex == 1){
            statisticsChargeListAdapter.setData(items);
            if(ListUtils.isEmpty(items)){
                yrcvStatisticsMonthlyFeeDetailsList.showLoadingEmptyView();
                llHeadStatisticsMonthlyFeeBottomLine.setVisibility(View.GONE);
            }
        }else {
            statisticsChargeListAdapter.addData(items);
        }
    }

    private void initHeadView() {
        // Inflated without a parent; the list's addHeadView places it above the rows.
        View headView = View.inflate(this, R.layout.head_statitics_monthly_fee_details, null);

        tvHeadStatisticsMonthlyFeeDetailsTime = headView.findViewById(R.id.tv_head_statistics_monthly_fee_details_time);
        llHeadStatisticsMonthlyFeeReducePrice = headView.findViewById(R.id.ll_head_statistics_monthly_fee_reduce_price);
        llHeadStatisticsMonthlyFeeOriginalPrice = headView.findViewById(R.id.ll_head_statistics_monthly_fee_original_price);
        llHeadStatisticsMonthlyFeeDiscoubtPrice = headView.findViewById(R.id.ll_head_statistics_monthly_fee_discoubt_price);
        llHeadStatisticsMonthlyFeeTotalPaidAmount = headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_paid_amount);
        llHeadStatisticsMonthlyFeeTotalRealPaidAmount = headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_real_paid_amount);
        llHeadStatisticsMonthlyFeeTotalArreargeAmount = headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_arrearge_amount);
        llHeadStatisticsMonthlyFeeTotalPrice = headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_price);
        llHeadStatisticsMonthlyFeeTotalPatientNumber = headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_patient_number);
        llHeadStatisticsMonthlyFeeTotalPatientCount = headView.findViewById(R.id.ll_head_statistics_monthly_fee_total_patient_count);
        llHeadStatisticsMonthlyFeeBottomLine = headView.findViewById(R.id.ll_head_statistics_monthly_fee_bottom_line);

        yrcvStatisticsMonthlyFeeDetailsList.addHeadView(headView);

        // Shows the summary passed in by the launcher right away, before any request answers; with
        // no such extra, the header texts stay as the layout sets them.
        if (monthlyFeeBean != null) {
            llHeadStatisticsMonthlyFeeReducePrice.setText(MoneyUtils.instance().format(monthlyFeeBean.ReducedPriceChange, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeOriginalPrice.setText(MoneyUtils.instance().format(monthlyFeeBean.OriginalOriginalPriceChange, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeDiscoubtPrice.setText(MoneyUtils.instance().format(monthlyFeeBean.DiscountAmountChange, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeTotalPaidAmount.setText(MoneyUtils.instance().format(monthlyFeeBean.PaidAmount, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeTotalRealPaidAmount.setText(MoneyUtils.instance().format(monthlyFeeBean.RealPaidAmount, "￥", 9999999.0));
            llHeadStatisticsMonthlyFeeTotalArreargeAmount.setText(MoneyUtils.instance().format(monthlyFeeBean.ArrearageChange, "￥", 9999999.0));

            // ScreenType 1 shows only the year and month of the summary's Date; any other value
            // shows year, month and day, matching the grouping sent in getData.
            if(ScreenType == 1){
                tvHeadStatisticsMonthlyFeeDetailsTime.setText("统计时间: " + DateUtil.getYearMonth(monthlyFeeBean.Date));
            }else {
                tvHeadStatisticsMonthlyFeeDetailsTime.setText("统计时间: " + DateUtil.getYearMonthDay(monthlyFeeBean.Date));
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(StatisticsChargeListBean.ItemsBean itemsBean) {
        // The details screen receives the row's BillID under the key "ID".
        Bundle bundle = new Bundle();
        bundle.putString("ID", itemsBean.BillID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Resetting before getData makes the later list response take the replace branch in
        // initData2View.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Only the list is fetched for further pages; the header summary is not requested again.
        pageIndex += 1;
        getListData();
    }
}
