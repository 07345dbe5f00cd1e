/*
 * Shows the patients carrying one tag as a paged list, using the tag code and name from the launch
 * extras "RelationCode" and "RelationName". Every onResume calls onRefresh, which resets to page 1
 * and requests 20 patients filtered by that tag code. onLoadMore asks for the next page, and the
 * callback replaces or appends the adapter data depending on the page number. Tapping a patient
 * opens one of two screens depending on the shared selecteddata switch. The add button passes the
 * codes of the patients already shown to the add-to-tag screen, so they can be marked as checked
 * there.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.PatientListByTagAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientmanage.views.selecteddata;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签详情
 */

public class PatientListByTagActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    private TextView title, txLeft;
    private PatientListByTagAdapter patientListAdapter;
    private YRecycleview RecyclerPatient;
    private TextView txAdd;
    /**
     * Tag code from "RelationCode". It is sent as the only relationCode filter in the request and
     * is also given to the adapter. It is an empty string when the extra is absent.
     */
    private String tagCode;
    private String tagName;
    /**
     * Current page for the list request. onRefresh resets it to 1, and onLoadMore increments it
     * before each request.
     */
    private int pageIndex = 1;//页码默认

    @Override
    protected void initListener() {
        // When the selecteddata switch is on, a tap goes to PatientDetailsActivity; otherwise it
        // goes to PatientCenterActivity. Both screens receive the same "Id" and "PatientCode"
        // bundle.
        patientListAdapter.setOnRecyclerViewItemClickListener(new PatientListByTagAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(PatientModel item, int position) {
                if (selecteddata.initSelectedData().getSwitch()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", item.Id);
                    bundle.putString("PatientCode", item.PatientCode);
                    toActivity(PatientDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", item.Id);
                    bundle.putString("PatientCode", item.PatientCode);
                    toActivity(PatientCenterActivity.class, bundle);
                }
            }
        });
        // Any scroll state change closes every open swipe item in the adapter, so no row stays
        // slid open while the list moves.
        RecyclerPatient.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                patientListAdapter.mItemManger.closeAllItems();
            }
        });
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatientListByTagActivity.this, AddPtientInTagNewActivity.class);
                intent.putExtra("tagName", tagName);
                intent.putExtra("tagCode", tagCode);

                // Collects the PatientCode of every row currently loaded in the adapter. Only
                // pages already fetched are included, so patients on pages not yet loaded are not
                // sent as checked.
                List<PatientModel> data = patientListAdapter.getData();
                List<String> codePaint = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    codePaint.add(data.get(i).PatientCode);
                }
                // The cast holds because codePaint is built as an ArrayList just above. The
                // "fromActivity" extra tells the target screen which caller launched it.
                intent.putStringArrayListExtra("hasCheck", (ArrayList<String>) codePaint);
                intent.putExtra("fromActivity", "PatientListByTagActivity");

                startActivity(intent);
            }
        });
    }

    @Override
    public void initBefore() {
        // getExtras() is read without a null check, so this screen must be started with a bundle.
        // Missing keys fall back to empty strings.
        tagCode = getIntent().getExtras().getString("RelationCode", "");
        tagName = getIntent().getExtras().getString("RelationName", "");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_patient_list_by_tag;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        RecyclerPatient = (YRecycleview) findViewById(R.id.recycler_patient);
        txAdd = (TextView) findViewById(R.id.txAdd);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        // In selection mode, this screen is registered with selecteddata through addActivityPage,
        // and the title is set to the selection text.
        if (selecteddata.initSelectedData().getSwitch()) {
            selecteddata.initSelectedData();
            selecteddata.addActivityPage(this);
            title.setText("选择就诊人");
        }

        // The adapter is built here with tagCode, so initBefore must run before this for the
        // adapter to receive the tag.
        initRefresh();
    }

    @Override
    public void initData() {
        title.setText(tagName);
    }

    private void initRefresh() {
        RecyclerPatient.setLayoutManager(new LinearLayoutManager(this));
        patientListAdapter = new PatientListByTagAdapter(this, tagCode);
        RecyclerPatient.setAdapter(patientListAdapter);
        RecyclerPatient.setRefreshAndLoadMoreListener(this);
    }


    //获取最新客户
    private void getNewestPatient(boolean isrefresh, final int page) {
        initPostParams();
        // Only the page index, tag filter and page size vary between requests. The other keys are
        // sent as empty or false filters, and orderBy is fixed at "2".
        mObjectMap.put("pageIndex", "" + page);
        mObjectMap.put("relationCode[0]", tagCode);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("doctorCode", "");
        mObjectMap.put("isImportant", false);
        mObjectMap.put("isArrearage", false);
        mObjectMap.put("satrtTime", "");
        mObjectMap.put("endTime", "");
        mObjectMap.put("aim[0]", "");
        mObjectMap.put("patientsWith", "");
        mObjectMap.put("address", "");
        mObjectMap.put("keywords", "");
        mObjectMap.put("orderBy", "2");
        mObjectMap.put("birthdaySatrtTime", "");
        mObjectMap.put("birthdayEndTime", "");
        mObjectMap.put("onlyVisit", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("customerGradeID", "");
        HttpHelper.doGet(this, 118
                , ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientList", mObjectMap
                , ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ManagerPatient homePatientList) {
                        // reSetStatus ends the refresh or load-more state whether or not items
                        // came back.
                        RecyclerPatient.reSetStatus();
                        RecyclerPatient.setLoadingEmptyViewGone();
                        // A null Items leaves the adapter untouched. On page 1 the list is
                        // replaced, and an empty result shows the empty view. Later pages are
                        // appended: after a refresh and two load-mores, the third response goes
                        // behind the rows from pages 1 and 2.
                        if (homePatientList.Items != null) {
                            if (page == 1) {
                                patientListAdapter.setData(homePatientList.Items);
                                if (ListUtils.isEmpty(homePatientList.Items))
                                    RecyclerPatient.showLoadingEmptyView();
                            } else {
                                patientListAdapter.addData(homePatientList.Items);
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {
                        // On failure, the list status is reset and the server message is shown as
                        // a toast.
                        RecyclerPatient.reSetStatus();
                        showToast(errorMessage);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means that returning from the add or detail screens refreshes the
        // list from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getNewestPatient(true, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The increment comes first, so the request asks for the page after the last one
        // requested.
        pageIndex++;
        getNewestPatient(false, pageIndex);
    }
}
