/*
 * Shows a paged, pull-to-refresh customer list that sends customerIdentity 1 on each request,
 * filtered by source and visit date range. setDate stores the filters and re-enters onResume,
 * which reloads from page 1, as pull-to-refresh does. Load-more raises pageIndex before fetching.
 * getListData records the page it asked for, so a late failure steps pageIndex back only if
 * nothing has moved it since. Responses reach initData2View, which replaces the adapter data on
 * page 1 and appends it for later pages.
 */
package com.quasaria.clinic.avtivity.customermanagement.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.customermanagement.adapter.CustomerManagementMedicalTreatmentListAdapter;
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
 * 治疗
 */
public class MedicalTreatmentFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener,
        CustomerManagementMedicalTreatmentListAdapter.OnItemClickListener {
    @BindView(R.id.rv_customer_management)
    YRecycleview rvCustomerManagement;
    /**
     * Cached instance shared by every newInstance call until onDestroy clears it.
     */
    private static MedicalTreatmentFragment fragment;
    /**
     * Page currently shown or being requested. Refresh sets it to 1, onLoadMore raises it, and
     * onError may lower it again.
     */
    private int pageIndex;
    private CustomerManagementMedicalTreatmentListAdapter customerManagementMedicalTreatmentListAdapter;
    private String sourceId;
    private String startTime;
    private String endTime;

    public static MedicalTreatmentFragment newInstance(int columnId) {
        Bundle args = new Bundle();
        args.putInt("ChannelId", columnId);
        // Only a new instance receives arguments; when one is cached, this call's columnId is
        // dropped.
        if (fragment == null) {
            fragment = new MedicalTreatmentFragment();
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
        // Page 1 tells initData2View to replace the list rather than append.
        pageIndex = 1;
        getListData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 0 is set before reloading; the callbacks switch it to 1 or 2.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void initListener() {
    }

    public void setDate(String receivable, String startTime, String endTime) {
        // The first parameter is stored as sourceId and later sent as patientsWith.
        this.sourceId = receivable;
        this.startTime = startTime;
        this.endTime = endTime;
        // Re-entering onResume reloads page 1 with the new filters.
        onResume();
        // The log runs after the reload is started, so it shows the values just stored.
        LogUtil.i("-startTimes3---" + receivable + "---" + startTime + "---" +endTime);
    }

    // 获取客户列表
    private void getListData(boolean showDialog) {
        // initPostParams comes before any put, and each key below is rewritten on every call.
        initPostParams();
        String getdoctorListUrl = ConstantApiUrl.GET_PATIENT_PREPARATION_LIST;
        mObjectHashMap.put("pageIndex", pageIndex);
        // The callback compares against this copy, because pageIndex can change before the
        // response arrives.
        final int requestedPage = pageIndex;
        mObjectHashMap.put("pageSize", 20);
        // Here customerIdentity is sent as the number 1, where AllCustomersFragment sends an empty
        // string.
        mObjectHashMap.put("customerIdentity", 1);
        mObjectHashMap.put("sex", "");
        mObjectHashMap.put("customerGradeID", "");
        mObjectHashMap.put("experienceMax", "");//经验
        mObjectHashMap.put("experienceMin", "");
        mObjectHashMap.put("goldMax", "");
        mObjectHashMap.put("goldMin", "");
        // Null or empty filters become empty strings, so each filter key is always present.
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
        // No caller in this class passes true, so these paths never call showDialog.
        if (showDialog)
            showDialog();
        HttpHelper.doGetNoDialog(getActivity(), 140, getdoctorListUrl, mObjectHashMap, CustomerManagementBean.class, new HttpCallBack<CustomerManagementBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CustomerManagementBean customerManagementBean) {
                // Exceptions while updating the views are printed and dropped, and the shown rows
                // stay as they were.
                try {
                    hideDialog();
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
                    // Step back only if this request was a load-more and pageIndex is still that
                    // page. A failed page 3 with pageIndex still 3 goes to 2. If a refresh has
                    // reset it to 1 before the error arrives, it stays 1.
                    if (requestedPage > 1 && pageIndex == requestedPage) {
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
        // The empty view is hidden first, so it is shown only for an empty page 1.
        rvCustomerManagement.setLoadingEmptyViewGone();
        // The adapter is built and given its click listener once; later responses reuse it.
        if (customerManagementMedicalTreatmentListAdapter == null) {
            customerManagementMedicalTreatmentListAdapter = new CustomerManagementMedicalTreatmentListAdapter();
            rvCustomerManagement.setAdapter(customerManagementMedicalTreatmentListAdapter);
            customerManagementMedicalTreatmentListAdapter.setOnItemClickListener(this);
        }
        // Page 1 replaces the data, and a null or empty list brings up the empty view. Other pages
        // go through addData.
        if (pageIndex == 1) {
            customerManagementMedicalTreatmentListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                rvCustomerManagement.showLoadingEmptyView(); //显示空数据View
            }
        } else {
            customerManagementMedicalTreatmentListAdapter.addData(items);
        }
    }


    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // The increment comes before the fetch; onError may undo it when the request fails.
        pageIndex++;
        getListData(false);
    }

    @Override
    public void onItemClick(CustomerManagementBean.ItemsBean itemsBean) {
        // The tapped customer's Id is the only value handed to PatientCenterActivity.
        Bundle bundle = new Bundle();
        bundle.putString("Id", itemsBean.Id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference makes the next newInstance create a new fragment.
        if (fragment != null) {
            fragment = null;
        }
    }
}
