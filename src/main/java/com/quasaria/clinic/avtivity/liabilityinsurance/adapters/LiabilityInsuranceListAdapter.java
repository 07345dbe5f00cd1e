/*
 * Shows liability insurance records as RecyclerView rows. setData replaces the list and addData
 * appends to it, each followed by a full refresh. onBindViewHolder writes the applicant name, a
 * plan-type line, the state name and, for some states, the policy end date into a MyHolder. A tap
 * on a row is reported to OnItemClickListener as the record's ID.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.liabilityinsurance.model.LiabilityInsuranceListBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LiabilityInsuranceListAdapter extends RecyclerView.Adapter<LiabilityInsuranceListAdapter.MyHolder> {

    /**
     * Indexed by ItemsBean.PlanType, so PlanType must be 0 to 3; PlanType 2 shows 卓越版.
     */
    private String[] PlanType = new String[]{"基础版", "优选版", "卓越版", "奢享版"};

    private List<LiabilityInsuranceListBean.ItemsBean> data;

    /**
     * 设置数据
     * @param data
     */
    public void setData(List<LiabilityInsuranceListBean.ItemsBean> data) {
        // The list is kept by reference, so addData later appends into the caller's own list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<LiabilityInsuranceListBean.ItemsBean> itemsBeans) {
        // Needs setData to have supplied a non-null list first.
        data.addAll(itemsBeans);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_liability_insurance_list, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        LiabilityInsuranceListBean.ItemsBean itemsBean = data.get(position);
        // Set again on every bind so a recycled row reports its current item's ID; a listener must
        // be set before the first tap.
        holder.rlItemLibilityInsurance.setOnClickListener(v -> onItemClickListener.onItemClick(itemsBean.ID));
        holder.tvItemLibilityInsuranceName.setText(itemsBean.ApplicantName);
        StringBuffer type = new StringBuffer();
        type.append("险种: ");
        type.append(PlanType[itemsBean.PlanType]);
        // For example, PlanType 1 with InsuranceCoverage 100 gives "险种: 优选版(100)".
        type.append("(" + itemsBean.InsuranceCoverage + ")");
        holder.tvItemLibilityInsuranceType.setText(type);
        holder.tvItemLibilityInsuranceStatus.setText(itemsBean.StateName);
        // Only states 9, 11, 13 and 14 show an expiry date, formatted by
        // DateUtils.getDateFormatMD2.
        if (itemsBean.State == 9 ||
                itemsBean.State == 11 ||
                itemsBean.State == 13 ||
                itemsBean.State == 14) {
            holder.tvItemLibilityInsuranceTime.setText("保险到期日：" + DateUtils.getDateFormatMD2(itemsBean.PolicEndTime));
        } else {
            // Cleared explicitly because a recycled holder would otherwise keep a previous row's
            // date.
            holder.tvItemLibilityInsuranceTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ListUtils.isEmpty(data) holds, otherwise the list's size.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_libility_insurance_name)
        TextView tvItemLibilityInsuranceName;
        @BindView(R.id.tv_item_libility_insurance_type)
        TextView tvItemLibilityInsuranceType;
        @BindView(R.id.tv_item_libility_insurance_status)
        TextView tvItemLibilityInsuranceStatus;
        @BindView(R.id.tv_item_libility_insurance_time)
        TextView tvItemLibilityInsuranceTime;
        @BindView(R.id.rl_item_libility_insurance)
        RelativeLayout rlItemLibilityInsurance;

        public MyHolder(View itemView) {
            super(itemView);
            // Applies AutoUtils' size adjustment to the row before ButterKnife fills the @BindView
            // fields through MyHolder's binding class.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
