/*
 * Shows a paged list of sent SMS records from the sent-list endpoint, with pull-to-refresh and
 * load-more on the YRecycleview. The first display, each refresh and each resume request page 1
 * and replace the adapter data. Load-more advances pageIndex and appends the rows it gets back.
 * pageIndex is the shared state: it is raised before a load-more request and stepped back when
 * that page comes back empty or fails. Tapping an item opens SMSDetailActivity with the item id.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.adapter.SendedAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.SendedBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 已发送短信列表页面
 */
public class SendedActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tb_main)
    TitleBar tbMain;
    @BindView(R.id.yrcv_sms_list)
    YRecycleview yrcvSmsList;
    private SendedAdapter sendedAdapter;
    /**
     * Page number sent with each request, starting at 1, with 20 rows asked for per page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * While this is false, as it starts out, every onResume resets the list to page 1 and fetches
     * it again.
     */
    private boolean isFirst = false;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_sended;
    }

    @Override
    public void initView() {
        tbMain.setTitle("已发送");
        initRefrench();
    }

    /**
     * @方法描述: 初始化下拉刷新控件
     */
    private void initRefrench() {
        yrcvSmsList.setLayoutManager(new LinearLayoutManager(this));
        yrcvSmsList.setRefreshAndLoadMoreListener(this);
        // initListener attaches its item click listener to this adapter, so it depends on initView
        // having created it first.
        sendedAdapter = new SendedAdapter(false);
        yrcvSmsList.setAdapter(sendedAdapter);
        pageIndex = 1;
        getDataFromService(true);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        tbMain.getRlLeftFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendedAdapter.setOnRecyclerViewItemClickListener(new SendedAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(SendedBean.Items item) {
                Bundle bundle = new Bundle();
                // The numeric id is passed as a string under the key SMS_KEY.
                bundle.putString("SMS_KEY", item.getId() + "");
                toActivity(SMSDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is true the reload is skipped once and the flag is cleared; otherwise
        // pageIndex goes back to 1 and the first page is fetched as a refresh.
        if (isFirst) {
            isFirst = isFirst ? false : true;
        } else {
            pageIndex = 1;
            getDataFromService(true);
        }
    }

    /**
     * @param isRefresh 是否刷新
     * @方法描述: 获取已发送列表服务
     */
    private void getDataFromService(final boolean isRefresh) {
        initPostParams();
        // Keyword and time filters are always sent empty, so only the paging values change between
        // requests.
        mObjectMap.put("keyword", "");
        mObjectMap.put("beginTime", "");
        mObjectMap.put("endTime", "");
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);

        HttpHelper.doGet(this, 251, ConstantApiUrl.SENDED_LIST, mObjectMap, SendedBean.class, new HttpCallBack<SendedBean>() {

            @Override
            public void onSuccess(int requestCode, String json, SendedBean sendedBean) {
                // A null bean leaves the list untouched, and a non-empty page either replaces the
                // adapter data on refresh or extends it on load-more.
                yrcvSmsList.setLoadingEmptyViewGone();
                if (null != sendedBean) {
                    if (!ListUtils.isEmpty(sendedBean.getItems())) {
                        LogUtil.i("human", "设置数据了--------");
                        if (isRefresh) {
                            LogUtil.i("human", "设置数据了========");
                            sendedAdapter.setData(sendedBean.getItems());
                        } else {
                            sendedAdapter.addData(sendedBean.getItems());
                        }
                    } else {
                        if (isRefresh) {
                            yrcvSmsList.showLoadingEmptyView();
                        } else {
                            // An empty load-more page undoes the increment: if page 3 comes back
                            // empty, pageIndex drops to 2 and the next load-more asks for page 3
                            // again.
                            pageIndex--;
                        }
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorCode + ErrorMessage);
                // A failure resets the refresh and load status, and a failed load-more also rolls
                // pageIndex back so the same page is requested next time.
                yrcvSmsList.reSetStatus();
                if (!isRefresh) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * @方法描述: 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getDataFromService(true);
    }

    /**
     * @方法描述: 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request; getDataFromService rolls it back if the page is empty or
        // the request fails.
        pageIndex++;
        getDataFromService(false);
    }

}
