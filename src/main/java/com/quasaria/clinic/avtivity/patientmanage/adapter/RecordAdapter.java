/*
 * Shows visit records as a timeline in which each row holds its own nested RecyclerView of
 * entries, driven by RecordInnerAdapter. A row's date block, month label and divider are chosen by
 * comparing its SeeDoctorTime with the row above, so only neighbouring rows merge into one day or
 * month group. Data arrives through setNewData, which adopts the caller's list, and through
 * addData, which appends to that list.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.CostAndCaseModels;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MineHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<CostAndCaseModels.ItemsBean> mData = new ArrayList<>();
    public Context mContext;


    public RecordAdapter(Context context){
        this.mContext=context;
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_records, null);
        return new MineHolder(view);
    }


    @Override
    public void onBindViewHolder(MineHolder holder, int position) {
        // SeeDoctorTime must be at least ten characters long. Characters 8 and 9 give the day
        // number, and the first seven give the month label.
        holder.txDate.setText(mData.get(position).SeeDoctorTime.substring(8,10));
        holder.txTime.setText(mData.get(position).SeeDoctorTime.substring(0,7));
        holder.txDoctorName.setText("Dr." + StringUtils.formatName(StringUtils.formatEmptyString2(mData.get(position).DoctorName),5));
        try {
            holder.txWeek.setText(DateUtils.dayForWeek(mData.get(position).SeeDoctorTime));
        } catch (Exception e) {
            // On failure the week label is cleared, so a recycled holder does not keep another
            // row's weekday.
            holder.txWeek.setText("");
            e.printStackTrace();
        }

        //判断是否显示时间
        if (position==0){
            holder.lyLeft.setVisibility(View.VISIBLE);
            holder.txTime.setVisibility(View.VISIBLE);
            holder.vLine_2.setVisibility(View.GONE);

        }else{
            //判断是否同一天
            if (mData.get(position).SeeDoctorTime.substring(0,10).equals(mData.get(position-1).SeeDoctorTime.substring(0,10))){
                // On the same day the date block, month and divider are all hidden.
                holder.txTime.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the date block's space, so this row's content
                // lines up with rows that show the block.
                holder.lyLeft.setVisibility(View.INVISIBLE);
                holder.vLine_2.setVisibility(View.GONE);
                //判断是否同一月
            }else if (mData.get(position).SeeDoctorTime.substring(0,7).equals(mData.get(position-1).SeeDoctorTime.substring(0,7))){
                holder.txTime.setVisibility(View.GONE);
                holder.vLine_2.setVisibility(View.VISIBLE);
                holder.lyLeft.setVisibility(View.VISIBLE);
            }else{
                holder.lyLeft.setVisibility(View.VISIBLE);
                holder.txTime.setVisibility(View.VISIBLE);
                holder.vLine_2.setVisibility(View.GONE);
            }
        }

        // A new layout manager and a new inner adapter are made on every bind, replacing those set
        // in the holder's constructor, so the nested list always shows this row's List.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecordInnerAdapter mAdapter = new RecordInnerAdapter(mContext, mData.get(position).List);
        holder.recyclerView.setAdapter(mAdapter);

        // The row's DoctorName is handed to the inner adapter after the adapter is attached.
        mAdapter.setDoctorName(mData.get(position).DoctorName);

        LogUtil.i("list",mData.get(position).List.toString());

    }


    @Override
    public int getItemCount() {
        // setNewData must not receive null, because size() is called on the list directly.
        return mData.size();
    }

    public void setNewData(List<CostAndCaseModels.ItemsBean> itemsBeans) {
        mData =itemsBeans;
        notifyDataSetChanged();
    }

    /**
     * A list that ListUtils reports empty is ignored and triggers no rebind. Any other list is
     * appended into the current list, which after setNewData is the caller's own list.
     */
    public void addData(List<CostAndCaseModels.ItemsBean> itemsBeans) {
        if (!ListUtils.isEmpty(itemsBeans)){
            mData.addAll(itemsBeans);
            notifyDataSetChanged();
        }
    }

    class MineHolder extends RecyclerView.ViewHolder {
        TextView txWeek,txDate,txTime,txDoctorName;
        LinearLayout lyLeft;
        RecyclerView recyclerView;

        View vLine_2;

        public MineHolder(final View itemView) {
            super(itemView);
            // mContext is read from the enclosing adapter, so the holder exists only through an
            // adapter instance.
            txDate =  itemView.findViewById(R.id.txDate);
            txTime=  itemView.findViewById(R.id.txTime);
            txWeek=itemView.findViewById(R.id.txWeek);
            lyLeft=itemView.findViewById(R.id.LyLeft);
            recyclerView=itemView.findViewById(R.id.mRecycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            vLine_2=itemView.findViewById(R.id.vLine_2);
            txDoctorName=itemView.findViewById(R.id.txDoctorName);

        }
    }

}
