/*
 * Filter window for medical records, with a visit-type grid and a start/end date range. The grid
 * is backed by typelist, two entries shared with the adapter, and the chosen type travels as its
 * index, or -1 for none. setData restores an earlier filter. The date fields open lazily created
 * date pickers whose picks pass through setStartTime or setEndTime, which keep the start no later
 * than the end. OK hands the index and both date texts to OnOkClickListener, and Clear resets the
 * window without notifying anyone.
 */
package com.quasaria.clinic.avtivity.history.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterScreenAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenAllMedicalRecordPopuWindow extends PopupWindow {

    @BindView(R.id.gv_all_medical_record_screen_type)
    GridView gvAllMedicalRecordScreenType;
    @BindView(R.id.tv_all_medical_record_screen_starttime)
    TextView tvAllMedicalRecordScreenStarttime;
    @BindView(R.id.tv_all_medical_record_screen_endtime)
    TextView tvAllMedicalRecordScreenEndtime;

    private Context context;
    private AllRegisterScreenAdapter allRegisterScreenAdaptertype;
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private OnOkClickListener onOkClickListener;
    /**
     * Backing list for the grid adapter. Entries are changed in place and the adapter is notified,
     * except in initDate, which refills the list and creates a new adapter.
     */
    private List<ScreenAllRegisterBean> typelist = new ArrayList<>();

    public ScreenAllMedicalRecordPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_screen_all_medical_record, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
        setContentView(view);// 设置弹出窗体的布局View
        setFocusable(true);//设置可获取焦点

        setTouchable(true);//设置是否可触摸
        setOutsideTouchable(true);//设置外部触摸可关闭
        setBackgroundDrawable(new BitmapDrawable());
        // ACTION_OUTSIDE touches close the window and are consumed; all other events pass through.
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

        // Binding must come before initDate, which sets the adapter on the bound grid right away.
        initView(view);
        initListener();
        initDate();
    }

    public void setData(int selectPosition, String selectStartTime, String selectEndTime) {
        // The date texts are restored in both branches, before the type is handled.
        tvAllMedicalRecordScreenStarttime.setText(StringUtils.formatEmptyString(selectStartTime));
        tvAllMedicalRecordScreenEndtime.setText(StringUtils.formatEmptyString(selectEndTime));
        // -1 means no type, so initDate rebuilds both entries unchecked with a fresh adapter.
        // Otherwise every entry is unchecked and only selectPosition is checked, so the value must
        // be 0 or 1.
        if (selectPosition == -1) {
            initDate();
        } else {
            clearStatusList(typelist);
            if (selectPosition != -1) {
                typelist.get(selectPosition).isChecked = true;
            }
            allRegisterScreenAdaptertype.notifyDataSetChanged();
        }
    }

    public void setStartTime(Date selectDate) {
        if (selectDate != null) {
            // The date is accepted when the end field is blank or the date falls on or before the
            // parsed end date, so equal dates pass. Otherwise the field is left unchanged and a
            // toast is shown.
            if (TextUtils.isEmpty(tvAllMedicalRecordScreenEndtime.getText().toString().trim()) || selectDate.getTime() <= DateUtil.parseDate(tvAllMedicalRecordScreenEndtime.getText().toString().trim()).getTime()) {
                tvAllMedicalRecordScreenStarttime.setText(DateUtil.getDate(selectDate));
            } else {
                ToastUtils.showToast("开始时间不能大于结束时间");
            }
        }
    }

    public void setEndTime(Date selectDate) {
        if (selectDate != null) {
            // Mirror of setStartTime: the date is accepted when the start field is blank or the
            // date is not earlier than the parsed start date.
            if (TextUtils.isEmpty(tvAllMedicalRecordScreenStarttime.getText().toString().trim()) || selectDate.getTime() >= DateUtil.parseDate(tvAllMedicalRecordScreenStarttime.getText().toString().trim()).getTime()) {
                tvAllMedicalRecordScreenEndtime.setText(DateUtil.getDate(selectDate));
            } else {
                ToastUtils.showToast("结束时间不能小于开始时间");
            }
        }
    }


    @OnClick({R.id.v_all_medical_record_screen, R.id.tv_all_medical_record_screen_clear, R.id.tv_all_medical_record_screen_ok, R.id.tv_all_medical_record_screen_starttime, R.id.tv_all_medical_record_screen_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_all_medical_record_screen:
                dismiss();
                break;
            case R.id.tv_all_medical_record_screen_starttime:
                checkedStartTime();
                break;
            case R.id.tv_all_medical_record_screen_endtime:
                checkedEndTime();
                break;
            // Clears the selection and both dates, but neither notifies the listener nor closes
            // the window.
            case R.id.tv_all_medical_record_screen_clear:
                clearStatusList(typelist);
                if (allRegisterScreenAdaptertype != null) {
                    allRegisterScreenAdaptertype.notifyDataSetChanged();
                }
                tvAllMedicalRecordScreenStarttime.setText("");
                tvAllMedicalRecordScreenEndtime.setText("");
                break;
            case R.id.tv_all_medical_record_screen_ok:
                // Without a listener, tapping OK does nothing and the window stays open.
                if (onOkClickListener != null) {
                    int selectPosition = -1;
                    // The loop keeps the last checked index, so if both entries were checked, 1 is
                    // reported; if none is checked, the result is -1.
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isChecked) {
                            selectPosition = i;
                        }
                    }
                    // The date texts are passed as shown, so an empty string means that end of the
                    // range is open.
                    onOkClickListener.onOkClick(selectPosition, tvAllMedicalRecordScreenStarttime.getText().toString(), tvAllMedicalRecordScreenEndtime.getText().toString());
                    dismiss();
                }
                break;
        }
    }

    private void checkedEndTime() {
        // The picker is created on first use and then reused; it is shown only if it is not
        // already visible.
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(R.layout.popu_screen_all_medical_record);
        }
        // The listener is set again on every tap, replacing the previous one. Picks go through
        // setEndTime, so the range check applies.
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                setEndTime(date);
            }
        });
    }

    private void checkedStartTime() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(R.layout.popu_screen_all_medical_record);
        }
        // The start date uses the same lazy picker pattern, and its picks are checked by
        // setStartTime.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                setStartTime(date);
            }
        });
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private void initDate() {
        // Clearing first keeps the list at exactly two entries when setData calls this again.
        typelist.clear();
        ScreenAllRegisterBean mScreenAllRegisterBean1 = new ScreenAllRegisterBean();
        mScreenAllRegisterBean1.Name = "初诊";
        mScreenAllRegisterBean1.isChecked = false;
        typelist.add(mScreenAllRegisterBean1);

        ScreenAllRegisterBean mScreenAllRegisterBean2 = new ScreenAllRegisterBean();
        mScreenAllRegisterBean2.Name = "复诊";
        mScreenAllRegisterBean2.isChecked = false;
        typelist.add(mScreenAllRegisterBean2);
        allRegisterScreenAdaptertype = new AllRegisterScreenAdapter(typelist, context);
        gvAllMedicalRecordScreenType.setAdapter(allRegisterScreenAdaptertype);
    }

    private void initListener() {
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Unchecks every entry of the given list. Callers must notify the adapter themselves to redraw
     * the grid.
     */
    public void clearStatusList(List<ScreenAllRegisterBean> list) {
        for (ScreenAllRegisterBean info : list) {
            info.isChecked = false;
        }
    }

    /**
     * Receives the type index (-1 for none) and the start and end date texts.
     */
    public interface OnOkClickListener {
        void onOkClick(int selectPosition, String selectStartTime, String selectEndTime);
    }

    /**
     * Same sizing as the tags window: from API 24 on, the height becomes the screen height minus
     * the anchor's visible bottom, e.g. 1920 - 300 = 1620 pixels.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
