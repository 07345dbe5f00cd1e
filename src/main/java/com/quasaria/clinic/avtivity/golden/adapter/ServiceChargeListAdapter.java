/*
 * Lists service-charge instalments as numbered rows with a formatted payment and a due date. Rows
 * after the first also show a divider. The date is shown with its day only when the stored
 * ChannelId equals "1000004", and as year and month otherwise. The list passed to the constructor
 * is read directly on each bind.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.ServiceChargebean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class ServiceChargeListAdapter extends RecyclerView.Adapter<ServiceChargeListAdapter.MyHolder> {

    private List<ServiceChargebean.ListBean> list;

    public ServiceChargeListAdapter(List<ServiceChargebean.ListBean> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_first_service_charge_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The row number is 1-based: position 0 shows "1".
        holder.tvItemFirstServiceChargeNumber.setText((position + 1) + "");

        // The raw Payment value is formatted by StringUtils.formatString before display.
        holder.tvItemFirstServiceChargeMoney.setText(StringUtils.formatString(list.get(position).Payment));
        // The stored ChannelId is read on every bind, so a change in preferences shows up the next
        // time rows are drawn.
        if (SPUtil.getString("ChannelId").equals("1000004")) {
            holder.tvItemFirstServiceChargeDate.setText(DateUtil.getYearMonthDay(list.get(position).PaymentDay));
        } else {
            holder.tvItemFirstServiceChargeDate.setText(DateUtil.getYearMonth(list.get(position).PaymentDay));
        }
        // The first row has no divider above it; each later row does.
        if (position == 0) {
            holder.tvItemFirstServiceChargeLine.setVisibility(View.GONE);
        } else {
            holder.tvItemFirstServiceChargeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_first_service_charge_line)
        View tvItemFirstServiceChargeLine;
        @BindView(R.id.tv_item_first_service_charge_number)
        TextView tvItemFirstServiceChargeNumber;
        @BindView(R.id.tv_item_first_service_charge_money)
        TextView tvItemFirstServiceChargeMoney;
        @BindView(R.id.tv_item_first_service_charge_date)
        TextView tvItemFirstServiceChargeDate;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
