/*
 * Searches medical records by keyword and lists the results in pages of 20. A search starts from
 * the keyboard's search action, the search button or pull-to-refresh; each resets pageindex to 1,
 * and load-more increments it. getListData sends the trimmed keyword to /Case/GetList, and
 * initData2View replaces the list for page 1 or appends for later pages. The adapter and the
 * refresh/load-more listener are attached only on the first successful response, so the list's
 * pull and load-more gestures have no handler before then. Tapping a result opens the image or
 * text case detail screen for its id.
 */
package com.quasaria.clinic.avtivity.history.activity;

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
import com.quasaria.clinic.avtivity.history.adapter.SearchMedicalRecordAdapter;
import com.quasaria.clinic.avtivity.history.bean.AllMedicalRecordListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.ImageCaseDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchMedicalRecordActivity extends BaseActivity implements SearchMedicalRecordAdapter.OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tv_search_medical_record_back)
    TextView tvSearchMedicalRecordBack;
    @BindView(R.id.tv_search_medical_record_magnifier)
    TextView tvSearchMedicalRecordMagnifier;
    @BindView(R.id.et_search_medical_record_content)
    EditText etSearchMedicalRecordContent;
    @BindView(R.id.tv_search_medical_record_delete)
    TextView tvSearchMedicalRecordDelete;
    @BindView(R.id.rcv_search_medical_record_list)
    YRecycleview rcvSearchMedicalRecordList;
    private SearchMedicalRecordAdapter searchMedicalRecordAdapter;
    /**
     * This is the 1-based result page, shared by getListData and initData2View and rolled back
     * when a page cannot be fetched.
     */
    private int pageindex = 1;
    private String mHint;

    @Override
    public void initBefore() {
        // When no extras are passed, mHint stays null and the field gets a null hint in initData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHint = bundle.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_medical_record;
    }

    @Override
    public void initView() {
        tvSearchMedicalRecordBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMedicalRecordMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMedicalRecordDelete.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        rcvSearchMedicalRecordList.setLayoutManager(new LinearLayoutManager(this));
        etSearchMedicalRecordContent.setHint(mHint);
    }

    @Override
    protected void initListener() {
        etSearchMedicalRecordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text. Clearing through the
                // icon fires this watcher again, which hides it.
                if (s.length() > 0) {
                    tvSearchMedicalRecordDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchMedicalRecordDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchMedicalRecordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The trimmed text is used both for the emptiness test and as the keyword, so "  flu " is sent
     * as "flu". All other filters are sent empty. pageSize is sent as the string "20", while
     * pageIndex is sent as an int.
     */
    private void getListData() {
        // A blank or whitespace-only keyword sends no request and only resets the list's state.
        if (!TextUtils.isEmpty(etSearchMedicalRecordContent.getText().toString().trim())) {
            initPostParams();
            mObjectMap.put("doctorID", "");
            mObjectMap.put("relationID", "");
            mObjectMap.put("HospitalCode", "");
            mObjectMap.put("keyword", etSearchMedicalRecordContent.getText().toString().trim());
            mObjectMap.put("patlogType", "");
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            mObjectMap.put("pageIndex", pageindex);
            mObjectMap.put("pageSize", "20");
            String url = ConstantApiUrl.HOST_CLINIC + "/Case/GetList";
            // Uses doGet with request code 11, and this class does not call showDialog or
            // hideDialog itself.
            HttpHelper.doGet(this, 11, url, mObjectMap, AllMedicalRecordListBean.class, new HttpCallBack<AllMedicalRecordListBean>() {
                @Override
                public void onSuccess(int requestCode, String json, AllMedicalRecordListBean allMedicalRecordListBean) {
                    // An exception thrown while rendering is printed instead of propagating out of
                    // the callback.
                    try {
                        initData2View(allMedicalRecordListBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // A failed page n puts pageindex back to n-1, so the next load-more retries
                    // the same page. Page 1 is never decremented.
                    if (pageindex > 1) {
                        pageindex--;
                    }
                    rcvSearchMedicalRecordList.reSetStatus();
                    showToast(ErrorMessage);
                }
            });
        } else {
            // A load-more with a blank field is treated like a failure. For example, pageindex
            // moves from 1 to 2 and back to 1, and the indicator is reset.
            if (pageindex > 1) {
                pageindex--;
            }
            rcvSearchMedicalRecordList.reSetStatus();
        }
    }

    private void initData2View(AllMedicalRecordListBean allMedicalRecordListBean) {
        // The empty view is hidden first and shown again below only when page 1 comes back empty.
        rcvSearchMedicalRecordList.setLoadingEmptyViewGone();
        if (searchMedicalRecordAdapter == null) {
            searchMedicalRecordAdapter = new SearchMedicalRecordAdapter();
            rcvSearchMedicalRecordList.setAdapter(searchMedicalRecordAdapter);
            rcvSearchMedicalRecordList.setRefreshAndLoadMoreListener(this);
            searchMedicalRecordAdapter.setOnItemClickListener(this);
        }
        // setData on page 1 runs even for an empty result, so a new keyword clears the previous
        // keyword's rows.
        if (pageindex == 1) {
            if (ListUtils.isEmpty(allMedicalRecordListBean.Items)) {
                rcvSearchMedicalRecordList.showLoadingEmptyView();
            }
            searchMedicalRecordAdapter.setData(allMedicalRecordListBean.Items);
        } else {
            searchMedicalRecordAdapter.addData(allMedicalRecordListBean.Items);
        }
    }

    @OnClick({R.id.tv_search_medical_record_back, R.id.tv_search_medical_record_delete, R.id.tv_search_medical_record_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_medical_record_back:
                onBackPressed();
                break;
            case R.id.tv_search_medical_record_delete:
                etSearchMedicalRecordContent.setText("");
                break;
            case R.id.tv_search_medical_record_search:
                pageindex = 1;
                getListData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageindex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        pageindex++;
        getListData();
    }

    @Override
    public void OnItemClick(String id, boolean isImageCase) {
        if (isImageCase) {
            Bundle imageCase = new Bundle();
            imageCase.putString("Id", id);
            toActivityForResult(ImageCaseDetailsActivity.class, imageCase, 1);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            toActivityForResult(TextCaseDetailsActivity.class, bundle, 1);
        }
    }
}
