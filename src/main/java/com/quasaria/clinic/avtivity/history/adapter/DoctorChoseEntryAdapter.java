/*
 * Shows the Content text of each CaseTemplateListBean.ItemsBean as a tappable row. Taps are
 * reported through the shared OnItemClickListener interface with the text view and the position
 * only, not the data. The list comes in through the constructor and can be replaced later by
 * setData, which redraws every row.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.bean.rxbean.CaseTemplateListBean;
import com.quasaria.clinic.interfaces.OnItemClickListener;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DoctorChoseEntryAdapter extends RecyclerView.Adapter<DoctorChoseEntryAdapter.MyHolder> {
    /**
     * Kept by reference from the constructor or from setData, and read through ListUtils.isEmpty
     * by getItemCount.
     */
    private List<CaseTemplateListBean.ItemsBean> data;
    private OnItemClickListener onItemClickListener;

    public DoctorChoseEntryAdapter(List<CaseTemplateListBean.ItemsBean> data) {
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_tem, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final CaseTemplateListBean.ItemsBean caseLemma = data.get(position);
        holder.tvCommonText.setText(caseLemma.Content);
        // The handler sits on the text view itself rather than the whole row, so only taps within
        // that view's bounds are reported.
        holder.tvCommonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // This passes the bound text view rather than v; the two are the same view,
                    // because the handler was set on tvCommonText.
                    onItemClickListener.onItemClick(holder.tvCommonText, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<CaseTemplateListBean.ItemsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
