/*
 * Shows a paged, pull-to-refresh customer list filtered by source and visit date range. Filters
 * come in through setDate, which stores them and re-enters onResume. onResume and pull-to-refresh
 * both reset to page 1, while load-more raises pageIndex first. getListData builds the query from
 * the stored filters and pageIndex. Its callback hands Items to initData2View, which replaces the
 * adapter data on page 1 and appends it otherwise. A failed load-more steps pageIndex back, so the
 * next attempt asks for the same page again.
 */
package com.quasaria.clinic.avtivity.customermanagement.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.customermanagement.adapter.CustomerManagementListAdapter;
import com.quasaria.clinic.avtivity.customermanagement.bean.CustomerManagementBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 所有客户
 */
public class AllCustomersFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener,
        CustomerManagementListAdapter.OnItemClickListener {
    @BindView(R.id.rv_customer_management)
    YRecycleview rvCustomerManagement;
    /**
     * Cached instance returned by newInstance; onDestroy clears it, so the next call builds a new
     * fragment.
     */
    private static AllCustomersFragment fragment;
    /**
     * Page sent to the server, starting at 1; initData2View reads it again when the response
     * arrives to choose between replacing and appending.
     */
    private int pageIndex;
    private CustomerManagementListAdapter customerManagementListAdapter;
    private String sourceId;
    private String startTime;
    private String endTime;

    public static AllCustomersFragment newInstance(int columnId) {
        Bundle args = new Bundle();
        args.putInt("ChannelId", columnId);
        // Arguments are set only on a new instance; when one is cached, this call's columnId is
        // not stored and the cached fragment comes back unchanged.
        if (fragment == null) {
            fragment = new AllCustomersFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_customer_management;
    }

    @Override
    protected void initView() {
        rvCustomerManagement.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCustomerManagement.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void refreshData() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        pageIndex = 1;
        getListData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 0 is set before the reload; the callbacks later set 1 on success or 2 on error.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void initListener() {
    }

    public void setDate(final String sourceId, String startTime, String endTime) {
        LogUtil.i("-startTimes1---" + sourceId + "---" + startTime + "---" + endTime);
        // The filters persist for every later refresh and load-more until setDate is called again.
        this.sourceId = sourceId;
        this.startTime = startTime;
        this.endTime = endTime;
        // Re-running onResume reloads from page 1, so rows fetched with the old filters are
        // replaced, not extended.
        onResume();
    }

    // 获取客户列表
    private void getListData(boolean showDialog) {
        // initPostParams runs before any put, and every key below is then written on each call.
        initPostParams();
        String getdoctorListUrl = ConstantApiUrl.GET_PATIENT_PREPARATION_LIST;
        mObjectHashMap.put("pageIndex", pageIndex);
        // With pageSize fixed at 20 and pages counted from 1, page 3 would cover items 41 to 60.
        mObjectHashMap.put("pageSize", 20);
        mObjectHashMap.put("customerIdentity", "");
        mObjectHashMap.put("sex", "");
        mObjectHashMap.put("customerGradeID", "");
        mObjectHashMap.put("experienceMax", "");//经验
        mObjectHashMap.put("experienceMin", "");
        mObjectHashMap.put("goldMax", "");
        mObjectHashMap.put("goldMin", "");
        // Null or empty filters are sent as an empty string, so visitbeginTime, visitendTime and
        // patientsWith appear on every request.
        if (TextUtils.isEmpty(startTime)) {
            mObjectHashMap.put("visitbeginTime", "");
        } else {
            mObjectHashMap.put("visitbeginTime", startTime);
        }
        if (TextUtils.isEmpty(endTime)) {
            mObjectHashMap.put("visitendTime", "");
        } else {
            mObjectHashMap.put("visitendTime", endTime);
        }
        if (TextUtils.isEmpty(sourceId)) {
            mObjectHashMap.put("patientsWith", "");
        } else {
            mObjectHashMap.put("patientsWith", sourceId);
        }
        mObjectHashMap.put("loginbeginTime", "");
        mObjectHashMap.put("loginendTime", "");
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("orderby", 1);
        // Every caller in this class passes false, so these paths never call showDialog.
        if (showDialog)
            showDialog();
        HttpHelper.doGetNoDialog(getActivity(), 140, getdoctorListUrl, mObjectHashMap, CustomerManagementBean.class, new HttpCallBack<CustomerManagementBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CustomerManagementBean customerManagementBean) {
                // Any exception while updating the views is printed and dropped, and the list
                // keeps what it showed before.
                try {
                    hideDialog();
                    // reSetStatus runs on success and on error, so the list's refresh or load-more
                    // state is reset either way.
                    rvCustomerManagement.reSetStatus();
                    showLayoutStatus(1);
                    initData2View(customerManagementBean.Items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                try {
                    // This undoes the increment from onLoadMore, so a failed page 3 leaves
                    // pageIndex at 2 and a retry asks for page 3 again. Page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    rvCustomerManagement.reSetStatus();
                    hideDialog();
                    showLayoutStatus(2);
                    showToast(ErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initData2View(List<CustomerManagementBean.ItemsBean> items) {
        // The empty view is hidden first, so it stays visible only when page 1 comes back empty.
        rvCustomerManagement.setLoadingEmptyViewGone();
        // The adapter is built and its click listener wired once; later responses reuse it.
        if (customerManagementListAdapter == null) {
            customerManagementListAdapter = new CustomerManagementListAdapter();
            rvCustomerManagement.setAdapter(customerManagementListAdapter);
            customerManagementListAdapter.setOnItemClickListener(this);
        }
        // Page 1 replaces the adapter data and shows the empty view for a null or empty list. Any
        // later page goes through addData.
        if (pageIndex == 1) {
            customerManagementListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                rvCustomerManagement.showLoadingEmptyView(); //显示空数据View
            }
        } else {
            customerManagementListAdapter.addData(items);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the fetch so the request asks for the next page; onError
        // steps it back if the request fails.
        pageIndex++;
        getListData(false);
    }


    /**
     * Only the tapped customer's Id is passed on to PatientCenterActivity.
     */
    @Override
    public void onItemClick(CustomerManagementBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", itemsBean.Id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference lets newInstance build a fresh fragment instead of
        // returning this destroyed one.
        if (fragment != null) {
            fragment = null;
        }
    }
}
