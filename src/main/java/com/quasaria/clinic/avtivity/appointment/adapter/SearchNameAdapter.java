/*
 * Shows patient search results as rows, one per PatientModel, and passes the tapped patient to a
 * listener. The list comes from the constructor or setData, and setData also redraws every row,
 * while addData appends in place. onBindViewHolder sets every optional view on each bind because
 * rows are recycled, so a row shown earlier for a patient with a phone number does not keep that
 * number for one without.
 */
package com.quasaria.clinic.avtivity.appointment.adapter;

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
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchNameAdapter extends RecyclerView.Adapter<SearchNameAdapter.MyHolder> {
    /**
     * Backing list. When it is null or empty, getItemCount reports zero rows.
     */
    private List<PatientModel> list;
    private OnItemClickListener onItemClickListener;

    public void setData(List<PatientModel> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchNameAdapter(List<PatientModel> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached here. RecyclerView attaches it
        // later.
        View view = View.inflate(parent.getContext(), R.layout.item_appoint_popu, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final PatientModel item = list.get(position);
        holder.tvTel.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvPatientImportant.setTypeface(QieZiApplication.ICON_FONT); //使用应用程序公共字体
        holder.tvPatientArrearage.setTypeface(QieZiApplication.ICON_FONT); //使用应用程序公共字体
        holder.tvPatientName.setText(StringUtils.formatEmptyString(item.PatientName));
        if (position == 0) { //如果是第一个则要隐藏掉分隔线
            holder.vSearchPatientLine.setVisibility(View.GONE);
        } else {
            holder.vSearchPatientLine.setVisibility(View.VISIBLE);
        }
        if (item.IsImportant) {
            holder.tvPatientImportant.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatientImportant.setVisibility(View.GONE);
        }
        if (item.IsArrearage) {
            holder.tvPatientArrearage.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatientArrearage.setVisibility(View.GONE);
        }
        // Cleared first so that a recycled row never keeps an earlier patient's number. For
        // PatientCode "123" the text becomes "NO.123".
        holder.tvPatientNumber.setText("");
        if (!TextUtils.isEmpty(item.PatientCode)) {
            holder.tvPatientNumber.setText("NO." + item.PatientCode);
        }
        // The phone icon and the number are shown or cleared together, depending on whether Tel is
        // empty.
        if (!TextUtils.isEmpty(item.Tel)){
            holder.tvTel.setVisibility(View.VISIBLE);
            holder.tvPatientMobile.setText(item.Tel);
        }else{
            holder.tvTel.setVisibility(View.GONE);
            holder.tvPatientMobile.setText("");
        }
        // A new listener is attached on every bind and captures this row's item, so a click
        // reports the patient currently shown. The adapter's listener field is read at click time,
        // so a listener set after binding still receives the click.
        holder.rlSearchPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PatientModel item);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_search_patient_line)
        View vSearchPatientLine;
        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;
        @BindView(R.id.tv_patient_number)
        TextView tvPatientNumber;
        @BindView(R.id.tv_patient_mobile)
        TextView tvPatientMobile;
        @BindView(R.id.tvTel)
        TextView tvTel;
        @BindView(R.id.tv_patient_important)
        TextView tvPatientImportant;
        @BindView(R.id.tv_patient_arrearage)
        TextView tvPatientArrearage;
        @BindView(R.id.rl_search_patient)
        RelativeLayout rlSearchPatient;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     * Appends to the current list without calling notifyDataSetChanged, so the visible rows stay
     * the same until the adapter is next refreshed. The list must be non-null and support addAll.
     */
    public void addData(List<PatientModel> list) {
        this.list.addAll(list);
    }
}
