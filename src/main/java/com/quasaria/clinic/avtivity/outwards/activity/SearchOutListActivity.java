/*
 * Searches outward work records by the keyword typed into the search box and shows them page by
 * page in a YRecycleview. A keyboard action or the search button restarts at page 1 with a
 * progress dialog. Pull-to-refresh restarts at page 1 and load-more asks for the next page, both
 * without the dialog. getData fills the shared mObjectMap, sends a GET, and on success replaces
 * page-1 results or appends later pages into mDatas, which the adapter displays. initData relies
 * on the views found in initView and the hint read in initBefore.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.outwards.adapter.OutSearchAdepater;
import com.quasaria.clinic.avtivity.outwards.bean.OutListWorkBeen;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class SearchOutListActivity extends BaseActivity {
    private EditText et_search;
    private TextView tv_search_patient_order_magnifier;
    private TextView tv_back;
    private TextView tv_search;
    private TextView tv_delete;
    private YRecycleview mRecycleView;
    private String mHint;
    /**
     * One-based page counter shared by every search trigger; only load-more moves it past 1.
     */
    private int PageIndex = 1;
    /**
     * The adapter keeps this same list, so it is cleared and filled in place and must not be
     * reassigned after initData.
     */
    List<OutListWorkBeen.ItemsBean> mDatas = null;

    private OutSearchAdepater mAdapter;

    @Override
    protected void initListener() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Every editor action id starts a search; returning false leaves the keyboard's
                // default handling in place.
                PageIndex = 1;
                getData(PageIndex, true);
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageIndex = 1;
                getData(PageIndex, true);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which then hides this delete button.
                et_search.setText("");

            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so a box holding only spaces counts as empty and hides the delete button.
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
            // With no "hint" extra, mHint stays null and the box shows no hint.
            mHint = bundle.getString("hint");

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_out_list;
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search_patient_order_magnifier = (TextView) findViewById(R.id.tv_search_patient_order_magnifier);
        tv_search = (TextView) findViewById(R.id.tv_search);
        mRecycleView = (YRecycleview) findViewById(R.id.mRecycleView);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                getData(PageIndex, false);
            }

            @Override
            public void onLoadMore() {
                // The counter advances before the request, so the next page is asked for, e.g. 2
                // after the first search.
                PageIndex++;
                getData(PageIndex, false);
            }
        });
    }

    @Override
    public void initData() {
        tv_back.setTypeface(QieZiApplication.ICON_FONT);
        tv_search_patient_order_magnifier.setTypeface(QieZiApplication.ICON_FONT);
        tv_delete.setTypeface(QieZiApplication.ICON_FONT);
        mDatas = new ArrayList<>();
        mAdapter = new OutSearchAdepater(this, mDatas);
        mRecycleView.setAdapter(mAdapter);
        et_search.setHint(mHint);

    }

    private void getData(final int pageIndex, boolean isShowDialog) {
        String keyword = UIUtils.getText(et_search);
        // With an empty keyword no request is sent, no dialog appears and the list keeps its
        // current rows.
        if (!keyword.equals("")) {
            if (isShowDialog)
                showDialog();
            initPostParams();
            mObjectMap.put("keyword", keyword);
            // The other filters go out as empty strings; only keyword, page, page size and
            // hospital code carry values.
            mObjectMap.put("doctorID", "");
            mObjectMap.put("status", "");
            mObjectMap.put("beginTime", "");
            mObjectMap.put("endTime", "");
            // With the fixed pageSize of 20, pageIndex 3 asks for the third block of 20 rows.
            mObjectMap.put("pageIndex", pageIndex);
            mObjectMap.put("pageSize", 20);
            mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
            mObjectMap.put("finishStatus", "");
            mObjectMap.put("companyID", "");
            mObjectMap.put("contentID", "");
            // Request code 1 is passed through to the callback; the progress dialog is governed
            // only by isShowDialog above.
            HttpHelper.doGetNoDialog(this, 1, ConstantApiUrl.OUTLISTWORAKS, mObjectMap, OutListWorkBeen.class, new HttpCallBack<OutListWorkBeen>() {
                @Override
                public void onSuccess(int requestCode, String json, OutListWorkBeen outList) {
                    // Any exception while handling the result is printed, not thrown, so the list
                    // may be left partly updated.
                    try {
                        hideDialog();
                        // The empty view is hidden first so a stale one does not cover new rows.
                        mRecycleView.setLoadingEmptyViewGone();
                        // Page 1 replaces the list, and an empty page 1 shows the empty view; an
                        // empty later page just adds nothing and keeps the earlier rows.
                        if (pageIndex == 1) {
                            mDatas.clear();
                            if (ListUtils.isEmpty(outList.getItems())) {
                                mRecycleView.showLoadingEmptyView();
                            }
                        }
                        if (!ListUtils.isEmpty(outList.getItems())) {
                            mDatas.addAll(outList.getItems());
                        }
                        // A full refresh, since rows may have been both removed and added.
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // On error the existing rows stay as they were and the server's message is
                    // shown.
                    hideDialog();
                    showToast(ErrorMessage);
                }
            });
        }
    }
}
