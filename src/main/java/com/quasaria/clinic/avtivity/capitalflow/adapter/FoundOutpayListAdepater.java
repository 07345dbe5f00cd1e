/*
 * Binds a list of money-movement records to rows showing kind, account, time and a signed amount.
 * setData replaces the held rows and addData appends to them, each copying the given elements and
 * redrawing every row. The sign of Money decides both the plus or minus prefix and the text colour
 * through isInflow, which subclasses may override along with formatMoney. Row taps pass the bound
 * record and its position to an optional listener.
 */
package com.quasaria.clinic.avtivity.capitalflow.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of account change records: kind, account, time and signed amount (inflow in the accent
 * colour, outflow in grey). A tap hands the record and its position to the listener.
 */
public class FoundOutpayListAdepater extends RecyclerView.Adapter<FoundOutpayListAdepater.MyHolder> {

    protected Context context;
    /**
     * Starts empty and is only refilled by copying, so the caller's list is never held.
     */
    protected List<FoundsListBean.ItemsBean> data = new ArrayList<>();
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public FoundOutpayListAdepater(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_found_out_pay_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final FoundsListBean.ItemsBean item = data.get(position);
        // Copied so the click handler reports the position this row was bound at.
        final int index = position;
        holder.tvType.setText(StringUtils.formatEmptyString(item.getTypeDescription()));
        holder.tvAccount.setText(StringUtils.formatEmptyString(item.getAccountName()));
        // Both branches set the text so a recycled row never keeps an earlier record's time.
        if (item.getPayTime() != null) {
            holder.tvTime.setText(DateUtil.getYearMonthDay(item.getPayTime()) + " " + DateUtil.getHourMinutes(item.getPayTime()));
        } else {
            holder.tvTime.setText("");
        }
        holder.tvMoney.setText(formatMoney(item));
        // Both colours are set on every bind for the same recycling reason.
        if (isInflow(item)) {
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.c_605bf5));
        } else {
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.c_666666));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(item, index);
                }
            }
        });
    }

    /**
     * The sign of the amount tells inflow from outflow.
     */
    protected boolean isInflow(FoundsListBean.ItemsBean item) {
        // Zero counts as inflow, so a zero amount shows a plus sign in the accent colour.
        return item.getMoney() >= 0;
    }

    /**
     * "+￥12.50" for an inflow, "-￥12.50" for an outflow.
     */
    protected String formatMoney(FoundsListBean.ItemsBean item) {
        // The absolute value is formatted, so -12.5 is formatted as 12.5 and takes its minus only
        // from the prefix.
        String money = StringUtils.formatString(Math.abs(item.getMoney()));
        return (isInflow(item) ? "+￥" : "-￥") + money;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Replaces the rows (a refresh).
     */
    public void setData(List<FoundsListBean.ItemsBean> list) {
        data.clear();
        // A null list simply leaves the rows empty.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page (load more).
     */
    public void addData(List<FoundsListBean.ItemsBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        // Redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvAccount;
        TextView tvTime;
        TextView tvMoney;

        MyHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_found_pay_item_type);
            tvAccount = (TextView) itemView.findViewById(R.id.tv_found_pay_item_account);
            tvTime = (TextView) itemView.findViewById(R.id.tv_found_pay_item_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_found_pay_item_money);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(FoundsListBean.ItemsBean item, int position);
    }
}
