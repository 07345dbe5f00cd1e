/*
 * Lists charge-item payment records in a RecyclerView. Each row shows the item name and quantity,
 * the patient, the bill code and the paid amount, and a tap hands the record to the
 * OnItemClickListener. Rows whose BillType is 0 show the item type name instead of the item name,
 * and no quantity. Depending on type, rows either get a plain divider or are grouped under a date
 * heading taken from PayTime whenever the day changes. setData replaces the list and addData
 * appends to it; both redraw every row.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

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
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.newstatistics.entity.ChargeProjectDetailBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StatisticsChargeProjectDetailListAdapter extends RecyclerView.Adapter<StatisticsChargeProjectDetailListAdapter.MyHolder> {
    private int type;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ChargeProjectDetailBean.ItemsBean treeBean);
    }


    /**
     * Null until setData, and getItemCount reads null as empty. addData appends into this same
     * object, so it must support addAll.
     */
    private List<ChargeProjectDetailBean.ItemsBean> items;

    @Override
    public StatisticsChargeProjectDetailListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_statistics_charge_project_detail_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(StatisticsChargeProjectDetailListAdapter.MyHolder holder, int position) {
        final ChargeProjectDetailBean.ItemsBean itemsBean = items.get(position);
        holder.tvStatisticsChargeListChargeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvStatisticsChargeListDrugsName.setText(StringUtils.formatEmptyString(itemsBean.ChargeItemName));
        // Quantity text: Number 2 with Unit "box" gives "×2box" with no space, and an empty or
        // null Unit gives just "×2".
        if (TextUtils.isEmpty(itemsBean.Unit)) {
            holder.tvStatisticsChargeListDrugsNum.setText("×" + itemsBean.Number);
        } else {
            holder.tvStatisticsChargeListDrugsNum.setText("×" + itemsBean.Number + itemsBean.Unit);
        }
        // BillType 0 overrides both texts set above: the name becomes ChargeItemTypeName and the
        // quantity is blanked, so such a row shows its type name and no ×count.
        if (itemsBean.BillType == 0) {
            holder.tvStatisticsChargeListDrugsName.setText(StringUtils.formatEmptyString(itemsBean.ChargeItemTypeName));
            holder.tvStatisticsChargeListDrugsNum.setText("");
        }
        holder.tvStatisticsChargeListPatientName.setText("患者 " + StringUtils.formatEmptyString(itemsBean.PatientName));
        holder.tvStatisticsChargeListChargeCode.setText("单号 " + StringUtils.formatEmptyString(itemsBean.BillCode));
        holder.tvStatisticsChargeListChargeMoney.setText(MoneyUtils.instance().format(itemsBean.PaidAmount, "￥", false));
        // Defaults are restored here because holders are recycled. Only row 0 or a row that starts
        // a new day changes them below.
        holder.tvStatisticsChargeListDate.setVisibility(View.GONE);
        holder.tvStatisticsChargeListLine.setVisibility(View.VISIBLE);
        // With type 1 the list has only dividers and no date headings; every other value groups
        // rows by day.
        if (type == 1) {
            if (position == 0) {
                holder.tvStatisticsChargeListLine.setVisibility(View.GONE);
            }
        } else {
            // Show a date header on the first item of each day
            if (position == 0) {
                holder.tvStatisticsChargeListDate.setVisibility(View.VISIBLE);
                holder.tvStatisticsChargeListLine.setVisibility(View.GONE);
                holder.tvStatisticsChargeListDate.setText(DateUtils.instance().getYearMonthDay(itemsBean.PayTime));
            } else if (!DateUtils.instance().getYearMonthDay(itemsBean.PayTime).equals(DateUtils.instance().getYearMonthDay(items.get(position - 1).PayTime))) {
                holder.tvStatisticsChargeListDate.setVisibility(View.VISIBLE);
                holder.tvStatisticsChargeListLine.setVisibility(View.GONE);
                holder.tvStatisticsChargeListDate.setText(DateUtils.instance().getYearMonthDay(itemsBean.PayTime));
            }
        }

        // The listener field is checked when the row is tapped. The callback receives the record
        // captured at bind time, not a position.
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

    public void addData(List<ChargeProjectDetailBean.ItemsBean> items) {
        // Requires setData to have supplied a list first. The whole list is redrawn, so headings
        // and dividers are worked out again across the join between old and new rows.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<ChargeProjectDetailBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields by id when the holder is
     * created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_statistics_charge_list_drugs_name)
        TextView tvStatisticsChargeListDrugsName;
        @BindView(R.id.tv_statistics_charge_list_drugs_num)
        TextView tvStatisticsChargeListDrugsNum;
        @BindView(R.id.tv_statistics_charge_list_patient_name)
        TextView tvStatisticsChargeListPatientName;
        @BindView(R.id.tv_statistics_charge_list_charge_code)
        TextView tvStatisticsChargeListChargeCode;
        @BindView(R.id.tv_statistics_charge_list_charge_money)
        TextView tvStatisticsChargeListChargeMoney;
        @BindView(R.id.tv_statistics_charge_list_charge_right_icon)
        TextView tvStatisticsChargeListChargeRightIcon;
        @BindView(R.id.tv_statistics_charge_list_line)
        View tvStatisticsChargeListLine;
        @BindView(R.id.tv_statistics_charge_list_date)
        TextView tvStatisticsChargeListDate;
        @BindView(R.id.rl_statistics_charge_list)
        RelativeLayout rlStatisticsChargeList;

        public MyHolder(View itemView) {
            super(itemView);
            // Adjusts the row for AutoLayout screen scaling before its child views are bound.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
