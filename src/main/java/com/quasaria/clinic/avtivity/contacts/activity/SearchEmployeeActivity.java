/*
 * Searches workers by keyword and lists the matches. A search runs from the keyboard's editor
 * action or from the search button, and a non-empty keyword is sent to the worker list endpoint.
 * Each answer replaces mDatas, which the adapter shares, after the items are sorted by
 * CompanyItem's natural order. Tapping a result opens EmployeeInfoActivity with that worker's id.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.CompanyContactsAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.CompanyContactBean;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @描述： 搜索员工<br>
 */
public class SearchEmployeeActivity extends BaseActivity implements SearchPatientAdapter.OnItemClickListener {
    private TextView tvBack;
    private EditText etSearch;
    private TextView tvDelete;
    private TextView tvSearch;
    private YRecycleview mRecycleView;
    private CompanyContactsAdapter mAdapter;
    private TextView tvSearchPatientOrderMagnifier;

    /**
     * Created in initData and given to the adapter; cleared and refilled in place on each answer.
     */
    ArrayList<CompanyContactBean.CompanyItem> mDatas = null;

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search__manager;
    }

    @Override
    protected void initListener() {
        // Fires for any editor action id; returning false leaves the event unconsumed, so the
        // keyboard's default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getData();
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mAdapter is created in initData, so this call needs initData to have run first; before
        // that mAdapter is null.
        mAdapter.setListener(new CompanyContactsAdapter.OnCheckListener() {
            @Override
            public void onItemClick(CompanyContactBean.CompanyItem ban, int pos) {

                Bundle bundle = new Bundle();
                bundle.putString("EMPLOYEE_KEY", ban.getWorkerId());
                toActivity(EmployeeInfoActivity.class, bundle);

            }
        });
    }

    @Override
    public void initView() {

        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientOrderMagnifier = (TextView) findViewById(R.id.tv_search_patient_order_magnifier);
        tvSearchPatientOrderMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvDelete.setTypeface(QieZiApplication.ICON_FONT);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        mRecycleView = (YRecycleview) findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // All matches come in one response, so paging is switched off.
        mRecycleView.setLoadMoreEnabled(false);

    }

    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        mAdapter = new CompanyContactsAdapter(this, mDatas);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setShowGroupTag(false);
    }

    //获取数据
    private void getData() {
        initPostParams();

        // An empty keyword sends no request, and the current results and empty view stay as they
        // are.
        final String keyWords = UIUtils.getText(etSearch);

        //关键字为空时不查询
        if (!keyWords.equals("")) {
            String url = ConstantApiUrl.HOST_CLINIC + "/Worker/GetAllWorkerList";
            mObjectMap.put("keyword", keyWords);
            HttpHelper.doGet(this, 5131, url, mObjectMap, CompanyContactBean.class, new HttpCallBack<CompanyContactBean>() {
                @Override
                public void onSuccess(int requestCode, String json, CompanyContactBean companyContactBean) {
                    // Indicators stop first, so they end even when the answer has no items and the
                    // method returns early.
                    mRecycleView.setReFreshComplete();
                    mRecycleView.loadMoreComplete();
                    // companyContactBean must not be null. Each answer replaces the previous
                    // results; with no items, the list is emptied and the empty view is shown.
                    mDatas.clear();
                    if (companyContactBean.getItems() == null || companyContactBean.getItems().size() <= 0) {
                        mRecycleView.setLoadingEmptyView(UIUtils.getEmptyView());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    mRecycleView.setLoadingEmptyViewGone();
                    List<CompanyContactBean.CompanyItem> items = companyContactBean.getItems();
                    // Sorts the response's own list in place with CompanyItem's compareTo before
                    // copying it into mDatas.
                    Collections.sort(items);
                    mDatas.addAll(items);
                    mAdapter.notifyDataSetChanged();


                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // On failure only a toast is shown; the last results stay on screen.
                    showToast(ErrorMessage);
                }
            });
        }
    }

    @Override
    public void OnItemClick(String id, PatientModel patientModel) {
    }
}
