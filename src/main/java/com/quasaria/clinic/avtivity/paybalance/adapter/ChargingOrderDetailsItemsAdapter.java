/*
 * Lists a bill's charge items, one row per BillItemBean. Each row shows the name, the price after
 * reduction and the quantity, plus the discount rate when a real discount applies. The Context is
 * used only to resolve the two price colours.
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

public class ChargingOrderDetailsItemsAdapter extends RecyclerView.Adapter<ChargingOrderDetailsItemsAdapter.MyHolder> {
    private List<BillItemBean> billItem;
    private Context context;

    public ChargingOrderDetailsItemsAdapter(Context context, List<BillItemBean> billItem) {
        this.billItem = billItem;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_charge_details_items, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvItemChargeOrderDetailsName.setText(billItem.get(position).ChargeItemName);
        // Discount 0 and Discount 100 both count as no discount, so the rate is hidden and the
        // price uses c_333333. Any other value, e.g. 85, shows the price in c_fe4e74 and the rate
        // beside it as the StringUtils-formatted 85 in parentheses with a percent sign.
        if (billItem.get(position).Discount == 0 || billItem.get(position).Discount == 100) {
            // Visibility is set in both branches because holders are recycled; a row reused from a
            // discounted item would otherwise keep its discount text visible.
            holder.tvItemChargeOrderDetailsDiscount.setVisibility(View.GONE);
            holder.tvItemChargeOrderDetailsMoney.setText("￥" + StringUtils.formatString(billItem.get(position).ReducedPrice));
            holder.tvItemChargeOrderDetailsMoney.setTextColor(context.getResources().getColor(R.color.c_333333));
        } else {
            holder.tvItemChargeOrderDetailsMoney.setText("￥" + StringUtils.formatString(billItem.get(position).ReducedPrice));
            holder.tvItemChargeOrderDetailsMoney.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvItemChargeOrderDetailsDiscount.setVisibility(View.VISIBLE);
            holder.tvItemChargeOrderDetailsDiscount.setText("(" + StringUtils.formatString(billItem.get(position).Discount) + "%)");
        }
        // Quantity is set outside the branch so every row gets it, shown as an x followed by
        // Number.
        holder.tvItemChargeOrderDetailsNumber.setText("x " + billItem.get(position).Number);
    }

    @Override
    public int getItemCount() {
        // No rows when ListUtils.isEmpty reports the list empty, otherwise one row per charge
        // item.
        return ListUtils.isEmpty(billItem) ? 0 : billItem.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvItemChargeOrderDetailsName;
        private TextView tvItemChargeOrderDetailsMoney;
        private TextView tvItemChargeOrderDetailsDiscount;
        private TextView tvItemChargeOrderDetailsNumber;

        public MyHolder(View itemView) {
            super(itemView);
            // The four views are found once per holder and reused on each bind.
            tvItemChargeOrderDetailsName = itemView.findViewById(R.id.tv_item_charge_order_details_name);
            tvItemChargeOrderDetailsMoney = itemView.findViewById(R.id.tv_item_charge_order_details_money);
            tvItemChargeOrderDetailsDiscount = itemView.findViewById(R.id.tv_item_charge_order_details_discount);
            tvItemChargeOrderDetailsNumber = itemView.findViewById(R.id.tv_item_charge_order_details_number);
        }
    }
}
