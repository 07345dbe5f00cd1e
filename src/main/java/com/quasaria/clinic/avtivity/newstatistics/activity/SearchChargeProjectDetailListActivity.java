/*
 * Searches charge project detail records by bill code and shows them in a paged list that
 * refreshes and loads more through YRecycleview callbacks. onRefresh and onLoadMore set pageIndex
 * and call Search, which sends one GET request for that page. The callback passes the items to
 * initData2View, which replaces the list on page 1 and appends on later pages. A search starts
 * from the keyboard search action, the search button and each onResume. While the box is empty,
 * nothing is sent and only hideDialog runs. Tapping a row opens that bill's details by its BillID.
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
import com.quasaria.clinic.avtivity.newstatistics.adapter.StatisticsChargeProjectDetailListAdapter;
import com.quasaria.clinic.avtivity.newstatistics.entity.ChargeProjectDetailBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class SearchChargeProjectDetailListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, StatisticsChargeProjectDetailListAdapter.OnItemClickListener {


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
     * One-based page number for the next request. It is shared by Search, its error callback and
     * initData2View, which uses it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Created on the first successful response, so the list has no adapter until data arrives.
     */
    private StatisticsChargeProjectDetailListAdapter statisticsChargeProjectDetailListAdapter;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_statistics_charge_list;
    }

    @Override
    public void initView() {

        // The three icon views use the app's icon font.
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }


    @Override
    public void initData() {
        etSearchContent.setHint("收费单号");
        // Registers this activity for pull-to-refresh and load-more, which call onRefresh and
        // onLoadMore.
        yrcvSearchStatisticsChargeList.setLayoutManager(new LinearLayoutManager(this));
        yrcvSearchStatisticsChargeList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }


    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed before the test, so text made only of spaces also hides the delete
        // icon. Clearing the box through the delete icon fires this method and hides the icon
        // again.
        String inputText = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(inputText)) {
            tvSearchDeleteIcon.setVisibility(View.GONE);
        } else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(value = R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the keyboard search action, which starts a fresh search from page 1. Other
        // actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }


    private void Search() {
        // With an empty box, no request is sent and the current rows stay as they are.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            hideDialog();
        } else {
            // The full loading view appears only for the first page, so load-more keeps the
            // current rows on screen.
            if (pageIndex == 1) {
                yrcvSearchStatisticsChargeList.showLoadingView();
            }
            initPostParams();
            String url = ConstantApiUrl.STATISTICS_BILL_ITEMCHARGE_RECORD;
            // Only billCode carries a value. The type, doctor and date filters are sent empty, and
            // each page holds 20 rows.
            mObjectMap.put("billCode", etSearchContent.getText().toString().trim());
            mObjectMap.put("chargeItemTypeID", "");
            mObjectMap.put("doctorCode", "");
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            mObjectMap.put("pageIndex", pageIndex);
            mObjectMap.put("pageSize", 20);
            HttpHelper.doGetNoDialog(SearchChargeProjectDetailListActivity.this, 141, url, mObjectMap, ChargeProjectDetailBean.class, new HttpCallBack<ChargeProjectDetailBean>() {
                @Override
                public void onSuccess(final int requestcode, String msg, ChargeProjectDetailBean data) {
                    initData2View(data.Items);
                }

                @Override
                public void onError(int requestcode, String ErrorMessage) {
                    // A failed load-more rolls the page back so the next load-more asks for the
                    // same page again. For example, if page 3 fails, pageIndex becomes 2 and the
                    // retry requests 3. Page 1 is never decremented.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    yrcvSearchStatisticsChargeList.reSetStatus();
                    showToast(ErrorMessage);
                }
            });
        }
    }

    private void initData2View(List<ChargeProjectDetailBean.ItemsBean> items) {
        // Hides the loading or empty view before the new rows are shown. The page 1 branch may
        // show the empty view again.
        yrcvSearchStatisticsChargeList.setLoadingEmptyViewGone();
        if (statisticsChargeProjectDetailListAdapter == null) {
            statisticsChargeProjectDetailListAdapter = new StatisticsChargeProjectDetailListAdapter();
            yrcvSearchStatisticsChargeList.setAdapter(statisticsChargeProjectDetailListAdapter);
            statisticsChargeProjectDetailListAdapter.setOnItemClickListener(this);
        }
        // Page 1 replaces the rows and shows the empty view when nothing matched. Later pages are
        // appended.
        if (pageIndex == 1) {
            statisticsChargeProjectDetailListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvSearchStatisticsChargeList.showLoadingEmptyView();
            }
        } else {
            statisticsChargeProjectDetailListAdapter.addData(items);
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
        // Reloads page 1 on every resume, including the first start and each return from the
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
        // Advanced before the request. onError steps it back if that page fails.
        pageIndex++;
        Search();
    }

    @Override
    public void onItemClick(ChargeProjectDetailBean.ItemsBean data) {
        Bundle bundle = new Bundle();
        // The chosen row's BillID is the only data handed to the details screen.
        bundle.putString("ID", data.BillID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
