/*
 * Searches patients by a typed keyword, lists the results page by page, and hands a chosen patient
 * back to whoever launched this screen. A search starts from the keyboard's search action, the
 * search button or pull-to-refresh, and each of these resets pageIndex to 1. Load-more increments
 * pageIndex, and getListData rolls it back when a request fails. Results replace the list on page
 * 1 and are appended after that. Tapping a patient opens PatientDetailsActivity for a result, and
 * an OK result from it is passed straight back to this screen's caller before this screen
 * finishes.
 */
package com.quasaria.clinic.avtivity.golden.activity;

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
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class GoldenSearchPatientActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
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

    private String visitingPatientName;
    /**
     * One-based page number shared by every fetch path; 1 means a fresh search.
     */
    private int pageIndex = 1;
    /**
     * Page size used to decide whether another page may exist.
     */
    private int pageSize = 20;
    private List<PatientModel> list;
    private SearchNameAdapter searchNameAdapter;
    private String Flog = "";
    /**
     * Set from the launching intent. It stays null when the extra key is absent, which the equals
     * check in initData tolerates.
     */
    private String fromType = "";

    @Override
    protected void initListener() {
        etSearchPatientContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is shown only while the field holds text.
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
                boolean handled = false;
                // Any other IME action returns false and is
                // left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search always starts from the first page.
                    pageIndex = 1;
                    getListData();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Flog = bundle.getString("Flog");
            fromType = bundle.getString("fromType");
            // Defaults to an empty string and is forwarded unchanged to the details screen.
            visitingPatientName = getIntent().getExtras().getString("PatientName", "");
        }
    }


    @Override
    public int setContentView() {
        return R.layout.activity_search_patient_activity;
    }


    @Override
    public void initView() {
        tvSearchPatientBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientDelete.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Only the patient-management entry point gets this hint; other callers keep the layout's
        // hint.
        if ("PatientManageActivity".equals(fromType)) {
            etSearchPatientContent.setHint("患者/病历号/手机号");
        }
        searchPatientList.setLayoutManager(new LinearLayoutManager(GoldenSearchPatientActivity.this));
        searchPatientList.setRefreshAndLoadMoreListener(this);
    }

    private void getListData() {
        // With an empty keyword no request is sent, but reSetStatus still runs so a pending
        // refresh or load-more indicator ends.
        if (!TextUtils.isEmpty(etSearchPatientContent.getText().toString())) {
            initPostParams();
            mObjectMap.put("isAll", true);
            mObjectMap.put("pageIndex", pageIndex + "");
            mObjectMap.put("keyword", UIUtils.getText(etSearchPatientContent));
            mObjectMap.put("isOnlyName", false);
            // The server page size is sent as the literal 20, matching pageSize.
            mObjectMap.put("pageSize", "20");// 分页条数
            HttpHelper.doGet(this, 2, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ToSearchPatientBean.class, new HttpCallBack<ToSearchPatientBean>() {
                @Override
                public void onSuccess(int requestCode, String json, ToSearchPatientBean successRequest) {
                    list = successRequest.Items;
                    // Clears the list's refresh or loading state before the rows are rendered.
                    searchPatientList.reSetStatus();
                    initData2View(list);

                }

                @Override
                public void onError(int requestCode, String errorMessage) {
                    // Undoes the increment from onLoadMore so the failed page is requested again.
                    // For example, if loading page 3 fails, pageIndex goes back to 2 and the next
                    // load-more asks for 3 again. Page 1 is left at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    searchPatientList.reSetStatus();
                }
            });
        } else {
            searchPatientList.reSetStatus();
        }
    }

    private void initData2View(List<PatientModel> list) {
        // A first page, or the very first result, builds a fresh adapter and discards earlier
        // rows. Load-more is switched on regardless of how many rows came back.
        if (searchNameAdapter == null || pageIndex == 1) {
            searchNameAdapter = new SearchNameAdapter(list);
            searchPatientList.setAdapter(searchNameAdapter);
            searchPatientList.setLoadMoreEnabled(true);
        } else {
            // On later pages, a non-empty page shorter than pageSize ends paging: 7 rows with
            // pageSize 20 turns load-more off. A full page of 20, or an empty page, keeps it on.
            if (!ListUtils.isEmpty(list) && list.size() < pageSize) {
                searchPatientList.setLoadMoreEnabled(false);
            } else {
                searchPatientList.setLoadMoreEnabled(true);
            }
            searchNameAdapter.addData(list);
        }
        // The empty view is managed only for page 1, so an empty later page leaves the rows
        // already shown in place.
        if (ListUtils.isEmpty(list) && pageIndex == 1) {
            searchPatientList.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
        }
        if (!ListUtils.isEmpty(list) && pageIndex == 1) {
            searchPatientList.setLoadingEmptyViewGone();
        }
        // Set on every call because the adapter may have just been replaced.
        searchNameAdapter.setOnItemClickListener(new SearchNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PatientModel item) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", item.Id);
                // Passes the name received from the launching intent, not the tapped patient's
                // name.
                bundle.putString("PatientName", visitingPatientName);
                bundle.putInt("Type", 1);
                // Request code 1 is the one onActivityResult checks.
                toActivityForResult(PatientDetailsActivity.class, bundle, 1);
            }
        });
    }

    @OnClick({R.id.tv_search_patient_back, R.id.tv_search_patient_delete, R.id.tv_search_patient_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_patient_back:
                onBackPressed();
                break;
            case R.id.tv_search_patient_delete:
                etSearchPatientContent.setText("");
                break;
            case R.id.tv_search_patient_search:
                pageIndex = 1;
                getListData();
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
        // Advanced before fetching; getListData's error callback steps it back.
        pageIndex++;
        getListData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the details screen counts. Its data is relayed as this screen's
        // result so the choice reaches the original caller.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
