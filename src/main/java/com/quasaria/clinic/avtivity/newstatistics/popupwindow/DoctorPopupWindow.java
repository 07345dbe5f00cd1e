/*
 * A dropdown popup that lists SelectWorkerModel entries through the DoctorAdapter and reports the
 * tapped entry through OnItemClickListener. Construction inflates the layout, builds the adapter
 * in initView, and only then wires it in initListener. Selection lives in each model's isChecked
 * flag plus oldChecked, the previously selected index. A tap flips flags, refreshes the list,
 * notifies the listener and closes the popup. setData leaves oldChecked as it was, so after a new
 * list it still points at the earlier selection's position.
 */
package com.quasaria.clinic.avtivity.newstatistics.popupwindow;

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
import com.quasaria.clinic.avtivity.appointment.bean.SelectWorkerModel;
import com.quasaria.clinic.avtivity.newstatistics.adapter.DoctorAdapter;

import java.util.ArrayList;

public class DoctorPopupWindow extends PopupWindow {
    /**
     * Previously selected index: 0 at start, -1 meaning none; setData does not reset it.
     */
    private int oldChecked = 0;
    private OnItemClickListener onItemClickListener;
    private DoctorAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Context context;
    private View v_all_register_all_doctor;

    public DoctorPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.popu_dor, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background with outside touch enabled lets the window react to touches
        // outside it.
        setBackgroundDrawable(new BitmapDrawable());
        // 响应外部点击
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches dismiss the popup and are consumed; other events return false so
                // the list still receives them.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        // initView must run first, because initListener uses mAdapter and
        // v_all_register_all_doctor.
        initView(view);
        initListener();

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Null data keeps the current list. oldChecked is left unchanged, so it is read as a position
     * in the new list.
     */
    public void setData(ArrayList<SelectWorkerModel> data, int type) {
        if (data != null) {
            mAdapter.setData(data);
        }
    }


    private void initListener() {
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new DoctorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(SelectWorkerModel item, int position) {
                // Flips both the previous row and the tapped row. Example: oldChecked is 1 and row
                // 3 is tapped; rows 1 and 3 flip and oldChecked becomes 3. Re-tapping row 3 flips
                // nothing but still reports it and closes.
                if (oldChecked != -1) {
                    if (oldChecked != position) {
                        mAdapter.getItem(oldChecked).isChecked =
                                !mAdapter.getItem(oldChecked).isChecked;
                        oldChecked = position;
                        mAdapter.getItem(position).isChecked =
                                !mAdapter.getItem(position).isChecked;
                    }
                } else {
                    mAdapter.getItem(position).isChecked =
                            !mAdapter.getItem(position).isChecked;
                    oldChecked = position;
                }
                // A full refresh, because up to two rows may have changed.
                mAdapter.notifyDataSetChanged();
                if (onItemClickListener != null) {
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
        // On API 24 and above, the height becomes the display height minus the anchor's bottom
        // edge. Example: 1920 minus 300 gives 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0以上
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }


    /**
     * Receives the selected model, looked up by position from the adapter after its flag is
     * updated.
     */
    public interface OnItemClickListener {
        public void OnItemClick(SelectWorkerModel itemBean);
    }
}
