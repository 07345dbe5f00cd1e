/*
 * Shows a drop-down list of three fixed visit types built locally, with no network request, and
 * reports the tapped entry to an OnItemClickListener. It reuses the doctor popup's layout and
 * adapter, with AllDoctorBean.ListBean as the row type and WorkerName and WorkerCode holding the
 * label and code. The constructor configures the popup, then runs initView, initListener and
 * initDate in that order, because the last two use the views initView looks up. A selection is
 * forwarded and then dismisses the popup.
 */
package com.quasaria.clinic.avtivity.treatment.view;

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

/**
 * 类型选择下拉弹框
 */
public class AllTypePopuWindow extends PopupWindow {


    private Context context;
    private View v_all_register_all_doctor;
    private ListView yrcPopuAlldoctorAllregister;
    private AllDoctorListAdapter allDoctorListAdapter;
    private OnItemClickListener onItemClickListener;

    public Map<String, Object> mObjectMap = new HashMap<>();


    public AllTypePopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_alldoctor_allregister, null);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Starts at full height; on Android 7.0 and later, showAsDropDown replaces this with the
        // space below the anchor.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(view);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // PopupWindow on older platform versions only reports outside touches when a background is
        // set, so an empty drawable is supplied.
        setBackgroundDrawable(new BitmapDrawable());
        // An outside touch dismisses the popup and is consumed; other events fall through.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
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

    /**
     * Builds an empty bean locally and fills it synchronously, so the list is ready as soon as the
     * constructor returns.
     */
    private void initDate() {

        AllDoctorBean allDoctorBean=new AllDoctorBean();

        allDoctorBean.Items=new ArrayList<>();

        initListData(allDoctorBean);

    }


    /**
     * Adds the entries in a fixed order: "all types" with code "-1", pre-checked; first visit with
     * "0"; return visit with "1". Listeners receive these codes on selection.
     */
    private void initListData(AllDoctorBean allDoctorBean) {

        AllDoctorBean.ListBean listBean01 = new AllDoctorBean.ListBean();
        listBean01.isChecked = true;
        listBean01.WorkerName = "全部类型";
        listBean01.WorkerCode = "-1";

        allDoctorBean.Items.add(listBean01);

        AllDoctorBean.ListBean listBean02 = new AllDoctorBean.ListBean();
        listBean02.isChecked = false;
        listBean02.WorkerName = "初诊";
        listBean02.WorkerCode = "0";

        allDoctorBean.Items.add(listBean02);

        AllDoctorBean.ListBean listBean03 = new AllDoctorBean.ListBean();
        listBean03.isChecked = false;
        listBean03.WorkerName = "复诊";
        listBean03.WorkerCode = "1";

        allDoctorBean.Items.add(listBean03);


        // The adapter is created only once; in this class initListData runs only from the
        // constructor.
        if (allDoctorListAdapter == null) {
            allDoctorListAdapter = new AllDoctorListAdapter(context, allDoctorBean);
            yrcPopuAlldoctorAllregister.setAdapter(allDoctorListAdapter);
            allDoctorListAdapter.setItemClickListener(new AllDoctorListAdapter.OnClickListener() {
                @Override
                public void OnItemClick(AllDoctorBean.ListBean listBean) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(listBean);
                    }
                    // Dismisses after every selection, whether or not a listener is set.
                    dismiss();
                }
            });
        }

    }

    private void initListener() {
        // Tapping this view closes the popup without a selection.
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView(View v) {
        yrcPopuAlldoctorAllregister = (ListView) v.findViewById(R.id.yrc_popu_alldoctor_allregister);
        v_all_register_all_doctor = v.findViewById(R.id.v_all_register_all_doctor);
    }

    /**
     * On Android 7.0 and later, the height becomes screen height minus the anchor's global bottom.
     * Example: 1920 minus 400 gives 1520. Earlier versions keep MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;//适配 android 7.0
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void OnItemClick(AllDoctorBean.ListBean listBean);
    }


}
