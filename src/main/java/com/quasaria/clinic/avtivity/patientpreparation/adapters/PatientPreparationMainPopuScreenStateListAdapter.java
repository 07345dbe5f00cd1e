/*
 * Shows the patient-status choices of the preparation screen's filter popup as a single-choice
 * list. setData hands in the ScreenStateBean list and refreshes. Each bind hides the top divider
 * on the first row and paints the name grey; the right icon and a highlight colour appear only
 * when the bean's isChecked is set. A tap clears every bean's flag, marks the tapped one,
 * refreshes all rows and passes the bean to the optional OnItemClickListener. The beans themselves
 * hold the selection, so the caller's list reflects the choice.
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
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/************************************************************************************************* 
 * @description 患者准备首页-弹出窗口-患者状态-adapter
 *
 *************************************************************************************************/
public class PatientPreparationMainPopuScreenStateListAdapter extends RecyclerView.Adapter<PatientPreparationMainPopuScreenStateListAdapter.MyHolder> {

    /**
     * Shared with the caller by reference, not copied. It must be set through setData before any
     * row is bound, since onBindViewHolder reads it directly.
     */
    private List<ScreenStateBean> mData;



    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params of the layout's own root are not applied
        // to the row.
        View view = View.inflate(parent.getContext(), R.layout.item_popu_patient_prepation_main_screen_state, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Holders are recycled, so every visual state is reset to its default here before the
        // checked case is applied. Otherwise a row reused from a selected item would keep the icon
        // and the highlight colour.
        holder.vItemPopuPatientPrepationMainScreenStateLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vItemPopuPatientPrepationMainScreenStateLine.setVisibility(View.GONE);
        }
        final ScreenStateBean screenStateBean = mData.get(position);

        holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.GONE);
        holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        holder.tvItemPopuPatientPrepationMainScreenStateName.setText(screenStateBean.Name);

        if (screenStateBean.isChecked) {
            holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.VISIBLE);
            holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_605bf5));
        }
        holder.rlItemPopuPatientPrepationMainScreenState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first keeps at most one bean checked. Tapping row 2 after row 0 leaves
                // only row 2 flagged, and notifyDataSetChanged then rebinds row 0 back to grey.
                clearstatus();

                mData.get(position).isChecked = true;

                holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_605bf5));

                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(screenStateBean);
                }

            }
        });
    }

    private void clearstatus() {
        if (!ListUtils.isEmpty(mData)) {
            for (ScreenStateBean screenStateBean : mData) {
                screenStateBean.isChecked = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever ListUtils.isEmpty holds for mData.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    public void setData(List<ScreenStateBean> data) {
        this.mData = data;
        notifyDataSetChanged();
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

    public interface OnItemClickListener {
        void OnItemClick(ScreenStateBean screenStateBean);
    }
}
