/*
 * Shows the instalment period choices as a single-select list of rows, each labelled with its
 * count and "期", with the selected row highlighted and its icon shown. setData must supply both
 * list and context before rows bind, and the listener must be set before a selected row binds,
 * because both are used without checks. Tapping a row stores its position and redraws every row.
 * Binding the selected row then reports its bean and position to the listener. setI presets the
 * selection without redrawing.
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

public class LoveToolthCheckedLoanPeriodAdapter extends RecyclerView.Adapter<LoveToolthCheckedLoanPeriodAdapter.MyHolder> {


    private List<ProductListNewBean.InstalmentsNumBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Adapter position of the selected row; -1 matches no row, so nothing is highlighted until a
     * tap or setI.
     */
    private int selectedPosition = -1;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_love_tooth_checked, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // For example, a bean with Num 12 shows "12期".
        holder.tvItemLoveToothChecked.setText(list.get(position).Num + "期");

        // Both branches set colour, background and icon visibility, because a recycled holder may
        // still show the previous row's look.
        if (selectedPosition == position) {
            holder.tvItemLoveToothChecked.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
            holder.tvItemLoveToothChecked.setBackgroundResource(R.drawable.bg_7a_stoken);
            holder.ivItemLoveToothIcon.setVisibility(View.VISIBLE);
            // The selected period is reported each time its row is bound
            onItemClickListener.onItemLoanPeriodClick(list.get(position), position);
        } else {
            holder.tvItemLoveToothChecked.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvItemLoveToothChecked.setBackgroundResource(R.drawable.bg_db_stoken);
            holder.ivItemLoveToothIcon.setVisibility(View.GONE);
        }

        holder.tvItemLoveToothChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                selectedPosition = position;
                // Rebinding every row redraws the old selection as unselected; binding the new row
                // then reports it through the branch above.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so nothing is bound before setData.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_love_tooth_checked)
        TextView tvItemLoveToothChecked;
        @BindView(R.id.iv_item_love_tooth_icon)
        ImageView ivItemLoveToothIcon;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemLoanPeriodClick(ProductListNewBean.InstalmentsNumBean bean, int position);
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the adapter after replacing
     * the data.
     */
    public void setData(List<ProductListNewBean.InstalmentsNumBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<ProductListNewBean.InstalmentsNumBean> getList() {
        return list;
    }

    /**
     * Sets the selected position directly. Rows show it, and report it to the listener, only when
     * they are next bound.
     */
    public void setI(int i) {
        this.selectedPosition = i;
    }
}
