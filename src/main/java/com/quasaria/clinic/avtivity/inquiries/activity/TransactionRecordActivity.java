/*
 * Shows a paged list of payment records, loaded over HTTP from the BILL_SEARCH_BILL_PAY_RECORD
 * endpoint and filtered by an optional sales person and an optional date range. The fields
 * pageIndex, startTime, endTime and listBean hold the query state, and getListData turns that
 * state into request parameters. Choosing a filter in either popup, or pulling to refresh, resets
 * to page 1 and replaces the list. Scrolling to the end requests the next page and appends it.
 * Each request remembers the page it asked for, so a response that arrives after the page has
 * changed is dropped, and a failed load-more rolls the page number back.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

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
import com.quasaria.clinic.avtivity.inquiries.adapter.TransactionRecordListAdapter;
import com.quasaria.clinic.avtivity.inquiries.bean.TransactionRecordBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.avtivity.patientpreparation.views.PatientPreparationMainScreenSalePopuwindow;
import com.quasaria.clinic.avtivity.paybalance.views.ScreenAllChargeSheetPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 交易记录列表
 */
public class TransactionRecordActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, PatientPreparationMainScreenSalePopuwindow.OnItemClickListener {
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_transaction_record_sale_name)
    TextView tvTransactionRecordSaleName;
    @BindView(R.id.tv_transaction_record_sale_name_icon)
    TextView tvTransactionRecordSaleNameIcon;
    @BindView(R.id.rl_transaction_record_screen_sale)
    RelativeLayout rlTransactionRecordScreenSale;
    @BindView(R.id.tv_transaction_record_screen)
    TextView tvTransactionRecordScreen;
    @BindView(R.id.tv_transaction_record_screen_icon)
    TextView tvTransactionRecordScreenIcon;
    @BindView(R.id.rl_transaction_record_screen)
    RelativeLayout rlTransactionRecordScreen;
    @BindView(R.id.v_transaction_record_tag_line)
    View vTransactionRecordTagLine;
    @BindView(R.id.yrcv_transaction_record_list)
    YRecycleview yrcvTransactionRecordList;

    /**
     * Page sent as "pageIndex" and also the current page that responses are checked against.
     * refreshData and onRefresh set it to 1, onLoadMore increments it, and onError steps it back
     * after a failed load-more.
     */
    private int pageIndex = 1;//从1 开始
    /**
     * Date range start and end, filled in only by the date popup's OK callback and sent as
     * beginTime and endTime. The date filter counts as active only when both are non-empty.
     */
    private String startTime = "";//开始时间 ---第一次 为""
    private String endTime = "";//结束时间 ---第一次 为""
    /**
     * Selected sales person. A null value, or one with an empty WorkerCode, means no sales filter,
     * so an empty salesPerson is sent.
     */
    private SaleBean listBean;
    private TransactionRecordListAdapter transactionRecordListAdapter;
    private ScreenAllChargeSheetPopuWindow screenAllChargeSheetPopuWindow;
    private PatientPreparationMainScreenSalePopuwindow mPatientPreparationMainScreenSalePopuwindow;//销售人员

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_transaction_record_list;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);

        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("交易记录");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarRight.setText(getResources().getText(R.string.qz_11));

        tvTransactionRecordSaleNameIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvTransactionRecordScreenIcon.setTypeface(QieZiApplication.ICON_FONT);

        yrcvTransactionRecordList.setLayoutManager(new LinearLayoutManager(this));
        yrcvTransactionRecordList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showDialog();
        refreshData();
    }

    /**
     * Used whenever a filter changes, so the list restarts at page 1 and is replaced rather than
     * appended to. It shows the loading dialog through getListData(true).
     */
    @Override
    protected void refreshData() {
        super.refreshData();
        pageIndex = 1;
        getListData(true);
    }


    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_toolbar_left, R.id.tv_toolbar_right, R.id.rl_transaction_record_screen, R.id.rl_transaction_record_screen_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left://返回
                onBackPressed();
                break;
            case R.id.tv_toolbar_right://搜索
                Bundle searBundle = new Bundle();
                searBundle.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchTransactionRecordListActivity.class, searBundle);
                break;
            case R.id.rl_transaction_record_screen_sale://销售人员
                screenSale();
                break;
            case R.id.rl_transaction_record_screen://日期
                initAllScreen();
                break;
        }
    }

    //销售人员
    private void screenSale() {
        // The popup is created once and the same instance is reused on later openings, with this
        // activity as its item listener.
        if (mPatientPreparationMainScreenSalePopuwindow == null) {
            mPatientPreparationMainScreenSalePopuwindow = new PatientPreparationMainScreenSalePopuwindow(this, new Bundle());
            mPatientPreparationMainScreenSalePopuwindow.setOnItemClickListener(this);
        }
        // Opening is skipped if the popup is already showing. While it is open, the label and icon
        // are highlighted.
        if (!mPatientPreparationMainScreenSalePopuwindow.isShowing()) {
            mPatientPreparationMainScreenSalePopuwindow.showAsDropDown(vTransactionRecordTagLine);
            tvTransactionRecordSaleName.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvTransactionRecordSaleNameIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvTransactionRecordSaleNameIcon.setText(R.string.qz_85);
        }
        // Registered again on every call, which replaces the earlier listener. On dismiss the
        // label shows the chosen WorkerName, or the default text when nothing with a WorkerCode is
        // chosen, and the colours go back to grey.
        mPatientPreparationMainScreenSalePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listBean == null || TextUtils.isEmpty(listBean.WorkerCode)) {
                    tvTransactionRecordSaleName.setText("全部销售");
                } else {
                    tvTransactionRecordSaleName.setText(listBean.WorkerName);
                }
                tvTransactionRecordSaleName.setTextColor(getResources().getColor(R.color.c_666666));
                tvTransactionRecordSaleNameIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvTransactionRecordSaleNameIcon.setText(R.string.qz_65f);
            }
        });
    }

    //时间段
    private void initAllScreen() {
        if (screenAllChargeSheetPopuWindow == null) {
            screenAllChargeSheetPopuWindow = new ScreenAllChargeSheetPopuWindow(this);
        }
        // Re-registered on each opening. Confirming stores the range and reloads from page 1 with
        // the new beginTime and endTime.
        screenAllChargeSheetPopuWindow.setOnOkClickListener(new ScreenAllChargeSheetPopuWindow.OnOkClickListener() {
            @Override
            public void onOkClick(String starttimes, String endtime) {
                startTime = starttimes;
                endTime = endtime;
                refreshData();
                LogUtil.i("--ID----" + startTime + "---" + endTime);
            }
        });

        //screenAllChargeSheetPopuWindow 弹框消失的回调
        screenAllChargeSheetPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Once the popup closes, the highlight stays only if both bounds are set.
                // Otherwise the label goes back to grey.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    tvTransactionRecordScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvTransactionRecordScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvTransactionRecordScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvTransactionRecordScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvTransactionRecordScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvTransactionRecordScreenIcon.setText(R.string.qz_65f);

                }
            }
        });
        if (!screenAllChargeSheetPopuWindow.isShowing()) {
            screenAllChargeSheetPopuWindow.showAsDropDown(vTransactionRecordTagLine);
            tvTransactionRecordScreenIcon.setText(R.string.qz_85);
            tvTransactionRecordScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvTransactionRecordScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    //销售人员刷新
    @Override
    public void OnItemClick(SaleBean listBean) {
        // Stored before refreshData so the new request already carries this worker's WorkerCode.
        this.listBean = listBean;
        refreshData();
    }


    @Override
    public void onRefresh() {
        // Like refreshData but without the loading dialog.
        pageIndex = 1;
        getListData(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent. For example, pageIndex goes from 2 to 3
        // and page 3 is requested; if that fails, onError sets it back to 2.
        pageIndex += 1;
        getListData(false);
    }

    private void getListData(boolean isShowLoading) {
        if (isShowLoading) {
            showDialog();
        }
        initPostParams();
        String url = ConstantApiUrl.BILL_SEARCH_BILL_PAY_RECORD;
        mObjectMap.put("pageIndex", pageIndex);//页码
        // Captured so that the callbacks can tell whether their page is still the current one
        // after later refreshes or load-mores have changed pageIndex.
        final int requestPage = pageIndex;
        mObjectMap.put("pageSize", "20");//分页大小
        if (listBean != null && !TextUtils.isEmpty(listBean.WorkerCode)) {
            mObjectMap.put("salesPerson", listBean.WorkerCode);//销售人员
        } else {
            mObjectMap.put("salesPerson", "");//未选择销售人员

        }
        mObjectMap.put("beginTime", startTime);//开始时间 ---第一次 为""
        mObjectMap.put("endTime", endTime);//结束时间 ---第一次 为""
        mObjectMap.put("keyword", "");//关键字

        HttpHelper.doGetNoDialog(this, 128, url, mObjectMap, TransactionRecordBean.class, new HttpCallBack<TransactionRecordBean>() {
            @Override
            public void onSuccess(int requestCode, String json, TransactionRecordBean transactionRecordBean) {
                try {
                    // Drops stale responses. Example: page 3 is loading when the user pulls to
                    // refresh, so pageIndex becomes 1. When page 3 returns, requestPage 3 is not
                    // equal to 1, so nothing is appended to the fresh list and the dialog is left
                    // to the page-1 response.
                    if (requestPage != pageIndex) {
                        return;
                    }
                    hideDialog();
                    initData2View(transactionRecordBean.Items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                try {
                    // Rollback only for a failed load-more that is still current. A failed page 3
                    // sets pageIndex to 2, so the next load-more asks for page 3 again. A failed
                    // page 1, or one that has already been superseded, leaves pageIndex as it is.
                    if (requestPage > 1 && requestPage == pageIndex) {
                        pageIndex = requestPage - 1;
                    }
                    yrcvTransactionRecordList.reSetStatus();
                    hideDialog();
                    showToast(ErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData2View(List<TransactionRecordBean.ItemsBean> items) {
        yrcvTransactionRecordList.setLoadingEmptyViewGone();
        // The adapter is created and attached on the first successful response and reused
        // afterwards.
        if (transactionRecordListAdapter == null) {
            transactionRecordListAdapter = new TransactionRecordListAdapter();
            yrcvTransactionRecordList.setAdapter(transactionRecordListAdapter);
        }
        // Uses the current pageIndex; responses for a page that is no longer current are dropped
        // before reaching here.
        if (pageIndex == 1) {
            // Page 1 replaces all rows, and an empty first page shows the empty view. Any later
            // page is appended through addData.
            transactionRecordListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvTransactionRecordList.showLoadingEmptyView();
            }
        } else {
            transactionRecordListAdapter.addData(items);
        }
    }
}
