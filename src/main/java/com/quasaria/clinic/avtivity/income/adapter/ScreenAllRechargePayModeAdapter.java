/*
 * Adapter for a list or grid of pay channels that the user can switch on and off. Each row shows
 * the channel name, styled by the bean's isChecked flag. A tap flips that flag directly on the
 * caller's list, restyles the row, sends the listener every checked bean, and redraws.
 * setVisibility switches between the first nine entries and the whole list.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenAllRechargePayModeAdapter extends BaseAdapter {
    private List<UserPayModeBean> userPayModeBeanList;
    private Context context;
    private boolean isOpen=false;
    /**
     * When true, getCount reports the full list size instead of capping it at nine.
     */
    private boolean  isshowAll=false;

    public ScreenAllRechargePayModeAdapter(List<UserPayModeBean> userPayModeBeanList, Context context) {
        this.userPayModeBeanList = userPayModeBeanList;
        this.context = context;
    }

    /**
     * Refreshes after storing the flag, so that getCount is read again and rows appear or
     * disappear.
     */
    public void setVisibility(boolean isshowAll){
        this.isshowAll=isshowAll;
        notifyDataSetChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * Worked cases: a null or empty list gives 0; 7 items give 7 whatever the flag; 12 items give
     * 9 when collapsed and 12 when expanded.
     */
    @Override
    public int getCount() {
        // at most 9 entries are shown unless the full list is expanded
        return ListUtils.isEmpty(userPayModeBeanList)?0:userPayModeBeanList.size()>9?isshowAll?userPayModeBeanList.size():9:userPayModeBeanList.size();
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
        final MyHolder myHolder;
        // The row view is inflated only when there is nothing to recycle, and the holder is kept
        // in the view's tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            myHolder=new MyHolder();
            myHolder.tv_item_all_recharge_screen_list_name = convertView.findViewById(R.id.tv_item_all_recharge_screen_list_name);
            convertView.setTag(myHolder);
        } else {
            myHolder= (MyHolder) convertView.getTag();
        }
        // Names longer than five characters are cut to their first four plus "...", so "ABCDEF"
        // shows "ABCD...". A five-character name is shown whole.
        if(userPayModeBeanList.get(position).ChannelName!=null&&userPayModeBeanList.get(position).ChannelName.length()>5)
            myHolder.tv_item_all_recharge_screen_list_name.setText(userPayModeBeanList.get(position).ChannelName.substring(0,4)+"...");
        else
        myHolder.tv_item_all_recharge_screen_list_name.setText(userPayModeBeanList.get(position).ChannelName);

        // The unchecked style is applied first because a recycled view may still carry the checked
        // style of another row.
        myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        myHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));

        if(userPayModeBeanList.get(position).isChecked){
            myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            myHolder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
        }

        final MyHolder holder=myHolder;

        myHolder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the flag on the shared bean and restyles at once, without waiting for the
                // rebind below.
                if (userPayModeBeanList.get(position).isChecked){
                    userPayModeBeanList.get(position).isChecked=false;
                    holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    holder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));

                }else {
                    userPayModeBeanList.get(position).isChecked=true;
                    holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    holder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
                }
                // Scans the whole list, including entries hidden beyond the nine visible, so the
                // listener receives every checked bean in list order.
                if (onDataChangedListener != null) {
                    List<UserPayModeBean> userPayModeBeanArrayList=new ArrayList<UserPayModeBean>();
                    for (UserPayModeBean userPayModeBean:userPayModeBeanList){
                        if (userPayModeBean.isChecked)
                            userPayModeBeanArrayList.add(userPayModeBean);
                    }
                    onDataChangedListener.onDataChanged(userPayModeBeanArrayList);
                }

                // Rebinds all visible rows so their styles match the updated flags.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;
    }

    /**
     * Receives a new list of only the checked beans after each tap.
     */
    public interface OnDataChangedListener {
        public void onDataChanged(List<UserPayModeBean> checkedBeans);
    }

    private OnDataChangedListener onDataChangedListener;
}
