/*
 * A filter popup for reservation and registration queries: it shows a grid of doctors fetched from
 * the worker-list endpoint, plus start and end date fields filled through a date picker. Selection
 * state lives in the isChecked flag of each bean in userPayModeBeanList. That list is handed to
 * the adapter, and notifyDataSetChanged redraws the grid after the flags change. setCheckedData,
 * the reset button and the confirm button all read or write those flags. Confirm collects the
 * checked beans and passes them, with the two date strings, to OnOkClickListener.
 */
package com.quasaria.clinic.avtivity.inquiries.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.views.MyGridView;
import com.quasaria.clinic.avtivity.inquiries.adapter.ScreenHospitalWorkAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约查询和挂号查询筛选弹窗
 */

public class ReservationQueryScreenPopuwindow extends PopupWindow {

    /**
     * START_TIME and END_TIME tell initEndTimePicker which field a picked date is written to and
     * which bound it is checked against.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    private View vAllRechargeScreen;
    private TextView tvAllRechargeScreenStarttime;
    private TextView tvAllRechargeScreenEndtime;
    private TextView tvAllRechargeScreenClear;
    private TextView tvAllRechargeScreenOk;
    private List<AllDoctorBean.ListBean> userPayModeBeanList;
    private MyGridView gvAllRechargeScreenType;
     public Map<String, Object> mObjectMap = new HashMap<>();
    private TimePickerView timePicker;
    /**
     * Reused on every confirm: it is cleared and refilled, so a listener that keeps the list it
     * received sees it change on the next confirm.
     */
    private List<AllDoctorBean.ListBean> checkedPayModeList;
    private OnOkClickListener onOkClickListener;
    /**
     * Starts false, so the first tap on the icon sends true to the adapter.
     */
    private boolean isOpenRechargeType = false;

    private Context context;
    TextView tvRechargeTypeRightIcon;
    /**
     * Read from the bundle's "Type"; 1 selects the reservation-time label, 2 the registration-time
     * label and also turns on the future-date check in the picker; stays 0 when the bundle is
     * null.
     */
    private int Type_2;
    private boolean isPermission;
    private TextView tvPopuScreenTime;
    private TextView tvRechargeTypeTitle;
    private ScreenHospitalWorkAdapter screenHospitalWorkAdapter;

    public ReservationQueryScreenPopuwindow(Context context, Bundle bundle) {
        super(context);
        // Must run before initView, which reads Type_2 to choose the time label.
        if (bundle!=null) {
            Type_2 = bundle.getInt("Type");
            isPermission = bundle.getBoolean("isPermission");

        }
        this.context = context;
        View view = View.inflate(context, R.layout.popu_screen_common, null);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets the popup react to outside touches, which setOutsideTouchable
        // relies on.
        setBackgroundDrawable(new BitmapDrawable());
        // A touch outside the window dismisses it and the event is consumed.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });

        // initView must run first, because the listeners attach to the views it finds and the
        // network callback fills the grid found there.
        initView(view);
        initListener();
        initDate();
    }

    /**
     * Writes both texts as given, without the start-not-after-end check the picker applies.
     */
    public void setTime(String starttime, String entime) {
        tvAllRechargeScreenStarttime.setText(starttime);
        tvAllRechargeScreenEndtime.setText(entime);
    }

    /**
     * Clears every flag, then checks each loaded doctor whose WorkerId equals one in the argument.
     * For example, with A, B and C loaded and [B] passed, only B ends up checked. An empty or null
     * argument leaves nothing checked. If the doctor list has not loaded yet, nothing can be
     * marked and the call has no lasting effect.
     */
    public void setCheckedData(List<AllDoctorBean.ListBean> userPayModeBeenlistsss) {
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            for (AllDoctorBean.ListBean userPayModeBean : userPayModeBeanList) {
                userPayModeBean.isChecked = false;
            }
        }

        if (ListUtils.isEmpty(userPayModeBeenlistsss)) {
            if (!ListUtils.isEmpty(userPayModeBeanList)) {
                for (AllDoctorBean.ListBean userPayModeBean : userPayModeBeanList) {
                    userPayModeBean.isChecked = false;
                }
                if (null != screenHospitalWorkAdapter) {
                    screenHospitalWorkAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (userPayModeBeanList != null) {
                for (AllDoctorBean.ListBean userPayModeBean : userPayModeBeanList) {
                    for (AllDoctorBean.ListBean userPayModeBeansss : userPayModeBeenlistsss) {
                        if (userPayModeBean.WorkerId.equals(userPayModeBeansss.WorkerId)) {
                            userPayModeBean.isChecked = true;
                        }
                    }
                }
            }
            if (null != screenHospitalWorkAdapter) {
                screenHospitalWorkAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface OnOkClickListener {
        /**
         * startTime and endTime are the field texts, so they are empty strings when no date was
         * picked or after a reset.
         */
        void onOkClick(List<AllDoctorBean.ListBean> checkedList, String startTime, String endTime);
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {
        getDictList();
    }


    /**
     * Requests every worker with empty filters and isPermission false, using request code 4; the
     * result is not narrowed by the Type or isPermission values from the bundle.
     */
    private void getDictList() {
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("WorkerType" ,"");
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(context, 4, ConstantApiUrl.HOST_CLINIC+"/Worker/WorkerList"  , mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, final AllDoctorBean allDoctorBean) {
                try {
                    // Replaces the list with a fresh one. If Items is null, addAll throws, the
                    // exception is only printed, the list stays empty and the grid is never built.
                    userPayModeBeanList = new ArrayList<>();
                    userPayModeBeanList.addAll(allDoctorBean.Items);
                    initData2View(userPayModeBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // A failed request only shows the message, so userPayModeBeanList stays null and
                // the reset, confirm and toggle actions find no doctors.
                ToastUtils.showToast(errorMessage);

            }
        });
    }

    private void initData2View(List<AllDoctorBean.ListBean> allDoctorBean) {

        // The adapter is created once, so a later load would not give it the new list.
        if (screenHospitalWorkAdapter == null) {
            screenHospitalWorkAdapter = new ScreenHospitalWorkAdapter(allDoctorBean,context);
            gvAllRechargeScreenType.setAdapter(screenHospitalWorkAdapter);

        }

        // The listener does nothing; confirm reads selection from the beans' flags instead.
        screenHospitalWorkAdapter.setOnDataChangedListener(new ScreenHospitalWorkAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged(List<AllDoctorBean.ListBean> checkedPayModeLists) {
            }
        });
        screenHospitalWorkAdapter.notifyDataSetChanged();

    }

    private void initListener() {
        // Tapping the backdrop view dismisses without notifying the listener.
        vAllRechargeScreen.setOnClickListener(v -> dismiss());
        //重置
        tvAllRechargeScreenClear.setOnClickListener(v -> {
            // Reset clears every doctor flag and both dates but does not call the listener or
            // dismiss; the caller only learns of it on confirm.
            if (userPayModeBeanList != null) {
                for (AllDoctorBean.ListBean userPayModeBean : userPayModeBeanList) {
                    userPayModeBean.isChecked = false;
                }
            }
            if (null != screenHospitalWorkAdapter) {
                screenHospitalWorkAdapter.notifyDataSetChanged();
            }
            tvAllRechargeScreenStarttime.setText("");
            tvAllRechargeScreenEndtime.setText("");

        });
        //确定
        tvAllRechargeScreenOk.setOnClickListener(v -> {
            // ListUtils.isEmpty is also true for an existing empty list, in which case a new list
            // replaces it.
            if (ListUtils.isEmpty(checkedPayModeList)) {
                checkedPayModeList = new ArrayList<>();
            }
            checkedPayModeList.clear();
            if (userPayModeBeanList != null) {
                for (AllDoctorBean.ListBean userPayModeBean : userPayModeBeanList) {
                    if (userPayModeBean.isChecked) {
                        checkedPayModeList.add(userPayModeBean);
                    }
                }
            }
            // The popup only dismisses when a listener is set; without one, confirm leaves it
            // open.
            if (onOkClickListener != null) {
                onOkClickListener.onOkClick(checkedPayModeList, tvAllRechargeScreenStarttime.getText().toString(), tvAllRechargeScreenEndtime.getText().toString());
                dismiss();
            }

        });

        // Both date fields share one picker routine, told by the constant which field it serves.
        tvAllRechargeScreenStarttime.setOnClickListener(v -> initEndTimePicker(START_TIME));
        tvAllRechargeScreenEndtime.setOnClickListener(v -> initEndTimePicker(END_TIME));

        tvRechargeTypeRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle does nothing until the doctor list has loaded and the adapter exists.
                if (screenHospitalWorkAdapter == null) {
                    return;
                }
                // Flips the expanded state, swaps the icon glyph between two string resources and
                // passes the new state to the adapter.
                if (isOpenRechargeType) {
                    isOpenRechargeType = false;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67f);
                    screenHospitalWorkAdapter.setVisibility( false);
                } else {
                    isOpenRechargeType = true;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67d);
                    screenHospitalWorkAdapter.setVisibility( true);
                }
            }
        });
    }

    private void initEndTimePicker(int time) {
        // A new picker is built on every tap, so it does not remember a previous choice.
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);

                if (timePicker != null && (!timePicker.isShowing())) {
            timePicker.showAtLocation(R.layout.popu_screen_charge_sheet);
        }
        timePicker.setOnTimeSelectListener(
                date -> {
                    // For registration queries (Type_2 2), when the rule looked up under
                    // "ChangeState_UploadImg" and "VisitTime" contains "Now", a date later than
                    // the value from getNowDatesTime("yyyy-MM-dd") is refused with that rule's
                    // toast.
                    if (2 == Type_2 && RegexUtils.instance().getMaxValue("ChangeState_UploadImg", "VisitTime").contains("Now") && date.getTime() > DateUtils.getNowDatesTime("yyyy-MM-dd")) {
                        ToastUtils.showToast(RegexUtils.instance().getMaxValueForToast("ChangeState_UploadImg", "VisitTime"));
                    } else {
                        if (time == START_TIME) {
                            // A start date later than an already chosen end date is refused and
                            // the old start is kept; an equal date is accepted. An empty end field
                            // skips the check.
                            if (!TextUtils.isEmpty(tvAllRechargeScreenEndtime.getText().toString().trim()) && date.getTime() > DateUtil.parseDate(tvAllRechargeScreenEndtime.getText().toString().trim()).getTime()) {
                                ToastUtils.showToast("开始时间不能大于结束时间");
                            } else {
                                tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                            }
                        } else if (time == END_TIME) {
                            // Mirrors the start check: an end earlier than the chosen start is
                            // refused, and equal dates pass.
                            if (!TextUtils.isEmpty(tvAllRechargeScreenStarttime.getText().toString().trim()) && date.getTime() < DateUtil.parseDate(tvAllRechargeScreenStarttime.getText().toString().trim()).getTime()) {
                                ToastUtils.showToast("结束时间不能小于开始时间");
                            } else {
                                tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                            }
                        }
                    }
                }
        );
    }

    private void initView(View view) {
        gvAllRechargeScreenType = view.findViewById(R.id.gv_all_recharge_screen_type);
        tvAllRechargeScreenStarttime = view.findViewById(R.id.tv_all_recharge_screen_starttime);
        tvAllRechargeScreenEndtime = view.findViewById(R.id.tv_all_recharge_screen_endtime);
        tvAllRechargeScreenClear = view.findViewById(R.id.tv_all_recharge_screen_clear);
        tvAllRechargeScreenOk = view.findViewById(R.id.tv_all_recharge_screen_ok);
        vAllRechargeScreen = view.findViewById(R.id.v_all_recharge_screen);
        tvRechargeTypeRightIcon = view.findViewById(R.id.tv_recharge_type_right_icon);
        // The icon font makes the glyph strings set on this view render as icons.
        tvRechargeTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuScreenTime = view.findViewById(R.id.tv_popu_screen_time);
        tvRechargeTypeTitle = view.findViewById(R.id.tv_recharge_type_title);
        tvRechargeTypeTitle.setText("医生");
        // Any Type_2 other than 1 or 2 leaves the layout's own label text.
        if (Type_2 == 1) {
            tvPopuScreenTime.setText("预约时间");
        } else if (Type_2 == 2) {
            tvPopuScreenTime.setText("挂号时间");

        }
    }

    //在 Android 7.0 及以上，将弹窗高度设为锚点下方剩余的屏幕高度
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // With a 1920-pixel screen and an anchor whose visible bottom is at 300, the popup
            // height becomes 1620. Below Android 7.0 the constructor's WRAP_CONTENT stays.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
