/*
 * A filter popup with two grids of checkable rows, one for work status and one for settlement
 * state, plus start and end date fields. setCheckedData copies a caller's current filter into the
 * grids and date fields. The OK button reads them back and passes the dates, a status code and a
 * settlement index to OnOkClickListener. Grid rows and status codes differ: rows 0 to 2 use codes
 * 0 to 2, row 3 uses code 4 and row 4 uses code 5, and both directions translate with this table.
 * The date pickers are created on first use, and the setters keep the start date no later than the
 * end date.
 */
package com.quasaria.clinic.avtivity.outwards.view;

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
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.views.MyGridView;
import com.quasaria.clinic.avtivity.outwards.adapter.AllOutWorkScreenAdapter;
import com.quasaria.clinic.avtivity.outwards.bean.ScreenAllOutWorkBean;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 外勤管理筛选的弹窗
 */
public class ScreenAllOutPopupWindow extends PopupWindow {
    /**
     * Receives the chosen filter; when it is unset, the OK button neither reports nor closes the
     * popup.
     */
    private OnOkClickListener onOkClickListener;
    private MyGridView gvAllOutScreenType;
    private TextView tvAllOutScreenStartTime;
    private TextView tvAllOutScreenEndTime;
    private TextView tvAllOutScreenClear;
    private TextView tvAllOutScreenOk;
    private View vAllOutScreen;
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    /**
     * Five work-status rows in display order; a row's index is its grid position, which
     * setCheckedData and the OK handler map to and from status codes.
     */
    private List<ScreenAllOutWorkBean> statusList = new ArrayList<>();
    /**
     * Two settlement rows; the row index itself is passed to and from callers as the settlement
     * value.
     */
    private List<ScreenAllOutWorkBean> settlementList = new ArrayList<>();
    private AllOutWorkScreenAdapter allOutWorkScreenAdapter;
    private AllOutWorkScreenAdapter allOutWorkScreenAdapter2;
    private MyGridView gvAllOutScreenStatus;
    private Context context;
    public ScreenAllOutPopupWindow(Context context) {
        super(context);
        this.context = context;
        View inflate = View.inflate(context, R.layout.popu_screen_out_work, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(inflate);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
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
        // initView must run first because initListener and initDate use the views it looks up;
        // initDate also creates the adapters that setCheckedData notifies.
        initView(inflate);
        initListener();

        initDate();
    }
    /**
     * Resets the popup to a given filter: movetype or status of -1 clears its grid, and a null or
     * empty date leaves that field blank.
     */
    public void setCheckedData(String startTime, String endTime, int movetype, int status) {
        //设置状态
        if (movetype != -1) {
            //如果为戴走或返工，则需要特殊处理
            if (movetype==4){
                // Code 4 lives in row 3 and code 5 in row 4, so movetype 5 checks the last row;
                // codes 0 to 2 are used as rows directly.
                movetype=3;
            }else if (movetype==5){
                movetype=4;
            }
            // Checking one row unchecks the other rows first. An
            // index outside 0 to 4 makes List.get throw.
            for (int i = 0; i < statusList.size(); i++) {
                statusList.get(i).isChecked = false;
            }
            statusList.get(movetype).isChecked = true;
        }else{
            //如果选择全部，则除去其他选中的条目
            for (int i = 0; i < statusList.size(); i++) {
                statusList.get(i).isChecked = false;
            }
        }
        allOutWorkScreenAdapter.notifyDataSetChanged();
        //设置结算状态
        if (status != -1) {
            for (int i = 0; i < settlementList.size(); i++) {
                settlementList.get(i).isChecked = false;
            }
            // status is used as a row index with no mapping, so only 0 or 1 are valid; any other
            // value makes List.get throw.
            settlementList.get(status).isChecked = true;
        }else{
            for (int i = 0; i < settlementList.size(); i++) {
                settlementList.get(i).isChecked = false;
            }
        }
        allOutWorkScreenAdapter2.notifyDataSetChanged();

        // Cleared first so that a blank argument removes any date left over from an earlier
        // filter.
        tvAllOutScreenStartTime.setText("");
        if (!TextUtils.isEmpty(startTime)){
            tvAllOutScreenStartTime.setText(startTime);
        }

        tvAllOutScreenEndTime.setText("");
        if (!TextUtils.isEmpty(endTime)){
            tvAllOutScreenEndTime.setText(endTime);
        }
    }

    private void initDate() {
        // initDate is called only from the constructor, so both lists are filled once.
        statusList.clear();
        ScreenAllOutWorkBean screenAllOutWorkBean01 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean01.Name = "待派送";
        screenAllOutWorkBean01.isChecked = false;
        statusList.add(screenAllOutWorkBean01);
        ScreenAllOutWorkBean screenAllOutWorkBean02 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean02.Name = "已取件";
        screenAllOutWorkBean02.isChecked = false;
        statusList.add(screenAllOutWorkBean02);
        ScreenAllOutWorkBean screenAllOutWorkBean03 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean03.Name = "已回件";
        screenAllOutWorkBean03.isChecked = false;
        statusList.add(screenAllOutWorkBean03);
        ScreenAllOutWorkBean screenAllOutWorkBean04 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean04.Name = "返工";
        screenAllOutWorkBean04.isChecked = false;
        statusList.add(screenAllOutWorkBean04);
        ScreenAllOutWorkBean screenAllOutWorkBean05 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean05.Name = "已戴走";
        screenAllOutWorkBean05.isChecked = false;
        statusList.add(screenAllOutWorkBean05);

//结算状态
        ScreenAllOutWorkBean screenAllOutWorkBean06 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean06.Name = "未结算";
        screenAllOutWorkBean06.isChecked = false;
        settlementList.add(screenAllOutWorkBean06);
        ScreenAllOutWorkBean screenAllOutWorkBean07 = new ScreenAllOutWorkBean();
        screenAllOutWorkBean07.Name = "已结算";
        screenAllOutWorkBean07.isChecked = false;
        settlementList.add(screenAllOutWorkBean07);
        // The status grid gets the first adapter and the settlement grid (gvAllOutScreenType) the
        // second; setCheckedData and the clear button notify them in this pairing.
        allOutWorkScreenAdapter = new AllOutWorkScreenAdapter(statusList, context);
        gvAllOutScreenStatus.setAdapter(allOutWorkScreenAdapter);
        allOutWorkScreenAdapter2 = new AllOutWorkScreenAdapter(settlementList, context);
        gvAllOutScreenType.setAdapter(allOutWorkScreenAdapter2);
    }

    private void initListener() {
        //遮罩的点击事件
        vAllOutScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //清空事件
        tvAllOutScreenClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear unchecks every row and empties both dates, but keeps the popup open and
                // does not notify the listener; OK must still be pressed to apply the cleared
                // filter.
                for (ScreenAllOutWorkBean screenAllOutWorkBean : statusList) {
                    screenAllOutWorkBean.isChecked = false;
                }
                if (allOutWorkScreenAdapter != null) {
                    allOutWorkScreenAdapter.notifyDataSetChanged();
                }
                for (ScreenAllOutWorkBean screenAllOutWorkBean : settlementList) {
                    screenAllOutWorkBean.isChecked = false;
                }
                if (allOutWorkScreenAdapter2 != null) {
                    allOutWorkScreenAdapter2.notifyDataSetChanged();
                }
                tvAllOutScreenStartTime.setText("");
                tvAllOutScreenEndTime.setText("");
            }
        });
        tvAllOutScreenOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Translates the checked row back to a status code, the reverse of setCheckedData:
                // row 3 gives 4, row 4 gives 5, and the others give their index. If more than one
                // row is checked, the highest index wins; if none is, -1 is sent.
                int movetype=-1;
                for (int i = 0; i < statusList.size(); i++) {
                    if (statusList.get(i).isChecked){
                        if (i==3){
                            movetype=4;
                        }else if (i==4){
                            movetype=5;
                        }else{
                            movetype = i;
                        }
                    }
                }
                // The settlement value is the checked row's index, or -1 when none is checked,
                // with the highest index winning.
                int status=-1;
                for (int i = 0; i < settlementList.size(); i++) {
                    if (settlementList.get(i).isChecked) {
                        status=i;
                    }
                }
                if (onOkClickListener != null) {
                    // Dates go out as the displayed text, so an empty string means no date was
                    // chosen.
                    onOkClickListener.onOkClick(tvAllOutScreenStartTime.getText().toString(),
                            tvAllOutScreenEndTime.getText().toString(), movetype, status);
                    dismiss();
                }


            }
        });
        tvAllOutScreenStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker is built on the first tap and then reused; the select listener is
                // set again on every tap, replacing the previous one.
                if (mTimePickerView1 == null) {
                    mTimePickerView1 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
                }
                if (!mTimePickerView1.isShowing()) {
                    // The picker is shown only when it is not already visible, so repeated taps do
                    // not show it twice.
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
        //结束时间
        tvAllOutScreenEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    }

    /**
     * Keeps the start no later than the end: when an end date is displayed and the chosen date is
     * after it, a toast is shown and the field stays unchanged. Equal times are accepted, and a
     * null date is ignored.
     */
    public void setStartTime(Date date) {

        if (date != null) {

            if (!TextUtils.isEmpty(tvAllOutScreenEndTime.getText().toString().trim())) {
                // Compares the chosen date's milliseconds with those of the end text as parsed by
                // DateUtil.parseDate.
                if (date.getTime() > DateUtil.parseDate(tvAllOutScreenEndTime.getText().toString().trim()).getTime()) {
                    ToastUtils.showToast("开始时间不能大于结束时间");
                    return;
                }
            }

            tvAllOutScreenStartTime.setText(DateUtil.getDate(date));
        }
    }

    /**
     * Mirror of setStartTime: an end date earlier than the displayed start is rejected with a
     * toast, an equal one is accepted, and null is ignored.
     */
    public void setEndTime(Date date) {
        //结束时间

        if (date != null) {
            if (!TextUtils.isEmpty(tvAllOutScreenStartTime.getText().toString().trim())) {
                if (date.getTime() < DateUtil.parseDate(tvAllOutScreenStartTime.getText().toString().trim()).getTime()) {
                    ToastUtils.showToast("结束时间不能小于开始时间");
                    return;
                }
            }
            tvAllOutScreenEndTime.setText(DateUtil.getDate(date));

        }
    }

    private void initView(View inflate) {
        // gvAllOutScreenType holds the settlement rows and gvAllOutScreenStatus the status rows,
        // as wired in initDate.
        gvAllOutScreenType = (MyGridView) inflate.findViewById(R.id.gv_all_out_screen_type);
        tvAllOutScreenStartTime = (TextView) inflate.findViewById(R.id.tv_all_out_screen_starttime);
        tvAllOutScreenEndTime = (TextView) inflate.findViewById(R.id.tv_all_out_screen_endtime);
        tvAllOutScreenClear = (TextView) inflate.findViewById(R.id.tv_all_out_screen_clear);
        tvAllOutScreenOk = (TextView) inflate.findViewById(R.id.tv_all_out_screen_ok);
        vAllOutScreen = inflate.findViewById(R.id.v_all_out_screen);
        gvAllOutScreenStatus = (MyGridView) inflate.findViewById(R.id.gv_all_out_screen_status);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Same sizing as a plain drop-down on N and later: the popup fills from the anchor's
            // visible bottom edge to the screen bottom, for example 1620 pixels when a 1920-pixel
            // screen has an anchor ending at 300.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * type is a status code (-1, 0 to 2, 4 or 5), and status is a settlement row (-1, 0 or 1).
     */
    public interface OnOkClickListener {
        void onOkClick(String starttime, String endtime, int type, int status);
    }
}
