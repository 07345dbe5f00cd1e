/*
 * Lets the user look up payment statistics by a charge bill code and opens the details of a tapped
 * entry. Typing toggles the delete icon. The keyboard search action, the search button and every
 * onResume call onRefresh, which resets pageIndex to 1 and runs Search; the list's load-more
 * callback raises pageIndex before calling Search. Search sends a paged GET with the trimmed text
 * and hands the returned items to initData2View. That method replaces the adapter's data on page 1
 * and appends on later pages, so pageIndex is the state all these steps share.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsPaymentListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsPaymentListBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * Description: 支付方式统计 -- 搜索收费单号的界面
 */
public class SearchStatisticsPaymentListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, StatisticsPaymentListAdapter.OnItemClickListener {

    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.tv_search_magnifier_icon)
    TextView tvSearchMagnifierIcon;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search_delete_icon)
    TextView tvSearchDeleteIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.yrcv_search_statistics_payment_list)
    YRecycleview yrcvSearchStatisticsPaymentList;
    private StatisticsPaymentListAdapter statisticsPaymentListAdapter;
    /**
     * One-based page requested by the next Search. onRefresh resets it, onLoadMore raises it, and
     * it is lowered again if that load fails.
     */
    private int pageIndex = 1;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_statistics_payment_list;
    }

    @Override
    public void initView() {
        // These TextViews show glyphs from the icon font, so their text renders as intended only
        // with this typeface.
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        etSearchContent.setHint("收费单号");
        yrcvSearchStatisticsPaymentList.setLayoutManager(new LinearLayoutManager(this));
        yrcvSearchStatisticsPaymentList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }

    @OnTextChanged(R.id.et_search_content)
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Reads the field itself and trims it, so a box holding only spaces still hides the delete
        // icon.
        String content = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            tvSearchDeleteIcon.setVisibility(View.GONE);
        } else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        // Only the search key is consumed by returning true. For any other action, false lets the
        // editor handle it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            flag = true;
            onRefresh();
        }
        return flag;
    }

    /**
     * 进行搜索
     */
    private void Search() {
        // With an empty box no request is sent and the list keeps what it showed. hideDialog still
        // runs before returning.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            hideDialog();
            return;
        }

        // The full loading view appears only for a fresh search. Loading further pages keeps the
        // current rows visible.
        if (pageIndex == 1) {
            yrcvSearchStatisticsPaymentList.showLoadingView();
        }

        // Called first because the parameters below are put into mObjectMap.
        initPostParams();
        String url = ConstantApiUrl.STATISTICS_PAYMENT_LIST;

        mObjectMap.put("billCode", etSearchContent.getText().toString().trim());
        mObjectMap.put("doctorCode", "");
        mObjectMap.put("payChannel", "");
        mObjectMap.put("beginTime", "");
        mObjectMap.put("endTime", "");
        mObjectMap.put("pageIndex", pageIndex);
        // Each page holds up to 20 rows. For example, pageIndex 3 asks for rows 41 to 60.
        mObjectMap.put("pageSize", 20);

        HttpHelper.doGetNoDialog(SearchStatisticsPaymentListActivity.this, 142, url, mObjectMap, StatisticsPaymentListBean.class, new HttpCallBack<StatisticsPaymentListBean>() {
            @Override
            public void onSuccess(int i, String s, StatisticsPaymentListBean statisticsPaymentListBean) {
                initData2View(statisticsPaymentListBean.Items);
            }

            @Override
            public void onError(int i, String s) {
                // A failed load-more steps pageIndex back, so the next attempt asks for the same
                // page again. For example, page 3 fails and drops to 2, and the next onLoadMore
                // requests 3 again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                yrcvSearchStatisticsPaymentList.reSetStatus();
                showToast(s);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs a fresh page-1 search each time the screen returns, so coming back from the details
        // screen reloads the list. With an empty box nothing is fetched.
        onRefresh();
    }

    /**
     * 填充数据
     *
     * @param items data
     */
    private void initData2View(List<StatisticsPaymentListBean.ItemsBean> items) {
        yrcvSearchStatisticsPaymentList.setLoadingEmptyViewGone();
        // The adapter is created on the first successful response and reused afterwards, so the
        // item click listener is set only once.
        if (statisticsPaymentListAdapter == null) {
            statisticsPaymentListAdapter = new StatisticsPaymentListAdapter();
            yrcvSearchStatisticsPaymentList.setAdapter(statisticsPaymentListAdapter);
            statisticsPaymentListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex == 1) {
            statisticsPaymentListAdapter.setData(items);
            // The empty view is shown only when the first page has no rows. An empty later page
            // just appends nothing.
            if (ListUtils.isEmpty(items)) {
                yrcvSearchStatisticsPaymentList.showLoadingEmptyView();
            }
        } else {
            statisticsPaymentListAdapter.addData(items);
        }
    }

    @OnClick({R.id.tv_search_back, R.id.tv_search_delete_icon, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                onRefresh();
                break;
            case R.id.tv_search_delete_icon:
                // Clearing the text fires onTextChanged, which hides this icon again.
                etSearchContent.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        Search();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        Search();
    }

    @Override
    public void onItemClick(StatisticsPaymentListBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The item's OutID is passed to the details screen under the key "ID".
        bundle.putString("ID", itemsBean.OutID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
