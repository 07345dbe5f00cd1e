/*
 * Shows bill rows in a RecyclerView: date and time both come from each bill's BillTime, and the
 * amount from ReducedPrice. Tapping a row passes the bill's status and ID to the listener. addData
 * appends the next page to the same list. MyHolder scales its view with AutoUtils and binds its
 * fields through ButterKnife.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.BillListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 账单
 */
public class GoldenBillListAdapter extends RecyclerView.Adapter<GoldenBillListAdapter.MyHolder> {

    /**
     * Shared with the caller and extended by addData, so it must be a mutable, non-null list for
     * paging to work.
     */
    private List<BillListBean.ItemsBean> items;

    public GoldenBillListAdapter(List<BillListBean.ItemsBean> items) {
        this.items = items;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout_ attributes from the item
        // layout are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_golden_bill, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The divider is hidden on the first row only, so lines appear only between bills.
        if (position == 0)
            holder.vGoldenBillLine.setVisibility(View.GONE);
        else
            holder.vGoldenBillLine.setVisibility(View.VISIBLE);
        holder.tvGoldenBillDate.setText(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
        holder.tvGoldenBillTime.setText(DateUtil.getHourMinutes(items.get(position).Bill.BillTime));
        holder.tvGoldenBillMoney.setText(StringUtils.formatString(items.get(position).Bill.ReducedPrice));
        holder.rlGoldenBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the one captured at bind time. The values are read when the tap
                    // happens, so they reflect the item at that index at that moment.
                    onItemClickListener.OnItemClickListener(items.get(position).Bill.BillStatus, items.get(position).Bill.ID);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as no rows.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_golden_bill_line)
        View vGoldenBillLine;
        @BindView(R.id.rl_golden_bill)
        RelativeLayout rlGoldenBill;
        @BindView(R.id.tv_golden_bill_date)
        TextView tvGoldenBillDate;
        @BindView(R.id.tv_golden_bill_time)
        TextView tvGoldenBillTime;
        @BindView(R.id.tv_golden_bill_money)
        TextView tvGoldenBillMoney;

        public MyHolder(View itemView) {
            super(itemView);
            // Scales the item view before binding, so the bound fields refer to the views after
            // scaling.
            AutoUtils.auto(itemView);// 添加自动布局
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 加载更多
     *
     * @param items
     */
    public void addData(List<BillListBean.ItemsBean> items) {
        // Does not notify the RecyclerView: the caller must call notifyDataSetChanged or a range
        // insert afterwards. A null argument throws.
        this.items.addAll(items);
    }
    public interface OnItemClickListener {
        void OnItemClickListener(int billStatus, String billId);
    }

}
