/*
 * Lists payment records as rows showing the patient name, the bill code, the amount with a ￥
 * prefix and a payment method label, and hands a tapped record to a listener. setData replaces the
 * list and addData appends to it; both redraw every row. When type is not 1, rows are grouped by
 * day. A date heading appears on the first row and on any row whose day differs from the row
 * above; the other rows show a divider line instead.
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
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsPaymentListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StatisticsPaymentListAdapter extends RecyclerView.Adapter<StatisticsPaymentListAdapter.MyHolder> {


    /**
     * Rows shown. addData appends into this same list object, so setData must first supply a list
     * that accepts addAll, and the caller's list grows with it.
     */
    private List<StatisticsPaymentListBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * Chooses the heading mode in onBindViewHolder: 1 means no date headings, and any other value
     * groups rows by day.
     */
    private int type;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_statistics_payment_list, null);

        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final StatisticsPaymentListBean.ItemsBean itemsBean = items.get(position);

        holder.tvStatisticsPaymentListPaymentRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvStatisticsPaymentListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));
        holder.tvStatisticsPaymentListPaymentCode.setText("单号 " + StringUtils.formatEmptyString(itemsBean.BillCode));
        holder.tvStatisticsPaymentListPaymentMoney.setText(MoneyUtils.instance().format(itemsBean.Money, "￥", false));

        // Maps PayType codes to payment method labels. Any other code clears the label.
        if (itemsBean.PayType == 0) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("现金");
        } else if (itemsBean.PayType == 1) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("银行卡");
        } else if (itemsBean.PayType == 2) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("其他");
        } else if (itemsBean.PayType == 3) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("医保");
        } else if (itemsBean.PayType == 4) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("支付宝");
        } else if (itemsBean.PayType == 5) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("微信支付");
        } else if (itemsBean.PayType == 999) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("预付款");
        } else if (itemsBean.PayType == 8888) {
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("金茄子");
        } else {
            // Clearing the text is needed because holders are recycled. Without it, an unlisted
            // code would keep the label of the row this holder showed before.
            holder.tvStatisticsPaymentListPaymentMoneyWay.setText("");
        }


        // Both views are reset on every bind before the mode checks, so a recycled holder does not
        // keep a heading or a hidden divider from an earlier position.
        holder.tvStatisticsPaymentListDate.setVisibility(View.GONE);
        holder.tvStatisticsPaymentListLine.setVisibility(View.VISIBLE);
        // With type 1 no heading is ever shown, and only the first row hides its divider.
        if (type == 1) {
            if (position == 0) {
                holder.tvStatisticsPaymentListLine.setVisibility(View.GONE);
            }
        } else {
            // The first row always shows its day heading in place of the divider.
            if (position == 0) {//第一条
                holder.tvStatisticsPaymentListDate.setVisibility(View.VISIBLE);
                holder.tvStatisticsPaymentListLine.setVisibility(View.GONE);
                holder.tvStatisticsPaymentListDate.setText(DateUtils.instance().getYearMonthDay(itemsBean.PayTime));
            } else if (!DateUtils.instance().getYearMonthDay(itemsBean.PayTime).equals(
                    DateUtils.instance().getYearMonthDay(items.get(position - 1).PayTime))) {//不是同一天
                // Reached when this row's day string differs from the previous row's. For PayTime
                // days D, D, E, headings appear at positions 0 and 2, and position 1 keeps its
                // divider. For days D, E, D, all three rows get a heading, so rows with the same
                // day must be adjacent to share one.
                holder.tvStatisticsPaymentListDate.setVisibility(View.VISIBLE);
                holder.tvStatisticsPaymentListLine.setVisibility(View.GONE);
                holder.tvStatisticsPaymentListDate.setText(DateUtils.instance().getYearMonthDay(itemsBean.PayTime));
            }
        }


        // A null listener means taps are ignored; the record passed is the one bound at this
        // position.
        holder.rlStatisticsPaymentList.setOnClickListener(new View.OnClickListener() {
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
        // Returns 0 when ListUtils.isEmpty holds, which keeps onBindViewHolder and its position -
        // 1 lookup inside the list.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }


    /**
     * Appends the new items in place and redraws every row, which also refreshes the headings that
     * depend on each row's predecessor.
     */
    public void addData(List<StatisticsPaymentListBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<StatisticsPaymentListBean.ItemsBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_statistics_payment_list_line)
        View tvStatisticsPaymentListLine;
        @BindView(R.id.tv_statistics_payment_list_date)
        TextView tvStatisticsPaymentListDate;
        @BindView(R.id.tv_statistics_payment_list_patient_name)
        TextView tvStatisticsPaymentListPatientName;
        @BindView(R.id.tv_statistics_payment_list_payment_code)
        TextView tvStatisticsPaymentListPaymentCode;
        @BindView(R.id.tv_statistics_payment_list_payment_right_icon)
        TextView tvStatisticsPaymentListPaymentRightIcon;
        @BindView(R.id.tv_statistics_payment_list_payment_money)
        TextView tvStatisticsPaymentListPaymentMoney;
        @BindView(R.id.tv_statistics_payment_list_payment_money_way)
        TextView tvStatisticsPaymentListPaymentMoneyWay;
        @BindView(R.id.rl_statistics_payment_list)
        RelativeLayout rlStatisticsPaymentList;

        public MyHolder(View itemView) {
            super(itemView);
            // Applies AutoUtils scaling to the row before ButterKnife fills the eight @BindView
            // fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(StatisticsPaymentListBean.ItemsBean item);
    }
}
