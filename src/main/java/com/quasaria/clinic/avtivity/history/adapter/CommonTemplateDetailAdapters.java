/*
 * Lists the Title of each CommonTemplateListBean.ItemsBean in a RecyclerView, with a divider line
 * above every row except the first. Each tap passes the position and the full list to the
 * listener. The list starts empty; setData replaces it with the caller's list, addData appends to
 * whichever list is current, and both redraw every row.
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
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonTemplateDetailAdapters extends RecyclerView.Adapter<CommonTemplateDetailAdapters.MyHolder> {
    /**
     * Non-null from the start, so addData can run before setData. Once setData is called this
     * field is the caller's list itself, so later appends change that list too.
     */
    private List<CommonTemplateListBean.ItemsBean> mList = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public CommonTemplateDetailAdapters(Context mContext) {
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_detail_templates, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Visibility is set on every bind in both directions, so a recycled holder loses its
        // earlier state. INVISIBLE on row 0 hides the line but keeps its space.
        holder.vCommonTemplateLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.tvCommonTemplateName.setText(mList.get(position).Title);
        holder.rlCommonTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be set before any row
                // can be tapped.
                mOnItemClickListener.onItemBottomClick(v, position, mList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_common_template_line)
        View vCommonTemplateLine;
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
        void onItemBottomClick(View view, int position, List<CommonTemplateListBean.ItemsBean> data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setData(List<CommonTemplateListBean.ItemsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void addData(List<CommonTemplateListBean.ItemsBean> mList) {
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }
}
