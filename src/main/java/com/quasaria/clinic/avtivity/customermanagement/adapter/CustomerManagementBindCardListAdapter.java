/*
 * A RecyclerView adapter that shows one row per customer item, with name, card number, optional
 * phone and arrears/important marks. setData replaces the list and addData appends to it; both
 * redraw every row through notifyDataSetChanged. onBindViewHolder first resets each optional view
 * to its default and then shows only what the item calls for, which keeps recycled holders from
 * carrying marks over. A click on a row is passed to an optional OnItemClickListener together with
 * that row's item.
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

public class CustomerManagementBindCardListAdapter extends RecyclerView.Adapter<CustomerManagementBindCardListAdapter.MyHolder> {
    /**
     * Null until setData is called; setData stores the caller's list itself, so addData also
     * appends to that same list object.
     */
    private List<CustomerManagementBean.ItemsBean> items;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the RecyclerView supplies no layout params at
        // inflate time.
        View view = View.inflate(parent.getContext(), R.layout.item_custom_mananer_hava_bind_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // The item is read at bind time and captured by the click listener below.
        final CustomerManagementBean.ItemsBean itemsBean = items.get(position);

        // Reset to visible first because holders are recycled: a holder bound at position 0 and
        // later reused at position 5 would otherwise keep its divider hidden.
        holder.tvCustomerManagementListLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.tvCustomerManagementListLine.setVisibility(View.GONE);
        }

        // All optional views are hidden before the checks below, so each one is visible only when
        // the current item requires it.
        holder.tvCustomerManagementListArrears.setVisibility(View.GONE);
        holder.tvCustomerManagementListImportant.setVisibility(View.GONE);
        holder.tvCustomerManagementPhoneIcon.setVisibility(View.GONE);
        holder.tvCustomerManagementListPhone.setVisibility(View.GONE);
        // The three mark views use the application's icon font, so their text renders as icons.
        holder.tvCustomerManagementListImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvCustomerManagementListArrears.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvCustomerManagementPhoneIcon.setTypeface(QieZiApplication.ICON_FONT);

        if (itemsBean.IsArrearage) {
            holder.tvCustomerManagementListArrears.setVisibility(View.VISIBLE);
        }

        if (itemsBean.IsImportant) {
            holder.tvCustomerManagementListImportant.setVisibility(View.VISIBLE);
        }

        holder.tvCustomerManagementListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));

        // The phone text and its icon appear together only when Tel is non-empty; for Tel "" both
        // stay hidden.
        if (!TextUtils.isEmpty(itemsBean.Tel)) {
            holder.tvCustomerManagementListPhone.setVisibility(View.VISIBLE);
            holder.tvCustomerManagementPhoneIcon.setVisibility(View.VISIBLE);
            holder.tvCustomerManagementListPhone.setText(itemsBean.Tel);
        }

        // The label 卡号： is prefixed to the raw card number; string concatenation turns a null
        // number into the text null.
        holder.tvCustomerManagementListCardNumber.setText("卡号：" + itemsBean.MembershipCardNumber);

        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows and not the one from its earlier position.
        holder.rlCustomerManagementList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so it may be set after the rows are
                // already bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 when ListUtils.isEmpty judges the list empty, which covers the time before
        // setData.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Needs setData to have been called with a list first, because it appends to the stored list.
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
     * Callback receives the item of the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(CustomerManagementBean.ItemsBean itemData);
    }
}
