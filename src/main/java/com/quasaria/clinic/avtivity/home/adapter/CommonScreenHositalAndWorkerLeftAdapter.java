/*
 * Shows a selectable list of hospital names in a screening popup, one row per
 * HospitalWorkerListBean. Selection is stored in each bean's isChecked flag. onBindViewHolder
 * first resets the row to the unchecked look and then applies the look set by type. Type 0 shows
 * the long divider and tints the background and text of a checked row; any other type shows the
 * short divider, plus the icon text for a checked row. A tap clears every flag, checks the tapped
 * bean, tells the listener and rebinds all rows.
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
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CommonScreenHositalAndWorkerLeftAdapter extends RecyclerView.Adapter<CommonScreenHositalAndWorkerLeftAdapter.MyHolder> {
    private OnItemClickListemer onItemClickListemer;
    private List<HospitalWorkerListBean> data;
    /**
     * Display mode read in onBindViewHolder. It is 0 until setType is called, and any value other
     * than 0 selects the icon style.
     */
    private int type;


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_popu_screen_hospital_left, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        HospitalWorkerListBean hospitalWorkerListBean = data.get(position);
        holder.tvItemPopuScreenHospitalWorkerLeft.setText(hospitalWorkerListBean.HospitalName);

        holder.tvItemPopuScreenHospitalWorkerLeftCheckedRight.setTypeface(QieZiApplication.ICON_FONT);
        // Every visual property is reset here first, because holders are recycled and may still
        // carry a previous row's checked look.
        holder.rlItemPopuScreenHospitalWorkerLeft.setBackgroundColor(Color.WHITE);
        holder.tvItemPopuScreenHospitalWorkerLeftCheckedRight.setVisibility(View.GONE);
        holder.tvItemPopuScreenHospitalWorkerLeft.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        holder.vItemPopuScreenHospitalWorkerLeftCheckedRightLine.setVisibility(View.GONE);
        holder.vItemPopuScreenHospitalWorkerLeftCheckedRightLineShort.setVisibility(View.GONE);
        if (type == 0) {
            holder.vItemPopuScreenHospitalWorkerLeftCheckedRightLine.setVisibility(View.VISIBLE);
            if (hospitalWorkerListBean.isChecked) {
                holder.rlItemPopuScreenHospitalWorkerLeft.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_f4f7fe));
                holder.tvItemPopuScreenHospitalWorkerLeft.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));

            }
        } else {
            holder.vItemPopuScreenHospitalWorkerLeftCheckedRightLineShort.setVisibility(View.VISIBLE);
            if (hospitalWorkerListBean.isChecked) {
                holder.tvItemPopuScreenHospitalWorkerLeftCheckedRight.setVisibility(View.VISIBLE);
                holder.tvItemPopuScreenHospitalWorkerLeft.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
            }
        }


        holder.rlItemPopuScreenHospitalWorkerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting this one leaves only the tapped bean checked
                // within data. The full rebind afterwards removes the highlight from the
                // previously checked row.
                clearAllStatus();
                hospitalWorkerListBean.isChecked = true;
                // The listener runs before the rebind and already sees the tapped bean flagged.
                if (onItemClickListemer != null) {
                    onItemClickListemer.onItemClick(hospitalWorkerListBean);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * When ListUtils.isEmpty reports the list empty, nothing changes.
     */
    private void clearAllStatus() {
        if (!ListUtils.isEmpty(data)) {
            for (HospitalWorkerListBean item : data) {
                item.isChecked = false;
            }
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_popu_screen_hospital_worker_left)
        TextView tvItemPopuScreenHospitalWorkerLeft;
        @BindView(R.id.tv_item_popu_screen_hospital_worker_left_checked_right)
        TextView tvItemPopuScreenHospitalWorkerLeftCheckedRight;
        @BindView(R.id.rl_item_popu_screen_hospital_worker_left)
        RelativeLayout rlItemPopuScreenHospitalWorkerLeft;
        @BindView(R.id.v_item_popu_screen_hospital_worker_left_checked_right_line)
        View vItemPopuScreenHospitalWorkerLeftCheckedRightLine;
        @BindView(R.id.v_item_popu_screen_hospital_worker_left_checked_right_line_short)
        View vItemPopuScreenHospitalWorkerLeftCheckedRightLineShort;

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils.auto adjusts the row's layout sizes. ButterKnife.bind then fills the
            // annotated fields through the matching _ViewBinding class.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Gives zero rows whenever ListUtils.isEmpty reports the data empty, and otherwise one row
        // per bean.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setData(List<HospitalWorkerListBean> data) {
        // Stores the caller's list itself, so taps write isChecked into the caller's beans.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListemer(OnItemClickListemer onItemClickListemer) {
        this.onItemClickListemer = onItemClickListemer;
    }

    public interface OnItemClickListemer {
        void onItemClick(HospitalWorkerListBean item);
    }
}
