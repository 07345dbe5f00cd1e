/*
 * Shows charge records (patient name, bill code, paid amount) in a RecyclerView and passes the
 * tapped record to the OnItemClickListener. The type given to the constructor sets the row rules.
 * With type 1, rows only get a divider, which is hidden on the first row. With any other type, a
 * date heading appears on the first row and on every row whose day differs from the row above, and
 * the divider is hidden on those rows. setData replaces the list, addData appends to it, and both
 * redraw all rows.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsChargeListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StatisticsChargeListAdapter extends RecyclerView.Adapter<StatisticsChargeListAdapter.MyHolder> {
    /**
     * Fixed at construction: 1 selects the plain list, and any other value selects the list
     * grouped by day.
     */
    private int type;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(StatisticsChargeListBean.ItemsBean dataBean);
    }

    public StatisticsChargeListAdapter(int type) {
        this.type = type;
    }

    /**
     * Null until setData, and getItemCount reads null as empty. addData appends into this same
     * list object, so setData must have supplied a list that supports addAll.
     */
    private List<StatisticsChargeListBean.ItemsBean> items;

    @Override
    public StatisticsChargeListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_statistics_charge_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(StatisticsChargeListAdapter.MyHolder holder, int position) {
        final StatisticsChargeListBean.ItemsBean itemsBean = items.get(position);
        holder.tvStatisticsChargeListChargeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvStatisticsChargeListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));
        holder.tvStatisticsChargeListChargeCode.setText("单号 " + StringUtils.formatEmptyString(itemsBean.BillCode));
        holder.tvStatisticsChargeListChargeMoney.setText(MoneyUtils.instance().format(itemsBean.PaidAmount, "￥", false));
        // Date and divider are reset to their defaults first, because a recycled holder may still
        // show the previous row's heading. The branches below only change rows that differ from
        // these defaults.
        holder.tvStatisticsChargeListDate.setVisibility(View.GONE);
        holder.tvStatisticsChargeListLine.setVisibility(View.VISIBLE);
        if (type == 1) {
            if (position == 0) {
                holder.tvStatisticsChargeListLine.setVisibility(View.GONE);
            }
        } else {
            // Show a date header on the first item of each day
            if (position == 0) {
                holder.tvStatisticsChargeListDate.setVisibility(View.VISIBLE);
                holder.tvStatisticsChargeListLine.setVisibility(View.GONE);
                holder.tvStatisticsChargeListDate.setText(DateUtils.instance().getYearMonthDay(itemsBean.ChangeTime));
            } else if (!DateUtils.instance().getYearMonthDay(itemsBean.ChangeTime).equals(DateUtils.instance().getYearMonthDay(items.get(position - 1).ChangeTime))) {
                holder.tvStatisticsChargeListDate.setVisibility(View.VISIBLE);
                holder.tvStatisticsChargeListLine.setVisibility(View.GONE);
                holder.tvStatisticsChargeListDate.setText(DateUtils.instance().getYearMonthDay(itemsBean.ChangeTime));
            }
        }

        // The listener field is read when the row is tapped, so a listener set after binding still
        // receives clicks. The callback gets the bound record itself, not its position.
        holder.rlStatisticsChargeList.setOnClickListener(new View.OnClickListener() {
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
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public void addData(List<StatisticsChargeListBean.ItemsBean> items) {
        // Appends to the list passed to setData. Every row is redrawn, so the first appended row's
        // heading is worked out against the last old row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<StatisticsChargeListBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_statistics_charge_list_patient_name)
        TextView tvStatisticsChargeListPatientName;
        @BindView(R.id.tv_statistics_charge_list_charge_code)
        TextView tvStatisticsChargeListChargeCode;
        @BindView(R.id.tv_statistics_charge_list_charge_right_icon)
        TextView tvStatisticsChargeListChargeRightIcon;
        @BindView(R.id.tv_statistics_charge_list_charge_money)
        TextView tvStatisticsChargeListChargeMoney;
        @BindView(R.id.tv_statistics_charge_list_date)
        TextView tvStatisticsChargeListDate;
        @BindView(R.id.tv_statistics_charge_list_line)
        View tvStatisticsChargeListLine;
        @BindView(R.id.rl_statistics_charge_list)
        RelativeLayout rlStatisticsChargeList;

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils.auto adjusts the row for AutoLayout screen scaling before its child views
            // are bound.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
