/*
 * Shows staff names as a single-choice list and reports the chosen SaleBean. The selection lives
 * in each bean's isChecked flag, not in the adapter. A bind paints a row as checked, with the icon
 * shown and the name in the highlight colour, only when its flag is true, and otherwise paints it
 * grey with no icon. A tap clears every flag, sets the tapped bean's flag, redraws all rows and
 * then calls the listener. After a tap, therefore, exactly one row is checked.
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
import com.quasaria.clinic.avtivity.patientpreparation.model.SaleBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * <p>员工数据</p>
 */
public class PatientPreparationMainPopuScreenSaleListAdapter extends RecyclerView.Adapter<PatientPreparationMainPopuScreenSaleListAdapter.MyHolder> {

    /**
     * The beans are the caller's own objects, and taps write isChecked on them, so the caller can
     * read the selection from its list too.
     */
    private List<SaleBean> mData;


    public void setData(List<SaleBean> data) {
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
        // The divider is reset before the position check, so recycled holders do not keep a hidden
        // line; only the first row hides it.
        holder.vItemPopuPatientPrepationMainScreenStateLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vItemPopuPatientPrepationMainScreenStateLine.setVisibility(View.GONE);
        }

        final SaleBean listBean = mData.get(position);

        // Every bind starts from the unchecked look (no icon, grey name), and the check below can
        // only switch to the checked look. A recycled holder therefore never keeps an old
        // checkmark.
        holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.GONE);
        holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));


        holder.tvItemPopuPatientPrepationMainScreenStateName.setText(listBean.WorkerName);

        if (listBean.isChecked == true) {
            holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.VISIBLE);
            holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_605bf5));
        }


        holder.rlItemPopuPatientPrepationMainScreenState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The order matters: clear all flags, mark this bean, then notifyDataSetChanged
                // rebinds every row from the flags. For example, if A is checked and B is tapped,
                // A becomes false and B true, and after the rebind only B shows the icon.
                clearstatus();
                mData.get(position).isChecked = true;

                // The tapped row's views are updated directly so it looks checked before the
                // rebind reaches it.
                holder.tvItemPopuPatientPrepationMainScreenStateNameRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemPopuPatientPrepationMainScreenStateName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_605bf5));
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(listBean);
                }

            }
        });

    }

    /**
     * 清楚数据重新点击状态
     */
    private void clearstatus() {
        // When ListUtils.isEmpty reports the list as empty, the loop is skipped and no flag is
        // touched.
        if (!ListUtils.isEmpty(mData)) {
            for (SaleBean item : mData) {
                item.isChecked = false;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is 0 when the list is empty by ListUtils.isEmpty, and otherwise its size.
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
        void OnItemClick(SaleBean saleBean);

    }
}
