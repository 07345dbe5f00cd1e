/*
 * Drop-down filter for charge statistics. It loads the charge item types from the server into a
 * grid and lets the user pick a start and end date, checking them against each other and against
 * today. When OK is tapped, it reports the checked types and both date texts to an
 * OnOkClickListener. Selection state lives in the isChecked flag of each bean in allregisterlist,
 * which setCheckedData, the clear button and the OK button read or write. The constructor finds
 * the views, wires the listeners and then starts the type request; until that request succeeds,
 * the list and the adapter are null.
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
import com.quasaria.clinic.avtivity.newstatistics.adapter.ScreenChargeModeRadioAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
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
 * 收费统计筛选弹窗
 */

public class ScreenStatisticsChargePopuwindow extends PopupWindow {
    /**
     * Passed to initEndTimePicker to choose which date text a picked day is written to and which
     * ordering rule it is checked against.
     */
    private static final int START_TIME = 0;//开始时间
    private static final int END_TIME = 1;//结束时间
    private Context context;
    private ScreenChargeModeRadioAdapter screenChargeModeRadioAdapter;
    private MyGridView gvAllRechargeScreenType;
    private TextView tvAllRechargeScreenStarttime;
    private TextView tvAllRechargeScreenEndtime;
    private TextView tvAllRechargeScreenClear;
    private TextView tvAllRechargeScreenOk;
    private View vAllRechargeScreen;
    /**
     * Query parameters for the type request. The map is public and kept between calls, so entries
     * put in by other code are sent as well.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    private TimePickerView timePicker;
    /**
     * Null until getDataList succeeds. After that it is a fixed-size list view over the returned
     * array, and its beans carry the selection flags.
     */
    private List<AddChargingItemsBriefListBean> allregisterlist;//记录总的列表
    /**
     * Rebuilt from the flags on every OK click. When the instance is reused it is cleared first,
     * so a listener that keeps the list it received may see its contents change on a later click.
     */
    private List<AddChargingItemsBriefListBean> checkedChargeItemList;//记录选中的列表
    private OnOkClickListener onOkClickListener;


    TextView tvRechargeTypeRightIcon;
    /**
     * Starts false, so the first tap on the icon opens the type grid.
     */
    private boolean isOpenRechargeType = false;

    private TextView tvPopuScreenTime;//查询日期
    private TextView tvChargeTypeName;


    public ScreenStatisticsChargePopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_screen_common, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        //* 要为popWindow设置一个背景才有效，点击外部后点击外部dismiss ，这里（透明背景）*//*
        setBackgroundDrawable(new BitmapDrawable());
        // An outside touch closes the popup and is consumed. Every other event returns false and
        // goes on to normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // initView must come first because the listener setup and the request callback use the
        // views it looks up.
        initView(view);
        initListener();
        initDate();
    }

    /*设置上次选中的数据*/

    public void setTime(String starttime, String entime) {
        // The texts are shown as given. The date pickers later parse them with DateUtil.parseDate
        // to compare new picks against them.
        tvAllRechargeScreenStarttime.setText(starttime);
        tvAllRechargeScreenEndtime.setText(entime);
    }

    /**
     * Restores an earlier selection by matching IDs rather than objects, so beans from another
     * list still match. With types A, B and C and checked items [C], all flags are cleared and
     * then only C is set. If the types have not loaded yet, the call changes nothing; an empty
     * argument leaves every flag cleared.
     */
    public void setCheckedData(List<AddChargingItemsBriefListBean> checkedChargeItems) {
        if (!ListUtils.isEmpty(allregisterlist)) {
            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlist) {
                addChargingItemsBriefListBean.isChecked = false;
            }
        }
        if (ListUtils.isEmpty(checkedChargeItems)) {
            if (!ListUtils.isEmpty(allregisterlist)) {
                for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlist) {
                    addChargingItemsBriefListBean.isChecked = false;
                }
                // The adapter exists only after the first successful load, so the refresh is
                // skipped before that.
                if (screenChargeModeRadioAdapter != null) {
                    screenChargeModeRadioAdapter.notifyDataSetChanged();
                }
            }
        } else if (allregisterlist != null) {
            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : allregisterlist) {
                for (AddChargingItemsBriefListBean addChargingItemsBriefListBeans : checkedChargeItems) {
                    if (addChargingItemsBriefListBean.ID.equals(addChargingItemsBriefListBeans.ID)) {
                        addChargingItemsBriefListBean.isChecked = true;
                    }
                }
            }
            if (screenChargeModeRadioAdapter != null) {
                screenChargeModeRadioAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点击确定的回调
     */
    public interface OnOkClickListener {
        /**
         * The dates are the raw texts of the two fields. They are empty strings when no date was
         * picked or after clear.
         */
        void onOkClick(List<AddChargingItemsBriefListBean> list, String startTime, String endTime);
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {
        getDataList();
    }

    /*调用获取所有的收费大类*/
    private void getDataList() {
        // The response is parsed into an array of beans. On failure only the server message is
        // shown and the list stays null.
        String url = ConstantApiUrl.HOST_CLINIC + "/ChargeItem/GetChargeItemTypeList";
        mObjectMap.put("hospitalCode", "");
        HttpHelper.doGet(context, 8, url, mObjectMap, AddChargingItemsBriefListBean[].class, new HttpCallBack<AddChargingItemsBriefListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, AddChargingItemsBriefListBean[] allRegisterListBean) {

                try {
                    // Any exception while storing or displaying the list is caught and printed,
                    // and the user is not told.
                    allregisterlist = Arrays.asList(allRegisterListBean);
                    setListData(allregisterlist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    //给GridView设置适配器
    private void setListData(List<AddChargingItemsBriefListBean> allregisterlist) {
        // The adapter is built once, with the first list. Later calls only refresh it and do not
        // hand it a new list.
        if (screenChargeModeRadioAdapter == null) {
            screenChargeModeRadioAdapter = new ScreenChargeModeRadioAdapter(allregisterlist, context);
            gvAllRechargeScreenType.setAdapter(screenChargeModeRadioAdapter);
        }

        screenChargeModeRadioAdapter.setOnDataChangedListener(new ScreenChargeModeRadioAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged(List<AddChargingItemsBriefListBean> list) {
            }
        });
        screenChargeModeRadioAdapter.notifyDataSetChanged();
    }

    /**
     * 设置各控件的点击事件；点击清空按钮，把之前选中的全部清空
     */
    private void initListener() {
        vAllRechargeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Clear resets every flag and both dates but neither dismisses the popup nor notifies the
        // listener. The caller only learns of the change on the next OK.
        tvAllRechargeScreenClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allregisterlist != null) {
                    for (AddChargingItemsBriefListBean gridBean : allregisterlist) {
                        gridBean.isChecked = false;
                    }
                }
                if (screenChargeModeRadioAdapter != null) {
                    screenChargeModeRadioAdapter.notifyDataSetChanged();
                }
                tvAllRechargeScreenStarttime.setText("");
                tvAllRechargeScreenEndtime.setText("");
            }
        });
        // Collects the checked beans in the order of allregisterlist. With no listener set, the
        // popup stays open and nothing is reported.
        tvAllRechargeScreenOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ListUtils.isEmpty(checkedChargeItemList)) {
                    checkedChargeItemList = new ArrayList<>();
                }
                //    每次更新前清空
                checkedChargeItemList.clear();


                if (allregisterlist != null) {
                    for (AddChargingItemsBriefListBean gridBean : allregisterlist) {
                        if (gridBean.isChecked) {
                            checkedChargeItemList.add(gridBean);
                        }
                    }
                }
                if (onOkClickListener != null) {
                    // Dismissal happens only after the listener returns.
                    onOkClickListener.onOkClick(checkedChargeItemList, tvAllRechargeScreenStarttime.getText().toString(), tvAllRechargeScreenEndtime.getText().toString());
                    dismiss();
                }
            }
        });
        tvAllRechargeScreenStarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEndTimePicker(START_TIME);
            }
        });
        tvAllRechargeScreenEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEndTimePicker(END_TIME);
            }
        });


        tvRechargeTypeRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the types are loaded, each click flips the icon glyph and the grid
                // visibility together, keeping the icon in step with the grid.
                if (screenChargeModeRadioAdapter == null) {
                    return;
                }
                // Trace: the first tap sets the flag true and makes the grid visible; the second
                // tap sets it false and hides the grid again.
                if (isOpenRechargeType) {
                    isOpenRechargeType = false;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67f);
                    screenChargeModeRadioAdapter.setVisibility(false);
                } else {
                    isOpenRechargeType = true;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67d);
                    screenChargeModeRadioAdapter.setVisibility(true);

                }
            }
        });
    }




    /*
      time =0,开始时间，time=1结束时间
     */
    private void initEndTimePicker(int time) {
        // A new picker is built on every tap, and the field keeps only the most recent one.
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (timePicker != null) {
            if (!timePicker.isShowing()) {
                timePicker.showAtLocation(R.layout.popu_screen_charge_sheet);
            }
        }

        // The listener captures time, so each picker writes only to the field it was opened for.
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //        判断选中的时间
                if (RegexUtils.instance().getMaxValue("ChangeState_UploadImg", "VisitTime").contains("Now") &&
                        date.getTime() > DateUtils.getNowDatesTime("yyyy-MM-dd")
                        ) {//未来时间限制
                    // This is shown when the VisitTime rule's value contains Now and the pick is
                    // later than what DateUtils.getNowDatesTime returns for yyyy-MM-dd. In that
                    // case the field is left unchanged.
                    ToastUtils.showToast(RegexUtils.instance().getMaxValueForToast("ChangeState_UploadImg", "VisitTime"));

                } else {
                    // The comparisons are strict, so equal start and end dates are accepted. A
                    // start one day after the set end, or an end one day before the set start,
                    // shows a toast and keeps the old text. If the opposite field is empty, the
                    // comparison is skipped.
                    if (time == START_TIME) {
                        //    开始时间选择
                        if (!TextUtils.isEmpty(tvAllRechargeScreenEndtime.getText().toString().trim()) &&
                                date.getTime() > DateUtil.parseDate(tvAllRechargeScreenEndtime.getText().toString().trim()).getTime()
                                ) {
                            ToastUtils.showToast("开始时间不能大于结束时间");
                        } else {
                            // The date is written back in the format of DateUtil.getYearMonthDay,
                            // which is the text that parseDate later reads for comparisons.
                            tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                        }
                    } else if (time == END_TIME) {
                        //    结束时间选择
                        if (!TextUtils.isEmpty(tvAllRechargeScreenStarttime.getText().toString().trim()) && date.getTime() < DateUtil.parseDate(tvAllRechargeScreenStarttime.getText().toString().trim()).getTime()) {
                            ToastUtils.showToast("结束时间不能小于开始时间");
                        } else {
                            tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                        }
                    }
                }
            }
        });
    }


    private void initView(View view) {
        gvAllRechargeScreenType = (MyGridView) view.findViewById(R.id.gv_all_recharge_screen_type);
        tvAllRechargeScreenStarttime = (TextView) view.findViewById(R.id.tv_all_recharge_screen_starttime);
        tvAllRechargeScreenEndtime = (TextView) view.findViewById(R.id.tv_all_recharge_screen_endtime);
        tvAllRechargeScreenClear = (TextView) view.findViewById(R.id.tv_all_recharge_screen_clear);
        tvAllRechargeScreenOk = (TextView) view.findViewById(R.id.tv_all_recharge_screen_ok);
        vAllRechargeScreen = view.findViewById(R.id.v_all_recharge_screen);

        tvRechargeTypeRightIcon = (TextView) view.findViewById(R.id.tv_recharge_type_right_icon);
        // The icon font makes the string resources set on this view in the toggle listener draw as
        // glyphs.
        tvRechargeTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvChargeTypeName = (TextView) view.findViewById(R.id.tv_recharge_type_title);
        // The shared popu_screen_common layout gets its section titles for this filter set here.
        tvChargeTypeName.setText("收费大类");
        tvPopuScreenTime = (TextView) view.findViewById(R.id.tv_popu_screen_time);
        tvPopuScreenTime.setText("查询日期");
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height is set to the space between the anchor's visible bottom
        // and the bottom of the display, for example 1920 - 400 = 1520 pixels. On older versions
        // it stays WRAP_CONTENT from the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

}
