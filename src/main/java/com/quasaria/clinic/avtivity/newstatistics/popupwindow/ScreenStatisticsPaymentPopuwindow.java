/*
 * A filter popup for a payment statistics screen. The constructor inflates the layout, makes the
 * popup close on touches outside it, binds the views and wires their click handlers, then asks the
 * server for the list of pay channels. When the list arrives, entries whose Type is 1 are dropped
 * and the rest back a grid adapter. Each entry's isChecked flag holds the selection, which
 * setCheckedData, the clear button and the OK button read or reset. Start and end dates come from
 * a date picker that rejects reversed ranges and, under a configured rule, dates after today. OK
 * collects the checked entries and both date strings and hands them to the registered
 * OnOkClickListener.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import com.quasaria.clinic.avtivity.newstatistics.adapter.ScreenPayModeRadioAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收费统计界面筛选弹框
 */
public class ScreenStatisticsPaymentPopuwindow extends PopupWindow {

    /**
     * Query parameters for the pay channel request; getUserPayList puts three flags into it and
     * sends it from inside the constructor, so entries added after construction are not part of
     * that request.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    /**
     * 类型的GridView
     */
    private MyGridView gvAllRechargeScreenType;
    /**
     * 筛选界面开始时间布局
     */
    private TextView tvAllRechargeScreenStarttime;
    /**
     * 筛选界面结束时间布局
     */
    private TextView tvAllRechargeScreenEndtime;
    /**
     * 筛选界面清空按钮
     */
    private TextView tvAllRechargeScreenClear;
    /**
     * 筛选界面确定按钮
     */
    private TextView tvAllRechargeScreenOk;
    /**
     * 充值记录筛选界面的总布局view
     */
    private View vAllRechargeScreen;
    private Context context;
    private TimePickerView timePicker;
    /**
     * START_TIME and END_TIME are passed to initEndTimePicker to choose which text view receives
     * the picked date and which ordering check applies.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    private ScreenPayModeRadioAdapter screenPayModeRadioAdapter;
    /**
     * The OK handler reuses this list when it is non-empty, clearing and refilling it, so the
     * listener can receive the same object it got on an earlier click.
     */
    private List<UserPayModeBean> checkedPayModeList;
    private OnOkClickListener onOkClickListener;
    /**
     * True while the pay mode grid is expanded; starts collapsed and is flipped only by the arrow
     * icon handler.
     */
    private boolean isOpenRechargeType = false;
    TextView tvRechargeTypeRightIcon;
    /**
     * Null until the pay channel request succeeds; afterwards holds the filtered channels whose
     * isChecked flags are the selection state shared by every handler.
     */
    private List<UserPayModeBean> userPayModeBeanList;
    private TextView tvPopuScreenTime;

    public ScreenStatisticsPaymentPopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_screen_common, null);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局
        this.setContentView(view);
        //设置PopupWindow可获得焦点
        this.setFocusable(true);
        //设置PopupWindow可触摸
        this.setTouchable(true);
        //设置PopupWindow外部区域是否可触摸
        this.setOutsideTouchable(true);
        //设置非PopupWindow区域可触摸
        this.setBackgroundDrawable(new BitmapDrawable());
        //表示用户操作的PopupWindow之外的区域
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_OUTSIDE is consumed, after dismissing; returning false for every
                // other event lets the popup handle normal touches itself.
                boolean flag = false;
                //如果是点击了外部
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    flag = true;
                }
                return flag;
            }
        });

        //初始化控件
        initView(view);
//        设置监听器
        initListener();
        // Starts the network request; the grid is filled only when the response arrives, so a
        // setCheckedData call made before then finds userPayModeBeanList null and changes nothing.
        initDate();
    }

    /**
     * Writes both strings straight into the date views, with no format or ordering check, unlike
     * the picker path; OK later returns them exactly as set.
     */
    public void setTime(String starttime, String entime) {
        tvAllRechargeScreenStarttime.setText(starttime);
        tvAllRechargeScreenEndtime.setText(entime);
    }

    /**
     * Clears every loaded channel's flag, then checks each channel whose ID equals an ID in the
     * given list. For example, with loaded IDs A, B, C and input [C], only C ends up checked.
     * Input IDs that match no loaded channel are ignored.
     */
    public void setCheckedData(List<UserPayModeBean> userPayModeBeenlistsss) {
//       清空原先选择的数据
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            for (UserPayModeBean userPayModeBean : userPayModeBeanList
                    ) {
                userPayModeBean.isChecked = false;
            }
        }
        if (!ListUtils.isEmpty(userPayModeBeenlistsss) && userPayModeBeanList != null) {
            for (UserPayModeBean userPayModeBean : userPayModeBeanList
                    ) {
                for (UserPayModeBean userPayModeBeansss : userPayModeBeenlistsss
                        ) {
                    // Every pair is compared with no early exit, so duplicate IDs in the input
                    // simply check the same channel again.
                    if (userPayModeBean.ID.equals(userPayModeBeansss.ID)) {
                        userPayModeBean.isChecked = true;
                    }
                }
            }
            if (screenPayModeRadioAdapter != null) {
                screenPayModeRadioAdapter.notifyDataSetChanged();
            }
        } else {
            // Null or empty input leaves no channel selected and refreshes the grid so the cleared
            // state is shown.
            if (!ListUtils.isEmpty(userPayModeBeanList)) {
                for (UserPayModeBean userPayModeBean : userPayModeBeanList
                        ) {
                    userPayModeBean.isChecked = false;
                }
                if (screenPayModeRadioAdapter != null) {
                    screenPayModeRadioAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {
        getUserPayList();
    }

    //    获取支付方式的列表
    private void getUserPayList() {
        String url = ConstantApiUrl.HOST_CLINIC + "/PayChannel/GetList";
        // These three boolean flags go out as query parameters and stay in the map after the call.
        mObjectMap.put("IncludeAdvancePayChannel", true);
        mObjectMap.put("IncludeUsablePayChannel", false);
        mObjectMap.put("IncludeGoldEggplantPayChannel", true);
        // The response body is parsed into an UserPayModeBean array and delivered to onSuccess; a
        // failure goes to onError instead.
        HttpHelper.doGet(context, 24, url, mObjectMap, UserPayModeBean[].class, new HttpCallBack<UserPayModeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, UserPayModeBean[] userPayModeBeen) {
                try {
                    List<UserPayModeBean> userPayModeBeanListss = Arrays.asList(userPayModeBeen);
                    // Each successful response builds a new list and keeps only channels whose
                    // Type is not 1; for example, Types 0, 1, 2 leave two entries.
                    userPayModeBeanList = new ArrayList<>();
                    if (!ListUtils.isEmpty(userPayModeBeanListss)) {
                        for (UserPayModeBean payModeBeansss : userPayModeBeanListss
                                ) {
                            if (payModeBeansss.Type != 1) {
                                userPayModeBeanList.add(payModeBeansss);
                            }
                        }
                    }
                    initPayModeListData2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // On a request error the server message is shown and the popup closes, since there
                // is nothing to filter by.
                ToastUtils.showToast(errorMessage);
                dismiss();
            }
        });
    }

    private void initPayModeListData2View() {
        // The adapter is created only once, bound to the list instance present at that moment;
        // later calls just refresh it.
        if (screenPayModeRadioAdapter == null) {
            screenPayModeRadioAdapter = new ScreenPayModeRadioAdapter(userPayModeBeanList, context);
            gvAllRechargeScreenType.setAdapter(screenPayModeRadioAdapter);
        }
        screenPayModeRadioAdapter.setOnDataChangedListener(new ScreenPayModeRadioAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged(List<UserPayModeBean> checkedPayModeLists) {

            }
        });
        screenPayModeRadioAdapter.notifyDataSetChanged();
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        // The background view fills the rest of the layout, so tapping it closes the popup without
        // applying anything.
        vAllRechargeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
//        清空按钮的点击事件
        tvAllRechargeScreenClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the channel flags and empties both date fields but neither
                // dismisses nor calls the listener; the emptied values reach the caller only when
                // OK is pressed.
                if (userPayModeBeanList != null) {
                    for (UserPayModeBean userPayModeBean : userPayModeBeanList
                            ) {
                        userPayModeBean.isChecked = false;
                    }
                }
                if (screenPayModeRadioAdapter != null) {
                    screenPayModeRadioAdapter.notifyDataSetChanged();
                }
                tvAllRechargeScreenStarttime.setText("");
                tvAllRechargeScreenEndtime.setText("");
            }
        });
//        确定按钮的点击事件
        tvAllRechargeScreenOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is gathered by scanning isChecked flags rather than from the adapter,
                // so it reflects setCheckedData, the clear button and grid taps alike.
                if (ListUtils.isEmpty(checkedPayModeList)) {
                    checkedPayModeList = new ArrayList<>();
                }
                checkedPayModeList.clear();
                if (userPayModeBeanList != null) {
                    for (UserPayModeBean payModeBean : userPayModeBeanList
                            ) {
                        if (payModeBean.isChecked) {
                            checkedPayModeList.add(payModeBean);
                        }
                    }
                }
                // The popup closes only when a listener is registered; without one, OK leaves it
                // open and reports nothing.
                if (onOkClickListener != null) {
                    // Both dates are passed as the displayed text, which is empty when unset or
                    // cleared.
                    onOkClickListener.onOkClick(checkedPayModeList, tvAllRechargeScreenStarttime.getText().toString(), tvAllRechargeScreenEndtime.getText().toString());
                    dismiss();
                }
            }
        });
//      充值时间开始时间的点击事件
        tvAllRechargeScreenStarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEndTimePicker(START_TIME);
            }
        });
//       充值时间结束时间的点击事件
        tvAllRechargeScreenEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEndTimePicker(END_TIME);
            }
        });
//        点击充值类型的右边的箭头来实现类型的展开和关闭
        tvRechargeTypeRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the channel list has loaded there is no adapter, so the arrow does
                // nothing.
                if (screenPayModeRadioAdapter == null) return;
                if (isOpenRechargeType) {//等于true表示展开的状态
                    isOpenRechargeType = false;
                    // Collapsing and expanding swap the arrow glyph text and tell the adapter
                    // whether to show its items.
                    tvRechargeTypeRightIcon.setText(R.string.qz_67f);
                    screenPayModeRadioAdapter.setVisibility(false);
                } else {
                    isOpenRechargeType = true;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67d);
                    screenPayModeRadioAdapter.setVisibility(true);
                }
            }
        });
    }

    //    初始化时间选择器
    private void initEndTimePicker(final int time) {
        // A new year-month-day picker is built on every tap, so no picker state carries over
        // between taps; the time argument decides which field the chosen date goes to.
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (timePicker != null && !timePicker.isShowing()) {
            timePicker.showAtLocation(R.layout.popu_screen_charge_sheet);
        }
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // When the configured value for this key pair contains "Now", a date later than
                // the value DateUtils.getNowDatesTime returns for the yyyy-MM-dd pattern is
                // refused with a configured toast; otherwise only the ordering checks below apply.
                if (RegexUtils.instance().getMaxValue("ChangeState_UploadImg", "VisitTime").contains("Now")) {
                    if (!(date.getTime() > DateUtils.getNowDatesTime("yyyy-MM-dd"))) {
                        if (time == START_TIME) {
                            if (!TextUtils.isEmpty(tvAllRechargeScreenEndtime.getText().toString().trim())) {
                                // Only a strictly later start is rejected, so a start equal to the
                                // end date is accepted; the end text must parse through
                                // DateUtil.parseDate for this comparison.
                                if (date.getTime() > DateUtil.parseDate(tvAllRechargeScreenEndtime.getText().toString().trim()).getTime()) {
                                    ToastUtils.showToast("开始时间不能大于结束时间");
                                } else {
                                    tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                                }
                            } else {
                                tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                            }
                        } else if (time == END_TIME) {
                            if (!TextUtils.isEmpty(tvAllRechargeScreenStarttime.getText().toString().trim())) {
                                // Mirrors the start check: only a strictly earlier end is
                                // rejected, and an empty start field lets any end date through.
                                if (date.getTime() < DateUtil.parseDate(tvAllRechargeScreenStarttime.getText().toString().trim()).getTime()) {
                                    ToastUtils.showToast("结束时间不能小于开始时间");
                                } else {
                                    tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                                }
                            } else {
                                tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                            }
                        }
                    } else {
                        ToastUtils.showToast(RegexUtils.instance().getMaxValueForToast("ChangeState_UploadImg", "VisitTime"));
                    }
                } else {
                    // Same start and end ordering rules as above, with no upper limit on the date.
                    if (time == START_TIME) {
                        if (!TextUtils.isEmpty(tvAllRechargeScreenEndtime.getText().toString().trim())) {
                            if (date.getTime() > DateUtil.parseDate(tvAllRechargeScreenEndtime.getText().toString().trim()).getTime()) {
                                ToastUtils.showToast("开始时间不能大于结束时间");
                            } else {
                                tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                            }
                        } else {
                            tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                        }
                    } else if (time == END_TIME) {
                        if (!TextUtils.isEmpty(tvAllRechargeScreenStarttime.getText().toString().trim())) {
                            if (date.getTime() < DateUtil.parseDate(tvAllRechargeScreenStarttime.getText().toString().trim()).getTime()) {
                                ToastUtils.showToast("结束时间不能小于开始时间");
                            } else {
                                tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                            }
                        } else {
                            tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                        }
                    }
                }
            }
        });
    }

    /**
     * 筛选界面的控件初始化
     */
    private void initView(View view) {
        //对应的布局
        gvAllRechargeScreenType = (MyGridView) view.findViewById(R.id.gv_all_recharge_screen_type);
        // All views must be bound here before initListener runs, because the listener setup
        // dereferences each of these fields.
        tvAllRechargeScreenStarttime = (TextView) view.findViewById(R.id.tv_all_recharge_screen_starttime);
        tvAllRechargeScreenEndtime = (TextView) view.findViewById(R.id.tv_all_recharge_screen_endtime);
        tvAllRechargeScreenClear = (TextView) view.findViewById(R.id.tv_all_recharge_screen_clear);
        tvAllRechargeScreenOk = (TextView) view.findViewById(R.id.tv_all_recharge_screen_ok);
        vAllRechargeScreen = view.findViewById(R.id.v_all_recharge_screen);
        tvRechargeTypeRightIcon = (TextView) view.findViewById(R.id.tv_recharge_type_right_icon);
        // The icon font is applied so the arrow strings set by the toggle handler are drawn as
        // glyphs.
        tvRechargeTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvPopuScreenTime = (TextView) view.findViewById(R.id.tv_popu_screen_time);
        // The shared layout's date label is replaced with the text this screen needs.
        tvPopuScreenTime.setText("查询日期");
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7.0 and later the height becomes the space from the anchor's visible
            // bottom to the screen bottom; for example, a 1920 px tall screen with the anchor
            // ending at 300 gives 1620. The new height stays for later shows, while older versions
            // keep WRAP_CONTENT from the constructor.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Receives the checked channels and the start and end text when OK is pressed; the date
     * strings may be empty.
     */
    public interface OnOkClickListener {
        public void onOkClick(List<UserPayModeBean> payModeList, String startTime, String endTime);
    }
}
