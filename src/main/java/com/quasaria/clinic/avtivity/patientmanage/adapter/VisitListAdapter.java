/*
 * Displays follow-up visit records as a month-grouped timeline, each row showing day, weekday,
 * worker, content and a status label. The year-month label and the dark bar mark the first row of
 * each month, and later rows of that month get the light bar. Grouping compares each row only with
 * the one above, so rows must arrive in date order. Taps on a row's centre area report its Id,
 * Status and Type to the OnItemClickListener.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.bean.InterviewListModel;
import com.quasaria.clinic.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 随诊列表适配器
 */

public class VisitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InterviewListModel> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public VisitListAdapter(Context mContext,List<InterviewListModel> mData) {
        this.mContext = mContext;
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.mData = (ArrayList<InterviewListModel>) mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adapter_appoint_list1, null);
        // An anonymous ViewHolder is enough because onBindViewHolder looks up every child view by
        // id on each bind.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView txDate = holder.itemView.findViewById(R.id.txDate);
        TextView txTime = holder.itemView.findViewById(R.id.txTime);//年月份
        TextView txWeek = holder.itemView.findViewById(R.id.txWeek);//周几
        TextView txDoctor = holder.itemView.findViewById(R.id.txDoctorName);//医生名称
        TextView txTagName = holder.itemView.findViewById(R.id.txTagName);
        TextView txTag = holder.itemView.findViewById(R.id.txTag);//项目
        TextView txStatus = holder.itemView.findViewById(R.id.txStatus);//状态
        RelativeLayout rl_visit_item_patient_center = holder.itemView.findViewById(R.id.rl_visit_item_patient_center);
        View mLine = holder.itemView.findViewById(R.id.mLine);//深色竖条
        View wLine = holder.itemView.findViewById(R.id.wLine);//浅色竖条

        txDoctor.setText(mData.get(position).InterviewWorker);
        txTagName.setText("");
        txTag.setText(mData.get(position).Content);

        if (mData.get(position).InterviewDate != null) {
            // Expects dates shaped like "yyyy-MM-dd...": characters 8 to 9 are the day and 0 to 6
            // the year-month. Any string shorter than 10 characters throws here.
            txDate.setText(mData.get(position).InterviewDate.substring(8,10));
            txTime.setText(mData.get(position).InterviewDate.substring(0,7));
        }

        try {
            // Any exception from dayForWeek leaves the weekday blank instead of failing the bind.
            txWeek.setText(DateUtils.dayForWeek(mData.get(position).InterviewDate));
        } catch (Exception e) {
            txWeek.setText("");
            e.printStackTrace();
        }

        // Status 0, 1 and 2 map to in progress, cancelled and done. Other values set no text, so a
        // recycled row keeps its old label.
        if (mData.get(position).Status == 0){
            txStatus.setText("进行中");
        }else if (mData.get(position).Status == 1){
            txStatus.setText("已取消");
        }else if (mData.get(position).Status == 2){
            txStatus.setText("已完成");
        }

        // With a single row the dark bar is forced on; the date branch below also sets it when the
        // date is present.
        if (mData.size() == 1){
            mLine.setVisibility(View.VISIBLE);
        }

        if (mData.get(position).InterviewDate != null){
            // The yyyy-MM label appears only where the month differs from the row above. Row 0
            // always shows it.
            if (position > 0){
                // If the row above has no date, the label is shown as if a new month began.
                if (mData.get(position-1).InterviewDate != null && mData.get(position).InterviewDate.substring(0,7).equals(mData.get(position-1).InterviewDate.substring(
                        0,7))){
                    txTime.setVisibility(View.GONE);
                }else {
                    txTime.setVisibility(View.VISIBLE);
                }
            } else {
                txTime.setVisibility(View.VISIBLE);
            }
            txDate.setText(mData.get(position).InterviewDate.substring(8,10));
            try {
                txWeek.setText(DateUtils.dayForWeek(mData.get(position).InterviewDate));
            } catch (Exception e) {
                txWeek.setText("");
                e.printStackTrace();
            }
            // A row in the same month as the row above gets the light bar; a row that starts a new
            // month, or row 0, gets the dark bar.
            if (position != 0) {
                String currentMonth =DateUtil.getYearMonth(mData.get(position).InterviewDate);
                String previousMonth = DateUtil.getYearMonth(mData.get(position -1).InterviewDate);

                if (currentMonth.equals(previousMonth)) {
                    mLine.setVisibility(View.GONE);
                    wLine.setVisibility(View.VISIBLE);
                } else {
                    mLine.setVisibility(View.VISIBLE);
                    wLine.setVisibility(View.GONE);
                }
            } else {
                mLine.setVisibility(View.VISIBLE);
                wLine.setVisibility(View.GONE);
            }
        }

        // The listener sits on the centre area, not the whole row, and reads the position captured
        // at bind time.
        rl_visit_item_patient_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null){

                    onItemClickListener.OnItemClick(mData.get(position).Id,mData.get(position).Status, mData.get(position).Type);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(ArrayList<InterviewListModel> list) {
        mData = list;
        notifyDataSetChanged();
    }
    public void setMoreData(ArrayList<InterviewListModel> list) {
        // Appends into the current list object, which is the one last passed to the constructor or
        // to setData, so the caller's list grows too.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list; the parameter is not read.
     */
    public ArrayList<InterviewListModel> getData(ArrayList<InterviewListModel> list) {
        return mData;
    }

    public interface OnItemClickListener{

        void OnItemClick(String id,int status,int type);
    }
}
