/*
 * Shows a list of patient filter chips, each holding one DetailsNumModel name, with a selected
 * state the user can toggle. Selection lives in each model's isChecked flag, inside the caller's
 * own list, so the caller sees every change. getView styles each chip from that flag. A tap flips
 * the flag, restyles the chip, hands the listener every checked item and redraws the list.
 * setVisibility switches between showing the whole list and showing only the first nine entries.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部-患者管理-筛选
 */
public class GoldenAllPatientScreenAdapter extends BaseAdapter {
    /**
     * Starts true, so the whole list is shown until setVisibility(false) collapses it to nine
     * entries.
     */
    private boolean isshowAll = true;

    /**
     * Kept by reference, not copied: clicks write isChecked straight into the caller's model
     * objects.
     */
    private List<DetailsNumModel> items;
    private OnDataChangedListener onDataChangedListener;

    private Context context;

    public GoldenAllPatientScreenAdapter(List<DetailsNumModel> items, Context context) {
        this.context = context;
        this.items = items;
    }

    /**
     * Each call triggers notifyDataSetChanged, so the new cap on getCount takes effect at once.
     */
    public void setVisibility(boolean show) {
        this.isshowAll = show;
        notifyDataSetChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public int getCount() {
        // The cap applies only past nine items. With 12 items the count is 9 when collapsed and 12
        // when expanded; with 5 items it is 5 either way; a null or empty list gives 0.
        return ListUtils.isEmpty(items) ? 0 : (items.size() > 9 ? (isshowAll ? items.size() : 9) : items.size());
    }

    @Override
    public Object getItem(int position) {
        // Callers cannot reach models through getItem; getView reads items by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        // A recycled row keeps its MyHolder in the view tag, which saves repeating findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            holder = new MyHolder();

            holder.tv_item_all_recharge_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_recharge_screen_list_name);

            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        final MyHolder finalHolder = holder;
        holder.tv_item_all_recharge_screen_list_name.setText(StringUtils.formatName(items.get(position).Name, 5));

        // The gray style is applied first on every bind because a recycled view may still carry
        // the pressed style of the row it showed before.
        holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        holder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
        if (items.get(position).isChecked) {
            holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            holder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
        }

        holder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).isChecked) {
                    items.get(position).isChecked = false;
                    finalHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    finalHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
                } else {
                    items.get(position).isChecked = true;
                    finalHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    finalHolder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
                }
                if (onDataChangedListener != null) {
                    // Builds a fresh list of checked items in list order. It scans the whole list,
                    // including entries hidden by the nine-item cap, and is empty once the last
                    // chip is unchecked.
                    ArrayList<DetailsNumModel> itemsBeanArrayList = new ArrayList<>();
                    for (DetailsNumModel itemsBean : items) {
                        if (itemsBean.isChecked)
                            itemsBeanArrayList.add(itemsBean);
                    }
                    onDataChangedListener.onDataChanged(itemsBeanArrayList);
                }
                // Redraws every row, so styles match the flags even if other views were bound to
                // this position.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;
    }

    /**
     * Gets a new list on each toggle.
     */
    public interface OnDataChangedListener {
        public void onDataChanged(ArrayList<DetailsNumModel> itemsBeanArrayList);
    }
}
