/*
 * Lets the user search patients and returns the tapped patient to the calling screen. A tap sets
 * RESULT_OK with the patient's Id, PatientName and PatientCode, plus the whole PatientModel under
 * "date", then finishes. The view fields are filled by SearchPatientActivity_ViewBinding, which
 * also routes clicks on the back, search and delete views to onViewClicked. The Type extra picks
 * the patientKind parameter. pageIndex is shared the same way as in SearchManagerActivity: set to
 * 1 for a fresh search or refresh, raised for load-more, and stepped back when a later page fails.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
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
import com.quasaria.clinic.avtivity.appointment.adapter.SearchNameAdapter;
import com.quasaria.clinic.avtivity.backvisit.bean.ToSearchPatientBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 查询患者界面
 */
public class SearchPatientActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {

    @BindView(R.id.tv_search_patient_back)
    TextView tvSearchPatientBack;
    @BindView(R.id.tv_search_patient_magnifier)
    TextView tvSearchPatientMagnifier;
    @BindView(R.id.et_search_patient_content)
    EditText etSearchPatientContent;
    @BindView(R.id.tv_search_patient_delete)
    TextView tvSearchPatientDelete;
    @BindView(R.id.tv_search_patient_search)
    TextView tvSearchPatientSearch;
    @BindView(R.id.search_patient_list)
    YRecycleview searchPatientList;

    private SearchNameAdapter searchNameAdapter;
    /**
     * Holds only the latest page from the server, not the accumulated rows.
     */
    private List<PatientModel> list;
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * A Type of 1 sends patientKind 0. Any other value, including the default 0, sends patientKind
     * 1.
     */
    private int Type = 0;
    private String mHint;

    @Override
    protected void initListener() {
        etSearchPatientContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the raw length, so text made only of spaces still shows the delete icon.
                if (s.length() > 0) {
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
                boolean flag = false;
                // Only the keyboard's search action starts a query and is consumed. Any other
                // action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    getListData();
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so such a caller gets patientKind 1.
            Type = bundle.getInt("Type");
            mHint = bundle.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_patient_activity;
    }

    @Override
    public void initView() {
        // The view fields are already bound at this point. initView only applies the icon font to
        // them.
        tvSearchPatientBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientDelete.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // The list's layout manager and refresh/load-more listener are set here, in initData,
        // rather than in initView.
        searchPatientList.setLayoutManager(new LinearLayoutManager(this));
        searchPatientList.setRefreshAndLoadMoreListener(this);

        etSearchPatientContent.setHint(mHint);
    }

    //发送请求获取数据
    private void getListData() {
        // Empty text returns before any request, and pageIndex and the list status stay as they
        // are. Text made only of spaces still counts as a keyword.
        if (TextUtils.isEmpty(etSearchPatientContent.getText().toString())) return;
        String mUrl = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch";

        LogUtil.d("pageIndex", pageIndex + "   当前页数");
        initPostParams();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", pageIndex + "");
        mObjectMap.put("keyword", UIUtils.getText(etSearchPatientContent));
        mObjectMap.put("isOnlyName", false);
        mObjectMap.put("pageSize", "20");
        if (Type == 1) {
            mObjectMap.put("patientKind", 0);
        } else {
            mObjectMap.put("patientKind", 1);
        }
        HttpHelper.doGet(SearchPatientActivity.this, 2, mUrl, mObjectMap, ToSearchPatientBean.class, new HttpCallBack<ToSearchPatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ToSearchPatientBean successRequest) {
                // Replaces the field with this page before it is shown.
                list = successRequest.Items;
                searchPatientList.reSetStatus();
                initData2View(list);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure a load-more page is rolled back, the list state is reset and no message is shown.
                if (pageIndex > 1) pageIndex--;
                searchPatientList.reSetStatus();
            }
        });
    }

    //数据处理展示
    private void initData2View(final List<PatientModel> list) {
        // The adapter is created once, from the first response's items, and later responses reuse
        // it.
        if (searchNameAdapter == null) {
            searchNameAdapter = new SearchNameAdapter(list);
            searchPatientList.setAdapter(searchNameAdapter);
        }
        searchPatientList.setLoadingEmptyViewGone();
        // Example: a fresh search sets pageIndex to 1, so setData replaces the rows. After
        // load-more (pageIndex 2), addData appends 20 more rows.
        if (pageIndex == 1) {
            searchNameAdapter.setData(list);
            if (ListUtils.isEmpty(list)) {
                searchPatientList.showLoadingEmptyView();
            }
        } else {
            searchNameAdapter.addData(list);
        }
        // The click listener is set again on each response, replacing the previous one. Putting
        // the model in the Intent requires PatientModel to be Serializable or Parcelable.
        searchNameAdapter.setOnItemClickListener(new SearchNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PatientModel patientModel) {
                Intent intent = new Intent();
                intent.putExtra("Id", patientModel.Id);
                intent.putExtra("PatientName", patientModel.PatientName);
                intent.putExtra("PatientCode", patientModel.PatientCode);
                intent.putExtra("date", patientModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * A single handler serves the three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_search_patient_back, R.id.tv_search_patient_search, R.id.tv_search_patient_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_patient_back:
                // Going back sets no result, so the caller gets the default cancelled result.
                onBackPressed();
                break;
            case R.id.tv_search_patient_search:
                pageIndex = 1;
                getListData();
                break;
            case R.id.tv_search_patient_delete:
                // Clearing the text triggers the TextWatcher, which hides the delete icon.
                etSearchPatientContent.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getListData();
    }
}
