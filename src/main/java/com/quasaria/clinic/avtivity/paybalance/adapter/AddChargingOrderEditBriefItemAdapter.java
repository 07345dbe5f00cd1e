/*
 * Read-only list of bill items that shows each entry's charge type name and its reduced price. It
 * keeps the list reference it is given and binds rows straight from it, with no click handling and
 * no changes to the data.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class AddChargingOrderEditBriefItemAdapter extends RecyclerView.Adapter<AddChargingOrderEditBriefItemAdapter.MyHolder> {

    private ArrayList<BillItemBean> listItemListBeenbrief;

    public AddChargingOrderEditBriefItemAdapter(ArrayList<BillItemBean> listItemListBeen) {
        this.listItemListBeenbrief = listItemListBeen;
    }


    @Override
    public AddChargingOrderEditBriefItemAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_order_brief, null);
        return new AddChargingOrderEditBriefItemAdapter.MyHolder(view);
        }

    @Override
    public void onBindViewHolder(AddChargingOrderEditBriefItemAdapter.MyHolder holder, int position) {
        // The type name is shown as stored; the amount is ReducedPrice, not the original price,
        // formatted by StringUtils and prefixed with the yuan sign.
        holder.etAddChargOrderBriefTypeName.setText(listItemListBeenbrief.get(position).ChargeItemTypeName);
        holder.etAddChargOrderBriefMoney.setText("￥" + StringUtils.formatString(listItemListBeenbrief.get(position).ReducedPrice));
    }

    @Override
    public int getItemCount() {
        // Empty or missing data gives zero rows instead of reading the list size.
        return ListUtils.isEmpty(listItemListBeenbrief) ? 0 : listItemListBeenbrief.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView etAddChargOrderBriefTypeName;
        private TextView etAddChargOrderBriefMoney;

        public MyHolder(View itemView) {
            super(itemView);
            etAddChargOrderBriefTypeName = (TextView) itemView.findViewById(R.id.et_add_charg_order_brief_type_name);
            etAddChargOrderBriefMoney = (TextView) itemView.findViewById(R.id.et_add_charg_order_brief_money);
        }

    }

}
