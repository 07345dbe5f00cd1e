/*
 * Shows a list of case tags that the user toggles on and off by tapping, with a status icon
 * visible on checked tags. The adapter works directly on the caller's list: a tap flips IsChecked
 * on the bean, redraws all rows and passes the whole list to OnDataChangedListener. MyHolder gets
 * its views through ButterKnife after AutoUtils sizes the row.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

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

import java.util.ArrayList;

public class CaseTagListAdapter extends RecyclerView.Adapter<CaseTagListAdapter.MyHolder> {

    /**
     * The caller's list, used without copying, so IsChecked changes made here are visible to the
     * caller; it may be null, which getItemCount treats as empty.
     */
    private ArrayList<CaseTagListItemsBean> items;
    private OnDataChangedListener onDataChangedListener;


    public CaseTagListAdapter(ArrayList<CaseTagListItemsBean> items) {
        this.items = items;
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener){
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_case_tag_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The top divider is hidden on the first row only, so lines appear between rows and not
        // above the list.
        if (position == 0) {
            holder.vItemCaseTagsLine.setVisibility(View.GONE);
        } else {
            holder.vItemCaseTagsLine.setVisibility(View.VISIBLE);
        }
        //设置图标
        holder.tvItemCaseTagsNameStatus.setTypeface(QieZiApplication.ICON_FONT);
        // A tap flips IsChecked on the bean and shows or hides the status icon to match before the
        // full redraw.
        holder.rlItemCaseTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(position).IsChecked) {
                    holder.tvItemCaseTagsNameStatus.setVisibility(View.GONE);
                    items.get(position).IsChecked = false;
                } else {
                    holder.tvItemCaseTagsNameStatus.setVisibility(View.VISIBLE);
                    items.get(position).IsChecked = true;
                }
                notifyDataSetChanged();
                // The listener gets the entire list after the change, so it can read every tag's
                // state, not just the tapped one.
                if (CaseTagListAdapter.this.onDataChangedListener != null){
                    onDataChangedListener.OnDataChanged(items);
                }
            }
        });
        holder.tvItemCaseTagsName.setText(items.get(position).Name);
        // Visibility comes from the bean on every bind, because a recycled holder may still show
        // another row's icon.
        if (items.get(position).IsChecked) {
            holder.tvItemCaseTagsNameStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemCaseTagsNameStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports items as empty, which keeps a null list from
        // reaching size().
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_case_tags_line)
        View vItemCaseTagsLine;
        @BindView(R.id.tv_item_case_tags_name)
        TextView tvItemCaseTagsName;
        @BindView(R.id.tv_item_case_tags_name_status)
        TextView tvItemCaseTagsNameStatus;
        @BindView(R.id.rl_item_case_tags)
        RelativeLayout rlItemCaseTags;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            //绑定
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after every toggle with the full, already updated list.
     */
    public interface OnDataChangedListener {
        void OnDataChanged(ArrayList<CaseTagListItemsBean> items);
    }
}
