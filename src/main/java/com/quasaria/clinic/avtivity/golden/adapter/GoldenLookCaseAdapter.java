/*
 * Shows a patient's case records as a RecyclerView list, one row per LookCaseListBean, with visit
 * date, visit kind and doctor name. The caller hands over the list at construction and the adapter
 * reads it on every bind. Rows inflate item_look_case and get their views through ButterKnife in
 * MyHolder. Tapping a row passes that record's Id and IsImageCase values to the listener
 * registered with setOnItemClickListener.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.LookCaseListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看病历的adapter
 */
public class GoldenLookCaseAdapter extends RecyclerView.Adapter<GoldenLookCaseAdapter.MyHolder> {

    private Context context;

    /**
     * Held by reference, not copied, so changes the caller makes to this list are what later binds
     * and getItemCount see.
     */
    private List<LookCaseListBean> goldenCheckedCasebean;

    /**
     * May stay null, in which case row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public GoldenLookCaseAdapter(Context context, List<LookCaseListBean> goldenCheckedCasebean) {
        this.goldenCheckedCasebean = goldenCheckedCasebean;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String id, String isImageCase);
        void OnDataChanged(ArrayList<String> data);
    }

    @Override
    public void onBindViewHolder(final GoldenLookCaseAdapter.MyHolder holder, final int position) {
        // The first row hides its connecting line and every other row shows it. Both branches are
        // needed because a recycled holder keeps the visibility from the row it showed before.
        if (position == 0) {
            holder.vItemGoldenCheckedCaseLine.setVisibility(View.GONE);
        } else {
            holder.vItemGoldenCheckedCaseLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemGoldenCheckedCaseDate.setText(DateUtil.getYearMonthDay(goldenCheckedCasebean.get(position).VisitingTime));
        // A CaseType of exactly "1" picks the follow-up label and any other value picks the
        // first-visit label. CaseType must be non-null because equals is called on it.
        if (goldenCheckedCasebean.get(position).CaseType.equals("1")) {
            holder.tvItemGoldenCheckedCaseTime.setText("复诊");
        } else {
            holder.tvItemGoldenCheckedCaseTime.setText("初诊");
        }
        // The doctor name goes through StringUtils.formatEmptyString2 before the "Dr." prefix is
        // added.
        holder.tvItemGoldenCheckedCaseDoctorName.setText("Dr." + StringUtils.formatEmptyString2(goldenCheckedCasebean.get(position).DoctorName));

        // The listener field is read at tap time, so a listener set after binding still receives
        // the tap. The record is looked up by the position captured when this row was bound.
        holder.rlItemGoldenCheckedCases
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(
                                    goldenCheckedCasebean.get(position).Id,goldenCheckedCasebean.get(position).IsImageCase);
                        }
                    }
                });
    }



    @Override
    public GoldenLookCaseAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent. The RecyclerView attaches the returned view itself.
        View view = View.inflate(parent.getContext(), R.layout.item_look_case, null);
        return new GoldenLookCaseAdapter.MyHolder(view);
    }

    @Override
    public int getItemCount() {
        // size is read only when ListUtils.isEmpty reports the list as non-empty; otherwise the
        // list shows zero rows.
        return ListUtils.isEmpty(goldenCheckedCasebean) ? 0 : goldenCheckedCasebean.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_golden_checked_case_line)
        View vItemGoldenCheckedCaseLine;
        @BindView(R.id.tv_item_golden_checked_case_date)
        TextView tvItemGoldenCheckedCaseDate;
        @BindView(R.id.tv_item_golden_checked_case_time)
        TextView tvItemGoldenCheckedCaseTime;
        @BindView(R.id.tv_item_golden_checked_case_doctor_name)
        TextView tvItemGoldenCheckedCaseDoctorName;
        @BindView(R.id.rl_item_golden_checked_cases)
        RelativeLayout rlItemGoldenCheckedCases;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor fills the view fields a single time per inflated
            // row, and onBindViewHolder reuses them across every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
