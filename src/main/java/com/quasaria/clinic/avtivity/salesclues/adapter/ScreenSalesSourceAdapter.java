/*
 * Shows source labels as selectable chips, at most nine until expanded. Selection is single: a tap
 * clears every item's isChecked flag and then checks the tapped item only if it was unchecked, so
 * at most one item stays checked. The selection lives in the isChecked fields of the caller's
 * list, which is where it is read back.
 */
package com.quasaria.clinic.avtivity.salesclues.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class ScreenSalesSourceAdapter extends BaseAdapter {
    private Context context;
    private boolean isOpen = false;//是否已展开或者是隐藏
    private OnDataChangedListener onDataChangedListener;
    private List<CancelLabelListBean.ItemsBean> allregisterlist;
    /**
     * While false and the list has more than nine items, only the first nine are shown.
     */
    private boolean isshowAll = false;//是否已展开

    /**
     * Keeps the caller's list, so the checked flags set by taps are visible to the caller.
     */
    public ScreenSalesSourceAdapter( List<CancelLabelListBean.ItemsBean> allregisterlist, Context context) {
        this.allregisterlist = allregisterlist;
        this.context = context;

    }


    /**
     * 是否显示更多
     *
     * @param b
     */
    public void setVisibility(boolean b) {
        // Passing true shows every item and false collapses back to nine; the list is redrawn
        // either way.
        this.isshowAll = b;
        notifyDataSetChanged();
    }

    public interface OnDataChangedListener {
        void onDataChanged(List<CancelLabelListBean.ItemsBean> allregisterlist);
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public int getCount() {
        // With 12 items the count is 9 while collapsed and 12 after setVisibility(true); with 5
        // items it is 5 either way.
        int count;
        if (ListUtils.isEmpty(allregisterlist)) {
            count = 0;
        } else if (allregisterlist.size() <= 9) {
            count = allregisterlist.size();
        } else if (isshowAll) {
            count = allregisterlist.size();
        } else {
            count = 9;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int p, View v, ViewGroup viewGroup) {
        MyHolder holder;
        // A new view stores its holder as a tag, and a reused view returns that holder without
        // another findViewById.
        if (v == null) {
            v = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            holder = new MyHolder();
            holder.tv_item_all_recharge_screen_list_name = (TextView) v.findViewById(R.id.tv_item_all_recharge_screen_list_name);
            v.setTag(holder);
        } else {
            holder = (MyHolder) v.getTag();
        }
        // Names longer than five characters show their first four plus "...", so a six-character
        // name shows four characters, while a five-character name shows whole.
        if (allregisterlist.get(p).Name.length()>5) {
            holder.tv_item_all_recharge_screen_list_name.setText(allregisterlist.get(p).Name.substring(0,4)+"...");
        }else {
            holder.tv_item_all_recharge_screen_list_name.setText( allregisterlist.get(p).Name);
        }

        // The gray unchecked style is applied first because reused views may still carry the
        // highlighted style.
        holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        holder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
        if (allregisterlist.get(p).isChecked) {
            holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            holder.tv_item_all_recharge_screen_list_name.setTextColor(0XFFFFFFFF);
        }
        // A final copy lets the click listener reach this holder.
        final MyHolder finalHolder = holder;
        holder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the checked item clears everything and leaves nothing selected; tapping
                // another item clears the rest and selects it. notifyDataSetChanged then redraws
                // every row, so the previous highlight disappears.
                if (allregisterlist.get(p).isChecked) {
                    clearStatusList();
                    allregisterlist.get(p).isChecked = false;
                    finalHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    finalHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
                } else {
                    clearStatusList();
                    allregisterlist.get(p).isChecked = true;
                    finalHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    finalHolder.tv_item_all_recharge_screen_list_name.setTextColor(0XFFFFFFFF);
                }
                notifyDataSetChanged();
            }
        });
        return v;
    }

    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;



    }

    //清空所有状态
    public void clearStatusList() {
        // Unchecks every item without redrawing; callers follow with notifyDataSetChanged.
        for (CancelLabelListBean.ItemsBean itemsBean : allregisterlist) {
            itemsBean.isChecked = false;
        }
    }

}
