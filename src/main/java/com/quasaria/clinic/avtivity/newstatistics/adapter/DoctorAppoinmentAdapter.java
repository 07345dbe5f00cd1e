/*
 * Lists visit counts in a RecyclerView, one row per ClinicalReceptionBean.ItemsBean. Each row is
 * labelled by doctor name or by date, according to type, and shows the first-visit, return-visit
 * and total counts joined by slashes. It reuses the adapter_all_workload row layout and has a
 * single view type. setListData copies the entries into the adapter's own list, each mutating
 * setter refreshes the whole list, and clicks go to the one registered OnItemClickLisner.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.newstatistics.entity.ClinicalReceptionBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorAppoinmentAdapter extends RecyclerView.Adapter<DoctorAppoinmentAdapter.DoctorAppoinmentViewHolder> {

    /**
     * 全部就诊
     */
    public static final int ALLAPPOINMENT = 0x00;
    /**
     * 个人就诊
     */
    public static final int ONESELFAPPOINMENT = 0x01;

    private List<ClinicalReceptionBean.ItemsBean> mListData;
    private Context mContext;

    /**
     * Chooses the row label: ALLAPPOINMENT shows the doctor name, and ONESELFAPPOINMENT shows the
     * date.
     */
    private int type = ALLAPPOINMENT;

    public DoctorAppoinmentAdapter(Context context) {
        mContext = context;
        mListData = new ArrayList<>();
    }

    public int getType() {
        return type;
    }

    /**
     * Every row's label depends on type, so the whole list is refreshed.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    private OnItemClickLisner mItemClickLisner;

    /**
     * Only one listener is kept; a later call replaces it, and null stops callbacks.
     */
    public void addItemClickLisner(OnItemClickLisner itemClickLisner) {
        mItemClickLisner = itemClickLisner;
    }

    /**
     * Clears first and then copies, so the adapter holds exactly the new entries; a null argument
     * throws from addAll after the list has been emptied.
     */
    public void setListData(List<ClinicalReceptionBean.ItemsBean> listData) {
        clearList();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void clearList() {
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public DoctorAppoinmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_all_workload,parent,false);
        return new DoctorAppoinmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorAppoinmentViewHolder holder, final int position) {
        final ClinicalReceptionBean.ItemsBean itemsBean = mListData.get(position);
        // Recycled holders may come from position 0, so the divider is shown again before it is
        // hidden for the first row only.
        holder.adapterLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.adapterLine.setVisibility(View.GONE);
        }
        //0 按医生统计 1按日期统计
        switch (type){
            case ALLAPPOINMENT:
                holder.adapterName.setText("Dr."+itemsBean.getDoctorName());
                break;
            case ONESELFAPPOINMENT:
                // Keeps the first ten characters of the date; a shorter string throws
                // StringIndexOutOfBoundsException.
                holder.adapterName.setText(itemsBean.getDate().substring(0,10));
                break;

        }
        // Counts 3, 5 and 8 display as 3/5/8; in this adapter the view named adapterMoney holds
        // counts, not an amount.
        holder.adapterMoney.setText(itemsBean.getFirstVisitNumber()+"/"+itemsBean.getReturnVisitNumber()+"/"+itemsBean.getTotalNumber());

        // Captures this bind's position and item, so a click reports the values from the holder's
        // latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickLisner != null){
                    mItemClickLisner.onItemClick(position,itemsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public static class DoctorAppoinmentViewHolder extends RecyclerView.ViewHolder{
        private TextView adapterName;
        private TextView adapterMoney;
        private TextView adapterMore;
        /**
         * Cast to TextView, so adapter_line in the shared layout must be a TextView or
         * construction throws ClassCastException.
         */
        private TextView adapterLine;


        public DoctorAppoinmentViewHolder(View itemView) {
            super(itemView);
            adapterName = (TextView) itemView.findViewById(R.id.adapter_name);
            adapterMoney = (TextView) itemView.findViewById(R.id.adapter_money);
            adapterMore = (TextView) itemView.findViewById(R.id.adapter_more);
            adapterLine = (TextView) itemView.findViewById(R.id.adapter_line);

        }
    }
    public interface OnItemClickLisner {

        void onItemClick(int position, ClinicalReceptionBean.ItemsBean item);
    }
}
