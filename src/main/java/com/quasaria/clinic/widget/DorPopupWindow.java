/*
 * Drop-down popup that lists doctors from a DoctorAdapter and keeps at most one row checked, using
 * the index held in oldChecked. It reports the tapped doctor to an OnItemClickListener and closes.
 * The constructor inflates the layout, sets up outside-touch dismissal, then looks up the views
 * and attaches listeners. Callers fill it through setData and show it with showAsDropDown, which
 * on newer platforms stretches it to the bottom of the screen.
 */
package com.quasaria.clinic.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.adapter.DoctorAdapter;
import com.quasaria.clinic.avtivity.patientmanage.bean.Doctors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义PopWindow
 */

public class DorPopupWindow extends PopupWindow {
    private Context context;
    private RecyclerView mRecyclerView;
    private DoctorAdapter mAdapter;

    public Map<String, Object> mObjectMap = new HashMap<>();

    private OnItemClickListener onItemClickListener;

    private View v_all_register_all_doctor;

    //选中的checked;
    private int oldChecked = 0;


    public void setData() {

    }


    /**
     * Replaces the adapter rows; a null list is ignored. If the remembered checked index no longer
     * fits, for example 5 against a new list of 3, it becomes -1, meaning no row is checked.
     */
    public void setData(ArrayList<Doctors.DorBean> datas, int oldChecked) {
        if (datas != null) {
            mAdapter.setData(datas);
            if (this.oldChecked >= datas.size()) {
                this.oldChecked = -1;
            }
        }
    }

    public DorPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_dor, null);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //触摸在弹出框外面时销毁弹出框
        this.setTouchable(true);
        // Outside touches are only delivered when a background drawable is set. The interceptor
        // below then consumes ACTION_OUTSIDE and closes the popup.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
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

        // initView must run first, because initListener uses the adapter and the overlay view that
        // it creates.
        initView(view);

        initListener();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initListener() {
        // Tapping the overlay view closes the popup without reporting a doctor.
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new DoctorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(Doctors.DorBean bean, int position) {

                // Flips isChecked so that only one row stays checked. With none remembered (-1),
                // the tapped row flips and is remembered. Tapping another row, say 4 after 2,
                // flips row 2 off and row 4 on and remembers 4. Tapping the remembered row again
                // flips it off and resets the index to -1.
                if (oldChecked != -1) {
                    if (oldChecked != position) {
                        mAdapter.getItem(oldChecked).isChecked = !mAdapter.getItem(oldChecked).isChecked;
                        oldChecked = position;
                        mAdapter.getItem(position).isChecked = mAdapter.getItem(position).isChecked ? false : true;
                    } else {
                        mAdapter.getItem(oldChecked).isChecked = mAdapter.getItem(oldChecked).isChecked ? false : true;
                        oldChecked = -1;
                    }
                } else {
                    mAdapter.getItem(position).isChecked = mAdapter.getItem(position).isChecked ? false : true;
                    oldChecked = position;
                }
                mAdapter.notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The tapped doctor is reported whether it ended up checked or unchecked.
                    onItemClickListener.OnItemClick(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DoctorAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        v_all_register_all_doctor = view.findViewById(R.id.v_all_register_all_doctor);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android N on, the height is set to the screen height minus the bottom of the
        // anchor's visible area. With a 1920-pixel screen and an anchor ending at 400, the popup
        // is 1520 pixels tall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }


    /**
     * 设置item的点击事件
     */
    public interface OnItemClickListener {
        void OnItemClick(Doctors.DorBean dorBean);
    }
}
