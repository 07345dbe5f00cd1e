/*
 * Shows a paged list of clinic registrations and appointments that can be filtered by doctor, by
 * type, and by status, table type and date range. Each filter popup stores its choice in fields,
 * resets to page 1 and calls getDataList. getDataList turns those fields into request keys and
 * posts them to the booking-list endpoint. The response goes to initAdapterData, which replaces or
 * extends the list shared with the adapter. Pull-to-refresh, load-more and onResume drive the same
 * page counter, and a row click opens one of two detail screens depending on its table type.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.activity.RegistDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllRegisterBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllRegisterListBean;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.avtivity.treatment.view.AllTypePopuWindow;
import com.quasaria.clinic.avtivity.treatment.view.ScreenAllRegisterPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

public class AllRegisterActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener{

    private TextView txLeft;
    private TextView txSearch;
    private TextView title;
    private YRecycleview rrc_all_register_list;
    private AllRegisterListAdapter allRegisterListAdapter;
    /**
     * The adapter is built on this same list instance, so clearing or appending here and then
     * calling notifyDataSetChanged is how the displayed rows change.
     */
    private List<AllRegisterBean> list = new ArrayList<>();
    private TextView tvAllRegisterScreenDoctor;
    private TextView tvAllRegisterScreenDoctorIcon;
    private TextView tvAllRegisterScreenType;
    private TextView tvAllRegisterScreenTypeIcon;
    private TextView tvAllRegisterScreen;
    private TextView tvAllRegisterScreenIcon;
    private View v_all_register_tag;
    private RelativeLayout rlAllRegisterScreenDoctor;
    private RelativeLayout rlAllRegisterScreenType;
    private RelativeLayout rlAllRegisterScreen;

    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;

    /**
     * The doctor chosen in the doctor popup; null until a choice is made, in which case no
     * DoctorCode is sent.
     */
    private AllDoctorBean.ListBean listBeans;
    /**
     * Filter index chosen in the screen popup; -1 means no TableType key is sent, and 0 or 1 map
     * to TableType 1 or 2.
     */
    private int types = -1;
    /**
     * Filter index chosen in the screen popup; -1 sends no Status key, and 0 to 5 are translated
     * into server codes in getDataList.
     */
    private int status = -1;
    private String starttime;//开始时间
    /**
     * Replaced by initData with DateUtil.getNowDates(), so the end-date filter starts out
     * non-empty.
     */
    private String entime = DateUtil.getNowDatess("yyyy-MM-dd");//结束时间
    private ScreenAllRegisterPopuWindow screenAllRegisterPopuWindow;
    private AllTypePopuWindow allTypePopuWindow;
    /**
     * The type popup reuses the doctor bean, so WorkerName holds the type's label and WorkerCode
     * its code.
     */
    private AllDoctorBean.ListBean listBeansalltype;//全部类型
    private int pagesize=20;
    /**
     * One-based page number. Refresh, onResume and every filter change reset it to 1, and
     * load-more increments it before requesting.
     */
    private int pageindex=1;
    private String fromType;
    @Override
    protected void initListener() {
        txLeft.setOnClickListener(this);
        txSearch.setOnClickListener(this);
        rlAllRegisterScreenDoctor.setOnClickListener(this);
        rlAllRegisterScreenType.setOnClickListener(this);
        rlAllRegisterScreen.setOnClickListener(this);
    }

    @Override
    public void initBefore() {
        // Extras can be absent when the screen is started without a bundle, so fromType then stays
        // null rather than "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = getIntent().getExtras().getString("fromType", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_all_register;
    }

    @Override
    public void initView() {
        txLeft = (TextView) findViewById(R.id.left_btn);
        txSearch = (TextView) findViewById(R.id.right_btn);
        title = (TextView) findViewById(R.id.tx_title);
        title.setTypeface(QieZiApplication.ICON_FONT);
        txLeft.setTypeface(QieZiApplication.ICON_FONT);
        txSearch.setTypeface(QieZiApplication.ICON_FONT);
        txSearch.setText(R.string.qz_11);
        rrc_all_register_list = (YRecycleview) findViewById(R.id.rrc_all_register_list);
        rrc_all_register_list.setLayoutManager(new LinearLayoutManager(this));
        rrc_all_register_list.setRefreshAndLoadMoreListener(this);
        allRegisterListAdapter = new AllRegisterListAdapter(this, list);
        rrc_all_register_list.setAdapter(allRegisterListAdapter);
        tvAllRegisterScreenDoctor = (TextView) findViewById(R.id.tv_all_register_screen_doctor);
        tvAllRegisterScreenDoctorIcon = (TextView) findViewById(R.id.tv_all_register_screen_doctor_icon);
        tvAllRegisterScreenType = (TextView) findViewById(R.id.tv_all_register_screen_type);
        tvAllRegisterScreenTypeIcon = (TextView) findViewById(R.id.tv_all_register_screen_type_icon);
        tvAllRegisterScreen = (TextView) findViewById(R.id.tv_all_register_screen);
        tvAllRegisterScreenIcon = (TextView) findViewById(R.id.tv_all_register_screen_icon);
        tvAllRegisterScreenDoctorIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllRegisterScreenTypeIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllRegisterScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlAllRegisterScreenDoctor = (RelativeLayout) findViewById(R.id.rl_all_register_screen_doctor);
        rlAllRegisterScreenType = (RelativeLayout) findViewById(R.id.rl_all_register_screen_type);
        rlAllRegisterScreen = (RelativeLayout) findViewById(R.id.rl_all_register_screen);
        v_all_register_tag = findViewById(R.id.v_all_register_tag);
    }

    @Override
    public void initData() {
        entime = DateUtil.getNowDates();
    }

    @Override
    protected void onResume() {
        // Reloads page 1 whenever the screen returns to the foreground, such as coming back from a
        // detail or search screen, so edits made elsewhere show up.
        super.onResume();
        pageindex=1;
        title.setText("全部挂号");
        getDataList();
    }
    /**
     * Posts only the paging keys and no filter fields; flog is handed through to initAdapterData.
     */
    public void getListData(final int flog) {
        initPostParams();
        mObjectMap.put("PageIndex",pageindex);
        mObjectMap.put("PageSize",pagesize);
        final String url = ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.BOOKINGLIST;
        HttpHelper.doPost(this, 3, url, mObjectMap, AllRegisterListBean.class, new HttpCallBack<AllRegisterListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllRegisterListBean allRegisterListBean) {
                try {
                    // Exceptions while binding the response are caught and printed, so a malformed
                    // response leaves the old rows instead of crashing the activity.
                    initAdapterData(allRegisterListBean,flog);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Resets the list's refresh/load state so the spinner stops even though no data
                // arrived.
                rrc_all_register_list.reSetStatus();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it; pageindex decides this, and the flog
     * argument is not read.
     */
    private void initAdapterData(AllRegisterListBean allRegisterListBean,int flog) {
        if (allRegisterListAdapter == null) {
            allRegisterListAdapter = new AllRegisterListAdapter(AllRegisterActivity.this, list);
            rrc_all_register_list.setAdapter(allRegisterListAdapter);
        }
        // The click listener is assigned again on every response. tableType 1 opens the
        // appointment details screen and any other value opens the registration details screen,
        // each given the row's Id.
        allRegisterListAdapter.setOnItemClickListener(new AllRegisterListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int tableType) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", id);
                if (tableType == 1) {
                    toActivity(AppointmentDetailsActivity.class, bundle);
                } else {
                    toActivity(RegistDetailsActivity.class, bundle);
                }
            }
        });
        // Hides any empty view left from an earlier empty result before deciding whether to show
        // it again.
        rrc_all_register_list.setLoadingEmptyViewGone();
        if (pageindex == 1) {
            list.clear();
            // The response groups bookings into Items, each carrying its own BookingList, and
            // these are flattened into one list. For example, groups of 3 and 2 bookings give 5
            // rows. An empty Items on page 1 shows the empty view over the cleared list.
            if(ListUtils.isEmpty(allRegisterListBean.Items)){
                rrc_all_register_list.showLoadingEmptyView();
            }else{
                for (AllRegisterListBean.ItemsBean itemsBean : allRegisterListBean.Items) {
                    list.addAll(itemsBean.BookingList);
                }

            }

            allRegisterListAdapter.notifyDataSetChanged();
        } else {
            // Later pages append without the empty check, so a page with no groups simply adds
            // nothing.
            for (AllRegisterListBean.ItemsBean itemsBean : allRegisterListBean.Items) {
                list.addAll(itemsBean.BookingList);

            }
            allRegisterListAdapter.notifyDataSetChanged();
        }




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                Bundle bundle = new Bundle();
                bundle.putString("hint", "姓名/病历号/手机号");
                // Opens the patient search with a hint text, using request code 2.
                toActivityForResult(SearchPatientAndrOrderNumberActivity.class, bundle, 2);
                break;
            case R.id.rl_all_register_screen:
                initScreenPopuwindow();
                break;
            case R.id.rl_all_register_screen_doctor:
                initAllDoctorPopuwindow();
                break;
            case R.id.rl_all_register_screen_type:
                initAllTypePopuwindow();
                break;
        }

    }

    /**
     * The popup is created once and reused. Its listeners are reassigned on each open, and opening
     * highlights the type label and switches its icon until dismissal restores the grey colour and
     * the other icon.
     */
    private void initAllTypePopuwindow() {
        if (allTypePopuWindow == null) {
            allTypePopuWindow = new AllTypePopuWindow(this);
        }
        allTypePopuWindow.setOnItemClickListener(new AllTypePopuWindow.OnItemClickListener() {
            @Override
    public void OnItemClick(AllDoctorBean.ListBean listBean) {
        // Stores the chosen type, shows its name and reloads from page 1 so the new filter is not
        // combined with a stale page number.
        tvAllRegisterScreenType.setText(listBean.WorkerName);
        listBeansalltype = listBean;
        pageindex=1;
        getDataList();

    }
});
        allTypePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAllRegisterScreenType.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllRegisterScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllRegisterScreenTypeIcon.setText(R.string.qz_65f);

            }
        });
        if (!allTypePopuWindow.isShowing()) {
            allTypePopuWindow.showAsDropDown(v_all_register_tag);
            tvAllRegisterScreenType.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRegisterScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRegisterScreenTypeIcon.setText(R.string.qz_85);
        }
    }


    /**
     * Works like the type popup: one reused instance, highlight while open, grey on dismissal.
     * Selection sets listBeans and reloads page 1.
     */
    private void initAllDoctorPopuwindow() {
        if (allMyDoctorPopuWindow == null) {
            allMyDoctorPopuWindow = new AllMyDoctorPopuWindow(this, false);
        }
        allMyDoctorPopuWindow.setOnItemClickListener(new AllMyDoctorPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                // The worker name is passed through StringUtils.formatName before it is shown in
                // the narrow filter tab.
                tvAllRegisterScreenDoctor.setText(StringUtils.formatName(listBean.WorkerName,5));
                listBeans = listBean;
                pageindex=1;
                getDataList();
            }
        });
        allMyDoctorPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAllRegisterScreenDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllRegisterScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllRegisterScreenDoctorIcon.setText(R.string.qz_65f);
            }
        });
        if (!allMyDoctorPopuWindow.isShowing()) {
            allMyDoctorPopuWindow.showAsDropDown(v_all_register_tag);
            tvAllRegisterScreenDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRegisterScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRegisterScreenDoctorIcon.setText(R.string.qz_85);
        }
    }

    /**
     * Records whether any screen-popup filter is active, so the tab stays highlighted after the
     * popup closes.
     */
    private boolean isCheckedScreen = false;

    private void initScreenPopuwindow() {
        if (screenAllRegisterPopuWindow == null) {
            screenAllRegisterPopuWindow = new ScreenAllRegisterPopuWindow(this);
        }
        // On OK the type, status and both dates are stored together and page 1 is reloaded. An
        // empty date string later means no StartTime or EndTime key.
        screenAllRegisterPopuWindow.setOnOkClickListener(new ScreenAllRegisterPopuWindow.OnOkClickListener() {
            @Override
            public void onOkClick(int type, int status, String starttimes, String endtime) {
                storagechecked(type, status);
                starttime = starttimes;
                pageindex=1;
                entime = endtime;
                getDataList();
            }
        });
        screenAllRegisterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The tab is greyed only when every filter is unset. Because initData sets entime
                // to a value, this branch is reached only after the popup returns an empty end
                // date; otherwise the tab stays highlighted.
                if (types == -1 && status == -1 && TextUtils.isEmpty(starttime) && TextUtils.isEmpty(entime)) {
                    tvAllRegisterScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllRegisterScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllRegisterScreenIcon.setText(R.string.qz_65f);
                    isCheckedScreen = false;
                } else {
                    tvAllRegisterScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllRegisterScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllRegisterScreenIcon.setText(R.string.qz_65f);
                    isCheckedScreen = true;
                }

                if (isCheckedScreen) {
                    tvAllRegisterScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllRegisterScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllRegisterScreenIcon.setText(R.string.qz_65f);
                }
            }
        });
        // Passes the current selections in before showing, so the popup reopens with the previous
        // filter values rather than defaults.
        screenAllRegisterPopuWindow.setData(types, status, starttime, entime);
        if (!screenAllRegisterPopuWindow.isShowing()) {
            screenAllRegisterPopuWindow.showAsDropDown(v_all_register_tag);
            tvAllRegisterScreenIcon.setText(R.string.qz_85);
            tvAllRegisterScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllRegisterScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
        }
    }

    /**
     * Stores the screen popup's type and status indexes. The status parameter shadows the field,
     * hence this.status.
     */
    private void storagechecked(int type, int status) {
            types = type;
            this.status = status;
    }
    public void getDataList() {
        // Builds the request on mObjectMap, adding paging first and then one key per active
        // filter, so an unset filter sends no key at all.
        initPostParams();
        mObjectMap.put("PageIndex",pageindex);
        mObjectMap.put("PageSize",pagesize);
        // Popup status indexes map to server codes: 0→0, 1→4, 2→1, 3→2, 4→3, 5→-1. For example,
        // picking the second status option (index 1) sends Status 4, and -1 sends no Status.
        if (status == 0) {
            mObjectMap.put("Status", 0);
        }else if (status == 1) {
            mObjectMap.put("Status", 4);
        }else if (status == 2) {
            mObjectMap.put("Status", 1);
        }else if (status == 3) {
            mObjectMap.put("Status", 2);
        }else if (status == 4) {
            mObjectMap.put("Status", 3);
        }else if (status == 5) {
            mObjectMap.put("Status", -1);
        }
        if (types == 0) {
            mObjectMap.put("TableType", 1);
        }else if (types == 1) {
            mObjectMap.put("TableType", 2);
        }
        // The "全部医生" (all doctors) entry means no doctor filter, so DoctorCode is sent only for a
        // specific doctor.
        if(listBeans!=null && !listBeans.WorkerName.equals("全部医生")){
            mObjectMap.put("DoctorCode", listBeans.WorkerCode);
        }
        if (listBeansalltype != null) {
            // Unlike the doctor filter, the "全部类型" (all types) entry still sends PatlogType, as an
            // empty string. No key is sent only while no type has been chosen.
            if(listBeansalltype.WorkerName.equals("全部类型")){
                mObjectMap.put("PatlogType", "");
            }else{
                mObjectMap.put("PatlogType", listBeansalltype.WorkerCode);
            }
        }
        if (!TextUtils.isEmpty(starttime)) {
            mObjectMap.put("StartTime", starttime);
        }
        if(!TextUtils.isEmpty(entime)){
            mObjectMap.put("EndTime", entime);
        }
        final String url = ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.BOOKINGLIST;
        HttpHelper.doPost(this, 3, url, mObjectMap, AllRegisterListBean.class, new HttpCallBack<AllRegisterListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllRegisterListBean allRegisterListBean) {
                try {
                    rrc_all_register_list.reSetStatus();
                    // A flag of 1 is passed, but initAdapterData branches on pageindex, so
                    // load-more responses are still appended.
                    initAdapterData(allRegisterListBean,1);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                rrc_all_register_list.reSetStatus();
                // Rolls back the increment made by onLoadMore so the failed page is requested
                // again next time. For example, moving from page 2 to 3 and failing returns
                // pageindex to 2, and the next load-more asks for 3 again. Page 1 is never
                // decremented.
                if (pageindex > 1) {
                    pageindex--;
                }
                showToast(errorMessage);
            }
        });
    }

    /**
     * Appends every element of list2 to the end of list1 in order, mutating list1. A null list2
     * throws a NullPointerException from the for-each loop.
     */
    public void AddList2List(List<ScreenAllRegisterBean> list1, List<ScreenAllRegisterBean> list2) {
        for (ScreenAllRegisterBean screenallregisterbean : list2) {
            list1.add(screenallregisterbean);
        }
    }

    @Override
    public void onRefresh() {
        pageindex=1;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting. getDataList's error handler undoes this if the request
        // fails, keeping pageindex equal to the last page loaded.
        pageindex++;
        getDataList();
    }
}
