/*
 * Lists interview items in a RecyclerView, one row per AllInterviewBean.ItemsBean, showing the
 * visit date, the patient name, and important and arrearage markers. Callers supply the list
 * through setData or extend it with addData, and both refresh the whole list. Because holders are
 * reused, each bind first resets every view it may change and then fills them from the item. A tap
 * on a row goes to the listener set by setOnRecyclerViewItemClickListener, with the item and its
 * position.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.AllInterviewBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class AllInterViewsAdapter extends RecyclerView.Adapter<AllInterViewsAdapter.MyHolder> {
    /**
     * Backing list. It is null until setData is called, and getItemCount reports zero rows for
     * null or empty. addData appends to this same list object.
     */
    private List<AllInterviewBean.ItemsBean> data;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the RecyclerView does not supply layout params for the
        // row's root.
        View view = View.inflate(parent.getContext(), R.layout.item_all_interview, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final AllInterviewBean.ItemsBean item = data.get(position);
        holder.itemAllArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.itemAllImportant.setTypeface(QieZiApplication.ICON_FONT);
        // The divider shows on every row except the first. It is reset here because a recycled
        // holder may last have been bound at position 0.
        holder.itemAllLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.itemAllLine.setVisibility(View.GONE);
        }
        holder.itemAllImportant.setVisibility(View.GONE);
        holder.itemAllArrearage.setVisibility(View.GONE);
        // Clearing the paint flags removes a strike-through left by an earlier item, but it also
        // clears anti-aliasing, which is why anti-aliasing is switched back on right after.
        holder.itemUserName.getPaint().setFlags(0);
        holder.itemUserName.getPaint().setAntiAlias(true);
        holder.itemUserName.setText("");
        if (item != null) {
            if (item.getInterviewDate() != null) {
                // The first ten characters of InterviewDate are taken as yyyy-MM-dd. For a date in
                // the current year only characters 5 to 9 are shown (MM-dd); otherwise the full
                // yyyy-MM-dd is shown.
                String time = item.getInterviewDate().substring(0, 10);
                if (DateUtils.isThisYear(time.substring(0, 4))) {
                    holder.itemAllTime.setText(time.substring(5, 10));
                } else {
                    holder.itemAllTime.setText(time);
                }
            }
            AllInterviewBean.ItemsBean.PatientModelBean patientModelBean = item.getPatientModel();
            if (patientModelBean != null) {
                holder.itemUserName.getPaint().setFlags(0);
                // A null Enabled counts as enabled. Only a non-null value other than 1 strikes the
                // name through.
                if (patientModelBean.Enabled != null && patientModelBean.Enabled != 1) {
                    holder.itemUserName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }
                holder.itemUserName.setText(patientModelBean.getPatientName());
                if (patientModelBean.isIsImportant()) {
                    holder.itemAllImportant.setVisibility(View.VISIBLE);
                }
                if (patientModelBean.isIsArrearage()) {
                    holder.itemAllArrearage.setVisibility(View.VISIBLE);
                }
            }
            holder.itemUserName.getPaint().setAntiAlias(true);

        }
        // The listener captures this bind's item and position. While no listener has been set,
        // taps do nothing.
        holder.itemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null)
                    onRecyclerViewItemClickListener.onItemClick(item, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    public void setData(List<AllInterviewBean.ItemsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<AllInterviewBean.ItemsBean> data) {
        // Appends to the existing list in place and redraws every row.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_all_line)
        TextView itemAllLine;
        @BindView(R.id.item_user_name)
        TextView itemUserName;
        @BindView(R.id.item_all_important)
        TextView itemAllImportant;
        @BindView(R.id.item_all_arrearage)
        TextView itemAllArrearage;
        @BindView(R.id.item_all_time)
        TextView itemAllTime;
        @BindView(R.id.item_all)
        RelativeLayout itemAll;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRecyclerViewItemClickListener(AllInterViewsAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Optional row-tap callback, which may stay null.
     */
    private AllInterViewsAdapter.OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(AllInterviewBean.ItemsBean data, int position);
    }

    //删除
    public void remove(int position) {
        // Changes only the backing list, and only when it is non-empty. This method makes no
        // notify call.
        if (!ListUtils.isEmpty(data))
            data.remove(position);
    }
}
