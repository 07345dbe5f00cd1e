/*
 * Shows a paged list of templates fetched from /Case/TemplateList for the hospitalCode argument,
 * with pull-to-refresh and load-more. matterPage is shared between request and response: refresh
 * resets it to 1 and load-more raises it before asking, and the response handler reads it to
 * choose between replacing and appending the adapter data. Tapping an item fetches that template's
 * details from /Case/TemplateDetails and hands them back to the calling activity as its result
 * before closing it.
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

public class MineTemplate extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, OnItemClickListener {

    @BindView(R.id.rv_common_tem)
    YRecycleview recyclerView;
    private CommonAdapter adapter;
    /**
     * Page being shown or requested, starting at 1.
     */
    private int matterPage = 1;
    /**
     * Read from the arguments in initView; it stays null when there are no arguments and is empty
     * when the key is missing.
     */
    private String hospitalCode;
    public static MineTemplate newInstance(Bundle args) {
        MineTemplate fragment = new MineTemplate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListener() {
        recyclerView.setRefreshAndLoadMoreListener(this);
    }
    /**
     * Sends a GET with paging and filter parameters put into the shared mObjectHashMap: page size
     * fixed at 20, Type 0 and an empty Search.
     */
    private void getDataFromNet(int pageNo) {
        initPostParams();
        mObjectHashMap.put("PageIndex", pageNo + "");
        mObjectHashMap.put("PageSize", "20");
        mObjectHashMap.put("Type", "0");
        mObjectHashMap.put("hospitalCode",hospitalCode);
        mObjectHashMap.put("Search","");
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateList";
        HttpHelper.doGetNoDialog(getActivity(), 33, url, mObjectHashMap, CommonData.class, new HttpCallBack<CommonData>() {
            @Override
            public void onSuccess(int requestCode, String json, CommonData res) {
                // Layout status 0 is shown before the first load, 1 on success and 2 on error.
                showLayoutStatus(1);
                initData2View(res.getItems());
            }

            @Override
            public void onError(int requestCode, String errorMsg) {
                showToast(errorMsg);
                showLayoutStatus(2);
                // Rolls back the counter only for a failed load-more that is still the latest
                // request, so the next load-more asks for the same page again. For example, a
                // failure while loading page 3 returns matterPage to 2, and page 1 is never
                // lowered.
                if (pageNo > 1 && matterPage == pageNo) {
                    --matterPage;
                }
                // Resets the list's refresh and load-more state so the user can try again.
                recyclerView.reSetStatus();
            }
        });
    }

    /**
     * Creates the adapter lazily on the first response. Page 1 replaces the data and shows the
     * empty view when no items come back; any later page is appended.
     */
    private void initData2View(List<TemplateNameModel> items) {
        recyclerView.setLoadingEmptyViewGone();//设置空页面消失
        if (adapter == null) {
            adapter = new CommonAdapter(new ArrayList<>());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
        if (matterPage == 1) { //当前页面为第一页时
            adapter.setData(items);
            //是否有数据展示无数据界面
            if (ListUtils.isEmpty(items)) {
                recyclerView.showLoadingEmptyView();
            }
        } else { //否则为加载更多
            adapter.addMoreData(items);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_common_template;
    }

    @Override
    public void initView() {
        // The layout manager is set here, before any response can attach the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle arguments = getArguments();
        if (arguments != null){
            hospitalCode = arguments.getString("hospitalCode","");
        }
    }

    @Override
    protected void bindPresenter() {

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        matterPage = 1;
        getDataFromNet(matterPage);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }


    @Override
    public void onLoadMore() {
        ++matterPage;
        getDataFromNet(matterPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        showDialog();
        // The Id is read from the adapter's current data at the tapped position.
        String ID = adapter.getData().get(position).getId();

        LogUtil.i("点击位置",position+"--------"+ID);
        initPostParams();
        mObjectHashMap.put("Id",ID);
        String url = ConstantApiUrl.HOST_CLINIC + "/Case/TemplateDetails";
        // The dialog shown above is hidden in both callbacks.
        HttpHelper.doPost(getContext(), 36, url, mObjectHashMap, TemplateDetails.class, new HttpCallBack<TemplateDetails>() {
            @Override
            public void onSuccess(int requestCode, String json, TemplateDetails res) {
                hideDialog();
                LogUtil.i("请求template详情数据",res.toString());
                Intent intent = new Intent();
                // The details object goes back under the SystemTemplate extra with RESULT_OK, and
                // the host activity then closes.
                intent.putExtra("SystemTemplate",res);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }

            @Override
            public void onError(int requestCode, String errorMsg) {
                hideDialog();
                showToast(errorMsg);
            }
        });
    }



    @Override
    public void onItemLongClick(View view, int position) {

    }
}
