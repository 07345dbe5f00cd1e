/*
 * A filter popup for recharge records with three parts: a grid of pay modes loaded from the server
 * (entries of Type 1 are dropped), a fixed three-entry status grid, and start and end date fields
 * filled through date pickers. The isChecked flags on the beans in userPayModeBeanList and
 * statuslist are the shared state. setCheckedData writes them to restore an earlier choice. Clear
 * resets the pay modes and the dates. OK reads the flags and sends the checked pay modes, both
 * date texts and a status index to the listener, then closes. showAsDropDown stretches the height
 * to the screen bottom on Android 7.0 and later.
 */
package com.quasaria.clinic.avtivity.income.views;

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
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.adapter.ScreenAllRechargePayModeAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterScreenAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenAllRechargePopuwindow extends PopupWindow {

    private MyGridView gvAllRechargeScreenType;
    /**
     * Request parameters for the pay-channel list. Four fixed keys are written once, in
     * getUserPayList.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    /**
     * Empty until the pay-mode request succeeds. On success it is replaced by a new filtered list,
     * and the adapter is built over that instance.
     */
    private List<UserPayModeBean> userPayModeBeanList = new ArrayList<>();
    /**
     * Created on the first OK tap and reused afterwards. Each OK clears and refills it, so the
     * listener gets the same list object every time.
     */
    private List<UserPayModeBean> checkedPayModeList;

    private TextView tvAllRechargeScreenStarttime;
    private TextView tvAllRechargeScreenEndtime;
    private TimePickerView mTimePickerView1, mTimePickerView2;
    private View vAllRechargeScreen;
    private TextView tvAllRechargeScreenClear;
    private TextView tvAllRechargeScreenOk;
    private OnOkClickListener onOkClickListener;

    private ScreenAllRechargePayModeAdapter screenAllRechargePayModeAdapter;
    TextView tvRechargeTypeRightIcon;
    /**
     * Whether the pay-mode grid is expanded; it starts collapsed.
     */
    private boolean isOpenRechargeType = false;

    private MyGridView gvAllRechargeScreenStatus;
    /**
     * The position of each entry is the status index reported to the listener.
     */
    private List<ScreenAllRegisterBean> statuslist = new ArrayList<>();

    private AllRegisterScreenAdapter allRegisterScreenAdapterstatus;

    private Context context;

    public ScreenAllRechargePopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_screen_allrecharge, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        this.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //点击外部区域时关闭弹窗
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        initView(view);
        initListener();
        // Must follow initView, because initDate attaches the status adapter to a view looked up
        // there.
        initDate();


    }


    /**
     * Rejects a start date later than the date parsed from the end field. An empty end field
     * accepts any date. Equal times pass because the comparison is a strict >.
     */
    public void setStartTime(Date date) {
        if (date != null) {
            if (!TextUtils.isEmpty(tvAllRechargeScreenEndtime.getText().toString().trim()) && date.getTime() > DateUtil.parseDate(tvAllRechargeScreenEndtime.getText().toString().trim()).getTime()) {
                ToastUtils.showToast("开始时间不能大于结束时间");
            } else {
                tvAllRechargeScreenStarttime.setText(DateUtil.getDate(date));
            }
        }
    }

    /**
     * Mirrors setStartTime: rejects only an end date strictly earlier than the parsed start, and
     * accepts any date when the start field is empty.
     */
    public void setEndTime(Date date) {
        if (date != null) {

            if (!TextUtils.isEmpty(tvAllRechargeScreenStarttime.getText().toString().trim()) && date.getTime() < DateUtil.parseDate(tvAllRechargeScreenStarttime.getText().toString().trim()).getTime()) {
                ToastUtils.showToast("结束时间不能小于开始时间");
            } else {
                tvAllRechargeScreenEndtime.setText(DateUtil.getDate(date));
            }

        }
    }

    /**
     * Restores an earlier selection. The status must be -1 (clear all) or an index into statuslist
     * (0 to 2); other values throw. Pay modes are checked only once the server list has loaded;
     * until then the list is empty and nothing is checked.
     */
    public void setCheckedData(final List<UserPayModeBean> userPayModeBenlists, String starttime, String entime, int status) {

        //设置选中数据
        if (status != -1) {
            // This sets one flag without clearing the others. If index 0 is already checked and
            // status 2 is passed, both stay checked, and OK then reports 2, the last checked
            // index.
            statuslist.get(status).isChecked = true;
        } else {
            for (int d = 0; d < statuslist.size(); d++) {
                statuslist.get(d).isChecked = false;
            }
        }

        // Never null here, because initDate creates this adapter inside the constructor.
        allRegisterScreenAdapterstatus.notifyDataSetChanged();

        // The field is cleared first, so a null or empty argument leaves it blank instead of
        // keeping the earlier text.
        tvAllRechargeScreenStarttime.setText("");
        if (!TextUtils.isEmpty(starttime)) {
            tvAllRechargeScreenStarttime.setText(starttime);
        }
        tvAllRechargeScreenEndtime.setText("");
        if (!TextUtils.isEmpty(entime)) {
            tvAllRechargeScreenEndtime.setText(entime);
        }

        // Every loaded pay mode is unchecked before the requested ones are re-checked, so the
        // earlier selection never carries over.
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            for (UserPayModeBean Bean : userPayModeBeanList) {
                Bean.isChecked = false;
            }
        }
        if (ListUtils.isEmpty(userPayModeBenlists)) {
            if (!ListUtils.isEmpty(userPayModeBeanList)) {
                for (UserPayModeBean Bean : userPayModeBeanList) {
                    Bean.isChecked = false;
                }
                if (screenAllRechargePayModeAdapter != null) {
                    screenAllRechargePayModeAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // Matches pay modes by ID. Example: loaded IDs A, B, C and a passed list holding only
            // C leave just C checked. IDs that are not in the loaded list are ignored.
            for (UserPayModeBean Bean : userPayModeBeanList) {
                for (UserPayModeBean Beansss : userPayModeBenlists) {
                    if (Bean.ID.equals(Beansss.ID)) {
                        Bean.isChecked = true;
                    }
                }
            }
            if (screenAllRechargePayModeAdapter != null) {
                screenAllRechargePayModeAdapter.notifyDataSetChanged();
            }
        }

    }


    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {
        //初始化支付方式列表数据
        getUserPayList();

        //状态
        statuslist.clear();
        // The insertion order fixes the status indices: 0 is 已完成, 1 is 待收费 and 2 is 已作废, which is
        // the range setCheckedData accepts.
        ScreenAllRegisterBean ScreenRegisterBean3 = new ScreenAllRegisterBean();
        ScreenRegisterBean3.Name = "已完成";
        ScreenRegisterBean3.isChecked = false;
        statuslist.add(ScreenRegisterBean3);

        ScreenAllRegisterBean ScreenRegisterBean4 = new ScreenAllRegisterBean();
        ScreenRegisterBean4.Name = "待收费";
        ScreenRegisterBean4.isChecked = false;
        statuslist.add(ScreenRegisterBean4);

        ScreenAllRegisterBean ScreenRegisterBean5 = new ScreenAllRegisterBean();
        ScreenRegisterBean5.Name = "已作废";
        ScreenRegisterBean5.isChecked = false;
        statuslist.add(ScreenRegisterBean5);

        allRegisterScreenAdapterstatus = new AllRegisterScreenAdapter(statuslist, context);
        gvAllRechargeScreenStatus.setAdapter(allRegisterScreenAdapterstatus);

    }

    private void getUserPayList() {

        String url = ConstantApiUrl.HOST_CLINIC + "/PayChannel/GetList";

        mObjectMap.put("IncludeAdvancePayChannel", false);
        mObjectMap.put("IncludeUsablePayChannel", false);
        mObjectMap.put("IncludeGoldEggplantPayChannel", false);
        mObjectMap.put("payChannelTypeArray[0]", "0");

        // Asynchronous, and the only pay-mode request per popup. An exception while filtering is
        // printed and swallowed. On error the popup shows a toast and closes.
        HttpHelper.doGet(context, 24, url, mObjectMap, UserPayModeBean[].class, new HttpCallBack<UserPayModeBean[]>() {
            @Override
            public void onSuccess(int RequestCode, String TAG, UserPayModeBean[] userPayModeBeen) {
                try {
                    // Example: three channels with Type 0, 1 and 2 leave two entries. The copy
                    // goes into a new ArrayList rather than the fixed-size Arrays.asList view.
                    List<UserPayModeBean> userPayModeBeanLists = Arrays.asList(userPayModeBeen);
                    // 过滤掉 Type 为 1 的支付方式
                    userPayModeBeanList = new ArrayList<>();
                    if (!ListUtils.isEmpty(userPayModeBeanLists)) {
                        for (UserPayModeBean Beansss : userPayModeBeanLists) {
                            if (Beansss.Type != 1) {
                                userPayModeBeanList.add(Beansss);
                            }
                        }
                    }
                    initPayModeListData2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
                dismiss();
            }
        });

    }

    private void initPayModeListData2View() {

        // The adapter is created and attached only on the first call. After that,
        // notifyDataSetChanged refreshes it.
        if (screenAllRechargePayModeAdapter == null) {
            screenAllRechargePayModeAdapter = new ScreenAllRechargePayModeAdapter(userPayModeBeanList, context);
            gvAllRechargeScreenType.setAdapter(screenAllRechargePayModeAdapter);
        }
        screenAllRechargePayModeAdapter.setOnDataChangedListener(new ScreenAllRechargePayModeAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged(List<UserPayModeBean> list) {

            }
        });
        screenAllRechargePayModeAdapter.notifyDataSetChanged();

    }

    private void initListener() {
        vAllRechargeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvAllRechargeScreenClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets pay modes and dates but leaves the status selection unchanged.
                // Before the pay mode list has loaded it is empty, so only the dates are reset.
                for (UserPayModeBean Bean : userPayModeBeanList) {
                    Bean.isChecked = false;
                }

                if (screenAllRechargePayModeAdapter != null) {
                    screenAllRechargePayModeAdapter.notifyDataSetChanged();
                }
                tvAllRechargeScreenStarttime.setText("");
                tvAllRechargeScreenEndtime.setText("");
            }
        });

        tvAllRechargeScreenOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Created lazily and then always cleared, so the list holds only the pay modes
                // checked at the moment OK is tapped.
                if (ListUtils.isEmpty(checkedPayModeList)) {
                    checkedPayModeList = new ArrayList<>();
                }
                checkedPayModeList.clear();

                for (UserPayModeBean bean : userPayModeBeanList) {
                    if (bean.isChecked) {
                        checkedPayModeList.add(bean);
                    }
                }
                //状态
                int status = -1;
                // The loop scans every entry and keeps the last checked index; if no entry is
                // checked, the status stays -1.
                for (int d = 0; d < statuslist.size(); d++) {
                    if (statuslist.get(d).isChecked) {
                        status = d;
                    }

                }
                // When no listener is set, OK does nothing visible and the popup stays open.
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick(checkedPayModeList, tvAllRechargeScreenStarttime.getText().toString(), tvAllRechargeScreenEndtime.getText().toString(), status);
                    dismiss();
                }

            }
        });

        tvAllRechargeScreenStarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each picker is created on its first tap and reused. Its select listener is set
                // again on every tap, and the chosen date goes through setStartTime's validation.
                if (mTimePickerView1 == null) {
                    mTimePickerView1 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                }
                if (!mTimePickerView1.isShowing()) {
                    mTimePickerView1.showAtLocation(R.layout.popu_screen_allrecharge);
                }
                mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        setStartTime(date);
                    }
                });
            }
        });

        tvAllRechargeScreenEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same pattern as the start picker; the chosen date goes through setEndTime's
                // check against the start field.
                if (mTimePickerView2 == null) {
                    mTimePickerView2 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                }
                if (!mTimePickerView2.isShowing()) {
                    mTimePickerView2.showAtLocation(R.layout.popu_screen_allrecharge);
                }
                mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        setEndTime(date);
                    }
                });

            }
        });

        tvRechargeTypeRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the pay mode grid between expanded and collapsed. This needs the
                // adapter, which exists only after the pay mode request succeeds; until then the
                // tap does nothing.
                if (screenAllRechargePayModeAdapter == null) {
                    return;
                }
                // Each tap flips isOpenRechargeType, switches the icon text between two string
                // resources and passes the new state to the adapter's setVisibility.
                if (isOpenRechargeType) {
                    isOpenRechargeType = false;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67f);
                    screenAllRechargePayModeAdapter.setVisibility(false);
                } else {
                    isOpenRechargeType = true;
                    tvRechargeTypeRightIcon.setText(R.string.qz_67d);
                    screenAllRechargePayModeAdapter.setVisibility(true);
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
        // The right-hand toggle's text is drawn with the application's icon typeface.
        tvRechargeTypeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        gvAllRechargeScreenStatus = (MyGridView) view.findViewById(R.id.gv_all_recharge_screen_status);

    }

    public interface OnOkClickListener {
        void onOkClick(List<UserPayModeBean> PayMenthodlist, String starttime, String entime, int status);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0以上的系统
            // 先根据 anchor 获取它的底部的 Y 坐标
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: with a screen height of 2000 px and the anchor's visible bottom at 300 px,
            // the height becomes 1700 px. Before 7.0 it stays WRAP_CONTENT.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

}
