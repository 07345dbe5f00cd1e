/*
 * Loads one schedule by the Id passed in the launch extras, fills an edit form with its name,
 * start and end times, participants, reminder and note, and posts the edited values back to the
 * clinic server. The details response fills the views and the startDate, endDate, selfList, type
 * and selected fields. The two time pickers, the participant screen (request code 1) and the
 * reminder screen (request code 2) then change those same fields, and submitData reads them.
 * Hints, length limits and required checks for every field come from FormValidateNewDataUtils
 * under the form name "Schedule". A successful save ends the activity with RESULT_OK.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SchduleDetailsBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditSchduleActivity extends BaseActivity {


    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.et_edit_schedule_theme)
    EditText etEditScheduleTheme;
    @BindView(R.id.tv_edit_schedule_start_time)
    TextView tvEditScheduleStartTime;
    @BindView(R.id.tv_edit_schedule_end_time)
    TextView tvEditScheduleEndTime;
    @BindView(R.id.tv_edit_schedule_participant)
    TextView tvEditScheduleParticipant;
    @BindView(R.id.tv_edit_schedule_reminder_mode)
    TextView tvEditScheduleReminderMode;
    @BindView(R.id.et_edit_schedule_reminder_note)
    EditText etEditScheduleReminderNote;

    /**
     * Each picker is created on first use and then reused; mTimePickerView1 picks the start and
     * mTimePickerView2 picks the end.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;

    /**
     * Both stay null until the details load or a picker accepts a value, and each picker compares
     * against the other so that start stays strictly before end.
     */
    private Date startDate;//开始时间
    private Date endDate;//结束时间

    /**
     * Reminder kind in this screen's numbering: 1 never, 2 minutes, 3 hours, 4 days. This is the
     * server's TimeType plus one, and 0 means not yet set, which submitData treats as empty.
     */
    private int type;
    /**
     * How many minutes, hours or days ahead to remind; it only counts when type is above 1.
     */
    private int selected;
    @BindView(R.id.tv_edit_schedule_start_time_right_icon)
    TextView tvEditScheduleStartTimeRightIcon;
    @BindView(R.id.tv_edit_schedule_end_time_right_icon)
    TextView tvEditScheduleEndTimeRightIcon;
    @BindView(R.id.tv_edit_schedule_participant_right_icon)
    TextView tvEditScheduleParticipantRightIcon;
    @BindView(R.id.tv_edit_schedule_reminder_mode_right_icon)
    TextView tvEditScheduleReminderModeRightIcon;

    /**
     * Chosen participants: filled from the details response, replaced by the participant screen's
     * result, and turned into PlayerID worker ids on save.
     */
    private ArrayList<ListBean> selfList = new ArrayList();
    /**
     * Schedule id from the launch extras; it stays null when no extras are passed, and it is sent
     * both to load and to save the schedule.
     */
    private String Id;

    @Override
    public void initBefore() {
        if (getIntent().getExtras()!=null) {
            Id = getIntent().getExtras().getString("Id");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_edit_schdule;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("修改日程");
        rightBtn.setText("保存");

        tvEditScheduleStartTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditScheduleEndTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditScheduleParticipantRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditScheduleReminderModeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }


    @Override
    public void initData() {
        // Starts the details request, then sets the hints and length limits, which do not depend
        // on the response.
        getDetailsData();
        initSetting2View();
    }

    private void initSetting2View() {
        etEditScheduleTheme.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Schedule", "Name"));
        // The maximum length from the validation data caps what can be typed; the note field gets
        // its own limit the same way.
        etEditScheduleTheme.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Schedule", "Name"))});

        tvEditScheduleStartTime.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Schedule", "StartTime"));
        tvEditScheduleEndTime.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Schedule", "EndTime"));
        tvEditScheduleParticipant.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Schedule", "PlayerID"));
        tvEditScheduleReminderMode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Schedule", "TimeType"));

        etEditScheduleReminderNote.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Schedule", "Note"));
        etEditScheduleReminderNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Schedule", "Note"))});

    }


    /**
     * Fetches the schedule with GET, request code 123 and the id as the added parameter. A success
     * fills the form and an error shows the server's message.
     */
    private void getDetailsData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Schedule/GetSchedule";
        initPostParams();
        mObjectMap.put("id", Id);
        HttpHelper.doGet(this, 123, url, mObjectMap, SchduleDetailsBean.class, new HttpCallBack<SchduleDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SchduleDetailsBean schduledetailsbean) {
                initData2View(schduledetailsbean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Copies a details response into the views and into the fields that the pickers and submitData
     * read later.
     */
    private void initData2View(SchduleDetailsBean schduledetailsbean) {
        etEditScheduleTheme.setText(schduledetailsbean.Name);
        // The old Date constructor takes the year minus 1900 and a zero-based month, so a month of
        // 5 in the string becomes 4. Seconds are dropped and the time is read in the device's time
        // zone.
        startDate = new Date(DateUtil.getIntyear(schduledetailsbean.StartTime) - 1900, DateUtil.getIntMonth(schduledetailsbean.StartTime) - 1,
                DateUtil.getIntday(schduledetailsbean.StartTime), DateUtil.getIntHour(schduledetailsbean.StartTime),DateUtil.getIntMinutes(schduledetailsbean.StartTime));
        tvEditScheduleStartTime.setText(DateUtil.getYearMonthDayHourMinutes(schduledetailsbean.StartTime));

        endDate = new Date(DateUtil.getIntyear(schduledetailsbean.EndTime) - 1900, DateUtil.getIntMonth(schduledetailsbean.EndTime) - 1,
                DateUtil.getIntday(schduledetailsbean.EndTime), DateUtil.getIntHour(schduledetailsbean.EndTime),DateUtil.getIntMinutes(schduledetailsbean.EndTime));
        tvEditScheduleEndTime.setText(DateUtil.getYearMonthDayHourMinutes(schduledetailsbean.EndTime));

        // Clear then addAll keeps the activity's own ArrayList rather than holding the response's
        // list.
        selfList.clear();
        selfList.addAll(schduledetailsbean.Players);
        tvEditScheduleParticipant.setText(List2String(schduledetailsbean.Players));

        // Shifts the server's 0-based TimeType to this screen's 1-based type; the count of units
        // is taken as it is.
        type = schduledetailsbean.TimeType + 1;
        selected = schduledetailsbean.Time ;

        // A TimeType outside 0 to 3 sets no reminder text at all.
        if (schduledetailsbean.TimeType == 0) {
            tvEditScheduleReminderMode.setText("永不提醒");
        } else if (schduledetailsbean.TimeType == 1) {
            tvEditScheduleReminderMode.setText("提前" + schduledetailsbean.Time + "分钟");
        } else if (schduledetailsbean.TimeType == 2) {
            tvEditScheduleReminderMode.setText("提前" + schduledetailsbean.Time + "小时");
        } else if (schduledetailsbean.TimeType == 3) {
            tvEditScheduleReminderMode.setText("提前" + schduledetailsbean.Time + "天");
        }

        etEditScheduleReminderNote.setText(StringUtils.formatEmptyString(schduledetailsbean.Note));
    }

    /**
     * Joins the WorkerName values with "/", so A, B and C give "A/B/C"; an empty list gives an
     * empty string. The parameter hides the field of the same name.
     */
    public String List2String(List<ListBean> selfList) {
        String str = "";
        for (int i = 0; i < selfList.size(); i++) {
            if (i==0){
                str = selfList.get(i).WorkerName;
            }else{
                str = str + "/" + selfList.get(i).WorkerName;
            }
        }
        return str;
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results change anything; a cancelled screen keeps the current participants
        // and reminder.
        if (resultCode == this.RESULT_OK) {
            if (requestCode == 1) {//返回值
                // Replaces the list with the one the participant screen returns under the same
                // "SelfList" key it was sent with.
                selfList = data.getExtras().getParcelableArrayList("SelfList");
                tvEditScheduleParticipant.setText(List2String(selfList));
            }else if(requestCode == 2){
                // The reminder screen returns a type in the same 1-to-4 numbering and a zero-based
                // "Selected" index, and adding one turns the index into the count. For example,
                // Selected 2 with type 3 shows three hours ahead. For type 1 the count is forced
                // to 0.
                type = data.getExtras().getInt("type");
                selected = 0;
                if (type>1){
                    selected = data.getExtras().getInt("Selected")+1;
                }
                // A type outside 1 to 4 leaves the previous reminder text on screen, though type
                // and selected have already changed.
                switch (type){
                    case 1:
                        tvEditScheduleReminderMode.setText("永不提醒");
                        break;
                    case 2:
                        tvEditScheduleReminderMode.setText("提前" + selected + "分钟");
                        break;
                    case 3:
                        tvEditScheduleReminderMode.setText("提前" + selected + "小时");
                        break;
                    case 4:
                        tvEditScheduleReminderMode.setText("提前" + selected + "天");
                        break;
                }

            }
        }

    }


    /**
     * Opens the start picker. The listener is set again on every open and reads the current
     * endDate each time a date is picked.
     */
    private void initSelectedStartTimePopuWindow() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.CUSTOM);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A start before now is rejected. A start equal to the end is rejected too, as the
                // end picker requires the end to be strictly later than the start.
                if (date.getTime() < (new Date().getTime())) {
                    showToast("开始时间不能小于当前日期");
                } else if(endDate != null && date.getTime()>=endDate.getTime()){
                    showToast("开始时间不能大于结束时间");
                }else{
                    startDate = date;
                    tvEditScheduleStartTime.setText(DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"));
                }
            }
        });
        if (!mTimePickerView1.isShowing()) {
            // The picker is shown only if it is not already visible, so repeated taps do not open
            // it twice; the layout id from setContentView is passed to showAtLocation.
            mTimePickerView1.showAtLocation(setContentView());
        }
    }

    /**
     * Opens the end picker. An end is accepted only after a start exists, and only if it is
     * strictly later, so equal times are rejected.
     */
    private void initSelectedEndTimePopuWindow() {
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.CUSTOM);
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (startDate == null) {
                    showToast("请先选择开始时间！");
                } else{
                    if (date.getTime() <= startDate.getTime()) {
                        showToast("结束时间不能小于开始时间");
                    } else{
                        endDate = date;
                        tvEditScheduleEndTime.setText(DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm"));
                    }
                }
            }
        });
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
    }


    /**
     * Request codes 1 and 2 used here must match the branches in onActivityResult.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.rl_edit_schedule_start_time, R.id.rl_edit_schedule_end_time, R.id.rl_edit_schedule_participant, R.id.rl_edit_schedule_reminder_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
            case R.id.rl_edit_schedule_start_time://开始时间
                hidekeyboard();
                initSelectedStartTimePopuWindow();
                break;
            case R.id.rl_edit_schedule_end_time://结束时间
                hidekeyboard();
                initSelectedEndTimePopuWindow();
                break;
            case R.id.rl_edit_schedule_participant:
                //参与人
                Bundle bundle =new Bundle();
                // Sends the current participants under "SelfList", the key that onActivityResult
                // reads back.
                bundle.putParcelableArrayList("SelfList", selfList);
                toActivityForResult(AddParticipantActivity.class,bundle,1);
                break;
            case R.id.rl_edit_schedule_reminder_mode:
                Bundle bundle1 =new Bundle();
                // Passes the current type and count. The count goes out under "selected", while
                // the reminder screen's answer is read back from "Selected".
                bundle1.putInt("type", type);
                bundle1.putInt("selected", selected);
                toActivityForResult(RemindActivity.class,bundle1,2);
                break;
        }
    }

    /**
     * Checks each field in form order and stops at the first one that the validation data marks
     * required but is left empty, showing that field's message. A type of 0 counts as an empty
     * reminder. Only when every check passes does it build and post the save request.
     */
    public void submitData() {

        String theme = etEditScheduleTheme.getText().toString().trim();

        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Schedule", "Name")
                && TextUtils.isEmpty(theme)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Schedule", "Name"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Schedule", "StartTime")
                && startDate == null) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Schedule", "StartTime"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Schedule", "EndTime")
                && endDate == null) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Schedule", "EndTime"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Schedule", "PlayerID")
                && ListUtils.isEmpty(selfList)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Schedule", "PlayerID"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Schedule", "TimeType")
                && type == 0) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Schedule", "TimeType"));
        }else if(FormValidateNewDataUtils.instance(this).queryForIsRequired("Schedule", "Note")
                && TextUtils.isEmpty(etEditScheduleReminderNote.getText().toString().trim())){
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Schedule", "Note"));
        }else{
            // The parameters come from the fields, not the views; both times are sent to the
            // minute as yyyy-MM-dd HH:mm.
            initPostParams();
            String Url = ConstantApiUrl.HOST_CLINIC + "/Schedule/SaveSchedule";
            mObjectMap.put("Id", Id);
            mObjectMap.put("Name", theme);
            mObjectMap.put("StartTime", DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"));
            mObjectMap.put("EndTime", DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm"));
            // Converts back to the server's 0-based TimeType, so type 3 (hours) is sent as 2.
            mObjectMap.put("TimeType", type - 1);

            // Never-remind sends a Time of 0 whatever count is left over.
            if (type == 1) {
                mObjectMap.put("Time", 0);
            } else {
                mObjectMap.put("Time", selected);
            }
            mObjectMap.put("Note", etEditScheduleReminderNote.getText().toString().trim());

            // Sends only the WorkerId of each participant; PlayerID is left out of the map when
            // there are none.
            List<String> playerses = new ArrayList<String>();
            if (selfList.size() > 0) {
                for (int i = 0; i < selfList.size(); i++) {
                    playerses.add(selfList.get(i).WorkerId);
                }
            }
            if (!ListUtils.isEmpty(playerses)){
                mObjectMap.put("PlayerID", playerses);
            }
            // The save uses request code 23 and ignores the response body. Success reports
            // RESULT_OK to the caller and closes the screen; an error shows the message and keeps
            // the form open.
            HttpHelper.doPost(this, 23, Url, mObjectMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                @Override
                public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    showToast(errorMessage);
                }
            });
        }
    }
}
