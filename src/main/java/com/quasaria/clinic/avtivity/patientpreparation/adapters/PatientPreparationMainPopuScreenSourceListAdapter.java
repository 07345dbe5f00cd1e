/*
 * Shows tag names as a single-choice list and reports the chosen ItemsBean to an optional
 * listener. The selection is kept in each item's isChecked flag. A bind shows the icon and the
 * highlight colour only for an item whose flag is true, and a grey name with no icon otherwise. A
 * tap clears all flags, marks the tapped item, redraws every row and then notifies the listener,
 * so one row is left checked. setData supplies the items and redraws the list.
 */
package com.quasaria.clinic.avtivity.patientpreparation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * <p>标签数据</p>
 */
public class PatientPreparationMainPopuScreenSourceListAdapter extends RecyclerView.Adapter<PatientPreparationMainPopuScreenSourceListAdapter.MyHolder> {

    /**
     * The items are the caller's objects, and isChecked is changed on them directly, so a
     * selection made here stays visible through the caller's list after the popup closes.
     */
    private List<CancelLabelListBean.ItemsBean> mData;


    public void setData(List<CancelLabelListBean.ItemsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_popu_patient_prepation_main_screen_state, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Only the first row hides the divider, for example rows 0, 1 and 2 give no line, a line
        // and a line. Resetting it to visible first keeps recycled holders correct.
        holder.vItemPopuPatientPrepationMainScreenStateLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vItemPopuPatientPrepationMainScreenStateLine.setVisibility(View.GONE);
        }

        final CancelLabelListBean.ItemsBean itemsBean = mData.get(position);

        // The row is reset to the unchecked look on each bind; the flag check below may only turn
        // it to the checked look, never the reverse.
        holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.GONE);
        holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));


        holder.tvItemPopuPatientPrepationMainScreenStateName.setText(itemsBean.Name);

        if (itemsBean.isChecked == true) {
            holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.VISIBLE);
            holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_605bf5));
        }


        holder.rlItemPopuPatientPrepationMainScreenState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing, then marking, then notifyDataSetChanged keeps the flags and the screen
                // in step. If tag X was checked and Y is tapped, X's flag drops to false, Y's
                // becomes true, and the rebind draws only Y as checked.
                clearstatus();
                mData.get(position).isChecked = true;

                // The tapped row is painted checked right away rather than waiting for the full
                // rebind.
                holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_605bf5));
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The listener runs after the flags are updated, so any read of the list from
                    // inside it already sees the new selection.
                    onItemClickListener.OnItemClick(itemsBean);
                }

            }
        });

    }

    /**
     * 清楚数据重新点击状态
     */
    private void clearstatus() {
        // The loop runs only when ListUtils.isEmpty reports items, so an empty list leaves nothing
        // to reset.
        if (!ListUtils.isEmpty(mData)) {
            for (CancelLabelListBean.ItemsBean item : mData) {
                item.isChecked = false;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count is 0 for a list that ListUtils.isEmpty treats as empty, and otherwise the
        // list's size.
        return ListUtils.isEmpty(mData)
                ? 0 : mData.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_popu_patient_prepation_main_screen_state_line)
        View vItemPopuPatientPrepationMainScreenStateLine;
        @BindView(R.id.tv_item_popu_patient_prepation_main_screen_state_name)
        TextView tvItemPopuPatientPrepationMainScreenStateName;
        @BindView(R.id.tv_item_popu_patient_prepation_main_screen_state_name_right_icon)
        TextView tvItemPopuPatientPrepationMainScreenStateNameRightIcon;
        @BindView(R.id.rl_item_popu_patient_prepation_main_screen_state)
        RelativeLayout rlItemPopuPatientPrepationMainScreenState;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item接口
     */
    public interface OnItemClickListener {
        void OnItemClick(CancelLabelListBean.ItemsBean item);

    }
}
