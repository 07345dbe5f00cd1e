/*
 * Holds the category rows in one list that only grows and is shared by reference through getData.
 * Each row's look follows the item's checked flag. A tap moves that flag to the tapped row alone,
 * redraws every row and then tells the listener.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.TemplateClassBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the SMS template screen: one row per template category. The tapped category is
 * marked checked (drawn highlighted) and reported with its position, which is also its position
 * in the content list.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.MyHolder> {

    private Context context;
    /**
     * Never replaced, so the list returned by getData stays the live one; changing it from outside
     * needs a notify call.
     */
    private List<TemplateClassBean.BaseTemplateList> data = new ArrayList<>();
    private onItemCheckListener onItemCheckListener;

    public interface onItemCheckListener {
        void onCheck(View view, TemplateClassBean.BaseTemplateList baseTemplateList, int position);
    }

    public TemplateAdapter(Context context) {
        this.context = context;
    }

    public List<TemplateClassBean.BaseTemplateList> getData() {
        return data;
    }

    public void addData(List<TemplateClassBean.BaseTemplateList> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Appends, so calling it twice with the same page shows those categories twice.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemCheckListener(onItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching keeps the row's XML layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sms_template_class, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final TemplateClassBean.BaseTemplateList item = data.get(position);
        holder.tvName.setText(item.getTypeName());
        // Checked rows get the c_605bf5 text on white, others c_3 text on make_bill_bg. Both
        // branches set both values because rows are recycled.
        if (item.getIsChecked()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.c_3));
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.make_bill_bg));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time because the bound position can
                // be stale after changes; NO_POSITION means the row is leaving the list.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Clearing every flag before setting one keeps at most one category checked.
                for (TemplateClassBean.BaseTemplateList templateList : data) {
                    templateList.setIsChecked(false);
                }
                data.get(pos).setIsChecked(true);
                // A full refresh is used because the previously checked row may be anywhere in the
                // list.
                notifyDataSetChanged();
                if (onItemCheckListener != null) {
                    // Runs after the flags change, so the listener already sees the new checked
                    // state.
                    onItemCheckListener.onCheck(v, data.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_sms_template_class_name);
        }
    }
}
