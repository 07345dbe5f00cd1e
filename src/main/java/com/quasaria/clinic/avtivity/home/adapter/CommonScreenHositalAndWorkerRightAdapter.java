/*
 * Shows a selectable list of worker names beside the hospital list in the screening popup, one row
 * per WorkerListBean. Single selection is kept in each bean's isChecked flag. Binding resets a row
 * to the unchecked look and then applies the look set by type. Type 0 hides the divider and tints
 * the background and text of a checked row; any other type keeps the divider and shows the icon
 * text for a checked row. A tap clears every flag, checks the tapped bean, requests a rebind and
 * then calls the listener.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CommonScreenHositalAndWorkerRightAdapter extends RecyclerView.Adapter<CommonScreenHositalAndWorkerRightAdapter.MyHolder> {
    private OnItemClickListemer onItemClickListemer;
    private List<WorkerListBean> data;
    /**
     * Display mode read in onBindViewHolder: 0 until setType is called, and any other value
     * selects the icon style.
     */
    private int type;


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_popu_screen_hospital_right, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        WorkerListBean mworkerListBean = data.get(position);
        holder.tvItemPopuScreenHospitalWorkerRight.setText(mworkerListBean.WorkerName);

        holder.tvItemPopuScreenHospitalWorkerRightCheckedRight.setTypeface(QieZiApplication.ICON_FONT);
        // Reset first so that a recycled holder never shows the checked look of the row it
        // displayed before.
        holder.rlItemPopuScreenHospitalWorkerRight.setBackgroundColor(Color.WHITE);
        holder.tvItemPopuScreenHospitalWorkerRightCheckedRight.setVisibility(View.GONE);
        holder.tvItemPopuScreenHospitalWorkerRight.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        // The divider starts visible, and only type 0 hides it.
        holder.vItemPopuScreenHospitalWorkerRightCheckedRightLine.setVisibility(View.VISIBLE);

        if (type == 0) {
            holder.vItemPopuScreenHospitalWorkerRightCheckedRightLine.setVisibility(View.GONE);
            if (mworkerListBean.isChecked) {
                holder.rlItemPopuScreenHospitalWorkerRight.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_f4f7fe));
                holder.tvItemPopuScreenHospitalWorkerRight.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));

            }
        } else {
            if (mworkerListBean.isChecked) {
                holder.tvItemPopuScreenHospitalWorkerRightCheckedRight.setVisibility(View.VISIBLE);
                holder.tvItemPopuScreenHospitalWorkerRight.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
            }
        }


        holder.rlItemPopuScreenHospitalWorkerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are changed before the rebind request and before the listener call, so
                // both see only the tapped bean checked among data.
                clearAllStatus();
                mworkerListBean.isChecked = true;
                notifyDataSetChanged();
                if (onItemClickListemer != null) {
                    onItemClickListemer.onRgithtItemClick(mworkerListBean);
                }
            }
        });
    }

    /**
     * Leaves the list untouched when ListUtils.isEmpty reports it empty.
     */
    private void clearAllStatus() {
        if (!ListUtils.isEmpty(data)) {
            for (WorkerListBean item : data) {
                item.isChecked = false;
            }
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_popu_screen_hospital_worker_right)
        TextView tvItemPopuScreenHospitalWorkerRight;
        @BindView(R.id.tv_item_popu_screen_hospital_worker_right_checked_right)
        TextView tvItemPopuScreenHospitalWorkerRightCheckedRight;
        @BindView(R.id.rl_item_popu_screen_hospital_worker_right)
        RelativeLayout rlItemPopuScreenHospitalWorkerRight;
        @BindView(R.id.v_item_popu_screen_hospital_worker_right_checked_right_line)
        View vItemPopuScreenHospitalWorkerRightCheckedRightLine;

        public MyHolder(View itemView) {
            super(itemView);
            // The row is size-adjusted by AutoUtils before ButterKnife fills the annotated fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Gives zero rows when ListUtils.isEmpty reports the data empty.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setData(List<WorkerListBean> data) {
        // Keeps the caller's list itself, so selection flags are written into the caller's beans.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Registers the receiver of onRgithtItemClick. A null listener makes taps change only the
     * selection.
     */
    public void setRightOnItemClickListemer(OnItemClickListemer onItemClickListemer) {
        this.onItemClickListemer = onItemClickListemer;
    }

    public interface OnItemClickListemer {
        void onRgithtItemClick(WorkerListBean item);
    }
}
