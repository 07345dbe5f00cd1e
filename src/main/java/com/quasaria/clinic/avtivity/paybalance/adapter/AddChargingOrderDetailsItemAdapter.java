/*
 * Shows the charge items of an order being built and lets staff change each item's quantity or
 * open a discount edit. Each bind reads the item at its position, shows its name, count and price
 * after discount, and attaches click handlers that write the new count back into the shared list.
 * When a count drops to zero the item is removed from the list and every row is rebound. Each
 * change is reported to the optional OnItemClickListener together with the whole list, so the
 * caller can recompute totals from the same objects.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class AddChargingOrderDetailsItemAdapter extends RecyclerView.Adapter<AddChargingOrderDetailsItemAdapter.MyHolder> {


    //控制全局 可修改价格的权限
    private boolean isDiscount = false;
    private Context context;
    /**
     * Owned by the caller and changed in place: TotalNumber is edited and items are removed here,
     * and the same list is handed back through the listener.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen;
    private PermissionInfromation mPermissionInfromation;

    public AddChargingOrderDetailsItemAdapter(Context context, ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen) {
        this.listItemListBeen = listItemListBeen;
        this.context = context;
    }

    /**
     * Optional; every callback is skipped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_order_details, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The discount permission is checked again on each bind, so the edit icon is hidden, not
        // clickable and disabled whenever the check fails.
        mPermissionInfromation = new PermissionInfromation();
        isDiscount = PermissionAcquire.checkPermission(mPermissionInfromation.Discount);
        if (!isDiscount) {
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setEnabled(false);
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setClickable(false);
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setVisibility(View.GONE);
        } else {
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setEnabled(true);
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setClickable(true);
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setVisibility(View.VISIBLE);
            holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setTypeface(QieZiApplication.ICON_FONT);
        }
        holder.tvAddChargOrderItemsDetailsRightTypeTitleName.setText(listItemListBeen.get(position).Name);
        holder.tvAddChargOrderItemsDetailsRightTypeReduce.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvAddChargOrderItemsDetailsRightTypePlus.setTypeface(QieZiApplication.ICON_FONT);

        // Rows are recycled, so the minus button is hidden first and shown again only when the
        // count is above zero.
        holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.GONE);
        holder.tvAddChargOrderItemsDetailsRightTypeNumber.setText(listItemListBeen.get(position).TotalNumber + "");
        if (listItemListBeen.get(position).TotalNumber > 0) {
            holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
        }
        // The handlers use the position captured at bind time; notifyDataSetChanged after a
        // removal rebinds every row, so the captured positions are refreshed.
        holder.tvAddChargOrderItemsDetailsRightTypeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lastNumber = (listItemListBeen.get(position).TotalNumber) - 1;
                listItemListBeen.get(position).TotalNumber = lastNumber;
                holder.tvAddChargOrderItemsDetailsRightTypeNumber.setText(lastNumber + "");

                if (listItemListBeen.get(position).TotalNumber > 0) {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
                } else {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.GONE);
                    // Reaching zero removes the item itself, so the listener then receives a list
                    // that is one entry shorter.
                    listItemListBeen.remove(position);
                    notifyDataSetChanged();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemNumberChangerd(listItemListBeen);
                }
            }
        });

        // discount is a percentage: 100 shows the list price in grey with no label, 0 shows a zero
        // amount, and any other value is applied to the price with a percent label.
        if (listItemListBeen.get(position).discount == 100) {
            //全价
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setText("￥" + StringUtils.formatString(listItemListBeen.get(position).Price));
            holder.tvAddChargOrderItemsDetailsRightTypeDiscount.setText("");
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setTextColor(context.getResources().getColor(R.color.c_666666));
        } else if (listItemListBeen.get(position).discount == 0) {
            //免单
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setText("￥" + StringUtils.formatString(0.0));
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvAddChargOrderItemsDetailsRightTypeDiscount.setText("(" + StringUtils.formatString(listItemListBeen.get(position).discount) + "%" + ")");
        } else {
            //折扣
            double money = listItemListBeen.get(position).Price * listItemListBeen.get(position).discount / 100;
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setText("￥" + StringUtils.formatString(money));
            holder.tvAddChargOrderItemsDetailsRightTypeTotalMoney.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
            holder.tvAddChargOrderItemsDetailsRightTypeDiscount.setText("(" + StringUtils.formatString(listItemListBeen.get(position).discount) + "%" + ")");
        }

        // Plus never removes an item; it raises the count by one, shows the minus button and
        // reports the list.
        holder.tvAddChargOrderItemsDetailsRightTypePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lastNumber = (listItemListBeen.get(position).TotalNumber) + 1;
                listItemListBeen.get(position).TotalNumber = lastNumber;
                holder.tvAddChargOrderItemsDetailsRightTypeNumber.setText(lastNumber + "");

                if (listItemListBeen.get(position).TotalNumber > 0) {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.VISIBLE);
                } else {
                    holder.tvAddChargOrderItemsDetailsRightTypeReduce.setVisibility(View.GONE);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemNumberChangerd(listItemListBeen);
                }
            }
        });


        // Passes the item and its bind-time position so the caller can edit that entry's discount.
        holder.tvAddChargOrderItemsDetailsRightTypeDiscountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onEditClickListened(listItemListBeen.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when ListUtils.isEmpty says the list is empty, otherwise its size.
        return ListUtils.isEmpty(listItemListBeen) ? 0 : listItemListBeen.size();
    }

    /**
     * Looks up the seven row views once per inflated layout so binding does not search the view
     * tree again.
     */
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
            tvAddChargOrderItemsDetailsRightTypeTitleName = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_title_name);
            tvAddChargOrderItemsDetailsRightTypeTotalMoney = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_total_money);
            tvAddChargOrderItemsDetailsRightTypeDiscount = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_discount);
            tvAddChargOrderItemsDetailsRightTypeDiscountIcon = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_discount_icon);
            tvAddChargOrderItemsDetailsRightTypeReduce = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_reduce);
            tvAddChargOrderItemsDetailsRightTypeNumber = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_number);
            tvAddChargOrderItemsDetailsRightTypePlus = (TextView) itemView.findViewById(R.id.tv_add_charg_order_items_details_right_type_plus);
        }
    }

    /**
     * Both callbacks run on the click that caused them, after the list has already been updated.
     */
    public interface OnItemClickListener {
        //数量改变时的接口
        void onItemNumberChangerd(ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen);

        //修改折扣时的接口
        void onEditClickListened(AddChargingItemsDetailsListItemListBean listItemListBean, int position);
    }
}
