/*
 * Shows a paged list of templates fetched from the clinic server. When one is tapped, it loads
 * that template's details and hands them back to the host activity as the result. The first load
 * and each refresh set the page to 1 and replace the list, while load-more raises the page and
 * appends to it. Before each request, the shared mObjectHashMap is prepared through initPostParams
 * and then filled; both the list call and the detail call use it.
 */
package com.quasaria.clinic.avtivity.history.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.adapter.CommonAdapter;
import com.quasaria.clinic.avtivity.history.bean.CommonData;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.avtivity.history.bean.TemplateNameModel;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.interfaces.OnItemClickListener;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: 常用模板
 */

public class CommonTemplate extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, OnItemClickListener {

    /**
     * Created on the first successful list response, so item clicks can only arrive once a page
     * has loaded.
     */
    private CommonAdapter adapter;
    /**
     * Read from the arguments in initView and sent as the hospitalCode query value. It stays null
     * when no arguments were given.
     */
    private String hospitalCode;

    @BindView(R.id.rv_common_tem)
    YRecycleview recyclerView;
    /**
     * The 1-based page of the latest request. Example: at page 2, onLoadMore asks for page 3; if
     * that request fails, the page drops back to 2, so the next load-more asks for page 3 again.
     */
    private int matterPage = 1;

    public static CommonTemplate newInstance(Bundle args) {
        CommonTemplate fragment = new CommonTemplate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        recyclerView.setRefreshAndLoadMoreListener(this);
    }


    //按页获取模板列表
    private void getDataFromNet(int page) {
        initPostParams();
        // Only PageIndex changes between calls; the page size of 20, Type -1 and the empty Search
        // are fixed.
        mObjectHashMap.put("PageIndex", page + "");
        mObjectHashMap.put("PageSize", "20");
        mObjectHashMap.put("Type", "-1");
        mObjectHashMap.put("hospitalCode", hospitalCode);
        mObjectHashMap.put("Search", "");
        String url = ConstantApiUrl.HOST_CLINIC +"/Case/TemplateList";
        HttpHelper.doGetNoDialog(getActivity(),33, url, mObjectHashMap, CommonData.class, new HttpCallBack<CommonData>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonData commonData) {
                // A null response or a failure while updating the view is caught and handled like
                // a request error.
                try {
                    showLayoutStatus(1);
                    initData2View(commonData.getItems());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (matterPage > 1) {
                        matterPage--;
                    }
                    showLayoutStatus(2);
                    recyclerView.reSetStatus();
                }
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                if (matterPage > 1) {
                    matterPage--;
                }
                showToast(errorMessage);
                showLayoutStatus(2);
                recyclerView.reSetStatus();
            }
        });
    }

    /**
     * Chooses by matterPage: page 1 replaces the adapter's data and shows the empty view when the
     * list is empty, and any later page is appended.
     */
    private void initData2View(List<TemplateNameModel> items) {
        recyclerView.setLoadingEmptyViewGone();
        if (adapter == null) {
            adapter = new CommonAdapter(new ArrayList<TemplateNameModel>());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
        if(matterPage == 1){
            adapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                recyclerView.showLoadingEmptyView();
            }
        }else{
            adapter.addMoreData(items);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_common_template;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle bundle = getArguments();
        // Without arguments, hospitalCode is left null; a bundle that lacks the key gives "".
        if (bundle != null) {
            hospitalCode = bundle.getString("hospitalCode", "");
        }
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle extras) {
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Resetting the page to 1 makes initData2View replace the list instead of appending to it.
        matterPage = 1;
        getDataFromNet(matterPage);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; the error paths lower it again, but never below 1.
        matterPage++;
        getDataFromNet(matterPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // This fragment shows and hides the dialog itself, and each callback below calls
        // hideDialog.
        showDialog();
        String ID = adapter.getData().get(position).getId();
        LogUtil.i("点击位置", position + "--------" + ID);
        initPostParams();
        mObjectHashMap.put("Id", ID);
        String url = ConstantApiUrl.HOST_CLINIC +"/Case/TemplateDetails";
        HttpHelper.doPostNoDialog(getContext(), 36, url, mObjectHashMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, TemplateDetails e) {
                hideDialog();
                LogUtil.i("请求template详情数据", e.toString());
                Intent intent = new Intent();
                // TemplateDetails goes in as a Serializable extra under the key "SystemTemplate".
                // setResult must come before finish so the activity returns it with RESULT_OK.
                intent.putExtra("SystemTemplate", e);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                hideDialog();
                showToast(errorMessage);
            }
        });
    }

    /**
     * A long press is ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
