/*
 * Lists worker beans by WorkerName for single selection, with two row styles picked by mType. Each
 * bind resets the row to a white background, c_2 text, no icon and a visible divider, then applies
 * the type's style to checked beans. A click clears isChecked on every bean, checks the tapped
 * one, requests a rebind of all rows and then informs the listener. setData keeps the caller's
 * list, so the selection is read from and written to the caller's beans.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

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

public class CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter extends RecyclerView.Adapter<CommonScreenHospitalListAndWorkerListPopuWindowRightAdapter.MyHolder> {

    /**
     * 0 hides the divider and marks the checked row with a c_4 background; any other value keeps
     * the divider and marks the checked row with the icon.
     */
    private int mType;

    private List<WorkerListBean> mData;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_popu_screen_hospital_worker_list_right, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final WorkerListBean workerListBean = mData.get(position);
        holder.tvItemPopuScreenHospitalWorkerRight.setText(workerListBean.WorkerName);
        holder.tvItemPopuScreenHospitalWorkerRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // Defaults are set on every bind so a recycled holder drops a previous row's checked look
        // before the type branch applies.
        holder.rlItemPopuScreenHospitalWorkerRight.setBackgroundColor(Color.WHITE);
        holder.tvItemPopuScreenHospitalWorkerRightIcon.setVisibility(View.GONE);
        holder.tvItemPopuScreenHospitalWorkerRight.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_2));
        holder.vItemPopuScreenHospitalWorkerRightLine.setVisibility(View.VISIBLE);

        // Example: with mType 0 and rows X, Y where Y is checked, X shows white with c_2 text, Y
        // shows a c_4 background with c_1 text, and neither has a divider. With mType 1, both rows
        // have dividers and only Y shows the icon.
        if (mType == 0) {
            holder.vItemPopuScreenHospitalWorkerRightLine.setVisibility(View.GONE);
            if(workerListBean.isChecked){
                holder.rlItemPopuScreenHospitalWorkerRight.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_4));
                holder.tvItemPopuScreenHospitalWorkerRight.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_1));
            }
        } else {
            if (workerListBean.isChecked) {
                holder.tvItemPopuScreenHospitalWorkerRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemPopuScreenHospitalWorkerRight.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_1));
            }
        }

        holder.rlItemPopuScreenHospitalWorkerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the hospital list, the rebind is requested before the listener runs. The
                // listener still sees every other bean unchecked, because clearAllStatus has
                // already run.
                clearAllStatus();
                workerListBean.isChecked=true;
                notifyDataSetChanged();
                if(onItemClickListemer!=null){
                    onItemClickListemer.onWorkersItemClick(workerListBean);
                }
            }
        });

    }

    //清空所有的状态
    private void clearAllStatus() {
        if (!ListUtils.isEmpty(mData)) {
            for (WorkerListBean bean : mData) {
                 bean.isChecked=false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }


    /**
     * Restyles all rows because the type is read again on each bind.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself; clicks then change isChecked on its beans.
     */
    public void setData(List<WorkerListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_popu_screen_hospital_worker_right)
        TextView tvItemPopuScreenHospitalWorkerRight;
        @BindView(R.id.tv_item_popu_screen_hospital_worker_right_icon)
        TextView tvItemPopuScreenHospitalWorkerRightIcon;
         @BindView(R.id.rl_item_popu_screen_hospital_worker_right)
        RelativeLayout rlItemPopuScreenHospitalWorkerRight;
        @BindView(R.id.v_item_popu_screen_hospital_worker_right_line)
        View vItemPopuScreenHospitalWorkerRightLine;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; without it a click still changes the selection and rebinds the rows.
     */
    private OnItemClickListemer onItemClickListemer;

    public interface OnItemClickListemer {
        void onWorkersItemClick(WorkerListBean workerListBean);
    }

    public void setOnItemClickListemer(OnItemClickListemer onItemClickListemer) {
        this.onItemClickListemer = onItemClickListemer;
    }
}
