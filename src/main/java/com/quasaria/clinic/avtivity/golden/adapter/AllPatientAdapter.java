/*
 * Shows a list of patient entries in a RecyclerView, one row per ItemsBean, and reports a tap on a
 * row as that entry's Id. The list and a ListBean for the current worker are fixed at
 * construction. The ListBean's WorkerCode decides which of two date layouts each row uses.
 * onBindViewHolder fills a recycled MyHolder whose views its binding class looked up, and wires a
 * click handler that calls, at tap time, whatever listener setOnItemClickListener last stored.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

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
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.AllPatientBean;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class AllPatientAdapter extends RecyclerView.Adapter<AllPatientAdapter.MyHolder> {

    /**
     * Held by reference as passed in; there is no setter, so the owner must change this same list
     * and notify the adapter itself.
     */
    private List<AllPatientBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * Worker descriptor whose WorkerCode selects the row layout in onBindViewHolder; a null value
     * selects the default layout.
     */
    private AllDoctorBean.ListBean listBeansalltype;

    public AllPatientAdapter(List<AllPatientBean.ItemsBean> items, AllDoctorBean.ListBean listBeansalltype) {
        this.items = items;
        this.listBeansalltype = listBeansalltype;
    }

    /**
     * Receives the Id of the tapped entry, not its position.
     */
    public interface OnItemClickListener {
        public void onItemClick(String visitId);
    }

    /**
     * Can be set or replaced at any time, because each click reads the field when it happens; a
     * null listener makes taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_golden_all_patient, null);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Both flag views use the application's icon font; only their visibility changes per row
        // below.
        holder.tvItemGoldenAllPatientIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemGoldenAllPatientIsImportant.setTypeface(QieZiApplication.ICON_FONT);

        // Worker codes 2, 12 and 13 show only the full date; other codes keep the previous visibility
        if (listBeansalltype != null && !TextUtils.isEmpty(listBeansalltype.WorkerCode) && !listBeansalltype.WorkerCode.equals("8")) {
            // For example, with WorkerCode "2" the year-month-day view is shown and the month-day
            // time, aim and doctor views are hidden; codes "12" and "13" below do exactly the
            // same.
            if (listBeansalltype.WorkerCode.equals("2")) {
                holder.tvItemGoldenAllPatientFixTime.setVisibility(View.VISIBLE);
                holder.tvItemGoldenAllPatientTime.setVisibility(View.GONE);
                holder.tvItemGoldenAllPatientAim.setVisibility(View.GONE);
                holder.tvItemGoldenAllPatientDoctor.setVisibility(View.GONE);
            } else if (listBeansalltype.WorkerCode.equals("12")) {
                holder.tvItemGoldenAllPatientFixTime.setVisibility(View.VISIBLE);
                holder.tvItemGoldenAllPatientTime.setVisibility(View.GONE);
                holder.tvItemGoldenAllPatientAim.setVisibility(View.GONE);
                holder.tvItemGoldenAllPatientDoctor.setVisibility(View.GONE);
            } else if (listBeansalltype.WorkerCode.equals("13")) {
                holder.tvItemGoldenAllPatientFixTime.setVisibility(View.VISIBLE);
                holder.tvItemGoldenAllPatientTime.setVisibility(View.GONE);
                holder.tvItemGoldenAllPatientAim.setVisibility(View.GONE);
                holder.tvItemGoldenAllPatientDoctor.setVisibility(View.GONE);
            }
        } else {
            // Default layout, taken for a null ListBean, an empty WorkerCode or code "8":
            // month-day time, aim and doctor shown, full date hidden.
            holder.tvItemGoldenAllPatientFixTime.setVisibility(View.GONE);
            holder.tvItemGoldenAllPatientTime.setVisibility(View.VISIBLE);
            holder.tvItemGoldenAllPatientAim.setVisibility(View.VISIBLE);
            holder.tvItemGoldenAllPatientDoctor.setVisibility(View.VISIBLE);
        }

        // The divider is hidden above the first row only, so with three rows it shows above rows 1
        // and 2. Both branches set it because holders are recycled: a holder last bound to row 0
        // would otherwise keep its line hidden.
        if (position == 0) {
            holder.wLine.setVisibility(View.GONE);
        } else {
            holder.wLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemGoldenAllPatientName.setText(items.get(position).PatientName);
        // Each flag is set in both branches for the same reason: a recycled holder would otherwise
        // keep the previous row's visibility.
        if (items.get(position).IsImportant) {
            holder.tvItemGoldenAllPatientIsImportant.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemGoldenAllPatientIsImportant.setVisibility(View.GONE);
        }
        if (items.get(position).IsArrearage) {
            holder.tvItemGoldenAllPatientIsArrearage.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemGoldenAllPatientIsArrearage.setVisibility(View.GONE);
        }
        // Both date views get text from the same AddDateTime, whichever of them the WorkerCode
        // made visible.
        holder.tvItemGoldenAllPatientTime.setText(DateUtil.getMonthDay(items.get(position).AddDateTime));
        holder.tvItemGoldenAllPatientAim.setText(StringUtils.formatEmptyString2(StringUtils.getAim(items.get(position).Aim)));
        holder.tvItemGoldenAllPatientFixTime.setText(DateUtil.getYearMonthDay(items.get(position).AddDateTime));
        // A null or empty DoctorName shows the fixed placeholder "Dr.- -" and skips
        // formatEmptyString.
        if (TextUtils.isEmpty(items.get(position).DoctorName)) {
            holder.tvItemGoldenAllPatientDoctor.setText("Dr.- -");
        } else {
            holder.tvItemGoldenAllPatientDoctor.setText(StringUtils.formatEmptyString(items.get(position).DoctorName));
        }


        // Each bind installs a new listener that captures this bind's position and looks up the
        // entry's Id only when tapped.
        holder.rlItemGoldAllPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(items.get(position).Id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Its fields are package-visible so the binding class can assign them directly.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_golden_all_patient_name)
        TextView tvItemGoldenAllPatientName;
        @BindView(R.id.tv_item_golden_all_patient_is_important)
        TextView tvItemGoldenAllPatientIsImportant;
        @BindView(R.id.tv_item_golden_all_patient_is_arrearage)
        TextView tvItemGoldenAllPatientIsArrearage;
        @BindView(R.id.tv_item_golden_all_patient_time)
        TextView tvItemGoldenAllPatientTime;
        @BindView(R.id.tv_item_golden_all_patient_doctor)
        TextView tvItemGoldenAllPatientDoctor;
        @BindView(R.id.tv_item_golden_all_patient_aim)
        TextView tvItemGoldenAllPatientAim;
        @BindView(R.id.tv_item_golden_all_patient_fix_time)
        TextView tvItemGoldenAllPatientFixTime;
        @BindView(R.id.rl_item_gold_all_patient)
        RelativeLayout rlItemGoldAllPatient;
        @BindView(R.id.wLine)
        View wLine;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView before onCreateViewHolder returns the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
