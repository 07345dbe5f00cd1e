/*
 * Shows the charge items of a bill being edited as rows with name, quantity, price and discount,
 * and lets the user change quantities in place. onBindViewHolder fills each row from the shared
 * BillItemBean list and wires up the minus, plus and edit icons. Minus and plus rewrite the item's
 * Number string directly in that list, which the caller passed in and still holds. After each
 * quantity change the whole list goes to onItemNumberChangerd, and the edit icon hands one item
 * and its index to onEditClickListened; with no listener set, changes still happen but nobody is
 * told.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

/**
 * 收费单编辑：收费项明细列表
 */
public class ChargingOrderEditDetailsAdapter extends RecyclerView.Adapter<ChargingOrderEditDetailsAdapter.MyHolder> {
    /**
     * Used only to look up colour resources while binding prices.
     */
    private Context context;
    /**
     * The caller's list, held by reference, so quantity edits and removals made here also change
     * it for the caller.
     */
    private ArrayList<BillItemBean> listItemListBeen;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChargingOrderEditDetailsAdapter(Context context, ArrayList<BillItemBean> listItemListBeen) {
        this.listItemListBeen = listItemListBeen;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_order_details, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        //item名称
        holder.tvAddChargOrderItemsDetailsRightTypeTitleName.setText(listItemListBeen.get(position).ChargeItemName);
        //子项编辑按钮
        holder.tvAddChargOrderItemsDetailsRightTypeReduce.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvAddChargOrderItemsDetailsRightTypePlus.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setTypeface(QieZiApplication.ICON_FONT);
        // Hidden first and shown only when the quantity is above zero, so a recycled row never
        // keeps a minus button from an earlier item.
        holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.GONE);
        //子项数量
        holder.tvAddChargOrderItemsDetailsRightTypeNumber.setText(listItemListBeen.get(position).Number + "");
        // Number is kept as a string, so it must parse as a decimal integer here and in both click
        // handlers, or Integer.parseInt throws NumberFormatException.
        if (Integer.parseInt(listItemListBeen.get(position).Number) > 0) {
            holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
        }
        //子项减号监听
        holder.tvAddChargOrderItemsDetailsRightTypeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements and writes the result back as a string; for example Number "3"
                // becomes "2" and the row shows 2 without a rebind.
                int number = Integer.parseInt(listItemListBeen.get(position).Number) - 1;
                listItemListBeen.get(position).Number = number + "";
                holder.tvAddChargOrderItemsDetailsRightTypeNumber.setText(number + "");
                if (Integer.parseInt(listItemListBeen.get(position).Number) > 0) {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
                } else {
                    // When the count reaches zero (for example "1" becomes "0"), the item is
                    // dropped from the shared list and every row is rebound, because the positions
                    // after it shift down by one.
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.GONE);
                    listItemListBeen.remove(position);
                    notifyDataSetChanged();
                }
                // Runs after any removal, so the listener receives the list without the zeroed
                // item.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemNumberChangerd(listItemListBeen);
                }
            }
        });
        //子项金额
        if (listItemListBeen.get(position).Discount == 100) {//没有折扣
            // A Discount of 100 means full price: the row shows OriginalPrice in grey and no
            // percentage label.
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setText("\uffe5" + StringUtils.formatString(listItemListBeen.get(position).OriginalPrice));
            holder.tvAddChargOrderItemsDetailsRightTypeDiscount.setText("");
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setTextColor(context.getResources().getColor(R.color.c_666666));
        } else if (listItemListBeen.get(position).Discount == 0) {
            // A Discount of 0 shows an amount of zero in the highlight colour, with Discount in
            // brackets as the label.
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setText("\uffe5" + StringUtils.formatString(0.0));
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvAddChargOrderItemsDetailsRightTypeDiscount.setText("(" + StringUtils.formatString(listItemListBeen.get(position).Discount) + "%)");
        } else {//有折扣
            // Any other Discount shows ReducedPrice highlighted, with Discount in brackets; for
            // example Discount 85 gives "(" + formatString(85) + "%)".
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setText("\uffe5" + StringUtils.formatString(listItemListBeen.get(position).ReducedPrice));
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvAddChargOrderItemsDetailsRightTypeDiscount.setText("(" + StringUtils.formatString(listItemListBeen.get(position).Discount) + "%)");
        }
        //子项加号监听
        holder.tvAddChargOrderItemsDetailsRightTypePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments in place; when Number started at zero or more the new count is at
                // least 1, so the minus button is shown again.
                int number = Integer.parseInt(listItemListBeen.get(position).Number) + 1;
                listItemListBeen.get(position).Number = number + "";
                holder.tvAddChargOrderItemsDetailsRightTypeNumber.setText(number + "");
                if (Integer.parseInt(listItemListBeen.get(position).Number) > 0) {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
                } else {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.GONE);
                }
                if (onItemClickListener != null) {
                    // Plus never removes rows, so the listener gets the same list with one count
                    // raised.
                    onItemClickListener.onItemNumberChangerd(listItemListBeen);
                }
            }
        });
        //子项编辑监听
        holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the bean itself rather than a copy, so changes the listener makes to
                    // it land directly in this adapter's list.
                    onItemClickListener.onEditClickListened(listItemListBeen.get(position), position);
                }
            }
        });
    }

    /**
     * 子项编辑及数量变化回调
     */
    public interface OnItemClickListener {
        void onEditClickListened(BillItemBean billItemBean, int itemClickPositon);

        void onItemNumberChangerd(ArrayList<BillItemBean> listItemListBeen);
    }

    @Override
    public int getItemCount() {
        // No rows are shown whenever ListUtils.isEmpty reports the list empty; otherwise there is
        // one row per item.
        return ListUtils.isEmpty(listItemListBeen) ? 0 : listItemListBeen.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvAddChargOrderItemsDetailsRightTypeTitleName;
        private TextView tvAddChargOrderItemsDetailsRightTypeTotalMoney;
        private TextView tvAddChargOrderItemsDetailsRightTypeDiscount;
        private TextView tvAddChargOrderItemsDetailsRightTypeDiscountIcon;
        private TextView tvAddChargOrderItemsDetailsRightTypeReduce;
        private TextView tvAddChargOrderItemsDetailsRightTypeNumber;
        private TextView tvAddChargOrderItemsDetailsRightTypePlus;

        public MyHolder(View itemView) {
            super(itemView);
            tvAddChargOrderItemsDetailsRightTypeTitleName = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_title_name);//item名称
            tvAddChargOrderItemsDetailsRightTypeTotalMoney = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_total_money);//item金额
            tvAddChargOrderItemsDetailsRightTypeDiscount = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_discount);//item折扣
            tvAddChargOrderItemsDetailsRightTypeDiscountIcon = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_discount_icon);//item折扣编辑icon
            tvAddChargOrderItemsDetailsRightTypeReduce = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_reduce);//item减按钮
            tvAddChargOrderItemsDetailsRightTypeNumber = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_number);//item数量
            tvAddChargOrderItemsDetailsRightTypePlus = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_plus);//item加按钮
        }
    }
}
