/*
 * Shows workload rows in a RecyclerView, one per AllWorkLoadBean.ItemsBean, each labelled by
 * doctor name or by date according to type, with its price after a yuan sign. setListData copies
 * the caller's entries into the adapter's own list, and each setter calls notifyDataSetChanged so
 * the whole list rebinds. The viewType field, not the per-position view type, decides both which
 * layout onCreateViewHolder inflates and which holder cast onBindViewHolder makes. Row clicks go
 * to the single registered OnItemClickLisner with the position and the bound item.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.newstatistics.entity.AllWorkLoadBean;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AllWorkLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 全部工作量
     */
    public static final int ALLWORKLOAD = 0x00;
    /**
     * 个人工作量
     */
    public static final int ONESELFWORKLOAD = 0x01;

    private List<AllWorkLoadBean.ItemsBean> mListData;
    private Context mContext;

    /**
     * Chooses the row label in onBindViewHolder: ALLWORKLOAD shows the doctor name, and
     * ONESELFWORKLOAD shows the date.
     */
    private int type = ALLWORKLOAD;

    /**
     * 0 selects the empty-view layout and holder, and any other value selects the workload row
     * layout; onBindViewHolder fills rows only for 1, so other non-zero values inflate rows that
     * are left unbound.
     */
    private int viewType = 0x01;

    public AllWorkLoadAdapter(Context context) {
        mContext = context;
        mListData = new ArrayList<>();
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type relabels every visible row, so the whole list is refreshed.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    private OnItemClickLisner mItemClickLisner;

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops click
     * callbacks.
     */
    public void addItemClickLisner(OnItemClickLisner itemClickLisner) {
        mItemClickLisner = itemClickLisner;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter; a null
     * argument throws NullPointerException from addAll after the list has already been cleared.
     */
    public void setListData(List<AllWorkLoadBean.ItemsBean> listData) {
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
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_empty_view_tv, parent, false);
            viewHolder = new EmptyViewViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_workload, parent, false);
            viewHolder = new AllWorkLoadViewHolder(view);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the viewType field; case 0 binds nothing on the empty holder.
        switch (viewType){
            case 0:
                EmptyViewViewHolder mHolder = (EmptyViewViewHolder) holder;
                break;
            case 1:
                AllWorkLoadViewHolder vh = (AllWorkLoadViewHolder) holder;
            final AllWorkLoadBean.ItemsBean itemsBean = mListData.get(position);
            // Holders are recycled, so the divider is set visible again before it is hidden for
            // the first row only; without the reset, a holder reused from position 0 would keep
            // its divider hidden at other positions.
            vh.adapterLine.setVisibility(View.VISIBLE);
            if (position == 0) {
                vh.adapterLine.setVisibility(View.GONE);
            }
            //0 根据医生工作量统计 1根据日期统计
            switch (type) {
                case ALLWORKLOAD:
                    vh.adapterName.setText("Dr." + itemsBean.getDoctorName());
                    break;
                case ONESELFWORKLOAD:
                    // Keeps the first ten characters of the date; a date string shorter than ten
                    // characters throws StringIndexOutOfBoundsException.
                    vh.adapterName.setText(itemsBean.getDate().substring(0, 10));
                    break;

            }
            vh.adapterMoney.setText("￥" + StringUtils.formatString(itemsBean.getTotallPrice()));

            // The listener captures this bind's position and item, so a click reports the values
            // from the last time this holder was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickLisner != null) {
                        mItemClickLisner.onItemClick(position, itemsBean);
                    }
                }
            });
            break;
        }

    }

    @Override
    public int getItemCount() {

        return mListData.size();

    }

    @Override
    public int getItemViewType(int position) {

        // Both branches return viewType, so every position reports the same adapter-wide mode.
        return getItemCount() > 0? viewType: viewType;
    }

    /**
     * Looks up the row views once when the holder is created; adapterLine is cast to TextView, so
     * adapter_line in the layout must be a TextView or the constructor throws ClassCastException.
     */
    public static class AllWorkLoadViewHolder extends RecyclerView.ViewHolder {
        private TextView adapterName;
        private TextView adapterMoney;
        private TextView adapterMore;
        private TextView adapterLine;

        public AllWorkLoadViewHolder(View itemView) {
            super(itemView);
            adapterName = (TextView) itemView.findViewById(R.id.adapter_name);
            adapterMoney = (TextView) itemView.findViewById(R.id.adapter_money);
            adapterMore = (TextView) itemView.findViewById(R.id.adapter_more);
            adapterLine = (TextView) itemView.findViewById(R.id.adapter_line);
        }
    }

    public interface OnItemClickLisner {

        void onItemClick(int position, AllWorkLoadBean.ItemsBean item);
    }
    /**
     * Holds the empty-view container; this adapter does not touch mLinearLayout during binding.
     */
    public static class EmptyViewViewHolder extends RecyclerView.ViewHolder {

        public  LinearLayout mLinearLayout;

        public EmptyViewViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_empty_view);
        }

    }
}
