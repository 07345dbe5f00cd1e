/*
 * Collects a new schedule entry (theme, start and end time, participants, reminder mode and note)
 * and posts it to the clinic server. initData fills the form first: participants default to a
 * passed doctor bean or to the logged-in worker read from SPUtil, and the time slot comes from a
 * saved DateTime or from the clock rounded up to the next half hour. The two time pickers,
 * AddParticipantActivity (request 1) and RemindActivity (request 2) then change the shared fields
 * startDate, endDate, selfList, type and selected. submitData, called by
 * AppointmentAndScheduleActivity, checks each field against FormValidateNewDataUtils rules, posts
 * the form to /Schedule/SaveSchedule and finishes that activity on success.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AddParticipantActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.RemindActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 新增日程碎片页面
 */
public class NewSchduleFragment extends BaseFragment {
    @BindView(R.id.et_new_schedule_theme)
    EditText etNewScheduleTheme;
    @BindView(R.id.tv_new_schedule_start_time)
    TextView tvNewScheduleStartTime;
    @BindView(R.id.tv_new_schedule_start_time_right_icon)
    TextView tvNewScheduleStartTimeRightIcon;
    @BindView(R.id.tv_new_schedule_end_time)
    TextView tvNewScheduleEndTime;
    @BindView(R.id.tv_new_schedule_end_time_right_icon)
    TextView tvNewScheduleEndTimeRightIcon;
    @BindView(R.id.tv_new_schedule_participant)
    TextView tvNewScheduleParticipant;
    @BindView(R.id.tv_new_schedule_participant_right_icon)
    TextView tvNewScheduleParticipantRightIcon;
    @BindView(R.id.tv_new_schedule_reminder_mode)
    TextView tvNewScheduleReminderMode;
    @BindView(R.id.tv_new_schedule_reminder_mode_right_icon)
    TextView tvNewScheduleReminderModeRightIcon;
    @BindView(R.id.et_new_schedule_reminder_note)
    EditText etNewScheduleReminderNote;
    @BindView(R.id.tv_new_schedule_theme_delete_icon)
    TextView tvNewScheduleThemeDeleteIcon;

    /**
     * Start-time picker, created on the first tap and reused afterwards.
     */
    private TimePickerView mTimePickerView1;
    /**
     * End-time picker, created lazily in the same way as the start picker.
     */
    private TimePickerView mTimePickerView2;

    private DateTime datetime;// 选中的时间
    private Date startDate; // 开始时间
    private Date endDate; // 结束时间
    private ArrayList<ListBean> selfList = new ArrayList<>(); // 参与人列表
    /**
     * Reminder kind as read in onActivityResult: 1 never, 2 minutes, 3 hours, 4 days; initData
     * sets it to 1.
     */
    private int type;// 提醒方式
    /**
     * How many units before the event the reminder fires; reset to 0 whenever type is 1.
     */
    private int selected;

    public NewSchduleFragment() {
    }

    /**
     * @return 返回fragement的实例
     */
    public static NewSchduleFragment newInstance(DateTime datetime,ListBean checkeddoctorbean) {
        // The start DateTime and the preselected doctor go into the fragment arguments under the
        // keys "DateTime" and "ListBean".
        Bundle args = new Bundle();
        args.putSerializable("DateTime", datetime);
        args.putParcelable("ListBean",checkeddoctorbean);
        NewSchduleFragment fragment = new NewSchduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_new_schedule;
    }

    @Override
    public void initView() {
        //设置字体
        tvNewScheduleStartTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewScheduleEndTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewScheduleParticipantRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewScheduleReminderModeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewScheduleThemeDeleteIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * 初始化提示框
     */
    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Hints and maximum lengths come from the form rules stored under table "Schedule" and a
        // column name; submitData uses the same keys for its required checks.
        etNewScheduleTheme.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Schedule", "Name"));
        etNewScheduleTheme.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Schedule", "Name"))});
        tvNewScheduleStartTime.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Schedule", "StartTime"));
        tvNewScheduleEndTime.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Schedule", "EndTime"));
        tvNewScheduleParticipant.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Schedule", "PlayerID"));
        tvNewScheduleReminderMode.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Schedule", "TimeType"));
        etNewScheduleReminderNote.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Schedule", "Note"));
        etNewScheduleReminderNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Schedule", "Note"))});
    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stays null unless savedInstanceState holds a bean, so the logged-in worker becomes the
        // default participant.
        ListBean checkeddoctorbean = null;
        //获取开始时间
        if (savedInstanceState != null) {
            datetime = (DateTime) savedInstanceState.getSerializable("DateTime");
            checkeddoctorbean = (ListBean) savedInstanceState.getParcelable("ListBean");
        }
        //参与人默认为自己
        if (checkeddoctorbean != null && !TextUtils.isEmpty(checkeddoctorbean.WorkerId)){
            selfList.add(checkeddoctorbean);
        }else {
            ListBean listBean = new ListBean();
            listBean.WorkerId = SPUtil.getString("WorkerID");
            listBean.WorkerName = SPUtil.getString("WorkerName");
            selfList.add(listBean);
        }
        tvNewScheduleParticipant.setText(List2String(selfList));
        //设置时间
        if (datetime != null) {
            // The deprecated Date constructor takes the year minus 1900 and a zero-based month,
            // hence the offsets; seconds are left at zero.
            startDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth(), datetime.getHourOfDay(), datetime.getMinuteOfHour());
            // plusMinutes carries across hours and days, so a start of 23:45 ends at 00:15 on the
            // next day.
            DateTime enddatetime = datetime.plusMinutes(30);// 结束时间为半小时后
            endDate = new Date(enddatetime.getYear() - 1900, enddatetime.getMonthOfYear() - 1, enddatetime.getDayOfMonth(), enddatetime.getHourOfDay(), enddatetime.getMinuteOfHour());
        } else {
            int starthour = DateUtil.getNowHour();
            int startminutes = DateUtil.getNowMinutes();
            int endhour = DateUtil.getNowHour();
            int endminutes = DateUtil.getNowMinutes();
            // Rounds the start up to the next half hour and ends 30 minutes later. At 10:15 the
            // slot is 10:30 to 11:00 (also at 10:30); at 10:45 it is 11:00 to 11:30.
            if (startminutes <= 30) {
                startminutes = 30;
                endhour = endhour + 1;
                endminutes = 0;
            } else if (startminutes > 30) {
                startminutes = 0;
                starthour = starthour + 1;
                endhour = endhour + 1;
                endminutes = 30;
            }
            // If starthour becomes 24, the lenient Date constructor rolls it into 00 of the next
            // day. endhour does the same in the next line.
            startDate = new Date(DateUtil.getNowYear() - 1900, DateUtil.getNowMonths() - 1, DateUtil.getNowDays(), starthour, startminutes);
            endDate = new Date(DateUtil.getNowYear() - 1900, DateUtil.getNowMonths() - 1, DateUtil.getNowDays(), endhour, endminutes);
        }
        if (startDate != null) {
            tvNewScheduleStartTime.setText(DateUtil.getYearMonthDayHourMinutes(startDate));
        }
        if (endDate != null) {
            tvNewScheduleEndTime.setText(DateUtil.getYearMonthDayHourMinutes(endDate));
        }
        // Defaults to "never remind", which submitData sends as TimeType 0 and Time 0.
        type = 1;
        tvNewScheduleReminderMode.setText("永不提醒");
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initListener() {
        // 主题输入框
        etNewScheduleTheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the trimmed theme is non-empty, so a theme of
                // spaces only keeps it hidden.
                if (TextUtils.isEmpty(etNewScheduleTheme.getText().toString().trim())) {
                    tvNewScheduleThemeDeleteIcon.setVisibility(View.GONE);
                } else {
                    tvNewScheduleThemeDeleteIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Each id listed here must be handled in the switch below; the participant and reminder
     * request codes must match those checked in onActivityResult.
     */
    @OnClick({R.id.rl_new_schedule_start_time, R.id.tv_new_schedule_theme_delete_icon, R.id.rl_new_schedule_end_time, R.id.rl_new_schedule_participant, R.id.rl_new_schedule_reminder_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new_schedule_start_time:
                hidekeyboard();
                initSelectedStartTimePopuWindow();
                break;
            case R.id.tv_new_schedule_theme_delete_icon:
                etNewScheduleTheme.setText("");
                break;
            case R.id.rl_new_schedule_end_time:
                hidekeyboard();
                initSelectedEndTimePopuWindow();
                break;
            case R.id.rl_new_schedule_participant:
                Bundle b1 = new Bundle();
                // The current participants go along so the picker can start from them; the
                // returned list replaces selfList completely.
                b1.putParcelableArrayList("SelfList", selfList);
                toActivityForResult(AddParticipantActivity.class, b1, 1);
                break;
            case R.id.rl_new_schedule_reminder_mode:
                Bundle b2 = new Bundle();
                // The current type and selected go along so RemindActivity can open on the
                // existing choice.
                b2.putInt("type", type);
                b2.putInt("selected", selected);
                toActivityForResult(RemindActivity.class, b2, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    private void initSelectedStartTimePopuWindow() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(getActivity(), TimePickerView.Type.CUSTOM);
        }
        // The listener is set again on every open, so it always reads the current endDate and
        // startDate.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A start earlier than now or later than endDate is refused with a toast, and
                // startDate keeps its old value; a start equal to endDate is accepted. endDate is
                // never null here because initData sets it in both branches.
                if (date.getTime() < new Date().getTime()) { // 开始时间不能小于当前日期
                    showToast("开始时间不能小于当前日期");
                } else if (date.getTime() > endDate.getTime()) { // 开始时间不能大于结束时间
                    showToast("开始时间不能大于结束时间");
                } else {
                    startDate = date;
                    // Uses the same "yyyy-MM-dd HH:mm" pattern that submitData sends to the
                    // server.
                    tvNewScheduleStartTime.setText(DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"));
                }

            }
        });
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
    }

    private void initSelectedEndTimePopuWindow() {
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(getActivity(), TimePickerView.Type.CUSTOM);
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // An end equal to startDate is accepted; only a strictly earlier end is refused.
                if (startDate == null) { // 开始时间为null，提示选择开始时间
                    showToast("请先选择开始时间！");
                } else if (date.getTime() < startDate.getTime()) { // 结束时间不能小于开始时间
                    showToast("结束时间不能小于开始时间");
                } else {
                    endDate = date;
                    tvNewScheduleEndTime.setText(DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm"));
                }
            }
        });
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, and any unknown request code, leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) { // 请求码为1代表选择的参与人，请求码为2代表选择提醒方式
            if (requestCode == 1) { // 参与人
                selfList = data.getExtras().getParcelableArrayList("SelfList");
                tvNewScheduleParticipant.setText(List2String(selfList));
            } else if (requestCode == 2) { // 提醒方式

                type = data.getExtras().getInt("type");
                // Reset first so that "never remind" (type 1) never carries an amount over from an
                // earlier choice.
                selected = 0;
                if (type > 1){
                    // The returned "Selected" value is shifted by one, so a returned 4 with type 2
                    // becomes selected 5 and shows "提前5分钟".
                    selected = data.getExtras().getInt("Selected")+1;
                }
                // A type outside 1 to 4 keeps the previous label even though type itself has
                // already changed.
                switch (type) {
                    case 1:
                        tvNewScheduleReminderMode.setText("永不提醒");
                        break;
                    case 2:
                        tvNewScheduleReminderMode.setText("提前"+selected+"分钟");
                        break;
                    case 3:
                        tvNewScheduleReminderMode.setText("提前"+selected+"小时");
                        break;
                    case 4:
                        tvNewScheduleReminderMode.setText("提前"+selected+"天");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 把List转换成String
     *
     * @param selfList
     * @return
     */
    public String List2String(ArrayList<ListBean> selfList) {
        // Joins the WorkerName values with "/": [Ann, Bo, Cy] gives "Ann/Bo/Cy", one entry gives
        // its name alone, and an empty list gives "".
        String s = "";
        if (ListUtils.isEmpty(selfList)) {
            s = "";
        } else {
            for (int i = 0; i < selfList.size(); i++) {
                if (i == 0) {
                    s = selfList.get(i).WorkerName;
                } else {
                    s = s + "/" + selfList.get(i).WorkerName;
                }
            }
        }
        return s;
    }

    /**
     * 提交数据
     */
    public void submitData(final AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        // The checks run in a fixed order, and only the first one that fails shows its toast. Each
        // check applies only when the form rules mark that column as required.
        final String theme = etNewScheduleTheme.getText().toString().trim();
        if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Schedule", "Name") && TextUtils.isEmpty(theme)) { // 主题为空
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Schedule", "Name"));
        } else if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Schedule", "StartTime") && startDate == null) { // 开始时间为空
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Schedule", "StartTime"));
        } else if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Schedule", "EndTime") && endDate == null) { // 结束时间为空
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Schedule", "EndTime"));
        } else if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Schedule", "PlayerID") && ListUtils.isEmpty(selfList)) { // 参与人为空
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Schedule", "PlayerID"));
        } else if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Schedule", "TimeType") && type == 0) { // 提醒方式为空
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Schedule", "TimeType"));
        } else if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Schedule", "Note") && TextUtils.isEmpty(etNewScheduleReminderNote.getText().toString().trim())) { // 备注为空
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Schedule", "Note"));
        } else {
            // The progress dialog is shown here and closed in both HTTP callbacks, because
            // doPostNoDialog does not show one of its own.
            showDialog();
            initPostParams();
            // mObjectHashMap is inherited from BaseFragment and filled below with the request
            // fields.
            String url = ConstantApiUrl.HOST_CLINIC + "/Schedule/SaveSchedule";
            mObjectHashMap.put("Id", "");
            mObjectHashMap.put("Name", theme);
            mObjectHashMap.put("StartTime", DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"));
            mObjectHashMap.put("EndTime", DateUtil.getDate(endDate, "yyyy-MM-dd HH:mm"));
            // Worked mapping: never (type 1) is sent as 0, minutes as 1, hours as 2 and days as 3.
            mObjectHashMap.put("TimeType", type - 1);//未设提醒不是传1，所以不用type，需要type-1
            // Time carries selected only for an actual reminder; with "never" it is always sent as
            // 0.
            if (type != 1){
                mObjectHashMap.put("Time", selected);
            }else {
                mObjectHashMap.put("Time",0);
            }
            mObjectHashMap.put("Note", etNewScheduleReminderNote.getText().toString().trim());
            // PlayerID is the list of WorkerIds in selection order; the key is left out entirely
            // when there are no participants.
            List<String> playerses=new ArrayList<>();
            if (!ListUtils.isEmpty(selfList)){
                for (int i = 0; i <selfList.size() ; i++) {
                    playerses.add(selfList.get(i).WorkerId);
                }
            }
            if (!ListUtils.isEmpty(playerses)){
                mObjectHashMap.put("PlayerID",playerses);
            }
            // Only success or failure is used; the parsed response body is not read.
            HttpHelper.doPostNoDialog(getActivity(), 23, url, mObjectHashMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                @Override
                public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                    hideDialog();
                    showToast("保存成功");
                    // RESULT_OK is set on the host activity before it finishes, so whatever opened
                    // it can tell that a schedule was saved.
                    appointmentAndScheduleActivity.setResult(Activity.RESULT_OK);
                    appointmentAndScheduleActivity.finish();
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    hideDialog();
                    showToast(errorMessage);

                }
            });
        }
    }
}
