package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.bean.ScreenAllOutWorkBean;

import java.util.Iterator;
import java.util.List;

/**
 * Shows ScreenAllOutWorkBean names as a single-choice filter list whose selection lives in each
 * bean's isChecked flag. getView reuses row views through a MyHolder tag, resets each row to the
 * unchecked style and then applies the checked style if the flag is set. A tap clears every flag
 * through clearStatusList, checks the tapped entry unless it was already checked, restyles the
 * tapped view and calls notifyDataSetChanged so the other rows redraw; after a tap at most one
 * entry is checked.
 */
public class AllOutWorkScreenAdapter extends BaseAdapter {
    /**
     * Shared with the caller: the constructor and setData keep the given list object, and taps
     * write isChecked into its beans. It must be non-null, since getCount reads its size directly.
     */
    private List<ScreenAllOutWorkBean> list;
    private Context context;

    public AllOutWorkScreenAdapter(List<ScreenAllOutWorkBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyHolder myHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_allregister_screen_list, null);
            myHolder = new MyHolder();
            myHolder.tv_item_all_register_screen_list_name = (TextView) view.findViewById(R.id.tv_item_all_register_screen_list_name);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }

        //初始化设置
        myHolder.tv_item_all_register_screen_list_name.setText(list.get(position).Name);
        // The reset is needed because a recycled view may still carry another row's checked style.
        myHolder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray); //背景色还原
        myHolder.tv_item_all_register_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666)); //文字颜色还原

        if (list.get(position).isChecked) {
            myHolder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press); //选中背景色
            myHolder.tv_item_all_register_screen_list_name.setTextColor(0xffffffff); //选中文字颜色
        }

        // A final copy that the click listener can capture, so it restyles this row's view at
        // once.
        final MyHolder holder = myHolder;
        myHolder.tv_item_all_register_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the checked entry clears everything and leaves no selection; tapping B
                // while A is checked clears A and checks only B.
                if (list.get(position).isChecked) {
                    clearStatusList();
                    //反选
                    list.get(position).isChecked = false;

                    holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray); //背景色还原
                    holder.tv_item_all_register_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666)); //文字颜色还原
                } else {
                    clearStatusList();
                    list.get(position).isChecked = true;

                    holder.tv_item_all_register_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press); //选中背景色
                    holder.tv_item_all_register_screen_list_name.setTextColor(0xffffffff); //选中文字颜色
                }

                //刷新状态
                notifyDataSetChanged();
            }
        });

        return view;
    }

    class MyHolder {
        TextView tv_item_all_register_screen_list_name;
    }

    public void setData(List<ScreenAllOutWorkBean> doctorlist) {
        this.list = doctorlist;
        this.notifyDataSetChanged();
    }

    //设置全部为不选状态
    public void clearStatusList(){
        // Only changes the flags and does not refresh, so callers must call notifyDataSetChanged
        // afterwards, as the click handler does.
        Iterator<ScreenAllOutWorkBean> iterator = list.iterator();
        while (iterator.hasNext()){
            ScreenAllOutWorkBean allOutWorkBean = iterator.next();
            allOutWorkBean.isChecked = false;
        }
    }
}
