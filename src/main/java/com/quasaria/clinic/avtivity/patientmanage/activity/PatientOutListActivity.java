/*
 * Lists the outsourced processing orders for one patient in pages of 20, using the patient code,
 * name and id from the launch extras. onResume and pull-to-refresh both restart at page 1,
 * load-more increments PageIndex, and setData reads PageIndex to choose between replacing and
 * appending. Tapping an order opens its detail screen by ID. The new button starts the add screen
 * for a result, and any RESULT_OK reply reloads from page 1. Views are bound with ButterKnife
 * @BindView, and clicks with @OnClick.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.activity.NewAddWorkListActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.patientmanage.adapter.OutListAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.OutLists;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class PatientOutListActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrcv_out_words_list)
    YRecycleview yrcvOutWordsList;
    /**
     * Defaults to an empty string, so the request still carries a code when the activity starts
     * without extras. PatientName and PatientId stay null in that case.
     */
    private String PatientCode = "";
    private String PatientName;
    private String PatientId;
    private OutListAdapter mAdapter;
    /**
     * Shared by getData and setData. setData reads it when the response arrives to decide between
     * replacing and appending.
     */
    private int PageIndex = 1;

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
        return R.layout.activity_outwords_list;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("外加工列表");
        rightBtn.setVisibility(View.GONE);

        yrcvOutWordsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by the first response.
        mAdapter = new OutListAdapter(this, new ArrayList<>());
        yrcvOutWordsList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OutListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String ID) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                toActivity(OutWorkDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        yrcvOutWordsList.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getData(true);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, showing the dialog.
        PageIndex = 1;
        getData(true);
    }

    /**
     * The dialog is shown here only when showDialog is true. Both callbacks hide it and reset the
     * list status before handling the result.
     */
    private void getData(boolean showDialog) {
        if (showDialog) {
            showDialog();
        }
        initPostParams();
        // The page fields are sent as numbers here, with PatientCode as the only filter.
        mObjectMap.put("PatientCode", PatientCode);
        mObjectMap.put("PageIndex", PageIndex);
        mObjectMap.put("PageSize", 20);
        HttpHelper.doPostNoDialog(this, 132, ConstantApiUrl.OUTLIST, mObjectMap, OutLists.class, new HttpCallBack<OutLists>() {
            @Override
            public void onSuccess(int requestCode, String json, OutLists outLists) {
                // hideDialog also runs when no dialog was shown, as on a pull-to-refresh.
                hideDialog();
                yrcvOutWordsList.reSetStatus();
                setData(outLists);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                yrcvOutWordsList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * On page 1 the adapter data is replaced, and an empty result shows the empty view; other
     * pages go through setMoreData. Items is passed through a raw ArrayList cast, so the response
     * list must be an ArrayList at runtime.
     */
    private void setData(OutLists outLists) {
        yrcvOutWordsList.setLoadingEmptyViewGone();
        if (PageIndex == 1) {
            mAdapter.setData((ArrayList) outLists.Items);
            if (ListUtils.isEmpty(outLists.Items)) {
                yrcvOutWordsList.showLoadingEmptyView();
            }
        } else {
            mAdapter.setMoreData((ArrayList) outLists.Items);
        }
    }

    @OnClick({R.id.left_btn, R.id.tv_out_words_list_new_out_words})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // The back button goes through onBackPressed rather than finish().
                onBackPressed();
                break;
            case R.id.tv_out_words_list_new_out_words:
                Bundle bundle = new Bundle();
                bundle.putString("PatientName", PatientName);
                bundle.putString("PatientCode", PatientCode);
                bundle.putString("PatientId", PatientId);

                // Request code 1 is passed, but onActivityResult does not check it.
                toActivityForResult(NewAddWorkListActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply, whatever its request code, reloads the list from page 1 with the
        // dialog shown.
        if (resultCode == Activity.RESULT_OK) {
            PageIndex = 1;
            getData(true);
        }
    }
}
