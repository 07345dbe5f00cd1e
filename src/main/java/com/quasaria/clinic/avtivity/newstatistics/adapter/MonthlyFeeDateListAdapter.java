/*
 * Shows MonthlyFeeBean entries in a RecyclerView, one row per entry with its date and paid amount,
 * and passes row taps to an optional listener. setData swaps the list and setType switches the
 * date format. Both redraw the whole list. The list is held by reference, not copied, so changes
 * the caller makes to it show on the next redraw.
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
import com.quasaria.clinic.avtivity.newstatistics.entity.MonthlyFeeBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MonthlyFeeDateListAdapter extends RecyclerView.Adapter<MonthlyFeeDateListAdapter.MyHolder> {

    /**
     * Caller's list, kept by reference. It is null until setData is called.
     */
    private List<MonthlyFeeBean> data;
    /**
     * Any value other than 1, including the default 0, shows the full year-month-day date.
     */
    private int screenType;//1,月；2，日；

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated without a parent view, so the root's layout_* attributes are not resolved
        // against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_month_fee_date, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final MonthlyFeeBean monthlyFeeBean = data.get(position);
        // The full date is set first and then overwritten when screenType is 1, so month mode
        // shows only the year and month of the same Date.
        holder.tvItemMonthFeeDate.setText(DateUtils.instance().getYearMonthDay(monthlyFeeBean.Date));
        if (screenType == 1) {
            holder.tvItemMonthFeeDate.setText(DateUtils.instance().getYearMonth(monthlyFeeBean.Date));
        }
        holder.tvItemMonthFeeDateMoney.setText(MoneyUtils.instance().format(monthlyFeeBean.PaidAmount, "￥", true));
        // The arrow cell gets the application-wide ICON_FONT typeface on every bind.
        holder.tvItemMonthFeeDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // A new listener is attached on each bind and captures this row's bean, so a recycled
        // holder reports the entry it currently shows. Taps do nothing while no listener is set.
        holder.rlItemMonthFeeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MonthlyFeeDateListAdapter.this.onItemClickListener != null) {
                    onItemClickListener.onItemClick(monthlyFeeBean);
                }
            }
        });
        holder.vItemMonthFeeDateLine.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size() - 1;
    }

    /**
     * 对外的刷新数据的方法
     *
     * @param data
     */
    public void setData(List<MonthlyFeeBean> data) {
        this.data = data;

        notifyDataSetChanged();
    }

    /**
     * Redraws every row so that dates already on screen are reformatted for the new type.
     */
    public void setType(int type) {
        this.screenType = type;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_month_fee_date)
        TextView tvItemMonthFeeDate;
        @BindView(R.id.tv_item_month_fee_date_right_icon)
        TextView tvItemMonthFeeDateRightIcon;
        @BindView(R.id.tv_item_month_fee_date_money)
        TextView tvItemMonthFeeDateMoney;
        @BindView(R.id.rl_item_month_fee_date)
        RelativeLayout rlItemMonthFeeDate;
        @BindView(R.id.v_item_month_fee_date_line)
        View vItemMonthFeeDateLine;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional. While it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




    public interface OnItemClickListener {
        void onItemClick(MonthlyFeeBean bean);
    }
}
