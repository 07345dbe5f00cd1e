/*
 * Searches the booking list by keyword on the reservation side (tableType 1) and shows the hits in
 * a paged list. It is set up, bound and paged like the registered search. pageIndex is reset to 1
 * by refresh, by the search button or key and by each onResume, and load-more raises it by one.
 * Search sends the keyword GET and fills the list: page 1 replaces the data and later pages append
 * to it. Unlike the registered search, an empty keyword also undoes a load-more's increment.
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
import com.quasaria.clinic.avtivity.inquiries.adapter.InquiriesCommonListAdapter;
import com.quasaria.clinic.avtivity.inquiries.bean.BookingBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 搜索
 */

public class SearchReservationQueryListActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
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
     * Null when no "hint" extra was passed.
     */
    private String mHint;
    private InquiriesCommonListAdapter inquiriesCommonListAdapter;
    /**
     * The 1-based page of the latest request. Search reads it, onRefresh resets it, onLoadMore
     * raises it, and the empty-input and error paths step it back.
     */
    private int pageIndex = 1;


    @Override
    public void initBefore() {
        // getExtras returns null when the intent carries none.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHint = extras.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_common_search_list;
    }

    @Override
    public void initView() {
        // Renders these icon views in the application's icon font.
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        etSearchContent.setHint(mHint);
        yrcvCommonSearchList.setLayoutManager(new LinearLayoutManager(this));
        // The list calls back into onRefresh and onLoadMore through this listener.
        yrcvCommonSearchList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }

    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trims the field's own text, so spaces alone count as empty and the clear icon goes away.
        String trim = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)){
            tvSearchDeleteIcon.setVisibility(View.GONE);
        }else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnEditorAction(R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the keyboard search action, starting over at page 1; other actions fall
        // through with false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            onRefresh();
            return true;
        }
        return false;
    }

    private void Search() {
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))){
            // With empty input no request is sent, so a load-more's increment is undone here. E.g.
            // onLoadMore raised pageIndex to 2; it drops back to 1, and the next load-more asks
            // for page 2 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
            hideDialog();
            return;
        }
        // The full loading view is kept for page 1 so appended pages do not blank the list.
        if (pageIndex == 1){
            yrcvCommonSearchList.showLoadingView();
        }
        initPostParams();
        String url = ConstantApiUrl.BOOKING_GET_LIST;
        mObjectMap.put("pageIndex", pageIndex);
        // Captured so onSuccess can drop a response whose page no longer matches pageIndex, e.g. a
        // page-2 reply after a refresh has set pageIndex to 1.
        final int requestPage = pageIndex;
        mObjectMap.put("pageSize", "20");//每页个数
        mObjectMap.put("status", "");
        mObjectMap.put("salesPersonID", "");//营业员ID(可不提供)
        mObjectMap.put("beginTime", "");//开始日期(可不提供)
        mObjectMap.put("endTime", "");//结束日期(可不提供)
        // 1 selects the reservation list per the inline note; the registered search sends 2 and
        // builds the rest of the query the same way.
        mObjectMap.put("tableType", 1);//1(预约列表)或2(接诊列表)
        mObjectMap.put("doctorID", "");//医生ID(可不提供)
        mObjectMap.put("keyword", etSearchContent.getText().toString().trim());//搜索关键字
        // The request code 123 is not read by either handler.
        HttpHelper.doGet(this, 123, url, mObjectMap, BookingBean.class, new HttpCallBack<BookingBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BookingBean bookingBean) {
                if (requestPage != pageIndex) {
                    return;
                }
                hideDialog();
                initData2View(bookingBean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Rolls back a failed load-more so retrying asks for the same page; page 1 stays
                // at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                yrcvCommonSearchList.reSetStatus();
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    private void initData2View(List<BookingBean.ItemsBean> items) {
        // Hidden before each render; only an empty page 1 brings the empty view back, so an empty
        // later page keeps the current rows.
        yrcvCommonSearchList.setLoadingEmptyViewGone();
        // The adapter is built lazily on the first successful result.
        if (inquiriesCommonListAdapter == null) {
            inquiriesCommonListAdapter = new InquiriesCommonListAdapter();
            yrcvCommonSearchList.setAdapter(inquiriesCommonListAdapter);
        }
        // Safe to branch on pageIndex here because onSuccess has already matched it to the
        // request's page.
        if (pageIndex == 1) {
            inquiriesCommonListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvCommonSearchList.showLoadingEmptyView();
            }
        } else {
            inquiriesCommonListAdapter.addData(items);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reruns from page 1 on each resume, including returns from other screens.
        onRefresh();
    }

    @OnClick({R.id.tv_search_back,R.id.tv_search_delete_icon, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search_delete_icon:
                // The cleared text triggers onTextChanged, which hides this icon; no new search
                // starts.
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
        // Raised before Search, which steps it back on empty input or a failed request.
        pageIndex++;
        Search();
    }
}
