/*
 * Shows one schedule entry read-only, fetched by the id passed in under "Id". initData starts a
 * GET; on success initData2View fills the views, and on failure the screen closes. The edit and
 * delete bar appears only for the doctor who owns the entry. Editing opens EditSchduleActivity for
 * a result, and any RESULT_OK that comes back reloads the same entry, while a successful delete
 * reports RESULT_OK to the caller and closes.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SchduleDetailsBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

/**
 * 类描述： 日程详情
 */

public class SchduleDetailsActivity extends BaseActivity{

    /**
     * Schedule id from the launching extras. It stays null when the intent carries no extras, and
     * both requests send it as "id".
     */
    private String Id;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_edit_schedule_details_theme)
    TextView etEditScheduleDetailsTheme;
    @BindView(R.id.tv_edit_schedule_details_start_time)
    TextView tvEditScheduleDetailsStartTime;
    @BindView(R.id.tv_edit_schedule_details_end_time)
    TextView tvEditScheduleDetailsEndTime;
    @BindView(R.id.tv_edit_schedule_details_participant)
    TextView tvEditScheduleDetailsParticipant;
    @BindView(R.id.tv_edit_schedule_details_reminder_mode)
    TextView tvEditScheduleDetailsReminderMode;
    @BindView(R.id.et_edit_schedule_details_reminder_note)
    TextView etEditScheduleDetailsReminderNote;
    @BindView(R.id.ll_edit_schedule_details_edit_bottom)
    LinearLayout llEditScheduleDetailsEditBottom;
    @Override
    public void initBefore() {
        if(getIntent().getExtras()!=null){
            Id=getIntent().getExtras().getString("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_schdule_details;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("日程详情");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getDetailsData();
    }
    private void getDetailsData() {
        // Loads the entry by Id. It runs on start and again after any child screen returns
        // RESULT_OK.
        String httpUrl = ConstantApiUrl.HOST_CLINIC + "/Schedule/GetSchedule";
        initPostParams();
        mObjectMap.put("id", Id);
        HttpHelper.doGet(this, 123, httpUrl, mObjectMap, SchduleDetailsBean.class, new HttpCallBack<SchduleDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SchduleDetailsBean schduledetailsbean) {
                initData2View(schduledetailsbean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // After the error toast the screen closes, since there is no data to display.
                finish();
            }
        });
    }

    private void initData2View(SchduleDetailsBean schduledetailsbean) {
        etEditScheduleDetailsTheme.setText(schduledetailsbean.Name);
        tvEditScheduleDetailsStartTime.setText(DateUtil.getYearMonthDayHourMinutes(schduledetailsbean.StartTime));
        tvEditScheduleDetailsEndTime.setText(DateUtil.getYearMonthDayHourMinutes(schduledetailsbean.EndTime));
        tvEditScheduleDetailsParticipant.setText(List2String(schduledetailsbean.Players));
        // TimeType picks the unit (0 never, 1 minutes, 2 hours, 3 days), and Time is the amount.
        // For example, TimeType 2 with Time 3 gives 提前3小时. Any other TimeType leaves the text as
        // it was.
        if(schduledetailsbean.TimeType==0){
            tvEditScheduleDetailsReminderMode.setText("永不");
        }else  if(schduledetailsbean.TimeType==1){
            tvEditScheduleDetailsReminderMode.setText("提前"+schduledetailsbean.Time+"分钟");
        }else if(schduledetailsbean.TimeType==2){
            tvEditScheduleDetailsReminderMode.setText("提前"+schduledetailsbean.Time+"小时");
        }else if(schduledetailsbean.TimeType==3){
            tvEditScheduleDetailsReminderMode.setText("提前"+schduledetailsbean.Time+"天");
        }
        etEditScheduleDetailsReminderNote.setText(StringUtils.formatEmptyString(schduledetailsbean.Note));

        // The edit and delete bar shows only when the entry's DoctorCode equals the stored
        // "WorkerCode". DoctorCode is dereferenced here, so it must be non-null.
        if (schduledetailsbean.DoctorCode.equals(SPUtil.getString("WorkerCode"))) {
            llEditScheduleDetailsEditBottom.setVisibility(View.VISIBLE);
        } else {
            llEditScheduleDetailsEditBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Joins each participant's WorkerName with "/", so workers A, B and C give "A/B/C". One worker
     * gives just that name, and an empty list gives "".
     */
    public String List2String(List<ListBean> selfList) {
        String str = "";
        for (int i = 0; i < selfList.size(); i++) {
            if (i == 0) {
                str = selfList.get(i).WorkerName;
            } else {
                str = str + "/" + selfList.get(i).WorkerName;
            }
        }
        return str;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.tv_edit_schedule_details_edit, R.id.tv_edit_schedule_details_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_edit_schedule_details_edit:
                Bundle bundle = new Bundle();
                bundle.putString("Id", Id);
                // Uses request code 1, and onActivityResult handles what comes back.
                toActivityForResult(EditSchduleActivity.class, bundle, 1);
                break;
            case R.id.tv_edit_schedule_details_delete:
                deleteSchedule();
                break;
        }
    }

    private void deleteSchedule() {
        String httpUrl = ConstantApiUrl.HOST_CLINIC + "/Schedule/DelSchedule";
        initPostParams();
        mObjectMap.put("id", Id);
        // On success the caller receives RESULT_OK and this screen closes. On failure only a toast
        // appears and the screen stays open.
        HttpHelper.doPost(this, 123, httpUrl, mObjectMap, SchduleDetailsBean.class, new HttpCallBack<SchduleDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SchduleDetailsBean schduledetailsbean) {
                showToast("删除成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);

            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns RESULT_OK triggers a reload
        // of the details.
        if (resultCode == RESULT_OK) {
            getDetailsData();
        }
    }
}
