/*
 * Shows a paged list of customers fetched by GET from the patient-preparation list endpoint,
 * filtered by a visit date range and a source id set through setDate. A refresh (on resume,
 * pull-to-refresh or setDate) resets to page 1 and replaces the adapter's data, while load-more
 * advances the page and appends. The page counter is shared by the request, the response handler
 * and the error rollback, so a failed page is requested again on the next load-more. Tapping a row
 * opens the patient center for that row's Id.
 */
package com.quasaria.clinic.avtivity.customermanagement.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.customermanagement.adapter.CustomerManagementBindCardListAdapter;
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

public class StrappedCardFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, CustomerManagementBindCardListAdapter.OnItemClickListener {


    @BindView(R.id.rv_customer_management)
    YRecycleview rvCustomerManagement;

    /**
     * Single cached instance shared by newInstance; onDestroy clears it so the next call builds a
     * new fragment.
     */
    private static StrappedCardFragment fragment;

    private CustomerManagementBindCardListAdapter customerManagementBindCardListAdapter;

    /**
     * 1-based page number sent with each request; when it is 1 the adapter's data is replaced
     * rather than appended.
     */
    private int pageIndex;
    private String startTime;
    private String endTime;
    private String sourceId;

    /**
     * The channel id goes into the arguments only when a new fragment is created; while an
     * instance is cached, later calls return it with the arguments it was first given.
     */
    public static StrappedCardFragment newInstance(int channelId) {
        Bundle args = new Bundle();
        args.putInt("ChannelId", channelId);
        if (fragment == null) {
            fragment = new StrappedCardFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected void bindPresenter() {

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
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        getListData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current filters, so returning to this screen
        // refetches the list.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void initListener() {

    }

    public void setDate(String sourceId, String startTime, String endTime) {
        this.sourceId = sourceId;
        this.startTime = startTime;
        this.endTime = endTime;
        // Calls onResume directly to reload page 1; the three fields must be assigned before this
        // call because getListData reads them.
        onResume();
        LogUtil.i("-startTimes2---" + sourceId + "---" + startTime + "---" + endTime);
    }

    //----------------------------------------------------------------------------------------------实现网络请求
    //get请求    获取列表数据

    private void getListData(boolean isShowDialog) {
        // Prepares the inherited parameter map before any key is put into it.
        initPostParams();

        String url = ConstantApiUrl.GET_PATIENT_PREPARATION_LIST;

        mObjectHashMap.put("pageIndex", pageIndex);
        // Fixed page size of 20; only the page, date and source keys vary between requests, and
        // the rest are sent as fixed blanks or constants.
        mObjectHashMap.put("pageSize", 20);
        mObjectHashMap.put("customerIdentity",0);
        mObjectHashMap.put("sex", "");
        mObjectHashMap.put("customerGradeID", "");
        mObjectHashMap.put("experienceMax", "");
        mObjectHashMap.put("experienceMin", "");
        mObjectHashMap.put("goldMax", "");
        mObjectHashMap.put("goldMin", "");

        //判断开始时间是否为空
        if (TextUtils.isEmpty(startTime)) {
            // TextUtils.isEmpty treats null and an empty string alike, so before setDate is ever
            // called visitbeginTime, visitendTime and patientsWith are all sent as empty strings
            // rather than null.
            mObjectHashMap.put("visitbeginTime", "");
        } else {
            mObjectHashMap.put("visitbeginTime", startTime);
        }

        //判断结束时间是否为空
        if (TextUtils.isEmpty(endTime)) {
            mObjectHashMap.put("visitendTime", "");
        } else {
            mObjectHashMap.put("visitendTime", endTime);
        }

        //判断来源是否为空
        if (TextUtils.isEmpty(sourceId)) {
            mObjectHashMap.put("patientsWith", "");
        } else {
            mObjectHashMap.put("patientsWith", sourceId);
        }

        mObjectHashMap.put("loginbeginTime", "");
        mObjectHashMap.put("loginendTime", "");
        mObjectHashMap.put("keyword", "");
        //排序方式
        mObjectHashMap.put("orderby", 1);
        if (isShowDialog) {
            // The dialog appears only on request; both current callers pass false, while
            // hideDialog still runs on every outcome.
            showDialog();
        }

        HttpHelper.doGetNoDialog(getActivity(), 110, url, mObjectHashMap, CustomerManagementBean.class, new HttpCallBack<CustomerManagementBean>() {
            @Override
            public void onSuccess(int requestCode, String msg, CustomerManagementBean customerManagementBean) {
                // Any exception while applying the response, such as a null response object,
                // switches the layout to status 2 instead of propagating.
                try {
                    hideDialog();
                    rvCustomerManagement.reSetStatus();
                    showLayoutStatus(1);
                    initData2View(customerManagementBean.Items);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLayoutStatus(2);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Rolls back a failed load-more so the next one asks for the same page: if page 3
                // fails, pageIndex returns to 2 and the next onLoadMore requests 3 again; page 1
                // is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }

                try {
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

    /**
     * 初始化界面
     */
    private void initData2View(List<CustomerManagementBean.ItemsBean> items) {
        rvCustomerManagement.setLoadingEmptyViewGone();
        // The adapter is created and attached on the first successful response and then reused for
        // every later page.
        if (customerManagementBindCardListAdapter == null) {
            customerManagementBindCardListAdapter = new CustomerManagementBindCardListAdapter();
            rvCustomerManagement.setAdapter(customerManagementBindCardListAdapter);
            customerManagementBindCardListAdapter.setOnItemClickListener(this);
        }

        if (pageIndex == 1) {
            customerManagementBindCardListAdapter.setData(items);
            // Only an empty first page shows the empty view; an empty later page just appends
            // nothing.
            if (ListUtils.isEmpty(items)) {
                rvCustomerManagement.showLoadingEmptyView();
            }
        } else {
            customerManagementBindCardListAdapter.addData(items);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getListData(false);
    }

    @Override
    public void onItemClick(CustomerManagementBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The row's Id is handed to the patient center under the key "Id".
        bundle.putString("Id", itemsBean.Id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }
}
