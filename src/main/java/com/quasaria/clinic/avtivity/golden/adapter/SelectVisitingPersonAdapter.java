/*
 * Lists patients to choose from. Each row shows the name, optional important and arrears flags, an
 * optional code and phone, and a divider above every row but the first. The adapter keeps the list
 * reference it was built with, and addData appends to that same list and redraws. Tapping a row's
 * container sends the patient's Id and bean to the listener, if one is set. The flag and phone
 * icon views use the application's icon font.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.SelectVisitingPersonBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectVisitingPersonAdapter extends RecyclerView.Adapter<SelectVisitingPersonAdapter.MyHolder> {


    private List<SelectVisitingPersonBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, not copied; addData later appends to it, so it must be
     * non-null and support addAll.
     */
    public SelectVisitingPersonAdapter(List<SelectVisitingPersonBean.ItemsBean> items) {
        this.items = items;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_search_patient, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so the click listener below refers to this row's bean.
        final SelectVisitingPersonBean.ItemsBean patientModel = items.get(position);
        // These three views render glyphs from the shared icon font rather than plain text.
        holder.tvSearchPatientPhoneIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchPatientImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchPatientArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.rlSearchPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is needed; taps are ignored until one is set.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(patientModel.Id, patientModel);
                }
            }
        });
        holder.tvSearchPatientName.setText(patientModel.PatientName);
        // Every field sets visibility in both branches, because a recycled holder may still show
        // the previous patient's state.
        if (patientModel.IsArrearage) {
            holder.tvSearchPatientArrearage.setVisibility(View.VISIBLE);
        } else {
            holder.tvSearchPatientArrearage.setVisibility(View.GONE);
        }
        if (patientModel.IsImportant) {
            holder.tvSearchPatientImportant.setVisibility(View.VISIBLE);
        } else {
            holder.tvSearchPatientImportant.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(patientModel.PatientCode)) {
            holder.tvSearchPatientCode.setVisibility(View.VISIBLE);
            // For example, PatientCode "A12" is shown as "NO.A12"; a null or empty code hides the
            // view.
            holder.tvSearchPatientCode.setText("NO." + patientModel.PatientCode);
        } else {
            holder.tvSearchPatientCode.setVisibility(View.GONE);
        }
        // The whole phone group, icon included, is hidden when Tel is null or empty.
        if (!TextUtils.isEmpty(patientModel.Tel)) {
            holder.llSearchPatientPhone.setVisibility(View.VISIBLE);
            holder.tvSearchPatientPhone.setText(patientModel.Tel);
        } else {
            holder.llSearchPatientPhone.setVisibility(View.GONE);
        }
        // The divider sits above each row, so it is hidden for the first one only.
        if (position == 0) {
            holder.vSearchPatientLine.setVisibility(View.GONE);
        } else {
            holder.vSearchPatientLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public void addData(List<SelectVisitingPersonBean.ItemsBean> items) {
        // A null or empty argument is swapped for an empty list, so addAll adds nothing but the
        // list is still redrawn.
        if (ListUtils.isEmpty(items)) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_search_patient_line)
        View vSearchPatientLine;
        @BindView(R.id.rl_search_patient)
        RelativeLayout rlSearchPatient;
        @BindView(R.id.tv_search_patient_name)
        TextView tvSearchPatientName;
        @BindView(R.id.tv_search_patient_important)
        TextView tvSearchPatientImportant;
        @BindView(R.id.tv_search_patient_arrearage)
        TextView tvSearchPatientArrearage;
        @BindView(R.id.tv_search_patient_code)
        TextView tvSearchPatientCode;
        @BindView(R.id.tv_search_patient_phone_icon)
        TextView tvSearchPatientPhoneIcon;
        @BindView(R.id.tv_search_patient_phone)
        TextView tvSearchPatientPhone;
        @BindView(R.id.ll_search_patient_phone)
        LinearLayout llSearchPatientPhone;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the patient's Id and the full row bean of the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id, SelectVisitingPersonBean.ItemsBean model);
    }
}
