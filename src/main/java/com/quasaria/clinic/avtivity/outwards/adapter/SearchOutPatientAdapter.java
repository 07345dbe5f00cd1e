/*
 * Shows patient search results in a RecyclerView, one row per PatientModel. Each row fills name,
 * flags, code and phone from the model and hides optional parts when their data is empty. Results
 * are appended through addData, and a tap on a row hands its model to the registered
 * OnItemClickListener. ButterKnife binds the row views through the generated binding class for
 * MyHolder.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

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
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchOutPatientAdapter extends RecyclerView.Adapter<SearchOutPatientAdapter.MyHolder> {
    /**
     * Holds the list given to the constructor by reference. addData appends into it, and a null
     * list counts as empty.
     */
    private List<PatientModel> items;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchOutPatientAdapter(List<PatientModel> items) {
        this.items = items;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_search_patient, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final PatientModel patientModel = items.get(position);
        holder.tvSearchPatientPhoneIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchPatientImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchPatientArrearage.setTypeface(QieZiApplication.ICON_FONT);
        // The model is captured for each bind, and the listener is checked at click time, so a
        // listener set after binding still receives the tapped patient.
        holder.rlSearchPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(patientModel);
                }
            }
        });
        // Names longer than five characters are cut to five characters plus "...", so "ABCDEFG"
        // shows as "ABCDE...". PatientName must not be null.
        if (patientModel.PatientName.length()>5){
            holder.tvSearchPatientName.setText(patientModel.PatientName.substring(0,5)+"...");
        }else {
            holder.tvSearchPatientName.setText(patientModel.PatientName);
        }
        // Each optional view is set both visible and hidden in its branches because holders are
        // recycled.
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
        // The code line appears only when PatientCode is non-empty, and it is prefixed with "No.".
        if (!TextUtils.isEmpty(patientModel.PatientCode)) {
            holder.tvSearchPatientCode.setVisibility(View.VISIBLE);
            holder.tvSearchPatientCode.setText("No." + patientModel.PatientCode);
        } else {
            holder.tvSearchPatientCode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(patientModel.Tel)) {
            holder.llSearchPatientPhone.setVisibility(View.VISIBLE);
            holder.tvSearchPatientPhone.setText(patientModel.Tel);
        } else {
            holder.llSearchPatientPhone.setVisibility(View.GONE);
        }
        // The divider is hidden above the first row only.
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

    public void addData(List<PatientModel> items) {
        // The parameter shadows the field. A null or empty batch becomes an empty list so the
        // addAll below adds nothing, and a missing backing list is created first. Results are
        // always appended, never replaced.
        if (ListUtils.isEmpty(items)) {
            items = new ArrayList<PatientModel>();
        }
        if (this.items == null) {
            this.items = new ArrayList<PatientModel>();
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the generated binding class can assign them.
     */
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
     * Receives the model of the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(PatientModel patientModel);
    }
}
