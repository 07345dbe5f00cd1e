/*
 * Lists GoldNotesBean.ItemsBean change records in a RecyclerView, one row each, and forwards row
 * taps to an optional listener. setData swaps in the caller's list and addData appends to that
 * same list, and each triggers a full refresh, so setData must come first. onBindViewHolder turns
 * each record's change type, signed amount and time into row text.
 */
package com.quasaria.clinic.avtivity.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.customermanagement.bean.GoldNotesBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GoldNotesListAdapter extends RecyclerView.Adapter<GoldNotesListAdapter.MyHolder> {

    private List<GoldNotesBean.ItemsBean> items;

    private OnItemClickListener onItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // New rows are inflated from item_gold_notes_list and passed to MyHolder, which sizes and
        // binds them.
        View view = View.inflate(parent.getContext(), R.layout.item_gold_notes_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final GoldNotesBean.ItemsBean itemsBean = items.get(position);
        // The first row's divider is made INVISIBLE, which keeps its space, while every other row
        // shows it. Both branches set it because rows are recycled.
        if(position == 0){
            holder.tvGoldNotesListLine.setVisibility(View.INVISIBLE);
        } else {
            holder.tvGoldNotesListLine.setVisibility(View.VISIBLE);
        }

        // ChangeType   0：消费赠送     1：手动调整     2：消费作废扣除    3：消费退费扣除
        if (itemsBean.ChangeType == 0){
            holder.tvGoldNotesWay.setText(StringUtils.formatEmptyString("消费赠送"));
        } else if (itemsBean.ChangeType == 1){
            holder.tvGoldNotesWay.setText(StringUtils.formatEmptyString("手动调整"));
        } else if (itemsBean.ChangeType == 2){
            holder.tvGoldNotesWay.setText(StringUtils.formatEmptyString("消费作废扣除"));
        } else if (itemsBean.ChangeType == 3){
            holder.tvGoldNotesWay.setText(StringUtils.formatEmptyString("消费退费扣除"));
        }

        // Only positive values get a leading plus, and negatives carry their own minus sign. For
        // an integer value, 5 shows as +5, -3 as -3, and 0 stays 0.
        if (itemsBean.ChangeNumber>0) {
            holder.tvGoldNotesMoneyNumber.setText(StringUtils.formatEmptyString("+" + itemsBean.ChangeNumber));
        } else {
            holder.tvGoldNotesMoneyNumber.setText(StringUtils.formatEmptyString(""+ itemsBean.ChangeNumber));
        }

        holder.tvGoldNotesDate.setText(DateUtils.instance().getYearMonthDayHourMinutes(itemsBean.ChangeTime));

        //条目的点击
        holder.rlGoldNotesList.setOnClickListener(new View.OnClickListener() {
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
        // Reports zero rows whenever ListUtils.isEmpty holds for the list.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Appends into the list given to setData, which changes the caller's list, then redraws all
     * rows.
     */
    public void addData(List<GoldNotesBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Keeps the list by reference rather than as a copy, then redraws all rows.
     */
    public void setData(List<GoldNotesBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GoldNotesBean.ItemsBean item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_gold_notes_list_line)
        View tvGoldNotesListLine;
        @BindView(R.id.tv_gold_notes_way)
        TextView tvGoldNotesWay;
        @BindView(R.id.tv_gold_notes_right_icon)
        TextView tvGoldNotesRightIcon;
        @BindView(R.id.tv_gold_notes_money_number)
        TextView tvGoldNotesMoneyNumber;
        @BindView(R.id.tv_gold_notes_date)
        TextView tvGoldNotesDate;
        @BindView(R.id.rl_gold_notes_list)
        RelativeLayout rlGoldNotesList;

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils.auto adjusts the row's view sizes before ButterKnife.bind fills the
            // @BindView fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
