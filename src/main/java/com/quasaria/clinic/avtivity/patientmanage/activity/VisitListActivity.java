/*
 * Shows a patient's visit records in a paged list that reloads from the first page when the screen
 * resumes or a detail screen returns RESULT_OK. Pull-to-refresh resets PageIndex to 1, and
 * load-more advances it before calling getData. getData posts the patient id, the page and a page
 * size of 20, and setData then replaces or appends the adapter's data depending on PageIndex.
 * Tapping a row opens one of two detail screens chosen by the row's backType, and the add button
 * opens a new-record screen for the same patient.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.activity.NewAddInterViewActivity;
import com.quasaria.clinic.avtivity.backvisit.activity.NewInterViewDetailActivity;
import com.quasaria.clinic.avtivity.backvisit.activity.VisitDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.adapter.VisitListAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.Visits;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class VisitListActivity extends BaseActivity {
    private TextView tvBack;
    private YRecycleview mRecycleView;
    private VisitListAdapter mAdapter;
    private String PatientCode = "";
    private String PatientName;
    /**
     * Sent as "PatientID" with every page request and passed on to the new-record screen. It stays
     * null if the launching intent had no extras.
     */
    private String PatientId;
    private RelativeLayout lyHead;
    private TextView txAddNew;
    /**
     * One-based page number, shared by the refresh and load-more callbacks, getData and setData.
     */
    private int PageIndex=1;
    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            PatientCode = getIntent().getExtras().getString("PatientCode");
            PatientName = getIntent().getExtras().getString("PatientName");
            PatientId = getIntent().getExtras().getString("PatientId");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_visit_list;
    }

    @Override
    public void initView() {
        tvBack = findViewById(R.id.tvBack);
        tvBack.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView = findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        txAddNew = findViewById(R.id.txAddNew);
        mAdapter = new VisitListAdapter(this, new ArrayList<>());
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that getData asks for the next page. The error
                // path in getData steps it back if that page fails.
                PageIndex++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new VisitListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String Id, int state, int backType){
                Bundle bundle = new Bundle();
                bundle.putString("id", Id);
                bundle.putInt("state", state);
                // Only backType 0 and 1 open a screen, so any other value makes the tap do
                // nothing. Both screens use request code 501, so a RESULT_OK reply from either one
                // triggers a reload.
                if(backType==0){
                    toActivityForResult(NewInterViewDetailActivity.class, bundle,501);
                }else if (backType==1){
                    toActivityForResult(VisitDetailsActivity.class, bundle,501);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The new-record screen receives the patient's id and name under lower-case keys,
                // which differ from the keys read in initBefore.
                bundle.putString("patientID",PatientId);
                bundle.putString("patientName",PatientName);
                toActivity(NewAddInterViewActivity.class,bundle);
            }
        });
    }

    /**
     * Nothing is fetched here because onResume, which also runs on first display, does the
     * loading.
     */
    @Override
    public void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one every time the screen returns to the foreground. This includes
        // returning from the new-record screen, which is opened without asking for a result.
        PageIndex = 1;
        getData();
    }

    private void getData() {
        initPostParams();
        mObjectMap.put("PatientID", PatientId);
        mObjectMap.put("PageIndex", PageIndex);
        // Records the page this request asked for, so the error path can tell whether PageIndex
        // has changed since.
        final int requestPage = PageIndex;
        mObjectMap.put("PageSize", 20);
        HttpHelper.doPost(VisitListActivity.this, 2132, ConstantApiUrl.VISIT_LIST, mObjectMap, Visits.class, new HttpCallBack<Visits>() {
            @Override
            public void onSuccess(int requestCode, String json, Visits appoints) {
                mRecycleView.reSetStatus();
                setData(appoints);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                mRecycleView.reSetStatus();
                // Rolls back a failed load-more so the next one asks for the same page again. For
                // example, if page 3 fails while PageIndex is still 3, PageIndex returns to 2 and
                // the next load-more requests page 3. A failed first page is left alone, as is a
                // page overtaken by a refresh that reset PageIndex to 1.
                if (requestPage > 1 && PageIndex == requestPage) {
                    PageIndex--;
                }
                showToast(ErrorMessage);
                mRecycleView.setReFreshComplete();
            }
        });
    }

    private void setData(Visits appoints) {
        mRecycleView.setLoadingEmptyViewGone();
        // Page one replaces the adapter's contents and shows the empty view when there are no
        // items. Later pages are appended.
        if (PageIndex == 1) {
            mAdapter.setData((ArrayList) appoints.Items);
            if (ListUtils.isEmpty(appoints.Items)) {
                mRecycleView.showLoadingEmptyView();
            }
        } else {
            mAdapter.setMoreData((ArrayList) appoints.Items);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A RESULT_OK reply restarts the list from page one.
        if(resultCode==RESULT_OK){
            PageIndex = 1;
            getData();
        }
    }
}
