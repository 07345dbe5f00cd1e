/*
 * Searches sales leads by keyword and shows them page by page in a refreshable list, opening a
 * lead's detail screen when one is tapped. pageIndex is the shared state: onRefresh sets it to 1
 * and onLoadMore increments it, and both then call Search, which sends the keyword and page to the
 * sales-lead list endpoint. On success initData2View replaces the list for page 1 and appends for
 * later pages. On failure or an empty box, Search steps pageIndex back so a later load-more asks
 * for the same page again. A refresh runs on resume, on the keyboard's search action and when the
 * search button is tapped.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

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
import com.quasaria.clinic.avtivity.salesclues.adapter.SalesCluesListAdapter;
import com.quasaria.clinic.avtivity.salesclues.bean.SalesCluesBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class SearchSalesCluesActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener, SalesCluesListAdapter.OnItemClickListener {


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
     * Placeholder text passed by the caller under "hint"; it stays null if the intent has no
     * extras.
     */
    private String mHint;
    /**
     * The 1-based page to request; only onRefresh, onLoadMore and the rollbacks in Search change
     * it.
     */
    private int pageIndex = 1;
    /**
     * Created on the first result and reused for every later page.
     */
    private SalesCluesListAdapter salesCluesListAdapter;

    @Override
    protected void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHint = extras.getString("hint");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_common_search_list;
    }

    @Override
    protected void initView() {
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void initData() {
        etSearchContent.setHint(mHint);
        yrcvCommonSearchList.setLayoutManager(new LinearLayoutManager(this));
        yrcvCommonSearchList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
      // Reloads page 1 each time the screen becomes visible, including on return from a detail
      // screen; with an empty box nothing is sent.
      onRefresh();
    }

    @OnTextChanged(R.id.et_search_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field itself rather than s, trimmed, so a box holding only spaces also hides
        // the delete icon.
        String trim = etSearchContent.getText().toString().trim();
        if(TextUtils.isEmpty(trim)){
            tvSearchDeleteIcon.setVisibility(View.GONE);
        }else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard's search action starts a search; returning false for other actions
        // leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            handled = true;
        }

        return handled;
    }


    /** 按输入的关键字分页搜索销售线索 */
    private void Search() {
        // With an empty box no request is sent, and the list keeps whatever it already shows; the
        // gesture's indicator is stopped and the page goes back.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            hideDialog();
            yrcvCommonSearchList.reSetStatus();
            // Undoes the increment from onLoadMore, so pageIndex keeps pointing at the last page
            // actually loaded; for example, 3 after a load-more drops back to 2. Page 1 is never
            // decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
        } else {
            String url = "";
            // Only a fresh search for page 1 shows the loading view.
            if (pageIndex == 1) {
                yrcvCommonSearchList.showLoadingView();
            }
            initPostParams();
            url = ConstantApiUrl.SALESLEAD_GET_LIST;
            mObjectMap.put("pageIndex", pageIndex);
            // Each page holds 20 items; the status, person and time filters are sent as empty
            // strings beside the trimmed keyword.
            mObjectMap.put("pageSize", 20);
            mObjectMap.put("status", "");
            mObjectMap.put("patientsWith", "");
            mObjectMap.put("salesPersonID", "");
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            mObjectMap.put("keyword", etSearchContent.getText().toString().trim());

            // The request runs without its own dialog; both callbacks reset the list's refresh
            // state so its indicator stops.
            HttpHelper.doGetNoDialog(this, 140, url, mObjectMap, SalesCluesBean.class, new HttpCallBack<SalesCluesBean>() {
                @Override
                public void onSuccess(int requestCode, String json, SalesCluesBean salesCluesBean) {
                    hideDialog();
                    yrcvCommonSearchList.reSetStatus();
                    initData2View(salesCluesBean.Items);

                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    yrcvCommonSearchList.reSetStatus();
                    hideDialog();
                    yrcvCommonSearchList.reSetStatus();
                    showToast(ErrorMessage);
                    // Rolls back a load-more on failure, so the same page is requested the next
                    // time.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            });
        }
    }

    private void initData2View(List<SalesCluesBean.ItemsBean> Items) {
        // Hides any empty view before refilling, so it comes back only when page 1 returns no
        // items.
        yrcvCommonSearchList.setLoadingEmptyViewGone();
        if(salesCluesListAdapter == null){
            salesCluesListAdapter = new SalesCluesListAdapter();
            yrcvCommonSearchList.setAdapter(salesCluesListAdapter);
            salesCluesListAdapter.setOnItemClickListener(this);
        }

        // Page 1 replaces the contents, so a new keyword's results do not mix with the old ones;
        // later pages are appended.
        if(pageIndex == 1){
            salesCluesListAdapter.setData(Items);
            if(ListUtils.isEmpty(Items)){
                yrcvCommonSearchList.showLoadingEmptyView();
            }
        }else {
            salesCluesListAdapter.addData(Items);
        }
    }

    @OnClick({R.id.tv_search_back, R.id.tv_search_delete_icon, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search_delete_icon:
                // Clearing the text triggers onTextChanged, which hides this icon; the list is not
                // reloaded.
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
        // Incremented before the request is sent; Search rolls it back if the page is not loaded.
        pageIndex++;
        Search();
    }

    @Override
    public void onItemClick(SalesCluesBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // The detail screen receives the lead's Id under the key "id".
        bundle.putInt("id",itemsBean.Id);
        toActivity(SalesCluesDetailActivity.class,bundle);
    }
}
