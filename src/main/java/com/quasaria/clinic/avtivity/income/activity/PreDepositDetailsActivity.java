/*
 * Shows one patient's stored-value account: a header with name, patient code and balance, and
 * below it a paged list of balance change records. The patient id comes from the intent extras.
 * The details request runs first, and only its success starts the list request, so the list never
 * loads without the header. pageindex is shared by refresh, load-more and the error handler. The
 * list callback uses it to decide whether to rebuild the adapter or append to it. Tapping a record
 * opens RecordDetailsActivity with that record's id.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.adapter.RecordListAdapter;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceDetailsBean;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceRecordListDataBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class PreDepositDetailsActivity extends BaseActivity implements View.OnClickListener, RecordListAdapter.OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;

    private TextView tvPreDepositDetailsPatientName;
    private TextView tvPreDepositDetailsPatientCode;
    private TextView tvPreDepositDetailsTotalMoney;
    private YRecycleview yrcvPreDepositDetailsList;
    private RecordListAdapter recordListAdapter;
    private String id;

    /**
     * 1-based page number sent as pageIndex; onRefresh sets it to 1, onLoadMore raises it, and a
     * failed later page lowers it again.
     */
    private int pageindex=1;
    /**
     * Sent as pageSize, but the load-more checks compare against the literal 20, so they only
     * agree with this field while both stay 20.
     */
    private int pagesize=20;
    @Override
    public void initBefore() {
        // Stored for both requests; an empty value is caught in getDataDetails, which closes the
        // screen instead of calling the server.
        id = getIntent().getExtras().getString("id");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_pre_deposit_details;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvPreDepositDetailsPatientName = (TextView) findViewById(R.id.tv_pre_deposit_details_patient_name);
        tvPreDepositDetailsPatientCode = (TextView) findViewById(R.id.tv_pre_deposit_details_patient_code);
        tvPreDepositDetailsTotalMoney = (TextView) findViewById(R.id.tv_pre_deposit_details_total_money);
        yrcvPreDepositDetailsList = (YRecycleview) findViewById(R.id.yrcv_pre_deposit_details_list);
    }

    @Override
    public void initData() {
        // Uses the list view set in initView, so initView must have run before initData.
        yrcvPreDepositDetailsList.setLayoutManager(new LinearLayoutManager(this));
        yrcvPreDepositDetailsList.setRefreshAndLoadMoreListener(this);
        getDataDetails();

    }


    /*个人信息*/
    private void getDataDetails() {
        // A null or empty id shows a toast and finishes the activity without sending either
        // request.
        if (TextUtils.isEmpty(id)) {
            showToast("数据不正确");
            finish();
        } else {
            // mObjectMap is also used by the list request, so it is prepared again here before
            // being filled.
            initPostParams();
            final String url = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/Get";
            mObjectMap.put("patientID", id);
            // Request code 23 marks this call; on success the header is filled and the list
            // request is chained, and any exception in that step is only printed.
            HttpHelper.doGet(PreDepositDetailsActivity.this, 23, url, mObjectMap, AccountBalanceDetailsBean.class, new HttpCallBack<AccountBalanceDetailsBean>() {
                @Override
                public void onSuccess(int requestCode, String json, AccountBalanceDetailsBean accountBalanceDetailsBean) {
                    try {

                        initDetailsData2View(accountBalanceDetailsBean);
                        // Chained here, so if the details call fails the list stays empty until
                        // the user pulls to refresh.
                        getRecordListData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    showToast(errorMessage);
                }
            });
        }
    }


    /*列表*/
    private void getRecordListData() {
        // Prepares the shared mObjectMap again so that this request's paging values are not mixed
        // with the details call.
        initPostParams();
        final String url = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/ChangeRecord";
        mObjectMap.put("patientID", id);
        mObjectMap.put("pageIndex", pageindex);
        mObjectMap.put("pageSize", pagesize);
        HttpHelper.doGet(PreDepositDetailsActivity.this, 24, url, mObjectMap, AccountBalanceRecordListDataBean.class, new HttpCallBack<AccountBalanceRecordListDataBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AccountBalanceRecordListDataBean accountBalanceRecordListDataBean) {
                try {
                    initRecordListData2View(accountBalanceRecordListDataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                // Undoes the increment made by onLoadMore so a retry asks for the same page; for
                // example, a failed page 3 returns pageindex to 2, while page 1 stays at 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                yrcvPreDepositDetailsList.reSetStatus();
            }
        });
    }

    private void initRecordListData2View(AccountBalanceRecordListDataBean accountBalanceRecordListDataBean) {


        // Page 1, whether first load or refresh, builds a new adapter from the response, which
        // replaces everything shown before.
        if (recordListAdapter == null || pageindex == 1) {
            recordListAdapter = new RecordListAdapter(this, accountBalanceRecordListDataBean);
            yrcvPreDepositDetailsList.setAdapter(recordListAdapter);
        }

        // Later pages are appended to the existing adapter rather than replacing it.
        if (pageindex > 1) {
            recordListAdapter.addData(accountBalanceRecordListDataBean);
        }
        recordListAdapter.setOnItemClickListener(this);
        recordListAdapter.notifyDataSetChanged();

        // A full page means more may follow: 20 items enables load-more, while 13 items marks the
        // last page and disables it.
        if (accountBalanceRecordListDataBean!= null && !ListUtils.isEmpty(accountBalanceRecordListDataBean.Items) && accountBalanceRecordListDataBean.Items.size() >= 20) {
            yrcvPreDepositDetailsList.setLoadMoreEnabled(true);
        } else {
            yrcvPreDepositDetailsList.setLoadMoreEnabled(false);
        }
        // An empty first page shows the shared empty layout and turns load-more off.
        if (pageindex == 1 && ListUtils.isEmpty(accountBalanceRecordListDataBean.Items)) {
            yrcvPreDepositDetailsList.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
            yrcvPreDepositDetailsList.setLoadMoreEnabled(false);
        }

        // A first page with items hides any empty view left from an earlier empty result, for
        // example after a refresh, and sets load-more by the same 20-item rule.
        if (pageindex == 1 && !ListUtils.isEmpty(accountBalanceRecordListDataBean.Items)) {
            yrcvPreDepositDetailsList.setLoadingEmptyViewGone();
            yrcvPreDepositDetailsList.setLoadMoreEnabled(accountBalanceRecordListDataBean.Items.size() >= 20);
        }
    }

    /*基本信息*/
    private void initDetailsData2View(AccountBalanceDetailsBean accountBalanceDetailsBean) {
        tvPreDepositDetailsPatientName.setText(StringUtils.formatName(accountBalanceDetailsBean.PatientModel.PatientName, 5));
        // The code label is written only when a code exists; otherwise the view keeps its layout
        // text.
        if (!TextUtils.isEmpty(accountBalanceDetailsBean.PatientModel.PatientCode)) {
            tvPreDepositDetailsPatientCode.setText("NO." + accountBalanceDetailsBean.PatientModel.PatientCode);
        }
        tvPreDepositDetailsTotalMoney.setText(StringUtils.formatString(accountBalanceDetailsBean.Balance));

    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        // The left button shows an icon glyph, so it needs the application's icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("储值明细");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void OnItemClick(String ID) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ID);
        toActivity(RecordDetailsActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes the callback rebuild the adapter instead of appending.
        pageindex=1;
        getRecordListData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError lowers it again if this page fails.
        pageindex++;
        getRecordListData();
    }
}
