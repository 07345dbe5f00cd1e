/*
 * Shows product statistics rows (product name, count and price) in a RecyclerView, or an
 * empty-state view while viewType is 0. The adapter keeps its own list: setListData clears it and
 * copies the given items in, so later changes to the caller's list are not seen. Both holder
 * creation and binding switch on the adapter's viewType field rather than on the type RecyclerView
 * passes in. Each setter triggers a full refresh.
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
import com.quasaria.clinic.avtivity.newstatistics.entity.StatisticProductListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class StagingProductStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private List<StatisticProductListBean.ItemsBean> mListData;
    /**
     * This field shares its name with the viewType parameter of onCreateViewHolder, so that method
     * reads this.viewType explicitly.
     */
    private int viewType = 1; //1展示数据(默认)，0 暂无数据


    public StagingProductStatisticsAdapter(Context context) {
        this.mContext = context;
        this.mListData = new ArrayList<>();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    public void setListData(List<StatisticProductListBean.ItemsBean> data) {
        // clearList and the add each refresh, so one call refreshes twice. Null data would throw
        // at addAll after the old rows were already cleared.
        clearList();
        this.mListData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearList() {
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View holderView = null;

        // Reads the field, so every holder created while it is 0 is an empty view, whatever the
        // position.
        if (this.viewType ==0)
        {
            holderView = LayoutInflater.from(mContext).inflate(R.layout.common_empty_view_tv, parent, false);
            mHolder = new EmptyViewViewHolder(holderView);
        }
        else
        {
            holderView = LayoutInflater.from(mContext).inflate(R.layout.adapter_staging_product_statistics, parent, false);
            mHolder = new ChargeViewHolder(holderView);
        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (viewType) {
            case 0: {
                // The cast holds only if this holder was created while viewType was also 0.
                EmptyViewViewHolder vHolder = (EmptyViewViewHolder) holder;
                vHolder.mLinearLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                ChargeViewHolder holders = (ChargeViewHolder) holder;
                holders.vAdapterLine.setVisibility(View.VISIBLE);
                // The first row hides its top divider. Visibility is reset on every bind because
                // holders are recycled.
                if (position == 0 ) {
                    holders.vAdapterLine.setVisibility(View.GONE);
                }
                holders.tvAdapterName.setText(mListData.get(position).ProductName);
                // Appending "" turns Num into text; a bare int passed to setText would be taken as
                // a resource id.
                holders.tvAdapterPassengers.setText(mListData.get(position).Num + "");
                holders.tvAdapterMoney.setText("￥" + StringUtils.formatString(mListData.get(position).Price));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                        }
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, whatever viewType is.
        if (ListUtils.isEmpty(mListData)) {
            return 0;
        }
        return mListData.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with viewType 1 and three items, every position reports type 3; with viewType
        // 0, every position reports 0.
        if (viewType ==0) {
            return 0;//显示空视图
        } else {
                if (ListUtils.isEmpty(mListData)) {
                return 0; //无数据空视图
            } else {
                return mListData.size(); //正常数据
            }
        }
    }


    public void setItemClickLisner(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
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
        @BindView(R.id.tv_adapter_passengers)
        TextView tvAdapterPassengers;

        public ChargeViewHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the row before ButterKnife assigns the fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class EmptyViewViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLinearLayout;

        public EmptyViewViewHolder(View itemView) {
            super(itemView);
            // Finds ll_empty_view in the empty layout; the cast expects that view to be a
            // LinearLayout.
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_empty_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }
}
