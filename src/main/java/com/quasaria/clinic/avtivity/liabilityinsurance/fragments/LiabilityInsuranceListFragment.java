/*
 * Shows a paged list of liability insurance records in a pull-to-refresh, load-more list, and
 * opens a details screen for a tapped record. initData calls refreshData, which resets to page 1
 * before fetching; onLoadMore advances the page before fetching. Each response replaces the
 * adapter's data when it is for page 1 and is appended otherwise. pageIndex is shared by the
 * request builder and both callbacks, and a failed request moves it back one page.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.liabilityinsurance.activitys.LiabilityInsuranceDetailsActivity;
import com.quasaria.clinic.avtivity.liabilityinsurance.adapters.LiabilityInsuranceListAdapter;
import com.quasaria.clinic.avtivity.liabilityinsurance.model.LiabilityInsuranceListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class LiabilityInsuranceListFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener,
        LiabilityInsuranceListAdapter.OnItemClickListener {
    @BindView(R.id.yrcv_libility_insurance_list)
    YRecycleview yrcvLibilityInsuranceList;

    private LiabilityInsuranceListAdapter liabilityInsuranceListAdapter;
    /**
     * Page number sent with each request. Page 1 replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Number of items requested for each page.
     */
    private int pageSize = 20;
    /**
     * State filter sent with each request. A value of 0 is sent as an empty string.
     */
    private Integer state;

    /**
     * 实例化LiabilityInsuranceListFragment
     */
    public static LiabilityInsuranceListFragment newInstance(Bundle bundle) {
        LiabilityInsuranceListFragment fragment = new LiabilityInsuranceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_liability_insurance_list;
    }

    @Override
    protected void initView() {
        yrcvLibilityInsuranceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment, so pull-to-refresh calls onRefresh and reaching the end of the
        // list calls onLoadMore.
        yrcvLibilityInsuranceList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Read from the key "Type" in the saved bundle, with 0 when the key is absent.
            state = savedInstanceState.getInt("Type", 0);
        }
        showLayoutStatus(0);
        refreshData();
    }

    /**
     * 获取备案列表
     */
    private void getLiabilityInsuranceListData() {
        initPostParams();

        String url = ConstantApiUrl.GETBAIGEINSURANCELIST;
        // A state of 0 goes out as an empty "state" value. Any other state is sent as its number.
        if (state == 0) {
            mObjectHashMap.put("state", "");
        } else {
            mObjectHashMap.put("state", state);
        }

        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", pageSize);
        HttpHelper.doGetNoDialog(getActivity(),111, url, mObjectHashMap, LiabilityInsuranceListBean.class, new HttpCallBack<LiabilityInsuranceListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, LiabilityInsuranceListBean liabilityInsuranceListBean) {
                // Status is reset on success and on error, so the refresh or load-more indicator
                // ends either way.
                yrcvLibilityInsuranceList.reSetStatus();
                initListData2View(liabilityInsuranceListBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // Undoes the increment made in onLoadMore. For example, if loading page 3 fails,
                // pageIndex goes back to 2 and the next load-more asks for page 3 again. Page 1 is
                // never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                yrcvLibilityInsuranceList.reSetStatus();
                showLayoutStatus(2);
            }
        });
    }

    /**
     * 初始化备案列表数据
     */
    private void initListData2View(LiabilityInsuranceListBean liabilityInsuranceListBean) {
        showLayoutStatus(1);
        // The adapter is created on the first response and then reused, so later pages append to
        // the same instance.
        if (liabilityInsuranceListAdapter == null) {
            liabilityInsuranceListAdapter = new LiabilityInsuranceListAdapter();
            yrcvLibilityInsuranceList.setAdapter(liabilityInsuranceListAdapter);
            liabilityInsuranceListAdapter.setOnItemClickListener(this);
        }

        // A null response leaves the shown list unchanged.
        if (liabilityInsuranceListBean != null) {
            // The first page replaces the data and hides the empty view. It shows the empty view
            // again when Items is null or empty. Later pages append.
            if (pageIndex == 1) {
                yrcvLibilityInsuranceList.setLoadingEmptyViewGone();
                liabilityInsuranceListAdapter.setData(liabilityInsuranceListBean.Items);
                if (ListUtils.isEmpty(liabilityInsuranceListBean.Items)) {
                    /** 显示空数据状态 **/
                    yrcvLibilityInsuranceList.showLoadingEmptyView();
                }
            } else {
                liabilityInsuranceListAdapter.addData(liabilityInsuranceListBean.Items);
            }
        }
    }

    @Override
    protected void refreshData() {
        // Resetting to 1 makes the response replace the list rather than extend it.
        pageIndex = 1;
        getLiabilityInsuranceListData();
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
        // Advanced before the request. onError lowers it again if the request fails.
        pageIndex++;
        getLiabilityInsuranceListData();
    }

    @Override
    public void onItemClick(int ID) {
        Bundle bundle = new Bundle();
        // The clicked record's ID goes to the details screen under the key "Id".
        bundle.putInt("Id", ID);
        toActivity(LiabilityInsuranceDetailsActivity.class, bundle);
    }
}
