/*
 * Backs a grid of pay-channel choices where at most one UserPayModeBean is checked at a time. The
 * bean list given to the constructor is kept by reference, and its isChecked flags are the
 * selection state. getView draws each row from its flag, and a tap rewrites the flags through
 * clearStatusList before refreshing the list. getCount shows at most nine items until
 * setVisibility(true) lifts that cap.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class ScreenPayModeRadioAdapter extends BaseAdapter {

    public interface OnDataChangedListener {
        void onDataChanged(List<UserPayModeBean> list);
    }
    private boolean isOpen = false;
    /**
     * When false, getCount shows at most the first nine beans; when true, it shows every bean in
     * the list.
     */
    private boolean isshowAll = false;

    private Context context;
    private List<UserPayModeBean> userPayModeBeanList;
    private ScreenPayModeRadioAdapter.OnDataChangedListener onDataChangedListener;

    public ScreenPayModeRadioAdapter(List<UserPayModeBean> userPayModeBeanList, Context context) {
        this.userPayModeBeanList = userPayModeBeanList;
        this.context = context;
    }

    /**
     * Sets the nine-item cap on or off and refreshes, so the adapter view asks getCount again and
     * redraws.
     */
    public void setVisibility(boolean isshowAll) {
            this.isshowAll = isshowAll;
            notifyDataSetChanged();
    }

    public void setOnDataChangedListener(ScreenPayModeRadioAdapter.OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public int getCount() {
        int size = 0;
        if ( ListUtils.isEmpty(userPayModeBeanList)) {
            return size;
        } else {
            // Example: with 12 beans the size is 9, or 12 once isshowAll is true; with 5 beans it
            // is 5 either way.
            size = userPayModeBeanList.size() <= 9 ? userPayModeBeanList.size() : 9;
            if (isshowAll) {
                size = userPayModeBeanList.size();
            }
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // No bean is returned here; getView and the click handler read userPayModeBeanList by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MyHolder myHolder;
        // A recycled row comes with its holder in the tag, so the layout is inflated and
        // findViewById runs only for a new row.
        if (view == null) {
            view = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            myHolder = new MyHolder();
            myHolder.tv_item_all_recharge_screen_list_name = (TextView) view.findViewById(R.id.tv_item_all_recharge_screen_list_name);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }

        String channelName = userPayModeBeanList.get(position).ChannelName;
        // Names longer than five characters are cut to their first four plus an ellipsis, so
        // "ABCDEF" shows "ABCD...". A five-character name is shown whole, and a null name goes to
        // the else branch unchanged.
        if (channelName != null && channelName.length() > 5) {
            myHolder.tv_item_all_recharge_screen_list_name.setText(userPayModeBeanList.get(position).ChannelName.substring(0,4) + "...");
        }
        else {
            myHolder.tv_item_all_recharge_screen_list_name.setText(userPayModeBeanList.get(position).ChannelName);
        }
        //初始化item背景
        myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        //初始化字体色
        myHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources()
                .getColor(R.color.c_666666));
        // 根据isChecked来设置选择框的背景
        if (userPayModeBeanList.get(position).isChecked){
            // This pressed style replaces the gray defaults set just above. Those defaults are set
            // first because a recycled row may still carry another position's pressed style.
            myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            myHolder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
        }

        // A final copy, so the anonymous listener can reach this row's TextView.
        final MyHolder holder = myHolder;
        myHolder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a checked item clears every flag, leaving nothing selected. Tapping an
                // unchecked item clears all the others first, so only that item stays checked.
                if (userPayModeBeanList.get(position).isChecked){
                    clearStatusList();
                    userPayModeBeanList.get(position).isChecked = false;
                    //初始化item背景
                    holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    //初始化字体色
                    holder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources()
                            .getColor(R.color.c_666666));
                } else {
                    clearStatusList();  //先清空再选中
                    userPayModeBeanList.get(position).isChecked = true;
                    holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    holder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
                }

                // The style changes above touch only this row; the refresh redraws every visible
                // row from its flag, so the previously checked row turns gray.
                notifyDataSetChanged();
            }
        });

        return view;
    }


    //清空所有item的选中状态
    public void clearStatusList(){
        // Changes the caller's own bean objects, so anyone else holding this list sees the cleared
        // flags.
        for (UserPayModeBean bean : userPayModeBeanList) {
            bean.isChecked = false;
        }
    }

    /**
     * Holds the row's one TextView in the view tag, so later binds skip the lookup.
     */
    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;
    }
}
