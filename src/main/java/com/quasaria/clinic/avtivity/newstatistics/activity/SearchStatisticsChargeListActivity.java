/*
 * Searches charge records by bill code and shows them in a paged list driven by YRecycleview's
 * refresh and load-more callbacks. onRefresh and onLoadMore set pageIndex and call Search, which
 * sends a GET request for that page. The success callback hands the items to initData2View, which
 * replaces the rows on page 1 and appends later pages. A search starts from the keyboard search
 * action, the search button and each onResume, and nothing is sent while the box is empty. Tapping
 * a row opens that bill's details by its BillID.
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
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsChargeListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsChargeListBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class SearchStatisticsChargeListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, StatisticsChargeListAdapter.OnItemClickListener {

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
    @BindView(R.id.yrcv_search_statistics_charge_list)
    YRecycleview yrcvSearchStatisticsChargeList;


    /**
     * One-based page number, set before each request. It is shared by Search, its error callback
     * and initData2View.
     */
    private int pageIndex = 1;
    /**
     * Created on the first successful response, then reused for every later page.
     */
    private StatisticsChargeListAdapter statisticsChargeListAdapter;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_statistics_charge_list;
    }

    @Override
    public void initView() {
        etSearchContent.setHint("收费单号");
        // The three icon views use the app's icon font.
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }


    @Override
    public void initData() {
        yrcvSearchStatisticsChargeList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more call back into onRefresh and onLoadMore.
        yrcvSearchStatisticsChargeList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }


    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty and hides the delete icon.
        String inputText = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(inputText)) {
            tvSearchDeleteIcon.setVisibility(View.GONE);
        } else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(value = R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed, and it restarts the search at page 1. Other
        // actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }


    private void Search() {
        // An empty box sends no request and leaves the current rows on screen.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            hideDialog();
        } else {
            // The full loading view appears only for page 1, so load-more keeps the rows visible.
            if (pageIndex == 1) {
                yrcvSearchStatisticsChargeList.showLoadingView();
            }
            initPostParams();
            String url = ConstantApiUrl.STATISTICS_CHAGRE_LIST;
            mObjectMap.put("billCode", UIUtils.getText(etSearchContent));
            // Only billCode carries a value. The doctor and date filters are sent empty, and each
            // page holds 20 rows.
            mObjectMap.put("doctorCode", "");
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            mObjectMap.put("byPayChannelOrChargeItemType", 0);
            mObjectMap.put("pageIndex", pageIndex);
            mObjectMap.put("pageSize", 20);
            // Captures the page this request is for, because pageIndex can change before the
            // response arrives.
            final int requestPage = pageIndex;
            HttpHelper.doGetNoDialog(SearchStatisticsChargeListActivity.this, 141, url, mObjectMap, StatisticsChargeListBean.class, new HttpCallBack<StatisticsChargeListBean>() {
                @Override
                public void onSuccess(final int requestcode, String msg, StatisticsChargeListBean data) {

                    initData2View(data.Items);
                }

                @Override
                public void onError(int requestcode, String ErrorMessage) {
                    // Rolls back only a failed load-more whose page is still current. If page 3
                    // fails while pageIndex is 3, it becomes 2 and the next load-more retries page
                    // 3. If a refresh has since reset pageIndex to 1, nothing changes.
                    if (requestPage > 1 && pageIndex == requestPage) {
                        pageIndex--;
                    }
                    yrcvSearchStatisticsChargeList.reSetStatus();
                    showToast(ErrorMessage);
                }
            });
        }
    }

    private void initData2View(List<StatisticsChargeListBean.ItemsBean> items) {
        // Hides the loading or empty view first. The page 1 branch may show the empty view again.
        yrcvSearchStatisticsChargeList.setLoadingEmptyViewGone();
        if (statisticsChargeListAdapter == null) {
            statisticsChargeListAdapter = new StatisticsChargeListAdapter(0);
            yrcvSearchStatisticsChargeList.setAdapter(statisticsChargeListAdapter);
            statisticsChargeListAdapter.setOnItemClickListener(this);
        }
        // Page 1 replaces the rows and shows the empty view if nothing matched. Later pages are
        // appended.
        if (pageIndex == 1) {
            statisticsChargeListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvSearchStatisticsChargeList.showLoadingEmptyView();
            }
        } else {
            statisticsChargeListAdapter.addData(items);
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_search_back, R.id.tv_search_delete_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                onRefresh();
                break;
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search_delete_icon:
                // Setting the text to empty fires onTextChanged, which hides this icon.
                etSearchContent.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, including the first start and each return from the
        // details screen.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the search so that the response replaces the list.
        pageIndex = 1;
        Search();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request. onError rolls it back if this page fails and is still the
        // current page.
        pageIndex++;
        Search();
    }

    @Override
    public void onItemClick(StatisticsChargeListBean.ItemsBean data) {
        Bundle bundle = new Bundle();
        // Only the row's BillID is handed to the details screen.
        bundle.putString("ID", data.BillID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
