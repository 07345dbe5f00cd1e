/*
 * Lists cases for selection, one row each, showing visit date, first or follow-up visit, doctor
 * name and an icon-font check mark. Tapping the row hands its Id and IsImageCase to the listener.
 * Tapping the check mark flips isChecked on the shared model, restyles only that holder, and
 * reports the CaseCode of every checked case through OnDataChanged. Both callbacks go through one
 * OnItemClickListener, so with no listener set the toggle still changes state but nothing is
 * reported.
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
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.bean.GoldenCheckedCasebean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoldenCheckedCaseAdapter extends RecyclerView.Adapter<GoldenCheckedCaseAdapter.MyHolder> {

    /** 数据源 */
    private List<GoldenCheckedCasebean> goldenCheckedCasebean;

    /**
     * Used only to resolve string and color resources for the check mark.
     */
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoldenCheckedCaseAdapter(Context context, List<GoldenCheckedCasebean> goldenCheckedCasebean) {
        this.goldenCheckedCasebean = goldenCheckedCasebean;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //xml文件转view对象
        View view = View.inflate(parent.getContext(), R.layout.item_checked_case, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Set on every bind so the check-mark strings render as glyphs of the app's icon font.
        holder.tvItemGoldenCheckedCaseCheckedStatus.setTypeface(QieZiApplication.ICON_FONT);// 设置字体图标
        // The first row has no divider above it; every later row shows one.
        if (position == 0) {
            holder.vItemGoldenCheckedCaseLine.setVisibility(View.GONE);
        } else {
            holder.vItemGoldenCheckedCaseLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemGoldenCheckedCaseDate.setText(DateUtil.getYearMonthDay(goldenCheckedCasebean.get(position).VisitingTime));
        if (goldenCheckedCasebean.get(position).CaseType == 1)// 1复诊，其余初诊
            holder.tvItemGoldenCheckedCaseTime.setText("复诊");
        else
            holder.tvItemGoldenCheckedCaseTime.setText("初诊");

        // WorkerModel must be non-null for every case; formatEmptyString2 handles only the name.
        holder.tvItemGoldenCheckedCaseDoctorName.setText("Dr." + StringUtils.formatEmptyString2(goldenCheckedCasebean.get(position).WorkerModel.WorkerName));
        //这里是设置点击监听的位置。在监听里面再处理事件的细节
        holder.rlItemGoldenCheckedCases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the item at the position captured when the row was bound.
                    onItemClickListener.OnItemClick(goldenCheckedCasebean.get(position).Id, goldenCheckedCasebean.get(position).IsImageCase);
                }
            }
        });

        // Sets the unchecked text and color first, so a recycled holder never keeps a checked look
        // from the row it showed before.
        holder.tvItemGoldenCheckedCaseCheckedStatus.setText(context.getResources().getString(R.string.qz_234));
        holder.tvItemGoldenCheckedCaseCheckedStatus.setTextColor(context.getResources().getColor(R.color.c_dbdbdb));
        if (goldenCheckedCasebean.get(position).isChecked) {
            holder.tvItemGoldenCheckedCaseCheckedStatus.setText(context.getResources().getString(R.string.qz_235));
            holder.tvItemGoldenCheckedCaseCheckedStatus.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
        }
        holder.tvItemGoldenCheckedCaseCheckedStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder views are updated directly and notifyDataSetChanged is not called, so
                // only this row redraws.
                if (goldenCheckedCasebean.get(position).isChecked) {
                    goldenCheckedCasebean.get(position).isChecked = false;
                    holder.tvItemGoldenCheckedCaseCheckedStatus.setText(context.getResources().getString(R.string.qz_234));
                    holder.tvItemGoldenCheckedCaseCheckedStatus.setTextColor(context.getResources().getColor(R.color.c_dbdbdb));
                } else {
                    goldenCheckedCasebean.get(position).isChecked = true;
                    holder.tvItemGoldenCheckedCaseCheckedStatus.setText(context.getResources().getString(R.string.qz_235));
                    holder.tvItemGoldenCheckedCaseCheckedStatus.setTextColor(context.getResources().getColor(R.color.c_7a80fa));
                }
                if (onItemClickListener != null) {
                    // Collects CaseCodes in list order across every case, shown or not. For
                    // example, cases A checked, B unchecked, C checked give [A.CaseCode,
                    // C.CaseCode]; unchecking both gives an empty list.
                    ArrayList<String> stringList = new ArrayList<>();
                    for (GoldenCheckedCasebean bean : goldenCheckedCasebean) {
                        if (bean.isChecked)
                            stringList.add(bean.CaseCode);
                    }
                    onItemClickListener.OnDataChanged(stringList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty source yields zero rows.
        return ListUtils.isEmpty(goldenCheckedCasebean) ? 0 : goldenCheckedCasebean.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_golden_checked_case_line)
        View vItemGoldenCheckedCaseLine;
        @BindView(R.id.tv_item_golden_checked_case_checked_status)
        TextView tvItemGoldenCheckedCaseCheckedStatus;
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * OnItemClick fires on a row tap. OnDataChanged fires after each check-mark toggle and gets
     * the full current set of checked case codes.
     */
    public interface OnItemClickListener {
        void OnItemClick(String id, boolean isImage);

        public void OnDataChanged(ArrayList<String> stringList);
    }
}
