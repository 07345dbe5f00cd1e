/*
 * Shows a full-width filter panel that collects a start day and an end day and hands both strings
 * to a caller-supplied listener when confirmed. The constructor inflates the layout, finds the
 * views and then wires the listeners, so the view fields must be set before any listener touches
 * them. Tapping either time field opens a new year-month-day picker. Its choice is checked against
 * a configured cap on future days and against the other field, then written back as text. Clear
 * empties both fields, and OK passes on whatever text they hold and dismisses the panel.
 */
package com.quasaria.clinic.avtivity.paybalance.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenAllChargeSheetPopuWindow extends PopupWindow {
    private TextView tv_all_register_screen_clear;
    private TextView tv_all_register_screen_ok;
    private View v_all_register_screen;
    private OnOkClickListener onOkClickListener;
    private List<ScreenAllRegisterBean> typelist = new ArrayList<>();
    private List<ScreenAllRegisterBean> statuslist = new ArrayList<>();
    private Context context;
    private TimePickerView timePicker;
    private TextView tv_all_register_screen_starttime; //开始时间
    private TextView tv_all_register_screen_endtime;  //结束时间

    /**
     * Passed to initEndTimePicker to say which field a picked date fills and which field it is
     * checked against.
     */
    private static final int START_TIME = 0;  //开始时间标记
    private static final int END_TIME = 1;  //结束时间标记

    public ScreenAllChargeSheetPopuWindow(Context mContext) {
        super(mContext);
        context = mContext;
        View view = View.inflate(mContext, R.layout.popu_screen_charge_sheet, null);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The background drawable together with outside-touchable lets touches outside the window
        // reach it. The interceptor below then dismisses on ACTION_OUTSIDE and consumes that
        // event, while any other touch returns false and goes on to the content views.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ScreenAllChargeSheetPopuWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        // initView must run before initListener, because the listeners are attached to the fields
        // that initView assigns; in the other order those fields would still be null and attaching
        // would throw a NullPointerException.
        initView(view);
        initListener();
        initDate();
    }

    /**
     * 设置筛选时间
     */
    public void setTime(String starttime, String entime) {
        // Text is shown exactly as given, with no check of order or format; the order checks only
        // apply to days chosen through the picker.
        tv_all_register_screen_starttime.setText(starttime);
        tv_all_register_screen_endtime.setText(entime);
    }

    /**
     * 监听确定按钮
     */

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {

    }

    private void initListener() {
        v_all_register_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_all_register_screen_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the visible text is cleared and the listener is not told, so the next OK
                // passes two empty strings.
                tv_all_register_screen_starttime.setText("");
                tv_all_register_screen_endtime.setText("");

            }
        });
        tv_all_register_screen_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click does nothing and the window stays open.
                if (null != onOkClickListener) {
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isChecked) {

                        }
                    }
                    for (int d = 0; d < statuslist.size(); d++) {
                        if (statuslist.get(d).isChecked) {

                        }
                    }
                    // The raw field text is passed, so either string may be empty when no day was
                    // picked or the fields were cleared.
                    onOkClickListener.onOkClick(tv_all_register_screen_starttime.getText().toString(), tv_all_register_screen_endtime.getText().toString());
                    dismiss();
                }
            }
        });

        //设置时间
        tv_all_register_screen_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEndTimePicker(START_TIME);
            }
        });
        tv_all_register_screen_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEndTimePicker(END_TIME);
            }
        });

    }

    private void initView(View view) {
        v_all_register_screen = view.findViewById(R.id.v_all_register_screen);
        tv_all_register_screen_clear = (TextView) view.findViewById(R.id.tv_all_register_screen_clear);
        tv_all_register_screen_ok = (TextView) view.findViewById(R.id.tv_all_register_screen_ok);
        tv_all_register_screen_starttime = (TextView) view.findViewById(R.id.tv_all_register_screen_starttime);
        tv_all_register_screen_endtime = (TextView) view.findViewById(R.id.tv_all_register_screen_endtime);

    }

    public interface OnOkClickListener {
        void onOkClick(String startTime, String endTime);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height is set to the space between the anchor's bottom edge and the
        // screen bottom. For example, a 1920-pixel-tall display with the anchor ending at 400
        // gives a height of 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }

    /**
     * 打开时间控件
     */
    private void initEndTimePicker(final int time) {
        // Each call builds a new year-month-day picker and replaces the reference held in
        // timePicker; its select listener is attached after it has been shown.
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (timePicker != null && !timePicker.isShowing()) {
            timePicker.showAtLocation(R.layout.popu_screen_charge_sheet);
        }

        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //是否关闭就诊时间大于当前时间
                if (RegexUtils.instance().getMaxValue("ChangeState_UploadImg", "VisitTime").contains("Now")) {
                    if (date.getTime() > DateUtils.getNowDatesTime("yyyy-MM-dd")) {
                        ToastUtils.showToast(RegexUtils.instance().getMaxValueForToast("ChangeState_UploadImg", "VisitTime"));
                        return;
                    }
                }

                /* 控制时间 */
                {
                    // A start later than the current end is refused. The comparison is strict, so
                    // picking the same day as the end is accepted. With day D in the end field, D
                    // passes and D+1 is rejected. An empty end field skips the check.
                    if (time == START_TIME) {
                        if (!TextUtils.isEmpty(tv_all_register_screen_endtime.getText().toString().trim()))
                            if (date.getTime() > DateUtil.parseDate(tv_all_register_screen_endtime.getText().toString().trim()).getTime()) {
                                ToastUtils.showToast("开始时间不能大于结束时间");
                                return;
                            }
                        tv_all_register_screen_starttime.setText(DateUtil.getYearMonthDay(date));
                    } else if (time == END_TIME) {
                        // Mirrors the start check: an end strictly earlier than the current start
                        // is refused, the same day passes, and an empty start field skips the
                        // check.
                        if (!TextUtils.isEmpty(tv_all_register_screen_starttime.getText().toString().trim()))
                            if (date.getTime() < DateUtil.parseDate(tv_all_register_screen_starttime.getText().toString().trim()).getTime()) {
                                ToastUtils.showToast("结束时间不能小于开始时间");
                                return;
                            }
                        tv_all_register_screen_endtime.setText(DateUtil.getYearMonthDay(date));
                    }
                }


            }
        });
    }

}
