/*
 * Shows a full-width drop-down list of interview types from which the user picks one. setData puts
 * a checked "全部类型" entry in front of the caller's list and hands the list to the inner
 * DoctorAdapter, which draws each row through MyHolder. A row tap goes from the adapter's listener
 * to the handler set in initListener. That handler marks the tapped row alone as checked, tells
 * the outer OnItemClickListener and dismisses the popup. Touching outside the window or tapping
 * the v_all_register_all_doctor view also dismisses it.
 */
package com.quasaria.clinic.avtivity.backvisit.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewTypeBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPopupWindow extends PopupWindow {
    public Map<String, Object> mObjectMap;
    private RecyclerView mRecyclerView;
    private DoctorAdapter mAdapter;
    private View v_all_register_all_doctor;
    /**
     * Position of the row tapped last; it is updated in the row-click handler.
     */
    private int oldChecked = 0;
    private Context context;
    private             OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewPopupWindow(Context context) {
        super(context);
        this.mObjectMap = new HashMap<>();
        this.context = context;
        View contentView = View.inflate(context, R.layout.popu_dor, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(contentView);
        setFocusable(true); // 这个很重要
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        setBackgroundDrawable(new BitmapDrawable());

        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    NewPopupWindow.this.dismiss();
                    return true;
                }

                return false;
            }
        });

        // initView must run before initListener, because the listeners are attached to the adapter
        // and the view that initView creates.
        initView(contentView);
        initListener();
    }

    /**
     * Inserts into the caller's own list, so passing the same list twice adds a second "all"
     * entry. A null list leaves the adapter unchanged.
     */
    public void setData(List<InterviewTypeBean> data, int type) {
        if (data != null) {
            InterviewTypeBean interviewTypeBean = new InterviewTypeBean();
            interviewTypeBean.setTypeName("全部类型");
            interviewTypeBean.isChecked = true;
            // The inserted entry is given type id 10 and starts checked, so a freshly set list
            // shows it as selected.
            interviewTypeBean.setTypeID(10);
            data.add(0, interviewTypeBean);
            mAdapter.setData(data);
        }
    }


    private void initListener() {
        v_all_register_all_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewPopupWindow.this.dismiss();
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(InterviewTypeBean item, int position) {
                // Every flag is cleared before the toggle, so the toggle always sets the tapped
                // item to true and leaves it as the only checked row.
                mAdapter.clearDatastatus();
                item.isChecked = !item.isChecked;
                oldChecked = position;
                // Redraws all rows so the old check mark disappears and the new one appears.
                mAdapter.notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(item);
                }
                NewPopupWindow.this.dismiss();
            }
        });
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new DoctorAdapter();
        mRecyclerView.setAdapter(mAdapter);
        v_all_register_all_doctor = view.findViewById(R.id.v_all_register_all_doctor);
    }


    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to the space between the anchor's visible bottom
        // and the bottom of the screen. For example, a 1920 px display with the anchor ending at
        // 300 gives 1620. That height stays set for later shows, while older versions keep
        // WRAP_CONTENT from the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上 特殊处理
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int  height          = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }


    /**
     * Row holder whose fields are filled by ButterKnife from the inflated row layout.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        /*
        txName:类型名称
        isChecked:状态icon
         popup_line:简单分割线
         all:item xml的布局
         */
        @BindView(R.id.txName)
        TextView     txName;
        @BindView(R.id.isChecked)
        TextView     isChecked;
        @BindView(R.id.popup_line)
        View         popupLine;
        @BindView(R.id.all)
        LinearLayout all;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        public void OnItemClick(InterviewTypeBean typeBean);

    }

    /*
     列表item的点击监听
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(InterviewTypeBean item, int position);
    }


    /**
     * Keeps the list given to setData as it is passed, together with one row-click listener. A
     * null list shows no rows.
     */
    public class DoctorAdapter extends RecyclerView.Adapter<MyHolder> {
        private List<InterviewTypeBean>      data;
        private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

        /**
         * Resets isChecked on every entry and does nothing for a null or empty list.
         */
        public void clearDatastatus() {
            if (!ListUtils.isEmpty(data)) {
                for (InterviewTypeBean i : data) {
                    i.isChecked = false;
                }
            }

        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.adapter_doctor, null);
            return new MyHolder(view);
        }


        /**
         * The hidden icon and grey text are applied first on every bind, because a recycled holder
         * may still show the previous row's checked state. A checked item then gets the visible
         * icon and the c_605bf5 text colour.
         */
        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            InterviewTypeBean item = data.get(position);
            holder.isChecked.setTypeface(QieZiApplication.ICON_FONT);
            holder.isChecked.setVisibility(View.GONE);
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_999999));

            if (item.isChecked) {
                holder.isChecked.setVisibility(View.VISIBLE);
                holder.txName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
            }
            holder.txName.setText(item.getTypeName());
            holder.txName.setTypeface(QieZiApplication.ICON_FONT);
            // The listener captures this bind's item and position and forwards them only when a
            // row listener is set.
            holder.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener != null) {
                        onRecyclerViewItemClickListener.onItemClick(item, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(data) ? 0 : data.size();
        }

        public void setData(List<InterviewTypeBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener
                                                               onRecyclerViewItemClickListener) {
            this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        }
    }

}
