/*
 * Backs a single-choice list of workers. The caller's WorkerListBean list is kept by reference,
 * each row shows WorkerName unchanged, and its style follows the bean's isChecked flag. A tap
 * clears all flags, checks that bean, redraws and hands the bean to onItemClicks.
 * setDefaultCheckedData preselects by WorkerCode.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class WeekCalendarWorkerListScreenAdapter extends BaseAdapter {
    private Context context;
    private List<WorkerListBean> list;
    private OnItemClickListener onitemClickListener;

    public WeekCalendarWorkerListScreenAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero while no list is set, so the adapter is usable before setData.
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
        MyHolder holder;
        // Inflates a row and caches its TextView in a holder only for new rows; recycled rows
        // reuse the tagged holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allregister_screen_list, null);
            holder = new MyHolder();
            holder.tv_item_all_register_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_register_screen_list_name);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tv_item_all_register_screen_list_name.setText(list.get(position).WorkerName);
        // Reset to gray on every bind so a recycled row does not keep another worker's pressed
        // style.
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
                // Clearing all flags first leaves only the tapped worker checked once
                // notifyDataSetChanged rebinds the visible rows.
                clearStatusList();
                list.get(position).isChecked = true;
                finalHolder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                finalHolder.tv_item_all_register_screen_list_name.setTextColor(Color.WHITE);
                notifyDataSetChanged();
                // The tap still changes the selection when no listener is registered.
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClicks(list.get(position));
                }
            }
        });
        return convertView;
    }

    public void setData(List<WorkerListBean> doctorlist) {
        this.list = doctorlist;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list. Each bean is checked only when its WorkerCode equals
     * bean.WorkerCode, e.g. codes X, Y with Y given checks Y and unchecks X. List codes must be
     * non-null.
     */
    public void setDefaultCheckedData(WorkerListBean bean) {
        if (!ListUtils.isEmpty(list)) {
            for (WorkerListBean workerListBean : list) {
                workerListBean.isChecked = workerListBean.WorkerCode.equals(bean.WorkerCode);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListner(OnItemClickListener onItemClickListener) {
        this.onitemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicks(WorkerListBean bean);
    }

    class MyHolder {
        TextView tv_item_all_register_screen_list_name;
    }

    /**
     * Resets flags without a redraw, and needs a list to be set.
     */
    public void clearStatusList() {
        for (WorkerListBean bean : list) {
            bean.isChecked = false;
        }
    }

}
