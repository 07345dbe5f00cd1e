/*
 * Presents return-visit plan templates as a single-choice list. selectedPosition marks the one row
 * drawn in the accent colour with a visible check icon. A tap only moves that index and redraws
 * every row. The listener is called from onBindViewHolder whenever the selected row is bound, so
 * it also fires on first display and each time that row is rebound. setData must run before any
 * bind, because it supplies the Context used to resolve colours.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.PageMoldBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 选择回访计划模板的Adapter
 */

public class SelectReturnVisitPlanTemplateAdapter extends RecyclerView.Adapter<SelectReturnVisitPlanTemplateAdapter.MyViewHolder> {

    private List<PageMoldBean.ItemsBean> items;//模板集合
    /**
     * Set through setData. A value outside 0..size-1, such as -1, matches no row, so nothing is
     * highlighted and the listener is not called.
     */
    private int selectedPosition;//选中的条目
    /**
     * Used only to resolve text colours during bind.
     */
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_common, null, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //设置文本内容
        holder.tvSelectClinicAdapterName.setText(items.get(position).Name);

        holder.tvSelectClinicAdapterNameSelectIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The icon is hidden and the divider shown as defaults on every bind because holders are
        // recycled. The first row makes the divider INVISIBLE, which keeps its space, rather than
        // GONE.
        holder.tvSelectClinicAdapterNameSelectIcon.setVisibility(View.GONE);
        holder.vSelectClinicAdapterNameLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vSelectClinicAdapterNameLine.setVisibility(View.INVISIBLE);
        }


        // The listener runs here rather than in the click handler, so it receives items and the
        // position each time the selected row is drawn, including after scrolling back to it or
        // after addData.
        if (selectedPosition == position) {
            holder.tvSelectClinicAdapterName.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
            holder.tvSelectClinicAdapterNameSelectIcon.setVisibility(View.VISIBLE);
            holder.tvSelectClinicAdapterNameSelectIcon.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
            if (onItemClicListener != null) {
                onItemClicListener.onItemClick(items, position);
            }
        } else {
            holder.tvSelectClinicAdapterName.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvSelectClinicAdapterNameSelectIcon.setVisibility(View.GONE);
        }

        holder.rlSelectClinicAdapterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 0 selected, a tap on row 3 sets the index to 3 and
                // refreshes. Row 0 is then rebound in grey, and row 3 is rebound in the accent
                // colour and calls onItemClick(items, 3).
                selectedPosition = position;
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        //设置的条目
        @BindView(R.id.tv_select_clinic_adapter_name)
        TextView tvSelectClinicAdapterName;
        @BindView(R.id.tv_select_clinic_adapter_name_select_icon)
        TextView tvSelectClinicAdapterNameSelectIcon;
        @BindView(R.id.v_select_clinic_adapter_name_line)
        View vSelectClinicAdapterNameLine;
        @BindView(R.id.rl_select_clinic_adapter_item)
        RelativeLayout rlSelectClinicAdapterItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    //设置数据
    public void setData(List<PageMoldBean.ItemsBean> items, Context context, int mPosition) {
        // The list, context and selected index are replaced together and followed by a full
        // redraw, so the new selection is drawn and reported in the same pass.
        this.items = items;
        this.context = context;
        this.selectedPosition = mPosition;
        notifyDataSetChanged();
    }

    //追加数据
    public void addData(List<PageMoldBean.ItemsBean> items) {
        // Appends into the list given to setData and leaves selectedPosition unchanged, so the
        // same index stays highlighted.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    private OnItemClicListener onItemClicListener;

    //设置回调
    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    /**
     * Receives the whole template list and the selected index, so the caller can read the chosen
     * item itself.
     */
    public interface OnItemClicListener {
        void onItemClick(List<PageMoldBean.ItemsBean> items, int position);
    }
}
