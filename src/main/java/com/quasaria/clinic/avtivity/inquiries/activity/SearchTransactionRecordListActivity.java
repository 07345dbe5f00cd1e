/*
 * Searches transaction records by keyword and shows the matches in a paged list. A search starts
 * from the keyboard's search action, the search button, or onResume, each of which calls onRefresh
 * to reset to page 1. onLoadMore advances pageIndex before calling Search. Search sends the
 * trimmed keyword with the page number, and its success callback either replaces the adapter's
 * rows (page 1) or appends to them, dropping replies whose page no longer matches pageIndex.
 * Tapping a row opens ChargingOrderDetailsActivity for that record.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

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
import com.quasaria.clinic.avtivity.inquiries.adapter.TransactionRecordListAdapter;
import com.quasaria.clinic.avtivity.inquiries.bean.TransactionRecordBean;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class SearchTransactionRecordListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, TransactionRecordListAdapter.OnItemClickListener {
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
    @BindView(R.id.yrcv_common_search_list)
    YRecycleview yrcvCommonSearchList;

    /**
     * Hint text from the launching intent's "hint" extra; stays null when the intent has no
     * extras.
     */
    private String mHint;
    /**
     * 1-based page to request next; Search, its callbacks and initData2View all read it to tell a
     * fresh list from an appended page.
     */
    private int pageIndex = 1;
    /**
     * Created on the first successful reply and reused for every later page.
     */
    private TransactionRecordListAdapter transactionRecordListAdapter;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHint = bundle.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_common_search_list;
    }

    @Override
    public void initView() {
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        etSearchContent.setHint(mHint);
        yrcvCommonSearchList.setLayoutManager(new LinearLayoutManager(this));
        yrcvCommonSearchList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
    }

    @OnTextChanged(R.id.et_search_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s and trims it, so input that is only whitespace keeps the
        // delete icon hidden.
        String trim = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            tvSearchDeleteIcon.setVisibility(View.GONE);
        } else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the keyboard's search action; other actions return false and
        // keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            return true;
        }
        return false;
    }

    private void Search() {
        // With an empty box no request is made; the dialog is hidden and the list keeps whatever
        // it already showed.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            hideDialog();
        } else {
            if (pageIndex == 1) {
                yrcvCommonSearchList.showLoadingView();
            }
            initPostParams();
            String url = ConstantApiUrl.BILL_SEARCH_BILL_PAY_RECORD;
            mObjectMap.put("pageIndex", pageIndex);
            // Captured so the success callback can tell whether pageIndex moved while the request
            // was in flight.
            final int requestPage = pageIndex;
            //每页20条数据
            mObjectMap.put("pageSize", "20");
            mObjectMap.put("salesPerson", "");
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            mObjectMap.put("keyword", etSearchContent.getText().toString().trim());
            HttpHelper.doGet(this, 128, url, mObjectMap, TransactionRecordBean.class, new HttpCallBack<TransactionRecordBean>() {
                @Override
                public void onSuccess(int requestCode, String result, TransactionRecordBean data) {
                    // Example: the user loads more from page 1, so pageIndex and requestPage are
                    // 2, then taps search. onRefresh sets pageIndex to 1, so when the page-2 reply
                    // arrives, 2 != 1 and it is ignored instead of being appended to the new
                    // results.
                    if (requestPage != pageIndex) {
                        return;
                    }
                    hideDialog();
                    initData2View(data.Items);

                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // Undoes onLoadMore's increment so the next load more asks for the same page
                    // again; for example, a failed page 3 leaves pageIndex at 2, while page 1
                    // stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    yrcvCommonSearchList.reSetStatus();
                    hideDialog();
                    showToast(ErrorMessage);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from the details screen re-runs the search;
        // with an empty box this only hides the dialog.
        onRefresh();
    }

    private void initData2View(List<TransactionRecordBean.ItemsBean> items) {
        yrcvCommonSearchList.setLoadingEmptyViewGone();
        if (transactionRecordListAdapter == null) {
            transactionRecordListAdapter = new TransactionRecordListAdapter();
            transactionRecordListAdapter.setOnItemClickListener(this);
            yrcvCommonSearchList.setAdapter(transactionRecordListAdapter);
        }

        // Page 1 replaces the rows and shows the empty view when nothing matched; later pages
        // append.
        if (pageIndex == 1) {
            transactionRecordListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvCommonSearchList.showLoadingEmptyView();
            }
        } else
            transactionRecordListAdapter.addData(items);
    }

    @OnClick({R.id.tv_search_back, R.id.tv_search_delete_icon, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search_delete_icon:
                // Clearing the text fires onTextChanged, which hides this icon again.
                etSearchContent.setText("");
                break;
            case R.id.tv_search:
                onRefresh();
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
        // Incremented before Search so the request carries the new page; onError rolls it back.
        pageIndex++;
        Search();
    }

    @Override
    public void onItemClick(TransactionRecordBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The details screen receives the record's BillID under the key "ID".
        bundle.putString("ID", itemsBean.BillID);
        toActivity(ChargingOrderDetailsActivity.class, bundle);
    }
}
