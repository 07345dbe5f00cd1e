/*
 * A full-screen filter popup for the week calendar with three grids: a fixed list of three
 * categories, a hospital list, and a doctor list for the chosen hospital. Callers fill it with
 * setDoctorData and setDefaultData, which set the current hospital and doctor in
 * hospitalWorkerListBean and workerListBean; taps on hospitals and doctors update the same fields
 * through the adapter callbacks. The OK button reports the checked category index and those two
 * fields, then closes. The clear button restores the defaults, and the tag view closes without
 * reporting. The constructor finds the views before listeners and adapters are set.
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

public class WeekCalendarScreenPopuwindow extends PopupWindow implements View.OnClickListener, WeekCalendarHospitalListScreenAdapter.OnItemClickListener, WeekCalendarWorkerListScreenAdapter.OnItemClickListener {
    private Context context;
    private MyGridView gvDayCalendarAllTypeList;
    private TextView tvDayCalendarAllTypeScreenClear;
    private TextView tvDayCalendarAllTypeScreenOk;
    private View vDayCalendarAllTypeScreenTag;
    /**
     * The index of the checked entry is the type reported on OK, so the order of entries matters;
     * index 0 is the all-categories entry.
     */
    private List<ScreenAllRegisterBean> typelist = new ArrayList<>();
    private AllRegisterScreenAdapter allRegisterScreenAdaptertype;
    private MyGridView gvDayCalendarAllDocotorList;
    private MyGridView gvDayCalendarAllHospitalList;
    private LinearLayout llDayCalendarAllHospitalList;
    private WeekCalendarWorkerListScreenAdapter weekCalendarWorkerListScreenAdapter;
    private WeekCalendarHospitalListScreenAdapter weekCalendarHospitalListScreenAdapter;
    /**
     * Current hospital and doctor selection, reported on OK; either may be null.
     */
    private HospitalWorkerListBean hospitalWorkerListBean;
    private WorkerListBean workerListBean;
    private OnOkClickListener onOkClickListener;
    public WeekCalendarScreenPopuwindow(Context context) {
        super(context);
        this.context = context;
        View allServiceScreenPopuView = View.inflate(context, R.layout.popu_day_calendar_screen, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(allServiceScreenPopuView);
        setFocusable(true);

        setTouchable(true);
        //点击外部，popuwindow,可以消失
        setOutsideTouchable(true);
        //添加背景，点击外部空白区域消失
        setBackgroundDrawable(new BitmapDrawable());
        //设置touch使点击空白处失去点击焦点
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
        initView(allServiceScreenPopuView);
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
    }

    private void initDate() {
        getUserPayList();

    }

    /**
     * Builds the three category entries with only the first checked, then creates the hospital and
     * doctor adapters with this popup as their click listener.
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

        weekCalendarHospitalListScreenAdapter = new WeekCalendarHospitalListScreenAdapter(context);
        gvDayCalendarAllHospitalList.setAdapter(weekCalendarHospitalListScreenAdapter);
        weekCalendarHospitalListScreenAdapter.setOnItemClickListner(this);

        weekCalendarWorkerListScreenAdapter = new WeekCalendarWorkerListScreenAdapter(context);
        gvDayCalendarAllDocotorList.setAdapter(weekCalendarWorkerListScreenAdapter);
        weekCalendarWorkerListScreenAdapter.setOnItemClickListner(this);
    }

    /**
     * Unchecks every entry; a null or empty list is left alone.
     */
    public void clearStatusList(List<ScreenAllRegisterBean> list) {
        if (!ListUtils.isEmpty(list)) {
            for (ScreenAllRegisterBean item : list) {
                item.isChecked = false;
            }
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height becomes the space between the anchor's bottom edge and the
        // bottom of the display. For example, with a display 1920 px high and an anchor ending at
        // 300 px, the height is 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day_calendar_all_type_screen_ok:
                if (onOkClickListener != null) {

                    // Stays -1 if no entry is checked; if several were checked, the last index
                    // wins. For example, with only entry 1 checked, type is 1.
                    int type = -1;
                    if (!ListUtils.isEmpty(typelist)) {
                        for (int i = 0; i < typelist.size(); i++) {
                            if (typelist.get(i).isChecked) {
                                type = i;
                            }
                        }
                    }
                    onOkClickListener.onOkClick(type, hospitalWorkerListBean, workerListBean);

                    dismiss();
                }
                break;
            case R.id.tv_day_calendar_all_type_screen_clear:
                // Back to all categories and, as the week view starts, the stored hospital with the
                // signed-in doctor (else its first); with one hospital the list is empty and the
                // current hospital and doctor stay.
                if (!ListUtils.isEmpty(weekCalendarHospitalListScreenAdapter.getList())) {
                    for (HospitalWorkerListBean item : weekCalendarHospitalListScreenAdapter.getList()) {
                        // Matching is by stored code. onItemClick selects the hospital and picks
                        // its first doctor, then the inner loop replaces that with the stored
                        // doctor when the hospital has one.
                        if (SPUtil.getString("HospitalCode").equals(item.HospitalCode)) {
                            onItemClick(item);
                            for (WorkerListBean worker : item.WorkerList) {
                                if (SPUtil.getString("WorkerCode").equals(worker.WorkerCode)) {
                                    workerListBean = worker;
                                }
                            }
                        }
                    }
                }
                // Type 0 checks the all-categories entry again and redraws both grids from the
                // current hospital and doctor fields.
                setDefaultData(hospitalWorkerListBean, workerListBean, 0);
                break;
            case R.id.v_day_calendar_all_type_screen_tag:
                dismiss();
                break;
        }
    }

    /**
     * With no hospitals or several, the hospital grid is shown and filled, and the doctor grid
     * gets the doctors of the hospital whose code matches the stored one. With exactly one
     * hospital, that grid is hidden and the doctor grid gets data.WorkerList. For example, with
     * three hospitals and the stored code matching the second, the second hospital's doctors are
     * shown.
     */
    public void setDoctorData(AllHospitalWorkBean data) {
        if (ListUtils.isEmpty(data.HospitalWorkerList) || data.HospitalWorkerList.size() != 1) {
            llDayCalendarAllHospitalList.setVisibility(View.VISIBLE);
            if (weekCalendarHospitalListScreenAdapter != null) {
                weekCalendarHospitalListScreenAdapter.setData(data.HospitalWorkerList);
            }

            if (data.HospitalWorkerList != null) {
                for (HospitalWorkerListBean item : data.HospitalWorkerList) {
                    if (item.HospitalCode.equals(SPUtil.getString("HospitalCode")) && weekCalendarWorkerListScreenAdapter != null) {
                        weekCalendarWorkerListScreenAdapter.setData(item.WorkerList);
                        break;
                    }
                }
            }
        } else {
            llDayCalendarAllHospitalList.setVisibility(View.GONE);
            if (weekCalendarWorkerListScreenAdapter != null) {
                weekCalendarWorkerListScreenAdapter.setData(data.WorkerList);
            }

        }
    }

    /**
     * Records the defaults that OK and clear will use, checks category type, and checks the given
     * hospital and doctor. With a hospital, the doctor grid is first reloaded with that hospital's
     * doctors; with only a doctor, the doctor is checked in the grid as it stands.
     */
    public void setDefaultData(HospitalWorkerListBean defaultHospitalWorkerListBean, WorkerListBean defaultWorkerListBean, int type) {
        //记录默认的医院和医生
        this.hospitalWorkerListBean = defaultHospitalWorkerListBean;
        this.workerListBean = defaultWorkerListBean;

        //设置默认数据
        if (!ListUtils.isEmpty(typelist)) {
            clearStatusList(typelist);
            // For example, type 0 checks the first entry; a type of 3 or more, or a negative type,
            // leaves every entry unchecked.
            for (int i = 0; i < typelist.size(); i++) {
                if (type == i) {
                    typelist.get(i).isChecked = true;
                }
            }
            if (allRegisterScreenAdaptertype != null) {
                allRegisterScreenAdaptertype.notifyDataSetChanged();
            }
            //设置默认的医院的医生
            if (defaultHospitalWorkerListBean != null) {
                if (weekCalendarHospitalListScreenAdapter != null) {
                    weekCalendarHospitalListScreenAdapter.setDefaultData(defaultHospitalWorkerListBean);
                    //设置默认医院的医生信息
                    if (!ListUtils.isEmpty(weekCalendarHospitalListScreenAdapter.getList())) {
                        for (HospitalWorkerListBean item : weekCalendarHospitalListScreenAdapter.getList()) {
                            // Matching is by HospitalCode, so the default bean does not need to be
                            // the same object as the adapter's item.
                            if (item.HospitalCode.equals(defaultHospitalWorkerListBean.HospitalCode) && weekCalendarWorkerListScreenAdapter != null) {
                                weekCalendarWorkerListScreenAdapter.setData(item.WorkerList);
                                weekCalendarWorkerListScreenAdapter.setDefaultCheckedData(defaultWorkerListBean);
                                break;
                            }
                        }
                    }
                }
            } else if (defaultWorkerListBean != null) {
                //设置默认医生
                if (weekCalendarWorkerListScreenAdapter!=null){
                    weekCalendarWorkerListScreenAdapter.setDefaultCheckedData(defaultWorkerListBean);
                }
            }
        }
    }

    @Override
    public void onItemClick(HospitalWorkerListBean item) {
        // Switching hospital clears the doctor checks and selects the new hospital's first doctor,
        // or null if it has none; the first doctor is marked checked on the bean before the list
        // goes to the adapter.
        hospitalWorkerListBean = item;
        if (weekCalendarWorkerListScreenAdapter != null) {
            weekCalendarWorkerListScreenAdapter.clearStatusList();
            if (!ListUtils.isEmpty(item.WorkerList)) {
                item.WorkerList.get(0).isChecked = true;
                workerListBean = item.WorkerList.get(0);
            } else {
                workerListBean = null;
            }
            weekCalendarWorkerListScreenAdapter.setData(item.WorkerList);
        }
    }

    @Override
    public void onItemClicks(WorkerListBean item) {
        // A doctor tap changes only the doctor and keeps the current hospital.
        workerListBean = item;
    }

    /**
     * type is the checked index in typelist, 0 for all categories, or -1 when none is checked;
     * either bean may be null.
     */
    public interface OnOkClickListener {
        /**
         * 点击操作时，回出数据
         *  @param type 是预约还是日程
         * @param hospitalWorkerListBean 需要查询那个医院
         * @param workerListBean 需要查询那个医生
         */
        void onOkClick(int type, HospitalWorkerListBean hospitalWorkerListBean, WorkerListBean workerListBean);
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }
}
