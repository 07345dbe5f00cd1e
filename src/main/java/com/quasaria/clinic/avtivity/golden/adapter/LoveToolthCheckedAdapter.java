/*
 * Shows the products as selectable chips where one position, held in i, is drawn as selected.
 * setData stores the list, context and initial selection without refreshing the list. On bind the
 * selected row is highlighted and reported to the listener. A click only moves i and redraws, so
 * the report happens when the newly selected row is bound again.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.bean.ProductListNewBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 描述：产品选择Adapter
 */

public class LoveToolthCheckedAdapter extends RecyclerView.Adapter<LoveToolthCheckedAdapter.MyHolder> {
    private List<ProductListNewBean> list;
    private Context context;
    /**
     * Index of the selected row; a value outside the list leaves every row unselected.
     */
    private int i;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(List<ProductListNewBean> list,int position);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.item_love_tooth_checked,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The last two characters of the product name are dropped, e.g. a 6-character name shows
        // its first 4. Names must be at least 2 characters or substring throws.
        holder.tvItemLoveToothChecked
                .setText(list.get(position)
                        .ProductName
                        .substring(0,list.get(position).ProductName.length()-2));
        if (i == position){
           // 选中
            holder.tvItemLoveToothChecked
                    .setTextColor(
                    context.getResources()
                            .getColor(R.color.c_7a80fa));
            holder.tvItemLoveToothChecked.setBackgroundResource(R.drawable.bg_7a_stoken);
            holder.ivItemLoveToothIcon.setVisibility(View.VISIBLE);
            // The listener is called whenever the selected row is bound, which can happen
            // repeatedly on scroll or refresh, so it must be set before data is shown and cope
            // with repeat calls.
            onItemClickListener.onItemClick(list,position);
        }else {
//          未选中
            holder.tvItemLoveToothChecked
                    .setTextColor(context.getResources()
                            .getColor(R.color.c_999999));
            holder.tvItemLoveToothChecked.setBackgroundResource(R.drawable.bg_db_stoken);
            holder.ivItemLoveToothIcon.setVisibility(View.GONE);
        }

        holder.tvItemLoveToothChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = position;
                // A full redraw both clears the old highlight and rebinds the new row, which
                // triggers the listener call above.
                notifyDataSetChanged();
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * No refresh is issued here, so callers must notify the adapter, or set it on the RecyclerView
     * afterwards, for the list to appear.
     */
    public void setData(List<ProductListNewBean> list, Context context, int i) {
        this.list = list;
        this.context = context;
        this.i = i;
    }

    /**
     * Exposes the current selection so the host can read the chosen product from getList().
     */
    public int getI() {
        return i;
    }

    public List<ProductListNewBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list)?0:list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_love_tooth_checked)
        TextView tvItemLoveToothChecked;
        @BindView(R.id.iv_item_love_tooth_icon)
        ImageView ivItemLoveToothIcon;
        public MyHolder(View itemView) {
            super(itemView);
            // Scales the row before binding, the same order the photo adapter uses.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
