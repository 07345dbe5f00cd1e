/*
 * Shows ScreenAllRegisterBean names as toggleable chips, where at most one can be checked. The
 * checked state is stored in each bean's isChecked field. Tapping an unchecked chip clears every
 * chip and checks it, and tapping the checked chip clears all of them, leaving none selected.
 * setData swaps in a new list and redraws.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.treatment.bean.ScreenAllRegisterBean;

import java.util.List;

public class AllRegisterScreenAdapter extends BaseAdapter {
    private Context context;
    private List<ScreenAllRegisterBean> list;

    public AllRegisterScreenAdapter(List<ScreenAllRegisterBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allregister_screen_list, null);
            holder = new MyHolder();
            holder.tv_item_all_register_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_register_screen_list_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tv_item_all_register_screen_list_name.setText(list.get(position).Name);

        // The default gray look is applied first so a recycled view does not keep a checked row's
        // style.
        holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        holder.tv_item_all_register_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
        if (list.get(position).isChecked) {
            holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            holder.tv_item_all_register_screen_list_name.setTextColor(Color.WHITE);
        }
        holder.tv_item_all_register_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With A checked, tapping B clears A and checks B; tapping B again clears
                // everything. Either way clearStatusList runs first, so no two chips stay checked.
                if (list.get(position).isChecked) {
                    clearStatusList();
                    list.get(position).isChecked = false;
                    holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    holder.tv_item_all_register_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));

                } else {
                    clearStatusList();
                    list.get(position).isChecked = true;
                    holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    holder.tv_item_all_register_screen_list_name.setTextColor(Color.WHITE);

                }
                // Redrawing is needed so the other rows cleared by clearStatusList lose their
                // highlight on screen.
                notifyDataSetChanged();


            }
        });
        return convertView;

    }

    /**
     * Replaces the list reference, and later taps change the isChecked flags of the beans in the
     * new list.
     */
    public void setData(List<ScreenAllRegisterBean> doctorlist) {
        this.list = doctorlist;
        notifyDataSetChanged();

    }

    //清空所有item的checked
    public void clearStatusList() {
        // Only the flags change here; a caller outside the click handler must call
        // notifyDataSetChanged itself to redraw.
        for (ScreenAllRegisterBean aim : list) {
            aim.isChecked = false;

        }
    }

    class MyHolder {
        TextView tv_item_all_register_screen_list_name;


    }
}
