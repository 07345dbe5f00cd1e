/*
 * Lists the workers who can be picked as follow-up visitors and lets the user tick or untick them.
 * hasCheck is the caller's list of ticked worker ids, shared with the caller and changed in place
 * on each tap. doctorDoctors holds the matching worker beans that getDoctorDoctors hands back.
 * setData stores the list and adds every already-ticked worker to doctorDoctors, and
 * onBindViewHolder draws the tick from hasCheck and toggles both lists on click.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.InterviewDrBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择回访人的adapter
 */

public class ChoseVisitPersionAdapter extends RecyclerView.Adapter<ChoseVisitPersionAdapter.MyHolder> {
    private List<InterviewDrBean> data;
    /**
     * The selected workers; contains and remove rely on InterviewDrBean equality, and the contains
     * check before each add keeps this list free of duplicates.
     */
    public ArrayList<InterviewDrBean> doctorDoctors = new ArrayList<>();
    private ArrayList<String> hasCheck;

    public ChoseVisitPersionAdapter(ArrayList<String> hasCheck) {
        this.hasCheck = hasCheck;//已选中的回访人id
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_visit_persion, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int i) {
        final InterviewDrBean item = data.get(i);
        holder.txCheck.setTypeface(QieZiApplication.ICON_FONT);
        holder.adapterTopLine.setVisibility(View.VISIBLE);
        // The first row keeps its top line's space but hides it (INVISIBLE, not GONE).
        if (i == 0) {
            holder.adapterTopLine.setVisibility(View.INVISIBLE);
        }
        // tag4 is reset on every bind and shown only for the default worker; the name goes into
        // tag3 either way.
        holder.tag4.setVisibility(View.GONE);
        if (item.isIsDefault()) {
            holder.tag4.setVisibility(View.VISIBLE);
            String text = item.getWorkerName();
            holder.tag3.setText(text);
        } else {
            holder.tag3.setText(item.getWorkerName());
        }
        holder.txCheck.setVisibility(View.INVISIBLE);
        // Pre-checked workers enter doctorDoctors in setData, so rows never scrolled into
        // view are in getDoctorDoctors too.
        if (hasCheck.contains(item.getWorkerId())) {
            holder.txCheck.setVisibility(View.VISIBLE);
            if (!doctorDoctors.contains(item)) {
                doctorDoctors.add(item);
            }
        }
        holder.layoutCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap toggles the worker: both lists gain or lose it together, keeping
                // hasCheck's ids and doctorDoctors' beans in step.
                if (!doctorDoctors.contains(item)) {
                    doctorDoctors.add(item);
                    hasCheck.add(item.getWorkerId());
                    holder.txCheck.setVisibility(View.VISIBLE);
                } else {
                    doctorDoctors.remove(item);
                    hasCheck.remove(item.getWorkerId());
                    holder.txCheck.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData, or after a null list, the adapter shows no rows.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public ArrayList<InterviewDrBean> getDoctorDoctors() {
        return doctorDoctors;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_top_line)
        View adapterTopLine;
        @BindView(R.id.tag3)
        TextView tag3;
        @BindView(R.id.tag4)
        TextView tag4;
        @BindView(R.id.tx_check)
        TextView txCheck;
        @BindView(R.id.layout_cash)
        RelativeLayout layoutCash;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, and does not clear earlier selections from
     * doctorDoctors.
     */
    public void setData(List<InterviewDrBean> data1) {
        this.data = data1;
        if (data1 != null) {
            for (InterviewDrBean bean : data1) {
                if (hasCheck.contains(bean.getWorkerId()) && !doctorDoctors.contains(bean)) {
                    doctorDoctors.add(bean);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<InterviewDrBean> getData() {
        return data;
    }
}
