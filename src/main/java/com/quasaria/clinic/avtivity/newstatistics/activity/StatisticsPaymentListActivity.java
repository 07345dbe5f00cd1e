/*
 * Shows a paged list of payment records from the statistics payment endpoint, filtered by doctor,
 * payment channel and time range. onResume resets to page 1 and calls getListData. getListData
 * builds the request from the filter fields and pageIndex, and its success callback hands the
 * items to initData2View. That method replaces the adapter data for page 1 and appends it for
 * later pages. The doctor and screen popups rewrite the filter fields and restart at page 1, while
 * pull-to-refresh and load-more adjust pageIndex before refetching. Tapping a row opens the order
 * details for its OutID.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsPaymentListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsPaymentListBean;
import com.quasaria.clinic.avtivity.newstatistics.popupwindow.ScreenStatisticsPaymentPopuwindow;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 支付方式明细
 */

public class StatisticsPaymentListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, StatisticsPaymentListAdapter.OnItemClickListener {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_statistics_payment_list_doctor)
    TextView tvStatisticsPaymentListDoctor;
    @BindView(R.id.tv_statistics_payment_list_doctor_icon)
    TextView tvStatisticsPaymentListDoctorIcon;
    @BindView(R.id.rl_statistics_payment_list_doctor)
    RelativeLayout rlStatisticsPaymentListDoctor;
    @BindView(R.id.tv_statistics_payment_list_screen)
    TextView tvStatisticsPaymentListScreen;
    @BindView(R.id.tv_statistics_payment_list_screen_icon)
    TextView tvStatisticsPaymentListScreenIcon;
    @BindView(R.id.rl_statistics_payment_list_screen)
    RelativeLayout rlStatisticsPaymentListScreen;
    @BindView(R.id.v_statistics_payment_list_tag_line)
    View vStatisticsPaymentListTagLine;
    @BindView(R.id.yrcv_statistics_payment_list)
    YRecycleview yrcvStatisticsPaymentList;
    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;
    private ScreenStatisticsPaymentPopuwindow screenStatisticsPaymentPopuwindow;
    /**
     * One-based page number sent as pageIndex. It is reset to 1 by onResume, refresh and every
     * filter change, raised by load-more, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    private StatisticsPaymentListAdapter statisticsPaymentListAdapter;
    /**
     * Last doctor picked in the doctor popup. Its WorkerName decides the doctor label colour when
     * the popup closes.
     */
    private AllDoctorBean.ListBean listBeans;
    /**
     * ID of the first selected payment mode. It stays null until the screen popup is confirmed,
     * and an empty value means no channel filter.
     */
    private String payChanneID;
    /**
     * Time range strings from the screen popup. Both stay empty until that popup is confirmed, and
     * they are sent as beginTime and endTime.
     */
    private String starttime = "";
    private String entime = "";
    /**
     * Sent as doctorCode. The all-doctors entry (WorkerCode "-1") maps back to an empty string.
     */
    private String workerCode = "";
    /**
     * Payment modes last confirmed in the screen popup. They are handed back through
     * setCheckedData so the popup reopens with the same checks.
     */
    private List<UserPayModeBean> userPayModeBeenlist;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_statistics_payment_list;
    }

    @Override
    public void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // Uses the icon font so the glyph strings set on these toolbar views render as icons.
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("支付方式明细");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarRight.setText(getResources().getText(R.string.qz_11));

        tvStatisticsPaymentListDoctorIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvStatisticsPaymentListScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        yrcvStatisticsPaymentList.setLayoutManager(new LinearLayoutManager(this));
        yrcvStatisticsPaymentList.setRefreshAndLoadMoreListener(this);

    }

    /**
     * Refetches page 1 every time the screen comes to the foreground, for example after returning
     * from order details or search. Current filters are kept. The showDialog here is closed by
     * hideDialog in either callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        pageIndex = 1;
        getListData();
    }

    /**
     * 获取数据
     */
    private void getListData() {
        // Only the first page shows the full loading view, so rows already on screen stay visible
        // during load-more.
        if (pageIndex == 1) {
            yrcvStatisticsPaymentList.showLoadingView();
        }
        initPostParams();
        String url = ConstantApiUrl.STATISTICS_PAYMENT_LIST;
        mObjectMap.put("billCode", "");
        mObjectMap.put("doctorCode", workerCode);
        // TextUtils.isEmpty is true for null, so before any screen filter is confirmed payChannel
        // is sent as an empty string.
        if (TextUtils.isEmpty(payChanneID)) {
            mObjectMap.put("payChannel", "");
        } else {
            mObjectMap.put("payChannel", payChanneID);
        }
        mObjectMap.put("beginTime", starttime);
        mObjectMap.put("endTime", entime);
        mObjectMap.put("pageIndex", pageIndex);
        // Page size is fixed at 20 rows per request.
        mObjectMap.put("pageSize", 20);
        HttpHelper.doGetNoDialog(this, 141, url, mObjectMap, StatisticsPaymentListBean.class, new HttpCallBack<StatisticsPaymentListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, StatisticsPaymentListBean statisticsPaymentListBean) {
                hideDialog();
                initData2View(statisticsPaymentListBean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Undoes the load-more increment so the same page is asked for again. For example,
                // load-more moves 2 to 3, the request fails, and pageIndex returns to 2, so the
                // next load-more requests 3 again. Page 1 never drops below 1.
                yrcvStatisticsPaymentList.reSetStatus();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Creates the adapter lazily on the first response and registers the item click once. Page 1
     * replaces all rows and shows the empty view when it has no items. Later pages are appended.
     */
    private void initData2View(List<StatisticsPaymentListBean.ItemsBean> items) {
        // Clears any loading or empty view left from an earlier response before the new data is
        // applied.
        yrcvStatisticsPaymentList.setLoadingEmptyViewGone();
        if (statisticsPaymentListAdapter == null) {
            statisticsPaymentListAdapter = new StatisticsPaymentListAdapter();
            yrcvStatisticsPaymentList.setAdapter(statisticsPaymentListAdapter);
            statisticsPaymentListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex == 1) {
            statisticsPaymentListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvStatisticsPaymentList.showLoadingEmptyView();
            }
        } else {
            statisticsPaymentListAdapter.addData(items);
        }
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_statistics_payment_list_doctor, R.id.rl_statistics_payment_list_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                toActivity(SearchStatisticsPaymentListActivity.class);
                break;
            case R.id.rl_statistics_payment_list_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.rl_statistics_payment_list_screen:
                initAllScreen();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化所有医生
     */
    private void initAllDoctorPopuwindow() {
        // The popup is built once and reused. Both listeners are set again on every open,
        // replacing the previous ones.
        if (allMyDoctorPopuWindow == null) {
            allMyDoctorPopuWindow = new AllMyDoctorPopuWindow(this, false);
        }
        allMyDoctorPopuWindow.setOnItemClickListener(new AllMyDoctorPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                tvStatisticsPaymentListDoctor.setText(StringUtils.formatName(listBean.WorkerName, 5));
                // The "-1" code marks the all-doctors entry and clears the filter. An empty
                // WorkerCode leaves the previous workerCode unchanged.
                if (listBean != null && !TextUtils.isEmpty(listBean.WorkerCode)) {
                    if (listBean.WorkerCode.equals("-1")) {
                        workerCode = "";
                    } else {
                        workerCode = listBean.WorkerCode;
                    }
                }
                listBeans = listBean;
                pageIndex = 1;
                getListData();
            }
        });
        allMyDoctorPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the label stays highlighted only when a specific doctor (not "全部医生")
                // was chosen, and the icon goes back to its closed glyph.
                if (listBeans != null && !listBeans.WorkerName.equals("全部医生")) {
                    tvStatisticsPaymentListDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsPaymentListDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                } else {
                    tvStatisticsPaymentListDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsPaymentListDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                }
                tvStatisticsPaymentListDoctorIcon.setText(R.string.qz_65f);
            }
        });
        // Opens only when not already showing, and highlights the label with the open glyph while
        // visible. The dismiss listener restores both.
        if (!allMyDoctorPopuWindow.isShowing()) {
            allMyDoctorPopuWindow.showAsDropDown(vStatisticsPaymentListTagLine);
            tvStatisticsPaymentListDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsPaymentListDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsPaymentListDoctorIcon.setText(R.string.qz_85);
        }

    }

    /**
     * 筛选
     */
    private void initAllScreen() {
        if (screenStatisticsPaymentPopuwindow == null) {
            screenStatisticsPaymentPopuwindow = new ScreenStatisticsPaymentPopuwindow(this);
        }
        screenStatisticsPaymentPopuwindow.setOnOkClickListener(new ScreenStatisticsPaymentPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(List<UserPayModeBean> userPayModeBeensss, String starttimes, String endtime) {
                // Only the first selected mode's ID is sent as payChannel. If two modes are
                // checked, the second is ignored, and an empty list clears the channel filter.
                userPayModeBeenlist = userPayModeBeensss;
                payChanneID = "";
                if (!ListUtils.isEmpty(userPayModeBeenlist)) {
                    payChanneID = userPayModeBeenlist.get(0).ID;
                }
                starttime = starttimes;
                pageIndex = 1;
                entime = endtime;
                getListData();
                LogUtil.i("--ID-" + payChanneID + "---" + starttime + "---" + entime);
            }
        });
        // Restores the previously confirmed selections before the popup is shown.
        screenStatisticsPaymentPopuwindow.setCheckedData(userPayModeBeenlist);
        screenStatisticsPaymentPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label returns to grey only when no mode is selected and both times are
                // empty. Any single filter keeps it highlighted, and the icon glyph is reset in
                // both branches.
                if (ListUtils.isEmpty(userPayModeBeenlist) && TextUtils.isEmpty(starttime) && TextUtils.isEmpty(entime)) {
                    tvStatisticsPaymentListScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsPaymentListScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvStatisticsPaymentListScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvStatisticsPaymentListScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsPaymentListScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvStatisticsPaymentListScreenIcon.setText(R.string.qz_65f);
                }


            }
        });
        if (!screenStatisticsPaymentPopuwindow.isShowing()) {
            // Pre-fills the popup with the current range and anchors it below the doctor row.
            screenStatisticsPaymentPopuwindow.setTime(starttime, entime);
            screenStatisticsPaymentPopuwindow.showAsDropDown(rlStatisticsPaymentListDoctor);
            tvStatisticsPaymentListScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsPaymentListScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvStatisticsPaymentListScreenIcon.setText(R.string.qz_85);
        }

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getListData();

    }

    @Override
    public void onLoadMore() {
        // Raised before the request and decremented in onError if it fails.
        pageIndex++;
        getListData();
    }

    @Override
    public void onItemClick(StatisticsPaymentListBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The details screen receives the row's OutID under the key "ID".
        bundle.putString("ID", itemsBean.OutID);
        toActivity(ChargingOrderDetailsActivity.class,bundle);
    }
}
