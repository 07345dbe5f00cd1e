/*
 * Searches follow-up records by keyword and shows them in a YRecycleview that pages its results.
 * The search action on the keyboard, the search button and pull-to-refresh each reset pageIndex to
 * 1 and call getDataFromService with isRefresh true. That call stores the keyword in mKeyWord and
 * replaces the list. Load-more increments pageIndex and reuses mKeyWord, so later pages match the
 * first page even if the field has been edited since. Tapping a result opens a detail screen
 * chosen by the item's Type, with request code 501.
 */
package com.quasaria.clinic.avtivity.backvisit.activity;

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

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.adapter.SearchInterViewsAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.SearchInterviewBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * <p>描述：搜索回访</p>
 */

public class SearchInterViewActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {
    private TextView tvSearchPatientBack;
    private TextView tvSearchPatientMagnifier;
    private EditText etSearchPatientContent;
    private TextView tvSearchPatientDelete;
    private TextView tvSearchPatientSearch;
    /**
     * searchPatientList is filled by SearchInterViewActivity_ViewBinding rather than findViewById.
     * initRefresh uses it from initView, so the binding has to be in place before initView.
     */
    @BindView(R.id.search_patient_list)
    YRecycleview searchPatientList;
    private String mHint;
    /**
     * Holds the keyword of the last search that ran as a refresh. Load-more sends this keyword,
     * not the field's current text.
     */
    private String mKeyWord;
    /**
     * Page numbers start at 1, and each request asks for pageSize (20) rows.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private SearchInterViewsAdapter mInterVIewAdapter;

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHint = bundle.getString("hint");
        }
    }

    @Override

    public int setContentView() {
        return R.layout.activity_search_interview;
    }

    @Override
    public void initView() {
        tvSearchPatientBack = (TextView) findViewById(R.id.tv_search_patient_back);
        tvSearchPatientBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientMagnifier = (TextView) findViewById(R.id.tv_search_patient_magnifier);
        tvSearchPatientMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        etSearchPatientContent = (EditText) findViewById(R.id.et_search_patient_content);
        tvSearchPatientDelete = (TextView) findViewById(R.id.tv_search_patient_delete);
        tvSearchPatientDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientSearch = (TextView) findViewById(R.id.tv_search_patient_search);
        tvSearchPatientBack.setOnClickListener(this);
        tvSearchPatientSearch.setOnClickListener(this);
        // mHint stays null when no extras or no "hint" key were passed.
        etSearchPatientContent.setHint(mHint);
        initRefresh();
    }

    private void initRefresh() {
        searchPatientList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, during initView. initListener attaches the item click
        // listener to it, so initListener must run after initView.
        mInterVIewAdapter = new SearchInterViewsAdapter();
        searchPatientList.setAdapter(mInterVIewAdapter);
        searchPatientList.setRefreshAndLoadMoreListener(this);
        pageIndex = 1;
        // With an empty field, getDataFromService only resets the list status and sends no
        // request.
        getDataFromService(true, UIUtils.getText(etSearchPatientContent));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
        tvSearchPatientDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which hides this delete button again.
                etSearchPatientContent.setText("");
            }
        });
        etSearchPatientContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is visible only while the field has text.
                int remainLength = s.length();
                if (remainLength > 0) {
                    tvSearchPatientDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchPatientDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchPatientContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other action returns false so
                // that its default handling still happens.
                boolean flag = true;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        pageIndex = 1;
                        getDataFromService(true, UIUtils.getText(etSearchPatientContent));
                        break;
                    default:
                        flag = false;
                        break;
                }
                return flag;
            }
        });
        mInterVIewAdapter.setOnRecyclerViewItemClickListener(new SearchInterViewsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(SearchInterviewBean.ItemsBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putInt("state", bean.getState());
                // Type 0 opens NewInterViewDetailActivity and Type 1 opens VisitDetailsActivity;
                // both get the id and state. Any other Type opens nothing.
                switch (bean.Type) {
                    case 0:
                        toActivityForResult(NewInterViewDetailActivity.class, bundle, 501);
                        break;
                    case 1:
                        toActivityForResult(VisitDetailsActivity.class, bundle, 501);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_patient_back://返回
                finish();
                break;
            case R.id.tv_search_patient_search://搜索
                pageIndex = 1;
                getDataFromService(true, UIUtils.getText(etSearchPatientContent));
                break;
        }
    }

    private void getDataFromService(final boolean isRefresh, String keyWord) {
        // An empty or null keyword sends no request and leaves mKeyWord unchanged. So a load-more
        // before any search returns here.
        if (TextUtils.isEmpty(keyWord)) {
            searchPatientList.reSetStatus();
            return;
        }
        if (isRefresh) {
            mKeyWord = keyWord;
        }
        String url = ConstantApiUrl.HOST_CLINIC + "/FollowUp/GetList";
        // Every query parameter is written into mObjectMap for each request. The filters not used
        // by this screen are sent as empty strings.
        initPostParams();
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);
        mObjectMap.put("keyword", keyWord);//搜索关键字
        mObjectMap.put("doctorID", "");
        mObjectMap.put("interviewWorkerID", "");
        mObjectMap.put("typeID", "");
        mObjectMap.put("state", "");
        mObjectMap.put("beginTime", "");
        mObjectMap.put("endTime", "");
        mObjectMap.put("orderby", "3");
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 152, url, mObjectMap, SearchInterviewBean.class, new HttpCallBack<SearchInterviewBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SearchInterviewBean interViewBean) {
                // With items on the page, a refresh replaces the list and a load-more appends to
                // it. An empty page 1 clears the list and shows the empty view. An empty later
                // page leaves the list as it is. A null bean changes nothing beyond hiding the
                // empty view.
                searchPatientList.setLoadingEmptyViewGone();
                if (interViewBean != null) {
                    if (!ListUtils.isEmpty(interViewBean.getItems())) {
                        if (isRefresh) {
                            mInterVIewAdapter.setData(interViewBean.getItems());
                        } else {
                            mInterVIewAdapter.addData(interViewBean.getItems());
                        }
                    } else {
                        if (pageIndex == 1) {
                            mInterVIewAdapter.setData(interViewBean.getItems());
                            searchPatientList.showLoadingEmptyView();
                        }
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // A failed load-more undoes its increment. For example, if page 3 fails, pageIndex
                // returns to 2, and the next load-more asks for page 3 again. A failed refresh
                // keeps page 1.
                if (!isRefresh) {
                    pageIndex--;
                }
                searchPatientList.reSetStatus();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // A refresh searches with the field's current text, which may differ from mKeyWord.
        getDataFromService(true, UIUtils.getText(etSearchPatientContent));
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // The next page uses the keyword of the last refresh and isRefresh false, so its items are
        // appended.
        getDataFromService(false, mKeyWord);
    }
}
