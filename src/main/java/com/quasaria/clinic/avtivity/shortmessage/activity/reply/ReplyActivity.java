/*
 * Shows a paged list of SMS replies filtered by a read status taken from the launching intent, and
 * opens a chat screen for the tapped row. Each resume and each pull-to-refresh resets the page to
 * 1 and refetches, while load-more advances the page. The network callback decides whether more
 * pages exist, then setView either replaces or extends mDatas, the list the adapter renders. A
 * failed request rolls the page counter back so the next load-more asks for the same page again.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.reply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.adapter.ReplyAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.ReplyBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class ReplyActivity extends BaseActivity implements ReplyAdapter.SetOnItemClickLisner {
    /**
     * Bundle key read in initBefore; the int stored under it becomes readStatus.
     */
    public static final String PARAMS_READ_STATUS = "params_read_status";
    @BindView(R.id.rv_reply)
    YRecycleview mYRecycleview;
    @BindView(R.id.tb_main)
    TitleBar tbMain;
    /**
     * One-based page sent with each request: refresh and resume set it to 1, load-more adds 1, and
     * an error after page 1 takes 1 away.
     */
    private int pageIndex = 1;
    private ReplyAdapter mAdapter;
    /**
     * This same list instance is given to the adapter in initView, so setView changes it in place
     * and then calls notifyDataSetChanged.
     */
    ArrayList<ReplyBean.Items> mDatas = null;
    /**
     * Stays 1 when the activity starts without extras; if extras exist but lack the key,
     * Bundle.getInt yields 0 instead.
     */
    int readStatus = 1;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            readStatus = bundle.getInt(PARAMS_READ_STATUS);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_reply;
    }

    @Override
    public void initView() {
        mYRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mDatas = new ArrayList<>();
        mAdapter = new ReplyAdapter(this, mDatas);
        mYRecycleview.setAdapter(mAdapter);
        tbMain.setTitle("回复列表");
    }

    @Override
    protected void initListener() {
        // The adapter reports taps back through onItemClick below.
        mAdapter.setOnItemClickLisner(this);
        //返回键
        tbMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mYRecycleview.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getDataFromService();
            }

            @Override
            public void onLoadMore() {
                // The next page is requested; if it fails, onError lowers the counter again.
                pageIndex++;
                getDataFromService();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, starting again from the first page.
        pageIndex = 1;
        getDataFromService();
    }

    /**
     * Request code passed to HttpHelper with the reply-list call.
     */
    private static final int BESPEAK_START = 234;

    // 获取后台数据
    private void getDataFromService() {
        initPostParams();
        mObjectMap.put("readStatus", readStatus);
        mObjectMap.put("pageIndex", pageIndex);
        // pageSize goes in as the string "20", while readStatus and pageIndex are ints.
        mObjectMap.put("pageSize", "20");
        HttpHelper.doGet(this, BESPEAK_START, ConstantApiUrl.SMS_REPLY, mObjectMap, ReplyBean.class, new HttpCallBack<ReplyBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ReplyBean data) {
                if (data != null) {
                    // Load-more stays on only while the server reports pages beyond the current
                    // one; for example, TotalPages 3 and CurrentPage 3 switch it off.
                    if (data.TotalPages > data.CurrentPage) {
                        mYRecycleview.setLoadMoreEnabled(true);
                    } else {
                        mYRecycleview.setLoadMoreEnabled(false);
                    }
                    setView(data);
                    // Both completion calls run whichever gesture started the request, so the
                    // active indicator is stopped either way.
                    mYRecycleview.setReFreshComplete();
                    mYRecycleview.loadMoreComplete();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // Undo the increment made in onLoadMore so the same page is asked for next; page 1
                // is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mYRecycleview.setReFreshComplete();
                mYRecycleview.loadMoreComplete();
            }
        });
    }

    private void setView(ReplyBean data) {
        // A null or empty item list leaves mDatas unchanged; on page 1 the old rows are cleared
        // before adding, and later pages append.
        if (!ListUtils.isEmpty(data.getItems())) {
            if (pageIndex == 1) {
                mDatas.clear();
            }
            mDatas.addAll(data.getItems());
        }

        // An empty first page swaps in the common empty view and turns load-more off.
        if (pageIndex == 1 && ListUtils.isEmpty(data.getItems())) {
            //显示空试图
            mYRecycleview.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
            mYRecycleview.setLoadMoreEnabled(false);
        }
        if (pageIndex == 1 && !ListUtils.isEmpty(data.getItems())) {
            mYRecycleview.setLoadingEmptyViewGone();
            // Same more-pages test as in the callback: CurrentPage 1 of TotalPages 2 enables
            // load-more.
            mYRecycleview.setLoadMoreEnabled(data.TotalPages > data.CurrentPage);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens ReplyImActivity with the tapped row's user id and name as extras; position is not
     * used.
     */
    @Override
    public void onItemClick(String userId, int position, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(ReplyImActivity.PATIENT_KEY_ID, userId);
        bundle.putString(ReplyImActivity.PATIENT_KEY_NAME, name);
        toActivity(ReplyImActivity.class, bundle);
    }
}
