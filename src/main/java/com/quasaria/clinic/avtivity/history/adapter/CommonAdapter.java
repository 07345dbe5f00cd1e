/*
 * Shows TemplateNameModel titles as single-text rows with the shared common row layout. The list
 * can come from the constructor, be replaced with setData, or grow with addMoreData; both setters
 * refresh every row. getData returns the list it holds, so the caller can read entries by the
 * position reported to OnItemClickListener.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.TemplateNameModel;
import com.quasaria.clinic.interfaces.OnItemClickListener;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.MyHolder> {
    private List<TemplateNameModel> data;

    private OnItemClickListener onItemClickListener;

    public CommonAdapter(List<TemplateNameModel> data) {
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_tem, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final TemplateNameModel caseLemma = data.get(position);
        // Only the title is shown, even though the local variable is named caseLemma.
        holder.tvCommonText.setText(caseLemma.getTitle());
        holder.tvCommonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // Reports the TextView and the row position; the model can be read back
                    // through getData().get(position).
                    onItemClickListener.onItemClick(holder.tvCommonText,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data)?0:data.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row; a null list gives zero rows.
     */
    public void setData(List<TemplateNameModel> data){
        this.data=data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which may be the caller's own, then redraws every row
     * so the new items appear.
     */
    public void addMoreData(List<TemplateNameModel> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds, not a copy, so changes to it change what is shown after
     * the next refresh.
     */
    public List<TemplateNameModel> getData(){
        return data;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_text)
        TextView tvCommonText;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
