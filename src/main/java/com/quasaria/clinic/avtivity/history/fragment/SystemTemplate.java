/*
 * Shows a paged list of templates fetched from /Case/TemplateList with Type "2", and on a tap
 * fetches that template's details and ends the host activity with them as its result. The hospital
 * code comes from the fragment arguments in initView. The first page is loaded once in initData
 * rather than on each resume. matterPage tracks the current page: refresh resets it to 1 and
 * load-more advances it. A failed request rolls it back only if no other request has changed it
 * since.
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
 * 系统模版 fragment
 */
public class SystemTemplate extends BaseFragment implements OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.rv_common_tem)
    YRecycleview recyclerView;
    /**
     * Created on the first successful response and kept for later pages.
     */
    private CommonAdapter adapter;
    /**
     * Page last asked for. initData2View reads this field, not the page number of the request that
     * answered, to choose between replacing and appending.
     */
    private int matterPage = 1;
    private String hospitalCode;

    public static SystemTemplate newInstance(Bundle bundle) {
        SystemTemplate fragment = new SystemTemplate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        recyclerView.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void bindPresenter() {

    }

    /**
     * type is the page number to fetch, and every query value is sent as a string. The callbacks
     * keep type, so they can tell whether matterPage still refers to this request.
     */
    private void getDataFromNet(int type) {
        initPostParams();
        mObjectHashMap.put("PageIndex", "" + type);
        mObjectHashMap.put("PageSize", "20");
        mObjectHashMap.put("Type", "2");
        mObjectHashMap.put("hospitalCode", hospitalCode);
        mObjectHashMap.put("Search", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateList";
        HttpHelper.doGetNoDialog(getActivity(), 33, url, mObjectHashMap, CommonData.class, new HttpCallBack<CommonData>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonData commonData) {
                // A null response or a failure while binding is handled like a request error.
                try {
                    showLayoutStatus(1);
                    initData2View(commonData.getItems());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolls back only a load-more page that is still current. Example: page 3
                    // fails while matterPage is 3, so it becomes 2; if a refresh has since set
                    // matterPage to 1, it stays 1.
                    if (type > 1 && matterPage == type) {
                        matterPage = type - 1;
                    }
                    showLayoutStatus(2);
                    recyclerView.reSetStatus();
                }

            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                showLayoutStatus(2);
                showToast(errorMessage);
                if (type > 1 && matterPage == type) {
                    matterPage = type - 1;
                }
                recyclerView.reSetStatus();
            }
        });
    }

    private void initData2View(List<TemplateNameModel> commonDataItems) {
        recyclerView.setLoadingEmptyViewGone();
        if (adapter == null) {
            // The adapter starts with an empty list, which setData and addMoreData fill
            // afterwards.
            adapter = new CommonAdapter(new ArrayList<TemplateNameModel>());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
        // An empty first page shows the empty view; an empty later page appends nothing.
        if (matterPage == 1) {
            adapter.setData(commonDataItems);
            if (ListUtils.isEmpty(commonDataItems)) {
                recyclerView.showLoadingEmptyView();
            }
        } else {
            adapter.addMoreData(commonDataItems);
        }
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_common_template;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives an empty code; without arguments, hospitalCode stays null.
            hospitalCode = arguments.getString("hospitalCode", "");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs once for each setup of the view, so returning to this fragment does not reload the
        // list; after that, only onRefresh and onLoadMore fetch again.
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        matterPage = 1;
        getDataFromNet(matterPage);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        matterPage = matterPage + 1;
        getDataFromNet(matterPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The dialog is shown here and hidden in both callbacks, because the request uses the
        // NoDialog variant.
        showDialog();
        // The item is read back from the adapter, which holds TemplateNameModel entries.
        String ID = adapter.getData().get(position).getId();
        LogUtil.i("点击位置", position + "--------" + ID);
        initPostParams();
        mObjectHashMap.put("Id", ID);
        String Xurl = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        HttpHelper.doPostNoDialog(getContext(),
                36, Xurl, mObjectHashMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
                    @Override
                    public void onSuccess(int requestCode, String json, TemplateDetails e) {
                        hideDialog();
                        LogUtil.i("请求template详情数据", e.toString());
                        Intent intent = new Intent();
                        intent.putExtra("SystemTemplate", e);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        // The details go back under "SystemTemplate" and
                        // the host activity is closed.
                        getActivity().finish();

                    }

                    @Override
                    public void onError(int requestCode, String errorMessage) {
                        hideDialog();
                        showToast(errorMessage);
                    }
                });

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
