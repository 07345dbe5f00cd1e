/*
 * Full-screen filter popup for the day calendar. The user picks a category (all, appointment or
 * schedule) and, when there is more than one, a hospital; the choice is reported through
 * OnOkClickListener. The constructor inflates the layout and makes the popup focusable and
 * closable by an outside touch. It then finds the views, attaches listeners and builds the
 * adapters, in that order. setDoctorData supplies the hospitals and setDefaultData presets both
 * choices. A hospital tap only records the pick; OK passes the checked category's index with that
 * hospital. Clear resets to category 0 and the hospital whose code matches the stored
 * "HospitalCode".
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.WeekCalendarHospitalListScreenAdapter;
import com.quasaria.clinic.avtivity.appointmentmanager.adapter.WeekCalendarWorkerListScreenAdapter;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.income.views.MyGridView;
import com.quasaria.clinic.avtivity.treatment.adapter.AllRegisterScreenAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class DayCalendarScreenPopuwindow extends PopupWindow implements View.OnClickListener, WeekCalendarHospitalListScreenAdapter.OnItemClickListener, WeekCalendarWorkerListScreenAdapter.OnItemClickListener {


    /**
     * Backdrop area: a click on it dismisses the popup.
     */
    private View vDayCalendarAllTypeScreenTag;
    /**
     * 所有类型列表
     **/
    private List<ScreenAllRegisterBean> typelist = new ArrayList<>();
    private AllRegisterScreenAdapter allRegisterScreenAdaptertype;
    private MyGridView gvDayCalendarAllTypeList;
    private TextView tvDayCalendarAllTypeScreenClear;
    private TextView tvDayCalendarAllTypeScreenOk;
    /**
     * Hospital chosen so far, passed to the OK listener. It is set by setDefaultData, by a tap in
     * the hospital grid or by Clear, and may be null if none of these has run.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    private Context context;
    private MyGridView gvDayCalendarAllDocotorList;
    private MyGridView gvDayCalendarAllHospitalList;
    private WeekCalendarHospitalListScreenAdapter weekCalendarHospitalListScreenAdapter;
    private LinearLayout llDayCalendarAllHospitalList;
    private LinearLayout llDayCalendarAllTypeList;

    public DayCalendarScreenPopuwindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_day_calendar_screen, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Older Android versions do not dismiss a PopupWindow on an outside touch unless it has a
        // background, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                // Touches outside the window are consumed and close the popup. All other events
                // return false and are handled normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    flag = true;
                }
                return flag;
            }
        });
        // initListener and getUserPayList use the views that initView finds, so running them first
        // would throw NullPointerException.
        initView(view);
        initListener();
        initDate();
    }

    private void initListener() {
        tvDayCalendarAllTypeScreenClear.setOnClickListener(this);
        tvDayCalendarAllTypeScreenOk.setOnClickListener(this);
        vDayCalendarAllTypeScreenTag.setOnClickListener(this);
    }

    private void initView(View view) {
        gvDayCalendarAllTypeList = (MyGridView) view.findViewById(R.id.gv_day_calendar_all_type_list);
        tvDayCalendarAllTypeScreenClear = (TextView) view.findViewById(R.id.tv_day_calendar_all_type_screen_clear);
        tvDayCalendarAllTypeScreenOk = (TextView) view.findViewById(R.id.tv_day_calendar_all_type_screen_ok);
        vDayCalendarAllTypeScreenTag = view.findViewById(R.id.v_day_calendar_all_type_screen_tag);
        gvDayCalendarAllDocotorList = (MyGridView) view.findViewById(R.id.gv_day_calendar_all_docotor_list);
        gvDayCalendarAllHospitalList = (MyGridView) view.findViewById(R.id.gv_day_calendar_all_hospital_list);
        llDayCalendarAllHospitalList = (LinearLayout) view.findViewById(R.id.ll_day_calendar_all_hospital_list);
        llDayCalendarAllTypeList = (LinearLayout) view.findViewById(R.id.ll_day_calendar_all_type_list);
        // The doctors' grid (in ll_day_calendar_all_type_list) is hidden from the start: the day view
        // shows every doctor as a column, and this popup never fills that grid.
        llDayCalendarAllTypeList.setVisibility(View.GONE);
    }

    private void initDate() {
        getUserPayList();
    }


    /**
     * Entry order is the type code sent to the OK listener: 0 all categories, 1 appointment, 2
     * schedule. Index 0 starts checked.
     */
    private void getUserPayList() {
        typelist.clear();
        ScreenAllRegisterBean screenAllRegisterBean01 = new ScreenAllRegisterBean();
        screenAllRegisterBean01.Name = "全部类别";
        screenAllRegisterBean01.isChecked = true;
        typelist.add(screenAllRegisterBean01);

        ScreenAllRegisterBean screenAllRegisterBean02 = new ScreenAllRegisterBean();
        screenAllRegisterBean02.Name = "预约";
        screenAllRegisterBean02.isChecked = false;
        typelist.add(screenAllRegisterBean02);

        ScreenAllRegisterBean screenAllRegisterBean03 = new ScreenAllRegisterBean();
        screenAllRegisterBean03.Name = "日程";
        screenAllRegisterBean03.isChecked = false;
        typelist.add(screenAllRegisterBean03);

        allRegisterScreenAdaptertype = new AllRegisterScreenAdapter(typelist, context);
        gvDayCalendarAllTypeList.setAdapter(allRegisterScreenAdaptertype);


        // The hospital adapter starts with no data until setDoctorData supplies a list. Its taps
        // come back to onItemClick.
        weekCalendarHospitalListScreenAdapter = new WeekCalendarHospitalListScreenAdapter(context);
        gvDayCalendarAllHospitalList.setAdapter(weekCalendarHospitalListScreenAdapter);
        weekCalendarHospitalListScreenAdapter.setOnItemClickListner(this);
    }


    /**
     * 清空被选择的状态
     */
    public void clearStatusList(List<ScreenAllRegisterBean> typelist) {
        List<ScreenAllRegisterBean> list = typelist;
        // A null or empty list is left as it is.
        if (!ListUtils.isEmpty(list)) {
            for (ScreenAllRegisterBean bean : list) {
                bean.isChecked = false;
            }
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        //适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // With a MATCH_PARENT height the popup would not sit below the anchor, so on these API
            // levels the height is set to the space under it. Example: 1920 px screen height with
            // the anchor's bottom at 300 gives a height of 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_day_calendar_all_type_screen_ok:
                if (onOkClickListener != null) {
                    // Stays -1 if no category is checked; if several are checked, the last index
                    // wins. Example: only "schedule" checked gives type 2.
                    int type = -1;
                    if (!ListUtils.isEmpty(typelist)) {
                        for (int i = 0; i < typelist.size(); i++) {
                            ScreenAllRegisterBean bean = typelist.get(i);
                            if (bean.isChecked) {
                                type = i;
                            }
                        }
                    }
                    // Without a listener, OK neither reports nor dismisses.
                    onOkClickListener.onOkClick(type, hospitalWorkerListBean);
                    dismiss();
                }
                break;
            case R.id.tv_day_calendar_all_type_screen_clear:
                // Back to all categories and the stored hospital; with one hospital the list is
                // empty and the current one stays.
                HospitalWorkerListBean defaultHospital = hospitalWorkerListBean;
                // If several hospitals match the stored code, the last one wins. With no match,
                // the current hospital is kept.
                if (!ListUtils.isEmpty(weekCalendarHospitalListScreenAdapter.getList())) {
                    for (HospitalWorkerListBean item : weekCalendarHospitalListScreenAdapter.getList()) {
                        if (SPUtil.getString("HospitalCode").equals(item.HospitalCode)) {
                            defaultHospital = item;
                        }
                    }
                }
                // Index 0 checks "all categories" again. This only changes the popup's display;
                // the listener hears nothing until OK.
                setDefaultData(defaultHospital, 0);
                break;
            case R.id.v_day_calendar_all_type_screen_tag:
                dismiss();
                break;
        }
    }


    public void setDoctorData(AllHospitalWorkBean bean) {

        // Exactly one hospital hides the hospital row and leaves the adapter's list untouched,
        // which is why Clear then keeps the current hospital. Any other list size shows the row
        // and hands the list to the adapter.
        if (!ListUtils.isEmpty(bean.HospitalWorkerList) && bean.HospitalWorkerList.size() == 1) {
            llDayCalendarAllHospitalList.setVisibility(View.GONE);
        } else {
            llDayCalendarAllHospitalList.setVisibility(View.VISIBLE);
            if (weekCalendarHospitalListScreenAdapter != null) {
                weekCalendarHospitalListScreenAdapter.setData(bean.HospitalWorkerList);
            }
        }
    }

    /**
     * Checks only the entry at index type; a type outside 0..2 leaves every entry unchecked, and
     * OK would then report -1.
     */
    public void setDefaultData(HospitalWorkerListBean defaultHospitalWorkerListBean, int type) {
        hospitalWorkerListBean = defaultHospitalWorkerListBean;
        if (!ListUtils.isEmpty(typelist)) {
            clearStatusList(typelist);
            for (int i = 0; i < typelist.size(); i++) {
                if (type == i) {
                    ScreenAllRegisterBean bean = typelist.get(i);
                    bean.isChecked = true;
                }
            }
            if (allRegisterScreenAdaptertype != null) {
                allRegisterScreenAdaptertype.notifyDataSetChanged();
            }

            // A null hospital still replaces hospitalWorkerListBean but leaves the grid's
            // selection unchanged.
            if (defaultHospitalWorkerListBean != null) {
                if (weekCalendarHospitalListScreenAdapter != null) {
                    weekCalendarHospitalListScreenAdapter.setDefaultData(defaultHospitalWorkerListBean);
                }
            }
        }
    }


    /**
     * type is the checked category's index (0 to 2) or -1 if none is checked. The hospital may be
     * null.
     */
    public interface OnOkClickListener {
        void onOkClick(int type, HospitalWorkerListBean hospitalWorkerListBean);
    }


    private OnOkClickListener onOkClickListener;

    @Override
    public void onItemClick(HospitalWorkerListBean bean) {
        hospitalWorkerListBean = bean;
    }

    /**
     * Worker taps are ignored, because this popup never fills a worker grid.
     */
    @Override
    public void onItemClicks(WorkerListBean bean) {

    }


    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }
}
