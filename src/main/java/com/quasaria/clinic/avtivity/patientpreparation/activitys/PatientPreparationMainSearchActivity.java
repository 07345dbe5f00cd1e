/*
 * Searches the patient preparation list by keyword alone, sending the three filter parameters
 * empty. A search runs when the keyboard's search action is pressed, on pull-to-refresh or on
 * load-more; each path sets pageIndex first, then calls Search. Search sends the request, and
 * initData2View replaces the list on page 1 or appends on later pages. An empty keyword ends
 * Search before any request. Tapping a row opens the patient center with that row's id.
 */
package com.quasaria.clinic.avtivity.patientpreparation.activitys;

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
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientpreparation.adapters.PatientPreparationMainListAdapter;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientPreparationMainListBean;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientPreparationMainPatientBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

public class PatientPreparationMainSearchActivity extends BaseActivity implements PatientPreparationMainListAdapter.OnItemClickListener, YRecycleview.RefreshAndLoadMoreListener {


    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.tv_search_magnifier_icon)
    TextView tvSearchMagnifierIcon;
    @BindView(R.id.tv_search_delete_icon)
    TextView tvSearchDeleteIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.yrcv_patient_preparation_main_search_list)
    YRecycleview yrcvPatientPreparationMainSearchList;

    /**
     * Created on the first result, together with its row listener.
     */
    private PatientPreparationMainListAdapter mPatientPreparationMainListAdapter;
    /**
     * One-based page for the next request; the search action and onRefresh set it to 1, onLoadMore
     * raises it, and onError lowers it again when it is above 1.
     */
    private int pageIndex = 1;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_patient_preparation_main_search;
    }

    @Override
    protected void initView() {
        tvSearchBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchMagnifierIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * 输入变化时显示或隐藏删除图标
     */
    @OnTextChanged(value = R.id.et_search_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the trimmed text, so input made only of spaces also hides the delete icon.
        String trim = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            tvSearchDeleteIcon.setVisibility(View.GONE);
        } else {
            tvSearchDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击搜索事件
     */
    @OnEditorAction(value = R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search; returning true consumes it, while other
        // actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageIndex = 1;
            Search();
            return true;
        } else {
            return false;
        }
    }

    private void Search() {
        // When UIUtils.getText returns an empty keyword, the refresh or load indicator is stopped
        // and no request is sent.
        if (TextUtils.isEmpty(UIUtils.getText(etSearchContent))) {
            yrcvPatientPreparationMainSearchList.reSetStatus();
            hideDialog();
            return;
        } else {
            // The full loading view is shown only for the first page, so rows already loaded stay
            // visible while more are fetched.
            if (pageIndex == 1) {
                yrcvPatientPreparationMainSearchList.showLoadingView();
            }
        }
        initPostParams();
        final String url = ConstantApiUrl.GET_PATIENT_PREPARATION_LIST;
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", "20");
        // The filters are always blank here, so results depend on the keyword alone.
        mObjectMap.put("patientsWith", "");
        mObjectMap.put("status", "");
        mObjectMap.put("salesPersonID", "");
        mObjectMap.put("keyword", UIUtils.getText(etSearchContent));
        HttpHelper.doGet(this, 123, url, mObjectMap, PatientPreparationMainListBean.class, new HttpCallBack<PatientPreparationMainListBean>() {

            @Override
            public void onSuccess(int requestCode, String json, PatientPreparationMainListBean patientPreparationMainListBean) {
                yrcvPatientPreparationMainSearchList.reSetStatus();
                hideDialog();
                initData2View(patientPreparationMainListBean.Items);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Steps back a failed load-more, so the next attempt asks for the same page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                yrcvPatientPreparationMainSearchList.reSetStatus();
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Same flow as the main list: on page 1 the data is replaced and an empty result shows the
     * empty view; on later pages items are appended.
     */
    private void initData2View(List<PatientPreparationMainPatientBean> items) {
        yrcvPatientPreparationMainSearchList.setLoadingEmptyViewGone();
        if (mPatientPreparationMainListAdapter == null) {
            mPatientPreparationMainListAdapter = new PatientPreparationMainListAdapter();
            yrcvPatientPreparationMainSearchList.setAdapter(mPatientPreparationMainListAdapter);
            mPatientPreparationMainListAdapter.setOnItemClickListener(this);
        }
        if (pageIndex == 1) {
            mPatientPreparationMainListAdapter.setData(items);
            if (ListUtils.isEmpty(items)) {
                yrcvPatientPreparationMainSearchList.showLoadingEmptyView();
            }
        } else {
            mPatientPreparationMainListAdapter.addData(items);
        }
    }

    @Override
    protected void initData() {
        // The list's layout manager and refresh listener are set here, in initData, not in
        // initView.
        yrcvPatientPreparationMainSearchList.setLayoutManager(new LinearLayoutManager(this));
        yrcvPatientPreparationMainSearchList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        Search();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        Search();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_search_back, R.id.tv_search_delete_icon, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                onBackPressed();
                break;
            case R.id.tv_search_delete_icon:
                // Clearing the text fires onTextChanged, which hides the delete icon; rows already
                // listed stay.
                etSearchContent.setText("");
                break;
            case R.id.tv_search:
                break;
        }
    }

    /**
     * Opens the patient center with the tapped row's id under the key "Id".
     */
    @Override
    public void OnItemClick(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        toActivity(PatientCenterActivity.class, bundle);
    }

}
