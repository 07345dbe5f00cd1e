/*
 * Shows one patient's appointments as a paged list that reloads from page 1 on every resume and on
 * pull-to-refresh, and fetches the next page on load-more. getData sends the patient code and the
 * current page to the appointment list service and passes the answer to setData. setData replaces
 * the list for page 1 and appends for any later page. PageIndex is both the page asked for and the
 * page shown, so the callbacks check it and roll it back to keep the two in step.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.patientmanage.adapter.AppointAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.Appoints;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class AppointListActivity extends BaseActivity {

    private TextView tvBack;
    private YRecycleview mRecycleView;
    private AppointAdapter mAdapter;
    private TextView txAddNew;
    private RelativeLayout lyHead;


    /**
     * Stays empty when the screen is opened without extras, and is sent as given in every list
     * request.
     */
    private String PatientCode = "";
    private String PatientId;

    /**
     * 1-based number of the page last requested; refresh and resume set it to 1, and load-more
     * adds one before asking.
     */
    private int PageIndex = 1;


    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            PatientCode = getIntent().getExtras().getString("PatientCode");
            PatientId = getIntent().getExtras().getString("PatientId");

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_appoint_list;
    }

    @Override
    public void initView() {

        tvBack = (TextView) findViewById(R.id.tvBack);
        tvBack.setTypeface(QieZiApplication.ICON_FONT);
        mRecycleView = (YRecycleview) findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        txAddNew = (TextView) findViewById(R.id.txAddNew);


        mAdapter = new AppointAdapter(this, new ArrayList<>());
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AppointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", id);
                toActivity(AppointmentDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {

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
                Bundle bundle = new Bundle();
                // PatientId can be null here if the screen was opened without extras.
                bundle.putString("PatientId", PatientId);
                bundle.putInt("TYPE", 1);
                toActivity(EditAppointmentActivity.class, bundle);
            }
        });
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Moves forward before the request is sent; onError moves it back if that page
                // fails.
                PageIndex++;
                getData();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, so changes made in the details or editor screen
        // show up on return.
        PageIndex = 1;
        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {
        // Captures the page this request is for, so the callbacks can tell whether PageIndex has
        // moved since. Example: at page 2 the user loads more (PageIndex 3, page 3) and then
        // refreshes (PageIndex 1), so the page-3 answer finds page 3 against PageIndex 1.
        final int page = PageIndex;
        initPostParams();
        mObjectMap.put("PatientCode", PatientCode);
        mObjectMap.put("PageIndex", PageIndex);
        mObjectMap.put("PageSize", 20);
        HttpHelper.doPost(AppointListActivity.this, 2132, ConstantApiUrl.APPOINT_LIST, mObjectMap, Appoints.class, new HttpCallBack<Appoints>() {
            @Override
            public void onSuccess(int requestCode, String json, Appoints appoints) {
                mRecycleView.setReFreshComplete();
                // A later page is dropped once the list has gone back to page 1; a page-1 answer
                // always replaces the list and resets the index.
                if (page != PageIndex && page != 1) {
                    return;
                }
                // Re-syncs the index with the answered page, so a page-1 answer that arrives after
                // a load-more has raised the index still takes setData's replace branch.
                PageIndex = page;
                setData(appoints);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // Both indicators are stopped because the failed request may have come from either
                // refresh or load-more.
                mRecycleView.setReFreshComplete();
                mRecycleView.loadMoreComplete();
                // Rolls back only a later page that is still current, so the next load-more asks
                // for the same page again. For example, page 3 fails with PageIndex 3 and the
                // index returns to 2. A failed page 1, or a page already passed over, leaves the
                // index alone.
                if (page > 1 && page == PageIndex) {
                    PageIndex--;
                }
            }
        });
    }

    private void setData(Appoints appoints) {
        // Hides the empty view first, so it is shown again only when page 1 comes back empty.
        mRecycleView.setLoadingEmptyViewGone();
        if (PageIndex == 1) {
            mAdapter.setData((ArrayList) appoints.Items);
            if (ListUtils.isEmpty(appoints.Items)) {
                mRecycleView.showLoadingEmptyView();
            }
        } else {
            // A later page with no items appends nothing, and the earlier rows stay.
            mAdapter.setMoreData((ArrayList) appoints.Items);
        }


    }

}
