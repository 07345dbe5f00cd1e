/*
 * Lists the balance records of an account, taken from the Items of an
 * AccountBalanceRecordListDataBean. Each row shows the record type, a time, the signed amount and
 * the balance after the record. The bean is passed to the constructor, and later pages are merged
 * into it by addData, which also redraws. Tapping a row hands that record's ID to the registered
 * listener.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceRecordListDataBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.MyHolder> {
    private Context context;
    private AccountBalanceRecordListDataBean accountBalanceRecordListDataBean;
    private OnItemClickListener onItemClickListener;

    /**
     * The bean may be null or have no Items; getItemCount then returns zero.
     */
    public RecordListAdapter(Context context, AccountBalanceRecordListDataBean accountBalanceRecordListDataBean) {
        this.context = context;
        this.accountBalanceRecordListDataBean = accountBalanceRecordListDataBean;
    }

    /**
     * Null or empty input is ignored and triggers no redraw. If the held bean has no list yet, it
     * takes the incoming list itself; otherwise the items are appended. In both cases the held
     * bean must not be null.
     */
    public void addData(AccountBalanceRecordListDataBean accountBalanceRecordListDataBean) {
        if (accountBalanceRecordListDataBean != null && !ListUtils.isEmpty(accountBalanceRecordListDataBean.Items)) {
            if (this.accountBalanceRecordListDataBean.Items == null) {
                this.accountBalanceRecordListDataBean.Items = accountBalanceRecordListDataBean.Items;
            } else {
                this.accountBalanceRecordListDataBean.Items.addAll(accountBalanceRecordListDataBean.Items);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so at this point the row gets no layout params from the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_record_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // The first row has no separator line above it.
        // A recycled row gets its line back.
        holder.vRecordLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The listener reads the item at the position bound here when the tap happens, and reports
        // that record's ID.
        holder.rlRecordListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener
                            .OnItemClick(accountBalanceRecordListDataBean.Items.get(position).ID);
                }
            }
        });
        AccountBalanceRecordListDataBean.ItemsBean itemsBean = accountBalanceRecordListDataBean.Items
                .get(position);
        // Records from the current year omit the year: when DateUtil.getIntyear equals
        // DateUtil.getNowYear, the month-day form is used. Older records show year, month and day.
        // Both forms add the hour and minutes after a space.
        if (DateUtil.getIntyear(itemsBean.RecordTime) == DateUtil.getNowYear()) {
            holder.tvRecordConsumptionTime.setText(
                    DateUtil.getMonthDay(itemsBean.RecordTime) + " " + DateUtil
                            .getHourMinutes(itemsBean.RecordTime));
        } else {
            holder.tvRecordConsumptionTime.setText(
                    DateUtil.getYearMonthDay(itemsBean.RecordTime) + " " + DateUtil
                            .getHourMinutes(itemsBean.RecordTime));
        }

        holder.tvRecordConsumptionMode.setText(itemsBean.RecordType);
        // Only amounts above zero get a "+" prefix. Zero and negative amounts are shown exactly as
        // formatString returns them, so 5 shows "+" before the formatted 5 and 0 shows no sign.
        if (itemsBean.Money > 0) {
            holder.tvRecordConsumptionMoney.setText("+" + StringUtils.formatString(itemsBean.Money));
        } else {
            holder.tvRecordConsumptionMoney.setText(StringUtils.formatString(itemsBean.Money));
        }
        holder.tvRecordConsumptionBalance
                .setText("余额: " + StringUtils.formatString(itemsBean.CurrentBalance));
    }

    @Override
    public int getItemCount() {
        // Zero rows when the bean is null or its Items list is empty.
        return (accountBalanceRecordListDataBean != null && !ListUtils
                .isEmpty(accountBalanceRecordListDataBean.Items)) ?
                accountBalanceRecordListDataBean.Items.size() :
                0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_record_line)
        View vRecordLine;
        @BindView(R.id.tv_record_consumption_mode)
        TextView tvRecordConsumptionMode;
        @BindView(R.id.tv_record_consumption_time)
        TextView tvRecordConsumptionTime;
        @BindView(R.id.tv_record_consumption_money)
        TextView tvRecordConsumptionMoney;
        @BindView(R.id.tv_record_consumption_balance)
        TextView tvRecordConsumptionBalance;
        @BindView(R.id.rl_record_list_item)
        RelativeLayout rlRecordListItem;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the ID of the tapped record.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id);
    }
}
