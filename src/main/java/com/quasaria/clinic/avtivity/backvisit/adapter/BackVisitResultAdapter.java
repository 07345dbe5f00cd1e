/*
 * Shows the result entries of a patient's follow-up visits, one row per InterviewResultListBean.
 * Each row holds the formatted creation time, the worker's name and the result text. setData
 * replaces the list and refreshes every row.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.bean.PatientDetailBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * 回访结果Adapter
 */

public class BackVisitResultAdapter extends RecyclerView.Adapter<BackVisitResultAdapter.MyHolder> {
    /**
     * Package-visible backing list. A null or empty list yields zero rows.
     */
    List<PatientDetailBean.InterviewResultListBean> data;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView does not supply layout params for the
        // row's root.
        View view = View.inflate(parent.getContext(), R.layout.adapter_back_visit_result, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        PatientDetailBean.InterviewResultListBean interviewResultListBean = data.get(position);
        holder.txTime.setText(DateUtils.getStrToSelfDefinedData(interviewResultListBean.getCreateTime()));
        if (String.valueOf(interviewResultListBean.getWorkerType()) != null) {//空判断
            // Worker type 0 with a non-empty name gets a "Dr." prefix, so the name "Ann" shows as
            // "Dr.Ann". Any other type, or an empty name, shows the name unchanged.
            if (interviewResultListBean.getWorkerType() == 0 && !TextUtils.isEmpty(interviewResultListBean.getWorkerName()))//医师前面+Dr
                holder.txDr.setText("Dr." + interviewResultListBean.getWorkerName());
            else
                holder.txDr.setText(interviewResultListBean.getWorkerName());
        }
        // The result text is set on every bind, so a recycled row never keeps content from its
        // previous item.
        holder.txContent.setText(interviewResultListBean.getResult());
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setData(List<PatientDetailBean.InterviewResultListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txTime)
        TextView txTime;

        @BindView(R.id.tx_dr)
        TextView txDr;

        @BindView(R.id.tx_content)
        TextView txContent;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
