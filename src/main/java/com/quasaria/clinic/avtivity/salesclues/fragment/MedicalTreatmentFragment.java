/*
 * Shows a paged list of sales leads from ConstantApiUrl.SALESLEAD_GET_LIST, filtered by a fixed
 * status of 4. The list reloads from the first page each time the fragment resumes or the user
 * pulls to refresh. Scrolling to the end requests the next 20-item page. The shared pageIndex
 * field decides in initData2View whether a response replaces the adapter's data or is appended to
 * it. Tapping an item opens SalesCluesDetailActivity with that item's Id.
 */
package com.quasaria.clinic.avtivity.salesclues.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.salesclues.activity.SalesCluesDetailActivity;
import com.quasaria.clinic.avtivity.salesclues.adapter.SalesCluesListAdapter;
import com.quasaria.clinic.avtivity.salesclues.bean.SalesCluesBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * This fragment registers itself as the list's refresh and load-more listener in initView, and as
 * the adapter's click listener when the adapter is first created.
 */
public class MedicalTreatmentFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener,SalesCluesListAdapter.OnItemClickListener{

    @BindView(R.id.yrcv_sales_clues_list)
    YRecycleview yrcvSalesCluesList;


    private SalesCluesListAdapter salesCluesListAdapter;
    /**
     * The 1-based page sent with each request. Refresh resets it to 1, load-more raises it and a
     * failed request lowers it again, but never below 1.
     */
    private int pageIndex = 1;


    /**
     * The arguments Bundle is empty, so the fragment reads nothing from its arguments.
     */
    public static MedicalTreatmentFragment newInstance() {
        Bundle args = new Bundle();
        MedicalTreatmentFragment fragment = new MedicalTreatmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {

        return R.layout.fragement_sales_clues;
    }

    @Override
    protected void initView() {
        // Registering this fragment routes pull-to-refresh to onRefresh and end-of-list scrolling
        // to onLoadMore.
        yrcvSalesCluesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvSalesCluesList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout status is set to 0 before each reload. The request callbacks later switch it
        // to 1 on success or 2 on error.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Going back to page 1 makes initData2View replace the list instead of appending the
        // response to the old pages.
        pageIndex =1;
        getListData(false);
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
        // Advanced before the request. onError steps it back, so the next load-more asks for
        // the same page again.
        pageIndex ++;
        getListData(false);
    }


    /**
     * Only pageIndex varies between requests. Page size stays 20, status stays 4, and the other
     * filters are sent as empty strings. The request goes through doGetNoDialog with request code
     * 144, so a dialog appears only when isShowDialog is true.
     */
    private void getListData(final boolean isShowDialog) {
        super.initPostParams();
        String url = ConstantApiUrl.SALESLEAD_GET_LIST;
        // The page is read when the params are built, so it already reflects the caller's reset or
        // increment.
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", 20 );
        mObjectHashMap.put("status",  4);
        mObjectHashMap.put("patientsWith",  "");
        mObjectHashMap.put("salesPersonID",  "");
        mObjectHashMap.put("beginTime", "");
        mObjectHashMap.put("endTime", "");
        mObjectHashMap.put ("keyword", "");
        if (isShowDialog)
            showDialog();
        HttpHelper.doGetNoDialog(getActivity(), 144, url, mObjectHashMap,
                SalesCluesBean.class, new HttpCallBack<SalesCluesBean>() {
                    @Override
                    public void onSuccess(int RequestCode, String json, SalesCluesBean entity) {
                        // Any exception while updating views is printed instead of crashing,
                        // including a null entity when Items is read.
                        try {
                            hideDialog();
                            showLayoutStatus(1);
                            // reSetStatus is called on both the success and the error path, so the
                            // list leaves its refreshing or loading state either way.
                            yrcvSalesCluesList.reSetStatus();
                            initData2View(entity.Items);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // A failed refresh stays at page 1. A failed load of page 3 sets pageIndex
                        // back to 2.
                        if (pageIndex > 1)
                            pageIndex--;
                        try {
                            yrcvSalesCluesList.reSetStatus();
                            hideDialog();
                            yrcvSalesCluesList.reSetStatus();
                            showLayoutStatus(2);
                            showToast(ErrorMessage);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 初始化数据到界面
     *
     */

    private void initData2View(List<SalesCluesBean.ItemsBean> items) {
        // The empty view is hidden first so an earlier empty result does not stay on screen. Page
        // 1 shows it again if the new items are still empty.
        yrcvSalesCluesList.setLoadingEmptyViewGone();
        // The adapter is created on the first response and reused afterwards, so the click
        // listener is attached only once.
        if (salesCluesListAdapter == null ){
            salesCluesListAdapter = new SalesCluesListAdapter();
            yrcvSalesCluesList.setAdapter(salesCluesListAdapter);
            salesCluesListAdapter.setOnItemClickListener(this);
        }
        // After a refresh, pageIndex is 1 and setData replaces everything. After two load-mores,
        // pageIndex is 3 and addData appends the third page below the first two.
        if (pageIndex == 1){
            salesCluesListAdapter.setData(items);
            if (ListUtils.isEmpty(items)){
                yrcvSalesCluesList.showLoadingEmptyView();
            }
        }else {
            salesCluesListAdapter.addData(items);
        }
    }

    @Override
    public void onItemClick(SalesCluesBean.ItemsBean itemsBean) {
        // The detail screen receives the item's Id under the key "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id", itemsBean.Id);
        toActivity(SalesCluesDetailActivity.class,bundle);
    }
}
