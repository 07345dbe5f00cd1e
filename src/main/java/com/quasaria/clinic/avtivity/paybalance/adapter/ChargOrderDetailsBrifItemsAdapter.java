/*
 * Lists a bill's items in brief, one row per BillItemBean, showing its ChargeItemTypeName and its
 * ReducedPrice as a yuan amount formatted by StringUtils. The list is given once at construction
 * and is never replaced, and each holder finds its two text views by id.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class ChargOrderDetailsBrifItemsAdapter extends RecyclerView.Adapter<ChargOrderDetailsBrifItemsAdapter.MyHolder> {
    private Context context;
    private List<BillItemBean> billItem;

    public ChargOrderDetailsBrifItemsAdapter(Context context, List<BillItemBean> billItem) {
        this.context = context;
        this.billItem = billItem;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_charge_order_details_brief, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvChargeOrderBriefName.setText(billItem.get(position).ChargeItemTypeName);
        // Only the price after reduction is shown here; the row carries no discount rate and no
        // quantity.
        holder.tvChargeOrderBriefMoney.setText("￥" + StringUtils.formatString(billItem.get(position).ReducedPrice));
    }

    @Override
    public int getItemCount() {
        // Counts as zero rows whenever ListUtils.isEmpty reports the list empty, otherwise one row
        // per item.
        return ListUtils.isEmpty(billItem) ? 0 : billItem.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvChargeOrderBriefName;
        private TextView tvChargeOrderBriefMoney;

        public MyHolder(View itemView) {
            super(itemView);
            // The views are found once when the holder is created, not on every bind.
            tvChargeOrderBriefName = itemView.findViewById(R.id.tv_charge_order_brief_name);
            tvChargeOrderBriefMoney = itemView.findViewById(R.id.tv_charge_order_brief_money);
        }
    }
}
