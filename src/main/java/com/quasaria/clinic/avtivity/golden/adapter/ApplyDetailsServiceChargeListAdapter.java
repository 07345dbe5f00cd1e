/*
 * Lists RefundPlanListBean entries as numbered rows, each with its amount and date. Both the list
 * and a status code are fixed at construction. How precise each date is depends on the ChannelId
 * value read through SPUtil and, for one channel, on that status.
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
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class ApplyDetailsServiceChargeListAdapter extends RecyclerView.Adapter<ApplyDetailsServiceChargeListAdapter.MyHolder> {

    private List<GoldenApplyDetailsBean.RefundPlanListBean> list;
    /**
     * The same value applies to every row; it is read only when the stored ChannelId is "1000005".
     */
    private int status;

    public ApplyDetailsServiceChargeListAdapter(List<GoldenApplyDetailsBean.RefundPlanListBean> list, int status) {
        this.list = list;
        this.status = status;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_first_service_charge_list, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Row numbers start at 1, so position 0 shows "1" and position 4 shows "5".
        holder.tvItemFirstServiceChargeNumber.setText((position + 1) + "");
        holder.tvItemFirstServiceChargeMoney.setText(StringUtils.formatString(list.get(position).Money));
        // SPUtil.getString is called on every bind rather than cached, so a changed channel
        // applies from the next rebind.
        if (SPUtil.getString("ChannelId").equals("1000005")) {
            // Statuses 4 and 6 show the full date, others only year and month
            if (status == 4 || status == 6) {
                holder.tvItemFirstServiceChargeDate.setText(DateUtil.getYearMonthDay(list.get(position).Date));
            } else {
                holder.tvItemFirstServiceChargeDate.setText(DateUtil.getYearMonth(list.get(position).Date));
            }
        } else {
            // Every other channel shows year, month and day, whatever the status.
            holder.tvItemFirstServiceChargeDate.setText(DateUtil.getYearMonthDay(list.get(position).Date));
        }
        // The divider is hidden above the first row only; both branches set it because recycled
        // holders keep their last visibility.
        if (position == 0) {
            holder.tvItemFirstServiceChargeLine.setVisibility(View.GONE);
        } else {
            holder.tvItemFirstServiceChargeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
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
