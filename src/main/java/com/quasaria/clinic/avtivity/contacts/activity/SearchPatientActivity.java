/*
 * Searches patients by keyword, one page at a time, and opens a patient's details when a row is
 * tapped. Searches from the keyboard, from the search button or from a pull to refresh set
 * PageIndex to 1 and call getData, while load more raises it first. getData sends the keyword with
 * the page number and hands the response to initData2View. That method converts each returned
 * PatientModel into a NewPatientModel and adds it to mData, the list given to the adapter.
 * PageIndex is the state these paths share: at 1 the shown rows are replaced, and at any higher
 * value they are appended to.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.PatientContactsAdapter;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewPatientModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

/**
 * Desction:搜索患者
 */
public class SearchPatientActivity extends BaseActivity implements PatientContactsAdapter.OnCheckListener {

    private TextView tvBack;

    private TextView tvSearchPatientOrderMagnifier;
    private EditText etSearch;
    private TextView tvDelete;
    private TextView tvSearch;
    private YRecycleview mRecycleView;
    private PatientContactsAdapter mAdapter;
    /**
     * One-based page number sent with each request; it must be 1 before a fresh search so that
     * initData2View clears the earlier results.
     */
    private int PageIndex = 1;
    ArrayList<NewPatientModel> mData = null;//患者

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return (R.layout.activity_search__manager);
    }

    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                // A new keyword always starts again from the first page.
                PageIndex = 1;
                getData();
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageIndex = 1;
                getData();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        tvBack = findViewById(R.id.tv_back);
        tvBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientOrderMagnifier = findViewById(R.id.tv_search_patient_order_magnifier);
        tvSearchPatientOrderMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        etSearch = findViewById(R.id.et_search);
        tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvSearch = findViewById(R.id.tv_search);
        mRecycleView = findViewById(R.id.mRecycleView);
        etSearch.setHint("患者/病历号/手机号");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();
        mAdapter = new PatientContactsAdapter(this, mData);
        mAdapter.setShowGroupTag(false);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnCheckListener(this);
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. onError steps it back, so the
                // next load more asks for the same page again.
                PageIndex++;
                getData();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void initData2View(ManagerPatient managerPatient) {
        // The first page replaces what is shown; later pages keep the rows already loaded and add
        // to them.
        if (PageIndex == 1) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        mRecycleView.setLoadingEmptyViewGone();
        if (!ListUtils.isEmpty(managerPatient.Items)) {
            // Only the id, phonetic code, patient code, both phone fields, image and name are
            // copied into each row model.
            for (PatientModel pm : managerPatient.Items) {
                NewPatientModel npm = new NewPatientModel();
                npm.setId(pm.Id);
                npm.setPhoneticCode(pm.PhoneticCode);
                npm.setPatientCode(pm.PatientCode);
                npm.setTel(pm.Tel);
                npm.setPhone(pm.Phone);
                npm.setImage(pm.Image);
                npm.setPatientName(pm.PatientName);
                mData.add(npm);
            }
        }
        // The empty view appears only when the first page comes back empty. An empty later page
        // adds nothing: for example, page 3 with no items leaves the up to 40 rows from pages 1
        // and 2.
        if (PageIndex == 1 && ListUtils.isEmpty(managerPatient.Items)) {
            mRecycleView.showLoadingEmptyView();
        }
        mAdapter.notifyDataSetChanged();

    }

    private void getData() {
        // While the field is empty no request is sent and the list keeps its current rows.
        if (TextUtils.isEmpty(UIUtils.getText(etSearch))) {

        } else {
            String url = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch";
            initPostParams();
            mObjectMap.put("keyword", UIUtils.getText(etSearch));
            mObjectMap.put("PageIndex", PageIndex);
            // Each page holds 20 patients; the size is sent as text while the page index is sent
            // as a number.
            mObjectMap.put("PageSize", "20");
            mObjectMap.put("isAll", false);
            mObjectMap.put("isOnlyName", false);

            HttpHelper.doGet(this, 5131, url, mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
                @Override
                public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                    initData2View(managerPatient);
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                    // Stepping back only when above 1 keeps PageIndex from reaching 0 after a
                    // failed first-page search.
                    if (PageIndex > 1) {
                        PageIndex--;
                    }
                    mRecycleView.reSetStatus();
                }
            });
        }
    }

    @Override
    public void onItemClick(NewPatientModel ban, int pos) {
        Bundle bundle = new Bundle();
        // The patient's id is passed under the key Id to PatientDetailsActivity.
        bundle.putString("Id", ban.getId());
        toActivity(PatientDetailsActivity.class, bundle);
    }

}
