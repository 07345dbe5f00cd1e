/*
 * Shows one patient's point change records in a paged YRecycleview and links to the balance
 * adjustment screen. initBefore reads the patient id and balance from the launch extras. initView
 * builds the toolbar and gives the adapter an empty list. initListener wires back, 调整,
 * pull-to-refresh and load-more. Every fetch goes through getData, whose callbacks read the shared
 * pageIndex field when the response arrives, so callers set pageIndex first and then call getData.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.customermanagement.adapter.GoldNotesListAdapter;
import com.quasaria.clinic.avtivity.customermanagement.bean.GoldNotesBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

/**
 * 积分记录: one patient's point changes (Patient/GetPointChangeRecordList), 20 a page, reloaded
 * from page 1 on every resume. "调整" opens AdjustGoldCoinActivity with the balance and the id.
 */
public class GoldNotesActivity extends BaseActivity {

    private TextView tvToolbarLeft;
    private TextView tvToolbarTitle;
    private TextView tvToolbarRight;
    private YRecycleview yrcvGoldNotes;
    private GoldNotesListAdapter goldNotesListAdapter;

    private String id;
    /**
     * Only set from the launch extras, so the balance forwarded to AdjustGoldCoinActivity stays
     * the launch value even after the records reload.
     */
    private double goldCoin;
    /**
     * 1-based page to request; getData's callbacks read it again to decide between replacing and
     * appending rows.
     */
    private int pageIndex = 1;

    @Override
    protected void initBefore() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, id stays null and goldCoin stays 0.0, and both are still passed on to
        // the request and to the adjust screen.
        if (bundle != null) {
            id = bundle.getString("id");
            goldCoin = bundle.getDouble("GoldCoin");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_gold_notes;
    }

    @Override
    protected void initView() {
        tvToolbarLeft = (TextView) findViewById(R.id.tv_toolbar_left);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvToolbarRight = (TextView) findViewById(R.id.tv_toolbar_right);
        yrcvGoldNotes = (YRecycleview) findViewById(R.id.yrcv_gold_notes);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("积分记录");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("调整");

        yrcvGoldNotes.setLayoutManager(new LinearLayoutManager(this));
        goldNotesListAdapter = new GoldNotesListAdapter();
        // Starting with an empty list gives the adapter data to bind before the first response
        // arrives.
        goldNotesListAdapter.setData(new ArrayList<GoldNotesBean.ItemsBean>());
        yrcvGoldNotes.setAdapter(goldNotesListAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putDouble("GoldCoin", goldCoin);
                bundle.putString("id", id);
                toActivity(AdjustGoldCoinActivity.class, bundle);
            }
        });
        yrcvGoldNotes.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onError rolls it back if this page fails.
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getData();
    }

    private void getData() {
        initPostParams();
        mObjectMap.put("patientID", id);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", 20);
        HttpHelper.doGet(this, 137, ConstantApiUrl.GET_POINT_CHANGE_RECORD_LIST, mObjectMap, GoldNotesBean.class, new HttpCallBack<GoldNotesBean>() {
            @Override
            public void onSuccess(int requestCode, String json, GoldNotesBean goldNotesBean) {
                yrcvGoldNotes.setReFreshComplete();
                // Hidden on every response, then shown again below only when page 1 comes back
                // empty.
                yrcvGoldNotes.setLoadingEmptyViewGone();
                // Page 1 replaces the list; a null Items becomes a new empty list so the adapter
                // never receives null.
                if (pageIndex == 1) {
                    goldNotesListAdapter.setData(goldNotesBean.Items == null ? new ArrayList<GoldNotesBean.ItemsBean>() : goldNotesBean.Items);
                    if (ListUtils.isEmpty(goldNotesBean.Items)) {
                        yrcvGoldNotes.showLoadingEmptyView();
                    }
                } else if (!ListUtils.isEmpty(goldNotesBean.Items)) {
                    goldNotesListAdapter.addData(goldNotesBean.Items);
                }
                // Load-more stays on while pages remain: CurrentPage 2 of TotalPages 3 enables it,
                // 3 of 3 disables it.
                yrcvGoldNotes.setLoadMoreEnabled(goldNotesBean.CurrentPage < goldNotesBean.TotalPages);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                yrcvGoldNotes.setReFreshComplete();
                // Undoes onLoadMore's advance so the failed page is asked for again: a failed load
                // of page 3 leaves pageIndex at 2, and the next load-more requests 3. A failed
                // page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }
        });
    }
}
