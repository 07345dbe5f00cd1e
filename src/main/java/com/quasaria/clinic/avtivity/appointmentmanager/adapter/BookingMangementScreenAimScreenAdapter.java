/*
 * Shows medical-matter names as rows that each toggle their item's isChecked flag on tap, and can
 * collapse to the first nine entries. getCount decides how many rows the host view asks for,
 * setVisibility switches between collapsed and full length, and getView binds each row and
 * installs its tap handler. The items list passed to the constructor is kept by reference, so the
 * checked flags written here land on the caller's own objects. After each tap the listener gets a
 * fresh list of just the checked items, and then the adapter redraws.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookingMangementScreenAimScreenAdapter extends BaseAdapter {

    private Context context;
    private List<MedicalMattersListBean.ItemsBean> items;
    /**
     * True shows every item; false caps the count at nine once the list holds more than nine
     * entries.
     */
    private boolean isshowAll = true;
    private OnDataChangedListener onDataChangedListener;

    public BookingMangementScreenAimScreenAdapter(List<MedicalMattersListBean.ItemsBean> items, Context context) {
        this.context = context;
        this.items = items;
    }

    /**
     * notifyDataSetChanged makes the host view ask getCount again, so the collapse or expansion
     * shows at once.
     */
    public void setVisibility(boolean isshowAll) {
        this.isshowAll = isshowAll;
        notifyDataSetChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public int getCount() {
        // Nine is the collapsed cap. Example: with 12 items and isshowAll false no branch matches,
        // so 9 is returned; with isshowAll true it is 12; with 5 items it is 5 either way.
        int i = 9;
        if (ListUtils.isEmpty(items)) {
            i = 0;
        } else if (items.size() <= 9) {
            i = items.size();
        } else if (isshowAll) {
            i = items.size();
        }
        return i;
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

        MyHolder myHolder;

        // A row is inflated only when no recycled view is offered; the holder kept as the view's
        // tag spares repeated findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            myHolder = new MyHolder();
            myHolder.tv_item_all_recharge_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_recharge_screen_list_name);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) convertView.getTag();
        }

        myHolder.tv_item_all_recharge_screen_list_name.setText(StringUtils.formatName(items.get(position).Name,5));
        // Gray background and gray text are set first on every bind because a recycled row may
        // still carry the highlighted style of the item it showed before.
        myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        myHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));

        if (items.get(position).isChecked) {
            myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            myHolder.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
        }

        // A final copy lets the anonymous click listener reach this row's holder.
        final MyHolder holderF2 = myHolder;
        myHolder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (items.get(position).isChecked) {
                    items.get(position).isChecked = false;
                    holderF2.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    holderF2.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
                } else {
                    items.get(position).isChecked = true;
                    holderF2.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    holderF2.tv_item_all_recharge_screen_list_name.setTextColor(Color.WHITE);
                }

                // The list is rebuilt from all items on each tap, so it holds every checked item
                // in list order, not only the one just tapped.
                if (onDataChangedListener != null) {
                    ArrayList<MedicalMattersListBean.ItemsBean> itemsBein = new ArrayList<>();
                    for (MedicalMattersListBean.ItemsBean beann : items) {
                        if (beann.isChecked) itemsBein.add(beann);
                    }
                    onDataChangedListener.onDataChanged(itemsBein);
                }

                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;
    }

    public interface OnDataChangedListener {
        void onDataChanged(ArrayList<MedicalMattersListBean.ItemsBean> items);
    }
}
