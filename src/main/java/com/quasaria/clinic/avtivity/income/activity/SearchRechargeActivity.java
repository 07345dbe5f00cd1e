/*
 * Searches recharge records by a typed keyword and shows the results page by page in a list that
 * supports refresh and load-more. A search starts from the keyboard's search action, the search
 * button, each onResume or a refresh, and each of these resets pageIndex to 1; load-more raises it
 * by one instead. getListData sends the keyword and paging values through the shared mObjectMap to
 * the list endpoint and passes the parsed result to initData2View, which replaces the list for
 * page 1 and appends for later pages. Tapping a row opens the payment-waiting screen for locked
 * records and the detail screen for the rest.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.adapter.AllRechargeAdapter;
import com.quasaria.clinic.avtivity.income.bean.AllRechargeBean;
import com.quasaria.clinic.avtivity.paybalance.activity.WaitingForPaymentActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 搜索充值记录界面
 */
public class SearchRechargeActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tv_search_recharge_back)
    TextView tvSearchRechargeBack;
    @BindView(R.id.tv_search_recharge_magnifier)
    TextView tvSearchRechargeMagnifier;
    @BindView(R.id.et_search_recharge_content)
    EditText etSearchRechargeContent;
    @BindView(R.id.tv_search_recharge_delete)
    TextView tvSearchRechargeDelete;
    @BindView(R.id.rcv_search_recharge_list)
    YRecycleview rcvSearchRechargeList;
    /**
     * Hint text taken from the launching Intent's "hint" extra and shown in the search field by
     * initData; stays null when the Intent carries no extras.
     */
    private String mHint;
    /**
     * Page requested next: 1 means a fresh search whose results replace the list, and larger
     * values append to it.
     */
    private int pageIndex = 1;
    /**
     * Every request asks for 20 rows.
     */
    private int pageSize = 20;
    /**
     * Created on the first successful response, so it stays null until one arrives.
     */
    private AllRechargeAdapter allRechargeAdapter;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHint = extras.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_recharge;
    }

    @Override
    public void initView() {
        //返回的箭头
        tvSearchRechargeBack.setTypeface(QieZiApplication.ICON_FONT);
        //搜索的图标
        tvSearchRechargeMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        //清除删除按钮
        tvSearchRechargeDelete.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    public void initData() {

        rcvSearchRechargeList.setLayoutManager(new LinearLayoutManager(this));
        // Makes this activity receive the list's onRefresh and onLoadMore callbacks.
        rcvSearchRechargeList.setRefreshAndLoadMoreListener(this);
        etSearchRechargeContent.setHint(mHint);


    }

    @Override
    protected void initListener() {
        etSearchRechargeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds text; deleting the last
                // character gives length 0 and hides it.
                int length = s.length();
                if (length > 0) {
                    tvSearchRechargeDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchRechargeDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchRechargeContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                // Only the IME search action is consumed; any other action returns false so the
                // system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    getListData();
                    isDone = true;
                }
                return isDone;
            }
        });
    }

    private void getListData() {
        // A blank or whitespace-only keyword sends no request; for example "  " trims to "" and
        // returns here, so the list keeps what it already shows.
        if (TextUtils.isEmpty(etSearchRechargeContent.getText().toString().trim())) {
            return;
        }
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/GetList";
        // The other filters are sent as empty strings, so only keyword, pageIndex and pageSize
        // carry values.
        mObjectMap.put("referrerId", "");
        mObjectMap.put("beginTime", "");
        mObjectMap.put("endTime", "");
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);
        mObjectMap.put("status", "");
        mObjectMap.put("keyword", etSearchRechargeContent.getText().toString().trim());
        mObjectMap.put("payChannelIDArray[0]", "");
        mObjectMap.put("orderBy", "");
        mObjectMap.put("patientId", "");
        // GET with request code 23, and the response is parsed into AllRechargeBean.
        HttpHelper.doGet(this, 23, url, mObjectMap, AllRechargeBean.class, new HttpCallBack<AllRechargeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllRechargeBean allRechargeBean) {
                // Any exception while filling the list is printed and not rethrown.
                try {
                    initData2View(allRechargeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; if loading page 3 fails, pageIndex drops back to 2 and the retry
                // requests 3. A failed first page stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                rcvSearchRechargeList.reSetStatus();
            }
        });


    }

    private void initData2View(AllRechargeBean allRechargeBean) {
        //隐藏加载布局
        rcvSearchRechargeList.setLoadingEmptyViewGone();
        // The adapter is created and attached only once, on the first response; later responses
        // reuse it.
        if (allRechargeAdapter == null) {
            allRechargeAdapter = new AllRechargeAdapter();
            rcvSearchRechargeList.setAdapter(allRechargeAdapter);
            allRechargeAdapter.setOnItemClickListener(new AllRechargeAdapter.OnItemClickListener() {
                @Override
                public void onItemClikc(AllRechargeBean.ItemsBean itemsBean) {
                    if (!itemsBean.Locked) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", itemsBean.ID);
                        toActivity(RechargeDetailsActivity.class, bundle);
                    }
                }
            });
        }


        // Page 1 replaces the rows and shows the empty view when no items come back; every later
        // page is appended to the rows already shown.
        if (pageIndex == 1) {
            allRechargeAdapter.setData(allRechargeBean.Items);
            if (ListUtils.isEmpty(allRechargeBean.Items)) {
                rcvSearchRechargeList.showLoadingEmptyView();
            }
        } else {
            allRechargeAdapter.addData(allRechargeBean.Items);
        }
        // Set on every response. A locked item opens WaitingForPaymentActivity with Type 1 and its
        // ID, and an unlocked one opens RechargeDetailsActivity with only its ID.
        allRechargeAdapter.setOnItemClickListener(new AllRechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClikc(AllRechargeBean.ItemsBean itemsBean) {


                if (itemsBean.Locked) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", 1);
                    bundle.putString("ID", itemsBean.ID);
                    toActivity(WaitingForPaymentActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", itemsBean.ID);
                    toActivity(RechargeDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * One handler for three views; the ViewBinding class routes their clicks here.
     */
    @OnClick({R.id.tv_search_recharge_back, R.id.tv_search_recharge_delete, R.id.tv_search_recharge_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_recharge_back:
                onBackPressed();
                break;
            case R.id.tv_search_recharge_delete:
                // Clearing the text triggers onTextChanged with length 0, which hides this button;
                // no new request is sent.
                etSearchRechargeContent.setText("");
                break;
            case R.id.tv_search_recharge_search:
                // The search button behaves like the keyboard's search action: it starts again
                // from page 1.
                pageIndex = 1;
                getListData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reruns the current keyword from the first page.
        pageIndex = 1;
        getListData();

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the current keyword from page 1.
        pageIndex = 1;
        getListData();

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError steps it back if the load fails.
        pageIndex++;
        getListData();

    }
}
