/*
 * Holds the list of template titles and shows one row per entry, reporting the tapped entry's Id
 * through OnItemClickListener. setNewData replaces the list for the first page and addData appends
 * later pages. Both methods refresh the whole list.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.TemplateNameModel;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of case template titles found by the template search. A tap hands the template's Id to
 * the listener, which loads its details.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.MyHolder> {

    private Context context;
    /**
     * Stored by reference, not copied. addData therefore appends into the same list that was
     * passed to the constructor or to setNewData.
     */
    private List<TemplateNameModel> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(String Id);
    }

    public TemplateAdapter(Context context, ArrayList<TemplateNameModel> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows with the first page.
     */
    public void setNewData(List<TemplateNameModel> list) {
        // A null page becomes an empty list, so getItemCount reports 0 rather than failing.
        this.data = list == null ? new ArrayList<TemplateNameModel>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void addData(List<TemplateNameModel> list) {
        // An empty or null page changes nothing and triggers no refresh.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Needed when the constructor received null and no page has been set yet.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_common_tem, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The listener is replaced on every bind and captures this position's model, so a recycled
        // row reports the Id of the item it currently shows.
        final TemplateNameModel model = data.get(position);
        holder.tvCommonText.setText(model.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(model.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvCommonText;

        public MyHolder(View itemView) {
            super(itemView);
            // Scaling is done once per holder, when it is created, not on each bind.
            AutoUtils.auto(itemView);
            tvCommonText = (TextView) itemView.findViewById(R.id.tv_common_text);
        }
    }
}
