/*
 * Reception desk screen that lists doctors with their bookings and launches registration,
 * consultation, triage, calendar and search screens. Each onResume and each pull-to-refresh posts
 * for the doctor booking list, installs a fresh adapter and, only after that succeeds, fetches the
 * untriaged count by GET. That count is shown as a badge and kept in notriagecount, which decides
 * whether the triage actions open TriageActivity or show a toast. When the list holds exactly one
 * doctor, the screen starts ConsultationRoomForOneDoctorActivity for that doctor and finishes
 * itself. Other screens are launched for a result with request codes 1 to 8, and on RESULT_OK
 * onActivityResult calls initData.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.NewRegisterActivity;
import com.quasaria.clinic.avtivity.treatment.adapter.DoctorBookingListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.DoctorBookingList;
import com.quasaria.clinic.avtivity.treatment.bean.NoTriageCountBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * 接诊挂号
 */
public class TreatmentActivity extends BaseActivity implements YRecycleview.RefreshAndLoadMoreListener {
    private YRecycleview rcv_reception_desk_doctors;
    private TextView tv_reception_desk_calendar;//诊所日历
    private TextView tv_reception_desk_register;//患者挂号
    private TextView tv_reception_desk_search_icon;
    private RelativeLayout txSearch;//搜索
    private RelativeLayout rl_reception_desk_triage;//分诊
    private TextView tv_reception_desk_triage_tip_number;//分诊未分数
    private TextView title;//头部标题
    private TextView txleft;
    private TextView txAdd;

    /**
     * STR_TREATMENT serves as a bundle key, with TREATMENT_PERMISSION as its int value, for each
     * launched screen except the search screen. It is also the "fromType" string sent to
     * AllRegisterActivity.
     */
    public static final String STR_TREATMENT = "TreatmentActivity";
    public static final int TREATMENT_PERMISSION = 20;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_treatment;
    }

    @Override
    public void initView() {
        title = (TextView) findViewById(R.id.tx_title);
        txleft = (TextView) findViewById(R.id.left_btn);
        txAdd = (TextView) findViewById(R.id.right_btn);
        tv_reception_desk_search_icon = (TextView) findViewById(R.id.tv_reception_desk_search_icon);
        txSearch = (RelativeLayout) findViewById(R.id.rl_reception_desk_search);
        rcv_reception_desk_doctors = (YRecycleview) findViewById(R.id.rcv_reception_desk_doctors);
        tv_reception_desk_register = (TextView) findViewById(R.id.tv_reception_desk_register);//患者挂号
        tv_reception_desk_calendar = (TextView) findViewById(R.id.tv_reception_desk_calendar);
        rl_reception_desk_triage = (RelativeLayout) findViewById(R.id.rl_reception_desk_triage);//分诊
        tv_reception_desk_triage_tip_number = (TextView) findViewById(R.id.tv_reception_desk_triage_tip_number);//分诊未分数

        // The right button's label comes from a string resource and, like the left button and the
        // search icon, is drawn with ICON_FONT.
        txAdd.setText(R.string.qz_65b);


        txleft.setTypeface(QieZiApplication.ICON_FONT);
        txAdd.setTypeface(QieZiApplication.ICON_FONT);
        tv_reception_desk_search_icon.setTypeface(QieZiApplication.ICON_FONT);

        rcv_reception_desk_doctors.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is turned off, so only pull-to-refresh uses this listener, and onLoadMore is
        // left empty.
        rcv_reception_desk_doctors.setLoadMoreEnabled(false);
        rcv_reception_desk_doctors.setRefreshAndLoadMoreListener(this);
    }

    @Override
    public void initData() {
        title.setText("挂号/接诊");
    }


    /**
     * Reloads the whole doctor list. It sends no paging fields, only what initPostParams puts in
     * mObjectMap.
     */
    private void getDataList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.DOCTORBOOKINGLIST;
        HttpHelper.doPost(this, 2, url, mObjectMap, DoctorBookingList.class,
                new HttpCallBack<DoctorBookingList>() {
                    @Override
                    public void onSuccess(int requestCode, String json, DoctorBookingList doctorBookingList) {
                        try {
                            // The list status is reset before the adapter is filled. If
                            // initAdapterData throws, the exception is printed and
                            // getNoTriageCount is skipped, so the badge keeps its previous state.
                            rcv_reception_desk_doctors.reSetStatus();
                            initAdapterData(doctorBookingList);

                            // The count request is chained here, so it runs only after a
                            // successful list load. It is still sent in the single-doctor case,
                            // where finish() has just been called.
                            getNoTriageCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        rcv_reception_desk_doctors.reSetStatus();
                        showToast(errorMessage);
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list and the count reload each time the screen comes back to the front, including
        // after any screen launched below returns.
        getDataList();
    }

    /**
     * The last untriaged count from the server. It is 0 until the first successful count request
     * and is not changed when that request fails.
     */
    private int notriagecount;

    private void getNoTriageCount() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/NoTriageCount";
        // The count request uses the map that initPostParams has just reset, sent as a GET rather
        // than a POST.
        HttpHelper.doGet(this, 123, url, mObjectMap, NoTriageCountBean.class, new HttpCallBack<NoTriageCountBean>() {
            @Override
            public void onSuccess(int requestCode, String json, NoTriageCountBean noTriageCountBean) {
                notriagecount=noTriageCountBean.Count;
                // A count of 0 hides the badge. Any other count shows it as text, so a Count of 3
                // shows "3".
                if (noTriageCountBean.Count == 0) {
                    tv_reception_desk_triage_tip_number.setVisibility(View.GONE);
                } else {
                    tv_reception_desk_triage_tip_number.setVisibility(View.VISIBLE);
                    tv_reception_desk_triage_tip_number.setText(noTriageCountBean.Count + "");
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * 填充医生列表；若只有一位医生，则直接进入该医生的诊室
     *
     * @param doctorbookinglist
     */
    private void initAdapterData(DoctorBookingList doctorbookinglist) {
        // A new adapter replaces the old one on each load, which also drops the old item click
        // listener.
        DoctorBookingListAdapter doctorBookingListAdapter = new DoctorBookingListAdapter(this, doctorbookinglist);
        rcv_reception_desk_doctors.setAdapter(doctorBookingListAdapter);
        doctorBookingListAdapter.notifyDataSetChanged();
        doctorBookingListAdapter.setOnItemClickListener(new DoctorBookingListAdapter.OnItemClickListener() {
            @Override
            public void onRegisterClick(int position, String doctorName, String doctorCode) {
                Bundle bundle = new Bundle();
                bundle.putString("DoctorName", doctorName);
                bundle.putString("DoctorCode", doctorCode);
                // Request codes 6, 7 and 8 tell these launches apart, but onActivityResult looks
                // only at the result code.
                toActivityForResult(NewRegisterActivity.class, bundle, 6);
            }

            @Override
            public void onCOnsultationClick(int position, AllDoctorBean.ListBean listBean) {
                Bundle bundle = new Bundle();
                bundle.putInt(STR_TREATMENT, TREATMENT_PERMISSION);
                bundle.putSerializable("checkeddoctorbean", listBean);
                toActivityForResult(ConsultationRoomActivity.class, bundle, 7);
            }

            @Override
            public void onTraigeClick(int position, AllDoctorBean.ListBean listBean) {
                // Same rule as the triage button: with no untriaged patients, a toast shows
                // instead of TriageActivity.
                if (notriagecount==0){
                    showToast("当前无可分诊的患者");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(STR_TREATMENT, TREATMENT_PERMISSION);
                    bundle.putSerializable("checkeddoctorbean", listBean);
                    toActivityForResult(TriageActivity.class, bundle, 8);
                }
            }
        });
        if (doctorbookinglist != null && !ListUtils.isEmpty(doctorbookinglist.Items)) {
            // With exactly one doctor, that doctor's code, name, image URL and worker type are
            // copied into a ListBean with isChecked false. The screen then opens that doctor's
            // room and finishes, so back does not return here.
            if (doctorbookinglist.Items.size() == 1) {
                Intent intent = new Intent(this, ConsultationRoomForOneDoctorActivity.class);
                AllDoctorBean.ListBean listBean = new AllDoctorBean.ListBean();
                listBean.WorkerCode = doctorbookinglist.Items.get(0).DoctorCode;
                listBean.isChecked = false;
                listBean.WorkerName = doctorbookinglist.Items.get(0).DoctorName;
                listBean.HeadImageUrl = doctorbookinglist.Items.get(0).HeadImageUrl;
                listBean.dutyName = doctorbookinglist.Items.get(0).WorkerType;
                intent.putExtra("checkeddoctorbean", listBean);
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    protected void initListener() {
        // This one Bundle is shared by the all-register, register, calendar and triage listeners,
        // and its keys build up across clicks. For example, after the calendar button a later tap
        // on register also carries Type = 1.
        final Bundle bundle = new Bundle();
        txleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
//        全部挂号
        txAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("fromType", STR_TREATMENT);
                bundle.putInt(STR_TREATMENT, TREATMENT_PERMISSION);
                toActivityForResult(AllRegisterActivity.class, bundle, 1);
            }
        });
//        搜索
        txSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, search builds its own Bundle, so it carries only
                // ISHOME = true and the hint text.
                Bundle bundle = new Bundle();
                bundle.putBoolean("ISHOME", true);
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivityForResult(SearchPatientAndrOrderNumberActivity.class, bundle, 2);
            }
        });
//        患者挂号
        tv_reception_desk_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putInt(STR_TREATMENT, TREATMENT_PERMISSION);
                toActivityForResult(NewRegisterActivity.class, bundle, 3);
            }
        });
//        诊所日历
        tv_reception_desk_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putInt("Type", 1);
                bundle.putInt(STR_TREATMENT, TREATMENT_PERMISSION);
                toActivityForResult(CalendarForDaysActivity.class, bundle, 4);
            }
        });
//        分诊
        rl_reception_desk_triage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notriagecount still holds the last value fetched. If the list load failed, it
                // stays at its earlier value, which is 0 on the first load.
                if (notriagecount==0){
                    showToast("当前无可分诊的患者");
                } else {
                    bundle.putInt(STR_TREATMENT, TREATMENT_PERMISSION);
                    toActivityForResult(TriageActivity.class, bundle, 5);
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        getDataList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and initData only resets the
        // title.
        switch (resultCode) {
            // Any other result code, such as RESULT_CANCELED, does nothing here. The list still
            // reloads in onResume.
            case RESULT_OK:
                initData();
                break;
        }
    }
}
