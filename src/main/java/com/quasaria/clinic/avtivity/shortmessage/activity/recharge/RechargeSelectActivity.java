/*
 * Shows a paged list of SMS recharge records fetched from the clinic server, with pull-to-refresh
 * and load-more both driving one shared page counter. initView wires the list, adapter and
 * listeners, and initData issues the first request. onRefresh resets pageIndex to 1 and onLoadMore
 * increments it before each fetch, and the response callback replaces or appends rows depending on
 * that counter. Tapping an item of type 0 opens its order details, and an OrderBean posted on the
 * RxBus with pay state 1 closes the screen.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.adapter.RechargeAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.OrderBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.RechargeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import rx.Subscription;
import rx.functions.Action1;

public class RechargeSelectActivity extends BaseActivity implements RechargeAdapter.OnRecyclerViewItemClickListener, YRecycleview.RefreshAndLoadMoreListener {


    @BindView(R.id.tb_main)
    TitleBar tbMain;
    @BindView(R.id.yrcv_sms_recharge_list)
    YRecycleview yrcvSmsRechargeList;

    /**
     * Current page, starting at 1. Page 1 means results replace the list, and any higher page
     * means they are appended.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private RechargeAdapter adapter;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_recharge_select;
    }

    @Override
    public void initView() {
        tbMain.setTitle("充值查询");
        initRefresh();

    }

    /**
     * This activity becomes both the item click listener and the refresh/load-more listener, so
     * the list calls back into onItemClick, onRefresh and onLoadMore below.
     */
    private void initRefresh() {
        yrcvSmsRechargeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeAdapter();
        yrcvSmsRechargeList.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        yrcvSmsRechargeList.setRefreshAndLoadMoreListener(this);
    }


    @Override
    public void initData() {
        getDataFromService();
    }

    private void getDataFromService() {
        // Runs before the paging keys are put into mObjectMap, which is the map this request
        // sends.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/GetRechargerList";
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);
        HttpHelper.doGet(this, 231, url, mObjectMap, RechargeBean.class, new HttpCallBack<RechargeBean>() {
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure the list status is reset and a load-more page is rolled back so the
                // next load-more retries it. For example, a failed fetch of page 3 leaves
                // pageIndex at 2, and the next onLoadMore asks for page 3 again. The counter never
                // drops below 1.
                yrcvSmsRechargeList.reSetStatus();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(ErrorMessage);
            }

            @Override
            public void onSuccess(int requestCode, String json, RechargeBean result) {
                yrcvSmsRechargeList.setLoadingEmptyViewGone();
                if (result != null) {
                    if (!ListUtils.isEmpty(result.getItems())) {
                        // Page 1 covers the first load and every refresh, so it replaces whatever
                        // rows were shown.
                        if (pageIndex == 1) {
                            adapter.setData(result.getItems());
                        } else {
                            adapter.addData(result.getItems());
                        }
                    } else {
                        // An empty page 1 shows the empty view. An empty later page leaves the
                        // existing rows alone, and pageIndex stays on the page that returned
                        // nothing.
                        if (pageIndex == 1) {
                            yrcvSmsRechargeList.showLoadingEmptyView();
                        }
                    }
                }
            }
        });
    }

    Subscription subscribe=null;
    @Override
    protected void initListener() {
        // Receives OrderBean posts, such as the one SMSPayActivity sends after a successful
        // payment, and closes this list only when pay state is 1.
        subscribe = RxBus.getDefault().take(OrderBean.class).subscribe(new Action1<OrderBean>() {
            @Override
            public void call(OrderBean orderBean) {
                if(orderBean.getPayState()==1){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription so later OrderBean posts no longer call finish on a destroyed
        // activity.
        if(subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }

    @Override
    public void onItemClick(RechargeBean.Items item) {
        // Only type 0 items react to a tap, passing their id under the key ORDER_ID; other types
        // are ignored.
        if (item.getType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", item.getId());
            toActivity(OrderDetailsActivity.class,bundle);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getDataFromService();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getDataFromService();
    }
}
