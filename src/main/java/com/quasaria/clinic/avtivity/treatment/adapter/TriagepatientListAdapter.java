/*
 * Shows triage bookings in a RecyclerView as rows grouped by booking status, with a header on the
 * first row of each group and a count per group passed in from outside. The constructor keeps the
 * caller's list and the five counts. onBindViewHolder reads one bean per position and fills the
 * views that MyHolder gets through ButterKnife. Tapping a row flips that bean's isChecked flag and
 * rebinds the whole list. A bean with an empty Id is drawn as the empty-text line, with the
 * patient row hidden.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.content.Context;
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
import com.quasaria.clinic.avtivity.treatment.bean.TriagePatientListBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TriagepatientListAdapter extends RecyclerView.Adapter<TriagepatientListAdapter.MyHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied, so the isChecked changes made by row taps land in
     * the caller's beans.
     */
    private List<TriagePatientListBean.ItemsBean.BookingListBean> triagePatientListBean;
    /**
     * These counts are shown in brackets after each group title. Only the constructor sets them
     * and they are not computed from the list, so they change only when a new adapter is built.
     */
    private int notArrivedCount,waitingCount,treatingCount,completedCount,cancelledCount;
    public TriagepatientListAdapter(List<TriagePatientListBean.ItemsBean.BookingListBean> triagePatientListBean, Context context, int notArrivedCount, int waitingCount, int treatingCount, int completedCount, int cancelledCount) {
        this.triagePatientListBean = triagePatientListBean;
        this.context = context;
        this.notArrivedCount = notArrivedCount;
        this.waitingCount = waitingCount;
        this.treatingCount = treatingCount;
        this.completedCount = completedCount;
        this.cancelledCount = cancelledCount;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view = View.inflate(arg0.getContext(), R.layout.item_triage_patient_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The section title is shown only on the first item of each status group
        if(position==0){
                holder.tvItemTriagePatientListTitle.setVisibility(View.VISIBLE);
        }else{
            // Items of one status must sit next to each other. For statuses [0, 0, 1], headers
            // show at positions 0 and 2, but [0, 1, 0] would show the status-0 header twice.
            if(triagePatientListBean.get(position).Status==triagePatientListBean.get(position-1).Status)
                holder.tvItemTriagePatientListTitle.setVisibility(View.GONE);
            else
                holder.tvItemTriagePatientListTitle.setVisibility(View.VISIBLE);
        }
        // Status 0, 1, 2, 3 and -1 each pick a title with their own count; for example, Status 1
        // with waitingCount 4 shows the waiting label followed by "(4)". Any other Status sets no
        // title text.
        if(triagePatientListBean.get(position).Status==0){
            holder.tvItemTriagePatientListTitle.setText("未到达 ("+notArrivedCount+")");
            holder.tvItemTriagePatientListEmpty.setText("暂无信息");
        }else if(triagePatientListBean.get(position).Status==1){
            holder.tvItemTriagePatientListTitle.setText("候诊中 ("+waitingCount+")");
            holder.tvItemTriagePatientListEmpty.setText("暂无信息");
        }else if(triagePatientListBean.get(position).Status==2){
            holder.tvItemTriagePatientListTitle.setText("治疗中 ("+treatingCount+")");
            holder.tvItemTriagePatientListEmpty.setText("暂无信息");
        }else if(triagePatientListBean.get(position).Status==3){
            holder.tvItemTriagePatientListTitle.setText("已完成 ("+completedCount+")");
            holder.tvItemTriagePatientListEmpty.setText("暂无信息");
        }else if(triagePatientListBean.get(position).Status==-1){
            holder.tvItemTriagePatientListTitle.setText("取消 ("+cancelledCount+")");
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a bean with no Id shows only
        // the empty-text line.
        if(TextUtils.isEmpty(triagePatientListBean.get(position).Id)){
            holder.tvItemTriagePatientListEmpty.setVisibility(View.VISIBLE);
            holder.rlItemTriagePatientList.setVisibility(View.GONE);
        }else{
            holder.rlItemTriagePatientList.setVisibility(View.VISIBLE);
            holder.tvItemTriagePatientListEmpty.setVisibility(View.GONE);
            // A name longer than five characters is cut to its first five plus "...", so a
            // seven-character name shows five characters and the dots. A name of exactly five is
            // shown whole.
            if(triagePatientListBean.get(position).PatientName.length()>5)
                holder.tvItemTriagePatientListName.setText(triagePatientListBean.get(position).PatientName.substring(0,5)+"...");
            else
                holder.tvItemTriagePatientListName.setText(triagePatientListBean.get(position).PatientName);
            // Defaults are set before each condition because holders are recycled. Without them, a
            // row would keep the aim tag or text of the item it last showed.
            holder.tvItemTriagePatientListDutyName.setText("- -");
            holder.rlItemTriagePatientListDutyNameIdentifying.setVisibility(View.GONE);
            if(!ListUtils.isEmpty(triagePatientListBean.get(position).Aim)){
                holder.rlItemTriagePatientListDutyNameIdentifying.setVisibility(View.VISIBLE);
                // The duty text is the list of aim names from getAimString, turned into one string
                // by ListUtils.List2String.
                holder.tvItemTriagePatientListDutyName.setText(ListUtils.List2String(getAimString(triagePatientListBean.get(position).Aim)));
            }
            // If DateUtil.getHourMinutes gives the same string for start and end, that one value
            // is shown. Otherwise the two values are joined by a dash.
            if(DateUtil.getHourMinutes(triagePatientListBean.get(position).StartTime).equals(DateUtil.getHourMinutes(triagePatientListBean.get(position).EndTime)))
                holder.tvItemTriagePatientListTime.setText(DateUtil.getHourMinutes(triagePatientListBean.get(position).StartTime));
            else
                holder.tvItemTriagePatientListTime.setText(DateUtil.getHourMinutes(triagePatientListBean.get(position).StartTime)+"-"+DateUtil.getHourMinutes(triagePatientListBean.get(position).EndTime));
            holder.tvItemTriagePatientListIsChecked.setTypeface(QieZiApplication.ICON_FONT);
            // qz_93 is the default, qz_27 replaces it when isChecked is true, and qz_51 replaces
            // either when BookingCount is above zero. So a bean with isChecked true and
            // BookingCount 2 shows qz_51.
            holder.tvItemTriagePatientListIsChecked.setText(R.string.qz_93);
            if(triagePatientListBean.get(position).isChecked)
                holder.tvItemTriagePatientListIsChecked.setText(R.string.qz_27);
            if(triagePatientListBean.get(position).BookingCount != null && triagePatientListBean.get(position).BookingCount > 0)
                holder.tvItemTriagePatientListIsChecked.setText(R.string.qz_51);
            holder.rlItemTriagePatientList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with a positive BookingCount ignore taps. Others flip isChecked on the
                    // bean itself, and notifyDataSetChanged rebinds every row so the icon is drawn
                    // again from the stored flag.
                    if(triagePatientListBean.get(position).BookingCount == null || triagePatientListBean.get(position).BookingCount <= 0) {
                        if (triagePatientListBean.get(position).isChecked) {
                            triagePatientListBean.get(position).isChecked = false;
                            holder.tvItemTriagePatientListIsChecked.setText(R.string.qz_93);
                        } else {
                            triagePatientListBean.get(position).isChecked = true;
                            holder.tvItemTriagePatientListIsChecked.setText(R.string.qz_27);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            holder.tvItemTriagePatientListIsImportant.setTypeface(QieZiApplication.ICON_FONT);
            holder.tvItemTriagePatientListIsNotPay.setTypeface(QieZiApplication.ICON_FONT);
            // Each badge is hidden before its flag can show it, so a recycled holder does not keep
            // a badge from an earlier bean. PatlogType 0 shows the patlogtype view.
            holder.tvItemTriagePatientListIsImportant.setVisibility(View.GONE);
            if (triagePatientListBean.get(position).IsImportant)
                holder.tvItemTriagePatientListIsImportant.setVisibility(View.VISIBLE);
            holder.tvItemTriagePatientListIsNotPay.setVisibility(View.GONE);
            if (triagePatientListBean.get(position).IsArrearage)
                holder.tvItemTriagePatientListIsNotPay.setVisibility(View.VISIBLE);
            holder.rlItemTriagePatientPatlogtype.setVisibility(View.GONE);
            if(triagePatientListBean.get(position).PatlogType==0)
                holder.rlItemTriagePatientPatlogtype.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies each aim's Name into a new list in the same order. An empty aim list gives an empty
     * result.
     */
    public List<String> getAimString(List<TriagePatientListBean.ItemsBean.BookingListBean.AimBean> aim) {
        List<String> stringList = new ArrayList<>();
        for (TriagePatientListBean.ItemsBean.BookingListBean.AimBean aimBean : aim) {
            stringList.add(aimBean.Name);
        }
        return stringList;
    }
    @Override
    public int getItemCount() {
        // Reports zero when ListUtils.isEmpty says the list is empty, and the list's size
        // otherwise.
        return ListUtils.isEmpty(triagePatientListBean)?0:triagePatientListBean.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_triage_patient_list_duty_name_identifying)
        RelativeLayout rlItemTriagePatientListDutyNameIdentifying;
        @BindView(R.id.tv_item_triage_patient_list_title)
        TextView tvItemTriagePatientListTitle;
        @BindView(R.id.tv_item_triage_patient_list_empty)
        TextView tvItemTriagePatientListEmpty;
        @BindView(R.id.rl_item_triage_patient_patlogtype)
        TextView rlItemTriagePatientPatlogtype;
        @BindView(R.id.tv_item_triage_patient_list_is_checked)
        TextView tvItemTriagePatientListIsChecked;
        @BindView(R.id.tv_item_triage_patient_list_name)
        TextView tvItemTriagePatientListName;
        @BindView(R.id.tv_item_triage_patient_list_is_important)
        TextView tvItemTriagePatientListIsImportant;
        @BindView(R.id.tv_item_triage_patient_list_is_not_pay)
        TextView tvItemTriagePatientListIsNotPay;
        @BindView(R.id.tv_item_triage_patient_list_duty_name_identifying)
        TextView tvItemTriagePatientListDutyNameIdentifying;
        @BindView(R.id.tv_item_triage_patient_list_duty_name)
        TextView tvItemTriagePatientListDutyName;
        @BindView(R.id.tv_item_triage_patient_list_time)
        TextView tvItemTriagePatientListTime;
        @BindView(R.id.rl_item_triage_patient_list)
        RelativeLayout rlItemTriagePatientList;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
