/*
 * Shows the same kind of paged follow-up list as CancelFragment, but requests state "2" from the
 * FollowUp/GetList endpoint. pageIndex works the same way: it is reset to 1 on refresh and on
 * every resume, incremented before a load-more, and stepped back after a failed later page. The
 * adapter is built once in initView, so it exists before any response arrives. Row taps open a
 * detail screen chosen by the row's Type, with request code 501.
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

import java.util.List;

/**
 * 已完成回访的fragment
 */
public class CompleteFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, CancelAdapter.SetOnItemClickLiener {
    @BindView(R.id.rcv_show_list)
    YRecycleview rcvShowList;

    private CancelAdapter mAdapter;

    private int pageIndex = 1;
    private int pageSize = 20;


    public static CompleteFragment newInstance() {
        Bundle args = new Bundle();

        CompleteFragment fragment = new CompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.wait_fragment_interview;
    }


    @Override
    public void initView() {
        rcvShowList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Unlike CancelFragment, the adapter is created up front, so initListData2View can use
        // mAdapter without a null check.
        mAdapter = new CancelAdapter(getContext());
        rcvShowList.setAdapter(mAdapter);

        rcvShowList.setRefreshAndLoadMoreListener(this);

        mAdapter.setOnClickListener(this);

    }

    @Override
    public void clickItem(InterViewBean.Items interViewBean, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", interViewBean.getId());
        bundle.putInt("state", interViewBean.getState());
        bundle.putInt("position", position);
        // Only Type 0 and Type 1 start a screen; any other value falls through and the tap does
        // nothing.
        switch (interViewBean.Type) {

            case 0:
                toActivityForResult(NewInterViewDetailActivity.class, bundle, 501);
                break;
            case 1:
                toActivityForResult(VisitDetailsActivity.class, bundle, 501);
                break;
        }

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

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before each fresh load. The success callback then sets status 1, and the error
        // callback sets status 2.
        showLayoutStatus(0);
        refreshData();
    }

    private void getDataFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetList";
        initPostParams();
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", pageSize);
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("doctorID", "");
        mObjectHashMap.put("interviewWorkerID", "");
        mObjectHashMap.put("typeID", "");
        // This is the only filter that differs from CancelFragment's request, which sends "1".
        mObjectHashMap.put("state", "2");
        mObjectHashMap.put("beginTime","");
        mObjectHashMap.put("endTime", "");
        mObjectHashMap.put("orderby", "3");
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGetNoDialog(getActivity(), 152, url, mObjectHashMap, InterViewBean.class, new HttpCallBack<InterViewBean>() {
            @Override
            public void onSuccess(int requestCode, String res, InterViewBean s) {
                showLayoutStatus(1);
                // A null body leaves the list as it was, with no empty view, unlike
                // CancelFragment. Exceptions thrown while filling the list are printed and then
                // ignored.
                if (s != null) {
                    try {
                        initListData2View(s.getItems());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // The layout status changes and a failed later page is requested again next time.
                // No message is shown, and the list's refresh state is not reset, unlike CancelFragment.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showLayoutStatus(2);
            }
        });
    }

    /**
     * Receives just the item list. On page 1 it replaces the adapter contents and shows the empty
     * view when ListUtils.isEmpty reports the list empty. Later pages are appended.
     */
    private void initListData2View(List<InterViewBean.Items> items) {
        rcvShowList.setLoadingEmptyViewGone();
        if (pageIndex == 1) {
            mAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                rcvShowList.showLoadingEmptyView();
            }
        } else {
            mAdapter.addMore(items);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // For example, once pages 1 and 2 are shown, this sends pageIndex 3. If that request
        // fails, onError sets pageIndex back to 2.
        pageIndex++;
        getDataFromService();
    }
}
