/*
 * Shows one staff member's booked patients and lets the user act on each booking. The staff member
 * arrives as a serialized extra, and initData fills the header from it. Every onResume or
 * pull-to-refresh posts for the booking list. On success the list is bound through a fresh
 * ConsultationRoomListAdapter, and then the untriaged count is fetched for the triage badge.
 * Adapter button callbacks either open other screens or send requests: sign-in, receive, finish
 * and cancel go through setStatus, transfer goes through a doctor picker and turnPatient, and each
 * successful change reloads the list. All requests share the inherited mObjectMap, and each calls
 * initPostParams() before adding its own keys.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.content.Intent;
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
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.NewRegisterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.treatment.adapter.ConsultationRoomListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.ConsultationRoomPatientsBean;
import com.quasaria.clinic.avtivity.treatment.bean.NoTriageCountBean;
import com.quasaria.clinic.avtivity.treatment.bean.RegisterCancelListBean;
import com.quasaria.clinic.avtivity.treatment.bean.TriageDoctorListBean;
import com.quasaria.clinic.avtivity.treatment.view.NoteTipDialog;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click, refresh and adapter-button listener, so every row action arrives as one
 * of the click callbacks below.
 */
public class ConsultationRoomActivity extends BaseActivity implements View.OnClickListener, YRecycleview.RefreshAndLoadMoreListener, ConsultationRoomListAdapter.OnItemButtonClickListener {

    private TextView tvConsultationroomBack;
    private ImageView tvConsultationroomDoctorAvatar;
    private TextView tvConsultationroomDoctorName;
    private TextView tvConsultationroomDoctorDutyName;
    private YRecycleview rcvConsultationroomPatientList;
    private TextView tvRconsultationroomRegister;
    /**
     * Staff member whose bookings are listed; it is read once in initData and used for the request
     * DoctorCode, the register bundle and the triage intent.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    private TextView tvConsultationroomTriage;
    private RelativeLayout rl_consultationroom_triage;
    private TextView tv_consultationroom_triage_tip_number;
    private Intent intent;
    /**
     * Last cancel-reason response, kept so that a position chosen in the cancel picker can be
     * mapped back to a reason Code.
     */
    private RegisterCancelListBean registerCancelListBean;
    /**
     * Transfer-doctor picker; it is created on first use and afterwards only refilled with new
     * names.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Cancel-reason picker, likewise created once and refilled with setData on each use.
     */
    private ConditionPickerView conditionPickerView2;

    /**
     * Untriaged count from the latest successful NoTriageCount reply. It stays 0 until one
     * arrives, so a triage tap before then only shows the empty toast.
     */
    private int notriagecount;
    /**
     * Doctor chosen in the transfer picker; turnPatient reads its WorkerCode, so it must be set
     * before that call.
     */
    private TriageDoctorListBean checkeddoctorbeans;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_consultationroom;
    }

    @Override
    public void initView() {
        tvConsultationroomBack = (TextView) findViewById(R.id.tv_consultationroom_back);
        tvConsultationroomDoctorAvatar = (ImageView) findViewById(R.id.tv_consultationroom__doctor_avatar);
        tvConsultationroomDoctorName = (TextView) findViewById(R.id.tv_consultationroom_doctor_name);
        tvConsultationroomDoctorDutyName = (TextView) findViewById(R.id.tv_consultationroom_doctor_duty_name);
        rcvConsultationroomPatientList = (YRecycleview) findViewById(R.id.rcv_consultationroom_patient_list);
        tvRconsultationroomRegister = (TextView) findViewById(R.id.tv_rconsultationroom_register);
        tvConsultationroomTriage = (TextView) findViewById(R.id.tv_consultationroom_triage);
        rl_consultationroom_triage = (RelativeLayout) findViewById(R.id.rl_consultationroom_triage);
        tv_consultationroom_triage_tip_number = (TextView) findViewById(R.id.tv_consultationroom_triage_tip_number);
        tvConsultationroomBack.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    public void initData() {
        // A missing extra closes the screen instead of building the header.
        checkeddoctorbean = (AllDoctorBean.ListBean) getIntent().getSerializableExtra("checkeddoctorbean");
        if (checkeddoctorbean == null)
            finish();
        else {
            Glide.with(this).load(checkeddoctorbean.HeadImageUrl).transform(new GlideCircleTransform(this)).error(R.drawable.default_photo).into(tvConsultationroomDoctorAvatar);
            // Names longer than five characters are cut to five plus an ellipsis, so a
            // seven-character name shows its first five followed by "..."; a name of exactly five
            // characters is shown whole.
            if (checkeddoctorbean.WorkerName.length() > 5) {
                tvConsultationroomDoctorName.setText(checkeddoctorbean.WorkerName.substring(0, 5) + "...");
            } else {
                tvConsultationroomDoctorName.setText(checkeddoctorbean.WorkerName);
            }
            String dutyname = "";
            // Duty codes 0 to 3 each map to a fixed label; any other code leaves the duty text
            // empty.
            int worktype = checkeddoctorbean.dutyName;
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
            rcvConsultationroomPatientList.setLayoutManager(new LinearLayoutManager(this));
            rcvConsultationroomPatientList.setRefreshAndLoadMoreListener(this);
            // The whole list comes in one response, so load-more stays off and onLoadMore does
            // nothing.
            rcvConsultationroomPatientList.setLoadMoreEnabled(false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after the user returns from registration, triage, the
        // patient center or the edit screen.
        getPatientListData();
    }

    private void getPatientListData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/GetBookingByDoctor";
        // Only the staff code filters the bookings.
        mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        HttpHelper.doPost(this, 7, url, mObjectMap, ConsultationRoomPatientsBean.class, new HttpCallBack<ConsultationRoomPatientsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ConsultationRoomPatientsBean consultationRoomPatientsBean) {
                // The untriaged count is fetched only after the list has been bound; an exception
                // while binding is caught and skips that fetch.
                try {
                    initPatientlistData(consultationRoomPatientsBean);
                    getNoTriageCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                // Runs on error as well, matching the call at the end of initPatientlistData.
                rcvConsultationroomPatientList.reSetStatus();
            }
        });
    }

    private void getNoTriageCount() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/NoTriageCount";
        HttpHelper.doGet(this, 123, url, mObjectMap, NoTriageCountBean.class, new HttpCallBack<NoTriageCountBean>() {
            @Override
            public void onSuccess(int requestCode, String json, NoTriageCountBean noTriageCountBean) {
                notriagecount = noTriageCountBean.Count;
                // Zero hides the badge and any other value shows it, so a count of 3 is shown as
                // "3".
                if (noTriageCountBean.Count == 0) {
                    tv_consultationroom_triage_tip_number.setVisibility(View.GONE);
                } else {
                    tv_consultationroom_triage_tip_number.setVisibility(View.VISIBLE);
                    tv_consultationroom_triage_tip_number.setText(noTriageCountBean.Count + "");
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    private void initPatientlistData(ConsultationRoomPatientsBean consultationRoomPatientsBean) {
        // A new adapter is built for every load rather than updating the old one, so the
        // row-button listener is attached again each time.
        ConsultationRoomListAdapter consultationRoomListAdapter = new ConsultationRoomListAdapter(this, consultationRoomPatientsBean, false);
        rcvConsultationroomPatientList.setAdapter(consultationRoomListAdapter);
        consultationRoomListAdapter.setOnItemButtonClickListener(this);
        consultationRoomListAdapter.notifyDataSetChanged();
        rcvConsultationroomPatientList.reSetStatus();
    }

    @Override
    protected void initListener() {
        tvConsultationroomBack.setOnClickListener(this);
        tvRconsultationroomRegister.setOnClickListener(this);
        rl_consultationroom_triage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_consultationroom_back:
                onBackPressed();
                break;
            case R.id.tv_rconsultationroom_register:
                Bundle bundle = new Bundle();
                bundle.putString("DoctorName", checkeddoctorbean.WorkerName);
                bundle.putString("DoctorCode", checkeddoctorbean.WorkerCode);
                toActivity(NewRegisterActivity.class, bundle);
                break;
            case R.id.rl_consultationroom_triage:
                // Triage opens only when the last known count is positive.
                if (notriagecount == 0) {
                    showToast("当前无可分诊的患者");
                } else {
                    intent = new Intent(this, TriageActivity.class);
                    intent.putExtra("checkeddoctorbean", checkeddoctorbean);
                    startActivity(intent);
                }
                break;
        }
    }

    //医生选择器

    private void initPicker(final String patientId, final String id) {
        initPostParams();
        // Available doctors are requested for this booking id.
        mObjectMap.put("bookingID", id);
        final String url = ConstantApiUrl.HOST_CLINIC + "/Worker/TriageDoctorList";
        HttpHelper.doGet(this, 4, url, mObjectMap, TriageDoctorListBean[].class, new HttpCallBack<TriageDoctorListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, TriageDoctorListBean[] triageDoctorListBeen) {
                try {
                    // A null array makes Arrays.asList throw; the catch swallows it, so no picker
                    // appears.
                    List<TriageDoctorListBean> triageDoctorListBeen1 = Arrays.asList(triageDoctorListBeen);
                    initPickerData(triageDoctorListBeen1, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                ConsultationRoomActivity.this.showToast(errorMessage);
            }
        });
    }

    private void initPickerData(final List<TriageDoctorListBean> allDoctorBean, final String id) {
        // A null or empty list shows a toast and opens no picker.
        if (ListUtils.isEmpty(allDoctorBean)) {
            showToast("当前无可接诊医生");
        } else {
            //医生列表
            ArrayList<String> arrayList = new ArrayList<String>();
            // Names are added in list order, so a picker position indexes allDoctorBean directly.
            for (TriageDoctorListBean listBean : allDoctorBean) {
                arrayList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(ConsultationRoomActivity.this, arrayList);
            } else {
                conditionPickerView.setData(arrayList);
            }
            // The picker is shown and lightof() called only when it isn't already up; the dismiss
            // listener pairs this with lighton().
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            // Both listeners are replaced on every call, so a selection always uses the latest
            // booking id and doctor list.
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    checkeddoctorbeans = allDoctorBean.get(position);
                    turnPatient(id);
                }
            });
        }
    }

    //转诊操作
    private void turnPatient(String id) {
        initPostParams();
        // The single booking id is sent as a one-element Ids list, together with the chosen
        // doctor's code.
        List<String> listBeenchecked = new ArrayList<String>();
        listBeenchecked.add(id);
        if (ListUtils.isEmpty(listBeenchecked)) {
            ToastUtils.showToast("请选择一个挂号");
        } else {
            mObjectMap.put("DoctorCode", checkeddoctorbeans.WorkerCode);
            mObjectMap.put("Ids", listBeenchecked);
            String url = ConstantApiUrl.HOST_CLINIC + "/Booking/Triage";
            HttpHelper.doPost(this, 5, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
                @Override
                public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                    // A successful transfer reloads the list, which also refreshes the untriaged
                    // badge.
                    showToast("转诊成功");
                    getPatientListData();
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    ConsultationRoomActivity.this.showToast(errorMessage);
                }
            });
        }
    }


    @Override
    public void onRefresh() {
        getPatientListData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(boolean b, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    @Override
    public void onCancelClick(boolean b, String id) {
        initCancelPopuwindow(b, id);
    }

    private void initCancelPopuwindow(boolean b, final String id) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        // The flag picks which dictionary sheet supplies the reasons: BookCancelReason when true,
        // PatlogCancelReason otherwise.
        if (b) {
            mObjectMap.put("SheetCode", "BookCancelReason");
        } else {
            mObjectMap.put("SheetCode", "PatlogCancelReason");
        }
        HttpHelper.doPost(this, 8, url, mObjectMap, RegisterCancelListBean.class, new HttpCallBack<RegisterCancelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, RegisterCancelListBean successRequest) {
                registerCancelListBean = successRequest;
                // A null response or an empty Items list opens no picker and shows no message.
                if (registerCancelListBean != null && !ListUtils.isEmpty(registerCancelListBean.Items)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (RegisterCancelListBean.ListBean listBean : registerCancelListBean.Items) {
                        list.add(listBean.Name);
                    }
                    initcancelpicker(list, id);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                ConsultationRoomActivity.this.showToast(errorMessage);
            }
        });
    }

    private void initcancelpicker(ArrayList<String> list, final String id) {
        // Unlike the doctor picker, this one is built empty and always filled through setData.
        if (conditionPickerView2 == null) {
            conditionPickerView2 = new ConditionPickerView(ConsultationRoomActivity.this);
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
            public void onItemClick(int position) {
                // Cancelling is setStatus with type -1 and the chosen reason's Code; position
                // works as an index because the names were added in Items order.
                setStatus(id, -1, registerCancelListBean.Items.get(position).Code, "");
            }
        });
    }

    @Override
    public void onFinishCliick(final String id, final String patientname) {
        // Finishing sends type 3 and carries the patient name only for the success toast.
        setStatus(id, 3, "-1", patientname);
    }

    @Override
    public void onTurnClick(final String patientId, final String id) {
        initPicker(patientId, id);
    }

    @Override
    public void onMeetClick(final String id) {
        setStatus(id, 2, "-1", "");
    }

    @Override
    public void onEditClick(final String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putInt("TYPE", 2);
        // Request code 1; the list refresh after editing comes from onResume.
        toActivityForResult(EditAppointmentActivity.class, bundle, 1);
    }

    @Override
    public void onSignedClick(final String id) {
        setStatus(id, 1, "-1", "");
    }

    @Override
    public void onNoteClick(String note) {
        NoteTipDialog noteTipDialog = new NoteTipDialog(this, note);
        noteTipDialog.show();
    }

    //改变诊疗状态
    public void setStatus(String id, final int type, String CancelLabel, final String patientname) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SetStatus";
        mObjectMap.put("Id", id);
        mObjectMap.put("Status", type + "");
        // The string "-1" means no reason and leaves the key out, so a reason whose Code is itself
        // "-1" would also be omitted.
        if (!CancelLabel.equals("-1")) {
            mObjectMap.put("CancelLabel", CancelLabel);
        }
        HttpHelper.doPost(this, 8, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
            @Override
            public void onSuccess(int requestCode, String json, SuccessRequest successRequest) {
                // Each of the types 1, 2, 3 and -1 has its own toast, and finishing prefixes the
                // patient's name; every success then reloads the list.
                if (type == 2) {
                    showToast("接诊成功");
                } else if (type == -1) {
                    showToast("取消成功");
                } else if (type == 3) {
                    showToast(patientname + "完成治疗");
                } else if (type == 1) {
                    showToast("签到成功");
                }
                getPatientListData();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

}
