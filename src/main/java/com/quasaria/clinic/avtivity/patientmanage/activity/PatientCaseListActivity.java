/*
 * Shows one patient's case records as a paged list loaded by POST requests, keyed by the patient
 * code taken from the launching intent. PageIndex is state shared by pull-to-refresh, load-more,
 * screen returns and the error handler: refresh and returns reset it to 1, load-more raises it
 * before the request, and a failed request lowers it again. A response for page 1 replaces the
 * list, and any later page is appended to it. Tapping an item opens an image or a text detail
 * screen, and the new-case button opens a creation screen. All three use request code 1, so an OK
 * result from any of them reloads from page 1.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.PatientCaseListAdpater;
import com.quasaria.clinic.avtivity.patientmanage.bean.Historys;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class PatientCaseListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {


    private PatientCaseListAdpater mAdapter;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.yrcv_history_list)
    YRecycleview yrcvHistoryList;


    private String patientId;
    private String PatientCode;
    private String PatientName;

    /**
     * One-based number of the page requested next.
     */
    private int PageIndex = 1;


    @Override
    public void initBefore() {
        // Without extras, all three fields stay null, and the request then sends a null
        // PatientCode.
        if (getIntent().getExtras() != null) {
            patientId = getIntent().getExtras().getString("Id");
            PatientCode = getIntent().getExtras().getString("PatientCode");
            PatientName = getIntent().getExtras().getString("PatientName");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_history;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("电子病历");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        yrcvHistoryList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by setData.
        mAdapter = new PatientCaseListAdpater(this, new ArrayList<>());
        yrcvHistoryList.setAdapter(mAdapter);
        //刷新或者加载更多监听
        yrcvHistoryList.setRefreshAndLoadMoreListener(this);
        // Only this first load and reloads after an OK result show the blocking dialog.
        getData(true);
    }

    @Override
    protected void initListener() {
        // Needs mAdapter, which initData creates. Both branches use request code 1, so a detail
        // screen that ends with RESULT_OK makes onActivityResult reload the list.
        mAdapter.setOnItemClickListener(new PatientCaseListAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(String Id, boolean isImageCase) {
                if (isImageCase) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", Id);
                    toActivityForResult(ImageCaseDetailsActivity.class, bundle, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", Id);
                    toActivityForResult(TextCaseDetailsActivity.class, bundle, 1);
                }

            }
        });
    }

    /**
     * 加载数据
     */
    private void getData(boolean isFirst) {
        if (isFirst) {
            showDialog();
        }
        initPostParams();
        mObjectMap.put("PatientCode", PatientCode);
        mObjectMap.put("PageIndex", PageIndex);
        // Twenty records per page: for example, PageIndex 3 asks for the third block of 20.
        mObjectMap.put("PageSize", 20);
        HttpHelper.doPostNoDialog(this, 35, ConstantApiUrl.HISTORY_LIST, mObjectMap, Historys.class, new HttpCallBack<Historys>() {
            @Override
            public void onSuccess(int requestCode, String json, Historys appoints) {
                hideDialog();
                setData(appoints);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                // This undoes the increment made by onLoadMore, so the next load-more retries the
                // same page. A failed page 1 stays at 1.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                yrcvHistoryList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    private void setData(Historys appoints) {
        // A null result leaves the list as it was.
        if (appoints != null) {
            yrcvHistoryList.setLoadingEmptyViewGone();
            // Page 1 replaces the contents and shows the empty view when it has no items. Later
            // pages are added after the rows already shown.
            if (PageIndex == 1) {
                mAdapter.setData((ArrayList) appoints.Items);
                if (ListUtils.isEmpty(appoints.Items)) {
                    yrcvHistoryList.showLoadingEmptyView();
                }
            } else {
                mAdapter.setMoreData((ArrayList) appoints.Items);
            }
        }
    }

    @OnClick({R.id.left_btn, R.id.tv_history_list_new_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_history_list_new_history:
                Bundle bundle = new Bundle();
                // This forwards the same three values this screen received, so they are null if it
                // was opened without extras.
                bundle.putString("Id", patientId);
                bundle.putString("PatientCode",PatientCode);
                bundle.putString("PatientName",PatientName);
                toActivityForResult(NewCaseActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with RESULT_OK resets to page 1 and reloads with the
        // dialog.
        if (resultCode == RESULT_OK && requestCode == 1) {
            PageIndex = 1;
            getData(true);
        }
    }

    @Override
    public void onRefresh() {
        PageIndex = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent. If the request fails, onError lowers it
        // again.
        PageIndex++;
        getData(false);
    }
}
