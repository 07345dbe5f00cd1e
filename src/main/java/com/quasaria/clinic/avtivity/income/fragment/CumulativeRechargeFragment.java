/*
 * Shows a paged list from /AdvanceAccount/GetList, requested with orderEnum 3, inside a
 * YRecycleview with pull-to-refresh and load-more. initData and onRefresh both call refreshData,
 * which shows status 0, resets pageindex to 1 and fetches. onLoadMore raises pageindex first.
 * initData2View binds each response, replacing the data for page 1 and appending for later pages.
 * After success or failure the list status is reset, and a failed later page rolls pageindex back
 * by one.
 */
package com.quasaria.clinic.avtivity.income.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.activity.PreDepositDetailsActivity;
import com.quasaria.clinic.avtivity.income.adapter.RechargeAccountAdapter;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class CumulativeRechargeFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener{
    private YRecycleview yrcvCumulativeRecharge;
    /**
     * One-based page number sent as pageIndex. It is shared by the request, the result binding and
     * the error rollback.
     */
    private int pageindex = 1;
    private int pagesize = 20;
    /**
     * Created on the first successful response. Later responses reuse it.
     */
    private RechargeAccountAdapter rechargeaccountadapter;

    public  static CumulativeRechargeFragment newInstance(){
        Bundle args = new Bundle();
        CumulativeRechargeFragment fragment = new CumulativeRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_cumulative_recharge;
    }

    @Override
    public void initView() {
        yrcvCumulativeRecharge = (YRecycleview) rootView. findViewById(R.id.yrcv_cumulative_recharge);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        yrcvCumulativeRecharge.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvCumulativeRecharge.setRefreshAndLoadMoreListener(this);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Every refresh, including pull-to-refresh through onRefresh, shows status 0 before the
        // page-1 request.
        showLayoutStatus(0);
        pageindex = 1;
        getListData();
    }
    private void getListData() {
        // The map is filled after initPostParams, so each request sends the current pageindex.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/GetList";
        // The order value 3 and the empty keyword are fixed for this list. Only pageIndex changes
        // between calls.
        mObjectHashMap.put("orderEnum",3);
        mObjectHashMap.put("pageIndex", pageindex);
        mObjectHashMap.put("pageSize", pagesize);
        mObjectHashMap.put("keyword","");


        HttpHelper.doGetNoDialog(getActivity(), 23, url, mObjectHashMap, AccountBalanceListBean.class, new HttpCallBack<AccountBalanceListBean>() {
            @Override
            public void onSuccess(int requestCode, String Message, AccountBalanceListBean ResultValue) {
                showLayoutStatus(1);
                try {
                    // The 3 reaches the adapter only when the adapter is first created.
                    initData2View(ResultValue,3);
                    // The refresh/load state is reset after binding. If binding throws, this is
                    // skipped and the exception is only printed.
                    yrcvCumulativeRecharge.reSetStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String Message) {
                showLayoutStatus(2);
                showToast(Message);
                // This undoes onLoadMore's increment after a failure. For example, pageindex 2
                // goes back to 1, so the next load-more retries page 2. A failed first page keeps
                // 1.
                if (pageindex > 1) {
                    pageindex--;
                }
                yrcvCumulativeRecharge.reSetStatus();
            }
        });

    }

    /**
     * i is read only while the adapter is still null. Later calls leave its mode unchanged.
     */
    private void initData2View(AccountBalanceListBean resultValue, int i) {
        yrcvCumulativeRecharge.setLoadingEmptyViewGone();
        if(rechargeaccountadapter == null){
            rechargeaccountadapter= new RechargeAccountAdapter(getActivity(),i);
            yrcvCumulativeRecharge.setAdapter(rechargeaccountadapter);
        }
        // Page 1 replaces the contents and shows the empty view when Items is empty. Any other
        // page appends, even when it is empty.
        if(pageindex == 1){
            rechargeaccountadapter.setData(resultValue);
            if(ListUtils.isEmpty(resultValue.Items)){
                yrcvCumulativeRecharge.showLoadingEmptyView();
            }
        }else {
            rechargeaccountadapter.addData(resultValue);
        }
        // The listener is set again on each response. A click passes the item id as "id" to
        // PreDepositDetailsActivity.
        rechargeaccountadapter.setOnItemClicklstener(new RechargeAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                toActivity(PreDepositDetailsActivity.class,bundle);

            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onRefresh() {
        refreshData();

    }

    @Override
    public void onLoadMore() {
        // The increment must come before getListData, which reads pageindex when it builds the
        // request.
        pageindex++;
        getListData();
    }
}
