/*
 * Shows a bill's payment history, one row per RecordListBean with the pay time, total paid and
 * payee, plus a nested vertical list of the channels that payment was split across. Each bind
 * gives the row's inner RecyclerView a new LinearLayoutManager and a new
 * ChageOrderDetailsPayModeListAdapter over that record's ChangeRecoed list. This way a recycled
 * row never keeps the previous record's channels. The record list is fixed at construction.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.paybalance.bean.RecordListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class ChargingOrderDetailsHistoryPayAdapter extends RecyclerView.Adapter<ChargingOrderDetailsHistoryPayAdapter.MyHolder> {

    private ArrayList<RecordListBean> recordList;
    /**
     * Used to build a LinearLayoutManager for each row's inner list.
     */
    private Context context;

    public ChargingOrderDetailsHistoryPayAdapter(Context context, ArrayList<RecordListBean> recordList) {
        this.recordList = recordList;
        this.context = context;
    }

    @Override
    public ChargingOrderDetailsHistoryPayAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_charge_order_details_history_pay, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargingOrderDetailsHistoryPayAdapter.MyHolder holder, int position) {
        //历史收款记录
        holder.itemTvChargeOrderDetailsHistoryPayTime.setText(DateUtil.getYearMonthDay(recordList.get(position).PayTime) + "  " + DateUtil.getHourMinutes(recordList.get(position).PayTime));//收款时间
        // The total comes from the record's PayPrice, while the per-channel amounts in the inner
        // list come from its ChangeRecoed entries.
        holder.itemTvChargeOrderDetailsHistoryPayTotalMoney.setText("￥" + StringUtils.formatString(recordList.get(position).PayPrice));//收款金额
        holder.itemTvChargeOrderDetailsHistoryPayPersonName.setText("收款人: " + recordList.get(position).PayeeName);//收款人
        // A new layout manager is made on every bind because a RecyclerView cannot share one
        // manager with another list, and this holder may have shown a different record before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.itemRcvChargeOrderDetailsHistoryPayMode.setLayoutManager(linearLayoutManager);
        //各交易方式列表
        ChageOrderDetailsPayModeListAdapter chageOrderDetailsPayModeListAdapter = new ChageOrderDetailsPayModeListAdapter(recordList.get(position).ChangeRecoed);
        holder.itemRcvChargeOrderDetailsHistoryPayMode.setAdapter(chageOrderDetailsPayModeListAdapter);
        chageOrderDetailsPayModeListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per payment record, and none when ListUtils.isEmpty reports the list empty.
        return ListUtils.isEmpty(recordList) ? 0 : recordList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView itemTvChargeOrderDetailsHistoryPayTime;
        private TextView itemTvChargeOrderDetailsHistoryPayTotalMoney;
        private RecyclerView itemRcvChargeOrderDetailsHistoryPayMode;
        private TextView itemTvChargeOrderDetailsHistoryPayPersonName;

        public MyHolder(View itemView) {
            super(itemView);
            itemTvChargeOrderDetailsHistoryPayTime = itemView.findViewById(R.id.item_tv_charge_order_details_history_pay_time);
            itemTvChargeOrderDetailsHistoryPayTotalMoney = itemView.findViewById(R.id.item_tv_charge_order_details_history_pay_total_money);
            // The inner RecyclerView stays with the holder across binds; only its layout manager
            // and adapter are replaced.
            itemRcvChargeOrderDetailsHistoryPayMode = itemView.findViewById(R.id.item_rcv_charge_order_details_history_pay_mode);
            itemTvChargeOrderDetailsHistoryPayPersonName = itemView.findViewById(R.id.item_tv_charge_order_details_history_pay_person_name);
        }
    }
}
