/*
 * Fills the rows of a bill list, one ConsumptionListBean per row, grouped by visiting month and
 * day. RecyclerView calls onCreateViewHolder to inflate a row and wrap it in MyHolder, then
 * onBindViewHolder for each position. Binding compares a row's VisitingTime with the previous
 * row's to decide whether the month header and the dividers show, so the list is expected in
 * visiting-time order. The bill status picks the labels, colors and amount styling, and a tap on a
 * row is passed to the registered OnItemClickListener as the bill's status and Id.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.bean.ConsumptionListBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConsumptionListAdapter extends RecyclerView.Adapter<ConsumptionListAdapter.MyHolder>{
    /**
     * Rows to show, kept as the caller's own list object rather than a copy, so any change the
     * caller makes appears only after the caller notifies the adapter.
     */
    private List<ConsumptionListBean> consumptionListBeen1;
    private Context context;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ConsumptionListAdapter(Context context, List<ConsumptionListBean> consumptionListBeen) {
        this.context = context;
        this.consumptionListBeen1 = consumptionListBeen;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here and the XML root's layout
        // parameters are not resolved against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_consulation_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The first row has no row before it to compare with, so it always opens a month header
        // and shows neither divider.
        if (position == 0) {
            holder.tvItemConsumptionListDate.setVisibility(View.VISIBLE);
            // getYearMonth of VisitingTime gives the header text, and the same call's result is
            // what later rows compare to tell whether a new month starts.
            holder.tvItemConsumptionListDate.setText(DateUtil.getYearMonth(consumptionListBeen1.get(position).VisitingTime));
            holder.vItemConsumptionListLine.setVisibility(View.GONE);
            holder.vItemConsumptionListLineAll.setVisibility(View.GONE);
        } else {
            // Same month as the row above: the header is hidden. Same day as well: the short line
            // is shown. A new day: the full-width line is shown. A new month shows the header and
            // hides both lines.
            if (DateUtil.getYearMonth(consumptionListBeen1.get(position).VisitingTime).equals(DateUtil.getYearMonth(consumptionListBeen1.get(position - 1).VisitingTime))) {//当前年月对应position月与前一个对比
                holder.tvItemConsumptionListDate.setVisibility(View.GONE);
                if (DateUtil.getYearMonthDay(consumptionListBeen1.get(position).VisitingTime).equals(DateUtil.getYearMonthDay(consumptionListBeen1.get(position - 1).VisitingTime))) {//当前年月对应position天与前一个对比
                    holder.vItemConsumptionListLineAll.setVisibility(View.GONE);
                    holder.vItemConsumptionListLine.setVisibility(View.VISIBLE);
                } else {
                    holder.vItemConsumptionListLineAll.setVisibility(View.VISIBLE);
                    holder.vItemConsumptionListLine.setVisibility(View.GONE);
                }
            } else {
                holder.tvItemConsumptionListDate.setVisibility(View.VISIBLE);
                holder.tvItemConsumptionListDate.setText(DateUtil.getYearMonth(consumptionListBeen1.get(position).VisitingTime));
                holder.vItemConsumptionListLine.setVisibility(View.GONE);
                holder.vItemConsumptionListLineAll.setVisibility(View.GONE);
            }
        }
        // Takes characters 8 and 9 of VisitingTime as the day number; for a value laid out as
        // yyyy-MM-dd these are the two day digits, such as "05". A string shorter than 10
        // characters throws StringIndexOutOfBoundsException here.
        holder.tvItemConsumptionListDay.setText(consumptionListBeen1.get(position).VisitingTime.substring(8,10));
        // Any exception from dayForWeek is only printed, and the week text is left unchanged, so a
        // reused holder keeps the text it showed before.
        try {
            holder.tvItemConsumptionListWeek.setText(DateUtils.dayForWeek(consumptionListBeen1.get(position).VisitingTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //账单状态:0待付款,1已付款,2欠费,3已退费,4已作废,5已关闭
        int status = consumptionListBeen1.get(position).BillStatus;
        // Each branch sets the same views: label and amount colors, the strike-through flag, the
        // status text and the amount text. Only status 2 uses c_fe4e74; every other status uses
        // c_999999. A status outside 0 to 6 matches no branch and leaves these views as the reused
        // holder last had them.
        if(status == 0){
            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_999999));
            // Clears only the strike-through bit and keeps the other paint flags; this is needed
            // because holders are reused and a row bound earlier with status 4 has the bit set.
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatus.setText("待收费");
            holder.tvItemConsumptionListStatusName.setText("账单金额:");
            holder.tvItemConsumptionListNumber.setText("￥"+ StringUtils.formatString(consumptionListBeen1.get(position).Price));
        }else if(status == 1){
            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatus.setText("已付清");
            holder.tvItemConsumptionListStatusName.setText("账单金额:");
            holder.tvItemConsumptionListNumber.setText("￥"+StringUtils.formatString(consumptionListBeen1.get(position).Price));
        }else if(status == 2){
            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatus.setText("欠费");
            holder.tvItemConsumptionListStatusName.setText("欠费金额:");
            holder.tvItemConsumptionListNumber.setText("￥"+StringUtils.formatString(consumptionListBeen1.get(position).Price));
        }else if(status == 3){
            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatus.setText("已退费");
            holder.tvItemConsumptionListStatusName.setText("退费金额:");
            // Refunds show the absolute price after " -￥", so a Price of -30 and a Price of 30
            // both pass 30 to formatString and display with the minus prefix.
            holder.tvItemConsumptionListNumber.setText(" -￥"+StringUtils.formatString(Math.abs(consumptionListBeen1.get(position).Price)));
        }else if(status == 4){
            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_999999));
            // ORs in the strike-through bit and keeps the other flags, so a voided amount appears
            // crossed out.
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatus.setText("已作废");
            holder.tvItemConsumptionListStatusName.setText("作废金额:");
            holder.tvItemConsumptionListNumber.setText("￥"+StringUtils.formatString(Math.abs(consumptionListBeen1.get(position).Price)));
        }else if(status == 5){

            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatusName.setText("账单金额:");
            holder.tvItemConsumptionListStatus.setText("已关闭");
            holder.tvItemConsumptionListNumber.setText("￥"+StringUtils.formatString(consumptionListBeen1.get(position).Price));
        }else if(status == 6){
            holder.tvItemConsumptionListNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListStatusName.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemConsumptionListNumber.getPaint().setFlags(holder.tvItemConsumptionListNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvItemConsumptionListStatusName.setText("账单金额:");
            holder.tvItemConsumptionListNumber.setText("￥"+StringUtils.formatString(consumptionListBeen1.get(position).Price));
            holder.tvItemConsumptionListStatus.setText("待收费");
        }

        holder.tvItemConsumptionListName.setText("Dr."+consumptionListBeen1.get(position).DoctorName);

        // A new listener replaces the holder's earlier one on every bind. When tapped, it reads
        // the bean at the position captured at bind time and passes that bean's BillStatus and Id.
        holder.llItemConsumptionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.OnItemClick(consumptionListBeen1.get(position).BillStatus,consumptionListBeen1.get(position).Id);
                }
            }
        });

        //是否是分期付款
        holder.tvItemPendingChargeSheetIsByStages.setVisibility(View.GONE);
        // The tag is hidden on every bind just above, so a reused holder does not keep it; only
        // BussinesType 2 shows it again.
        int BussinesType = consumptionListBeen1.get(position).BussinesType;
        if(BussinesType==2){
            holder.tvItemPendingChargeSheetIsByStages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 when ListUtils.isEmpty judges the list empty, and the list's size otherwise.
        return ListUtils.isEmpty(consumptionListBeen1) ? 0:consumptionListBeen1.size();
    }

    /**
     * Holds the views of one row; ButterKnife fills its fields through the generated binding
     * class.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.v_item_consumption_list_line_all)
        View vItemConsumptionListLineAll;
        @BindView(R.id.v_item_consumption_list_line)
        View vItemConsumptionListLine;
        @BindView(R.id.tv_item_consumption_list_date)
        TextView tvItemConsumptionListDate;
        @BindView(R.id.tv_item_consumption_list_day)
        TextView tvItemConsumptionListDay;
        @BindView(R.id.tv_item_consumption_list_week)
        TextView tvItemConsumptionListWeek;
        @BindView(R.id.tv_item_consumption_list_name)
        TextView tvItemConsumptionListName;
        @BindView(R.id.tv_item_consumption_list_number)
        TextView tvItemConsumptionListNumber;
        @BindView(R.id.tv_item_consumption_list_status_name)
        TextView tvItemConsumptionListStatusName;
        @BindView(R.id.tv_item_consumption_list_status)
        TextView tvItemConsumptionListStatus;
        @BindView(R.id.ll_item_consumption_list)
        LinearLayout llItemConsumptionList;
        @BindView(R.id.tv_item_pending_charge_sheet_is_by_stages)
        TextView tvItemPendingChargeSheetIsByStages;
        public MyHolder(View itemView) {
            super(itemView);
            // The autolayout library's adjustment runs over the row view before ButterKnife stores
            // references to its child views.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the tapped row's BillStatus and its bill Id.
     */
    public interface OnItemClickListener{
        void OnItemClick(int status,String billid);
    }

}
