/*
 * Shows worker names from AllDoctorBean.ListBean entries as toggle chips in an AdapterView, with
 * at most one chip selected at a time. The selection lives in each bean's isChecked flag, so it
 * changes the list the caller passed in and outlives redraws. getCount caps the visible rows at
 * nine until setVisibility(true) shows all of them. A tap clears every flag, sets or clears the
 * tapped one, and then calls notifyDataSetChanged so every row is restyled from those flags.
 */
package com.quasaria.clinic.avtivity.inquiries.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class ScreenHospitalWorkAdapter extends BaseAdapter {

    private Context context;
    private List<AllDoctorBean.ListBean> userPayModeBeanList;

    private OnDataChangedListener onDataChangedListener;

    public ScreenHospitalWorkAdapter(List<AllDoctorBean.ListBean> list, Context context) {
        this.userPayModeBeanList = list;
        this.context = context;
    }

    private boolean isOpen = false;
    /**
     * When false, lists longer than nine show only their first nine entries.
     */
    private boolean isshowAll = false;

    public void setVisibility(boolean isshowAll) {
        this.isshowAll = isshowAll;
        notifyDataSetChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public interface OnDataChangedListener {
        void onDataChanged(List<AllDoctorBean.ListBean> userPayModeBeanList);
    }

    @Override
    public int getCount() {

        int count = 0;
        if (ListUtils.isEmpty(userPayModeBeanList)) {
            count = 0;
        } else if (userPayModeBeanList.size() <= 9) {
            count = userPayModeBeanList.size();
        } else if (isshowAll) {
            count = userPayModeBeanList.size();
        } else {
            count = 9;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            holder = new MyHolder();
            holder.tv_item_all_recharge_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_recharge_screen_list_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        // Names longer than five characters are cut to four plus "...", so "Alexander" shows as
        // "Alex..." while a five-letter name shows in full.
        if (userPayModeBeanList.get(position).WorkerName.length() > 5) {
            holder.tv_item_all_recharge_screen_list_name.setText(userPayModeBeanList.get(position).WorkerName.substring(0, 4) + "...");
        } else {
            holder.tv_item_all_recharge_screen_list_name.setText(userPayModeBeanList.get(position).WorkerName);
        }

        // The unchecked style is set first because convertView may come from a row that was
        // checked.
        holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        holder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
        if (userPayModeBeanList.get(position).isChecked) {
            holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            holder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
        }

        // The click listener is created on each getView call and captures this position, so it
        // always toggles the bean now shown in the row.
        final MyHolder finalHolder = holder;
        holder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a checked chip clears all flags and leaves nothing selected. Tapping an
                // unchecked chip clears the rest and selects only it, which keeps selection to at
                // most one.
                if (userPayModeBeanList.get(position).isChecked) {
                    clearStatusList();
                    userPayModeBeanList.get(position).isChecked = false;
                    finalHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    finalHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
                } else {
                    clearStatusList();
                    userPayModeBeanList.get(position).isChecked = true;
                    finalHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    finalHolder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
                }
                // Other rows may have lost their checked state in clearStatusList, so every view
                // is redrawn.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Resets isChecked on every bean in the list, including those beyond the nine shown while the
     * list is collapsed.
     */
    public void clearStatusList() {
        for (AllDoctorBean.ListBean bean : userPayModeBeanList) {
            bean.isChecked = false;
        }
    }


    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;
    }

}
