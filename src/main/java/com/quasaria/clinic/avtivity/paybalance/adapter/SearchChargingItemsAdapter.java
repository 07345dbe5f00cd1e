/*
 * Shows one chargeable item per RecyclerView row, with its name, price and a count the user
 * changes with plus and minus buttons. The count lives in each bean's totalNumber field, so it
 * survives scrolling and holder reuse. onBindViewHolder renders the count and the click handlers
 * change it. After each change, the item's ID and new count go to the OnItemNumberChangeListener
 * if one is set, and notifyDataSetChanged rebinds all rows.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.SearchChargingItemsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class SearchChargingItemsAdapter extends RecyclerView.Adapter<SearchChargingItemsAdapter.MyHolder> {
    /**
     * Kept by reference. The click handlers write totalNumber straight into these beans, so the
     * caller's list holds the current counts.
     */
    private List<SearchChargingItemsBean.ItemsBean> itemsBeanArrayList;
    private OnItemNumberChangeListener onItemNumberChangeListener;

    public void setOnItemNumberChangeListener(OnItemNumberChangeListener onItemNumberChangeListener) {
        this.onItemNumberChangeListener = onItemNumberChangeListener;
    }

    public SearchChargingItemsAdapter(List<SearchChargingItemsBean.ItemsBean> itemsBeanArrayList) {
        this.itemsBeanArrayList = itemsBeanArrayList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_searcg_charge_items_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The plus and minus glyphs come from the application's icon font.
        holder.tvSearchChargeItemsTypePlus.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchChargeItemsTypeReduce.setTypeface(QieZiApplication.ICON_FONT);

        holder.tvSearchChargeItemsTypeTitleName.setText(itemsBeanArrayList.get(position).Name);
        holder.tvSearchChargeItemsTypeTotalMoney.setText(StringUtils.formatString(itemsBeanArrayList.get(position).Price));
        // Minus is shown only for a positive count. A zero count leaves the number text empty
        // rather than showing "0".
        holder.tvSearchChargeItemsTypeReduce.setVisibility(View.GONE);
        if (itemsBeanArrayList.get(position).totalNumber > 0)
            holder.tvSearchChargeItemsTypeReduce.setVisibility(View.VISIBLE);
        if (itemsBeanArrayList.get(position).totalNumber != 0) {
            holder.tvSearchChargeItemsTypeNumber.setText(itemsBeanArrayList.get(position).totalNumber + "");
        } else {
            holder.tvSearchChargeItemsTypeNumber.setText("");
        }
        // Minus is visible only while the count is positive, so taps lower the count to 0 at most.
        // For example, with a count of 1 a tap sets 0, hides minus, reports (ID, 0), and the
        // rebind clears the number text.
        holder.tvSearchChargeItemsTypeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsBeanArrayList.get(position).totalNumber = itemsBeanArrayList.get(position).totalNumber - 1;
                if (itemsBeanArrayList.get(position).totalNumber == 0)
                    holder.tvSearchChargeItemsTypeReduce.setVisibility(View.GONE);
                if (onItemNumberChangeListener != null) {
                    onItemNumberChangeListener.onDataChanged(itemsBeanArrayList.get(position).ID, itemsBeanArrayList.get(position).totalNumber);
                }
                // Rebinds every row so the number text and minus visibility follow the new
                // totalNumber.
                notifyDataSetChanged();
            }
        });
        holder.tvSearchChargeItemsTypePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit. For example, a count of 2 becomes 3, minus stays
                // visible and the listener gets (ID, 3).
                itemsBeanArrayList.get(position).totalNumber = itemsBeanArrayList.get(position).totalNumber + 1;
                if (itemsBeanArrayList.get(position).totalNumber > 0)
                    holder.tvSearchChargeItemsTypeReduce.setVisibility(View.VISIBLE);
                if (onItemNumberChangeListener != null) {
                    onItemNumberChangeListener.onDataChanged(itemsBeanArrayList.get(position).ID, itemsBeanArrayList.get(position).totalNumber);
                }
                notifyDataSetChanged();
            }
        });

        // The divider is hidden only above the first row.
        if (position == 0) {
            holder.vSearchChargeItemsLine.setVisibility(View.GONE);
        } else {
            holder.vSearchChargeItemsLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, and otherwise its size.
        return ListUtils.isEmpty(itemsBeanArrayList) ? 0 : itemsBeanArrayList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvSearchChargeItemsTypeTitleName;
        private TextView tvSearchChargeItemsTypeTotalMoney;
        private TextView tvSearchChargeItemsTypeReduce;
        private TextView tvSearchChargeItemsTypeNumber;
        private TextView tvSearchChargeItemsTypePlus;
        private View vSearchChargeItemsLine;

        public MyHolder(View itemView) {
            super(itemView);
            vSearchChargeItemsLine = itemView.findViewById(R.id.v_search_charge_items_line);
            tvSearchChargeItemsTypeTitleName = (TextView) itemView.findViewById(R.id.tv_search_charge_items_type_title_name);
            tvSearchChargeItemsTypeTotalMoney = (TextView) itemView.findViewById(R.id.tv_search_charge_items_type_total_money);
            tvSearchChargeItemsTypeReduce = (TextView) itemView.findViewById(R.id.tv_search_charge_items_type_reduce);
            tvSearchChargeItemsTypeNumber = (TextView) itemView.findViewById(R.id.tv_search_charge_items_type_number);
            tvSearchChargeItemsTypePlus = (TextView) itemView.findViewById(R.id.tv_search_charge_items_type_plus);
        }
    }

    /**
     * Receives an item's ID and its new count after each plus or minus tap.
     */
    public interface OnItemNumberChangeListener {
        void onDataChanged(String ID, int totalNumber);
    }
}
