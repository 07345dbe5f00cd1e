/*
 * Lets the user search patients, tick them and return the ticked patient codes to the caller. The
 * code list starts from the "TAG" extra and is kept in step with the check marks after each tap.
 * Results are fetched in pages of 20 by keyword, with the id of the last loaded item used as the
 * cursor for the next page. The right-hand button changes role: it runs a search while it reads
 * "搜索" and returns the selection under result code 5 once it reads "确定".
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.adapter.AddNewSearchTagAdepater;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewManagerPaient;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewPatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class NewSearchTagActivity extends BaseActivity {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.icon_clean)
    TextView iconClean;
    @BindView(R.id.lyEditSearch)
    RelativeLayout lyEditSearch;
    @BindView(R.id.tx_cancle)
    TextView txCancle;
    @BindView(R.id.recycler_search_patient)
    YRecycleview recyclerSearchPatient;
    @BindView(R.id.tx_left)
    TextView txLeft;
    /**
     * An empty string asks for the first page; load-more sets it to the last item's id.
     */
    private String searchLastId = "";
    /**
     * Taken from the last response; it decides whether load-more sends another request.
     */
    private boolean searchIsmore;
    private AddNewSearchTagAdepater mSearchadepater;
    /**
     * Holds patient codes, not ids. It is matched against getPatientCode in every step.
     */
    private List<String> mNewTaglist = new ArrayList<>();


    @Override
    protected void initListener() {
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label picks the action: "搜索" runs a fresh first-page search, and
                // any other label returns the selection.
                if (txCancle.getText().equals("搜索")) {
                    searchLastId = "";
                    ListSearchPatient(true);
                } else {
                    //返回已选标签
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("TAG", (ArrayList<String>) mNewTaglist);
                    // The caller receives the codes under "TAG" with the custom result code 5, not
                    // RESULT_OK.
                    setResult(5, intent);
                    finish();
                }
            }
        });
        recyclerSearchPatient.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                searchLastId = "";
                ListSearchPatient(true);
            }

            @Override
            public void onLoadMore() {
                // Uses the id of the last item in the adapter as the cursor. When the server
                // reported no more pages, only the loading indicator is stopped.
                List<NewPatientModel> listSize = mSearchadepater.getListSize();
                if (searchIsmore) {
                    NewPatientModel newPatientModel = listSize.get((listSize.size() - 1));
                    searchLastId = newPatientModel.getId();
                    ListSearchPatient(false);
                } else {
                    recyclerSearchPatient.loadMoreComplete();
                }
            }
        });
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field turns the button back into a search button, even if ticks are
                // pending.
                txCancle.setText("搜索");
            }
        });
        //搜索按钮监听
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // EditorInfo.IME_ACTION_SEARCH is the search key on the soft keyboard.
                // Returning true consumes the key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchLastId = "";
                    ListSearchPatient(true);
                    return true;

                }
                return false;
            }

        });
    }

    @Override
    public void initBefore() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // The extra is expected to hold a List<String> of patient codes.
            mNewTaglist = (List<String>) intent.getExtras().getSerializable("TAG");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_search_tag;
    }

    @Override
    public void initView() {
        tvSearch.setTypeface(QieZiApplication.ICON_FONT);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        iconClean.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        recyclerSearchPatient.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Sends the keyword search. A refresh hands the page to setSearchData and a load-more to
     * setLoadMoreSearchData; both the refresh and load-more indicators are stopped on success and
     * on error.
     */
    private void ListSearchPatient(final boolean isrefresh) {
        initPostParams();
        mObjectMap.put("KeyWords", editSearch.getText().toString());
        mObjectMap.put("PageSize", "20");
        mObjectMap.put("Code", "");
        mObjectMap.put("Direction", 0);
        mObjectMap.put("LastID", searchLastId);
        HttpHelper.doPost(this, 116, ConstantApiUrl.HOST_CLINIC + "/Patient/RelationAddPatientList", mObjectMap, NewManagerPaient.class, new HttpCallBack<NewManagerPaient>() {

            @Override
            public void onSuccess(int requestCode, String json, NewManagerPaient managerPatient) {
                // The more-pages flag is stored before the data is handled, so the next load-more
                // sees the state of this response.
                searchIsmore = managerPatient.isIsMore();
                recyclerSearchPatient.loadMoreComplete();
                recyclerSearchPatient.setReFreshComplete();
                if (isrefresh) {
                    setSearchData(managerPatient);
                } else {
                    setLoadMoreSearchData(managerPatient);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                recyclerSearchPatient.loadMoreComplete();
                recyclerSearchPatient.setReFreshComplete();
                showToast(ErrorMessage);
            }
        });
    }

    //设置数据
    private void setSearchData(NewManagerPaient managerPatient) {
        // Each item is unticked first and then ticked only if its code is already selected, so
        // earlier picks stay ticked across new searches.
        if (managerPatient.getItems() != null) {
            List<NewPatientModel> items = managerPatient.getItems();
            for (NewPatientModel item : items) {
                item.setCheck(false);
                if (!mNewTaglist.isEmpty()) {
                    if (mNewTaglist.contains(item.getPatientCode())) {
                        item.setCheck(true);
                    }
                }
            }
            // The adapter is created on the first successful search and reused after that.
            if (mSearchadepater == null) {
                mSearchadepater = new AddNewSearchTagAdepater(this);
                recyclerSearchPatient.setAdapter(mSearchadepater);
            }
            mSearchadepater.addatas(items);
            mSearchadepater.notifyDataSetChanged();
            // After any tap, the whole loaded list is copied into mNewTaglist: ticked codes are
            // added if missing and unticked codes are removed, so codes chosen in earlier searches
            // are kept.
            mSearchadepater.setOnCheckListener(new AddNewSearchTagAdepater.OnCheckListener() {
                @Override
                public void onItemClick(NewPatientModel patient, int pos) {
                    List<NewPatientModel> listSize = mSearchadepater.getListSize();
                    for (int i = 0; i < listSize.size(); i++) {
                        if (listSize.get(i).isCheck()) {
                            if (!mNewTaglist.contains(listSize.get(i).getPatientCode())) {
                                mNewTaglist.add(listSize.get(i).getPatientCode());
                            }
                        } else {
                            if (!mNewTaglist.isEmpty()) {
                                for (int y = 0; y < mNewTaglist.size(); y++) {
                                    if (mNewTaglist.get(y).equals(listSize.get(i).getPatientCode())) {
                                        mNewTaglist.remove(y);
                                    }
                                }
                            }
                        }
                    }
                    // The button now reads "确定", so the next press returns the selection instead
                    // of searching.
                    txCancle.setText("确定");
                }
            });
        }
    }

    //加载更多数据
    private void setLoadMoreSearchData(NewManagerPaient managerPatient) {
        // Marks ticks the same way as setSearchData and appends the items. It relies on a
        // first-page search having already created the adapter.
        List<NewPatientModel> items = managerPatient.getItems();
        if (items != null) {
            for (NewPatientModel item : items) {
                item.setCheck(false);
                if (!mNewTaglist.isEmpty()) {
                    if (mNewTaglist.contains(item.getPatientCode())) {
                        item.setCheck(true);
                    }
                }
            }
            mSearchadepater.addMoreData(items);
        }
    }
}
