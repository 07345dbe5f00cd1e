/*
 * Runs a keyword search over customers and shows the results as a paged list whose items open a
 * customer's detail screen. A search starts from the keyboard search action, the search button, a
 * refresh of the list and every onResume; each goes through onRefresh and starts again at page 1,
 * while onLoadMore moves to the next page. Search sends the trimmed keyword with the other filter
 * keys left empty, and the response either replaces the adapter's items on page 1 or is appended
 * on later pages. pageIndex is shared across these calls and is stepped back when a page is not
 * loaded, so the next load-more asks for the same page again.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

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
import com.quasaria.clinic.avtivity.customermanagement.adapter.CustomerManagementListAdapter;
import com.quasaria.clinic.avtivity.customermanagement.bean.CustomerManagementBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 客户管理搜索
 */
public class SearchCustomManagementListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener
        , CustomerManagementListAdapter.OnItemClickListener {

    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search_delete_icon)
    TextView tvSearchDeleteIcon;
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.tv_search_magnifier_icon)
    TextView tvSearchMagnifierIcon;
    @BindView(R.id.yrcv_common_search_list)
    YRecycleview yrcvCommonSearchList;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Hint for the search box, read from the "hint" extra; it stays null when the intent has no
     * extras.
     */
    private String mHint;
    /**
     * 1-based page of the latest request; onRefresh sets it to 1 and onLoadMore raises it before
     * requesting.
     */
    private int pageIndex = 1;
    /**
     * Created lazily on the first successful response, so it is null until then.
     */
    private CustomerManagementListAdapter customerManagementListAdapter;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns null for a missing key, and setHint(null) then shows no hint.
            mHint = extras.getString("hint");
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

    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so text made only of spaces hides the clear icon just as empty text does.
        String trim = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            tvSearchDeleteIcon.setVisibility(View.GONE);
        } else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(R.id.et_search_content)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the IME search action starts a search; returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onRefresh();
            handled = true;
        }
        return handled;
    }

    private void Search() {
        // An empty box sends no request: the list state is reset and a load-more is undone, e.g.
        // onLoadMore raised the page from 2 to 3 and it drops back to 2.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            hideDialog();
            yrcvCommonSearchList.reSetStatus();
            if (pageIndex > 1) {
                pageIndex--;
            }
        } else {
            // The loading view is shown only for page 1, so later pages load under the list
            // already shown.
            if (pageIndex == 1) {
                yrcvCommonSearchList.showLoadingView();
            }
            initPostParams();
            // Only pageIndex, pageSize, keyword and orderby carry values; every other filter key
            // is sent as an empty string.
            mObjectMap.put("pageIndex", pageIndex);
            mObjectMap.put("pageSize", 20);
            mObjectMap.put("customerIdentity", "");
            mObjectMap.put("sex", "");
            mObjectMap.put("customerGradeID", "");
            mObjectMap.put("experienceMax", "");
            mObjectMap.put("experienceMin", "");
            mObjectMap.put("goldMax", "");
            mObjectMap.put("goldMin", "");
            mObjectMap.put("visitbeginTime", "");
            mObjectMap.put("visitendTime", "");
            mObjectMap.put("loginbeginTime", "");
            mObjectMap.put("loginendTime", "");
            mObjectMap.put("patientsWith", "");
            mObjectMap.put("keyword", etSearchContent.getText().toString().trim());
            mObjectMap.put("orderby", 1);
            HttpHelper.doGetNoDialog(this, 140, ConstantApiUrl.GET_PATIENT_PREPARATION_LIST, mObjectMap, CustomerManagementBean.class, new HttpCallBack<CustomerManagementBean>() {
                @Override
                public void onSuccess(int requestCode, String json, CustomerManagementBean t) {
                    hideDialog();
                    yrcvCommonSearchList.reSetStatus();
                    // initData2View reads pageIndex to decide whether these items replace or
                    // extend the list.
                    initData2View(t.Items);
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // The failed page is undone so the next load-more asks for it again; page 1 is
                    // never lowered.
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

    private void initData2View(List<CustomerManagementBean.ItemsBean> items) {
        // Hiding the empty view first clears an empty state left by an earlier search before new
        // items are shown.
        yrcvCommonSearchList.setLoadingEmptyViewGone();
        if (customerManagementListAdapter == null) {
            customerManagementListAdapter = new CustomerManagementListAdapter();
            yrcvCommonSearchList.setAdapter(customerManagementListAdapter);
            customerManagementListAdapter.setOnItemClickListener(this);
        }

        // Page 1 replaces the adapter's items, and only an empty first page shows the empty view;
        // later pages are appended even when empty.
        if (pageIndex == 1) {
            customerManagementListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvCommonSearchList.showLoadingEmptyView();
            }
        } else {
            customerManagementListAdapter.addData(items);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Searches from page 1 on every resume, e.g. after returning from the detail screen; with
        // an empty box this only resets the list state.
        onRefresh();
    }

    @OnClick({R.id.tv_search_back, R.id.tv_search, R.id.tv_search_delete_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                onRefresh();
                break;
            case R.id.tv_search_delete_icon:
                // Setting empty text fires onTextChanged, which hides this icon; no new search is
                // started.
                etSearchContent.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before Search makes it show the loading view and replace the items
        // instead of appending.
        pageIndex = 1;
        Search();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; Search lowers it again if the box is empty or the request
        // fails.
        pageIndex++;
        Search();
    }

    @Override
    public void onItemClick(CustomerManagementBean.ItemsBean itemsBean) {
        Bundle bundle = new Bundle();
        // Only the customer's Id goes into the bundle, under the key "Id".
        bundle.putString("Id", itemsBean.Id);
        toActivity(PatientCenterActivity.class, bundle);
    }
}
