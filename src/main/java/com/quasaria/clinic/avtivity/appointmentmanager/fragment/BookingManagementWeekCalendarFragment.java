/*
 * Shows one week of appointments and schedules for a chosen hospital, doctor and type. At start it
 * works out the current week and loads the hospital and doctor list, picking default selections
 * from saved preferences. Every refresh then runs a chain: business hours are fetched first, and
 * on success the week's bookings are fetched and passed with those hours to the event view. A week
 * change in the schedule layout, a confirmed filter choice, or a return to the fragment after the
 * first resume each restart that chain. Taps on a future empty slot or the add button open the
 * booking screen, and taps on an event open its detail screen.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointMentAndSchduleListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.GetBusinessHoursBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.ScheduleLayout;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarScreenPopuwindow;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarView;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.base.BaseFragment;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class BookingManagementWeekCalendarFragment extends BaseFragment {
    @BindView(R.id.tv_booking_management_week_calendar_today)
    TextView tvBookingManagementWeekCalendarToday;
    @BindView(R.id.tv_booking_management_week_calendar_date_left)
    TextView tvBookingManagementWeekCalendarDateLeft;
    @BindView(R.id.tv_booking_management_week_calendar_date)
    TextView tvBookingManagementWeekCalendarDate;
    @BindView(R.id.tv_booking_management_week_calendar_date_right)
    TextView tvBookingManagementWeekCalendarDateRight;
    @BindView(R.id.tv_booking_management_calendar_week_calendar)
    TextView tvBookingManagementCalendarWeekCalendar;
    @BindView(R.id.tv_booking_management_calendar_week_calendar_right_icon)
    TextView tvBookingManagementCalendarWeekCalendarRightIcon;
    @BindView(R.id.v_booking_management_calendar_week_calendar_line)
    View tvBookingManagementCalendarWeekCalendarLine;
    @BindView(R.id.wcv_booking_management_week_calendar)
    WeekCalendarView wcvBookingManagementWeekCalendar;
    @BindView(R.id.tv_booking_management_calendar_doctor_name)
    TextView tvBookingManagementCalendarDoctorName;
    @BindView(R.id.tv_booking_management_calendar_doctor_name_right_icon)
    TextView tvBookingManagementCalendarDoctorNameRightIcon;
    @BindView(R.id.tv_booking_management_week_calendar_type)
    TextView tvBookingManagementWeekCalendarType;
    @BindView(R.id.tv_booking_management_week_calendar_type_right_icon)
    TextView tvBookingManagementWeekCalendarTypeRightIcon;
    @BindView(R.id.wcev_booking_management_week_event_view)
    WeekCalendarEventView wcevBookingManagementWeekEventView;
    @BindView(R.id.scl_booking_management)
    ScheduleLayout sclBookingManagement;

    /**
     * The argument bundle is empty, so all state comes from the network calls and preferences in
     * initData.
     */
    public static BookingManagementWeekCalendarFragment newInstance() {
        Bundle args = new Bundle();
        BookingManagementWeekCalendarFragment fragment = new BookingManagementWeekCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created on the first filter tap in initTypePicker and reused after that, so it stays null
     * until then.
     */
    private WeekCalendarScreenPopuwindow dayCalendarScreenPopuwindow;
    /**
     * Holds the last doctor list from the server, so a popup created after that response can still
     * be given its data.
     */
    private AllHospitalWorkBean allHospitalWorkBeen;
    /**
     * The first onResume is skipped because initData has already started the load chain, which
     * avoids a second identical request.
     */
    private boolean isFirst = true;
    /**
     * Starts at 0 and changes only through the popup's OK callback. It is sent as the "Type"
     * parameter and passed to the schedule layout.
     */
    private int type;
    /**
     * Both selections start as empty beans, so their fields can be read before the doctor list
     * arrives without the bean itself being null.
     */
    private HospitalWorkerListBean hospitalWorkerListBean = new HospitalWorkerListBean();
    private WorkerListBean workerListBean = new WorkerListBean();


    /**
     * First day of the shown week. mEndDate is seven days later, and both are sent as the query
     * range.
     */
    private DateTime mStartDate;
    private DateTime mEndDate;


    public void RefreshData() {
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_booking_management_week_calendar;
    }

    @Override
    public void initView() {
        // These labels use the app's icon font, so their text renders as glyphs such as the arrows
        // changed in initTypePicker.
        tvBookingManagementWeekCalendarDateLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementWeekCalendarDateRight.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementWeekCalendarTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarWeekCalendarRightIcon.setTypeface(QieZiApplication.ICON_FONT);

    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each week change stores the new range and labels the header with the year and month of
        // the week's last day, start plus six days. A week that begins in one month and ends in
        // the next is therefore labelled with the later month.
        sclBookingManagement.setOnCalendarClickListener((year, month, day, position, stratData, endData) -> {
            mStartDate = stratData;
            mEndDate = endData;
            tvBookingManagementWeekCalendarDate.setText(mStartDate.plusDays(6).getYear() + "-" + StringUtils.formatData(mStartDate.plusDays(6).getMonthOfYear()));
            getHospitalBusinessTime();
        });
        // Taps on an empty slot open the booking screen only when the tapped time is after now;
        // null or past times do nothing. The current doctor is copied into a ListBean and passed
        // with the hospital and the tapped time, using request code 1.
        wcevBookingManagementWeekEventView.setOnEmptyClickListener((date) -> {//点击空白区域
            if (date != null) {
                if (date.isAfterNow()) {
                    ListBean listBean1 = new ListBean();
                    listBean1.WorkerId = workerListBean.WorkerId;
                    listBean1.WorkerName = workerListBean.WorkerName;
                    listBean1.WorkerCode = workerListBean.WorkerCode;
                    listBean1.HeadImageUrl = workerListBean.HeadImageUrl;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DateTime", date);
                    bundle.putParcelable("ListBean", listBean1);
                    bundle.putParcelable("hospitalWorkerListBean", hospitalWorkerListBean);
                    toActivityForResult(AppointmentAndScheduleActivity.class, bundle, 1);
                }
            }

        });

        wcevBookingManagementWeekEventView.setOnEventClickListener((event) -> {
            // Type 1 opens appointment details, and any other type opens schedule details. Both
            // receive the event id under "Id".
            if (event.type == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", event.id);
                toActivity(AppointmentDetailsActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("Id", event.id);
                toActivity(SchduleDetailsActivity.class, bundle);
            }
        });

        mStartDate = new DateTime();
        // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, and % 7 turns Sunday into
        // 0, so weeks start on Sunday. On a Wednesday, 3 days are subtracted; on a Sunday, 7 % 7 =
        // 0 leaves the date as is. The time of day is kept.
        mStartDate = mStartDate.plusDays(-mStartDate.getDayOfWeek() % 7);
        mEndDate = mStartDate.plusDays(7);
        tvBookingManagementWeekCalendarDate.setText(mStartDate.plusDays(6).getYear() + "-" + StringUtils.formatData(mStartDate.plusDays(6).getMonthOfYear()));
        // Starts the load chain: doctor list, then business hours, then bookings.
        initAllDoctorListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        getHospitalBusinessTime();
    }

    /**
     * Receives the business hours from getHospitalBusinessTime, so the event view gets both the
     * hours and the bookings in one setData call.
     */
    private void getAppointMentSchduleData(GetBusinessHoursBean getBusinessHoursBean) {
        showLayoutStatus(0);
        // The today label is greyed when the shown week's last day falls in the current year and
        // month, the same test onViewClicked uses to skip go2Today.
        if (mStartDate.plusDays(6).getYear() == DateUtil.getNowYear() && mStartDate.plusDays(6).getMonthOfYear() == DateUtil.getNowMonths()) {
            tvBookingManagementWeekCalendarToday.setTextColor(getResources().getColor(R.color.c_cccccc));
        } else {
            tvBookingManagementWeekCalendarToday.setTextColor(getResources().getColor(R.color.c_605bf5));

        }
        // Keeps the schedule layout's doctor, hospital and type in step with the filters used for
        // this request.
        sclBookingManagement.setDoctorIdAndType(workerListBean.WorkerId, hospitalWorkerListBean.HospitalCode, type);

        initPostParams();
        mObjectHashMap.put("Type", type);
        // A null or empty WorkerCode, such as the placeholder worker added in initData2View, sends
        // an empty DoctorCode.
        if (TextUtils.isEmpty(workerListBean.WorkerCode)) {
            mObjectHashMap.put("DoctorCode", "");
        } else {
            mObjectHashMap.put("DoctorCode", workerListBean.WorkerCode);
        }

        if (hospitalWorkerListBean != null && !TextUtils.isEmpty(hospitalWorkerListBean.HospitalCode)) {
            mObjectHashMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        } else {
            mObjectHashMap.put("hospitalCode", "");
        }
        // Year, month and day are joined without zero padding, so single-digit months and days go
        // out as one digit.
        mObjectHashMap.put("StartDate", mStartDate.getYear() + "-" + mStartDate.getMonthOfYear() + "-" + mStartDate.getDayOfMonth());
        mObjectHashMap.put("EndDate", mEndDate.getYear() + "-" + mEndDate.getMonthOfYear() + "-" + mEndDate.getDayOfMonth());
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/GetBookingWeek";
        // Request code 16 with no progress dialog. Layout status 0 is set before the request, 1 on
        // success and 2 on failure.
        HttpHelper.doGetNoDialog(getActivity(), 16, url, mObjectHashMap, AppointMentAndSchduleListBean.class, new HttpCallBack<AppointMentAndSchduleListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AppointMentAndSchduleListBean appointMentAndSchduleListBean) {
                showLayoutStatus(1);
                // Exceptions from setData are caught, printed and switch the status to 2.
                try {
                    wcevBookingManagementWeekEventView.setData(appointMentAndSchduleListBean.Items, getBusinessHoursBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLayoutStatus(2);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showLayoutStatus(2);
                showToast(ErrorMessage);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * The week-calendar row, the type row and the doctor row all open the same filter popup.
     */
    @OnClick({R.id.tv_booking_management_week_calendar_today, R.id.tv_booking_management_week_calendar_date_left, R.id.tv_booking_management_week_calendar_date_right, R.id.ll_booking_management_calendar_week_calendar, R.id.rl_booking_management_week_calendar_type, R.id.rl_booking_management_week_calendar_doctor, R.id.tv_add_new_booking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_booking_management_week_calendar_today:
                // The check compares only year and month, so go2Today runs only when the shown
                // week ends in a different month from the current one.
                if (mStartDate.plusDays(6).getYear() == DateUtil.getNowYear() && mStartDate.plusDays(6).getMonthOfYear() == DateUtil.getNowMonths()) {
                    // already showing the current month
                } else {
                    sclBookingManagement.go2Today();
                }
                break;
            case R.id.tv_booking_management_week_calendar_date_left:
                // Both arrows move the schedule layout by a month, and the resulting week change
                // comes back through the calendar click listener set in initData.
                sclBookingManagement.SubtractMonth();
                break;
            case R.id.tv_booking_management_week_calendar_date_right:
                sclBookingManagement.plusMonth();
                break;
            case R.id.ll_booking_management_calendar_week_calendar:
                initTypePicker();
                break;
            case R.id.rl_booking_management_week_calendar_type:
                initTypePicker();
                break;
            case R.id.rl_booking_management_week_calendar_doctor:
                initTypePicker();
                break;
            case R.id.tv_add_new_booking:
                // Unlike the empty-slot tap, no DateTime is put in the bundle, so the booking
                // screen gets only the doctor and the hospital.
                Bundle bundle = new Bundle();
                ListBean listBean1 = new ListBean();
                listBean1.WorkerId = workerListBean.WorkerId;
                listBean1.WorkerName = workerListBean.WorkerName;
                listBean1.WorkerCode = workerListBean.WorkerCode;
                listBean1.HeadImageUrl = workerListBean.HeadImageUrl;
                bundle.putParcelable("ListBean", listBean1);
                bundle.putParcelable("hospitalWorkerListBean", hospitalWorkerListBean);
                toActivityForResult(AppointmentAndScheduleActivity.class, bundle, 1);
                break;
        }
    }

    private void initTypePicker() {
        // The popup is built once, and its doctor data is set then and again when the doctor
        // list arrives. Later calls just reset the defaults and the listeners.
        if (dayCalendarScreenPopuwindow == null) {
            dayCalendarScreenPopuwindow = new WeekCalendarScreenPopuwindow(getActivity());
            if (allHospitalWorkBeen != null) {
                dayCalendarScreenPopuwindow.setDoctorData(allHospitalWorkBeen);
            }
        }
        // The dropdown is shown and the header highlighted only if it is not already showing.
        // Defaults and listeners are reapplied on every call.
        if (!dayCalendarScreenPopuwindow.isShowing()) {
            dayCalendarScreenPopuwindow.showAsDropDown(tvBookingManagementCalendarWeekCalendarLine);

            tvBookingManagementCalendarWeekCalendar.setTextColor(getActivity().getResources().getColor(R.color.c_7a80fa));
            tvBookingManagementCalendarWeekCalendarRightIcon.setTextColor(getActivity().getResources().getColor(R.color.c_7a80fa));
            tvBookingManagementCalendarWeekCalendarRightIcon.setText(getActivity().getResources().getText(R.string.qz_85));
        }
        dayCalendarScreenPopuwindow.setDefaultData(hospitalWorkerListBean, workerListBean,type);
        // The lambda parameters shadow the fields, so this. is needed. A null worker keeps the
        // current worker, while the hospital is replaced as given. getHospitalBusinessTime then
        // does nothing if that hospital or its code is empty.
        dayCalendarScreenPopuwindow.setOnOkClickListener((type, hospitalWorkerListBean, workerListBean) -> {
            this.type = type;
            this.hospitalWorkerListBean = hospitalWorkerListBean;
            if (workerListBean != null) {
                this.workerListBean = workerListBean;
            }
            tvBookingManagementCalendarWeekCalendar.setText(StringUtils.formatName(this.workerListBean.WorkerName, 5));
            sclBookingManagement.setDoctorIdAndType(this.workerListBean.WorkerId, this.hospitalWorkerListBean.HospitalCode, this.type);

            getHospitalBusinessTime();
        });
        // Dismissing the popup undoes the highlight set when it was shown, restoring the colour
        // and the icon glyph.
        dayCalendarScreenPopuwindow.setOnDismissListener(() -> {
            tvBookingManagementCalendarWeekCalendar.setTextColor(getActivity().getResources().getColor(R.color.c_333333));
            tvBookingManagementCalendarWeekCalendarRightIcon.setTextColor(getActivity().getResources().getColor(R.color.c_333333));
            tvBookingManagementCalendarWeekCalendarRightIcon.setText(getActivity().getResources().getText(R.string.qz_65f));
        });
    }

    /**
     * Request code 11 asks for workers of type "0" with isPermission set. On success the
     * selections are chosen in initData2View, which then starts the business-hours request.
     */
    private void initAllDoctorListData() {
        showLayoutStatus(0);
        Map<String, Object> map = new HashMap<String, Object>();
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        map.put("workerType", "0");
        map.put("isPermission", true);
        HttpHelper.doGetNoDialog(getActivity(), 11, url, map, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
                showLayoutStatus(1);
                initData2View(allHospitalWorkBeen);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                showLayoutStatus(2);
            }
        });
    }

    /**
     * With exactly one hospital, doctors come from the top-level WorkerList. Otherwise the
     * hospital whose code matches the saved HospitalCode is selected, and doctors come from that
     * hospital's own list. A placeholder worker with an empty code is added to each non-empty
     * list.
     */
    private void initData2View(AllHospitalWorkBean allHospitalWorkBeen) {
        if (allHospitalWorkBeen.HospitalWorkerList.size() == 1) {
            hospitalWorkerListBean = allHospitalWorkBeen.HospitalWorkerList.get(0);
            // Here the placeholder is added before the selection loop below, so that loop also
            // checks it against the saved WorkerCode.
            if (!ListUtils.isEmpty(allHospitalWorkBeen.WorkerList)) {
                WorkerListBean workerListBean = new WorkerListBean();
                workerListBean.WorkerCode = "";
                workerListBean.WorkerName = "未指定医生";
                allHospitalWorkBeen.WorkerList.add(workerListBean);
            }
            // With saved WorkerType "0", the worker whose code matches the saved WorkerCode is
            // selected. If several match, the last one wins; if none match, workerListBean keeps
            // its earlier value. Any other WorkerType selects the first worker.
            if (SPUtil.getString("WorkerType").equals("0")) {
                for (WorkerListBean workerListBean : allHospitalWorkBeen.WorkerList) {
                    if (workerListBean.WorkerCode.equals(SPUtil.getString("WorkerCode"))) {
                        workerListBean.isChecked = true;
                        tvBookingManagementCalendarWeekCalendar.setText(StringUtils.formatName(workerListBean.WorkerName, 5));
                        this.workerListBean = workerListBean;
                    }
                }
            } else if (!ListUtils.isEmpty(allHospitalWorkBeen.WorkerList)) {
                allHospitalWorkBeen.WorkerList.get(0).isChecked = true;
                this.workerListBean = allHospitalWorkBeen.WorkerList.get(0);
                tvBookingManagementCalendarWeekCalendar.setText(StringUtils.formatName(allHospitalWorkBeen.WorkerList.get(0).WorkerName, 5));
            }
            this.hospitalWorkerListBean = allHospitalWorkBeen.HospitalWorkerList.get(0);
        } else {

            // If no hospital code matches, hospitalWorkerListBean stays as before (at first the
            // empty bean), and getHospitalBusinessTime then sends nothing.
            for (HospitalWorkerListBean hospitalWorkerListBean : allHospitalWorkBeen.HospitalWorkerList) {
                if (hospitalWorkerListBean.HospitalCode.equals(SPUtil.getString("HospitalCode"))) {
                    hospitalWorkerListBean.isChecked = true;
                    this.hospitalWorkerListBean = hospitalWorkerListBean;
                    if (SPUtil.getString("WorkerType").equals("0")) {
                        for (WorkerListBean workerListBean : hospitalWorkerListBean.WorkerList) {
                            if (workerListBean.WorkerCode.equals(SPUtil.getString("WorkerCode"))) {
                                this.workerListBean = workerListBean;
                                workerListBean.isChecked = true;
                                tvBookingManagementCalendarWeekCalendar.setText(StringUtils.formatName(workerListBean.WorkerName, 5));
                            }
                        }
                    } else if (!ListUtils.isEmpty(hospitalWorkerListBean.WorkerList)) {
                        hospitalWorkerListBean.WorkerList.get(0).isChecked = true;
                        this.workerListBean = hospitalWorkerListBean.WorkerList.get(0);
                        tvBookingManagementCalendarWeekCalendar.setText(StringUtils.formatName(hospitalWorkerListBean.WorkerList.get(0).WorkerName, 5));
                    }
                }

                // In this branch the placeholder is added after that hospital's selection step, so
                // the saved-code loop never sees it.
                if (!ListUtils.isEmpty(hospitalWorkerListBean.WorkerList)) {
                    WorkerListBean workerListBean = new WorkerListBean();
                    workerListBean.WorkerCode = "";
                    workerListBean.WorkerName = "未指定医生";
                    hospitalWorkerListBean.WorkerList.add(workerListBean);
                }
            }


        }
        // Stored for a popup created later. A popup that already exists gets the new list at once.
        this.allHospitalWorkBeen = allHospitalWorkBeen;
        if (dayCalendarScreenPopuwindow != null) {
            dayCalendarScreenPopuwindow.setDoctorData(allHospitalWorkBeen);
        }
        // Scrolls the event view to the current hour before the data loads.
        wcevBookingManagementWeekEventView.gotoHour(DateUtil.getNowHour());

        getHospitalBusinessTime();

    }

    private boolean IsWeekCalendarViewVisible() {
        if (wcvBookingManagementWeekCalendar.getVisibility() == View.VISIBLE) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Nothing is sent, and the loading status is not changed, when there is no hospital or
     * hospital code. The shown data then stays as it was.
     */
    private void getHospitalBusinessTime() {
        initPostParams();
        if (hospitalWorkerListBean != null && !TextUtils.isEmpty(hospitalWorkerListBean.HospitalCode)) {

            mObjectHashMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
            String url = ConstantApiUrl.GETBUSINESSHOURS;
            // Request code 4. On failure only a toast is shown, and the bookings request is not
            // made, so the event view keeps its previous data.
            HttpHelper.doGetNoDialog(getActivity(), 4, url, mObjectHashMap, GetBusinessHoursBean.class, new HttpCallBack<GetBusinessHoursBean>() {
                @Override
                public void onSuccess(int requestCode, String json, GetBusinessHoursBean getBusinessHoursBean) {
                    getAppointMentSchduleData(getBusinessHoursBean);
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                }
            });

        }
    }
}
