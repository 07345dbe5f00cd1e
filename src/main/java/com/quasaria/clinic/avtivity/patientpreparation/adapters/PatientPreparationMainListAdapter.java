/*
 * Shows patient rows in a RecyclerView and reports the Id of a tapped patient to an optional
 * listener. setData replaces the list reference, while addData appends to the list already held;
 * both call notifyDataSetChanged, so every row is redrawn. onCreateViewHolder inflates a row, and
 * the holder binds its views and scales them. onBindViewHolder then fills the row from the bean at
 * that position: the name with or without strike-through, two icon flags and a type label. A tap
 * passes the bean's Id to the listener set through setOnItemClickListener.
 */
package com.quasaria.clinic.avtivity.patientpreparation.adapters;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientPreparationMainPatientBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * <p>备案病人数据</p>
 */
public class PatientPreparationMainListAdapter extends RecyclerView.Adapter<PatientPreparationMainListAdapter.MyHolder> {


    /**
     * Receives the Id of a tapped row; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Rows to display. getItemCount reports 0 when ListUtils.isEmpty says the list is empty.
     * addData appends to this same list object, so setData must first supply a list that can grow.
     */
    private List<PatientPreparationMainPatientBean> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PatientPreparationMainListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout parameters of the row's root are not
        // resolved against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_patient_prepation_main_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(PatientPreparationMainListAdapter.MyHolder holder, final int position) {


        final PatientPreparationMainPatientBean patientPreparationMainPatientBean = mData.get(position);

        // The divider is made visible on every bind before the position check, so a holder
        // recycled from row 0 does not keep a hidden line. Only position 0 hides it: rows 0, 1 and
        // 2 show no line, a line and a line.
        holder.vItemPatientPreparationMainListLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vItemPatientPreparationMainListLine.setVisibility(View.GONE);
        }

        holder.tvItemPatientPreparationMainListPatientName.setText(patientPreparationMainPatientBean.PatientName);

        // Clears the strike-through so one from a recycled disabled row does not carry over.
        holder.tvItemPatientPreparationMainListPatientName.getPaint().setFlags(holder.tvItemPatientPreparationMainListPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // Enabled is a boxed value. A null or a 1 leaves the name plain, and any other value, for
        // example 0, strikes it through.
        if (patientPreparationMainPatientBean.Enabled != null) {
            if (patientPreparationMainPatientBean.Enabled != 1) {
                holder.tvItemPatientPreparationMainListPatientName.getPaint().setFlags(holder.tvItemPatientPreparationMainListPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }


        holder.tvItemPatientPreparationMainListPatientName.getPaint().setAntiAlias(true);


        holder.tvItemPatientPreparationMainListIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        // Each icon is hidden first and shown only when its flag is true, so a recycled holder
        // never keeps the icon of the patient it showed before.
        holder.tvItemPatientPreparationMainListIsImportant.setVisibility(View.GONE);
        if (patientPreparationMainPatientBean.IsImportant) {
            holder.tvItemPatientPreparationMainListIsImportant.setVisibility(View.VISIBLE);
        }


        holder.tvItemPatientPreparationMainListIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemPatientPreparationMainListIsArrearage.setVisibility(View.GONE);
        if (patientPreparationMainPatientBean.IsArrearage) {
            holder.tvItemPatientPreparationMainListIsArrearage.setVisibility(View.VISIBLE);
        }

        holder.tvItemPatientPreparationMainListTags.setText(patientPreparationMainPatientBean.PatientTypeName);


        // A new listener is attached on every bind and captures this bind's bean. The Id sent is
        // therefore the one from the patient shown when the row was last bound.
        holder.rlItemPatientPreparationMainList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(patientPreparationMainPatientBean.Id);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // size() is called only when ListUtils.isEmpty reports the list as non-empty; otherwise
        // the count is 0.
        return ListUtils.isEmpty(mData)
                ? 0 : mData.size();
    }

    public void setData(List<PatientPreparationMainPatientBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setData instead of replacing it, so the added items also
     * appear in the list object the caller passed there.
     */
    public void addData(List<PatientPreparationMainPatientBean> items) {
        this.mData.addAll(items);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_patient_preparation_main_list_line)
        View vItemPatientPreparationMainListLine;
        @BindView(R.id.tv_item_patient_preparation_main_list_patient_name)
        TextView tvItemPatientPreparationMainListPatientName;
        @BindView(R.id.tv_item_patient_preparation_main_list_is_important)
        TextView tvItemPatientPreparationMainListIsImportant;
        @BindView(R.id.tv_item_patient_preparation_main_list_is_arrearage)
        TextView tvItemPatientPreparationMainListIsArrearage;
        @BindView(R.id.tv_item_patient_preparation_main_list_tags)
        TextView tvItemPatientPreparationMainListTags;
        @BindView(R.id.rl_item_patient_preparation_main_list)
        RelativeLayout rlItemPatientPreparationMainList;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    /**
     * item接口
     */
    public interface OnItemClickListener {
        void OnItemClick(String PatientId);

    }

}
