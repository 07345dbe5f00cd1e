/*
 * Loads the bookings that still need triage, lets the user pick a doctor from a popup list, and
 * sends the ticked bookings to that doctor. initData reads an optional doctor passed in the intent
 * and calls getTriageListData. Its response goes through initListData, which turns the grouped
 * items into one row list, listBeen, plus per-status counts for the adapter. Tapping the doctor
 * row runs initPicker and then initPickerData; choosing a name sets checkeddoctorbean and reloads
 * the list. The confirm button runs submitData, which reads the isChecked flags from listBeen.
 * Each request calls initPostParams before it puts its own keys into mObjectMap.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.treatment.adapter.TriagepatientListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.TriagePatientListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * 分诊
 */
public class TriageActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener {

    private TextView leftBtn;
    private TextView todayPatientPublicTitleText;
    private TextView rightBtn;
    private ImageView tvTriageDoctorAvarar;
    private TextView tvTriageDoctorName;
    private YRecycleview rcvTriagePatientList;
    private TextView tvTriageDoctorAvararRight;
    private ConditionPickerView conditionPickerView;
    /**
     * Stays -1 only when the activity starts with no extras bundle at all.
     */
    private int treatmentPermission = -1;
    /**
     * Null until the intent or the picker supplies a doctor; while null, the list query sends an
     * empty doctorID and submitData refuses to send.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    private RelativeLayout rlTriageDoctor;
    /**
     * Rows handed to the adapter, placeholder rows included; submitData reads isChecked from these
     * same objects.
     */
    private ArrayList<TriagePatientListBean.ItemsBean.BookingListBean> listBeen;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the bundle exists but lacks this key, Bundle.getInt returns 0, not -1.
            treatmentPermission = extras.getInt("TreatmentActivity");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_triage;
    }

    @Override
    public void initView() {
        leftBtn = findViewById(R.id.left_btn);
        todayPatientPublicTitleText = findViewById(R.id.tx_title);
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setText("确定");
        rightBtn.setTextColor(Color.BLACK);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        todayPatientPublicTitleText.setText("分诊");
        tvTriageDoctorAvarar = findViewById(R.id.tv_triage_doctor_avarar);
        tvTriageDoctorName = findViewById(R.id.tv_triage_doctor_name);
        rcvTriagePatientList = findViewById(R.id.rcv_triage_patient_list);
        tvTriageDoctorAvararRight = findViewById(R.id.tv_triage_doctor_avarar_right);
        tvTriageDoctorAvararRight.setTypeface(QieZiApplication.ICON_FONT);
        rlTriageDoctor = findViewById(R.id.rl_triage_doctor);
    }

    @Override
    public void initData() {
        rcvTriagePatientList.setLayoutManager(new LinearLayoutManager(this));
        // Optional extra; without it, the header keeps its layout defaults until a doctor is
        // picked.
        checkeddoctorbean = (AllDoctorBean.ListBean) getIntent().getSerializableExtra("checkeddoctorbean");
        if (checkeddoctorbean != null) {
            Glide.with(this).load(checkeddoctorbean.HeadImageUrl).transform(new GlideCircleTransform(this)).error(R.drawable.patient_man).into(tvTriageDoctorAvarar);
            tvTriageDoctorName.setText("Dr." + checkeddoctorbean.WorkerName);
        }
        // Only pull-to-refresh is active, and it goes to onRefresh; onLoadMore is never needed.
        rcvTriagePatientList.setLoadMoreEnabled(false);
        rcvTriagePatientList.setRefreshAndLoadMoreListener(this);
        getTriageListData();
    }

    /**
     * Fetches the untriaged bookings for the current doctor and rebuilds the list through
     * initListData.
     */
    public void getTriageListData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/NotTriageList";
        if (checkeddoctorbean != null) {
            // The list query sends WorkerId, while submitData sends WorkerCode.
            mObjectMap.put("doctorID", checkeddoctorbean.WorkerId);
        } else {
            mObjectMap.put("doctorID", "");
        }
        HttpHelper.doGet(this, 5, url, mObjectMap, TriagePatientListBean.class, new HttpCallBack<TriagePatientListBean>() {
            public void onSuccess(int requestCode, String json, TriagePatientListBean triagePatientListBean) {
                try {
                    // reSetStatus runs on both success and error, so the refresh indicator always
                    // stops.
                    rcvTriagePatientList.reSetStatus();
                    initListData(triagePatientListBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                rcvTriagePatientList.reSetStatus();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Puts every group's BookingList into listBeen in response order. It then adds one placeholder
     * row, with an empty Id and isChecked false, for each status 0 to 3 whose BookingCount is 0.
     * For example, groups {Status 0, count 2} and {Status 1, count 0} give two real rows followed
     * by one placeholder with Status 1. Placeholders always come after every real booking.
     */
    private void initListData(TriagePatientListBean triagePatientListBean) {
        // These hold the counts for statuses 0, 1, 2, 3 and -1. A count stays 0 when no group has
        // that status.
        int status0 = 0;
        int status1 = 0;
        int status2 = 0;
        int status3 = 0;
        int status4 = 0;
        // On a null or empty response, listBeen and the shown list are emptied.
        if (triagePatientListBean != null && !ListUtils.isEmpty(triagePatientListBean.Items)) {
            listBeen = new ArrayList<>();
            for (TriagePatientListBean.ItemsBean itemsBean : triagePatientListBean.Items) {
                // Each group's BookingList must not be null, because ArrayList.addAll throws on a
                // null collection.
                listBeen.addAll(itemsBean.BookingList);
            }
            for (TriagePatientListBean.ItemsBean listBean : triagePatientListBean.Items) {
                if (listBean.Status == 0) {
                    status0 = listBean.BookingCount;
                    //状态为0的患者数量为0添加ID为“”的bean类
                    if (status0 == 0) {
                        TriagePatientListBean.ItemsBean.BookingListBean bookingListBean = new TriagePatientListBean.ItemsBean.BookingListBean();
                        bookingListBean.isChecked = false;
                        bookingListBean.Status = 0;
                        bookingListBean.Id = "";
                        listBeen.add(bookingListBean);
                    }
                } else if (listBean.Status == 1) {
                    status1 = listBean.BookingCount;
                    //状态为1的患者数量为0添加ID为“”的bean类
                    if (status1 == 0) {
                        TriagePatientListBean.ItemsBean.BookingListBean bookingListBean = new TriagePatientListBean.ItemsBean.BookingListBean();
                        bookingListBean.isChecked = false;
                        bookingListBean.Status = 1;
                        bookingListBean.Id = "";
                        listBeen.add(bookingListBean);
                    }
                } else if (listBean.Status == 2) {
                    status2 = listBean.BookingCount;
                    //状态为2的患者数量为0添加ID为“”的bean类
                    if (status2 == 0) {
                        TriagePatientListBean.ItemsBean.BookingListBean bookingListBean = new TriagePatientListBean.ItemsBean.BookingListBean();
                        bookingListBean.isChecked = false;
                        bookingListBean.Status = 2;
                        bookingListBean.Id = "";
                        listBeen.add(bookingListBean);
                    }
                } else if (listBean.Status == 3) {
                    status3 = listBean.BookingCount;
                    //状态为3的患者数量为0添加ID为“”的bean类
                    if (status3 == 0) {
                        TriagePatientListBean.ItemsBean.BookingListBean bookingListBean = new TriagePatientListBean.ItemsBean.BookingListBean();
                        bookingListBean.isChecked = false;
                        bookingListBean.Status = 3;
                        bookingListBean.Id = "";
                        listBeen.add(bookingListBean);
                    }
                } else if (listBean.Status == -1) {
                    status4 = listBean.BookingCount;

                }
            }
            // A new adapter is built on every load, so selections from the previous list are
            // dropped.
            TriagepatientListAdapter adapter = new TriagepatientListAdapter(listBeen, this, status0, status1, status2, status3, status4);
            rcvTriagePatientList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // On a null or empty response, the adapter still gets the five counts, all of them 0.
            listBeen = new ArrayList<>();
            rcvTriagePatientList.setAdapter(new TriagepatientListAdapter(listBeen, this, status0, status1, status2, status3, status4));
        }
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rlTriageDoctor.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // The confirm button.
                submitData();
                break;
            case R.id.rl_triage_doctor:
                // Tapping the doctor header fetches the doctor list each time.
                initPicker();
                break;
            default:
        }
    }

    /**
     * 分诊
     */
    private void submitData() {
        // The request parameters are reset before the validation below, even if the method returns
        // early.
        initPostParams();
        List<String> listBeenchecked = new ArrayList<>();
        if (checkeddoctorbean == null) {
            // A missing doctor shows two toasts: a general failure and a prompt to choose a
            // doctor.
            showToast("分诊不成功");
            ToastUtils.showToast("请选择医生");
        } else {
            if (listBeen != null) {
                // Collects the Id of each checked row in list order; a checked placeholder would
                // add an empty Id.
                for (TriagePatientListBean.ItemsBean.BookingListBean listBean : listBeen) {
                    if (listBean.isChecked) {
                        listBeenchecked.add(listBean.Id);
                    }
                }
            }
            // Returns before any request when no row is checked.
            if (ListUtils.isEmpty(listBeenchecked)) {
                showToast("分诊不成功");
                ToastUtils.showToast("请选择患者");
                return;
            }
            mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
            // Sends the checked Ids as a list under Ids.
            mObjectMap.put("Ids", listBeenchecked);
            String url = ConstantApiUrl.HOST_CLINIC + "/Booking/Triage";
            HttpHelper.doPost(this, 5, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
                @Override
                public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                    try {
                        showToast("分诊成功");
                        // RESULT_OK tells the caller that triage succeeded before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    showToast(errorMessage);
                }
            });
        }
    }


    /**
     * 医生列表
     */
    private void initPicker() {
        // Asks for workers of type 0 in the stored hospital, with no keyword filter and
        // isPermission false.
        initPostParams();
        mObjectMap.put("WorkerType", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        // The hospital code comes from the value saved in SPUtil under HospitalCode.
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("keywords", "");
        // This request uses code 4; the two booking requests use 5.
        HttpHelper.doGet(TriageActivity.this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    initPickerData(allDoctorBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    private void initPickerData(final AllDoctorBean allDoctorBean) {
        // An empty doctor list does nothing: no picker appears and no message is shown.
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> strings = new ArrayList<>();
            // The names are added in the same order as Items, so a picker position indexes Items
            // directly.
            for (AllDoctorBean.ListBean listBean : allDoctorBean.Items) {
                strings.add(listBean.WorkerName);
            }
            // The picker is rebuilt whenever it is not showing, so its names come from the latest
            // doctor list loaded.
            if (conditionPickerView == null || !conditionPickerView.isShowing()) {
                // The picker is built once more whenever it is not showing, so it lists the latest
                // names.
                conditionPickerView = new ConditionPickerView(this, strings);
            }
            if (!conditionPickerView.isShowing()) {
                // Passes the layout resource id from setContentView() as the place to show the
                // popup.
                conditionPickerView.showAtLocation(setContentView());
                // Dims the background while the popup is open; the dismiss listener below restores
                // it.
                lightof();
            }

            // The listeners are set again on each load, so the current picker always holds
            // callbacks bound to this allDoctorBean.
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //执行弹窗消失后，背景色恢复的事件
                    lighton();
                }
            });

            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Selecting position 2 takes the third doctor from Items, matching the third
                    // name shown.
                    checkeddoctorbean = allDoctorBean.Items.get(position);
                    Glide.with(TriageActivity.this).load(checkeddoctorbean.HeadImageUrl).error(R.drawable.patient_man).transform(new GlideCircleTransform(TriageActivity.this)).into(tvTriageDoctorAvarar);
                    tvTriageDoctorName.setText("Dr." + checkeddoctorbean.WorkerName);
                    // Loads the list for the newly chosen doctor; the old selections are lost with
                    // the new adapter.
                    getTriageListData();
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same query for the current doctor.
        getTriageListData();
    }

    /**
     * Left empty because load more is turned off in initData.
     */
    @Override
    public void onLoadMore() {

    }
}
