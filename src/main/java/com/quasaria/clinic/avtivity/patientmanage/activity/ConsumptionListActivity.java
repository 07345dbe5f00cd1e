/*
 * Lists a patient's bills and lets the user open one or start a new charge for the patient. The
 * bill list is loaded with a GET on every resume and again after the add-charge screen returns
 * RESULT_OK, and each load builds a fresh adapter over the returned array. The patient's id, name,
 * code and discount rate come in as extras and are passed on unchanged to the add-charge screen.
 * Refresh and load-more gestures only stop their indicators, because the request has no paging.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.ConsumptionListAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.ConsumptionListBean;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingOrderActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.List;

public class ConsumptionListActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_consumption_list_add_consumption)
    TextView tvConsumptionListAddConsumption;
    @BindView(R.id.yrcv_consumption_list)
    YRecycleview yrcvConsumptionList;
    /**
     * Read from the "id" extra, but sent on as "patientId" to the add screen and as "patientID" to
     * the server.
     */
    private String patientId;
    private String PatientName;
    private String PatientCode;
    /**
     * -1 when the caller sends no rate; it is forwarded as is, with no check here.
     */
    private double mRebate = -1; //单据折扣比率

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patientId = bundle.getString("id");
            PatientName = bundle.getString("PatientName");
            PatientCode = bundle.getString("PatientCode");
            mRebate = getIntent().getExtras().getDouble("Rebate", -1);

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_consumption_list;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("付款结算");
        rightBtn.setVisibility(View.GONE);
        // Without a patient code the add-charge button is hidden, so the add screen is started
        // only when a non-empty code was received.
        if (TextUtils.isEmpty(PatientCode)) {
            tvConsumptionListAddConsumption.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        yrcvConsumptionList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the bill details screen.
        getConsumeptionList();
    }

    /**
     * 收费列表
     */
    private void getConsumeptionList() {
        initPostParams();
        yrcvConsumptionList.reSetStatus();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/GetPatientBill";
        mObjectMap.put("patientID", patientId);
        HttpHelper.doGet(this, 146, url, mObjectMap, ConsumptionListBean[].class, new HttpCallBack<ConsumptionListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ConsumptionListBean[] consumptionListBeen) {
                yrcvConsumptionList.reSetStatus();

                // A blank response body gets the common empty view and no new adapter, so any
                // adapter from an earlier load stays attached.
                if (json.isEmpty()) {
                    View view = View.inflate(ConsumptionListActivity.this, R.layout.common_empty_view, null);
                    yrcvConsumptionList.setLoadingEmptyView(view);
                } else {
                    // Arrays.asList wraps the array as a fixed-size list backed by it; a non-empty
                    // body holding an empty array goes on to the empty check in initData2View.
                    List<ConsumptionListBean> consumptionList = Arrays.asList(consumptionListBeen);
                    initData2View(consumptionList);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(List<ConsumptionListBean> consumptionList) {
        yrcvConsumptionList.setLoadingEmptyViewGone();
        // A new adapter and click listener are made on every load rather than updating an existing
        // one.
        ConsumptionListAdapter consumptionListAdapter = new ConsumptionListAdapter(this, consumptionList);
        yrcvConsumptionList.setAdapter(consumptionListAdapter);
        consumptionListAdapter.setOnItemClickListener(new ConsumptionListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int billStatus, String id) {
                Bundle bundle = new Bundle();
                bundle.putInt("billStatus", billStatus);
                bundle.putString("ID", id);
                // Always passes isPermission as true for bills opened from this list.
                bundle.putBoolean("isPermission", true);
                toActivity(ChargingOrderDetailsActivity.class, bundle);
            }
        });
        // Example: a body of "[]" is not blank, so it gets here as an empty list and the empty
        // view hidden just above is shown again.
        if (ListUtils.isEmpty(consumptionList)) {
            yrcvConsumptionList.showLoadingEmptyView();
        }
    }

    @Override
    protected void initListener() {
        yrcvConsumptionList.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // No reload happens on pull-to-refresh; the list changes only on resume or after a
                // saved charge.
                yrcvConsumptionList.setReFreshComplete();
            }

            @Override
            public void onLoadMore() {
                // All bills come in one response, so there is no further page to fetch.
                yrcvConsumptionList.loadMoreComplete();

            }
        });
    }

    @OnClick({R.id.left_btn, R.id.tv_consumption_list_add_consumption})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_consumption_list_add_consumption:
                Bundle bundle = new Bundle();
                bundle.putString("PatientName", PatientName);
                bundle.putString("patientId", patientId);
                bundle.putString("PatientCode", PatientCode);
                bundle.putInt("Type", 1);
                bundle.putDouble("Rebate", mRebate);
                // onActivityResult below does not check the request code, only the result code.
                toActivityForResult(AddChargingOrderActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add skips this reload, and the list stays as loaded on resume.
        if (resultCode == RESULT_OK) {
            getConsumeptionList();
        }
    }
}
