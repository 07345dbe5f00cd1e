/*
 * Shows a paged list of account statement detail rows for the institution. Each request asks
 * DetailList for page pageindex with page size 10. The response's grouped Items are flattened into
 * one row list, and every row is stamped with its group's AmountTotal. Refresh resets to page 1
 * and load-more increments the page before requesting; a failed request rolls that increment back.
 * Tapping a row opens ApplyDetailsActivity with the row's order id and the channel id.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.adapter.GoldMainAccountDetailsListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.HospitalAccountDetailsListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构账号-金茄子
 */
public class GoldMainAccountDetailsListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, GoldMainAccountDetailsListAdapter.OnItemClickListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.yrcv_goledn_account_details_list)
    YRecycleview yrcvGolednAccountDetailsList;
    /**
     * Not used for loading; it is only passed on to the detail screen. It is 0 when the intent has
     * no extras.
     */
    private int ChannelId;
    /**
     * Rows collected across all loaded pages; emptied when page 1 arrives.
     */
    private List<HospitalAccountDetailsListBean.ItemsBean.ListBean> listBeen = new ArrayList<>();
    /**
     * 1-based page number shared by onRefresh, onLoadMore and the response handlers, which read it
     * after the request returns.
     */
    private int pageindex = 1;
    private GoldMainAccountDetailsListAdapter goldMainAccountDetailsListAdapter;

    @Override
    public void initBefore() {
        Bundle bunde = this.getIntent().getExtras();
        if (bunde != null) {
            ChannelId = bunde.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_golden_main_account_details_list;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("明细");
        rightBtn.setVisibility(View.GONE);
        yrcvGolednAccountDetailsList.setLayoutManager(new LinearLayoutManager(this));
        yrcvGolednAccountDetailsList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getDetailList();
    }

    /**
     * 获取对账单明细
     */
    private void getDetailList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/DetailList";
        mObjectMap.put("pageIndex", pageindex);
        mObjectMap.put("pageSize", 10);

        HttpHelper.doGet(this, 1126, url, mObjectMap, HospitalAccountDetailsListBean.class, new HttpCallBack<HospitalAccountDetailsListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, HospitalAccountDetailsListBean hospitalAccountDetailsListBean) {
                // Rows are bound before the list's loading state is reset.
                initData2View(hospitalAccountDetailsListBean);
                yrcvGolednAccountDetailsList.reSetStatus();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Rolls back the increment made by onLoadMore. For example, if loading page 3
                // fails, pageindex returns to 2 and the next load-more asks for page 3 again. A
                // failed page 1 never drops below 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                yrcvGolednAccountDetailsList.reSetStatus();
                showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void initData2View(HospitalAccountDetailsListBean hospitalAccountDetailsListBean) {
        // The empty view is hidden first and shown again below only if page 1 yields no rows.
        yrcvGolednAccountDetailsList.setLoadingEmptyViewGone();
        // Page 1 replaces the accumulated rows; later pages append to them.
        if (pageindex == 1) {
            if (listBeen == null) {
                listBeen = new ArrayList<>();
            } else {
                listBeen.clear();
            }
        }
        // Flattens groups into rows. For example, groups holding 3 and 2 rows give 5 rows, each
        // carrying its own group's AmountTotal.
        for (HospitalAccountDetailsListBean.ItemsBean itemsBean : hospitalAccountDetailsListBean.Items) {
            for (HospitalAccountDetailsListBean.ItemsBean.ListBean listBean : itemsBean.List) {
                listBean.AmountTotal = itemsBean.AmountTotal;
                listBeen.add(listBean);
            }
        }

        // A new adapter is attached on page 1 or when none exists yet. Later pages reuse it, and
        // setData receives the whole accumulated list each time.
        if (pageindex == 1 || goldMainAccountDetailsListAdapter == null) {
            goldMainAccountDetailsListAdapter = new GoldMainAccountDetailsListAdapter();
            yrcvGolednAccountDetailsList.setAdapter(goldMainAccountDetailsListAdapter);
            goldMainAccountDetailsListAdapter.setOnItemClickListener(this);
        }
        goldMainAccountDetailsListAdapter.setData(listBeen);

        // Only an empty first page shows the empty view; an empty later page leaves the rows
        // already shown in place.
        if (pageindex == 1 && ListUtils.isEmpty(listBeen)) {
            yrcvGolednAccountDetailsList.showLoadingEmptyView();
        }
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                this.onBackPressed();
                break;
        }
    }


    @Override
    public void onRefresh() {
        pageindex = 1;
        getDetailList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so getDetailList sends the next page number; onError
        // undoes it on failure.
        pageindex++;
        getDetailList();
    }

    @Override
    public void onItemClick(HospitalAccountDetailsListBean.ItemsBean.ListBean listBean) {
        Bundle bundle = new Bundle();
        // OrderId is turned into text by concatenation before being passed as the "Id" extra.
        bundle.putString("Id", listBean.OrderId + "");
        bundle.putInt("ChannelId", ChannelId);

        toActivity(ApplyDetailsActivity.class, bundle);
    }
}
