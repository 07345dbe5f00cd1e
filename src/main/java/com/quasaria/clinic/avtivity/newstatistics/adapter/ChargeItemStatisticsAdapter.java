/*
 * Lists charge-item totals in a RecyclerView, one row per StatisticChargeProjectBean.ItemsBean,
 * showing its TypeName and its Money after a yuan sign. The adapter keeps its own copy of the
 * data. It switches between an empty-view layout and the row layout through the viewType field,
 * which setViewType changes and which drives both view creation and binding. ChargeViewHolder
 * fields are filled by ButterKnife after AutoUtils.auto processes the inflated row.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticChargeProjectBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ChargeItemStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StatisticChargeProjectBean.ItemsBean> mListData;
    private Context mContext;

    /**
     * 0 selects the empty layout and any other value the charge row layout; row data is bound only
     * for 1.
     */
    private int viewType = 0x01;

    private ChargeItemStatisticsAdapter.OnItemClickListener onItemClickListener;

    public ChargeItemStatisticsAdapter(Context context) {
        mContext = context;
        mListData = new ArrayList<>();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    /**
     * clearList runs first, so old and new entries are never mixed; the entries are copied, and a
     * null argument throws from addAll after the clear.
     */
    public void setListData(List<StatisticChargeProjectBean.ItemsBean> listData) {
        clearList();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void clearList() {
        mListData.clear();
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Uses the viewType field rather than the type argument to pick the layout.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_empty_view_tv, parent, false);
            viewHolder = new EmptyViewViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_charge_statistics, parent, false);
            viewHolder = new ChargeViewHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0:
                EmptyViewViewHolder vHolder = (EmptyViewViewHolder) holder;
                // Makes the empty container visible on every bind, whatever its visibility in the
                // layout.
                vHolder.mLinearLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                ChargeViewHolder holders = (ChargeViewHolder) holder;
                // Resets the divider to visible before hiding it for position 0, because a
                // recycled holder may carry the hidden state from the first row.
                holders.vAdapterLine.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holders.vAdapterLine.setVisibility(View.GONE);
                }

                holders.tvAdapterName.setText(mListData.get(position).TypeName);
                holders.tvAdapterMoney.setText("￥" + StringUtils.formatString(mListData.get(position).Money));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {

        // Gives 0 rows when the list is empty.
        return ListUtils.isEmpty(mListData) ? 0 : mListData.size();

    }

    @Override
    public int getItemViewType(int position) {

        // Returns 1 when viewType is 0, and otherwise the list size, or 0 for an empty list; for
        // example, viewType 1 with three items gives 3. onCreateViewHolder does not use this
        // value.
        return viewType == 0 ? 1 : ListUtils.isEmpty(mListData) ? 0 : mListData.size();

    }

    /**
     * Keeps a single listener; a later call replaces it.
     */
    public void setItemClickLisner(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * The fields are package-private because the ViewBinding class in the same package assigns
     * them directly; ButterKnife.bind must run after the row is inflated.
     */
    public static class ChargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adapter_name)
        TextView tvAdapterName;
        @BindView(R.id.tv_adapter_money)
        TextView tvAdapterMoney;
        @BindView(R.id.tv_adapter_more)
        TextView tvAdapterMore;
        @BindView(R.id.v_adapter_line)
        View vAdapterLine;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class EmptyViewViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLinearLayout;

        public EmptyViewViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_empty_view);
        }

    }


    public interface OnItemClickListener {

        void onItemClick(int position, Object item);
    }
}
