/*
 * Shows the cart's chosen charge items in a popup list, one row per item with its name, formatted
 * price and a count between minus and plus buttons. Each tap changes the bean's TotalNumber in the
 * caller's own list. When a minus tap takes the count to zero or below, the row is removed and the
 * whole list is redrawn. After every tap, the optional listener receives that same list, so the
 * caller can recompute totals from the changed beans.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class AddChargeItemsDetailsShopingCartPopuwindowListAdapter extends RecyclerView.Adapter<AddChargeItemsDetailsShopingCartPopuwindowListAdapter.MyHolder> {
    /**
     * Holds the caller's list by reference, so count changes and removals made here are visible to
     * the caller without copying.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen ;

    public AddChargeItemsDetailsShopingCartPopuwindowListAdapter(ArrayList<AddChargingItemsDetailsListItemListBean> temporary_addChargingItemsDetailsListItemListBeen) {
        this.temporary_addChargingItemsDetailsListItemListBeen = temporary_addChargingItemsDetailsListItemListBeen;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row layout is inflated without attaching it to the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_items_details_shopcart_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {


                holder.tvAddChargingItemsDetailsShopCartTypeTitleName.setText(temporary_addChargingItemsDetailsListItemListBeen.get(position).Name);
                // The price is shown through StringUtils.formatString instead of the raw number.
                holder.tvAddChargingItemsDetailsShopCartTypeTotalMoney.setText(StringUtils.formatString(temporary_addChargingItemsDetailsListItemListBeen.get(position).Price));
                // Both buttons are text drawn in the application's icon font, so their glyphs
                // depend on QieZiApplication.ICON_FONT being set.
                holder.tvAddChargingItemsDetailsShopCartTypeReduce.setTypeface(QieZiApplication.ICON_FONT);
                holder.tvAddChargingItemsDetailsShopCartTypePlus.setTypeface(QieZiApplication.ICON_FONT);
                // Reset to GONE on every bind because holders are recycled; otherwise a row with
                // count 0 could keep a visible minus from an earlier row. Example: count 3 shows
                // minus, count 0 hides it.
                holder.tvAddChargingItemsDetailsShopCartTypeReduce.setVisibility(View.GONE);
                holder.tvAddChargingItemsDetailsShopCartTypeNumber.setText(temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber+"");
                if (temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber > 0) {
                    holder.tvAddChargingItemsDetailsShopCartTypeReduce.setVisibility(View.VISIBLE);
                }
        // Both click listeners are replaced on every bind and capture this bind's position and
        // holder.
        holder.tvAddChargingItemsDetailsShopCartTypeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: TotalNumber 1 becomes 0, the text shows "0" and the else branch removes
                // the entry.
                int lastNumber = temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber - 1;
                temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber = lastNumber;
                holder.tvAddChargingItemsDetailsShopCartTypeNumber.setText("" + lastNumber);
                if (temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber > 0) {
                    holder.tvAddChargingItemsDetailsShopCartTypeReduce.setVisibility(View.VISIBLE);

                } else {
                    holder.tvAddChargingItemsDetailsShopCartTypeReduce.setVisibility(View.GONE);
                    // Removing shifts later entries down one index, and notifyDataSetChanged
                    // rebinds every row so each listener captures its new position.
                    temporary_addChargingItemsDetailsListItemListBeen.remove(position);
                    notifyDataSetChanged();
                }
                // Called on both branches, so after a removal the listener gets the list without
                // that item.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onShopCartListItemButtonClick(temporary_addChargingItemsDetailsListItemListBeen);
                }

            }
        });
        holder.tvAddChargingItemsDetailsShopCartTypePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus never removes: 0 becomes 1 and the minus button becomes visible.
                int lastNumber = temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber + 1;
                temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber = lastNumber;
                holder.tvAddChargingItemsDetailsShopCartTypeNumber.setText("" + lastNumber);
                if (temporary_addChargingItemsDetailsListItemListBeen.get(position).TotalNumber > 0) {
                    holder.tvAddChargingItemsDetailsShopCartTypeReduce.setVisibility(View.VISIBLE);

                }
                if (onButtonClickListener != null) {
                    onButtonClickListener.onShopCartListItemButtonClick(temporary_addChargingItemsDetailsListItemListBeen);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // When ListUtils.isEmpty reports the list empty, the count is 0 and size() is not called.
        return ListUtils.isEmpty(temporary_addChargingItemsDetailsListItemListBeen)? 0 :temporary_addChargingItemsDetailsListItemListBeen.size();
    }
    /**
     * Looks up the five row views once per holder so binding only sets text, typeface and
     * visibility.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvAddChargingItemsDetailsShopCartTypeTitleName;
        private TextView tvAddChargingItemsDetailsShopCartTypeTotalMoney;
        private TextView tvAddChargingItemsDetailsShopCartTypeReduce;
        private TextView tvAddChargingItemsDetailsShopCartTypeNumber;
        private TextView tvAddChargingItemsDetailsShopCartTypePlus;


        public MyHolder(View itemView) {
            super(itemView);
            tvAddChargingItemsDetailsShopCartTypeTitleName = (TextView) itemView.findViewById(R.id.tv_add_charging_items_details_shop_cart_type_title_name);
            tvAddChargingItemsDetailsShopCartTypeTotalMoney = (TextView) itemView.findViewById(R.id.tv_add_charging_items_details_shop_cart_type_total_money);
            tvAddChargingItemsDetailsShopCartTypeReduce = (TextView) itemView.findViewById(R.id.tv_add_charging_items_details_shop_cart_type_reduce);
            tvAddChargingItemsDetailsShopCartTypeNumber = (TextView) itemView.findViewById(R.id.tv_add_charging_items_details_shop_cart_type_number);
            tvAddChargingItemsDetailsShopCartTypePlus = (TextView) itemView.findViewById(R.id.tv_add_charging_items_details_shop_cart_type_plus);
            
        }
    }

    /**
     * Optional; when it is null, taps still change the counts and the row text but nothing is
     * reported.
     */
    private OnButtonClickListener onButtonClickListener;
    public interface OnButtonClickListener {
        void onShopCartListItemButtonClick(ArrayList<AddChargingItemsDetailsListItemListBean> list);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
