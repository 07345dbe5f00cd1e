/*
 * Shows one doctor's patient list and lets staff act on each entry: open the patient's center,
 * check them in, receive them, finish treatment, cancel with a reason, transfer them to another
 * doctor, edit the appointment or read its note. The doctor comes from the launching intent in
 * initData. getPatientListData reloads the list on every resume, on pull-to-refresh and after each
 * successful action, and it rebuilds the adapter each time. Each request fills the inherited
 * mObjectMap, which initPostParams clears first. The transfer and cancel flows first fetch
 * choices, show them in a reused ConditionPickerView, and then send the chosen value.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.NewRegisterActivity;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.treatment.adapter.ConsultationRoomListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.ConsultationRoomPatientsBean;
import com.quasaria.clinic.avtivity.treatment.bean.RegisterCancelListBean;
import com.quasaria.clinic.avtivity.treatment.bean.TriageDoctorListBean;
import com.quasaria.clinic.avtivity.treatment.view.NoteTipDialog;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter calls the OnItemButtonClickListener methods with the id of the tapped row, and the
 * YRecycleview calls the refresh callbacks.
 */
public class ConsultationRoomForOneDoctorActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener, ConsultationRoomListAdapter.OnItemButtonClickListener {
    private TextView tvConsultationroomBack;
    private ImageView tvConsultationroomDoctorAvatar;
    private TextView tvConsultationroomDoctorName;
    private TextView tvRconsultationroomRegister;
    private TextView tvConsultationroomDoctorDutyName;
    private YRecycleview rcvConsultationroomPatientList;
    /**
     * The doctor whose list is shown, read from the intent. getPatientListData, register and
     * transfer all rely on it being set.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    private TextView tvConsultationroomSearch;
    private TextView tvConsultationroomAllregister;
    /**
     * Picker for the transfer-target doctor. It is created once and then only gets new data, so
     * repeated transfers reuse the same popup.
     */
    private ConditionPickerView conditionPickerView;
    private PermissionInfromation mPermissionInfromation;
    /**
     * The doctor picked as the transfer target. The item listener sets it just before turnPatient
     * reads its WorkerCode.
     */
    private TriageDoctorListBean checkeddoctorbeans;
    /**
     * A second picker, used only for cancel reasons, so it never shares data or listeners with the
     * transfer picker.
     */
    private ConditionPickerView conditionPickerView2;
    /**
     * The latest cancel-reason response. The cancel picker maps a tapped position back to a reason
     * Code through its Items, which is valid because the name list was built from the same Items
     * in the same order.
     */
    private RegisterCancelListBean registerCancelListBean;
    private Intent intent;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        // This layout id is also passed to showAtLocation by both pickers, which call
        // setContentView() again to get it.
        return R.layout.activity_consultationroom_foronedoctor;
    }

    @Override
    public void initView() {
        tvConsultationroomBack = findViewById(R.id.tv_consultationroom_back);
        tvConsultationroomDoctorAvatar = findViewById(R.id.tv_consultationroom__doctor_avatar);
        tvConsultationroomDoctorName = findViewById(R.id.tv_consultationroom_doctor_name);
        tvConsultationroomDoctorDutyName = findViewById(R.id.tv_consultationroom_doctor_duty_name);
        rcvConsultationroomPatientList = findViewById(R.id.rcv_consultationroom_patient_list);
        tvRconsultationroomRegister = findViewById(R.id.tv_rconsultationroom_register);
        // The back, search and all-register views use the app's icon font, so their text is drawn
        // as glyphs rather than letters.
        tvConsultationroomBack.setTypeface(QieZiApplication.ICON_FONT);
        tvConsultationroomSearch = findViewById(R.id.tv_consultationroom_search);
        tvConsultationroomAllregister = findViewById(R.id.tv_consultationroom_allregister);
        tvConsultationroomSearch.setTypeface(QieZiApplication.ICON_FONT);
        tvConsultationroomAllregister.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // The caller must put the doctor bean, serialized, under "checkeddoctorbean". isPermision
        // defaults to false when the extra is absent.
        checkeddoctorbean = (AllDoctorBean.ListBean) getIntent().getSerializableExtra("checkeddoctorbean");
        boolean isPermision = getIntent().getBooleanExtra("isPermision", false);
        if (checkeddoctorbean == null) {
            finish();
        } else {
            //初始化
            Glide.with(this).load(checkeddoctorbean.HeadImageUrl).transform(new GlideCircleTransform(this)).error(R.drawable.default_photo).into(tvConsultationroomDoctorAvatar);
            //医生名坐判断
            if (checkeddoctorbean.WorkerName.length() > 5) {
                // Names longer than five characters are cut short: a seven-character name shows
                // its first five characters followed by "...".
                tvConsultationroomDoctorName.setText(checkeddoctorbean.WorkerName.substring(0, 5) + "...");
            } else {
                tvConsultationroomDoctorName.setText(checkeddoctorbean.WorkerName);
            }
            //工种判断
            int worktype = checkeddoctorbean.dutyName;
            // dutyName codes 0 to 3 map to doctor, nurse, front desk and other. Any other value
            // leaves the label empty.
            String dutyname = "";
            if (worktype == 0) {
                dutyname = "医生";
            } else if (worktype == 1) {
                dutyname = "护士";
            } else if (worktype == 2) {
                dutyname = "前台";
            } else if (worktype == 3) {
                dutyname = "其他";
            }
            tvConsultationroomDoctorDutyName.setText(dutyname);
            //初始化列表
            rcvConsultationroomPatientList.setLayoutManager(new LinearLayoutManager(this));
            // Load-more is off because each request returns the doctor's whole list, which is also
            // why onLoadMore is empty.
            rcvConsultationroomPatientList.setLoadMoreEnabled(false);
            rcvConsultationroomPatientList.setRefreshAndLoadMoreListener(this);
            //判断权限
            if (isPermision) {
                // The SeeAllPatient check runs only when the caller passes isPermision true.
                // Without that flag, the all-register entry stays visible.
                mPermissionInfromation = new PermissionInfromation();
                if (!PermissionAcquire.checkPermission(mPermissionInfromation.SeeAllPatient)) {
                    tvConsultationroomAllregister.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloading here means the list is fresh when the user returns from registering, editing
        // or the patient center.
        super.onResume();
        //加载数据
        getPatientListData();
    }

    private void getPatientListData() {
        //获取患者列表
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/GetBookingByDoctor";
        mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        HttpHelper.doPost(this, 7, url, mObjectMap, ConsultationRoomPatientsBean.class, new HttpCallBack<ConsultationRoomPatientsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ConsultationRoomPatientsBean consultationRoomPatientsBean) {
                try {
                    initPatientlistData(consultationRoomPatientsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                // Ends the pull-to-refresh spinner on failure as well. On success,
                // initPatientlistData ends it.
                rcvConsultationroomPatientList.setReFreshComplete();
            }
        });
    }

    private void initPatientlistData(ConsultationRoomPatientsBean consultationRoomPatientsBean) {
        // A new adapter is built for every response instead of the old one being updated, so the
        // listener must be attached again each time.
        ConsultationRoomListAdapter consultationRoomListAdapter = new ConsultationRoomListAdapter(this, consultationRoomPatientsBean, true);
        rcvConsultationroomPatientList.setAdapter(consultationRoomListAdapter);
        consultationRoomListAdapter.setOnItemButtonClickListener(this);
        consultationRoomListAdapter.notifyDataSetChanged();
        rcvConsultationroomPatientList.setReFreshComplete();
    }

    @Override
    protected void initListener() {
        tvConsultationroomBack.setOnClickListener(this);
        tvRconsultationroomRegister.setOnClickListener(this);
        tvConsultationroomSearch.setOnClickListener(this);
        tvConsultationroomAllregister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_consultationroom_back:
                onBackPressed();
                break;
            case R.id.tv_rconsultationroom_register:
                // Passes this doctor's name and code so the new registration screen is set up for
                // this doctor.
                Bundle bundle = new Bundle();
                bundle.putString("DoctorName", checkeddoctorbean.WorkerName);
                bundle.putString("DoctorCode", checkeddoctorbean.WorkerCode);
                toActivity(NewRegisterActivity.class, bundle);
                break;
            case R.id.tv_consultationroom_search:
                Bundle bundle2 = new Bundle();
                // Search hint text: "name / record number / phone number".
                bundle2.putString("hint", "姓名/病历号/手机号");
                toActivity(SearchPatientAndrOrderNumberActivity.class, bundle2);
                break;
            case R.id.tv_consultationroom_allregister:
                toActivity(AllRegisterActivity.class);
                break;
        }

    }

    private void initPicker(String patientId, final String id) {
        initPostParams();
        mObjectMap.put("bookingID", id);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/TriageDoctorList";
        // Asks which doctors can take over this booking. The body is a JSON array, which
        // Arrays.asList wraps as a fixed-size list.
        HttpHelper.doGet(this, 4, url, mObjectMap, TriageDoctorListBean[].class, new HttpCallBack<TriageDoctorListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, TriageDoctorListBean[] triageDoctorListBeen) {
                try {
                    final List<TriageDoctorListBean> triageDoctorListBeen1 = Arrays.asList(triageDoctorListBeen);
                    initPickerData(triageDoctorListBeen1, id);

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

    private void initPickerData(final List<TriageDoctorListBean> allDoctorBean, final String id) {
        // An empty or missing list shows "no doctor available to receive" and opens no picker.
        if (ListUtils.isEmpty(allDoctorBean)) {
            showToast("当前无可接诊医生");
        } else {
            final ArrayList<String> arrayList = new ArrayList<>();
            for (TriageDoctorListBean listBean : allDoctorBean) {
                arrayList.add(listBean.WorkerName);
            }
            // The picker is reused, and setData replaces its names on every call.
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this, arrayList);
            }
            conditionPickerView.setData(arrayList);
            // The popup opens only if it is not already showing, and the background is dimmed. The
            // dismiss listener below restores the brightness.
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // The listener is set again on each call so it captures the current doctor list and
            // booking id.
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes allDoctorBean directly, because the picker names were
                    // added in the same order.
                    checkeddoctorbeans = allDoctorBean.get(position);
                    turnPatient(id);
                }
            });
        }
    }


    private void turnPatient(String id) {
        // The booking id is sent as a one-element "Ids" list.
        List<String> listBeenchecked = new ArrayList<>();
        listBeenchecked.add(id);
        if (ListUtils.isEmpty(listBeenchecked)) {
            ToastUtils.showToast("请选择一个挂号");
        } else {
            // No initPostParams call here, so DoctorCode and Ids are added to whatever mObjectMap
            // already holds from the previous request.
            mObjectMap.put("DoctorCode", checkeddoctorbeans.WorkerCode);
            mObjectMap.put("Ids", listBeenchecked);
            String url = ConstantApiUrl.HOST_CLINIC + "/Booking/Triage";
            HttpHelper.doPost(this, 5, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
                @Override
                public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                    showToast("转诊成功");
                    // A successful transfer reloads the list, so the moved patient leaves this
                    // doctor's view.
                    getPatientListData();
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    showToast(errorMessage);
                }
            });

        }
    }

    /**
     * Pull-to-refresh performs the same full reload as onResume.
     */
    @Override
    public void onRefresh() {
//刷新页面加载数据
        getPatientListData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(boolean isBooking, String id) {
//点击内容进入个人中心
        Bundle bundle = new Bundle();
        // The row id is passed to the patient center under "Id".
        bundle.putString("Id", id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    @Override
    public void onCancelClick(boolean isBooking, final String id) {
//点击取消获取取消原因
        initCancelPopuwindow(isBooking, id);
    }

    private void initCancelPopuwindow(boolean isBooking, final String id) {
        //获取取消原因
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        // Booking rows and patient-log rows use different reason dictionaries: "BookCancelReason"
        // for bookings and "PatlogCancelReason" for logs.
        if (isBooking) {
            mObjectMap.put("SheetCode", "BookCancelReason");
        } else {
            mObjectMap.put("SheetCode", "PatlogCancelReason");
        }
        HttpHelper.doPost(this, 8, url, mObjectMap, RegisterCancelListBean.class, new HttpCallBack<RegisterCancelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, RegisterCancelListBean successRequest) {
                registerCancelListBean = successRequest;
                // A null response or empty Items shows no picker and no message, so the cancel tap
                // then does nothing visible.
                if (registerCancelListBean != null) {
                    if (!ListUtils.isEmpty(registerCancelListBean.Items)) {
                        ArrayList<String> list = new ArrayList<>();
                        for (RegisterCancelListBean.ListBean listBean : registerCancelListBean.Items) {
                            list.add(listBean.Name);
                        }
                        initcancelpicker(list, id);
                    }
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    private void initcancelpicker(final ArrayList<String> list, final String ids) {
        if (conditionPickerView2 == null) {
            // Built without a list, because setData on the next line supplies the reason names.
            conditionPickerView2 = new ConditionPickerView(this);
        }
        conditionPickerView2.setData(list);
        if (!conditionPickerView2.isShowing()) {
            conditionPickerView2.showAtLocation(setContentView());
            lightof();
        }
        conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {//跟新取消原因
                // Cancels with status -1 and sends the chosen reason's Code as CancelLabel. The
                // patient name is empty, because the cancel toast does not use it.
                setStatus(ids, -1, registerCancelListBean.Items.get(position).Code, "");
            }
        });
    }

    @Override
    public void onFinishCliick(String id, String patientname) {
//完成治疗
        setStatus(id, 3, "-1", patientname);


    }

    @Override
    public void onTurnClick(String patientId, final String id) {
        //转诊
        initPicker(patientId, id);
    }

    @Override
    public void onMeetClick(String id) {
//接诊按钮
        setStatus(id, 2, "-1", "");
    }

    @Override
    public void onEditClick(String id) {
//编辑预约
        Bundle bundle1 = new Bundle();
        bundle1.putString("Id", id);
        bundle1.putInt("TYPE", 2);
        // Opens the edit screen with TYPE 2 and request code 1. The list reloads in onResume when
        // the user returns.
        toActivityForResult(EditAppointmentActivity.class, bundle1, 1);
    }

    @Override
    public void onSignedClick(String id) {
    //签到
        setStatus(id, 1, "-1", "");
    }

    @Override
    public void onNoteClick(String note) {
        //备注按钮
        NoteTipDialog  noteTipDialog=new NoteTipDialog(this,note);
        noteTipDialog.show();

    }

    /**
     * Sends the new status as a string, for example type 2 becomes "2". CancelLabel is sent only
     * when it is not the "-1" sentinel, so only the cancel flow includes one. Callers must not
     * pass null, because equals is called on it.
     */
    public void setStatus(String id, final int type, String CancelLabel, final String patientname) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SetStatus";
        mObjectMap.put("Id", id);
        mObjectMap.put("Status", type + "");
        if (!CancelLabel.equals("-1")) {
            mObjectMap.put("CancelLabel", CancelLabel);
        }
        HttpHelper.doPost(this, 8, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                // The toast matches the status: 2 received, -1 cancelled, 3 the patient's name
                // plus "finished treatment", 1 checked in. Any other type shows no toast but still
                // reloads the list.
                if (type == 2) {
                    showToast("接诊成功");
                } else if (type == -1) {
                    showToast("取消成功");
                } else if (type == 3) {
                    showToast(patientname + "完成治疗");
                } else if (type == 1) {
                    showToast("签到成功");
                }
                // Every successful status change reloads the list so the row shows its new state
                // and buttons.
                getPatientListData();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }
}
