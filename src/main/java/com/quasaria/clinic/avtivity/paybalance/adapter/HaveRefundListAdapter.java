/*
 * Lists refunded bills as rows showing bill time, refunded amount, patient name and patient flags,
 * grouped under date headers. setData replaces the backing list and addData appends to it, and
 * each is followed by a full redraw. onBindViewHolder compares each row's bill date with the row
 * above and with today to decide whether the row gets a header or a divider line. Tapping a row
 * reports the bill ID and status through the optional OnItemClickListener.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

/**
 * 收费记录列表-已退款适配器
 */
public class HaveRefundListAdapter extends RecyclerView.Adapter<HaveRefundListAdapter.MyHolder> {
    /**
     * Null until setData is called; addData appends to whatever list setData last supplied, so
     * that list must be mutable.
     */
    private List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> items;
    private OnItemClickListener onItemClickListener;

    public void setData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void addData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist) {
        // Calling addData before setData fails, because items is still null.
        this.items.addAll(temporarylist);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_have_refund_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvItemHaveRefundIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemHaveRefundIsNotPay.setTypeface(QieZiApplication.ICON_FONT);
        // Rows with an empty BillTime leave the time label untouched.
        if (!TextUtils.isEmpty(items.get(position).Bill.BillTime)) {//时间
            // A bill from the current year shows only month-day, and one from an earlier year
            // shows the full date; a later year sets nothing.
            if (DateUtil.getNowYear() == Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {//今年
                holder.tv_item_have_refund_time.setText(DateUtil.getMonth(items.get(position).Bill.BillTime) + "-" + DateUtil.getday(items.get(position).Bill.BillTime));
            } else if (DateUtil.getNowYear() > Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {//往年
                holder.tv_item_have_refund_time.setText(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
            }
        }
        // The refunded amount is shown negated, with a minus sign before the currency sign.
        holder.tvItemHaveRefundMoney.setText("-\uffe5" + StringUtils.formatString(items.get(position).Bill.RefundedAmount));//退款金额
        // Reset before the check so a recycled row does not keep the instalment mark; only
        // BussinesType 2 shows it.
        holder.tvItemHaveRefundIsByStages.setVisibility(View.GONE);//是否分期付款标记
        if (items.get(position).Bill.BussinesType == 2) {
            holder.tvItemHaveRefundIsByStages.setVisibility(View.VISIBLE);
        }
        // The header is shown and the divider hidden by default; the branches below switch them
        // for each row.
        holder.tvItemHaveRefundDate.setVisibility(View.VISIBLE);//日期
        holder.v_tag_line.setVisibility(View.GONE);
        // Rows are treated as newest first and split into two groups, today and earlier. Example
        // with dates today, today, yesterday, last week: row 0 gets "今日/" plus the weekday, row 1
        // a divider, row 2 "更早" because the row above is dated today, and row 3 a divider.
        if (position == 0) {
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getNowDates())) {
                String time = DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
                holder.tvItemHaveRefundDate.setText("今日/" + time);
            } else {
                holder.tvItemHaveRefundDate.setText("更早");
            }
        } else {
            // A row on the same calendar day as the row above gets no header, only a divider;
            // dates are compared as the strings getYearMonthDay returns.
            if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime))) {
                holder.v_tag_line.setVisibility(View.VISIBLE);
                holder.tvItemHaveRefundDate.setVisibility(View.GONE);
            } else {
                // A date change right after a row dated today starts the "更早" group; any other
                // date change shows only a divider, so earlier days get no headers of their own.
                if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getNowDates())) {
                    holder.tvItemHaveRefundDate.setText("更早");
                } else {
                    holder.v_tag_line.setVisibility(View.VISIBLE);
                    holder.tvItemHaveRefundDate.setVisibility(View.GONE);

                }
            }
        }
        holder.ll_item_have_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports only the bill's ID and BillStatus for this row, not the bean itself.
                    onItemClickListener.onItemClick(items.get(position).Bill.ID, items.get(position).Bill.BillStatus);//扣费单ID、状态
                }
            }
        });
        // Cleared first so that a row with no Patient shows no name or flags left over from a
        // recycled row.
        holder.tvItemHaveRefundName.setText("");
        holder.tvItemHaveRefundIsImportant.setVisibility(View.GONE);
        holder.tvItemHaveRefundIsNotPay.setVisibility(View.GONE);
        if (items.get(position).Patient != null) {
            String name = items.get(position).Patient.PatientName;
            if (!TextUtils.isEmpty(name)) {
                holder.tvItemHaveRefundName.setText(name);//病人姓名
            }
            // Clears any strike-through left by a recycled row; an Enabled value other than 1
            // strikes the name through, while null leaves it plain.
            holder.tvItemHaveRefundName.getPaint().setFlags(0);//病人姓名
            if (items.get(position).Patient.Enabled != null && items.get(position).Patient.Enabled != 1) {
                holder.tvItemHaveRefundName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // setFlags replaces the whole flag set, anti-alias included, so anti-aliasing has to
            // be switched back on afterwards.
            holder.tvItemHaveRefundName.getPaint().setAntiAlias(true);
            holder.tvItemHaveRefundIsImportant.setVisibility(View.GONE);//是否重要
            if (items.get(position).Patient.IsImportant) {
                holder.tvItemHaveRefundIsImportant.setVisibility(View.VISIBLE);
            }
            holder.tvItemHaveRefundIsNotPay.setVisibility(View.GONE);//是否欠费
            if (items.get(position).Patient.IsArrearage) {
                holder.tvItemHaveRefundIsNotPay.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String id, int status);
    }

    @Override
    public int getItemCount() {
        // No rows are shown whenever ListUtils.isEmpty reports the list empty.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_have_refund;
        private final TextView tv_item_have_refund_time;
        private TextView tvItemHaveRefundDate;
        private TextView tvItemHaveRefundName;//病人姓名
        private TextView tvItemHaveRefundIsImportant;//是否重要
        private TextView tvItemHaveRefundIsNotPay;//是否欠费
        private TextView tvItemHaveRefundIsByStages;//是否分期付款
        private TextView tvItemHaveRefundMoney;//金额
        private final View v_tag_line;

        public MyHolder(View itemView) {
            super(itemView);
            v_tag_line = itemView.findViewById(R.id.v_tag_line);
            ll_item_have_refund = (LinearLayout) itemView.findViewById(R.id.ll_item_have_refund);
            tv_item_have_refund_time = (TextView) itemView.findViewById(R.id.tv_item_have_refund_time);
            tvItemHaveRefundDate = (TextView) itemView.findViewById(R.id.tv_item_have_refund_date);//退款日期
            tvItemHaveRefundName = (TextView) itemView.findViewById(R.id.tv_item_have_refund_name);//病人姓名
            tvItemHaveRefundIsImportant = (TextView) itemView.findViewById(R.id.tv_item_have_refund_is_important);//是否重要病人
            tvItemHaveRefundIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_have_refund_is_not_pay);//是否欠费
            tvItemHaveRefundIsByStages = (TextView) itemView.findViewById(R.id.tv_item_have_refund_is_by_stages);//分期付款标记
            tvItemHaveRefundMoney = (TextView) itemView.findViewById(R.id.tv_item_have_refund_money);//退款金额
        }
    }
}
