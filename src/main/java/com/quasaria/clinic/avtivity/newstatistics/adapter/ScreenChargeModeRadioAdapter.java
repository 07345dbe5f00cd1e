/*
 * Renders AddChargingItemsBriefListBean entries as tappable name cells and keeps selection radio
 * style by writing isChecked on the beans themselves. A tap clears every bean's flag, sets or
 * unsets the tapped one, and redraws, so each tap leaves at most one entry checked. Selection
 * therefore lives in the caller's list and survives view recycling. Lists longer than nine are cut
 * to nine cells unless setVisibility(true) asks for all of them.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public  class ScreenChargeModeRadioAdapter extends BaseAdapter {

    /**
     * Caller's list, held by reference. Selection changes are written straight into its beans.
     */
    private List<AddChargingItemsBriefListBean> allregisterlist;
    private Context context;
    private boolean isOpen = false;
    /**
     * When true, getCount returns every entry instead of capping at nine.
     */
    private boolean isshowAll = false;
    private OnDataChangedListener onDataChangedListener;

    public ScreenChargeModeRadioAdapter(List<AddChargingItemsBriefListBean> allregisterlist, Context context) {
        super();
        this.allregisterlist = allregisterlist;
        this.context = context;

    }

    public void setVisibility(boolean isshowAll) {
        this.isshowAll = isshowAll;
        notifyDataSetChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public int getCount() {
        // Example: 12 entries give 9 cells while isshowAll is false and 12 once it is true. 7
        // entries give 7 either way.
        return ListUtils.isEmpty(allregisterlist) ? 0 : allregisterlist.size() <= 9 ? allregisterlist.size() :  isshowAll ? allregisterlist.size() : 9;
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
        // The holder is stored as the view's tag, so a reused convertView skips the findViewById
        // lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allrecharge_screen_list, null);
            myHolder = new MyHolder();
            myHolder.tv_item_all_recharge_screen_list_name = (TextView) convertView.findViewById(R.id.tv_item_all_recharge_screen_list_name);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) convertView.getTag();
        }


        // Names longer than five characters are cut to their first four plus "...". A
        // six-character name shows four characters and the ellipsis; a five-character name shows
        // in full. TypeName must not be null.
        if (allregisterlist.get(position).TypeName.length() > 5) {
            myHolder.tv_item_all_recharge_screen_list_name.setText(allregisterlist.get(position).TypeName.substring(0, 4) + "...");
        } else {
            myHolder.tv_item_all_recharge_screen_list_name.setText(allregisterlist.get(position).TypeName);
        }
        // The gray unchecked style is applied first on every call, so a reused cell never keeps
        // the pressed look of its previous item.
        myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
        myHolder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));


        if (allregisterlist.get(position).isChecked) {
            myHolder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
            myHolder.tv_item_all_recharge_screen_list_name.setTextColor(0xffffffff);
        }
        final MyHolder holder = myHolder;
        // position is captured per getView call, so the listener acts on the bean drawn in this
        // cell.
        myHolder.tv_item_all_recharge_screen_list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allregisterlist.get(position).isChecked) {//如果之前是选中状态
                    // Clearing all flags first is what makes the choice exclusive. In this checked
                    // branch it then leaves nothing selected, so tapping the selected cell
                    // deselects it.
                    clearStatusList();
                    allregisterlist.get(position).isChecked = false;
                    holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_gray);
                    holder.tv_item_all_recharge_screen_list_name.setTextColor(context.getResources().getColor(R.color.c_666666));
                } else {
                    clearStatusList();
                    allregisterlist.get(position).isChecked = true;
                    holder.tv_item_all_recharge_screen_list_name.setBackgroundResource(R.drawable.bg_all_register_screen_list_item_press);
                    holder.tv_item_all_recharge_screen_list_name.setTextColor(0xffffffff);
                }
                // The redraw repaints every cell from the isChecked flags. That is what removes
                // the pressed look from the previously selected cell, which the direct styling
                // above does not touch.
                ScreenChargeModeRadioAdapter.this.notifyDataSetChanged();

            }
        });

        return convertView;
    }

    /**
     * Walks the whole list, including entries past the nine shown, so hidden entries are unchecked
     * too.
     */
    public void clearStatusList() {
        //重置所有选中状态。
        for (AddChargingItemsBriefListBean bean : allregisterlist) {
            bean.isChecked = false;
        }
    }

    class MyHolder {
        TextView tv_item_all_recharge_screen_list_name;
    }

    public interface OnDataChangedListener {
        void onDataChanged(List<AddChargingItemsBriefListBean> allregisterlist);

    }
}
