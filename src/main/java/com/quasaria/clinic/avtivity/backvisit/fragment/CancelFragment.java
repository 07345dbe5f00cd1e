/*
 * Shows a paged, pull-to-refresh list of follow-up records fetched from the FollowUp/GetList
 * endpoint with state "1". pageIndex is the shared cursor: a refresh resets it to 1, load-more
 * increments it before the request, and a failed later page steps it back. Results for page 1
 * replace the adapter data, and later pages are appended. Tapping a row opens one of two detail
 * screens, chosen by the row's Type, with request code 501.
 */
package com.quasaria.clinic.avtivity.backvisit.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.NewInterViewDetailActivity;
import com.quasaria.clinic.avtivity.backvisit.activity.VisitDetailsActivity;
import com.quasaria.clinic.avtivity.backvisit.adapter.CancelAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.InterViewBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 回访列表fragment
 */
public class CancelFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, CancelAdapter.SetOnItemClickLiener {

    @BindView(R.id.rcv_show_list)
    YRecycleview rcvShowList;

    /**
     * One-based page number. Only refreshData, onLoadMore and the rollback in onError change it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Built on the first successful response rather than in initView, so it is null until then.
     */
    private CancelAdapter mAdapter;


    @Override
    public int setContentView() {
        return R.layout.wait_fragment_interview;
    }

    public static CancelFragment newInstance() {
        Bundle args = new Bundle();

        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // This fragment receives both the pull-to-refresh and the load-more callbacks.
        rcvShowList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvShowList.setRefreshAndLoadMoreListener(this);


    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshData() {
        pageIndex = 1;
        getDataFromService();

    }

    /**
     * Reloads the first page every time the fragment resumes, including on return from a detail
     * screen, so any extra pages already loaded are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLayoutStatus(0);
        refreshData();
    }

    @Override
    protected void initListener() {

    }

    private void getDataFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetList";
        // mObjectHashMap is an inherited map reused by every request. Each key below is put again
        // on every call, so values from the previous page are overwritten.
        initPostParams();
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", pageSize);
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("doctorID", "");
        mObjectHashMap.put("interviewWorkerID", "");
        mObjectHashMap.put("typeID", "");
        // This is the only filter that differs from CompleteFragment, which sends "2" to the same
        // endpoint. The other filters are empty and orderby is "3".
        mObjectHashMap.put("state", "1");
        mObjectHashMap.put("beginTime", "");
        mObjectHashMap.put("endTime", "");
        mObjectHashMap.put("orderby", "3");
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGetNoDialog(getActivity(), 152, url, mObjectHashMap, InterViewBean.class, new HttpCallBack<InterViewBean>() {
            @Override
            public void onSuccess(int requestCode, String res, InterViewBean interViewBean) {
                try {
                    showLayoutStatus(1);
                    // A null body shows the empty view. The adapter may still be unset at this
                    // point, in which case the empty view is the only change.
                    if (null != interViewBean) {
                        initListData2View(interViewBean);
                    } else {
                        rcvShowList.showLoadingEmptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Resets the list's refresh and load state so that another pull or scroll can
                // start.
                rcvShowList.reSetStatus();
                showLayoutStatus(2);
                showToast(ErrorMessage);
                // Undoes the increment from onLoadMore. If page 3 fails, pageIndex returns to 2
                // and the next load-more asks for page 3 again. A failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void initListData2View(InterViewBean interViewBean) {
        rcvShowList.setLoadingEmptyViewGone();
        if (mAdapter == null) {
            mAdapter = new CancelAdapter(getContext());
            rcvShowList.setAdapter(mAdapter);
            mAdapter.setOnClickListener(this);
        }
        // Page 1 replaces whatever the adapter held, so a refresh after scrolling drops the old
        // pages, and an empty first page also shows the empty view. Later pages are appended even
        // when they are empty.
        if (pageIndex == 1) {
            mAdapter.setData(interViewBean.getItems());
            if (ListUtils.isEmpty(interViewBean.getItems())) {
                rcvShowList.showLoadingEmptyView();
            }
        } else {
            mAdapter.addMore(interViewBean.getItems());
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so that getDataFromService sends the next page. For
        // example, after page 1 is shown, this sends pageIndex 2.
        pageIndex++;
        getDataFromService();
    }

    @Override
    public void clickItem(InterViewBean.Items interViewBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id",interViewBean.getId());
        bundle.putInt("state",interViewBean.getState());
        bundle.putInt("position",position);
        // Type 0 opens NewInterViewDetailActivity and Type 1 opens VisitDetailsActivity; any other
        // value opens nothing. Both use request code 501, with id, state and position in the
        // bundle.
        switch (interViewBean.Type){

            case 0:
                toActivityForResult(NewInterViewDetailActivity.class,bundle,501);
                break;
            case 1:
                toActivityForResult(VisitDetailsActivity.class,bundle,501);
                break;
        }

    }
}
