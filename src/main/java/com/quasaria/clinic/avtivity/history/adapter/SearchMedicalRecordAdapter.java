/*
 * Shows medical-record search results as a RecyclerView list, one row per record. Each row shows
 * the patient name, the joined relation tags, and two icon-font markers for important and
 * arrearage patients. setData replaces the list and addData extends it, and each triggers a full
 * redraw. Tapping a row hands the record id and its image-case flag to the registered listener.
 */
package com.quasaria.clinic.avtivity.history.adapter;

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

public class SearchMedicalRecordAdapter extends RecyclerView.Adapter<SearchMedicalRecordAdapter.MyHolder> {

    /**
     * setData stores the caller's list itself and addData appends into it. So setData must have
     * received a non-null, modifiable list before addData is used.
     */
    private List<AllMedicalRecordListBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;


    public void setData(List<AllMedicalRecordListBean.ItemsBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without a parent. The holder then adapts it with AutoUtils and binds
        // its fields.
        View view = View.inflate(parent.getContext(), com.quasaria.clinic.R.layout.item_search_medical_record, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Only the first row hides its divider. Every other position sets it visible again,
        // because a recycled holder may still carry GONE from position 0.
        if (position == 0) {
            holder.vItemSearchMedicalRecordLine.setVisibility(View.GONE);
        } else {
            holder.vItemSearchMedicalRecordLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemSearchMedicalRecordPatientName.setText(items.get(position).PatientModel.PatientName);
        holder.tvItemSearchMedicalRecordIsImportant.setTypeface(QieZiApplication.ICON_FONT);

        // Each marker is hidden first and shown only when its flag is true. Otherwise a recycled
        // holder could keep a marker from the record it showed before.
        holder.tvItemSearchMedicalRecordIsImportant.setVisibility(View.GONE);
        if (items.get(position).PatientModel.IsImportant) {
            holder.tvItemSearchMedicalRecordIsImportant.setVisibility(View.VISIBLE);
        }

        holder.tvItemSearchMedicalRecordIsArrearage.setTypeface(QieZiApplication.ICON_FONT);

        holder.tvItemSearchMedicalRecordIsArrearage.setVisibility(View.GONE);
        if (items.get(position).PatientModel.IsArrearage) {
            holder.tvItemSearchMedicalRecordIsArrearage.setVisibility(View.VISIBLE);
        }


        // The RelationName list is turned into one string by ListUtils.List2String for the tags
        // line.
        holder.tvItemSearchMedicalRecordTags.setText(ListUtils.List2String(items.get(position).RelationName));
        holder.llItemSearchMedicalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The id and flag are read from items when the row is tapped, using the
                    // position captured at bind time.
                    onItemClickListener.OnItemClick(items.get(position).Id, items.get(position).IsImageCase);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the list stays empty until setData supplies
        // records.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public void addData(List<AllMedicalRecordListBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_search_medical_record_line)
        View vItemSearchMedicalRecordLine;
        @BindView(R.id.tv_item_search_medical_record_patient_name)
        TextView tvItemSearchMedicalRecordPatientName;
        @BindView(R.id.tv_item_search_medical_record_is_important)
        TextView tvItemSearchMedicalRecordIsImportant;
        @BindView(R.id.tv_item_search_medical_record_is_arrearage)
        TextView tvItemSearchMedicalRecordIsArrearage;
        @BindView(R.id.tv_item_search_medical_record_tags)
        TextView tvItemSearchMedicalRecordTags;
        @BindView(R.id.ll_item_search_medical_record)
        LinearLayout llItemSearchMedicalRecord;


        public MyHolder(View view) {
            super(view);
            // AutoUtils adapts the inflated row first. ButterKnife then fills the @BindView fields
            // through the MyHolder binding class.
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * OnItemClickListener监听器
     * id:病历id
     */
    public interface OnItemClickListener {
        /**
         * Receives the record id and whether that record is an image case.
         */
        void OnItemClick(String id, boolean isImageCase);
    }


}
