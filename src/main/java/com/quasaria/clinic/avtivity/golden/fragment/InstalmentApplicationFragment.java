/*
 * Shows a paged list of instalment applications filtered by a status type, and opens the detail
 * screen for a tapped item. newInstance stores the type and channel id; initView reads them and
 * registers this fragment for the list's refresh and load-more callbacks. onResume and
 * pull-to-refresh reset pageIndex to 1 and reload, while load-more increments it before fetching.
 * pageIndex is the state shared by these paths: initData2View uses it to decide whether to replace
 * or append rows, and onError rolls it back so the next load-more asks for the same page again.
 */
package com.quasaria.clinic.avtivity.golden.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity;
import com.quasaria.clinic.avtivity.golden.adapter.InstalmentApplicationAdapter;
import com.quasaria.clinic.avtivity.golden.bean.ApplyListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class InstalmentApplicationFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, InstalmentApplicationAdapter.OnItemClickListener {
    @BindView(R.id.yrcv_instalment_application)
    YRecycleview yrcvInstalmentApplication;
    /**
     * One-based number of the page most recently requested.
     */
    private int pageIndex = 1;
    private InstalmentApplicationAdapter instalmentApplicationAdapter;
    private int Type;

    private int ChannelId;

    public static InstalmentApplicationFragment newInstance(int Type, int ChannelId) {

        Bundle args = new Bundle();
        args.putInt("Type", Type);
        args.putInt("ChannelId", ChannelId);
        InstalmentApplicationFragment fragment = new InstalmentApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_instalment_application;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            Type = bundle.getInt("Type", 0);
            // Arguments without these keys give Type 0 and ChannelId 1000004; with no arguments at
            // all, both stay 0.
            ChannelId = bundle.getInt("ChannelId", 1000004);
        }

        yrcvInstalmentApplication.setLayoutManager(new LinearLayoutManager(getActivity()));
        yrcvInstalmentApplication.setRefreshAndLoadMoreListener(this);

    }


    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {


    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to this fragment shows status 0 and reloads from page 1, so pages loaded
        // beyond the first are dropped.
        showLayoutStatus(0);

        refreshData();

    }

    private void getListData() {
        initPostParams();

        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/ApplyforList";
        // Each request sends the status type, the page number and a fixed page size of 20; for
        // example, after a refresh followed by three load-mores the request carries pageIndex 4.
        mObjectHashMap.put("status", Type);
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", 20);

        HttpHelper.doGetNoDialog(getActivity(), 146, url, mObjectHashMap, ApplyListBean.class, new HttpCallBack<ApplyListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ApplyListBean applyListBean) {
                // Exceptions from updating the views are caught and printed here, so they never
                // reach the HTTP callback caller.
                try {
                    showLayoutStatus(1);

                    initData2View(applyListBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Undoes the increment made by onLoadMore so pageIndex again names the last page
                // that loaded: if page 3 fails, it goes back to 2 and the next load-more requests
                // 3 again. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showLayoutStatus(2);
                try {
                    yrcvInstalmentApplication.reSetStatus();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(ApplyListBean applyListBean) {


        // Rows are appended only past page 1 when an adapter already exists; otherwise a new
        // adapter replaces the old one and earlier rows are discarded.
        if (pageIndex != 1 && instalmentApplicationAdapter != null) {
            instalmentApplicationAdapter.addData(applyListBean.Items);
        } else {
            instalmentApplicationAdapter = new InstalmentApplicationAdapter(applyListBean.Items);
            yrcvInstalmentApplication.setAdapter(instalmentApplicationAdapter);
        }


        instalmentApplicationAdapter.notifyDataSetChanged();


        // Only the first page sets the empty view and load-more: an empty first page shows the
        // empty view and disables load-more, and a non-empty one hides it and re-enables it. An
        // empty later page leaves both unchanged.
        if (pageIndex == 1 && ListUtils.isEmpty(applyListBean.Items)) {
            yrcvInstalmentApplication.setLoadingEmptyView(View.inflate(getActivity(), R.layout.common_empty_view, null));
            yrcvInstalmentApplication.setLoadMoreEnabled(false);


        }

        if (pageIndex == 1 && !ListUtils.isEmpty(applyListBean.Items)) {
            yrcvInstalmentApplication.setLoadingEmptyViewGone();
            yrcvInstalmentApplication.setLoadMoreEnabled(true);
        }


        // Set after every load because the branch above may have created a new adapter without a
        // listener.
        instalmentApplicationAdapter.setOnItemClickListener(this);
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
        // Incremented before the request is sent; onError reverts it if the request fails.
        pageIndex++;
        getListData();
    }

    @Override
    public void OnItemClick(String ProductId) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", ProductId);
        bundle.putInt("ChannelId", ChannelId);
        toActivity(ApplyDetailsActivity.class, bundle);
    }
}
