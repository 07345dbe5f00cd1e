/*
 * Lists case tags in a popup with single selection. The row whose IsChecked is true shows a check
 * icon in a highlighted color, and every other row shows grey text with no icon. The list and a
 * Context come in through the constructor; the list is held, not copied, and clicks write
 * IsChecked straight into its beans. A tap clears every bean's IsChecked, marks the tapped bean,
 * redraws all rows, and then reports that bean to the OnItemSelectedListener if one is set.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseTagListItemsBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 功能：全部病历列表右边弹出的标签的适配器
 **/
public class AllMedicalRecordTagsPopuWindowAdapter extends RecyclerView.Adapter<AllMedicalRecordTagsPopuWindowAdapter.MyHolder> {

    /**
     * These beans' IsChecked flags are the only selection state; the views are rebuilt from them
     * on every bind.
     */
    private List<CaseTagListItemsBean> items;
    private OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Used only to look up the text color resources.
     */
    private Context context;

    public AllMedicalRecordTagsPopuWindowAdapter(List<CaseTagListItemsBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_all_medical_record_tags_popu, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Hides the divider only above the first tag.
        if (position == 0) {
            holder.vItemAllMedicalRecordTagsLine.setVisibility(View.GONE);
        } else {
            holder.vItemAllMedicalRecordTagsLine.setVisibility(View.VISIBLE);
        }

        //姓名
        holder.tvItemAllMedicalRecordTagsName.setText(items.get(position).Name);
        //icon
        holder.tvItemAllMedicalRecordTagsNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // Sets grey text and a hidden icon as defaults; the IsChecked branch below then sets both
        // again.
        holder.tvItemAllMedicalRecordTagsNameRightIcon.setVisibility(View.GONE);
        holder.tvItemAllMedicalRecordTagsName.setTextColor(context.getResources().getColor(R.color.c_999999));
        // For example, with tags A, B and C where only B is checked, only B's row shows the icon
        // and the c_605bf5 color.
        if (items.get(position).IsChecked) {
            holder.tvItemAllMedicalRecordTagsNameRightIcon.setVisibility(View.VISIBLE);
            holder.tvItemAllMedicalRecordTagsName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
        } else {
            holder.tvItemAllMedicalRecordTagsNameRightIcon.setVisibility(View.GONE);
            holder.tvItemAllMedicalRecordTagsName.setTextColor(context.getResources().getColor(R.color.c_999999));
        }

        // The order matters: clear all flags, mark this bean, then notifyDataSetChanged so every
        // row rebinds from the beans and the previous selection turns grey. The direct view
        // updates on this holder show the new state before that rebind happens.
        holder.rlItemAllMedicalRecordTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearstatus();
                items.get(position).IsChecked = true;
                holder.tvItemAllMedicalRecordTagsNameRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemAllMedicalRecordTagsName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
                notifyDataSetChanged();
                // The listener is called after the flags are updated, so it sees the tapped bean
                // with IsChecked already true.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.OnItemSelected(items.get(position));
                }
            }
        });
    }

    /**
     * 清空状态
     */
    private void clearstatus() {
        // The loop variable shadows the field name items and walks over every bean in the list.
        for (CaseTagListItemsBean items : items) {
            items.IsChecked = false;
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_all_medical_record_tags_line)
        View vItemAllMedicalRecordTagsLine;
        @BindView(R.id.tv_item_all_medical_record_tags_name)
        TextView tvItemAllMedicalRecordTagsName;
        @BindView(R.id.tv_item_all_medical_record_tags_name_right_icon)
        TextView tvItemAllMedicalRecordTagsNameRightIcon;
        @BindView(R.id.rl_item_all_medical_record_tags)
        RelativeLayout rlItemAllMedicalRecordTags;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Here the fields are bound before AutoUtils scales the row; both steps act on the
            // same itemView.
            AutoUtils.auto(itemView);
        }
    }


    /**
     * =================================================================接口===========================================================
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the tag bean that was just tapped, with IsChecked already set to true.
         */
        public void OnItemSelected(CaseTagListItemsBean item);
    }
}
