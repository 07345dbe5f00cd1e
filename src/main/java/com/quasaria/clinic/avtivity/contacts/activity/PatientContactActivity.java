/*
 * Shows the patient address book, paged from the server 20 at a time and grouped by the first
 * letter of each patient's phonetic code. onResume, pull-to-refresh and a side-bar letter touch
 * all reload from the first page; load-more asks for the next page after the last Id seen. Each
 * page's items are turned into an upper-case letter or "#", sorted within that page, and appended
 * to mData, which the adapter shares. Tapping a patient opens PatientDetailsActivity with that
 * patient's Id.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.PatientContactsAdapter;
import com.quasaria.clinic.avtivity.contacts.view.SideBar;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewManagerPaient;
import com.quasaria.clinic.avtivity.patientmanage.bean.NewPatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * @描述： 通讯录<br>
 */
public class PatientContactActivity extends BaseActivity implements PatientContactsAdapter.OnCheckListener {

    private TextView title;
    private TextView txLeft;
    private TextView mTv_search;
    private SideBar svBar;
    private YRecycleview mRecyclerView;
    private TextView mNo;
    private LinearLayoutManager layoutManager;
    /**
     * Side-bar letter sent as the Code filter, kept lower-case; an empty string sends no letter.
     */
    private String mTouchLetter = "";//点击的首字母

    /**
     * The same list object is given to the adapter in initView and only cleared and appended to in
     * place, so notifyDataSetChanged sees every change.
     */
    ArrayList<NewPatientModel> mData = null;

    /**
     * Load-more cursor: Id of the last item of the latest page, reset to empty on a refresh.
     */
    private String mServerLastId = "";

    private PatientContactsAdapter mAdapter;

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_contact_patient;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        mTv_search = (TextView) findViewById(R.id.tv_search);
        svBar = (SideBar) findViewById(R.id.sv_right);
        mNo = (TextView) findViewById(R.id.an);
        // The letter view starts hidden and is handed to the side bar in initListener.
        mNo.setVisibility(View.GONE);
        mRecyclerView = (YRecycleview) findViewById(R.id.rv_main);
        mRecyclerView.setReFreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mData = new ArrayList<>();
        mAdapter = new PatientContactsAdapter(this, mData);
        mAdapter.setOnCheckListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        svBar.setTextView(mNo);
        svBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Touching a letter reloads from the first page with that filter; touching "A"
                // sends Code "a".
                mTouchLetter = letter.toLowerCase();
                getNewePatient(true);

            }

            @Override
            public void onTouchingLetterUp(String letter) {

            }
        });

        //搜索
        mTv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SearchPatientActivity.class);
            }
        });

        //返回
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more both clear the letter, so these requests go out
                // with an empty Code.
                mTouchLetter = "";
                getNewePatient(true);
            }

            @Override
            public void onLoadMore() {
                mTouchLetter = "";
                getNewePatient(false);
            }
        });
    }

    @Override
    public void initData() {
        title.setText("患者通讯录");
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        mTv_search.setTypeface(QieZiApplication.ICON_FONT);


    }

    @Override
    protected void onResume() {
        super.onResume();
        getNewePatient(true);
    }

    /**
     * isRefresh true starts from the first page and empties mData when the answer arrives; false
     * continues after mServerLastId and appends.
     */
    private void getNewePatient(final boolean isRefresh) {
        String mLastId = "";
        if (isRefresh) {
            mLastId = "";
        } else {
            // Paging uses the Id of the last item in server order as the cursor.
            mLastId = mServerLastId;
        }

        // Parameters sent: no keyword, page size 20, Direction "0", the cursor, the letter, and
        // the hospital code stored under "HospitalCode".
        initPostParams();
        mObjectMap.put("KeyWords", "");
        mObjectMap.put("PageSize", 20 + "");
        mObjectMap.put("Direction", "0");
        mObjectMap.put("LastID", mLastId);
        mObjectMap.put("Code", mTouchLetter);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 116, ConstantApiUrl.HOST_CLINIC + "/Patient/RelationAddPatientList", mObjectMap, NewManagerPaient.class, new HttpCallBack<NewManagerPaient>() {
            @Override
            public void onSuccess(int requestCode, String json, NewManagerPaient managerPatient) {
                if (managerPatient != null) {
                    if (managerPatient.getItems() != null) {
                        ArrayList<NewPatientModel> items = (ArrayList<NewPatientModel>) managerPatient.getItems();
                        // Clearing waits for the answer, so the old rows stay on screen while a
                        // refresh is in flight.
                        if (isRefresh) {
                            mData.clear();
                            mServerLastId = "";
                        }
                        if (!items.isEmpty()) {
                            // Read before the sort below, so reordering by letter cannot change
                            // which Id becomes the next cursor; on a load-more, an empty page
                            // keeps the previous cursor.
                            mServerLastId = items.get(items.size() - 1).getId();
                        }
                        // The server's more flag decides whether load-more stays available.
                        mRecyclerView.setLoadMoreEnabled(managerPatient.isIsMore());

                        //取首字母，非字母归为#
                        for (NewPatientModel newPatientModel : items) {
                            // Examples: "zhang" becomes "Z", "3abc" becomes "#", and null or empty
                            // becomes "#"; only the first character is tested.
                            if (TextUtils.isEmpty(newPatientModel.getPhoneticCode())) {
                                newPatientModel.setPhoneticCode("#");

                            } else {
                                String s = newPatientModel.getPhoneticCode().substring(0, 1);
                                //判断是否为大小写字母
                                if (!Pattern.matches("^[A-Za-z]+$", s)) {
                                    newPatientModel.setPhoneticCode("#");
                                } else {
                                    newPatientModel.setPhoneticCode(s.toUpperCase());


                                }

                            }
                        }
                        // String order puts "#" (0x23) before "A" (0x41), so non-letter entries
                        // come first. The sort covers only this page, so a load-more page is
                        // appended after the earlier rows, not merged into them.
                        Collections.sort(items, new Comparator<NewPatientModel>() {

                            @Override
                            public int compare(NewPatientModel lhs, NewPatientModel rhs) {
                                return lhs.getPhoneticCode().compareTo(rhs.getPhoneticCode());
                            }
                        });


                        mData.addAll(items);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Both spinners stop on every answer, including a null body or null items.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // On failure a toast is shown and the spinners stop; mData keeps its rows.
                showToast(ErrorMessage);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setReFreshComplete();

            }
        });

    }

    @Override
    public void onItemClick(NewPatientModel ban, int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", ban.getId());
        toActivity(PatientDetailsActivity.class, bundle);
    }

}
