/*
 * Shows medical records as RecyclerView rows: the patient name, a star and an arrears mark drawn
 * with the app icon font, and the record's relation names joined as tags. The caller replaces the
 * list with setData, which redraws everything, or appends to it with addData; getItemCount treats
 * a null or empty list as zero rows. Each bind resets every view state it changes before applying
 * the record's values, because holders are reused across rows. Tapping a row passes the record's
 * Id and IsImageCase to the registered OnItemClickListener, if one is set.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.bean.AllMedicalRecordListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 功能：全部病历列表适配器
 **/
public class AllMedicalRecordListAdapter extends RecyclerView.Adapter<AllMedicalRecordListAdapter.MyHolder> {

    /**
     * The caller's list object itself is kept, not a copy, so addData grows the caller's list too.
     */
    private List<AllMedicalRecordListBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;


    public void setData(List<AllMedicalRecordListBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_all_medical_record, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // The divider above a row is hidden only at position 0, so the list starts without a
        // leading line.
        if (position == 0) {
            holder.vItemAllMedicalRecordLine.setVisibility(View.GONE);
        } else {
            holder.vItemAllMedicalRecordLine.setVisibility(View.VISIBLE);
        }

        //病人姓名
        holder.tvItemAllMedicalRecordPatientName.setText(items.get(position).PatientName);

        //病人状态 Enabled 不为 1 时加删除线
        holder.tvItemAllMedicalRecordPatientName.getPaint().setFlags(0);
        // The paint flags were cleared to 0 just above, so a reused holder does not keep an old
        // strike-through. A null Enabled leaves the name plain, while a value such as 0 or 2
        // strikes it through.
        if (items.get(position).PatientModel.Enabled != null && items.get(position).PatientModel.Enabled != 1) {
            holder.tvItemAllMedicalRecordPatientName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        }
        // setFlags replaced every paint flag, anti-aliasing included, so anti-aliasing is switched
        // back on after the strike-through choice.
        holder.tvItemAllMedicalRecordPatientName.getPaint().setAntiAlias(true);// 设置画笔的抗锯齿效果


        //星标
        holder.tvItemAllMedicalRecordIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        // The star is hidden first and shown only when IsImportant is true, so a recycled row
        // never keeps a star from an earlier record.
        holder.tvItemAllMedicalRecordIsImportant.setVisibility(View.GONE);
        if (items.get(position).PatientModel.IsImportant) {
            holder.tvItemAllMedicalRecordIsImportant.setVisibility(View.VISIBLE);
        }


        //倒钩  是否欠费
        holder.tvItemAllMedicalRecordIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        // Uses the same hide-then-show reset as the star, driven by IsArrearage.
        holder.tvItemAllMedicalRecordIsArrearage.setVisibility(View.GONE);
        if (items.get(position).PatientModel.IsArrearage) {
            holder.tvItemAllMedicalRecordIsArrearage.setVisibility(View.VISIBLE);
        }

        //标签
        holder.tvItemAllMedicalRecordTags.setText(ListUtils.List2String(items.get(position).RelationName));

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The index used is the position captured at this bind.
        holder.llItemAllMedicalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(items.get(position).Id, items.get(position).IsImageCase);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Appends into the list set by setData and makes no notify call itself, so the rows change on
     * screen only after the adapter is refreshed.
     */
    public void addData(List<AllMedicalRecordListBean.ItemsBean> items) {
        this.items.addAll(items);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_all_medical_record)
        LinearLayout llItemAllMedicalRecord;
        @BindView(R.id.v_item_all_medical_record_line)
        View vItemAllMedicalRecordLine;
        @BindView(R.id.tv_item_all_medical_record_patient_name)
        TextView tvItemAllMedicalRecordPatientName;
        @BindView(R.id.tv_item_all_medical_record_is_important)
        TextView tvItemAllMedicalRecordIsImportant;
        @BindView(R.id.tv_item_all_medical_record_is_arrearage)
        TextView tvItemAllMedicalRecordIsArrearage;
        @BindView(R.id.tv_item_all_medical_record_tags)
        TextView tvItemAllMedicalRecordTags;

        public MyHolder(View itemView) {
            super(itemView);
            // Scales the row's dimensions through the AutoLayout utility, then fills the annotated
            // fields from the same view.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * ================================================点击事件===================================================================
     */
    public interface OnItemClickListener {
        /**
         * Called with the clicked record's Id and its IsImageCase flag.
         */
        void OnItemClick(String id, boolean isImageCase);
    }
}
