/*
 * Shows a list of recharge records in a RecyclerView, one row per item, and passes the tapped item
 * to an optional listener. setData replaces the list and addData appends to it, both redrawing
 * every row. onBindViewHolder works out each row's look from its item: the patient name, struck
 * through when the record is disabled; a short or full date; the total amount; the arrears and
 * important icons; and a payment-mode text chosen by Status and Disabled. Because holders are
 * reused, every visual property is reset before it is conditionally changed.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.graphics.Paint;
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
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.income.bean.AllRechargeBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AllRechargeAdapter extends RecyclerView.Adapter<AllRechargeAdapter.MyHolder> {

    /**
     * setData keeps the caller's list itself rather than a copy, so addData's addAll also changes
     * that caller's list.
     */
    private List<AllRechargeBean.ItemsBean> items;


    private OnItemClickListener onItemClickListener;


    public void addData(List<AllRechargeBean.ItemsBean> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setData(List<AllRechargeBean.ItemsBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_all_recgarge, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Visibility is reset first because holders are reused; only the first row hides its top
        // divider.
        holder.vItemAllRechaargeLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vItemAllRechaargeLine.setVisibility(View.GONE);
        }
        // The click listener captures the position it was bound with, and is replaced on every
        // bind.
        holder.rlItemAllRechaarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClikc(items.get(position));
                }
            }
        });
        holder.tvItemAllRechaargeIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemAllRechaargeIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemAllRechaargeName.setText(items.get(position).PatientModel.PatientName);
        // Paint flags are cleared before the strike check, so a reused row does not keep a
        // previous patient's strike-through; a null Enabled counts as enabled.
        holder.tvItemAllRechaargeName.getPaint().setFlags(0);
        //如果病历删除了 则显示为删除的线
        if (items.get(position).PatientModel.Enabled != null && items.get(position).PatientModel.Enabled != 1) {
            holder.tvItemAllRechaargeName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //消除线上的锯齿 使字体更加清晰
        holder.tvItemAllRechaargeName.getPaint().setAntiAlias(true);
        //本年的 显示 月,日 ,去年之前的 显示年,月,日 避免 歧义
        holder.tvItemAllRechaargeTime.setText(DateUtil.getYearMonthDay(items.get(position).RechargeTime));
        // The full date is written first and replaced with month and day only when the recharge
        // falls in the current year.
        if (DateUtils.instance().isThisYear(items.get(position).RechargeTime))
            holder.tvItemAllRechaargeTime.setText(DateUtil.getMonthDay(items.get(position).RechargeTime));
        // The amount shown is Money plus FreeMoney, formatted by StringUtils after a "￥" sign;
        // e.g. 100 paid plus 20 free is displayed as the total of 120.
        holder.tvItemAllRechaargeMoney.setText("￥" + StringUtils.formatString(items.get(position).Money + items.get(position).FreeMoney));
        if (items.get(position).PatientModel.IsArrearage == true)
            holder.tvItemAllRechaargeIsArrearage.setVisibility(View.VISIBLE);
        else
            holder.tvItemAllRechaargeIsArrearage.setVisibility(View.GONE);
        if (items.get(position).PatientModel.IsImportant == true)
            holder.tvItemAllRechaargeIsImportant.setVisibility(View.VISIBLE);
        else
            holder.tvItemAllRechaargeIsImportant.setVisibility(View.GONE);
        //作废的充值单 金额变灰色,删除线
        if (items.get(position).Disabled) {
            holder.tvItemAllRechaargeMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemAllRechaargePayMode.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
            holder.tvItemAllRechaargeMoney.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
        } else {
            //消除字符串的删除线
            holder.tvItemAllRechaargeMoney.getPaint().setFlags(0);
            holder.tvItemAllRechaargePayMode.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_333333));
            holder.tvItemAllRechaargeMoney.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_333333));
        }
        holder.tvItemAllRechaargeMoney.getPaint().setAntiAlias(true);
        // The default label is the green "pending charge" text; only Status 1 replaces it with the
        // channel name, or an empty text, in dark grey.
        holder.tvItemAllRechaargePayMode.setText("待收费");
        holder.tvItemAllRechaargePayMode.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_3bac6e));
        //根据支付方式 显示 具体的支付方式名称
        if (items.get(position).Status == 1) {
            if (items.get(position).PayChannelSimple != null && !TextUtils.isEmpty(items.get(position).PayChannelSimple.ChannelName)) {
                holder.tvItemAllRechaargePayMode.setText(items.get(position).PayChannelSimple.ChannelName);
            } else {
                holder.tvItemAllRechaargePayMode.setText("");
            }
            holder.tvItemAllRechaargePayMode.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_333333));
        }
        //被作废的 待收费单 不显示支付方式
        holder.tvItemAllRechaargePayMode.setVisibility(View.VISIBLE);

        if (items.get(position).Disabled) {
            if (items.get(position).Status == 0) {
                holder.tvItemAllRechaargePayMode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows when ListUtils treats the list as empty, which covers the time before
        // setData is first called.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_all_rechaarge_line)
        View vItemAllRechaargeLine;
        @BindView(R.id.tv_item_all_rechaarge_name)
        TextView tvItemAllRechaargeName;
        @BindView(R.id.tv_item_all_rechaarge_is_important)
        TextView tvItemAllRechaargeIsImportant;
        @BindView(R.id.tv_item_all_rechaarge_is_arrearage)
        TextView tvItemAllRechaargeIsArrearage;
        @BindView(R.id.tv_item_all_rechaarge_time)
        TextView tvItemAllRechaargeTime;
        @BindView(R.id.tv_item_all_rechaarge_money)
        TextView tvItemAllRechaargeMoney;
        @BindView(R.id.tv_item_all_rechaarge_pay_mode)
        TextView tvItemAllRechaargePayMode;
        @BindView(R.id.rl_item_all_rechaarge)
        RelativeLayout rlItemAllRechaarge;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the tapped row's item itself, not its index, despite the parameter name.
         */
        void onItemClikc(AllRechargeBean.ItemsBean index);
    }

}
