/*
 * Shows a paged, pull-to-refresh list of sales leads requested with status 0. Resume and refresh
 * set pageIndex to 1 before fetching, and load-more raises it by one. When a response arrives,
 * pageIndex selects between replacing the adapter rows (page 1) and appending (later pages). A
 * tapped row opens SalesCluesDetailActivity carrying the lead's Id.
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

public class ImportantFollowUpFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, SalesCluesListAdapter.OnItemClickListener {


    @BindView(R.id.yrcv_sales_clues_list)
    YRecycleview yrcvSalesCluesList;
    /**
     * Current page, starting at 1; the response handler compares it with 1 to decide between a
     * full replace and an append.
     */
    private int pageIndex = 1;
    /**
     * Built lazily on the first successful load, so it is null before then.
     */
    private SalesCluesListAdapter salesCluesListAdapter;

    public static ImportantFollowUpFragment newInstance(){
        Bundle args=new Bundle();
        ImportantFollowUpFragment fragment=new ImportantFollowUpFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragement_sales_clues;
    }

    @Override
    protected void initView() {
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
    public  void onResume() {
        super.onResume();
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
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
        pageIndex++;
        getListData(false);
    }

    /**
     * Puts page size 20, status 0 and empty-string filters into mObjectHashMap alongside the
     * current pageIndex.
     */
    private void getListData(boolean isShowDialog) {
        initPostParams();
        String url = ConstantApiUrl.SALESLEAD_GET_LIST;
        mObjectHashMap.put("pageIndex",pageIndex);
        mObjectHashMap.put("pageSize",20);
        mObjectHashMap.put("status",0);
        mObjectHashMap.put("patientsWith","");
        mObjectHashMap.put("salesPersonID","");
        mObjectHashMap.put("beginTime","");
        mObjectHashMap.put("endTime","");
        mObjectHashMap.put("keyword","");
        if (isShowDialog) {
            showDialog();
        }
        HttpHelper.doGetNoDialog(getActivity(), 140, url, mObjectHashMap, SalesCluesBean.class, new HttpCallBack<SalesCluesBean>() {
            @Override
            public void onSuccess(int requestCode, String result, SalesCluesBean salesCluesBean) {
                try {
                    hideDialog();
                    yrcvSalesCluesList.reSetStatus();
                    showLayoutStatus(1);
                    initData2View(salesCluesBean.Items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                try {
                    yrcvSalesCluesList.reSetStatus();
                    hideDialog();
                    yrcvSalesCluesList.reSetStatus();
                    // The step-back sits inside the try after the reSetStatus calls, so it is
                    // skipped if one of them throws; pageIndex stays at least 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    showLayoutStatus(2);
                    showToast(errMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Hides the empty view, then replaces the rows for page 1, showing the empty view again when
     * that page is empty, or appends rows for later pages.
     */
    private void initData2View(List<SalesCluesBean.ItemsBean> list) {
        yrcvSalesCluesList.setLoadingEmptyViewGone();
        if (salesCluesListAdapter==null){
            salesCluesListAdapter=new SalesCluesListAdapter();
            yrcvSalesCluesList.setAdapter(salesCluesListAdapter);
            salesCluesListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex==1){
            salesCluesListAdapter.setData(list);
            if (ListUtils.isEmpty(list)){
                yrcvSalesCluesList.showLoadingEmptyView();
            }
        }else {
            salesCluesListAdapter.addData(list);
        }
    }

    @Override
    public void onItemClick(SalesCluesBean.ItemsBean itemsBean) {
        Bundle bundle=new Bundle();
        bundle.putInt("id",itemsBean.Id);
        toActivity(SalesCluesDetailActivity.class,bundle);
    }
}
