/*
 * A filter popup for reservations that collects a date range, one order-status option and one
 * image-upload option. initData fills two lists of checkable options and gives each to a grid
 * adapter. setTodayDate seeds the two date fields, and each date field opens a picker that refuses
 * a reversed range. On OK, the popup reads the last checked index in each list and the text of
 * both date fields, passes them to the listener and closes. A listener must be set first, because
 * without one OK does nothing and the popup stays open.
 */
package com.quasaria.clinic.avtivity.medicare.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.BasePopuwindow;
import com.quasaria.clinic.avtivity.income.views.MyGridView;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterScreenAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicalInsuranceReservationScreenPopuwindow extends BasePopuwindow {



    @BindView(R.id.v_medical_insurance_reservation_screen_time_line)
    View vMedicalInsuranceReservationScreenTimeLine;
    @BindView(R.id.tv_medical_insurance_reservation_screen_start_time)
    TextView tvMedicalInsuranceReservationScreenStartTime;
    @BindView(R.id.tv_medical_insurance_reservation_screen_end_time)
    TextView tvMedicalInsuranceReservationScreenEndTime;
    @BindView(R.id.mgv_medical_insurance_reservation_screen_image_info)
    MyGridView mgvMedicalInsuranceReservationScreenImageInfo;
    @BindView(R.id.mgv_medical_insurance_reservation_screen_order_status)
    MyGridView mgvMedicalInsuranceReservationScreenOrderStatus;
    @BindView(R.id.ll_medical_insurance_reservation_screen_top)
    LinearLayout llMedicalInsuranceReservationScreenTop;
    @BindView(R.id.v_medical_insurance_reservation_screen)
    View vMedicalInsuranceReservationScreen;
    @BindView(R.id.tv_medical_insurance_reservation_screen_clear)
    TextView tvMedicalInsuranceReservationScreenClear;
    @BindView(R.id.tv_medical_insurance_reservation_screen_ok)
    TextView tvMedicalInsuranceReservationScreenOk;
    /**
     * The isChecked flags of these option beans are read when OK is tapped, and initData rebuilds
     * the list each time it runs.
     */
    private List<ScreenAllRegisterBean> imageInfoList;
    private AllRegisterScreenAdapter allRegisterScreenAdapterImageInfo;
    private List<ScreenAllRegisterBean> orderStatusList;
    private AllRegisterScreenAdapter allRegisterScreenAdapterOrderStatus;
    /**
     * Replaced by a new picker on every tap of a date field.
     */
    private TimePickerView timePicker;
    /**
     * START_TIME and END_TIME tell the picker callback which date field to write.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    /**
     * While this is null, tapping OK neither reports the filter nor dismisses the popup.
     */
    private OnOkClickListener onOkClickListener;

    public MedicalInsuranceReservationScreenPopuwindow(Context context, Bundle bundle) {
        super(context,bundle);
    }


    @Override
    protected int getContentViews() {
        return R.layout.popu_screen_medical_insurance_reservation;
    }


    @Override
    protected void initView(View view) {

    }

    /**
     * Three cases. With a position of 0, both fields show today's date from DateUtil.getNowDates,
     * and the given times are ignored. Otherwise, when the flag is true, each field takes its
     * given time, and a null or empty time gives "". When the flag is false, the same happens,
     * except that a time equal to the stored system date is also blanked. For example, with
     * position 2, the flag false and startTime equal to that formatted date, the start field shows
     * "".
     */
    public void setTodayDate(int screenOrderStatePosition, String startTime, String endTime,boolean isScreenOrderStatePosition) {
        if(screenOrderStatePosition==0){
            tvMedicalInsuranceReservationScreenStartTime.setText(DateUtil.getNowDates());
            tvMedicalInsuranceReservationScreenEndTime.setText(DateUtil.getNowDates());
        }else {
            if(isScreenOrderStatePosition){
                if (!TextUtils.isEmpty(startTime)) {
                    tvMedicalInsuranceReservationScreenStartTime.setText(startTime);
                } else {
                    tvMedicalInsuranceReservationScreenStartTime.setText("");
                }
                if (!TextUtils.isEmpty(endTime)) {
                    tvMedicalInsuranceReservationScreenEndTime.setText(endTime);
                } else {
                    tvMedicalInsuranceReservationScreenEndTime.setText("");
                }
            }
            else {
                if (!TextUtils.isEmpty(startTime)) {
                    // The system date comes from the SYSTEM_TIME preference, read with a default
                    // of 0L when absent, and is formatted by DateUtils.formatDate before the
                    // string comparison.
                    if(startTime.equals(DateUtils.formatDate(SPUtil.getLong(Constant.SYSTEM_TIME,0L)))){
                        tvMedicalInsuranceReservationScreenStartTime.setText("");
                    }else {
                        tvMedicalInsuranceReservationScreenStartTime.setText(startTime);
                    }
                } else {
                    tvMedicalInsuranceReservationScreenStartTime.setText("");
                }
                if (!TextUtils.isEmpty(endTime)) {
                    if(endTime.equals(DateUtils.formatDate(SPUtil.getLong(Constant.SYSTEM_TIME,0L)))){
                        tvMedicalInsuranceReservationScreenEndTime.setText("");
                    }else {
                        tvMedicalInsuranceReservationScreenEndTime.setText(endTime);
                    }
                } else {
                    tvMedicalInsuranceReservationScreenEndTime.setText("");
                }

            }

        }
    }

    @Override
    protected void initData(Bundle bundle) {

        // Whatever this check finds, the clear() below empties the list, so repeated calls never
        // add duplicate options.
        if (ListUtils.isEmpty(imageInfoList)) {
            imageInfoList = new ArrayList<>();
        }
        imageInfoList.clear();
        ScreenAllRegisterBean screenAllRegisterBean01 = new ScreenAllRegisterBean();
        screenAllRegisterBean01.Name="已上传";
        screenAllRegisterBean01.isChecked=false;
        imageInfoList.add(screenAllRegisterBean01);
        ScreenAllRegisterBean screenAllRegisterBean02 = new ScreenAllRegisterBean();
        screenAllRegisterBean02.Name="未上传";
        screenAllRegisterBean02.isChecked=false;
        imageInfoList.add(screenAllRegisterBean02);
        ScreenAllRegisterBean screenAllRegisterBean03 = new ScreenAllRegisterBean();
        screenAllRegisterBean03.Name="放弃上传";
        screenAllRegisterBean03.isChecked=false;
        imageInfoList.add(screenAllRegisterBean03);


        if (ListUtils.isEmpty(orderStatusList)) {
            orderStatusList = new ArrayList<>();
        }
        orderStatusList.clear();
        // Five status options, in an order whose index becomes the orderState value on OK.
        ScreenAllRegisterBean screenAllRegisterBean01x = new ScreenAllRegisterBean();
        screenAllRegisterBean01x.Name="未确认";
        screenAllRegisterBean01x.isChecked=false;
        orderStatusList.add(screenAllRegisterBean01x);
        ScreenAllRegisterBean screenAllRegisterBean02x = new ScreenAllRegisterBean();
        screenAllRegisterBean02x.Name="已确认";
        screenAllRegisterBean02x.isChecked=false;
        orderStatusList.add(screenAllRegisterBean02x);
        ScreenAllRegisterBean screenAllRegisterBean03x = new ScreenAllRegisterBean();
        screenAllRegisterBean03x.Name="已核销";
        screenAllRegisterBean03x.isChecked=false;
        orderStatusList.add(screenAllRegisterBean03x);
        ScreenAllRegisterBean screenAllRegisterBean04x = new ScreenAllRegisterBean();
        screenAllRegisterBean04x.Name="已完成";
        screenAllRegisterBean04x.isChecked=false;
        orderStatusList.add(screenAllRegisterBean04x);
        ScreenAllRegisterBean screenAllRegisterBean08x = new ScreenAllRegisterBean();
        screenAllRegisterBean08x.Name="已爽约";
        screenAllRegisterBean08x.isChecked=false;
        orderStatusList.add(screenAllRegisterBean08x);


        // New adapters are built on every call, so after a clear the grids show the freshly built,
        // unchecked beans.
        allRegisterScreenAdapterImageInfo = new AllRegisterScreenAdapter(imageInfoList, context);
        mgvMedicalInsuranceReservationScreenImageInfo.setAdapter(allRegisterScreenAdapterImageInfo);
        allRegisterScreenAdapterOrderStatus = new AllRegisterScreenAdapter(orderStatusList, context);
        mgvMedicalInsuranceReservationScreenOrderStatus.setAdapter(allRegisterScreenAdapterOrderStatus);

    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler for the dimmed background, clear, OK and both date fields.
     */
    @OnClick({R.id.v_medical_insurance_reservation_screen, R.id.tv_medical_insurance_reservation_screen_clear, R.id.tv_medical_insurance_reservation_screen_ok, R.id.tv_medical_insurance_reservation_screen_end_time,R.id.tv_medical_insurance_reservation_screen_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_medical_insurance_reservation_screen:
                dismiss();
                break;
            // Unchecks the current beans, then initData(null) replaces them with new unchecked
            // beans and new adapters, and both dates are emptied.
            case R.id.tv_medical_insurance_reservation_screen_clear:
                clearStatusList(orderStatusList);
                clearStatusList(imageInfoList);
                initData(null);
                tvMedicalInsuranceReservationScreenStartTime.setText("");
                tvMedicalInsuranceReservationScreenEndTime.setText("");
                break;
            case R.id.tv_medical_insurance_reservation_screen_ok:
                if (onOkClickListener != null) {
                    // -1 stays when no option in that list is checked.
                    int statuPosition=-1;
                    int imgPosition=-1;
                    // The loop does not stop at the first match, so the last checked index wins:
                    // with indices 1 and 3 checked, statuPosition is 3.
                    for (int i = 0; i < orderStatusList.size(); i++) {
                        if(orderStatusList.get(i).isChecked){
                            statuPosition=i;
                        }
                    }
                    // the first two image options map to state 1 and 0, the rest keep their position
                    for (int i = 0; i <imageInfoList.size() ; i++) {
                        // As with status, the last checked entry wins. For example, index 2 alone
                        // gives 2, and index 0 alone gives 1.
                        if(imageInfoList.get(i).isChecked){
                            if(i==0){
                                imgPosition=1;
                            }
                            else if(i==1){
                                imgPosition=0;
                            }else {
                                imgPosition=i;
                            }
                        }
                    }
                    // The date texts are passed as displayed, so an unset field arrives as an
                    // empty string.
                    onOkClickListener.onOkClick(statuPosition,imgPosition, tvMedicalInsuranceReservationScreenStartTime.getText().toString(), tvMedicalInsuranceReservationScreenEndTime.getText().toString());
                    dismiss();
                }
                break;
            case R.id.tv_medical_insurance_reservation_screen_start_time:
                initEndTimePicker(START_TIME);
                break;
            case R.id.tv_medical_insurance_reservation_screen_end_time:
                initEndTimePicker(END_TIME);
                break;
        }
    }

    /**
     * Creates a new year, month and day picker on every call, shows it, and registers a callback
     * bound to the field chosen by time. The layout id from getContentViews is what showAtLocation
     * receives.
     */
    private void initEndTimePicker(int time) {
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (!timePicker.isShowing()) {
            timePicker.showAtLocation(getContentViews());
        }
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A start date later than a non-empty end field is rejected with a toast and
                // leaves the start unchanged. An equal date is accepted, because the comparison is
                // strict.
                if (time == START_TIME) {
                    if (!TextUtils.isEmpty(tvMedicalInsuranceReservationScreenEndTime.getText().toString().trim()) && date.getTime() > DateUtil.parseDate(tvMedicalInsuranceReservationScreenEndTime.getText().toString().trim()).getTime()) {
                        ToastUtils.showToast("开始时间不能大于结束时间");
                    } else {
                        tvMedicalInsuranceReservationScreenStartTime.setText(DateUtil.getYearMonthDay(date));
                    }
                } else if (time == END_TIME) {
                    // Mirrors the start check: an end date earlier than a non-empty start field is
                    // refused with a toast, and an empty start field allows any end date.
                    if (!TextUtils.isEmpty(tvMedicalInsuranceReservationScreenStartTime.getText().toString().trim()) && date.getTime() < DateUtil.parseDate(tvMedicalInsuranceReservationScreenStartTime.getText().toString().trim()).getTime()) {
                        ToastUtils.showToast("结束时间不能小于开始时间");
                    } else {
                        tvMedicalInsuranceReservationScreenEndTime.setText(DateUtil.getYearMonthDay(date));
                    }
                }
            }
        });
    }

    /**
     * Resets only the flags, so the list keeps its size and order. The parameter shadows the field
     * of the same name, and a null list throws in the for-each.
     */
    public void clearStatusList(List<ScreenAllRegisterBean> orderStatusList) {
        for (ScreenAllRegisterBean screenAllRegisterBean : orderStatusList) {
            screenAllRegisterBean.isChecked = false;
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * orderState is an index into the status list, or -1. imageInfoPosition is the mapped image
     * value, or -1. The times are the date fields' text, or empty.
     */
    public interface OnOkClickListener {
        void onOkClick(int orderState, int imageInfoPosition, String startTime, String endTime);
    }
}
