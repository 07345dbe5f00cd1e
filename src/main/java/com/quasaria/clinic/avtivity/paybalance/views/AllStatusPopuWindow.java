/*
 * Drop-down popup for filtering bills by status, built on the doctor-list bean and adapter. The
 * constructor inflates the layout, finds the views, wires the close area and fills six fixed
 * entries, each holding a label in WorkerName and a status code in WorkerCode. The all-status
 * entry comes first and starts checked. Picking an entry forwards it to the registered listener
 * and closes the popup. On newer Android versions, showAsDropDown sizes the window to the space
 * below its anchor.
 */
package com.quasaria.clinic.avtivity.paybalance.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.adapter.AllDoctorListAdapter;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收费单状态筛选(全部状态)
 */
public class AllStatusPopuWindow extends PopupWindow {
    private View v_all_register_all_doctor;
    public Map<String, Object> mObjectMap = new HashMap<>();
    private Context context;
    private ListView yrcPopuAlldoctorAllregister;
    private AllDoctorListAdapter allDoctorListAdapter;
    /**
     * May be null; picking an item still closes the popup when no listener is set.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(AllDoctorBean.ListBean listBeanHalfGolded);
    }

    public AllStatusPopuWindow(Context context) {
        super(context);
        this.context = context;

        View view = View.inflate(context, R.layout.popu_alldoctor_allregister, null);
        // Full width, with the height wrapping the list; showAsDropDown may replace the height
        // before the popup is shown.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 点击外部popueWindow消失
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are consumed and close the popup, and any other touch returns false so
        // the list can handle it.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;

                } else {
                    return false;
                }
            }
        });
        // initView must run first, because initListener and initDate both use the views it finds.
        initView(view);
        initListener();
        initDate();
    }

    private void initDate() {
        AllDoctorBean allDoctorBean = new AllDoctorBean();
        allDoctorBean.Items = new ArrayList<>();
        initListData(allDoctorBean);
    }

    private void initListData(AllDoctorBean allDoctorBean) {
        AllDoctorBean.ListBean listBean01 = new AllDoctorBean.ListBean();
        listBean01.isChecked = true;
        listBean01.WorkerName = "全部状态";
        // WorkerCode holds the status code as a string: -1 marks the all-status entry, and codes 0
        // to 4 follow for the five specific statuses.
        listBean01.WorkerCode = "-1";
        allDoctorBean.Items.add(listBean01);

        AllDoctorBean.ListBean listBean02 = new AllDoctorBean.ListBean();
        listBean02.isChecked = false;
        listBean02.WorkerName = "待收费";
        listBean02.WorkerCode = "0";
        allDoctorBean.Items.add(listBean02);

        AllDoctorBean.ListBean listBean03 = new AllDoctorBean.ListBean();
        listBean03.isChecked = false;
        listBean03.WorkerName = "已付清";
        listBean03.WorkerCode = "1";
        allDoctorBean.Items.add(listBean03);

        AllDoctorBean.ListBean listBean04 = new AllDoctorBean.ListBean();
        listBean04.isChecked = false;
        listBean04.WorkerName = "欠费";
        listBean04.WorkerCode = "2";
        allDoctorBean.Items.add(listBean04);

        AllDoctorBean.ListBean listBean05 = new AllDoctorBean.ListBean();
        listBean05.isChecked = false;
        listBean05.WorkerName = "已退费";
        listBean05.WorkerCode = "3";
        allDoctorBean.Items.add(listBean05);

        AllDoctorBean.ListBean listBean06 = new AllDoctorBean.ListBean();
        listBean06.isChecked = false;
        listBean06.WorkerName = "已作废";
        listBean06.WorkerCode = "4";
        allDoctorBean.Items.add(listBean06);


        // The adapter is built only once; initListData runs only from the constructor, so this
        // guard matters only if the method is called again.
        if (allDoctorListAdapter == null) {
            allDoctorListAdapter = new AllDoctorListAdapter(context, allDoctorBean);
            yrcPopuAlldoctorAllregister.setAdapter(allDoctorListAdapter);
            allDoctorListAdapter.setItemClickListener(new AllDoctorListAdapter.OnClickListener() {
                @Override
                public void OnItemClick(AllDoctorBean.ListBean listBeanHalfGolded) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(listBeanHalfGolded);
                    }
                    // The popup is dismissed after forwarding the pick, whether or not a listener
                    // is set.
                    dismiss();
                }
            });
        }
    }

    private void initListener() {
        // The area around the list is its own view inside the popup, so tapping it closes the
        // window.
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View view) {
        yrcPopuAlldoctorAllregister = (ListView) view.findViewById(R.id.yrc_popu_alldoctor_allregister);
        //点击外部popueWindow消失
        v_all_register_all_doctor = view.findViewById(R.id.v_all_register_all_doctor);
    }



    /**
     * 设置popwindow所在的位置
     *
     * @param anchor 在哪个view下
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On Android 7.0 and later, the height becomes the display height minus the anchor's
        // bottom edge on screen: with a 1920-pixel display and an anchor ending at 300, the popup
        // is 1620 pixels tall. Older versions keep the height already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }


}
