/*
 * Loads follow-up records with state "0" from the clinic server, 20 per page, into a YRecycleview
 * with pull-to-refresh and load-more. Resume and refresh reset pageIndex to 1 and fetch again, and
 * load-more advances the page and fetches. The shared pageIndex decides whether showData replaces
 * or extends the adapter. Each request remembers its own page, so late replies for a page that is
 * no longer current are dropped. Tapping a row opens one of two detail screens, chosen by the
 * row's Type.
 */
package com.quasaria.clinic.avtivity.backvisit.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.NewInterViewDetailActivity;
import com.quasaria.clinic.avtivity.backvisit.activity.VisitDetailsActivity;
import com.quasaria.clinic.avtivity.backvisit.adapter.WaitAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.InterViewBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class WaitFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, WaitAdapter.SetOnItemClickLiener {
    /**
     * One-based page number shared by the request builder, both callbacks and showData. Page 1
     * means the list is replaced, and any higher page means it is appended.
     */
    private int pageIndex = 1;
    @BindView(R.id.rcv_show_list)
    YRecycleview rcvShowList;
    private WaitAdapter mAdapter;

    @Override
    public int setContentView() {
        return R.layout.wait_fragment_interview;
    }

    public static WaitFragment newInstance() {
        Bundle args = new Bundle();
        WaitFragment fragment = new WaitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        rcvShowList.setLayoutManager(new LinearLayoutManager(getActivity()));//设置RecyclerView样式
        rcvShowList.setRefreshAndLoadMoreListener(this);//设置下拉刷新及加载更多监听
    }

    /**
     * 绑定控制器类
     */
    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle arguments) {
    }

    /**
     * Resetting to page 1 before fetching makes the next successful reply replace the adapter
     * contents instead of appending to them.
     */
    @Override
    protected void refreshData() {
        pageIndex = 1;
        getDataFromService();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reloads from page 1 on every resume, so the list is fetched again after returning from a
     * detail screen as well as on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLayoutStatus(0); // 加载中
        refreshData();
    }

    /**
     * 获取服务器数据
     */
    private void getDataFromService() {
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetList";
        initPostParams();
        // Records which page this request is for. For example, if load-more moves pageIndex to 2
        // and a refresh then sets it back to 1, the late page-2 reply sees requestPage 2 against
        // pageIndex 1 and is ignored.
        final int requestPage = pageIndex;
        mObjectHashMap.put("pageIndex", pageIndex);
        mObjectHashMap.put("pageSize", 20);
        mObjectHashMap.put("keyword", "");
        mObjectHashMap.put("doctorID", "");
        mObjectHashMap.put("interviewWorkerID", "");
        mObjectHashMap.put("typeID", "");
        mObjectHashMap.put("state", "0");
        mObjectHashMap.put("beginTime", "");
        mObjectHashMap.put("endTime", "");
        mObjectHashMap.put("orderby", "2");
        mObjectHashMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGetNoDialog(getActivity(), 152, url, mObjectHashMap, InterViewBean.class, new HttpCallBack<InterViewBean>() {
            @Override
            public void onSuccess(int requestCode, String message, InterViewBean interViewBean) {
                if (requestPage != pageIndex) {
                    return;
                }
                // Any exception while updating the views is printed and swallowed, so it never
                // leaves the callback.
                try {
                    showLayoutStatus(1); // 成功
                    showData(interViewBean.getItems());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // A failed load-more steps the page back so the next load-more asks for the same
                // page again. For example, page 3 fails, pageIndex drops to 2, and the next
                // onLoadMore requests 3 again. Page 1 is never decremented, and stale failures
                // leave pageIndex alone.
                if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }
                try {
                    rcvShowList.reSetStatus();
                    showLayoutStatus(2); // 失败
                    showToast(ErrorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showData(List<InterViewBean.Items> data) {
        // The adapter is created lazily on the first successful reply. The empty view is hidden
        // first and shown again only when page 1 returns null or no items; an empty later page
        // just appends nothing.
        rcvShowList.setLoadingEmptyViewGone();
        if (mAdapter == null) {
            mAdapter = new WaitAdapter(getContext());
            rcvShowList.setAdapter(mAdapter);
            mAdapter.setOnClickListener(this);
        }
        if (pageIndex == 1) {
            mAdapter.setData(data);
            if (ListUtils.isEmpty(data)) {
                rcvShowList.showLoadingEmptyView();
            }
        } else {
            mAdapter.addMore(data);
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // Advances before fetching; onError steps it back if this page fails.
        pageIndex++;
        getDataFromService();
    }

    @Override
    public void clickItem(InterViewBean.Items items, int position) {
        /**
         * 按type字段 不同类型跳转到不同界面
         */
        Bundle bundle = new Bundle();
        bundle.putString("id", items.getId());
        bundle.putInt("state", items.getState());
        bundle.putInt("position", position);
        // Type 0 opens NewInterViewDetailActivity and Type 1 opens VisitDetailsActivity, both with
        // request code 501 and the row's id, state and position. Any other Type opens nothing.
        switch (items.Type) {
            case 0:
                toActivityForResult(NewInterViewDetailActivity.class, bundle, 501);
                break;
            case 1:
                toActivityForResult(VisitDetailsActivity.class, bundle, 501);
                break;
        }
    }
}
