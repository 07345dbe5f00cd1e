/*
 * Shows one out-work list, filtered by a single status value, in a recycler view that supports
 * pull-to-refresh and load-more, and opens the detail screen when a record is tapped. Every load
 * goes through getData, which sends the status, page number and a page size of 20 to the list
 * endpoint. On success, initdata either replaces the adapter contents (page 1) or appends to them
 * (later pages). The shared pageIndex field is reset to 1 on resume, on pull-to-refresh and on
 * each RxRefresh event from the RxBus, and load-more advances it. The bus subscription made in
 * onCreate is released in onDestroy.
 */
package com.quasaria.clinic.avtivity.outwards.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.adapter.OutWorkAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutListWorkBeen;
import com.quasaria.clinic.avtivity.outwards.bean.RxRefresh;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import rx.Subscription;
import rx.functions.Action1;

public class StateFragment extends BaseFragment {

    /**
     * Sent as the "status" query parameter; initData sets it only when a saved-state bundle is
     * present.
     */
    private String Status;
    private YRecycleview yrlw;
    private OutWorkAdepater adepater;
    /**
     * Page last requested, starting at 1; initdata reads it to decide between replacing and
     * appending.
     */
    private int pageIndex = 1;
    private Subscription subscribe;

    public static StateFragment newInstance(String mStatus) {
        Bundle args = new Bundle();
        args.putString("STATE", mStatus);
        StateFragment fragment = new StateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_state_list;
    }

    @Override
    public void initView() {
        yrlw = (YRecycleview) rootView.findViewById(R.id.yrlw);
        yrlw.setLayoutManager(new LinearLayoutManager(getActivity()));
        adepater = new OutWorkAdepater();
        yrlw.setAdapter(adepater);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Status = savedInstanceState.getString("STATE");
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        showLayoutStatus(0);
        // Resetting here means that coming back to the screen always reloads from the first page
        // and replaces the list.
        pageIndex = 1;
        getData(pageIndex);

    }

    @Override
    protected void initListener() {
        yrlw.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request is sent; if that request fails, onError steps it
                // back.
                pageIndex++;
                getData(pageIndex);
            }
        });
        adepater.setListenr(new OutWorkAdepater.onClickAdepaterItemListenr() {
            @Override
            public void onItemclick(View view, int postion, OutListWorkBeen.ItemsBean da) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the tapped item's id, under the "ID" key.
                bundle.putSerializable("ID", da.getId());
                toActivity(OutWorkDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any RxRefresh posted on the bus reloads page 1, so other screens can refresh this list
        // without holding a reference to it.
        subscribe = RxBus.getDefault().take(RxRefresh.class)
                .subscribe(new Action1<RxRefresh>() {
                    @Override
                    public void call(RxRefresh rxRefresh) {
                        pageIndex = 1;
                        getData(pageIndex);
                    }
                });
    }

    /**
     * The parameter shadows the field. Inside the callbacks, the bare name is the page this
     * request asked for, while StateFragment.this.pageIndex is the current field value.
     */
    private void getData(final int pageIndex) {
        LogUtil.d("state", Status);
        initPostParams();
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("doctorID", "");
        mObjectHashMap.put("status", Status);
        mObjectHashMap.put("beginTime", "");
        mObjectHashMap.put("endTime", "");
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", "20");
        // The hospital code is read from the values stored through SPUtil.
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectHashMap.put("finishStatus", "");
        mObjectHashMap.put("companyID", "");
        mObjectHashMap.put("contentID", "");
        HttpHelper.doGetNoDialog(getActivity(), 1000,
                ConstantApiUrl.OUTLISTWORAKS,
                mObjectHashMap, OutListWorkBeen.class, new HttpCallBack<OutListWorkBeen>() {
                    @Override
                    public void onSuccess(int tag, String json, OutListWorkBeen outList) {
                        showLayoutStatus(1);
                        try {
                            // Wrapped in try so that an exception while rebuilding the list is
                            // only printed and does not leave the network callback.
                            yrlw.reSetStatus();
                            initdata(outList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                        // Rolls back a failed load-more only when no later reset has moved the
                        // field. For example, load-more raises the field from 2 to 3 and page 3
                        // fails, so the field returns to 2 and the next load-more asks for 3
                        // again; if a refresh had already set it to 1, the check fails and 1
                        // stays.
                        if (pageIndex > 1 && StateFragment.this.pageIndex == pageIndex) {
                            StateFragment.this.pageIndex = pageIndex - 1;
                        }
                        showLayoutStatus(2);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from calling getData after the fragment is destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * Uses the field, not the page of the answering request, to choose between replacing and
     * appending.
     */
    private void initdata(OutListWorkBeen outList1) {
        yrlw.setLoadingEmptyViewGone();
        if (pageIndex == 1) {
            adepater.setData(outList1.getItems());
            // An empty first page shows the empty view; an empty later page just adds nothing.
            if (ListUtils.isEmpty(outList1.getItems())) {
                yrlw.showLoadingEmptyView();
            }
        } else {
            adepater.addMore(outList1.getItems());
        }
    }
}
