/*
 * Shows a RecyclerView list of CustomerManagementBean.ItemsBean records, one row per item, and
 * reports row taps to an optional listener. setData replaces the backing list and addData appends
 * to it, and each triggers a full refresh. onBindViewHolder then fills each recycled MyHolder from
 * the item at its position. The adapter keeps the caller's list object itself, so setData must
 * come before addData.
 */
package com.quasaria.clinic.avtivity.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.customermanagement.bean.CustomerManagementBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CustomerManagementMedicalTreatmentListAdapter extends RecyclerView.Adapter<CustomerManagementMedicalTreatmentListAdapter.MyHolder> {

    /**
     * Backing rows: the same list object passed to setData, which addData appends to.
     */
    private List<CustomerManagementBean.ItemsBean> items;

    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row is inflated from the item layout and wrapped in MyHolder, whose constructor
        // sizes and binds its views.
        View view = View.inflate(parent.getContext(), R.layout.item_custom_mananer_hava_bind_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final CustomerManagementBean.ItemsBean itemsBean = items.get(position);

        // Rows are recycled, so every view whose state depends on the item is reset here first.
        // Without this, a divider or marker set for an earlier item would linger.
        holder.tvCustomerManagementListLine.setVisibility(View.VISIBLE);
        // The first row has nothing above it, so its divider is removed with GONE and takes no
        // space.
        if (position == 0){
            holder.tvCustomerManagementListLine.setVisibility(View.GONE);
        }
        // The arrears and important markers start hidden and are turned back on only by the item's
        // flags below.
        holder.tvCustomerManagementListArrears.setVisibility(View.GONE);
        holder.tvCustomerManagementListImportant.setVisibility(View.GONE);
        holder.tvCustomerManagementPhoneIcon.setVisibility(View.GONE);
        holder.tvCustomerManagementListPhone.setVisibility(View.GONE);

        // The marker views draw with QieZiApplication.ICON_FONT, which is reapplied on every bind.
        holder.tvCustomerManagementListImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvCustomerManagementListArrears.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvCustomerManagementPhoneIcon.setTypeface(QieZiApplication.ICON_FONT);


        if (itemsBean.IsArrearage){
            holder.tvCustomerManagementListArrears.setVisibility(View.VISIBLE);
        }
        if (itemsBean.IsImportant){
            holder.tvCustomerManagementListImportant.setVisibility(View.VISIBLE);
        }

        holder.tvCustomerManagementListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));

        // Aim names are joined with "/" between them and none before the first, so names A, B and
        // C give "A/B/C". An empty Aim list shows "--" instead.
        if(!ListUtils.isEmpty(itemsBean.Aim)){
            holder.tvCustomerManagementListPhone.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < itemsBean.Aim.size() ; i++) {
                if(i != 0){
                    builder.append("/");
                }
                builder.append(itemsBean.Aim.get(i).Name);
            }
            holder.tvCustomerManagementListPhone.setText(builder.toString());
        } else {
            holder.tvCustomerManagementListPhone.setText("--");
        }
        // The doctor name gets a "Dr." prefix and is shown in the card-number view.
        holder.tvCustomerManagementListCardNumber.setText("Dr."+itemsBean.DoctorName);


        //条目的点击
        holder.rlCustomerManagementList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemsBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever ListUtils.isEmpty holds for the list.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Appends into the list given to setData, which changes the caller's list, then redraws every
     * row.
     */
    public void addData(List<CustomerManagementBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setData(List<CustomerManagementBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CustomerManagementBean.ItemsBean item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_statistics_charge_list_date)
        TextView tvStatisticsChargeListDate;

        @BindView(R.id.tv_customer_management_list_line)
        View tvCustomerManagementListLine;
        @BindView(R.id.tv_customer_management_list_patient_name)
        TextView tvCustomerManagementListPatientName;
        @BindView(R.id.tv_customer_management_list_card_number)
        TextView tvCustomerManagementListCardNumber;
        @BindView(R.id.tv_customer_management_list_phone)
        TextView tvCustomerManagementListPhone;
        @BindView(R.id.rl_left_all)
        RelativeLayout rlLeftAll;
        @BindView(R.id.rl_customer_management_list)
        RelativeLayout rlCustomerManagementList;
        @BindView(R.id.tv_customer_management_list_important)
        TextView tvCustomerManagementListImportant;
        @BindView(R.id.tv_customer_management_list_arrears)
        TextView tvCustomerManagementListArrears;
        @BindView(R.id.tv_customer_management_phone_icon)
        TextView tvCustomerManagementPhoneIcon;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
