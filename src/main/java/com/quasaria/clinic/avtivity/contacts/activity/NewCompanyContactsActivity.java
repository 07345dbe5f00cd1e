/*
 * Shows the company's employee directory as a list sorted by the items' own ordering, with a side
 * letter bar that jumps to the first entry for a letter. The data is fetched once from initData
 * with an empty keyword, and again on pull-to-refresh. Results are copied into a list that the
 * adapter shares, so updates happen in place and are followed by a notify. Tapping an employee
 * opens EmployeeInfoActivity with the worker id, and the search icon opens SearchEmployeeActivity.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.CompanyContactsAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.CompanyContactBean;
import com.quasaria.clinic.avtivity.contacts.view.SideBar;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewCompanyContactsActivity extends BaseActivity {
    private LinearLayoutManager layoutManager;
    private YRecycleview mYRecycleview;
    private TextView mNo;
    private TextView txLeft;
    private TextView title;
    private TextView tvSearch;
    /**
     * The same list instance is handed to the adapter in initView, so it must be refilled in place
     * and never reassigned.
     */
    ArrayList<CompanyContactBean.CompanyItem> mDatas;
    private CompanyContactsAdapter mAdapter;
    private SideBar sideBar;
    /**
     * Sent as the keyword filter; nothing in this class changes it, so every request asks for all
     * workers.
     */
    private String keyWords = "";

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_company_contacts;

    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        txLeft = findViewById(R.id.tx_left);
        tvSearch = findViewById(R.id.tv_search);
        sideBar = findViewById(R.id.sv_right);
        mNo = findViewById(R.id.an);
        mYRecycleview = findViewById(R.id.rv_main);
        layoutManager = new LinearLayoutManager(this);
        mYRecycleview.setLayoutManager(layoutManager);
        mDatas = new ArrayList<>();
        mAdapter = new CompanyContactsAdapter(this, mDatas);
        mYRecycleview.setAdapter(mAdapter);
        mAdapter.setOnCheckListener(new CompanyContactsAdapter.OnCheckListener() {
            @Override
            public void onItemClick(CompanyContactBean.CompanyItem ban, int pos) {
                Bundle bundle = new Bundle();
                // Only the worker id is passed and no "Type" extra, so the profile screen keeps
                // its send-message button.
                bundle.putString(EmployeeInfoActivity.EMPLOYEE_KEY,ban.getWorkerId());
               toActivity(EmployeeInfoActivity.class,bundle);
            }
        });
    }

    @Override
    public void initData() {
        title.setText("企业通讯录");
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvSearch.setTypeface(QieZiApplication.ICON_FONT);
        getCompanyData();
    }

    @Override
    protected void initListener() {
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewCompanyContactsActivity.this.finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SearchEmployeeActivity.class);
            }
        });
        sideBar.setTextView(mNo);
        // Only pull-to-refresh stays available; paging is off because the whole list arrives in
        // one response.
        mYRecycleview.setLoadMoreEnabled(false);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getZimuPosition(s.toLowerCase());
                if (position != -1) {
                    LinearLayoutManager lm = (LinearLayoutManager) mYRecycleview.getLayoutManager();
                    // An offset of 0 puts the matched entry at the very top, whereas
                    // scrollToPosition would only bring it into view.
                    lm.scrollToPositionWithOffset(position, 0);

                }
            }

            @Override
            public void onTouchingLetterUp(String s) {

            }
        });

        mYRecycleview.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

                // A refresh reruns the same full fetch; the spinner is cleared in both callbacks
                // of that request.
                getCompanyData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void getCompanyData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/GetAllWorkerList";
        mObjectMap.put("keyword", keyWords);//关键词模糊匹配

        HttpHelper.doGet(this, 116, url, mObjectMap,
                CompanyContactBean.class, new HttpCallBack<CompanyContactBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, CompanyContactBean companyContactBean) {
                        // Ends any refresh animation before the response is checked, so the
                        // spinner stops even when the body is empty.
                        mYRecycleview.reSetStatus();
                        if (companyContactBean != null) {
                            List<CompanyContactBean.CompanyItem> items = companyContactBean.getItems();
                            // A null or empty item list leaves the current rows untouched rather
                            // than clearing them.
                            if (!ListUtils.isEmpty(items)) {
                                // Sorts the items in place using their own compareTo before they
                                // are copied, so the adapter's letter lookup works on the ordered
                                // list.
                                Collections.sort(items);
                                setNewTagData(companyContactBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                        mYRecycleview.reSetStatus();
                    }
                });
    }

    /**
     * Replaces the shared list's contents and notifies the adapter; a null item list changes
     * nothing.
     */
    private void setNewTagData(CompanyContactBean companyContactBean) {
        if (companyContactBean.getItems() != null) {
            mDatas.clear();
            mDatas.addAll(companyContactBean.getItems());
            mAdapter.notifyDataSetChanged();
        }
    }
}
