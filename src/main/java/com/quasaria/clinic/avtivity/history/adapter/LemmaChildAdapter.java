/*
 * Shows each flattened sub category as one row, with an extra header line naming its main category
 * on rows whose parentPosition is not -1. The rows are read straight from the list it was given.
 * View holders cache the two text views so recycled rows skip repeated lookups.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.LemmaSubCategory;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Right list of the entry dialog: all sub categories, flattened in category order. The first sub
 * category of each main category (parentPosition != -1) carries a header with the main
 * category's name.
 */
public class LemmaChildAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference. A null list shows no rows, but getItem would then throw.
     */
    private List<LemmaSubCategory> list;

    public LemmaChildAdapter(Context context, List<LemmaSubCategory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public LemmaSubCategory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entry_right, parent, false);
            // Scaling is applied only to newly inflated rows; recycled rows come back already
            // scaled.
            AutoUtils.autoSize(convertView);
            holder = new ViewHolder();
            holder.tvParent = (TextView) convertView.findViewById(R.id.tv_entry_right_parent);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_entry_right_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LemmaSubCategory item = list.get(position);
        // For example, with flattened items A1 (parentPosition 0), A2 (-1) and B1 (1), the rows
        // for A1 and B1 show headers with their main category names and A2 shows none.
        if (item.getParentPosition() != -1) {
            holder.tvParent.setVisibility(View.VISIBLE);
            holder.tvParent.setText(item.getParentName());
        } else {
            // The header must be hidden explicitly, because a recycled row may still show a header
            // from the item it displayed before.
            holder.tvParent.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.getName());
        return convertView;
    }

    static class ViewHolder {
        TextView tvParent;
        TextView tvName;
    }
}
