/*
 * Lets the user search patients by keyword, tick some of them and return the merged selection.
 * Patients already chosen arrive under "TAG", and incoming rows whose Id is in that list are shown
 * ticked. Results are paged 20 at a time, and the Id of the last shown row serves as the cursor.
 * The cancel button doubles as search and confirm: tapping the field turns it into "搜索" (search),
 * and ticking a row turns it into "确定" (confirm). Confirming adds newly ticked rows to the passed
 * list and returns it under "TAG" with result code 5.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.adapter.SelectAddresseeAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.PaientSeacrhBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;

public class PatientSearchActivity extends BaseActivity {
    @BindView(R.id.tx_left)
    TextView txLeft;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.icon_clean)
    TextView iconClean;
    @BindView(R.id.tx_cancle)
    TextView txCancle;
    @BindView(R.id.recycler_search_patient)
    YRecycleview recyclerSearchPatient;
    private SelectAddresseeAdapter mAdapter = null;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private ArrayList<PatientModel> mDatas = null;

    //选中的patient
    private ArrayList<PatientModel> mParamsPatients = null;

    @Override
    public int setContentView() {
        return R.layout.activity_new_search_tag;
    }


    @Override
    public void initBefore() {
        // A missing "TAG" list becomes an empty one, so isSelected and the merge loop can iterate
        // without a null check.
        mParamsPatients = getIntent().getExtras().getParcelableArrayList("TAG");
        if (mParamsPatients == null) {
            mParamsPatients = new ArrayList<PatientModel>();
        }
    }

    @Override
    public void initView() {
        tvSearch.setTypeface(QieZiApplication.ICON_FONT);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        iconClean.setTypeface(QieZiApplication.ICON_FONT);

        mDatas = new ArrayList<PatientModel>();
        mAdapter = new SelectAddresseeAdapter(this, mDatas);
        recyclerSearchPatient.setLayoutManager(new LinearLayoutManager(this));
        recyclerSearchPatient.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact "搜索" label runs a search. Any other text, including the layout's
                // initial label, confirms and returns.
                if (txCancle.getText().equals("搜索"))
                    ListSearchPatient(true);
                else {
                    // A patient who was passed in and is still ticked here is not added again.
                    for (PatientModel pm : mDatas) {
                        // The merge only adds, so unticking a passed-in patient here does not
                        // remove it. Example: passed [A] and results A(ticked), B(ticked) return
                        // [A, B], with A not duplicated.
                        if (pm.isChecked && !isSelected(pm.Id))
                            mParamsPatients.add(pm);
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("TAG", mParamsPatients);
                    setResult(5, intent);
                    finish();
                }
            }
        });
        recyclerSearchPatient.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                ListSearchPatient(true);
            }

            @Override
            public void onLoadMore() {
                ListSearchPatient(false);
            }
        });

        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to search mode lets the same button start a new query after the
                // user edits the keyword.
                txCancle.setText("搜索");
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    result = true;
                    // Returning true marks the search action as handled, and the list is reloaded
                    // from the first page.
                    ListSearchPatient(true);
                }
                return result;
            }
        });
        mAdapter.setOnItemChangeListener(new SelectAddresseeAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(PatientModel pm, int position) {
                // Any tick change switches the button to confirm. A new search then needs a tap on
                // the field first.
                txCancle.setText("确定");
            }
        });
    }


    /**
     * A linear scan by Id, so confirming costs results × selected comparisons.
     */
    private boolean isSelected(String id) {
        for (PatientModel p : mParamsPatients) {
            if (p.Id.equals(id))
                return true;
        }
        return false;
    }

    private void ListSearchPatient(final boolean isrefresh) {
        // An empty LastID asks for the first page. Load-more takes the last row's Id, so it relies
        // on at least one row already being shown.
        String searchLastId = "";
        if (!isrefresh) {
            searchLastId = mDatas.get(mDatas.size() - 1).Id;
        }
        String KeyWords = editSearch.getText().toString();
        // An empty keyword sends no request and only stops the refresh and load-more indicators,
        // leaving the list as it was.
        if (!KeyWords.equals("")) {
            initPostParams();
            mObjectMap.put("KeyWords", KeyWords);
            mObjectMap.put("PageSize", "20");
            mObjectMap.put("Code", "");
            mObjectMap.put("Direction", 0);
            mObjectMap.put("LastID", searchLastId);
            HttpHelper.doPost(this, 116, ConstantApiUrl.HOST_CLINIC + "/Patient/RelationAddPatientList", mObjectMap, PaientSeacrhBean.class, new HttpCallBack<PaientSeacrhBean>() {
                @Override
                public void onSuccess(int requestCode, String json, PaientSeacrhBean managerPatient) {
                    recyclerSearchPatient.loadMoreComplete();
                    recyclerSearchPatient.setReFreshComplete();
                    // Load-more stays enabled only while the server's isIsMore flag says another
                    // page exists.
                    recyclerSearchPatient.setLoadMoreEnabled(managerPatient.isIsMore());

                    // The rows are cleared only after a successful refresh response, so a failed
                    // search keeps the old rows on screen.
                    if (isrefresh)
                        mDatas.clear();

                    if (managerPatient.getItems() != null) {
                        // Pre-ticks incoming rows already in the passed selection. Example: if A
                        // was passed in and the page holds A and C, A arrives ticked and C does
                        // not.
                        for (PatientModel checkedModel : mParamsPatients) {
                            for (PatientModel newModel : managerPatient.getItems()) {
                                if (checkedModel.Id.equals(newModel.Id))
                                    newModel.isChecked = true;
                            }
                        }
                        mDatas.addAll(managerPatient.getItems());
                    }
                    mAdapter.notifyDataSetChanged();

                    // The empty view shows when no rows remain after the merge, for example when a
                    // refresh returns no items.
                    if (mDatas.size() <= 0) {
                        recyclerSearchPatient.setLoadingEmptyView(UIUtils.getEmptyView());
                    } else {
                        recyclerSearchPatient.setLoadingEmptyViewGone();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // On error the rows are left unchanged and only the indicators are stopped.
                    recyclerSearchPatient.loadMoreComplete();
                    recyclerSearchPatient.setReFreshComplete();
                    showToast(ErrorMessage);
                }
            });
        } else {
            recyclerSearchPatient.loadMoreComplete();
            recyclerSearchPatient.setReFreshComplete();
        }
    }

}
