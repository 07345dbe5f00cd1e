/*
 * Lists records for one coupon, page by page, from the coupon used-list endpoint. The coupon Id is
 * read from the hosting CouponReceiveStatusActivity, and the state filter is positions + 1.
 * refreshData and onLoadMore set pageIndex and call setInitData, whose success callback passes the
 * items to initListData2View to replace (page 1) or append rows.
 */
package com.quasaria.clinic.avtivity.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponReceiveStatusActivity;
import com.quasaria.clinic.avtivity.coupon.adapter.CouponReceiveStatusFRAdapter;
import com.quasaria.clinic.avtivity.coupon.entity.CouponReceiveStatusEntity;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class CouponReiceverStatusFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.recycler_patient)
    YRecycleview recyclerPatient;

    /**
     * Zero-based position restored from saved state under "position"; without saved state it stays
     * 0, so the request sends State 1.
     */
    private int positions = 0;
    private int pageIndex =1;

    private CouponReceiveStatusFRAdapter couponHomeFRAGAdapter = null;

    @Override
    protected void initListener() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_coupon_reicever_status_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            positions = savedInstanceState.getInt("position", 0);
        }
        // The list view is configured here, not in bindPresenter, and before the first load so
        // that the adapter set later has a layout manager.
        recyclerPatient.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerPatient.setRefreshAndLoadMoreListener(this);

        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        setInitData();
    }

    /**
     * 接口
     */
    public void setInitData() {
        initPostParams();
        // Reads the Id field of the host activity through a cast; any other host activity throws
        // ClassCastException here.
        mObjectHashMap.put("Id", ((CouponReceiveStatusActivity) getActivity()).Id);
        // Sent as an int; for example, position 1 sends State 2.
        mObjectHashMap.put("State",(positions+1));
        mObjectHashMap.put("PageIndex", pageIndex + "");
        mObjectHashMap.put("PageSize", "20");

        HttpHelper.doPostNoDialog(getActivity(), 1269, ConstantApiUrl.HOST_CLINIC
                + "/Coupon/CouponUsedList", mObjectHashMap, CouponReceiveStatusEntity.class,
                new HttpCallBack<CouponReceiveStatusEntity>() {
                    @Override
                    public void onSuccess(int requestCode, String json, CouponReceiveStatusEntity couponHomeEntity) {
                        showLayoutStatus(1);
                        // Exceptions while rendering, such as a null response, are printed and
                        // swallowed, and the earlier rows stay.
                        try {
                            initListData2View(couponHomeEntity.Items);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        showLayoutStatus(2);
                        // Example: a failed load of page 3 returns pageIndex to 2, so the next
                        // load-more retries page 3; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        recyclerPatient.reSetStatus();
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Creates the adapter once and reuses it; page 1 replaces rows and shows the empty view when
     * ListUtils reports no items, and later pages append.
     */
    private void initListData2View(List<CouponReceiveStatusEntity.ClinicCouponUsedList> Items) {
        recyclerPatient.setLoadingEmptyViewGone();
        if (couponHomeFRAGAdapter==null){
            couponHomeFRAGAdapter = new CouponReceiveStatusFRAdapter(getActivity());
            recyclerPatient.setAdapter(couponHomeFRAGAdapter);
        }
        if (pageIndex==1){
            couponHomeFRAGAdapter.setData(Items);
            if (ListUtils.isEmpty(Items)){
                recyclerPatient.showLoadingEmptyView();
            }
        }else {
            couponHomeFRAGAdapter.addData(Items);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        pageIndex ++;
        setInitData();
    }
}
