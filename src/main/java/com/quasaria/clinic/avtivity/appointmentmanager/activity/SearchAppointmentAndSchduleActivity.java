/*
 * Searches appointments and schedules together by a typed keyword and lists the results page by
 * page. A search from the keyboard action or the search button, or a pull to refresh, starts again
 * at page 1, and load more moves to the next page. All of these go through getListData, which
 * shares the pageindex field with the response handlers. Page 1 replaces the list, later pages
 * append to it, and tapping an item opens the appointment or the schedule details screen according
 * to its type.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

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
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagementListAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.BookingManagementListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 类描述： 搜索预约和日程
 */

public class SearchAppointmentAndSchduleActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener{
    @BindView(R.id.tv_search_appointment_schdule_back)
    TextView tvSearchAppointmentSchduleBack;
    @BindView(R.id.tv_search_appointment_schdule_magnifier)
    TextView tvSearchAppointmentSchduleMagnifier;
    @BindView(R.id.et_search_appointment_schdule_content)
    EditText etSearchAppointmentSchduleContent;
    @BindView(R.id.tv_search_appointment_schdule_delete)
    TextView tvSearchAppointmentSchduleDelete;
    @BindView(R.id.rcv_search_appointment_schdule_list)
    YRecycleview rcvSearchAppointmentSchduleList;

    /**
     * Hint text from the launching extras, shown while the search box is empty.
     */
    private String mHint;
    /**
     * One-based page to request. onLoadMore raises it before fetching, and a failed fetch lowers
     * it again.
     */
    private int pageindex=1;

    /**
     * Created on the first successful response and reused for every later page.
     */
    private BookingManagementListAdapter bookingManagementListAdapter;

    @Override
    public void initBefore() {
    Bundle bundle=getIntent().getExtras();
    if(bundle != null){
        mHint=bundle.getString("hint");
    }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_appointment_schdule;
    }

    @Override
    public void initView() {
        tvSearchAppointmentSchduleBack.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchAppointmentSchduleMagnifier.setTypeface(QieZiApplication.ICON_FONT);
        tvSearchAppointmentSchduleDelete.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        rcvSearchAppointmentSchduleList.setLayoutManager(new LinearLayoutManager(this));
        // The listener is set here and set again when initData2View creates the adapter.
        rcvSearchAppointmentSchduleList.setRefreshAndLoadMoreListener(this);

        etSearchAppointmentSchduleContent.setHint(mHint);
    }

    @Override
    protected void initListener() {
        etSearchAppointmentSchduleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text. Clearing through that
                // button sets "", which hides it again here.
                if (s.length() > 0) {
                    tvSearchAppointmentSchduleDelete.setVisibility(View.VISIBLE);
                } else {
                    tvSearchAppointmentSchduleDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchAppointmentSchduleContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Returning
                // true consumes that action, and any other action is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageindex = 1;
                    getListData();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_search_appointment_schdule_back, R.id.tv_search_appointment_schdule_search
            , R.id.tv_search_appointment_schdule_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_appointment_schdule_back:
                onBackPressed();
                break;
            case R.id.tv_search_appointment_schdule_search:
                pageindex = 1;
                getListData();
                break;
            case R.id.tv_search_appointment_schdule_delete:
                etSearchAppointmentSchduleContent.setText("");
                break;
        }
    }

    private void getListData() {
        // A blank or whitespace-only keyword sends no request, and the list and pageindex stay as
        // they are.
        if (TextUtils.isEmpty(etSearchAppointmentSchduleContent.getText().toString().trim())) {
            return;
        }

        initPostParams();
        // Every filter except the keyword is sent empty, with type "0" and 20 items per page.
        mObjectMap.put("doctorCode", "");
        mObjectMap.put("HospitalCode", "");
        mObjectMap.put("aim", "");
        mObjectMap.put("type", "0");
        mObjectMap.put("patlogType", "");
        mObjectMap.put("status", "");
        mObjectMap.put("keyword", etSearchAppointmentSchduleContent.getText().toString().trim());
        mObjectMap.put("start", "");
        mObjectMap.put("end", "");
        mObjectMap.put("pageIndex", pageindex);
        mObjectMap.put("pageSize", "20");
        //日程
        String httpUrl = ConstantApiUrl.HOST_CLINIC + "/Booking/BookingScheduleList";
        HttpHelper.doGet(this, 16, httpUrl, mObjectMap, BookingManagementListBean.class, new HttpCallBack<BookingManagementListBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, BookingManagementListBean bookingManagementListBean) {
                        initData2View(bookingManagementListBean);
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                        // Undoes the raise from onLoadMore, so the next load more asks for the
                        // same page again. For example, after pages 1 and 2, a failed request for
                        // page 3 sets pageindex back to 2. Page 1 is never lowered.
                        if (pageindex > 1) {
                            pageindex--;
                        }
                        // Resets the list's refresh and load-more state after the failure.
                        rcvSearchAppointmentSchduleList.reSetStatus();
                    }
                }
        );

    }

    private void initData2View(BookingManagementListBean bookingManagementListBean) {
        if (bookingManagementListAdapter == null) {
            bookingManagementListAdapter = new BookingManagementListAdapter();
            rcvSearchAppointmentSchduleList.setAdapter(bookingManagementListAdapter);
            rcvSearchAppointmentSchduleList.setRefreshAndLoadMoreListener(SearchAppointmentAndSchduleActivity.this);
        }
        // Hides any earlier empty view before the new page is shown.
        rcvSearchAppointmentSchduleList.setLoadingEmptyViewGone();
        if (pageindex == 1) {
            bookingManagementListAdapter.setData(bookingManagementListBean.Items);
            // The empty view shows only when the first page has no items. An empty later page just
            // appends nothing.
            if (ListUtils.isEmpty(bookingManagementListBean.Items)) {
                rcvSearchAppointmentSchduleList.showLoadingEmptyView();
            }
        } else {
            bookingManagementListAdapter.addData(bookingManagementListBean.Items);
        }

        // The listener is set again on every response, replacing the previous one. Type 1 opens
        // AppointmentDetailsActivity, and any other type opens SchduleDetailsActivity, each with
        // the id under "Id".
        bookingManagementListAdapter.setOnItemClickListener(new BookingManagementListAdapter.OnItemClickListener() {
            @Override
            public void onItemclick(String id, int Type) {
                if (Type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", id);
                    toActivity(AppointmentDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", id);
                    toActivity(SchduleDetailsActivity.class, bundle);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        pageindex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and onError lowers it again if the request
        // fails.
        pageindex++;
        getListData();
    }
}
