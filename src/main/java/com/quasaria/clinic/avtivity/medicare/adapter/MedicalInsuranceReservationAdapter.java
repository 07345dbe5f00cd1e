/*
 * Adapts a list of insurance reservation items to rows that show the patient name and a status
 * label, and reports row taps through OnRecyclerViewItemClickListener. setData adopts the given
 * list itself rather than a copy, and addData appends into that same list, so setData must run
 * first. The activity builds a new adapter for each first page and calls addData for later pages.
 * Each MyViewHolder passes its row view to AutoUtils.auto before ButterKnife binds its fields.
 */
package com.quasaria.clinic.avtivity.medicare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.medicare.model.MedicalInsuranceReservationBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MedicalInsuranceReservationAdapter extends RecyclerView.Adapter<MedicalInsuranceReservationAdapter.MyViewHolder>{
    private List<MedicalInsuranceReservationBean.ItemsBean> itemListDate;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =View.inflate(parent.getContext(), R.layout.item_medical_insurance_reservation,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (position == itemListDate.size() - 1) {
        }
        holder.tvMedicalInsuranceReservationPatientName.setText(itemListDate.get(position).PatientName);
        // State codes 0 to 4 each map to a fixed status label; any other value sets no text here.
        int State =itemListDate.get(position).State;
        if (State == 0) {
             holder.tvMedicalInsuranceReservationPatientStatus.setText("未确认");
        } else if(State == 1) {
            holder.tvMedicalInsuranceReservationPatientStatus.setText("已确认");
        } else if(State == 2) {
            holder.tvMedicalInsuranceReservationPatientStatus.setText("已核销");
        } else if (State == 3) {
            holder.tvMedicalInsuranceReservationPatientStatus.setText("已完成");
        }  else if (State == 4)  {
            holder.tvMedicalInsuranceReservationPatientStatus.setText("已爽约");
        }
        // The tap listener is set again on every bind and passes the bound position along with the
        // whole list, so the receiver looks up the item itself.
        holder.rlMedicalInsuranceReservationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position, itemListDate);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Rows are counted only when ListUtils.isEmpty reports that the list has items; otherwise
        // the count is 0.
        return ListUtils.isEmpty(itemListDate) ? 0 : itemListDate.size();
    }
    public void addData(List<MedicalInsuranceReservationBean.ItemsBean> itemListDate) {
        this.itemListDate.addAll(itemListDate);
    }
    public void setData(List<MedicalInsuranceReservationBean.ItemsBean> itemListDate) {
        this.itemListDate = itemListDate;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_medical_insurance_reservation_patient_name)
        TextView tvMedicalInsuranceReservationPatientName;
        @BindView(R.id.tv_medical_insurance_reservation_patient_status)
        TextView tvMedicalInsuranceReservationPatientStatus;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_medical_insurance_reservation_item)
        RelativeLayout rlMedicalInsuranceReservationItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view, its adapter position and the adapter's backing list.
         */
        void onItemClick(View view, int position, List<MedicalInsuranceReservationBean.ItemsBean> itemListDate);
    }
}
