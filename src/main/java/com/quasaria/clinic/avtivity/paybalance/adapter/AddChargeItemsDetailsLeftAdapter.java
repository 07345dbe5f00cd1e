/*
 * A RecyclerView adapter for the left-hand category list on the charge-item picker, with one row
 * per second-level group. A first-level group header appears above a row only when its GroupName
 * differs from the row before it, so rows with the same GroupName must sit next to each other in
 * the list. Selection lives in the beans' isChecked flags, not in the views. A click clears every
 * flag, marks the tapped row, refreshes the whole list and passes both group names to the
 * listener. setItemChecked marks a row without clearing the others.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsLeftListBeanPlus;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class AddChargeItemsDetailsLeftAdapter extends RecyclerView.Adapter<AddChargeItemsDetailsLeftAdapter.MyHolder> {
    private List<AddChargingItemsDetailsLeftListBeanPlus> addChargingItemsDetailsLeftListBeanPluses;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddChargeItemsDetailsLeftAdapter(List<AddChargingItemsDetailsLeftListBeanPlus> addChargingItemsDetailsLeftListBeanPluses, Context context) {
        this.addChargingItemsDetailsLeftListBeanPluses = addChargingItemsDetailsLeftListBeanPluses;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_items_details, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Show the group header only on the first item of each group
        if (position == 0) {
            // Row 0 always has its header hidden, whatever its GroupName.
            holder.rlAddChargingItemsDetailsLeftGroup.setVisibility(View.GONE);
        } else {
            // Example: with GroupNames A, A, B, row 1 hides its header and row 2 shows it.
            // GroupName must be non-null here, because equals is called on it.
            if (addChargingItemsDetailsLeftListBeanPluses.get(position).GroupName
                    .equals(addChargingItemsDetailsLeftListBeanPluses.get(position - 1).GroupName)) {
                holder.rlAddChargingItemsDetailsLeftGroup.setVisibility(View.GONE);
            } else {
                holder.rlAddChargingItemsDetailsLeftGroup.setVisibility(View.VISIBLE);
            }
        }
        // The header text is set even when the header is hidden, so it is already correct if a
        // later bind makes it visible.
        holder.tvAddChargingItemsDetailsLeftGroupName.setText(addChargingItemsDetailsLeftListBeanPluses.get(position).GroupName);
        holder.tvAddChargingItemsDetailsLeftSecondName.setText(addChargingItemsDetailsLeftListBeanPluses.get(position).SecondGroupName);
        // Holders are recycled, so the unchecked look is restored first. Without this reset, a
        // highlight from an earlier row would linger on an unchecked one.
        holder.vAddChargingItemsDetailsLeftSecondGroupLeft.setVisibility(View.GONE);
        holder.rlAddChargingItemsDetailsLeftSecondGroup.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.tvAddChargingItemsDetailsLeftSecondName.setTextColor(context.getResources().getColor(R.color.c_999999));
        if (addChargingItemsDetailsLeftListBeanPluses.get(position).isChecked) {
            holder.vAddChargingItemsDetailsLeftSecondGroupLeft.setVisibility(View.VISIBLE);
            holder.rlAddChargingItemsDetailsLeftSecondGroup.setBackgroundColor(context.getResources().getColor(R.color.c_f4f7fe));
            holder.tvAddChargingItemsDetailsLeftSecondName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
        }
        // A new listener is set on every bind and replaces the old one. It uses the position
        // captured at bind time.
        holder.rlAddChargingItemsDetailsLeftSecondGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one row checked.
                clearAllStatus();
                addChargingItemsDetailsLeftListBeanPluses.get(position).isChecked = true;
                // This restyles the tapped row at once. notifyDataSetChanged then rebinds every
                // row, so the previously checked row loses its highlight.
                holder.vAddChargingItemsDetailsLeftSecondGroupLeft.setVisibility(View.VISIBLE);
                holder.rlAddChargingItemsDetailsLeftSecondGroup.setBackgroundColor(context.getResources().getColor(R.color.c_f4f7fe));
                holder.tvAddChargingItemsDetailsLeftSecondName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The listener receives the names, not the position, after the refresh has
                    // been requested.
                    onItemClickListener.onItemClick(addChargingItemsDetailsLeftListBeanPluses.get(position).GroupName, addChargingItemsDetailsLeftListBeanPluses.get(position).SecondGroupName);
                }
            }
        });
    }

    /**
     * This only resets the flags and does not refresh the views. The caller must call
     * notifyDataSetChanged, or rely on one that follows, as onClick does.
     */
    public void clearAllStatus() {
        for (AddChargingItemsDetailsLeftListBeanPlus addChargingItemsDetailsLeftListBeanPlus : addChargingItemsDetailsLeftListBeanPluses) {
            addChargingItemsDetailsLeftListBeanPlus.isChecked = false;
        }
    }

    /**
     * Other rows stay checked. Call clearAllStatus first to keep a single selection. The position
     * must be a valid index in the list.
     */
    public void setItemChecked(int position) {
        addChargingItemsDetailsLeftListBeanPluses.get(position).isChecked = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(addChargingItemsDetailsLeftListBeanPluses) ? 0 : addChargingItemsDetailsLeftListBeanPluses.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlAddChargingItemsDetailsLeftGroup;
        private TextView tvAddChargingItemsDetailsLeftGroupName;

        private RelativeLayout rlAddChargingItemsDetailsLeftSecondGroup;
        private View vAddChargingItemsDetailsLeftSecondGroupLeft;
        private TextView tvAddChargingItemsDetailsLeftSecondName;


        public MyHolder(View itemView) {
            super(itemView);
            rlAddChargingItemsDetailsLeftGroup = itemView.findViewById(R.id.rl_add_charging_items_details_left_group);
            tvAddChargingItemsDetailsLeftGroupName = itemView.findViewById(R.id.tv_add_charging_items_details_left_group_name);

            rlAddChargingItemsDetailsLeftSecondGroup = itemView.findViewById(R.id.rl_add_charging_items_details_left_second_group);
            vAddChargingItemsDetailsLeftSecondGroupLeft = itemView.findViewById(R.id.v_add_charging_items_details_left_second_group_left);
            tvAddChargingItemsDetailsLeftSecondName = itemView.findViewById(R.id.tv_add_charging_items_details_left_second_name);
        }
    }

    /**
     * Callers get the GroupName and SecondGroupName of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(String groupName, String secondGroupName);
    }
}
