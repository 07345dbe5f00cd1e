/*
 * Drop-down list of three fixed filter choices, all, booking and schedule, held as AllDoctorBean
 * items with codes "0", "1" and "2", and the first one pre-checked. The constructor inflates the
 * layout, finds the list and a dismiss view, wires that view, and then builds the items and the
 * adapter. Choosing an item forwards it to the registered OnItemClickListener, if there is one,
 * and closes the popup. A touch outside the popup or on the dismiss view also closes it.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.adapter.AllDoctorListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookingManagementAllTypePopuWindow extends PopupWindow {
    public Map<String, Object> mObjectMap = new HashMap<>();
    private Context context;
    private ListView yrcPopuAlldoctorAllregister;
    private AllDoctorListAdapter allDoctorListAdapter;
    private View v_all_register_all_doctor;
    private OnItemClickListener onItemClickListener;

    public BookingManagementAllTypePopuWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = View.inflate(context, R.layout.popu_alldoctor_allregister, null);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // ACTION_OUTSIDE events are consumed and close the popup; every other event returns false,
        // so the window handles it normally.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    BookingManagementAllTypePopuWindow.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // initView must come first, because initListener and initDate dereference the views it
        // looks up.
        initView(contentView);
        initListener();
        initDate();
    }

    /**
     * The listener is read only when an item is clicked, so it may be set after construction;
     * until it is set, a click only dismisses the popup.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initDate() {
        AllDoctorBean allDoctorBean = new AllDoctorBean();
        allDoctorBean.Items = new ArrayList<>();
        initListData(allDoctorBean);
    }

    /**
     * Adds the three options in display order with only "全部" checked. The adapter and its click
     * bridge are created only while allDoctorListAdapter is still null, which is the case on the
     * first call from the constructor.
     */
    private void initListData(AllDoctorBean allDoctorBean) {
        AllDoctorBean.ListBean listBean01 = new AllDoctorBean.ListBean();
        listBean01.isChecked = true;
        listBean01.WorkerName = "全部";
        listBean01.WorkerCode = "0";
        allDoctorBean.Items.add(listBean01);
        AllDoctorBean.ListBean listBean02 = new AllDoctorBean.ListBean();
        listBean02.isChecked = false;
        listBean02.WorkerName = "预约";
        listBean02.WorkerCode = "1";
        allDoctorBean.Items.add(listBean02);
        AllDoctorBean.ListBean listBean03 = new AllDoctorBean.ListBean();
        listBean03.isChecked = false;
        listBean03.WorkerName = "日程";
        listBean03.WorkerCode = "2";
        allDoctorBean.Items.add(listBean03);

        if (allDoctorListAdapter == null) {
            allDoctorListAdapter = new AllDoctorListAdapter(context, allDoctorBean);
            yrcPopuAlldoctorAllregister.setAdapter(allDoctorListAdapter);
            allDoctorListAdapter.setItemClickListener(new AllDoctorListAdapter.OnClickListener() {
                @Override
                public void OnItemClick(AllDoctorBean.ListBean listBean) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(listBean);
                    }
                    BookingManagementAllTypePopuWindow.this.dismiss();
                }

            });
        }
    }

    private void initListener() {
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BookingManagementAllTypePopuWindow.this.dismiss();
            }
        });
    }

    private void initView(View contentView) {
        yrcPopuAlldoctorAllregister = (ListView) contentView.findViewById(R.id.yrc_popu_alldoctor_allregister);
        v_all_register_all_doctor = contentView.findViewById(R.id.v_all_register_all_doctor);
    }

    /**
     * On API 24 and above the height becomes the display height minus the anchor's bottom edge in
     * screen coordinates, so the list fills the space below the anchor; on older versions the
     * WRAP_CONTENT height set in the constructor stays.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配7.0高度
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Receives the chosen bean; its WorkerCode tells the three options apart.
     */
    public interface OnItemClickListener {
        void OnItemClick(AllDoctorBean.ListBean listBean);
    }
}
