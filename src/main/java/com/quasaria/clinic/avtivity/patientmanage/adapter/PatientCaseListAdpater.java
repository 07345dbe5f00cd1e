/*
 * Shows a patient's case history as a timeline list with one row per CaseListModel, and reports a
 * tapped row's Id and IsImageCase to a registered listener. Each row's connector lines, month
 * label and day block are chosen by comparing its VisitingTime with the row just above it, so only
 * neighbouring rows form a group. The adapter keeps the caller's list rather than a copy: setData
 * swaps it, setMoreData appends to it, and both then trigger a full rebind.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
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
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.bean.CaseListModel;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PatientCaseListAdpater extends RecyclerView.Adapter<PatientCaseListAdpater.MyHolder> {

    /**
     * The live backing list; position indexes straight into it in every bind and every click.
     */
    ArrayList<CaseListModel> mData = new ArrayList<>();
    Context mContext;
    private OnItemClickListener mOnItemClickListener;


    /**
     * datas must be an ArrayList or the cast throws ClassCastException. The list is stored, not
     * copied, so changes the caller makes to it appear on the next rebind.
     */
    public PatientCaseListAdpater(Context context, List<CaseListModel> datas) {
        this.mContext = context;
        this.mData = (ArrayList<CaseListModel>) datas;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_history, null);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {


        holder.tvItemHistoryDoctorName.setText("Dr." + StringUtils.formatEmptyString(mData.get(position).DoctorName));

        // Each non-empty RelationName entry is followed by a slash, so the entries A, empty and B
        // give A/B/. A list whose entries are all empty gives an empty label, and only a list that
        // ListUtils reports empty shows --.
        StringBuffer tags = new StringBuffer("");
        if (!ListUtils.isEmpty(mData.get(position).RelationName)) {
            for (int i = 0; i < mData.get(position).RelationName.size(); i++) {
                if (!TextUtils.isEmpty(mData.get(position).RelationName.get(i))) {
                    tags.append(mData.get(position).RelationName.get(i) + "/");
                }
            }
            holder.tvItemHistoryTags.setText(tags.toString());
        } else {
            holder.tvItemHistoryTags.setText("--");
        }

        // Only CaseType 0 shows the status label; the else branch hides it again on a recycled
        // holder.
        if (mData.get(position).CaseType == 0) {
            holder.tvItemHistoryStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemHistoryStatus.setVisibility(View.GONE);
        }
        // The first row has no row above it, so it shows its month (the first seven characters of
        // VisitingTime) and the day block, and hides all three connector lines. VisitingTime must
        // be at least ten characters long, or the substring calls below throw.
        if (position == 0) {
            holder.tvItemHistoryDate.setText(mData.get(position).VisitingTime.substring(0, 7));
            holder.tvItemHistoryDate.setVisibility(View.VISIBLE);
            holder.vItemHistoryLine.setVisibility(View.GONE);
            holder.vItemHistoryLineAll.setVisibility(View.GONE);
            holder.vItemHistoryLineHalf.setVisibility(View.GONE);
            holder.rlItemHistoryDay.setVisibility(View.VISIBLE);
        } else {

            if (DateUtil.getYearMonth(mData.get(position).VisitingTime).equals(DateUtil.getYearMonth(mData.get(position - 1).VisitingTime))) {
                //显示 年月 //隐藏line_all 显示 line 隐藏 line_half
                holder.tvItemHistoryDate.setVisibility(View.VISIBLE);
                holder.vItemHistoryLine.setVisibility(View.VISIBLE);
                holder.vItemHistoryLineAll.setVisibility(View.GONE);
                holder.vItemHistoryLineHalf.setVisibility(View.GONE);
                holder.rlItemHistoryDay.setVisibility(View.VISIBLE);
            } else {
                //不显示 年月 //显示line_all 隐藏 line 隐藏 line_half
                holder.tvItemHistoryDate.setVisibility(View.GONE);
                holder.vItemHistoryLine.setVisibility(View.GONE);
                holder.vItemHistoryLineAll.setVisibility(View.VISIBLE);
                holder.vItemHistoryLineHalf.setVisibility(View.GONE);
                holder.rlItemHistoryDay.setVisibility(View.VISIBLE);
            }
            // The month text is set for every later row, even when it is hidden, so a recycled
            // holder never keeps another row's month.
            holder.tvItemHistoryDate.setText(mData.get(position).VisitingTime.substring(0, 7));

            // Traced against the previous row: on the same day only the half line shows and the
            // day block is hidden. In the same month but on another day, the line shows and the
            // month label does not. In a different month, both the line and the month label show.
            if (DateUtil.getYearMonthDay(mData.get(position).VisitingTime).equals(DateUtil.getYearMonthDay(mData.get(position - 1).VisitingTime))) {
                //隐藏date line_all line 显示line_half 隐藏日期
                holder.tvItemHistoryDate.setVisibility(View.GONE);
                holder.vItemHistoryLine.setVisibility(View.GONE);
                holder.vItemHistoryLineAll.setVisibility(View.GONE);
                holder.vItemHistoryLineHalf.setVisibility(View.VISIBLE);
                holder.rlItemHistoryDay.setVisibility(View.GONE);
            } else {
                //date only for a new month, hide line_all, show line, show day
                holder.tvItemHistoryDate.setVisibility(DateUtil.getYearMonth(mData.get(position).VisitingTime).equals(DateUtil.getYearMonth(mData.get(position - 1).VisitingTime)) ? View.GONE : View.VISIBLE);
                holder.vItemHistoryLine.setVisibility(View.VISIBLE);
                holder.vItemHistoryLineAll.setVisibility(View.GONE);
                holder.vItemHistoryLineHalf.setVisibility(View.GONE);
                holder.rlItemHistoryDay.setVisibility(View.VISIBLE);
            }
        }


        holder.tvItemHistoryDay.setText(mData.get(position).VisitingTime.substring(8, 10));
        // If dayForWeek throws, the stack trace is printed and the week label is not updated for
        // this row.
        try {
            holder.tvItemHistoryWeek.setText(DateUtils.dayForWeek(mData.get(position).VisitingTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Click
        holder.llItemItemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. The listener is read when
                // the tap happens, so taps made before setOnItemClickListener do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mData.get(position).Id, mData.get(position).IsImageCase);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns zero whenever ListUtils.isEmpty reports the list empty; otherwise returns its
        // size.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }


    public void setData(ArrayList<CaseListModel> data) {
        // This empties the current list, unless it is the list passed in, before the new one
        // replaces it. The current list may be the caller's list from the constructor. Later calls
        // to setMoreData append to the list passed here.
        if (mData != data) {
            mData.clear();
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, which may be the caller's list from the constructor or from
     * setData. A null argument makes ArrayList.addAll throw NullPointerException.
     */
    public void setMoreData(ArrayList<CaseListModel> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list itself, so edits to it change what the next rebind shows.
     */
    public ArrayList<CaseListModel> getData(ArrayList<CaseListModel> data) {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_history_line_all)
        View vItemHistoryLineAll;
        @BindView(R.id.v_item_history_line)
        View vItemHistoryLine;
        @BindView(R.id.v_item_history_line_half)
        View vItemHistoryLineHalf;
        @BindView(R.id.tv_item_history_date)
        TextView tvItemHistoryDate;
        @BindView(R.id.tv_item_history_day)
        TextView tvItemHistoryDay;
        @BindView(R.id.tv_item_history_week)
        TextView tvItemHistoryWeek;
        @BindView(R.id.tv_item_history_doctor_name)
        TextView tvItemHistoryDoctorName;
        @BindView(R.id.tv_item_history_tags)
        TextView tvItemHistoryTags;
        @BindView(R.id.tv_item_history_status)
        TextView tvItemHistoryStatus;
        @BindView(R.id.ll_item_item_history)
        LinearLayout llItemItemHistory;
        @BindView(R.id.rl_item_history_day)
        RelativeLayout rlItemHistoryDay;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }


    /**
     * 单击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(String id, boolean isimageCase);
    }
}
