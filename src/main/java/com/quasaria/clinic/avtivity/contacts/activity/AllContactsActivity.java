/*
 * Shows a contact list chosen by intent extras: a group code filter, a title and an "important
 * only" flag. The list is fetched from /Contacts/GetList on every onResume, sorted by the beans'
 * natural order and handed to ContactsPersonAdapter. The SideBar scrolls the list to the first
 * contact under the touched letter, with the mNo text view as its letter display. Tapping a
 * contact opens ContactsDetailActivity with the contact's id.
 */
package com.quasaria.clinic.avtivity.contacts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.adapter.ContactsPersonAdapter;
import com.quasaria.clinic.avtivity.contacts.bean.ContactPersonBean;
import com.quasaria.clinic.avtivity.contacts.view.SideBar;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

            /**
             * 根据传过来的不同筛选条件，加载不同的联系人
             */

public class AllContactsActivity extends BaseActivity {
    @Override
    public void initBefore() {
        // Extras read here feed both initView (title) and every later fetch (filter, important
        // flag).
        if (getIntent() != null) {
            // mFilter becomes null when the extra is absent; getNetContact turns that into an
            // empty group code.
            mFilter = getIntent().getStringExtra(FILTERKEY);
            mTitle = getIntent().getStringExtra(TITLEKEY);
            isImportant = getIntent().getBooleanExtra(IMPORTANT, false);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_contact_patient;
    }

    private ContactsPersonAdapter adapter;
    private SideBar svBar;
    private YRecycleview rvMain;
    private TextView title;
    private TextView txLeft;
    private String mFilter = "";
    private String mTitle;
    private LinearLayoutManager layoutManager;

    private TextView mNo;
    private boolean isImportant;
    /**
     * Public keys that callers use to put the filter, title and important flag into the starting
     * intent.
     */
    public static final String FILTERKEY = "FILTERKEY";
    public static final String TITLEKEY = "TITLEKEY";
    public static final String IMPORTANT = "IMPORTANT";

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.title);
        txLeft = (TextView) findViewById(R.id.tx_left);
        // mNo starts hidden and is handed to the SideBar in initListener as its letter display.
        mNo = (TextView) findViewById(R.id.an);
        mNo.setVisibility(View.GONE);
        rvMain = (YRecycleview) findViewById(R.id.rv_main);
        if (!TextUtils.isEmpty(mTitle)) {
            title.setText(mTitle);
        }
        layoutManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(layoutManager);
        svBar = (SideBar) findViewById(R.id.sv_right);
        tvSearch = (TextView)findViewById(R.id.tv_search);
        tvSearch.setVisibility(View.GONE);
        // Paging and pull-to-refresh are off because one request returns the whole list.
        rvMain.setLoadMoreEnabled(false);
        rvMain.setReFreshEnabled(false);
    }

    @Override
    public void initData() {
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here, not in initData, reloads the list each time the screen comes back, e.g.
        // after returning from the detail screen.
        getNetContact();
    }

    @Override
    protected void initListener() {
        txLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        svBar.setTextView(mNo);
        svBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is kept in lower case; the lookup below uses the same
                // lower-case form.
                mTouchLetter = s.toLowerCase();
                // Touches before the first load has finished are ignored.
                if (adapter == null) {
                    return;
                }
                int index = adapter.getZimuPosition(s.toLowerCase());
                // getZimuPosition returns -1 when no contact starts with that letter, and the list
                // is then left where it is.
                if (index != -1) {
                    ((LinearLayoutManager) rvMain.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                }
            }

            @Override
            public void onTouchingLetterUp(String lastLetter) {

            }
        });
    }
    String mTouchLetter = "";
    private TextView tvSearch =null;
    private void getNetContact() {
        initPostParams();
        // The flag is sent as the string "true" or "false".
        mObjectMap.put("isImportant", "" + isImportant);
        mObjectMap.put("keyword", "");
        mObjectMap.put("groupCode", mFilter == null ? "" : mFilter);
        HttpHelper.doGet(this, 116, ConstantApiUrl.HOST_CLINIC + "/Contacts/GetList", mObjectMap, ContactPersonBean[].class, new HttpCallBack<ContactPersonBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ContactPersonBean[] contactPersonBeans) {

                try {
                    // Arrays.asList wraps the array with a fixed size, and Collections.sort
                    // reorders it in place using ContactPersonBean's own compareTo.
                    List<ContactPersonBean> contactPersonBean = Arrays.asList(contactPersonBeans);
                    Collections.sort(contactPersonBean);
                    setNewTagData(contactPersonBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });


    }


    private void setNewTagData(List<ContactPersonBean> contactPersonBean) {

        if (contactPersonBean != null) {
            /**
             * 加载数据
             */
            List<ContactPersonBean> items = contactPersonBean;
            // A new adapter is created when either reference is missing, so the field and the
            // RecyclerView always point to the same adapter.
            if (adapter == null || rvMain.getAdapter() == null) {
                adapter = new ContactsPersonAdapter(this);
                rvMain.setAdapter(adapter);
            }
            adapter.addata(items);
            adapter.notifyDataSetChanged();

            // The click listener is set again on each load; each call replaces the previous one.
            adapter.setOnCheckListener(new ContactsPersonAdapter.OnCheckListener() {
                @Override
                public void onItemClick(ContactPersonBean ban, int pos) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CONTACT_ID_KEY", ban.getId());
                    toActivity(ContactsDetailActivity.class, bundle);
                }
            });


        }

        // A null or empty result shows the shared empty view; the check below hides it again once
        // data arrives.
        if (contactPersonBean == null || ListUtils.isEmpty(contactPersonBean)) {
            rvMain.setLoadingEmptyView(View.inflate(this, R.layout.common_empty_view, null));
        }

        if (contactPersonBean != null && !ListUtils.isEmpty(contactPersonBean)) {
            rvMain.setLoadingEmptyViewGone();
        }
    }

}
