/*
 * An Android screen that shows a paged list of bookings and schedules, narrowed by a
 * doctor/hospital filter, a type filter and a combined screen filter (patient type, status, aims,
 * date range). initData reads the SeeAllPatient permission and the saved hospital, then calls
 * getDoctor, and onResume loads page 1 each time the screen comes to the front. Each popup writes
 * its choice into the activity's filter fields, resets pageindex to 1 and calls getListData.
 * getListData rebuilds the shared mObjectMap from those fields and sends a GET whose result goes
 * to initData2View. Refresh and load-more change pageindex and call the same getListData path.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.BookingManagementListAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.BookingManagementListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BookingManagementAllTypePopuWindow;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BookingManagementScreenPopuwindow;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.view.AllMyDoctorPopuWindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.CommonScreenHospitalAndWorkerPopuWindow;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.List;

/**
 * 预约管理-列表
 */

public class BookingManagementListActivity extends BaseActivity implements
        YRecycleview.RefreshAndLoadMoreListener, CommonScreenHospitalAndWorkerPopuWindow.OnItemClickListener {

    /**
     * Page sent as pageIndex. It starts at 1 and is reset to 1 by onResume, refresh and every
     * filter change, raised by onLoadMore, and lowered again when a request for a later page
     * fails.
     */
    private int pageindex = 1;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.rrc_all_appointment_schdule_list)
    YRecycleview rrcAllAppointmentSchduleList;

    @BindView(R.id.tv_all_appointment_schdule_screen_doctor_icon)
    TextView tvAllAppointmentSchduleScreenDoctorIcon;
    @BindView(R.id.tv_all_appointment_schdule_screen_doctor)
    TextView tvAllAppointmentSchduleScreenDoctor;
    @BindView(R.id.tv_all_appointment_schdule_screen_type_icon)
    TextView tvAllAppointmentSchduleScreenTypeIcon;
    @BindView(R.id.tv_all_appointment_schdule_screen_type)
    TextView tvAllAppointmentSchduleScreenType;
    @BindView(R.id.tv_all_appointment_schdule_screen_icon)
    TextView tvAllAppointmentSchduleScreenIcon;
    @BindView(R.id.tv_all_appointment_schdule_screen)
    TextView tvAllAppointmentSchduleScreen;

    private BookingManagementListAdapter bookingManagementListAdapter;
    private BookingManagementScreenPopuwindow bookingManagementScreenPopuwindow;
    private BookingManagementAllTypePopuWindow allTypePopuWindow;
    private AllMyDoctorPopuWindow allMyDoctorPopuWindow;
    /**
     * Aims chosen in the screen popup; getListData sends one empty "aim" entry when this is null
     * or empty, otherwise one indexed entry per item.
     */
    private List<MedicalMattersListBean.ItemsBean> itemsBeanListsss;
    /**
     * Start and end dates from the screen popup; an empty string means no date limit, and both go
     * through StringUtils.formatEmptyString before sending.
     */
    private String starttimes = "";
    private String endtimes = "";
    /**
     * Indices chosen in the screen popup, with -1 meaning not chosen; status is mapped to a server
     * code in getListData, while types is sent as it is.
     */
    private int types = -1, status = -1;
    @BindView(R.id.v_all_appointment_schdule_tag)
    View vAllAppointmentSchduleTag;
    /**
     * listBeansalltype holds the type popup's choice; its WorkerCode becomes the "type" parameter,
     * and "0" is sent while nothing is chosen.
     */
    private AllDoctorBean.ListBean listBeans, listBeansalltype;
    /**
     * Set to false when the chosen type's WorkerCode is "2", and passed to the screen popup the
     * next time it opens.
     */
    private boolean isVisibleTop = true;
    /**
     * Current doctor filter; set by getDoctor for users without SeeAllPatient, or by onItemClick
     * from the doctor popup.
     */
    private WorkerListBean workerListBean;
    /**
     * Current hospital filter, seeded in initData from the HospitalCode and HospitalName values
     * stored in SPUtil.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    private CommonScreenHospitalAndWorkerPopuWindow commonScreenHospitalAndWorkerPopuWindow;
    private PermissionInfromation mPermissionInfromation;
    /**
     * Read once in initData; onViewClicked uses it to decide whether the doctor popup may open.
     */
    private boolean SeeAllPatient;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_booking_management_list;
    }

    @Override
    public void initView() {
        //设置自定义图标
        tvAllAppointmentSchduleScreenDoctorIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllAppointmentSchduleScreenTypeIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAllAppointmentSchduleScreenIcon.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("全部预约");
        rightBtn.setVisibility(View.GONE);
    }

    /**
     * The layout manager is set here, before any adapter exists, because the adapter is only
     * attached when the first response arrives.
     */
    @Override
    public void initData() {
        rrcAllAppointmentSchduleList.setLayoutManager(new LinearLayoutManager(this));
        mPermissionInfromation = new PermissionInfromation();
        SeeAllPatient = PermissionAcquire.checkPermission(mPermissionInfromation.SeeAllPatient);
        hospitalWorkerListBean = new HospitalWorkerListBean();
        hospitalWorkerListBean.HospitalCode = SPUtil.getString("HospitalCode");
        hospitalWorkerListBean.HospitalName = SPUtil.getString("HospitalName");
        // For users without SeeAllPatient, getDoctor also calls getListData once the doctor is
        // known, in addition to the load started in onResume.
        getDoctor();
    }

    /**
     * Loading page 1 on every resume refreshes the list after the user comes back from a details
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageindex = 1;
        getListData();
    }

    /**
     * Builds every request parameter from the current filter fields, so any filter change only
     * needs to update a field and call this method.
     */
    private void getListData() {
        initPostParams();
        if (workerListBean == null) {
            mObjectMap.put("doctorCode", "");
        } else {
            mObjectMap.put("doctorCode", workerListBean.WorkerCode);

        }

        if (hospitalWorkerListBean == null) {
            mObjectMap.put("hospitalCode", "");
        } else {
            mObjectMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        }

        // With two aims whose codes are A and B, the map gets aim[0]=A and aim[1]=B.
        if (ListUtils.isEmpty(itemsBeanListsss)) {
            mObjectMap.put("aim", "");

        } else {
            for (int i = 0; i < itemsBeanListsss.size(); i++) {
                mObjectMap.put("aim[" + i + "]", itemsBeanListsss.get(i).Code);
            }
        }
        if (listBeansalltype == null) {
            mObjectMap.put("type", "0");
        } else {
            mObjectMap.put("type", listBeansalltype.WorkerCode);
        }
        if (types != -1) {
            mObjectMap.put("patlogType", types);
        } else {
            mObjectMap.put("patlogType", "");
        }

        // Screen-popup status index 0 maps to 0, 1 to 4, 2 to 3 and 3 to -1. An index outside
        // 0..3, other than -1, adds no status entry.
        if (status != -1) {
            if (status == 0) {
                mObjectMap.put("status", 0);
            } else if (status == 1) {
                mObjectMap.put("status", 4);
            } else if (status == 2) {
                mObjectMap.put("status", 3);

            } else if (status == 3) {
                mObjectMap.put("status", -1);

            }
        } else {
            mObjectMap.put("status", "");
        }


        mObjectMap.put("keyword", "");
        mObjectMap.put("start", StringUtils.formatEmptyString(starttimes));
        mObjectMap.put("end", StringUtils.formatEmptyString(endtimes));
        mObjectMap.put("pageIndex", pageindex);
        // Page size is fixed at 20 and sent as a string, so load-more asks for the next 20 rows.
        mObjectMap.put("pageSize", "20");

        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/BookingScheduleList";

        // Request code 16 marks this list request.
        HttpHelper.doGet(this, 16, url, mObjectMap, BookingManagementListBean.class, new HttpCallBack<BookingManagementListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BookingManagementListBean bookingManagementListBean) {


                try {
                    initData2View(bookingManagementListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // pageindex is stepped back only above 1, so a failed load-more asks for the same page
            // again. For example, a load-more that moves from 2 to 3 and fails returns to 2, and
            // the next load-more requests 3 again.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                try {
                    if (pageindex > 1) {
                        pageindex--;
                    }
                    showToast(ErrorMessage);
                    rrcAllAppointmentSchduleList.reSetStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the adapter lazily on the first successful response and registers refresh and
     * load-more only then. Page 1 replaces the rows and shows the empty view when there are no
     * items; later pages append. The item click listener is set again on every response.
     */
    private void initData2View(BookingManagementListBean bookingManagementListBean) {
        if (bookingManagementListAdapter == null) {
            bookingManagementListAdapter = new BookingManagementListAdapter();
            rrcAllAppointmentSchduleList.setAdapter(bookingManagementListAdapter);
            rrcAllAppointmentSchduleList.setRefreshAndLoadMoreListener(this);
        }
        rrcAllAppointmentSchduleList.setLoadingEmptyViewGone();

        if (pageindex == 1) {
            bookingManagementListAdapter.setData(bookingManagementListBean.Items);
            if (ListUtils.isEmpty(bookingManagementListBean.Items)) {
                rrcAllAppointmentSchduleList.showLoadingEmptyView();
            }
        } else {
            bookingManagementListAdapter.addData(bookingManagementListBean.Items);
        }
        // Type 1 opens AppointmentDetailsActivity; any other type opens SchduleDetailsActivity.
        // Both receive the row id under the key "Id".
        bookingManagementListAdapter.setOnItemClickListener(new BookingManagementListAdapter.OnItemClickListener() {
            @Override
            public void onItemclick(String id, int type) {
                if (type == 1) {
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
    protected void initListener() {

    }

    /**
     * A tap on the doctor filter does nothing when SeeAllPatient is false.
     */
    @OnClick({R.id.rl_all_appointment_schdule_screen, R.id.rl_all_appointment_schdule_screen_doctor, R.id.rl_all_appointment_schdule_screen_type, R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_all_appointment_schdule_screen_doctor:
                if (SeeAllPatient) {
                    initAllDoctorPopuwindow();
                }
                break;
            case R.id.rl_all_appointment_schdule_screen_type:
                initAllTypePopuwindow();
                break;
            case R.id.rl_all_appointment_schdule_screen:
                initScreenPopuwindow();
                break;
        }
    }

    /**
     * The popup is built once, but its listeners are set on every open. While it is open the type
     * label and icon use c_605bf5 and icon qz_85; dismissing restores c_666666 and qz_65f.
     */
    private void initAllTypePopuwindow() {
        if (allTypePopuWindow == null) {
            allTypePopuWindow = new BookingManagementAllTypePopuWindow(this);
        }
        allTypePopuWindow.setOnItemClickListener(new BookingManagementAllTypePopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(AllDoctorBean.ListBean listBean) {
                tvAllAppointmentSchduleScreenType.setText(listBean.WorkerName);
                listBeansalltype = listBean;
                // Changing this flag only affects the screen popup, because initScreenPopuwindow
                // passes isVisibleTop to it before showing.
                isVisibleTop = !(listBeansalltype.WorkerCode.equals("2"));
                pageindex = 1;
                getListData();
            }
        });
        allTypePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAllAppointmentSchduleScreenType.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllAppointmentSchduleScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllAppointmentSchduleScreenTypeIcon.setText(R.string.qz_65f);

            }
        });
        if (!allTypePopuWindow.isShowing()) {
            allTypePopuWindow.showAsDropDown(vAllAppointmentSchduleTag);
            tvAllAppointmentSchduleScreenType.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAppointmentSchduleScreenTypeIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAppointmentSchduleScreenTypeIcon.setText(R.string.qz_85);

        }
    }

    /**
     * Fetches the hospital worker list with request code 11 and no dialog, putting workerType 0
     * and isPermission true into the shared mObjectMap. On success the permission is checked
     * again. Without SeeAllPatient, the first worker becomes a fixed doctor filter, the label is
     * greyed and made unclickable, and the list is reloaded. With the permission the label reads
     * "全部医生".
     */
    private void getDoctor() {
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", true);
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int code, String msg, AllHospitalWorkBean allHospitalWorkBeen) {

                PermissionInfromation mPermissionInfromation = new PermissionInfromation();
                boolean SeeAllPatient = PermissionAcquire.checkPermission(mPermissionInfromation.SeeAllPatient);
                if (!SeeAllPatient) {
                    // The first entry of WorkerList is read with get(0), so an empty list throws
                    // here inside onSuccess.
                    tvAllAppointmentSchduleScreenDoctor.setText(allHospitalWorkBeen.WorkerList.get(0).WorkerName);
                    tvAllAppointmentSchduleScreenDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllAppointmentSchduleScreenDoctor.setClickable(false);
                    workerListBean = allHospitalWorkBeen.WorkerList.get(0);
                    getListData();
                } else {
                    tvAllAppointmentSchduleScreenDoctor.setText("全部医生");
                }


            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Builds the hospital-and-worker popup once with Type "0" and isPermission true, and makes
     * this activity its listener so onItemClick receives the choice. setDefaultCheckedData runs on
     * every open, so the current hospital and worker appear selected.
     */
    private void initAllDoctorPopuwindow() {
        if (commonScreenHospitalAndWorkerPopuWindow == null) {
            Bundle bundle = new Bundle();
            bundle.putString("Type", "0");
            bundle.putBoolean("isPermission", true);
            commonScreenHospitalAndWorkerPopuWindow = new CommonScreenHospitalAndWorkerPopuWindow(this, bundle);
            commonScreenHospitalAndWorkerPopuWindow.setOnItemClickListener(this);
        }
        commonScreenHospitalAndWorkerPopuWindow.setDefaultCheckedData(hospitalWorkerListBean, workerListBean);
        if (!commonScreenHospitalAndWorkerPopuWindow.isShowing()) {
            commonScreenHospitalAndWorkerPopuWindow.showAsDropDown(vAllAppointmentSchduleTag);
            tvAllAppointmentSchduleScreenDoctor.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAppointmentSchduleScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAppointmentSchduleScreenDoctorIcon.setText(R.string.qz_85);

        }
        // The dismiss listener returns the doctor label and icon to c_666666 and icon qz_65f.
        commonScreenHospitalAndWorkerPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvAllAppointmentSchduleScreenDoctor.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllAppointmentSchduleScreenDoctorIcon.setTextColor(getResources().getColor(R.color.c_666666));
                tvAllAppointmentSchduleScreenDoctorIcon.setText(R.string.qz_65f);

            }
        });

    }

    /**
     * setCheckedData runs on every open so the popup shows the aims, type and status already
     * chosen. Pressing OK stores all five values, resets to page 1 and reloads.
     */
    private void initScreenPopuwindow() {
        if (bookingManagementScreenPopuwindow == null) {
            bookingManagementScreenPopuwindow = new BookingManagementScreenPopuwindow(this);
        }
        bookingManagementScreenPopuwindow.setisvisbleTop(isVisibleTop);
        bookingManagementScreenPopuwindow.setOnOkClickListener(new BookingManagementScreenPopuwindow.OnOkClickListener() {
            @Override
            public void onOkClick(int type, int status, List<MedicalMattersListBean.ItemsBean> itemsBeanList, String starttime, String endtime) {
                // storagechecked writes the popup's type and status into the activity fields,
                // because the lambda's status parameter hides the field.
                storagechecked(type, status);
                itemsBeanListsss = itemsBeanList;
                starttimes = starttime;
                pageindex = 1;
                endtimes = endtime;
                getListData();
            }

        });

        bookingManagementScreenPopuwindow.setCheckedData(itemsBeanListsss, types, status);
        bookingManagementScreenPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label goes back to grey only when all five screen filters are unset; if any
                // one is set it stays highlighted. The icon returns to qz_65f in both cases.
                if (types == -1 && status == -1 && TextUtils.isEmpty(starttimes) && TextUtils.isEmpty(endtimes) && ListUtils.isEmpty(itemsBeanListsss)) {
                    tvAllAppointmentSchduleScreen.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllAppointmentSchduleScreenIcon.setTextColor(getResources().getColor(R.color.c_666666));
                    tvAllAppointmentSchduleScreenIcon.setText(R.string.qz_65f);
                } else {
                    tvAllAppointmentSchduleScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllAppointmentSchduleScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
                    tvAllAppointmentSchduleScreenIcon.setText(R.string.qz_65f);

                }
            }
        });
        if (!bookingManagementScreenPopuwindow.isShowing()) {
            bookingManagementScreenPopuwindow.showAsDropDown(vAllAppointmentSchduleTag);
            tvAllAppointmentSchduleScreen.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAppointmentSchduleScreenIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAllAppointmentSchduleScreenIcon.setText(R.string.qz_85);

        }
    }

    /**
     * Stores the screen popup's type and status indices, which getListData and setCheckedData read
     * later.
     */
    private void storagechecked(int type, int status) {
        this.types = type;
        this.status = status;
    }

    /**
     * Pull-to-refresh reloads from page 1, and initData2View replaces the rows.
     */
    @Override
    public void onRefresh() {
        pageindex = 1;
        getListData();
    }

    /**
     * Asks for the next page; if that request fails, onError lowers the counter again.
     */
    @Override
    public void onLoadMore() {
        pageindex++;
        getListData();
    }

    /**
     * Replaces both the hospital and the worker filter with the popup's choice. The label shows
     * the worker name after StringUtils.formatName with 5, and the list reloads from page 1.
     */
    @Override
    public void onItemClick(HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean) {
        this.hospitalWorkerListBean = hospitalWorkerListBean;
        this.workerListBean = workerListBean;
        String name = StringUtils.formatName(workerListBean.WorkerName, 5);
        tvAllAppointmentSchduleScreenDoctor.setText(name);
        pageindex = 1;
        getListData();
    }


}
