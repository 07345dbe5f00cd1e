/*
 * Backs a single-choice list of hospitals. setData keeps the caller's list of
 * HospitalWorkerListBean by reference. getView shows each HospitalName through
 * StringUtils.formatName and styles the row pressed or gray from the bean's isChecked flag. A tap
 * clears every flag, checks that bean, redraws and reports the bean to the listener. Because the
 * selection lives in the beans, getList hands back the same objects with their flags.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class WeekCalendarHospitalListScreenAdapter extends BaseAdapter {
    private Context context;
    private List<HospitalWorkerListBean> list;
    private OnItemClickListener onitemClickListener;

    public WeekCalendarHospitalListScreenAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holder pattern: the TextView is looked up only when a row is inflated, and recycled rows
        // get it back from the view's tag.
        MyHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allregister_screen_list, null);
            holder = new MyHolder();
            holder.tv_item_all_register_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_register_screen_list_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tv_item_all_register_screen_list_name.setText(StringUtils.formatName(list.get(position).HospitalName, 5));
        // Gray style is set first on every bind because a recycled row may still show another
        // item's pressed style; only checked beans are then switched to pressed.
        holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        holder.tv_item_all_register_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
        if (list.get(position).isChecked) {
            holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            holder.tv_item_all_register_screen_list_name.setTextColor(Color.WHITE);
        }
        final MyHolder finalHolder = holder;
        holder.tv_item_all_register_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before checking the tapped bean leaves only that bean
                // selected. notifyDataSetChanged then rebinds all visible rows from the flags,
                // which drops the pressed look from the previous choice.
                clearStatusList();
                list.get(position).isChecked = true;
                finalHolder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                finalHolder.tv_item_all_register_screen_list_name.setTextColor(Color.WHITE);
                notifyDataSetChanged();
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClick(list.get(position));
                }
            }
        });
        return convertView;
    }

    public void setData(List<HospitalWorkerListBean> doctorlist) {
        this.list = doctorlist;
        notifyDataSetChanged();
    }

    /**
     * Needs setData first; a null or empty list is left alone. A bean is checked exactly when its
     * HospitalCode equals the given one, e.g. codes A, B, C with default B leave only B checked.
     * List codes must be non-null.
     */
    public void setDefaultData(HospitalWorkerListBean defaultBean) {
        if (!ListUtils.isEmpty(list)) {
            for (HospitalWorkerListBean itemBean : list) {
                itemBean.isChecked = itemBean.HospitalCode.equals(defaultBean.HospitalCode);
            }
            notifyDataSetChanged();
        }
    }

    public List<HospitalWorkerListBean> getList() {
        return list;
    }

    public void setOnItemClickListner(OnItemClickListener onItemClickListener) {
        this.onitemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HospitalWorkerListBean bean);
    }

    class MyHolder {
        TextView tv_item_all_register_screen_list_name;
    }

    /**
     * Only resets the flags and does not redraw, and it needs a list to have been set.
     */
    public void clearStatusList() {
        for (HospitalWorkerListBean bean : list) {
            bean.isChecked = false;
        }
    }

}
