/*
 * A RecyclerView adapter that shows each charge item in the given list as one row: the item's
 * name, and a line with its price and the count ordered. The holder looks up the two text views
 * once when it is created, and each bind only sets their text. The adapter reports zero rows when
 * ListUtils.isEmpty reports the list empty.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class AddChargItemsDetailsRightGroupItemsAdapter extends RecyclerView.Adapter<AddChargItemsDetailsRightGroupItemsAdapter.MyHolder> {
    private List<AddChargingItemsDetailsListItemListBean.ItemListBean> itemList;

    public AddChargItemsDetailsRightGroupItemsAdapter(List<AddChargingItemsDetailsListItemListBean.ItemListBean> itemList) {
        this.itemList = itemList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to the inflater, so the layout parameters on the row's root element
        // in XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_items_details_right_group_items, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvAddChargingItemsDetailsRightGroupItemsName.setText("" + itemList.get(position).ChargeItem.Name);
        // The line is the currency sign, the price formatted by StringUtils.formatString, "*", and
        // the count. For example, a count of 3 gives "￥" + formatted price + "*3".
        holder.tvAddChargingItemsDetailsRightGroupItemsNumber.setText("￥" + StringUtils.formatString(itemList.get(position).ChargeItem.Price) + "*" + itemList.get(position).Number);
    }

    @Override
    public int getItemCount() {
        // size() is only called when ListUtils.isEmpty does not report the list empty.
        return ListUtils.isEmpty(itemList) ? 0 : itemList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvAddChargingItemsDetailsRightGroupItemsName;
        private TextView tvAddChargingItemsDetailsRightGroupItemsNumber;

        public MyHolder(View itemView) {
            super(itemView);
            tvAddChargingItemsDetailsRightGroupItemsName = itemView.findViewById(R.id.tv_add_charging_items_details_right_group_items_name);
            tvAddChargingItemsDetailsRightGroupItemsNumber = itemView.findViewById(R.id.tv_add_charging_items_details_right_group_items_number);

        }
    }
}
