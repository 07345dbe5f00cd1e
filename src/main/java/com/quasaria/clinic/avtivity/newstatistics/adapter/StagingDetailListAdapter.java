/*
 * Lists staging-detail entries in a RecyclerView, one row per ItemsBean showing customer name,
 * order number, amount and product. A tapped row's bean is passed to an optional
 * OnItemClickListener. setData replaces the list reference and addData appends to the current
 * list; both refresh the whole list. Depending on type, rows are either plain, with a divider
 * above all but the first, or grouped by day, with a date header only where an item's day differs
 * from the previous item's.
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
import com.quasaria.clinic.avtivity.newstatistics.entity.StagingDetailStatisticsListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StagingDetailListAdapter extends RecyclerView.Adapter<StagingDetailListAdapter.MyHolder> {


    /**
     * Null until setData runs; getItemCount treats null as empty, while addData needs an earlier
     * setData with a list that can grow.
     */
    private List<StagingDetailStatisticsListBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * Private and never assigned in this class, so it keeps its default 0 and onBindViewHolder
     * takes the date-grouped branch.
     */
    private int type;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the RecyclerView's layout params are not applied to the
        // row root here.
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_statistics_staging_detail_list, null);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int position) {
        final StagingDetailStatisticsListBean.ItemsBean itemsBean = items.get(position);
        // The arrow glyph comes from the application's icon font, so the typeface is set on each
        // bind.
        myHolder.tvStatisticsStagingListRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        myHolder.tvStatisticsStagingListPatientName
                .setText(StringUtils.formatEmptyString(itemsBean.CustomerRealName));
        myHolder.tvStatisticsStagingListPaymentCode
                .setText("单号 " + StringUtils.formatEmptyString(itemsBean.OrderNo));
        myHolder.tvStatisticsStagingListPaymentMoney
                .setText(MoneyUtils.instance().format(itemsBean.HospitalMoney, "￥", false));
        myHolder.tvStatisticsStagingListProduct
                .setText(itemsBean.ProductName);
        // Both views are reset on every bind because a recycled holder may carry the visibility
        // from another position.
        myHolder.tvStatisticsStagingListDate.setVisibility(View.GONE);
        myHolder.tvStatisticsStagingListLine.setVisibility(View.VISIBLE);

        if (type == 1) {
            if (position == 0) {
                myHolder.tvStatisticsStagingListLine.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                myHolder.tvStatisticsStagingListDate.setVisibility(View.VISIBLE);
                myHolder.tvStatisticsStagingListLine.setVisibility(View.GONE);
                myHolder.tvStatisticsStagingListDate
                        .setText(DateUtils.instance().getYearMonthDay(itemsBean.AddTime));
            } else {
                // Days are compared as formatted strings. Example: if items 3 and 4 fall on the
                // same day, row 4 shows the divider and no date; if row 4 is on a later day, it
                // shows that date instead.
                String date = DateUtils.instance().getYearMonthDay(itemsBean.AddTime);
                String date1 = DateUtils.instance().getYearMonthDay(items.get(position - 1).AddTime);
                if (!date.equals(date1)) {
                    myHolder.tvStatisticsStagingListDate.setVisibility(View.VISIBLE);
                    myHolder.tvStatisticsStagingListLine.setVisibility(View.GONE);
                    myHolder.tvStatisticsStagingListDate
                            .setText(DateUtils.instance().getYearMonthDay(itemsBean.AddTime));
                }
            }
        }
        // The bean captured is the one bound at this position, and the listener is read at tap
        // time, so a listener set after binding still gets the click.
        myHolder.rlStatisticsStagingList.setOnClickListener(new View.OnClickListener() {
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

    public void addData(List<StagingDetailStatisticsListBean.ItemsBean> items) {
        // Appends to the list object passed to setData, so the caller's list grows too.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<StagingDetailStatisticsListBean.ItemsBean> data) {
        // Keeps the caller's list by reference rather than copying it.
        this.items = data;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_statistics_staging_list_date)
        TextView tvStatisticsStagingListDate;
        @BindView(R.id.tv_statistics_staging_list_line)
        View tvStatisticsStagingListLine;
        @BindView(R.id.tv_statistics_staging_list_patient_name)
        TextView tvStatisticsStagingListPatientName;
        @BindView(R.id.tv_statistics_staging_list_payment_code)
        TextView tvStatisticsStagingListPaymentCode;
        @BindView(R.id.tv_statistics_staging_list_right_icon)
        TextView tvStatisticsStagingListRightIcon;
        @BindView(R.id.tv_statistics_staging_list_payment_money)
        TextView tvStatisticsStagingListPaymentMoney;
        @BindView(R.id.tv_statistics_staging_list_product)
        TextView tvStatisticsStagingListProduct;
        @BindView(R.id.rl_statistics_staging_list)
        RelativeLayout rlStatisticsStagingList;

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the row's dimensions before ButterKnife assigns the fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(StagingDetailStatisticsListBean.ItemsBean data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
