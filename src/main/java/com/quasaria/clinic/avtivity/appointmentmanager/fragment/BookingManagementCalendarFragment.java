/*
 * Shows one day of bookings and schedules for a clinic's doctors. It lets the user page between
 * days, filter by entry type and hospital, and open detail or creation screens. Each refresh runs
 * a chain of requests: the hospital and worker list is loaded once, then business hours for the
 * selected hospital, then the day's entries. Those entries go to the DayCalendarView together with
 * the hours. The fields mStartDate, type and hospitalWorkerListBean hold the current day, filter
 * and hospital, and every request reads them. The popup, the arrow buttons and the popup's OK
 * callback change these fields and restart the chain at the business-hours step.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.GetBusinessHoursBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.DayCalendarScreenPopuwindow;
import com.quasaria.clinic.avtivity.appointmentmanager.view.DayCalendarView;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;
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

public class BookingManagementCalendarFragment extends BaseFragment {
    @BindView(R.id.tv_booking_management_calendar_today)
    TextView tvBookingManagementCalendarToday;
    @BindView(R.id.tv_booking_management_calendar_date)
    TextView tvBookingManagementCalendarDate;
    @BindView(R.id.tv_booking_management_calendar_date_left)
    TextView tvBookingManagementCalendarDateLeft;
    @BindView(R.id.tv_booking_management_calendar_date_right)
    TextView tvBookingManagementCalendarDateRight;
    @BindView(R.id.dcv_booking_management)
    DayCalendarView dcvBookingManagement;
    @BindView(R.id.tv_booking_management_calendar_tyoe)
    TextView tvBookingManagementCalendarTyoe;
    @BindView(R.id.tv_booking_management_calendar_tyoe_right_icon)
    TextView tvBookingManagementCalendarTyoeRightIcon;
    @BindView(R.id.rl_booking_management_calendar_tyoe)
    RelativeLayout rlBookingManagementCalendarTyoe;
    @BindView(R.id.tv_booking_management_calendar_week_calendar)
    TextView tvBookingManagementCalendarWeekCalendar;
    @BindView(R.id.tv_booking_management_calendar_week_calendar_right_icon)
    TextView tvBookingManagementCalendarWeekCalendarRightIcon;
    @BindView(R.id.v_booking_management_calendar_week_calendar_line)
    View tvBookingManagementCalendarWeekCalendarLine;


    /**
     * Day currently shown. Buttons move it by whole days and the today button resets it, while its
     * time of day stays whatever new DateTime() gave.
     */
    private DateTime mStartDate;
    private DayCalendarScreenPopuwindow dayCalendarScreenPopuwindow;
    /**
     * Entry filter: 0 shows all, 1 appointments only, 2 schedules only. initCalendarDayDataList
     * turns it into the Type[] query parameters, and the popup's OK callback sets it.
     */
    private int type;
    /**
     * Selected hospital. It starts as a fresh bean until the list response or the popup picks one,
     * and its HospitalCode gates the business-hours request.
     */
    private HospitalWorkerListBean hospitalWorkerListBean = new HospitalWorkerListBean();
    private OnWeekCalendarFragmentClick onWeekCalendarFragmentClick;
    /**
     * Cached hospital and worker list. While it is null, refreshData reloads the list rather than
     * only the day's data.
     */
    private AllHospitalWorkBean allHospitalWorkBeen;

    /**
     * Lets the host react when the type row is tapped; onViewClicked calls it only when a listener
     * has been set.
     */
    public interface OnWeekCalendarFragmentClick {
        void onWeekCalendarFragment();
    }

    public void setOnWeekCalendarFragmentClick(OnWeekCalendarFragmentClick onWeekCalendarFragmentClick) {
        this.onWeekCalendarFragmentClick = onWeekCalendarFragmentClick;
    }


    /**
     * The arguments bundle is empty; the fragment takes all its state from requests and
     * preferences after it is shown.
     */
    public static BookingManagementCalendarFragment newInstance() {
        Bundle args = new Bundle();

        BookingManagementCalendarFragment fragment = new BookingManagementCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_booking_management_calendar;
    }

    @Override
    public void initView() {
        tvBookingManagementCalendarDateLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarDateRight.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarWeekCalendar.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarTyoeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvBookingManagementCalendarWeekCalendarRightIcon.setTypeface(QieZiApplication.ICON_FONT);


        // Positions the day view at the current hour, so the visible part starts near now rather
        // than at the top of the day.
        dcvBookingManagement.gotoHour(DateUtil.getNowHour());
    }

    /**
     * First step of the refresh chain, run only while no list is cached. Request code 11 marks
     * this call; a failure shows the error and status 2, and the chain stops there.
     */
    private void initAllDoctorListData() {
        showLayoutStatus(0);
        final Map<String, Object> map = new HashMap<>();
        String url2 = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        map.put("workerType", "0");
        map.put("isPermission", true);
        HttpHelper.doGetNoDialog(getActivity(), 11, url2, map, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {

            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeen) {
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
     * Picks the hospital whose doctors become the calendar's columns and appends an empty-code
     * placeholder doctor to each non-empty worker list. Since refreshData loads the list only
     * while the cache is null, the placeholder is added once per loaded response.
     */
    private void initData2View(AllHospitalWorkBean allHospitalWorkBeen) {
        // With exactly one hospital, the top-level WorkerList supplies the columns and that
        // hospital is selected without checking the stored code.
        if (allHospitalWorkBeen.HospitalWorkerList.size() == 1) {
            if (!ListUtils.isEmpty(allHospitalWorkBeen.WorkerList)) {
                WorkerListBean workerListBean = new WorkerListBean();
                workerListBean.WorkerCode = "";
                workerListBean.WorkerName = "未指定医生";
                allHospitalWorkBeen.WorkerList.add(workerListBean);
            }
            hospitalWorkerListBean = allHospitalWorkBeen.HospitalWorkerList.get(0);

            dcvBookingManagement.setDoctorData(allHospitalWorkBeen.WorkerList);
        } else {
            // With zero or several hospitals, the selection is the entry whose HospitalCode
            // matches the stored HospitalCode preference. If none match, the previous selection
            // stays, and if several match, the last one wins. The loop variable shadows the field,
            // hence the explicit this.
            for (HospitalWorkerListBean hospitalWorkerListBean : allHospitalWorkBeen.HospitalWorkerList) {

                if (!ListUtils.isEmpty(hospitalWorkerListBean.WorkerList)) {
                    WorkerListBean workerListBean = new WorkerListBean();
                    workerListBean.WorkerCode = "";
                    workerListBean.WorkerName = "未指定医生";
                    hospitalWorkerListBean.WorkerList.add(workerListBean);
                }
                if (hospitalWorkerListBean.HospitalCode.equals(SPUtil.getString("HospitalCode"))) {

                    dcvBookingManagement.setDoctorData(hospitalWorkerListBean.WorkerList);
                    hospitalWorkerListBean.isChecked = true;
                    this.hospitalWorkerListBean = hospitalWorkerListBean;
                }
            }
        }
        this.allHospitalWorkBeen = allHospitalWorkBeen;
        // The popup may already exist if it was opened before the list arrived, so it needs the
        // data here as well as at creation.
        if (dayCalendarScreenPopuwindow != null) {
            dayCalendarScreenPopuwindow.setDoctorData(allHospitalWorkBeen);
        }
        // Continues the chain with the business hours of the hospital just selected.
        getHospitalBusinessTime();


    }


    /**
     * 获取日的数据
     */
    private void initCalendarDayDataList(GetBusinessHoursBean getBusinessHoursBean) {
        // Third step of the chain, reached only from a successful business-hours response. It
        // reuses the shared mObjectHashMap after initPostParams, so it must not run alongside
        // another request that fills the same map.
        showLayoutStatus(0);
        initPostParams();
        // The today label is greyed when the shown day is today, matching the today button, which
        // then does nothing.
        if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths() && mStartDate.getDayOfMonth() == DateUtil.getNowDays()) {
            tvBookingManagementCalendarToday.setTextColor(getActivity().getResources().getColor(R.color.c_cccccc));
        } else {
            tvBookingManagementCalendarToday.setTextColor(getActivity().getResources().getColor(R.color.c_605bf5));
        }
        dcvBookingManagement.setDate(mStartDate);
        tvBookingManagementCalendarDate.setText(mStartDate.getYear() + "-"
                + StringUtils.formatData(mStartDate.getMonthOfYear()) + "-"
                + StringUtils.formatData(mStartDate.getDayOfMonth()));
        // Example: type 0 sends Type[0]=1 and Type[1]=3, and type 2 sends only Type[0]=3. Any
        // other value sends no Type parameter.
        if (type == 0) {

            mObjectHashMap.put("Type[0]", 1);
            mObjectHashMap.put("Type[1]", 3);
        } else if (type == 1) {
            mObjectHashMap.put("Type[0]", 1);
        } else if (type == 2) {
            mObjectHashMap.put("Type[0]", 3);
        }
        if (hospitalWorkerListBean != null && !TextUtils.isEmpty(hospitalWorkerListBean.HospitalCode)) {
            mObjectHashMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
        } else {
            mObjectHashMap.put("hospitalCode", "");
        }
        // DoctorCode is always sent empty, so all doctors of the hospital come back and the view
        // sorts them into columns.
        mObjectHashMap.put("DoctorCode", "");
        // Sent from the raw Joda fields with no padding, so month 3 and day 7 appear as 3 and 7,
        // while the label above uses StringUtils.formatData.
        mObjectHashMap.put("Date", mStartDate.getYear() + "-" + mStartDate.getMonthOfYear() + "-" + mStartDate.getDayOfMonth());
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/GetBookingDay";

        // Request code 4 is shared with the business-hours call; the separate callback objects
        // keep the two responses apart.
        HttpHelper.doGetNoDialog(getActivity(), 4, url, mObjectHashMap, DayCalendarListBean.class, new HttpCallBack<DayCalendarListBean>() {

            @Override
            public void onSuccess(int requestCode, String json, DayCalendarListBean allDoctorBean) {
                showLayoutStatus(1);
                if (allDoctorBean != null) {
                    // The business hours captured from the previous step are passed along, so the
                    // view draws entries and opening hours from one refresh.
                    dcvBookingManagement.setData(allDoctorBean, getBusinessHoursBean);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showLayoutStatus(2);
                showToast(errorMessage);
            }
        });

    }

    @Override
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts on the current day. mStartDate must be set before any business-hours response
        // arrives, because initCalendarDayDataList dereferences it.
        mStartDate = new DateTime();
    }

    @Override
    protected void refreshData() {
        // Once the list is cached, a refresh skips straight to the business-hours step with the
        // current day, filter and hospital.
        if (allHospitalWorkBeen == null) {
            initAllDoctorListData();
        } else {
            getHospitalBusinessTime();
        }
    }

    /**
     * Refreshes on every resume, so entries created in AppointmentAndScheduleActivity appear on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Public entry point so an owner such as the hosting activity can force the same refresh.
     */
    public void RefreshData() {
        refreshData();
    }

    @Override
    protected void initListener() {
        // Entry type 1 opens appointment details; every other type opens schedule details. Both
        // receive the entry id under the key Id.
        dcvBookingManagement.setOnEventClickListener(event -> {
            if (event.type == 1) {//预约状态详情
                Bundle bundle = new Bundle();
                bundle.putString("Id", event.id);
                toActivity(AppointmentDetailsActivity.class, bundle);
            } else {//排班状态详情
                Bundle bundle = new Bundle();
                bundle.putString("Id", event.id);
                toActivity(SchduleDetailsActivity.class, bundle);
            }

        });

        // A tap on an empty slot opens creation for that doctor and time, but only when the slot
        // lies in the future. Past slots are ignored.
        dcvBookingManagement.setOnEmptyClickListener((dateTime, listBean) -> {
            if (dateTime.isAfterNow()) {
                // Copies just the four fields the creation screen needs into a new ListBean before
                // it is put in the bundle.
                ListBean listBean1 = new ListBean();
                listBean1.WorkerId = listBean.WorkerId;
                listBean1.WorkerName = listBean.WorkerName;
                listBean1.WorkerCode = listBean.WorkerCode;
                listBean1.HeadImageUrl = listBean.HeadImageUrl;
                Bundle bundle = new Bundle();
                bundle.putSerializable("DateTime", dateTime);
                bundle.putParcelable("ListBean", listBean1);
                bundle.putParcelable("hospitalWorkerListBean", hospitalWorkerListBean);
                // Request code 1 is also used by the add-new-booking button.
                toActivityForResult(AppointmentAndScheduleActivity.class, bundle, 1);

            }
        });

    }

    @OnClick({R.id.tv_booking_management_calendar_today, R.id.tv_booking_management_calendar_date_left, R.id.tv_booking_management_calendar_date_right, R.id.tv_add_new_booking, R.id.ll_booking_management_calendar_week_calendar, R.id.rl_booking_management_calendar_tyoe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_booking_management_calendar_today:
                // Pressing today while today is shown returns early, so no request is sent.
                if (mStartDate.getYear() == DateUtil.getNowYear() && mStartDate.getMonthOfYear() == DateUtil.getNowMonths() && mStartDate.getDayOfMonth() == DateUtil.getNowDays()) {
                    return;
                } else {
                    mStartDate = new DateTime();
                    getHospitalBusinessTime();
                }
                break;
            case R.id.tv_booking_management_calendar_date_left:
                //到前一天
                mStartDate = mStartDate.minusDays(1);
                getHospitalBusinessTime();
                break;
            case R.id.tv_booking_management_calendar_date_right:
                //到后一天
                mStartDate = mStartDate.plusDays(1);
                getHospitalBusinessTime();
                break;
            // Creation without a slot: the doctor comes from the stored WorkerCode and WorkerName
            // preferences, and no DateTime is passed.
            case R.id.tv_add_new_booking:
                Bundle bundle = new Bundle();
                ListBean checkeddoctorbean = new ListBean();
                checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode");
                checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName");
                bundle.putParcelable("ListBean", checkeddoctorbean);
                bundle.putParcelable("hospitalWorkerListBean", hospitalWorkerListBean);
                toActivityForResult(AppointmentAndScheduleActivity.class, bundle, 1);
                break;
            // This row opens the type and hospital filter popup.
            case R.id.ll_booking_management_calendar_week_calendar:
                initTypePicker();
                break;
            // This row only notifies the host listener and changes nothing in this fragment.
            case R.id.rl_booking_management_calendar_tyoe:
                if (onWeekCalendarFragmentClick != null) {
                    onWeekCalendarFragmentClick.onWeekCalendarFragment();
                }
                break;
        }
    }

    /**
     * The popup is built once and reused. Its doctor data is set at creation and again when the list loads.
     * Default selection and listeners are reapplied on every open.
     */
    private void initTypePicker() {
        // The popup is created lazily on the first open.
        if (dayCalendarScreenPopuwindow == null) {
            dayCalendarScreenPopuwindow = new DayCalendarScreenPopuwindow(getActivity());
            if (allHospitalWorkBeen != null) {
                dayCalendarScreenPopuwindow.setDoctorData(allHospitalWorkBeen);
            }
        }
        // The highlight colours and arrow text are applied only when the popup is actually shown.
        // The dismiss listener below restores them.
        if (!dayCalendarScreenPopuwindow.isShowing()) {
            dayCalendarScreenPopuwindow.showAsDropDown(tvBookingManagementCalendarWeekCalendarLine);
            tvBookingManagementCalendarWeekCalendar.setTextColor(getActivity().getResources().getColor(R.color.c_7a80fa));
            tvBookingManagementCalendarWeekCalendarRightIcon.setTextColor(getActivity().getResources().getColor(R.color.c_7a80fa));
            tvBookingManagementCalendarWeekCalendarRightIcon.setText(getActivity().getResources().getText(R.string.qz_85));
        }
        dayCalendarScreenPopuwindow.setDefaultData(hospitalWorkerListBean, type);
        // The lambda parameters shadow the fields, so the fields are written through this. The new
        // hospital's WorkerList becomes the columns directly, with no placeholder added here.
        dayCalendarScreenPopuwindow.setOnOkClickListener((type, hospitalWorkerListBean) -> {
            if (type == 0) {
                // Label text follows the filter value: all categories, appointments or schedules.
                tvBookingManagementCalendarWeekCalendar.setText("全部类别");
            } else if (type == 1) {
                tvBookingManagementCalendarWeekCalendar.setText("预约");
            } else if (type == 2) {
                tvBookingManagementCalendarWeekCalendar.setText("日程");
            }

            this.type = type;
            this.hospitalWorkerListBean = hospitalWorkerListBean;
            dcvBookingManagement.setDoctorData(hospitalWorkerListBean.WorkerList);
            // Reloads business hours and the day's entries with the new filter and hospital,
            // keeping the current day.
            getHospitalBusinessTime();


        });
        dayCalendarScreenPopuwindow.setOnDismissListener(() -> {
            tvBookingManagementCalendarWeekCalendar.setTextColor(getActivity().getResources().getColor(R.color.c_333333));
            tvBookingManagementCalendarWeekCalendarRightIcon.setTextColor(getActivity().getResources().getColor(R.color.c_333333));
            tvBookingManagementCalendarWeekCalendarRightIcon.setText(getActivity().getResources().getText(R.string.qz_65f));
        });

    }

    /**
     * 请求医院营业时间
     */
    private void getHospitalBusinessTime() {
        // Second step of the chain and the target of every day, filter or hospital change. When
        // the selected hospital has no code, no request is sent and the calendar keeps its
        // previous contents.
        initPostParams();

        if (hospitalWorkerListBean != null && !TextUtils.isEmpty(hospitalWorkerListBean.HospitalCode)) {
            mObjectHashMap.put("hospitalCode", hospitalWorkerListBean.HospitalCode);
            String url = ConstantApiUrl.GETBUSINESSHOURS;
            HttpHelper.doGetNoDialog(getActivity(), 4, url, mObjectHashMap, GetBusinessHoursBean.class, new HttpCallBack<GetBusinessHoursBean>() {
                @Override
                public void onSuccess(int requestCode, String json, GetBusinessHoursBean getBusinessHoursBean) {
                    initCalendarDayDataList(getBusinessHoursBean);
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    // On failure only a toast is shown. The day request is skipped, and the
                    // loading status set earlier is not changed here.
                    showToast(ErrorMessage);
                }
            });
        }


    }


}
