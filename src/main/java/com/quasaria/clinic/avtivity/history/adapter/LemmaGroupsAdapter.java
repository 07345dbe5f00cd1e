/*
 * Shows a single-choice list of main categories, each row giving the category name and how many
 * items it holds, with the marked row painted in a highlight colour. Selection lives in each
 * bean's IsChecked flag. Both setChecked and a row click clear every flag and then mark one entry.
 * A click on an unmarked row also reports that entry and its position to the registered
 * onClickListener.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.LemmaMainCategory;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class LemmaGroupsAdapter extends RecyclerView.Adapter<LemmaGroupsAdapter.ViewHolder> {
    private List<LemmaMainCategory> list;
    private Context context;



    /**
     * Clears every flag and then marks the entry at pos, so pos must lie in 0..size-1 or list.get
     * throws. No notify call is made here, so rows already on screen keep their old colour until
     * they are bound again.
     */
    public void setChecked(int pos){
        for(LemmaMainCategory info:list){
            info.IsChecked=false;
        }
        LemmaMainCategory info=list.get(pos);
        info.IsChecked=true;
    }


    /**
     * The list is kept by reference, so the flag changes made here are seen by anyone else holding
     * it.
     */
    public LemmaGroupsAdapter(Context context, List<LemmaMainCategory> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public LemmaGroupsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry_left, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The count is the size of the category's item list, so a category with 4 items shows "4".
        holder.left_content.setText(list.get(position).getName());
        holder.left_num.setText(list.get(position).getItems().size()+"");

        //设置Item选中效果
        holder.rl_list_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Holders are recycled, so the line above first resets the background to white and only a
        // marked entry gets the highlight. Without that reset, a reused view would keep a previous
        // row's colour.
        if (list.get(position).IsChecked) {
            holder.rl_list_item.setBackgroundColor(context.getResources().getColor(R.color.make_bill_bg));
        }
        holder.rl_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already marked row does nothing. Otherwise all flags are cleared,
                // this row is marked and the listener is told.
                if (!list.get(position).IsChecked) {
                    //如果当前点击的item没有被选中，则说明我们切换了选中的item
                    //先把所有的item改为非选中状态
                    for (LemmaMainCategory info : list) {
                        info.IsChecked = false;
                    }
                    //将当前的item改为选中状态
                    list.get(position).IsChecked = true;
                    // Called without a null check, so setOnClickListener must have been called
                    // before any unmarked row is clicked.
                    onClickListener.onClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Swaps in the new list object and redraws every row.
     */
    public void setData(ArrayList<LemmaMainCategory> data) {
        this.list = data;
        notifyDataSetChanged();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView left_content;
        private TextView left_num;
        private RelativeLayout rl_list_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row to the screen before its children are looked up.
            AutoUtils.autoSize(itemView);
            left_content = (TextView) itemView.findViewById(R.id.left_content);
            left_num = (TextView) itemView.findViewById(R.id.left_num);
            rl_list_item = (RelativeLayout) itemView.findViewById(R.id.rl_list_item);

        }
    }
    public onClickListener onClickListener;

    public interface onClickListener {
        void onClick(LemmaMainCategory info, int position);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
