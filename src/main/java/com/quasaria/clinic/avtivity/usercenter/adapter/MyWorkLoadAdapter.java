/*
 * Lists one workload row per date in a RecyclerView. Each row shows a date plus either a money
 * total or visit counts, depending on type. Rows live in the adapter's own list, which setListData
 * replaces and clearList empties. setType changes the display mode and redraws every row. Taps go
 * to the listener set through addItemClickLisner.
 */
package com.quasaria.clinic.avtivity.usercenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.usercenter.bean.MyWorkLoadBean;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWorkLoadAdapter extends RecyclerView.Adapter<MyWorkLoadAdapter.MyWorkLoadViewHolder> {

    private Context mContext;
    private List< MyWorkLoadBean.ItemsBean > mListData;
    private OnItemClickLisner mItemClickLisner;
    /**
     * The default is WORKLOAD. Only WORKLOAD and ONESELFAPPOINMENT have a case in
     * onBindViewHolder, and any other value sets no text on adapterMoney.
     */
    private int type = WORKLOAD;

    public static final int WORKLOAD = 0;
    public static final int ONESELFAPPOINMENT = 1;

    public MyWorkLoadAdapter(Context context) {
        this.mContext = context;
        // The list is created here and only cleared or added to afterwards, so mListData is never
        // null.
        mListData = new ArrayList<>();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }


    public void addItemClickLisner(OnItemClickLisner itemClickLisner) {
        this.mItemClickLisner = itemClickLisner;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * affect the rows. listData must not be null, because addAll on null throws
     * NullPointerException.
     */
    public void setListData(List< MyWorkLoadBean.ItemsBean > listData) {
        // clearList already sends one notify, and a second notify follows the addAll.
        clearList();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void clearList() {
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyWorkLoadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_workload, parent, false);
        return new MyWorkLoadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyWorkLoadViewHolder holder, final int position) {

        final MyWorkLoadBean.ItemsBean itemsBean = mListData.get(position);
        // The divider is set visible on every bind because holders are recycled. Only the row at
        // position 0 hides it.
        holder.adapterLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.adapterLine.setVisibility(View.GONE);
        }
        // Shows only the first ten characters of Date, so a 19-character Date string shows its
        // first 10. A Date shorter than ten characters throws StringIndexOutOfBoundsException.
        holder.adapterName.setText(itemsBean.getDate().substring(0, 10));
        switch (type) {
            case WORKLOAD:
                // getTotallPrice reads the item's TotalPrice, which StringUtils formats before the
                // yuan sign is prepended.
                holder.adapterMoney.setText("￥" + StringUtils.formatString(itemsBean.getTotallPrice()));
                break;
            case ONESELFAPPOINMENT:
                // Joins first visits, return visits and the total with slashes. For example, 3
                // first visits, 2 return visits and 5 in total show as "3/2/5".
                holder.adapterMoney.setText(itemsBean.getFirstVisitNumber() + "/" + itemsBean.getReturnVisitNumber() + "/" + itemsBean.getTotalNumber());
                break;
        }

        // The listener is read when the tap happens, so a listener registered after binding still
        // receives clicks. position and itemsBean are the values captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickLisner != null) {
                    mItemClickLisner.onItemClick(position, itemsBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public interface OnItemClickLisner {
        void onItemClick(int position, MyWorkLoadBean.ItemsBean itemsBean);
    }

    /**
     * Every view is cast to TextView, including adapterLine, so the layout must use a TextView for
     * each of these ids or the constructor throws ClassCastException.
     */
    public static class MyWorkLoadViewHolder extends RecyclerView.ViewHolder {

        private TextView adapterName;
        private TextView adapterMoney;
        private TextView adapterMore;
        private TextView adapterLine;

        public MyWorkLoadViewHolder(View itemView) {
            super(itemView);

            adapterName = (TextView) itemView.findViewById(R.id.adapter_name);
            adapterMoney = (TextView) itemView.findViewById(R.id.adapter_money);
            adapterMore = (TextView) itemView.findViewById(R.id.adapter_more);
            adapterLine = (TextView) itemView.findViewById(R.id.adapter_line);
        }
    }
}
