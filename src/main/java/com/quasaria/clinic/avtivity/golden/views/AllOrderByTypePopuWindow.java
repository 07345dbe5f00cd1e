/*
 * Shows a full-screen popup listing four fixed sort choices. It reuses the doctor list bean and
 * adapter, putting each choice's label in WorkerName and its code in WorkerCode. Picking a row
 * passes that row's bean to the registered OnItemClickListener and closes the popup. A touch
 * outside the popup, or a click on the v_all_register_all_doctor view, only closes it.
 */
package com.quasaria.clinic.avtivity.golden.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.adapter.AllDoctorListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllOrderByTypePopuWindow extends PopupWindow {
    private ListView yrcPopuAlldoctorAllregister;
    private AllDoctorListAdapter allDoctorListAdapter;
    private View v_all_register_all_doctor;
    private Context context;
    public Map<String, Object> mObjectMap = new HashMap<>();

    private OnItemClickListener onItemClickListener;

    /**
     * initView must run before initListener and initDate, because both of those use the views it
     * looks up.
     */
    public AllOrderByTypePopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_alldoctor_allregister, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Gives the popup a non-null background so that the outside-touch and focus settings above
        // take effect.
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches close the popup and are consumed. Every other event returns false, so it
        // still reaches the content.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        dismiss();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        initView(view);
        initListener();
        initDate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initDate() {
        AllDoctorBean allDoctorBean = new AllDoctorBean();
        allDoctorBean.Items = new ArrayList<>();
        initListData(allDoctorBean);
    }

    /**
     * Builds the four rows in display order with only the first checked, so "默认排序" starts as the
     * selected choice.
     */
    private void initListData(AllDoctorBean allDoctorBean) {

        AllDoctorBean.ListBean listBean01 = new AllDoctorBean.ListBean();
        listBean01.isChecked = true;
        listBean01.WorkerName = "默认排序";
        listBean01.WorkerCode = "8";
        allDoctorBean.Items.add(listBean01);

        AllDoctorBean.ListBean listBean02 = new AllDoctorBean.ListBean();
        listBean02.isChecked = false;
        listBean02.WorkerName = "最新患者";
        listBean02.WorkerCode = "2";
        allDoctorBean.Items.add(listBean02);

        AllDoctorBean.ListBean listBean03 = new AllDoctorBean.ListBean();
        listBean03.isChecked = false;
        listBean03.WorkerName = "消费最多";
        listBean03.WorkerCode = "12";
        allDoctorBean.Items.add(listBean03);

        AllDoctorBean.ListBean listBean04 = new AllDoctorBean.ListBean();
        listBean04.isChecked = false;
        listBean04.WorkerName = "充值最多";
        listBean04.WorkerCode = "13";
        allDoctorBean.Items.add(listBean04);


        // The adapter is created only once. Any later call to this method would add rows to a bean
        // that is never shown.
        if (allDoctorListAdapter == null) {
            allDoctorListAdapter = new AllDoctorListAdapter(context, allDoctorBean);
            yrcPopuAlldoctorAllregister.setAdapter(allDoctorListAdapter);
            allDoctorListAdapter.setItemClickListener(new AllDoctorListAdapter.OnClickListener() {
                @Override
                public void OnItemClick(AllDoctorBean.ListBean listBean) {
                    // The listener is optional, and the popup closes whether or not one is set.
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(listBean);
                    }
                    dismiss();
                }
            });
        }
    }

    private void initListener() {
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView(View view) {
        yrcPopuAlldoctorAllregister = (ListView) view.findViewById(R.id.yrc_popu_alldoctor_allregister);
        v_all_register_all_doctor = view.findViewById(R.id.v_all_register_all_doctor);
    }

    /**
     * On API 24 and above, the height is set to the space left below the anchor. For example, a
     * 1920 px screen with the anchor's bottom at 300 px gives a height of 1620. On older versions
     * the MATCH_PARENT height set in the constructor stays.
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

    /**
     * Receives the chosen row's bean. Its WorkerCode holds the sort code for that row.
     */
    public interface OnItemClickListener {
        void OnItemClick(AllDoctorBean.ListBean listBean);
    }
}
