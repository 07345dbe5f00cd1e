/*
 * Searches contacts by a typed keyword, lists the matches and opens a contact's detail screen when
 * a row is tapped. initView binds the views and sets up an adapter with group tags, refresh and
 * load more all turned off. initListener wires the keyboard action and the search button to
 * getNetContact. That method sends one GET with the trimmed keyword, sorts the returned array and
 * hands it to setNewTagData, which either fills the adapter or shows the empty view. There is no
 * paging, so each search replaces the whole list.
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
import com.quasaria.clinic.avtivity.contacts.adapter.ContactsPersonAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Desction:搜索通讯录
 */
public class SearchOthersActivity extends BaseActivity {

    private TextView tvBack;

    private TextView tvSearchPatientOrderMagnifier;
    private EditText etSearch;
    private TextView tvDelete;
    private TextView tvSearch;
    private YRecycleview mRecycleView;
    private ContactsPersonAdapter mAdapter;

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return (R.layout.activity_search__manager);
    }

    @Override
    protected void initListener() {
        // actionId is ignored, so every editor action on the field starts a search.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                getNetContact();
                return false;
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNetContact();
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
        // The hint asks for a name or phone number; whatever is typed is sent as the keyword, with
        // only surrounding whitespace trimmed.
        etSearch.setHint("姓名/手机号");

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactsPersonAdapter(this);
        mAdapter.setShowGroupTag(false);
        mRecycleView.setAdapter(mAdapter);
        // Only one request is made per search, so pull to refresh and load more are switched off
        // on the list.
        mRecycleView.setLoadMoreEnabled(false);
        mRecycleView.setReFreshEnabled(false);


    }

    @Override
    public void initData() {

    }

    private void getNetContact() {
        // Input that is empty or only whitespace trims to an empty string; no request is sent and
        // the rows already shown stay in place.
        String content = etSearch.getText().toString().trim();
        if (!content.equals("")) {
            initPostParams();
            // The keyword is sent together with the important flag set to false and an empty group
            // code.
            mObjectMap.put("isImportant", false);
            mObjectMap.put("keyword", content);
            mObjectMap.put("groupCode", "");
            HttpHelper.doGet(this, 116,
                    ConstantApiUrl.HOST_CLINIC + "/Contacts/GetList",
                    mObjectMap, ContactPersonBean[].class, new HttpCallBack<ContactPersonBean[]>() {
                        @Override
                        public void onSuccess(int requestCode, String json, ContactPersonBean[] contactPersonBean) {
                            // Arrays.asList gives a fixed-size list backed by the returned array,
                            // which Collections.sort reorders in place by ContactPersonBean's own
                            // ordering, so rows reach the adapter already sorted.
                            List<ContactPersonBean> contactPersonBeans = Arrays.asList(contactPersonBean);
                            Collections.sort(contactPersonBeans);
                            setNewTagData(contactPersonBeans);
                        }

                        @Override
                        public void onError(int ErrorCode, String ErrorMessage) {
                            // On failure only the message is shown; rows from an earlier search
                            // stay on screen.
                            showToast(ErrorMessage);
                        }
                    });
        }
    }

    /**
     * A non-empty result hides the empty view and replaces the adapter's rows with the items. An
     * empty or null result shows the empty view and clears the earlier rows.
     */
    private void setNewTagData(List<ContactPersonBean> contactPersonBean) {
        if (!ListUtils.isEmpty(contactPersonBean)) {
            mRecycleView.setLoadingEmptyViewGone();
            mRecycleView.setReFreshComplete();
            mRecycleView.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
            List<ContactPersonBean> items = contactPersonBean;
            mAdapter.addata(items);
            // The click listener is set again on every non-empty result; a tap passes the
            // contact's id under CONTACT_ID_KEY to ContactsDetailActivity.
            mAdapter.setOnCheckListener(new ContactsPersonAdapter.OnCheckListener() {
                @Override
                public void onItemClick(ContactPersonBean ban, int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CONTACT_ID_KEY", ban.getId());
                    toActivity(ContactsDetailActivity.class, bundle);
                }
            });
        } else {
            mRecycleView.setLoadingEmptyView(UIUtils.getEmptyView());
            mAdapter.clearDatas();
        }
    }

}
