/*
 * Runs a keyword search for bookings and lists the results page by page, opening a detail screen
 * when a row is tapped. A new search comes from the search button, the keyboard's search action or
 * a pull-to-refresh, and each of these sets pageindex to 1 before calling getListData. Load-more
 * raises pageindex by one and calls getListData too. getListData fills mObjectMap and posts it to
 * /Booking/BookingSearch, and a successful reply goes through initListData into listBeen, the one
 * list that the single adapter shows. The ISHOME and hint extras are read once in initData, and
 * ishome then shapes both the request and the adapter.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.RegistDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.adapter.SearchPatientAndOrderNumberAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.SearchPatientAndOrderBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索病患和挂号订单
 */

public class SearchPatientAndrOrderNumberActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener, SearchPatientAndOrderNumberAdapter.OnItemClickListener {

    @BindView(R.id.tv_search_patient_order_back)
    TextView tvSearchPatientOrderBack;
    @BindView(R.id.tv_search_patient_order_magnifier)
    TextView tvSearchPatientOrderMagnifier;
    @BindView(R.id.et_search_patient_order_content)
    EditText etSearchPatientOrderContent;
    @BindView(R.id.tv_search_patient_order_delete)
    TextView tvSearchPatientOrderDelete;
    @BindView(R.id.tv_search_patient_order_search)
    TextView tvSearchPatientOrderSearch;
    @BindView(R.id.rcv_search_patient_order_list)
    YRecycleview rcvSearchPatientOrderList;

    /**
     * Fixed page size of 20. pageindex starts at 1, is reset to 1 by onRefresh and by a new search,
     * and goes up by one on each onLoadMore, and back down when that page fails or is not asked for.
     */
    private int pagesize = 20;
    private int pageindex = 1;
    /**
     * Set from the "ISHOME" extra. When true, getListData sends StartTime and EndTime, and the
     * adapter is built with this flag. It stays false if the activity starts without extras.
     */
    private boolean ishome;
    private String mHint;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_patient_ordernumber;
    }

    @Override
    public void initView() {
        tvSearchPatientOrderBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientOrderMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchPatientOrderDelete.setTypeface(QieZiApplication.ICON_FONT);
        rcvSearchPatientOrderList = (YRecycleview) findViewById(R.id.rcv_search_patient_order_list);
        rcvSearchPatientOrderList.setLayoutManager(new LinearLayoutManager(this));
        // Registers this activity as the list's refresh and load-more listener, which is how
        // onRefresh and onLoadMore drive the paging.
        rcvSearchPatientOrderList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ishome = bundle.getBoolean("ISHOME");
            mHint = bundle.getString("hint");
        }
        // If the activity started without extras, mHint is still null here, so the field shows no
        // hint.
        etSearchPatientOrderContent.setHint(mHint);
    }

    @Override
    protected void initListener() {
        tvSearchPatientOrderBack.setOnClickListener(this);
        tvSearchPatientOrderDelete.setOnClickListener(this);
        tvSearchPatientOrderSearch.setOnClickListener(this);

        etSearchPatientOrderContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button shows only while the field holds at least one character. Its
                // own setText("") lands here with an empty sequence, so clearing the field also
                // hides the button.
                if (s.length() > 0) {
                    tvSearchPatientOrderDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchPatientOrderDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearchPatientOrderContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the IME search action starts a search, from page 1. Returning true consumes
                // that action, and any other action returns false so the default editor handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    getListData();
                    flag = true;
                }
                return flag;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_patient_order_back:
                onBackPressed();
                break;
            case R.id.tv_search_patient_order_delete:
                etSearchPatientOrderContent.setText("");
                break;
            case R.id.tv_search_patient_order_search:
                pageindex = 1;
                getListData();
                break;
        }
    }

    /**
     * Builds the request from the current field text and pageindex, then posts it, so the caller
     * must set pageindex before calling.
     */
    private void getListData() {
        initPostParams();
        // This check runs after initPostParams, so a blank keyword sends nothing. For example "
        // " trims to "" and returns here, leaving the list as it was.
        if (TextUtils.isEmpty(etSearchPatientOrderContent.getText().toString().trim())) {
            if (pageindex > 1) {
                pageindex--;
            }
            return;
        }
        // Both bounds come from the same DateUtil.getNowDates() value, which makes the search
        // range a single day.
        if (ishome) {
            mObjectMap.put("StartTime", DateUtil.getNowDates());
            mObjectMap.put("EndTime", DateUtil.getNowDates());
        }
        mObjectMap.put("PageIndex", pageindex);
        mObjectMap.put("PageSize", pagesize);
        mObjectMap.put("KeyWord", etSearchPatientOrderContent.getText().toString().trim());

        final String url = ConstantApiUrl.HOST_CLINIC + "/Booking/BookingSearch";
        // The reply is parsed into SearchPatientAndOrderBean. Any exception thrown while filling
        // the list is caught and printed, so it does not leave the callback.
        HttpHelper.doPost(this, 7, url, mObjectMap, SearchPatientAndOrderBean.class, new HttpCallBack<SearchPatientAndOrderBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SearchPatientAndOrderBean searchPatientAndOrderBean) {
                try {
                    initListData(searchPatientAndOrderBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                if (pageindex > 1) {
                    pageindex--;
                }
                rcvSearchPatientOrderList.reSetStatus();
            }
        });

    }


    /**
     * Holds every row loaded so far across pages. The adapter receives this same instance, so the
     * list is changed in place and never replaced.
     */
    private List<SearchPatientAndOrderBean.ItemsBean.BookingListBean> listBeen = new ArrayList<>();
    private SearchPatientAndOrderNumberAdapter searchPatientAndOrderNumberAdapter;

    /**
     * Flattens each ItemsBean's BookingList into listBeen, clearing it first only for page 1. For
     * example, page 1 with two ItemsBeans of 2 and 3 bookings gives 5 rows, and a page 2 with one
     * ItemsBean of 4 bookings then brings the total to 9.
     */
    private void initListData(SearchPatientAndOrderBean searchPatientAndOrderBean) {
        rcvSearchPatientOrderList.setLoadingEmptyViewGone();
        if (pageindex == 1) {
            listBeen.clear();
        }
        if (searchPatientAndOrderBean != null && !ListUtils.isEmpty(searchPatientAndOrderBean.Items)) {
            for (SearchPatientAndOrderBean.ItemsBean itemsBean : searchPatientAndOrderBean.Items) {
                listBeen.addAll(itemsBean.BookingList);
            }
        }
        // The adapter is created on the first successful reply only, so the ishome value passed to
        // it is fixed from then on.
        if (searchPatientAndOrderNumberAdapter == null) {
            searchPatientAndOrderNumberAdapter = new SearchPatientAndOrderNumberAdapter(this, listBeen, ishome);
            rcvSearchPatientOrderList.setAdapter(searchPatientAndOrderNumberAdapter);
            searchPatientAndOrderNumberAdapter.setOnItemClickListener(this);
        }
        searchPatientAndOrderNumberAdapter.notifyDataSetChanged();
        // The empty view appears only when page 1 returns a null body or empty Items. An empty
        // later page keeps the rows already shown. Page 1 also skips the empty view when Items has
        // entries whose BookingLists are all empty.
        if (pageindex == 1) {
            if (searchPatientAndOrderBean == null || ListUtils.isEmpty(searchPatientAndOrderBean.Items)) {
                rcvSearchPatientOrderList.showLoadingEmptyView();
                return;
            }
        }


    }


    @Override
    public void onRefresh() {
        pageindex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is made, so getListData asks for the next
        // page.
        pageindex++;
        getListData();

    }

    @Override
    public void onItemClick(boolean b, String id) {
        // When b is false the row opens RegistDetailsActivity, and when it is true it opens
        // AppointmentDetailsActivity. Both receive the row's id under the key "Id".
        if (!b) {
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            toActivity(RegistDetailsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            toActivity(AppointmentDetailsActivity.class, bundle);
        }
    }
}
