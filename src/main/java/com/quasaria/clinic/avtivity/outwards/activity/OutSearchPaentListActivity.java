/*
 * Searches patients by keyword and returns the chosen one to the caller. A search starts at page
 * 1, from either the keyboard action or the search button; pull-to-refresh reloads page 1 and
 * load-more asks for the next page. getData sends a GET to the patient search endpoint with a page
 * size of 20. initData2View then either replaces the list for page 1 or appends later pages,
 * turning load-more off once a page returns fewer than 20 patients. Tapping a patient sets result
 * code 54 with its ID and name and closes the screen.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.adapter.SearchOutPatientAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class OutSearchPaentListActivity extends BaseActivity implements SearchOutPatientAdapter.OnItemClickListener {
    private TextView tv_back;
    private EditText et_search;
    private TextView tv_search_patient_order_magnifier;
    private TextView tv_search;
    private TextView tv_delete;
    private YRecycleview mRecycleView;
    private SearchOutPatientAdapter searchPatientAdapter;
    private LinearLayout linearLayout;
    //搜索框提示文字
    private String mHint;
    /**
     * 1-based page sent as pageIndex; it is raised before a load-more request and lowered again if
     * that request fails.
     */
    private int PageIndex = 1;

    @Override
    protected void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PageIndex = 1;
                getData(true);
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageIndex = 1;
                getData(true);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the keyword; the shown results stay until the next search.
                et_search.setText("");
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String s1 = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(s1)) {
            tv_delete.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHint = bundle.getString("hint");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_out_list;
    }

    @Override
    public void initView() {
        // Views are looked up by hand here, and initData and initListener use them, so this must
        // run before both.
        tv_back = (TextView) findViewById(R.id.tv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search_patient_order_magnifier = (TextView) findViewById(R.id.tv_search_patient_order_magnifier);
        tv_search = (TextView) findViewById(R.id.tv_search);
        mRecycleView = (YRecycleview) findViewById(R.id.mRecycleView);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        linearLayout = (LinearLayout) findViewById(R.id.linLayout);
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                // Refresh and load-more request without the blocking dialog that explicit searches
                // show.
                PageIndex = 1;
                getData(false);
            }

            @Override
            public void onLoadMore() {
                PageIndex++;
                getData(false);
            }
        });
    }

    @Override
    public void initData() {
        tv_back.setTypeface(QieZiApplication.ICON_FONT);
        tv_delete.setTypeface(QieZiApplication.ICON_FONT);
        tv_search_patient_order_magnifier.setTypeface(QieZiApplication.ICON_FONT);
        et_search.setHint(mHint);
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isShowDialog) {
        // With a blank keyword nothing is sent and the list is left unchanged.
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch";
        initPostParams();
        if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
            if (isShowDialog) {
                showDialog();
            }
            // pageSize is sent as "20", the same figure initData2View uses to detect the last
            // page.
            mObjectMap.put("isAll", true);
            mObjectMap.put("pageIndex", "" + PageIndex);
            mObjectMap.put("keyword", UIUtils.getText(et_search));
            mObjectMap.put("isOnlyName", false);
            mObjectMap.put("pageSize", "20");
            mObjectMap.put("patientKind", 0);
            // The no-dialog GET is used; the dialog is shown above only for explicit searches and
            // is hidden in both callbacks.
            HttpHelper.doGetNoDialog(this,
                    5131,
                    url, mObjectMap,
                    ManagerPatient.class,
                    new HttpCallBack<ManagerPatient>() {
                        @Override
                        public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                            hideDialog();
                            mRecycleView.setReFreshComplete();
                            mRecycleView.loadMoreComplete();
                            // An empty first page shows the empty-state layout and hides the list.
                            if (managerPatient.getItems().size() > 0 || PageIndex > 1) {
                                // Once PageIndex passes 1, even an empty page keeps the list
                                // visible, so earlier results remain on screen.
                                linearLayout.setVisibility(View.GONE);
                                mRecycleView.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout.setVisibility(View.VISIBLE);
                                mRecycleView.setVisibility(View.GONE);
                            }
                            initData2View(managerPatient);
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            hideDialog();
                            mRecycleView.setReFreshComplete();
                            mRecycleView.loadMoreComplete();
                            // Undoes the increment from onLoadMore so the same page is asked for
                            // again. For example, a failed request for page 3 sets PageIndex back
                            // to 2, and the next load-more retries 3; page 1 is never lowered.
                            if (PageIndex > 1) {
                                PageIndex--;
                            }
                            showToast(ErrorMessage);
                        }
                    });
        }
    }

    /**
     * 数据显示
     */
    private void initData2View(ManagerPatient managerPatient) {
        // A new adapter is built only for page 1 or when none exists. Later pages are appended to
        // the existing adapter.
        if (PageIndex == 1 || searchPatientAdapter == null) {
            mRecycleView.setReFreshComplete();
            mRecycleView.setLoadMoreEnabled(true);
            // A fresh adapter replaces any old results, and load-more is turned back on in case an
            // earlier short page turned it off.
            searchPatientAdapter = new SearchOutPatientAdapter(managerPatient.Items);
            mRecycleView.setAdapter(searchPatientAdapter);
            //item点击事件
            searchPatientAdapter.setOnItemClickListener(this);
        } else {
            searchPatientAdapter.addData(managerPatient.Items);
        }
        // A page shorter than pageSize is treated as the last one: 20 results keep load-more on,
        // while 7 turn it off.
        if (managerPatient.Items.size() < 20) {
            mRecycleView.setLoadMoreEnabled(false);
        }
        // Runs after both the new-adapter path and the append path.
        searchPatientAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClick(PatientModel patientModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result intent carries the patient under the keys "ID" and "NAME", returned with
        // result code 54.
        bundle.putString("ID", patientModel.Id);
        bundle.putString("NAME", patientModel.PatientName);
        intent.putExtras(bundle);
        setResult(54, intent);
        finish();
    }

}
