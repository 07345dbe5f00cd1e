/*
 * Shows a list of PatientModel rows in a RecyclerView and reports a tap on a row to an optional
 * listener, passing the patient's id and model. Callers hand in a list through the constructor or
 * setData, extend it with addData, and switch the phone line with setShowPhone. setData, addData
 * and setShowPhone each call notifyDataSetChanged, so every visible row is rebound.
 * onBindViewHolder resets each view whose state varies before setting it, because holders are
 * reused for other positions.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.graphics.Paint;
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

public class SearchPatientAdapter extends RecyclerView.Adapter<SearchPatientAdapter.MyHolder> {
    private List<PatientModel> items;
    private OnItemClickListener onItemClickListener;
    private boolean isShowPhone = true; //默认显示手机号

    public SearchPatientAdapter(List<PatientModel> items) {
        this.items = items;
    }

    /**
     * 设置是否显示手机号
     *
     * @param isShowPhone 是否显示
     */
    public void setShowPhone(boolean isShowPhone) {
        this.isShowPhone = isShowPhone;
        notifyDataSetChanged();
    }

    public void setData(List<PatientModel> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row's root is inflated without layout params taken from the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_search_patient, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The divider is shown first and hidden only for position 0, so a recycled holder that
        // last showed the first row gets its divider back.
        holder.vSearchPatientLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vSearchPatientLine.setVisibility(View.GONE);
        }
        // Captured as final for the click listener below; its Id is what the listener receives.
        final PatientModel patientModel = items.get(position);
        holder.tvSearchPatientPhoneIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchPatientImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvSearchPatientArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.rlSearchPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(patientModel.Id, patientModel);
                }
            }
        });
        // Only a non-null Enabled other than 1 strikes the name through. For example, 0 strikes
        // it, while 1 or null clears the flag, which a reused holder might still carry.
        if (patientModel.Enabled != null && patientModel.Enabled != 1) {//非启用状态加删除线
            holder.tvSearchPatientName.getPaint().setFlags(
                    holder.tvSearchPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvSearchPatientName.getPaint().setFlags(
                    holder.tvSearchPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.tvSearchPatientName.setText(patientModel.PatientName);
        // Both badges and the code start hidden and are shown only when their condition holds, for
        // the same reuse reason as the divider.
        holder.tvSearchPatientArrearage.setVisibility(View.GONE);
        if (patientModel.IsArrearage) {//是欠费
            holder.tvSearchPatientArrearage.setVisibility(View.VISIBLE);
        }
        holder.tvSearchPatientImportant.setVisibility(View.GONE);
        if (patientModel.IsImportant) {//是重点关注
            holder.tvSearchPatientImportant.setVisibility(View.VISIBLE);
        }
        holder.tvSearchPatientCode.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(patientModel.PatientCode)) {//患者编号
            holder.tvSearchPatientCode.setVisibility(View.VISIBLE);
            // For a code of 123 the text reads NO.123.
            holder.tvSearchPatientCode.setText("NO." + patientModel.PatientCode);
        }
        // With isShowPhone false, the phone row stays hidden whatever Tel holds.
        if (isShowPhone) {
            if (!TextUtils.isEmpty(patientModel.Tel)) {
                holder.llSearchPatientPhone.setVisibility(View.VISIBLE);
                holder.tvSearchPatientPhone.setText(patientModel.Tel);
                holder.llSearchPatientPhone.setVisibility(View.VISIBLE);
            } else {
                holder.llSearchPatientPhone.setVisibility(View.GONE);
                holder.llSearchPatientPhone.setVisibility(View.GONE);
            }
        } else {
            holder.llSearchPatientPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts zero whenever ListUtils.isEmpty reports the list empty.
        return ListUtils.isEmpty(items) ? 0 : items.size();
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
            // Fills the @BindView fields through the generated
            // SearchPatientAdapter$MyHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void addData(List<PatientModel> items) {
        //判空处理
        if (ListUtils.isEmpty(items)) {
            // An empty input is replaced by a fresh list, so addAll appends nothing but the rows
            // are still redrawn.
            items = new ArrayList<>();
        }
        // Appends into the list object given to the constructor or setData, so that caller's list
        // grows too.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnItemClick(String patientId, PatientModel patientModel);
    }
}
