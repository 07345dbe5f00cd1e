/*
 * Shows RadioBean items as text options, where at most one can be checked. setData keeps the
 * caller's list. A tap clears the flag on every bean in that list and then checks the tapped one,
 * so the single selection lives in the beans themselves. Unlike the multiselect adapter, every
 * item is shown.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.uistandard.model.RadioBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UiStandardRadioAdapter extends RecyclerView.Adapter<UiStandardRadioAdapter.MyHolder> {
    private List<RadioBean> data;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_radio_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final RadioBean radioBean = data.get(position);
        holder.tvItemCommonPopuScreenRadioList.setText(radioBean.Name);
        // Every bind resets to the unchecked look, because a recycled holder may still carry the
        // pressed style of another item.
        holder.tvItemCommonPopuScreenRadioList.setBackgroundResource(R.drawable.bg_screen_popu_radio_list_gray);
        holder.tvItemCommonPopuScreenRadioList.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_6));
        if(radioBean.isChecked){
            holder.tvItemCommonPopuScreenRadioList.setBackgroundResource(R.drawable.bg_screen_popu_radio_list_press);
            holder.tvItemCommonPopuScreenRadioList.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_5));
        }
        holder.tvItemCommonPopuScreenRadioList.setOnClickListener(v->{
            // The clearing must run before the tapped bean is set, or the loop would clear it too.
            // Example: tapping item 2 while item 0 is checked leaves only item 2 checked.
            clearAllStauts();
            radioBean.isChecked = true;
            notifyDataSetChanged();
        });
    }

    /**
     * Walks the full list, including items that are off screen, so no hidden item keeps an old
     * check.
     */
    private void clearAllStauts(){
        for (RadioBean radioBean : data){
            radioBean.isChecked = false;
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while ListUtils reports the list empty, so no bind indexes into data before
        // setData has supplied it.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setData(List<RadioBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_common_popu_screen_radio_list)
        TextView tvItemCommonPopuScreenRadioList;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
