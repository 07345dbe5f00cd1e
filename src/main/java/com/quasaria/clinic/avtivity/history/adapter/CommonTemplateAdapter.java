/*
 * Shows the Title of each SysTemplateListBean as one row in a RecyclerView and reports row taps to
 * an optional listener. setData swaps in a new list and redraws every row, and getItemCount reads
 * that same list through ListUtils.isEmpty. The click callback passes the position together with
 * the whole list, so the receiver can look the entry up itself.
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
import com.quasaria.clinic.avtivity.history.bean.SysTemplateListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CommonTemplateAdapter extends RecyclerView.Adapter<CommonTemplateAdapter.MyHolder> {
    /**
     * Kept by reference, not copied, and replaced only by setData; it stays null until setData is
     * first called.
     */
    private List<SysTemplateListBean> objects;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_template, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvCommonTemplateName.setText(objects.get(position).Title);
        // The tap handler is attached only if a listener is already set when the row is bound, so
        // a listener set later reaches only rows bound after that.
        if (mOnItemClickListener != null)
            holder.rlCommonTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, objects);
                }
            });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(objects) ? 0 : objects.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_common_template_name)
        TextView tvCommonTemplateName;
        @BindView(R.id.rl_common_template)
        RelativeLayout rlCommonTemplate;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, List<SysTemplateListBean> data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(Context mContext, List<SysTemplateListBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }


}
