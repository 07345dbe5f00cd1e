/*
 * Shows payment-channel totals from StatisticsPayReportFormBean.ItemsBean rows in a RecyclerView,
 * or a single empty-state row. The adapter-wide viewType field, not the position, decides which
 * layout is created and how it is bound. With 0 there is one empty row whatever the list holds;
 * with 1 there is one charge row per entry. Callers switch modes with setViewType and fill rows
 * with setListData, and each call redraws the whole list.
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
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticsPayReportFormBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<StatisticsPayReportFormBean.ItemsBean> mListData;
    private int viewType = 1;//0,无数据；1，有数据；


    public PaymentMethodStatisticsAdapter(Context context) {
        super();
        this.mContext = context;
        // Internal list that is never replaced. setListData copies entries into it.
        this.mListData = new ArrayList<>();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    /**
     * Copies entries in. listData must not be null, because ArrayList.addAll throws on null.
     */
    public void setListData(List<StatisticsPayReportFormBean.ItemsBean> listData) {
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
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_empty_view_tv, parent, false);
            holder = new EmptyViewViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_charge_statistics, parent, false);
            holder = new ChargeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0:
                // This cast holds because getItemViewType reports viewType, so a holder made in
                // the other mode is not handed back for this one.
                EmptyViewViewHolder vHolder = (EmptyViewViewHolder) holder;
                vHolder.mLinearLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                final ChargeViewHolder holders = (ChargeViewHolder) holder;
                // The divider is reset before row 0 hides it, since a recycled holder may still
                // have it gone.
                holders.vAdapterLine.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holders.vAdapterLine.setVisibility(View.GONE);
                }
                holders.tvAdapterName.setText(mListData.get(position).ChannelName);
                // The amount goes through StringUtils.formatString and gets a ￥ prefix.
                holders.tvAdapterMoney.setText("￥" + StringUtils.formatString(mListData.get(position).Money));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PaymentMethodStatisticsAdapter.this.onItemClickListener != null) {
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: viewType 0 with five entries still gives 1 row. viewType 1 with five entries
        // gives 5, and with an empty list gives 0.
        return viewType == 0 ? 1 : (ListUtils.isEmpty(mListData) ? 0 : mListData.size());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemCount() > 0 ? viewType : viewType;
    }


    public static class ChargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_adapter_line)
        View vAdapterLine;
        @BindView(R.id.tv_adapter_name)
        TextView tvAdapterName;
        @BindView(R.id.tv_adapter_money)
        TextView tvAdapterMoney;
        @BindView(R.id.tv_adapter_more)
        TextView tvAdapterMore;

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
            // The empty layout must have a LinearLayout with id ll_empty_view, or the bind step
            // dereferences null.
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_empty_view);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setItemClickLisner(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object obj);
    }
}
