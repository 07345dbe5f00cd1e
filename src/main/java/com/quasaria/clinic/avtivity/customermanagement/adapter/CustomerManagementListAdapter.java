/*
 * A RecyclerView adapter that shows customer rows with a name, an optional phone, arrears and
 * important marks, and card status views chosen from MembershipCardNumber and RecentVisitTime.
 * setData replaces the list and addData appends to it, and both call notifyDataSetChanged.
 * onBindViewHolder hides every optional view first and then shows only the ones the item's fields
 * call for, so recycled holders never keep a previous row's marks. A row click goes to an optional
 * OnItemClickListener together with the bound item.
 */
package com.quasaria.clinic.avtivity.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class CustomerManagementListAdapter extends RecyclerView.Adapter<CustomerManagementListAdapter.MyHolder> {
    /**
     * Null until setData; holds the caller's list object itself, which addData then extends in
     * place.
     */
    private List<CustomerManagementBean.ItemsBean> items;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so no layout params come from the RecyclerView at
        // this step.
        View view = View.inflate(parent.getContext(), R.layout.item_customer_management_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final CustomerManagementBean.ItemsBean itemsBean = items.get(position);

        // Reset before the position check because holders are reused; INVISIBLE, unlike GONE,
        // keeps the divider's space in the first row.
        holder.tvCustomerManagementListLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.tvCustomerManagementListLine.setVisibility(View.INVISIBLE);
        }

        // Every optional view starts hidden, and each of the conditions below may turn it back on.
        holder.tvCustomerManagementListArrears.setVisibility(View.GONE);
        holder.tvCustomerManagementListImportant.setVisibility(View.GONE);
        holder.tvCustomerManagementHaveBindCard.setVisibility(View.GONE);
        holder.tvCustomerManagementPhoneIcon.setVisibility(View.GONE);
        holder.tvCustomerManagementPhone.setVisibility(View.GONE);
        holder.tvCustomerManagementHaveBindCard2.setVisibility(View.GONE);
        holder.tvCustomerManagementMedicalTreatmentCard.setVisibility(View.GONE);

        // The icon views use the application's icon font so their text renders as glyphs.
        holder.tvCustomerManagementListImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvCustomerManagementListArrears.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvCustomerManagementPhoneIcon.setTypeface(QieZiApplication.ICON_FONT);


        if (itemsBean.IsArrearage) {
            holder.tvCustomerManagementListArrears.setVisibility(View.VISIBLE);
        }

        if (itemsBean.IsImportant) {
            holder.tvCustomerManagementListImportant.setVisibility(View.VISIBLE);
        }

        // 就诊卡
        if(!TextUtils.isEmpty(itemsBean.RecentVisitTime)){
            // Shown whenever RecentVisitTime is non-empty, whether or not a card number exists.
            holder.tvCustomerManagementMedicalTreatmentCard.setVisibility(View.VISIBLE);
        }

        // 绑定卡 是否划卡
        if (!TextUtils.isEmpty(itemsBean.MembershipCardNumber) && !TextUtils.isEmpty(itemsBean.RecentVisitTime)) {
            // Both fields non-empty shows only the first bind-card view; for example card "A1"
            // with a visit time set.
            holder.tvCustomerManagementHaveBindCard2.setVisibility(View.GONE);
            holder.tvCustomerManagementHaveBindCard.setVisibility(View.VISIBLE);
        }

        // This differs from the previous check only in RecentVisitTime being empty, so at most one
        // of the two bind-card views ends up visible; with an empty card number, both stay hidden.
        if(!TextUtils.isEmpty(itemsBean.MembershipCardNumber) && TextUtils.isEmpty(itemsBean.RecentVisitTime)){
            holder.tvCustomerManagementHaveBindCard2.setVisibility(View.VISIBLE);
            holder.tvCustomerManagementHaveBindCard.setVisibility(View.GONE);
        }

        holder.tvCustomerManagementListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));

        // The phone text and its icon are shown together only for a non-empty Tel.
        if (!TextUtils.isEmpty(itemsBean.Tel)) {
            holder.tvCustomerManagementPhone.setVisibility(View.VISIBLE);
            holder.tvCustomerManagementPhone.setText(itemsBean.Tel);
            holder.tvCustomerManagementPhoneIcon.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on each bind, so a reused holder reports its current item.
        holder.rlCustomerManagementList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked when the click happens, so the listener may be registered after the rows
                // are bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ListUtils.isEmpty reports the list as empty, which includes the time
        // before setData.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * setData must have stored a list first, since this appends to it.
     */
    public void addData(List<CustomerManagementBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<CustomerManagementBean.ItemsBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_customer_management_list_line)
        View tvCustomerManagementListLine;
        @BindView(R.id.tv_customer_management_list_patient_name)
        TextView tvCustomerManagementListPatientName;
        @BindView(R.id.tv_customer_management_list_important)
        TextView tvCustomerManagementListImportant;
        @BindView(R.id.tv_customer_management_list_arrears)
        TextView tvCustomerManagementListArrears;
        @BindView(R.id.tv_customer_management_medical_treatment_card)
        TextView tvCustomerManagementMedicalTreatmentCard;
        @BindView(R.id.tv_customer_management_have_bind_card)
        TextView tvCustomerManagementHaveBindCard;
        @BindView(R.id.tv_customer_management_phone_icon)
        TextView tvCustomerManagementPhoneIcon;
        @BindView(R.id.tv_customer_management_phone)
        TextView tvCustomerManagementPhone;
        @BindView(R.id.rl_customer_management_list)
        RelativeLayout rlCustomerManagementList;
        @BindView(R.id.tv_customer_management_have_bind_card2)
        TextView tvCustomerManagementHaveBindCard2;

        /**
         * AutoUtils.auto is applied to the row before ButterKnife fills the fields declared above.
         */
        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback receives the item behind the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(CustomerManagementBean.ItemsBean itemData);
    }
}
