/*
 * Shows a list of CaseLemma entries, one text row each, displaying getContent(). The list comes in
 * through the constructor and is kept as given; a null or empty list gives zero rows. Tapping a
 * row's text calls the shared OnItemClickListener with that TextView and the row position, and
 * only when a listener has been set.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.CaseLemma;
import com.quasaria.clinic.interfaces.OnItemClickListener;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ChildEntryAdapter extends RecyclerView.Adapter<ChildEntryAdapter.MyHolder> {
    /**
     * Fixed at construction; this adapter has no method to replace it or append to it.
     */
    private List<CaseLemma> data;

    private OnItemClickListener onItemClickListener;

    public ChildEntryAdapter(List<CaseLemma> data) {
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same common row layout that CommonAdapter uses.
        View view = View.inflate(parent.getContext(), R.layout.item_common_tem, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Reads the entry for this position once, and the row text is taken from its content.
        final CaseLemma caseLemma = data.get(position);
        holder.tvCommonText.setText(caseLemma.getContent());
        holder.tvCommonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // The listener is looked up when the click happens, and the position passed is
                    // the one captured when this row was bound.
                    onItemClickListener.onItemClick(holder.tvCommonText,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty both count as zero rows, so binding never reads a null list.
        return ListUtils.isEmpty(data)?0:data.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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
