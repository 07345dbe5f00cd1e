/*
 * A filter panel that drops down from the top of the screen. It lists patient sources fetched from
 * the clinic dictionary service as checkable items, and it also holds an optional start and end
 * date. The constructor builds the views, wires the listeners, then starts the fetch, in that
 * order. The items in allregisterlist carry their own isChecked flags, which the grid adapter,
 * setCheckedData, Clear and OK all share. OK gathers the checked items and both date texts and
 * hands them to OnOkClickListener.
 */
package com.quasaria.clinic.avtivity.salesclues.view;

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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.views.MyGridView;
import com.quasaria.clinic.avtivity.newstatistics.adapter.ScreenChargeModeRadioAdapter;
import com.quasaria.clinic.avtivity.salesclues.adapter.ScreenSalesSourceAdapter;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顶部弹出popuwindow，
 */
public class ScreenAllPatientPopuwindow extends PopupWindow {
    /**
     * Tells initEndTimePicker which of the two date fields the picked date is for.
     */
    private static final int START_TIME = 0;
    private static final int END_TIME = 1;
    TextView tvRechargeTypeRightIcon;
    private TimePickerView timePicker;
    private View vAllRechargeScreen;
    private TextView tvAllRechargeScreenClear;
    private TextView tvAllRechargeScreenOk;
    public Map<String, Object> mObjectMap = new HashMap<>();
    private OnOkClickListener onOkClickListener;
    private Context context;
    /**
     * Set only when the dictionary request succeeds, so it stays null until the response arrives;
     * its items' isChecked flags are the selection state.
     */
    private List<CancelLabelListBean.ItemsBean> allregisterlist;  //总数据
    /**
     * Reused across OK taps and cleared each time, so the list handed to the listener is rebuilt
     * on the next tap.
     */
    private List<CancelLabelListBean.ItemsBean> checkedPayModeList;
    private MyGridView gvAllRechargeScreenType;
    private ScreenSalesSourceAdapter screenSalesSourceAdapter;
    private ScreenChargeModeRadioAdapter screenChargeModeRadioAdapter;
    /**
     * Tracks whether the source grid is expanded; it starts collapsed and is flipped by the arrow
     * icon.
     */
    private boolean isOpenRechargeType = false;
    private TextView tvPopuScreenTime;

    public ScreenAllPatientPopuwindow(Context context) {
        super(context);
        this.context = context;

        View view = View.inflate(context, R.layout.popu_screen_time_top_common, null);
        // 设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置显示在pop上的界面
        setContentView(view);
        // The popup needs focus, outside touch and a non-null background together; then a touch
        // outside it reaches the interceptor below as ACTION_OUTSIDE.
        setFocusable(true);
        // 设置触摸
        setTouchable(true);
        // 设置外部触摸
        setOutsideTouchable(true);
        // 必须设置背景才有用
        setBackgroundDrawable(new BitmapDrawable());
        // 设置触摸是外部生效
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches close the popup and are consumed; all other events return false
                // and go through to the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // initView must run first, because initListener and the fetch's callback use the view
        // fields it assigns.
        initView(view);
        initListener();
        initDate();
    }

    /**
     * Writes both texts as given, with no format or order check; only the picker path checks that
     * the start is not after the end.
     */
    public void setTime(String starttime, String entime) {
        tvAllRechargeScreenStarttime.setText(starttime);
        tvAllRechargeScreenEndtime.setText(entime);
    }

    // 设置选中转态
    public void setCheckedData(List<CancelLabelListBean.ItemsBean> checkedData) {
        // Every flag is cleared first, so items left out of checkedData end unchecked. If the
        // fetch has not returned yet, the list is null and nothing gets marked.
        if (!ListUtils.isEmpty(allregisterlist)) {
            for (CancelLabelListBean.ItemsBean allRegisterBean : allregisterlist) {
                allRegisterBean.isChecked = false;
            }
        }

        if (ListUtils.isEmpty(checkedData)) {   // 没有数据，处于未选中状态
            if (!ListUtils.isEmpty(allregisterlist)) {
                for (CancelLabelListBean.ItemsBean allRegisterBean : allregisterlist) {
                    allRegisterBean.isChecked = false;
                }
                if (screenSalesSourceAdapter != null) {
                    screenSalesSourceAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Items are matched by Id. Any item whose Id appears in checkedData is marked, and
            // duplicates in checkedData just mark the same item again.
            if (!ListUtils.isEmpty(allregisterlist)) {
                for (CancelLabelListBean.ItemsBean allRegisterBean : allregisterlist) {
                    for (CancelLabelListBean.ItemsBean allRegisterBean1 : checkedData) {
                        if (allRegisterBean.Id.equals(allRegisterBean1.Id)) {
                            allRegisterBean.isChecked = true;
                        }
                    }
                }
            }
            if (screenSalesSourceAdapter != null) {
                screenSalesSourceAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {
        // 请求
        getDictList();
    }

    private void getDictList() {
        // The request parameters go in a new local map, not the public field of the same name.
        Map<String, Object> mObjectMap = new HashMap<>();
        String mUrl = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "PatientsWith");
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode", ""));

        // The request runs asynchronously. The list and the adapter are filled only in onSuccess,
        // and an error leaves the grid empty.
        HttpHelper.doPost(
                context,
                56,
                mUrl,
                mObjectMap,
                CancelLabelListBean.class,
                new HttpCallBack<CancelLabelListBean>() {
                    @Override
                    public void onSuccess(int id, String message, CancelLabelListBean javaBean) {
                        allregisterlist = javaBean.Items;
                        setListData(javaBean.Items);
                    }

                    @Override
                    public void onError(int id, String error) {
                    }
                });
    }

    /**
     * The adapter is created only on the first call, so a later call keeps the list it was built
     * with and only refreshes it.
     */
    private void setListData(List<CancelLabelListBean.ItemsBean> list) {
        if (screenSalesSourceAdapter == null) {
            screenSalesSourceAdapter = new ScreenSalesSourceAdapter(list, context);
            gvAllRechargeScreenType.setAdapter(screenSalesSourceAdapter);
        }
        // The listener's callback is empty, so selection changes are read from the shared
        // isChecked flags only when OK is tapped.
        screenSalesSourceAdapter.setOnDataChangedListener(new ScreenSalesSourceAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged(List<CancelLabelListBean.ItemsBean> allregisterlist) {
            }
        });
        screenSalesSourceAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // 返回部分
        vAllRechargeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 清除
        tvAllRechargeScreenClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear resets the checked flags and both date texts, but does not close the popup
                // or tell the listener.
                if (allregisterlist != null) {
                    for (CancelLabelListBean.ItemsBean allRegisterBean : allregisterlist) {
                        allRegisterBean.isChecked = false;
                    }
                }
                if (screenSalesSourceAdapter != null) {
                    screenSalesSourceAdapter.notifyDataSetChanged();
                }
                tvAllRechargeScreenStarttime.setText("");
                tvAllRechargeScreenEndtime.setText("");
            }
        });
        // 确定
        tvAllRechargeScreenOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates the list on first use. After that the same list is cleared and refilled
                // with the items currently checked.
                if (ListUtils.isEmpty(checkedPayModeList)) {
                    checkedPayModeList = new ArrayList<>();
                }
                checkedPayModeList.clear();
                if (allregisterlist != null) {
                    for (CancelLabelListBean.ItemsBean allRegisterBean : allregisterlist) {
                        if (allRegisterBean.isChecked) {
                            checkedPayModeList.add(allRegisterBean);
                        }
                    }
                }
                // The popup closes only when a listener is set; without one, tapping OK does
                // nothing visible.
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(checkedPayModeList, tvAllRechargeScreenStarttime.getText().toString(), tvAllRechargeScreenEndtime.getText().toString());
                    dismiss();
                }
            }
        });
        tvAllRechargeScreenStarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEndTimePicker(START_TIME);
            }
        });
        tvAllRechargeScreenEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEndTimePicker(END_TIME);
            }
        });
        tvRechargeTypeRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the grid's expanded state. The icon text switches between two string
                // resources, and the adapter is told which state to show if the fetch has already
                // created it.
                if (isOpenRechargeType) {  // 收拢
                    isOpenRechargeType = false;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67f);
                    if (screenSalesSourceAdapter != null) {
                        screenSalesSourceAdapter.setVisibility(false);
                    }
                } else { // 打开
                    isOpenRechargeType = true;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67d);
                    if (screenSalesSourceAdapter != null) {
                        screenSalesSourceAdapter.setVisibility(true);
                    }
                }
            }
        });
    }

    private void initEndTimePicker(final int time) {
        // A new picker is built on every tap, and the result is written to the field named by
        // time.
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        if (timePicker != null && !timePicker.isShowing()) {
            timePicker.showAtLocation(R.layout.popu_screen_charge_sheet);
        }
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Each field is checked against the other only when the other is non-empty. For
                // example, with an end date already set, picking a start date one day after it
                // shows a warning and leaves the start text unchanged, while picking the same day
                // is accepted.
                if (time == START_TIME) {
                    if (!TextUtils.isEmpty(tvAllRechargeScreenEndtime.getText().toString().trim()) &&
                            date.getTime() > DateUtil.parseDate(tvAllRechargeScreenEndtime.getText().toString().trim()).getTime()) {
                        ToastUtils.showToast("开始时间不能大于结束时间");
                    } else {
                        tvAllRechargeScreenStarttime.setText(DateUtil.getYearMonthDay(date));
                    }
                } else if (time == END_TIME) {
                    if (!TextUtils.isEmpty(tvAllRechargeScreenStarttime.getText().toString().trim()) &&
                            date.getTime() < DateUtil.parseDate(tvAllRechargeScreenStarttime.getText().toString().trim()).getTime()) {
                        ToastUtils.showToast("结束时间不能小于开始时间");
                    } else {
                        tvAllRechargeScreenEndtime.setText(DateUtil.getYearMonthDay(date));
                    }
                }
            }
        });
    }

    private TextView tvChargeTypeName;
    private TextView tvAllRechargeScreenStarttime;
    private TextView tvAllRechargeScreenEndtime;

    /**
     * Also sets the two section titles and gives the arrow icon the app's icon typeface.
     */
    private void initView(View layout) {
        gvAllRechargeScreenType = (MyGridView) layout.findViewById(R.id.gv_all_recharge_screen_type);
        tvAllRechargeScreenStarttime = (TextView) layout.findViewById(R.id.tv_all_recharge_screen_starttime);
        tvAllRechargeScreenEndtime = (TextView) layout.findViewById(R.id.tv_all_recharge_screen_endtime);
        tvAllRechargeScreenClear = (TextView) layout.findViewById(R.id.tv_all_recharge_screen_clear);
        tvAllRechargeScreenOk = (TextView) layout.findViewById(R.id.tv_all_recharge_screen_ok);
        vAllRechargeScreen = layout.findViewById(R.id.v_all_recharge_screen);
        tvRechargeTypeRightIcon = (TextView) layout.findViewById(R.id.tv_recharge_type_right_icon);
        tvRechargeTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvChargeTypeName = (TextView) layout.findViewById(R.id.tv_recharge_type_title);
        tvChargeTypeName.setText("来源");
        tvPopuScreenTime = (TextView) layout.findViewById(R.id.tv_popu_screen_time);
        tvPopuScreenTime.setText("添加时间");
    }

    /**
     * 确定点击监听接口
     */
    public interface OnOkClickListener {
        /**
         * Gets the checked source items and the raw start and end texts, which are empty strings
         * when no date was picked or after Clear.
         */
        void onOkClick(List<CancelLabelListBean.ItemsBean> checkedData, String starttime, String endtime);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On Android N and later, the height is set to the space left below the anchor. For
        // example, with a screen 1920 px tall and an anchor whose visible bottom is at 400 px, the
        // popup is 1520 px tall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
