/*
 * Lists the patients returned by a return-visit search. Each row shows the patient's name, struck
 * through when the patient is disabled, an important icon, an arrears icon, and the visit date
 * shortened relative to the current period. setData replaces the list and addData appends a
 * further page, and both redraw all rows. A tap on a row hands the bound item to the listener.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.SearchInterviewBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * 回访搜索患者适配器
 */

public class SearchInterViewsAdapter extends RecyclerView.Adapter<SearchInterViewsAdapter.MyHolder> {

    /**
     * Null until setData runs. addData appends into this same list object.
     */
    private List<SearchInterviewBean.ItemsBean> data;//数据集合

    //设置数据
    public void setData(List<SearchInterviewBean.ItemsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<SearchInterviewBean.ItemsBean> data) {
        // Writes into the list given to setData, so setData must first supply a list that can be
        // modified.
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.adapter_search_interview, null);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final SearchInterviewBean.ItemsBean item = data.get(position);
        holder.tvPatientImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvPatientArrearage.setTypeface(QieZiApplication.ICON_FONT);
        // Reset to visible on every bind, because a recycled holder may have been the first row
        // before. Only position 0 hides the divider.
        holder.vSearchPatientLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vSearchPatientLine.setVisibility(View.GONE);
        }

        //设置患者重要
        holder.tvPatientImportant.setVisibility(View.GONE);
        // Both icons start hidden and are shown only by their own flag, so a recycled row never
        // keeps the previous patient's icons.
        holder.tvPatientArrearage.setVisibility(View.GONE);
        if (item.getPatientModel().isIsArrearage()) {
            holder.tvPatientArrearage.setVisibility(View.VISIBLE);
        }
        if (item.getPatientModel().isIsImportant()) {
            holder.tvPatientImportant.setVisibility(View.VISIBLE);
        }
//设置回访日期

    if (!TextUtils.isEmpty(item.getInterviewDate())){
        // The first ten characters go to DateUtils. A date in the current month shows only
        // characters 8–9, a date in the current year shows characters 5–9, and any other date
        // shows all ten.
        if (DateUtils.isThisMonth(item.getInterviewDate().substring(0, 10))) {
            holder.tvInterData.setText(item.getInterviewDate().substring(8, 10));
        }
        //是今年
        else if (DateUtils.isThisYears(item.getInterviewDate().substring(0, 10))) {
            holder.tvInterData.setText(item.getInterviewDate().substring(5, 10));
        } else {
            holder.tvInterData.setText(item.getInterviewDate().substring(0, 10));
        }

}
        // The strike-through flag is cleared first so a recycled row does not inherit it. It is
        // then set when Enabled is present and not 1, so Enabled 0 strikes the name and a null
        // Enabled leaves it plain.
        holder.tvPatientName.getPaint().setFlags(holder.tvPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.getPatientModel().Enabled != null && item.getPatientModel().Enabled != 1) {
            holder.tvPatientName.getPaint().setFlags(holder.tvPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //设置患者姓名
        holder.tvPatientName.setText(item.getPatientModel().getPatientName());
        //点击回调
        holder.rlSearchPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports the item captured at bind, not a position, so the listener
                // gets the object that was shown in that row.
                if (onRecyclerViewItemClickListener != null){
                    onRecyclerViewItemClickListener.onItemClick(item);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when ListUtils.isEmpty holds, which also keeps onBindViewHolder from reaching data
        // before setData.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * 定制vh
     */
    class MyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_patient_arrearage)
        TextView tvPatientArrearage;

        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;

        @BindView(R.id.tv_patient_important)
        TextView tvPatientImportant;

        @BindView(R.id.tv_inter_data)
        TextView tvInterData;

        @BindView(R.id.rl_search_patient)
        RelativeLayout rlSearchPatient;

        @BindView(R.id.v_search_patient_line)
        View vSearchPatientLine;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 点击事件
     */

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    /**
     * Receives the tapped search result.
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(SearchInterviewBean.ItemsBean item);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        onRecyclerViewItemClickListener = listener;
    }
}
