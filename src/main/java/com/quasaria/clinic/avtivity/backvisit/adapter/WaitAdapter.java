/*
 * Feeds a RecyclerView with interview items, one row per item, and groups the rows under date
 * headers. setData replaces the list and addMore appends to it; each one then calls
 * notifyDataSetChanged, so every visible row is bound again. onBindViewHolder first resets a
 * recycled holder. It then fills the patient name and two flag views from the item's patient
 * model. Last, it decides whether the row shows the tv_title_data header by comparing the item's
 * interview date with today and with the previous item's date. Row clicks go to an optional
 * SetOnItemClickLiener.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.backvisit.bean.InterViewBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import static com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil.*;

public class WaitAdapter extends RecyclerView.Adapter<WaitAdapter.WaitViewHolder> {

    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * The adapter owns this list. The constructor creates it, and after that it is only cleared or
     * appended to, never replaced, so it is never null.
     */
    private ArrayList<InterViewBean.Items> mItemsList = null;
    /**
     * Optional. It is read at click time, so it can be set before or after rows are bound; while
     * it is null, clicks do nothing.
     */
    private SetOnItemClickLiener onClickListener;

    public WaitAdapter(Context context) {
        this.mContext = context;
        mItemsList = new ArrayList<>();
    }


    /**
     * Replaces all rows. The items are copied into the adapter's own list, so later changes to the
     * caller's list object do not show up here. A null or empty list leaves the adapter empty.
     */
    public void setData(List<InterViewBean.Items> list) {
        mItemsList.clear();
        if (!ListUtils.isEmpty(list)) {
            mItemsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows. A full refresh is used instead of an insert notification for two
     * reasons: the old last row must be bound again to get its divider back, and the first new
     * row's header depends on the date of the row before it.
     */
    public void addMore(List<InterViewBean.Items> list) {
        if (!ListUtils.isEmpty(list)) {
            mItemsList.addAll(list);
        }
        notifyDataSetChanged();
    }


    public void setOnClickListener(SetOnItemClickLiener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public WaitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent to get layout params without attaching the view; RecyclerView
        // attaches it itself.
        return new WaitViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_interview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WaitViewHolder viewHolder, final int position) {
        // Holders are recycled, so every view this method may change is reset first; otherwise a
        // flag, a strike-through or a header from an earlier item would stay on screen.
        viewHolder.tvLine.setVisibility(View.VISIBLE);
        viewHolder.tvQian.setVisibility(View.GONE);
        viewHolder.tvZhongyao.setVisibility(View.GONE);
        // setFlags(0) clears every paint flag, anti-aliasing included, which is why anti-aliasing
        // is switched back on right after.
        viewHolder.tvName.getPaint().setFlags(0);
        viewHolder.tvName.getPaint().setAntiAlias(true);
        viewHolder.tvName.setText("");
        final InterViewBean.Items items = mItemsList.get(position);
        InterViewBean.PatientModel patientModel = items.getPatientModel();

        if (patientModel != null) {
            if (patientModel.getPatientName() != null) {
                viewHolder.tvName.getPaint().setFlags(0);
                // A null Enabled or a value of 1 leaves the name plain; any other value strikes it
                // through.
                if (patientModel.Enabled != null && patientModel.Enabled != 1) {
                    viewHolder.tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // If the model has no name, the text stays empty from the reset above.
                viewHolder.tvName.setText(items.getPatientName());

            }
            if (patientModel.getIsArrearage()) {
                viewHolder.tvQian.setVisibility(View.VISIBLE);
            }
            if (patientModel.getIsImportant()) {
                viewHolder.tvZhongyao.setVisibility(View.VISIBLE);
            }
            // Switched on again because the setFlags calls above overwrote the anti-alias flag.
            viewHolder.tvName.getPaint().setAntiAlias(true);
        }

        // The header starts hidden; only the branches below turn it on.
        viewHolder.tv_title_data.setVisibility(View.GONE);

        // The first row always shows a header, since there is no row before it to share a date
        // with.
        if (position == 0) {
            viewHolder.tv_title_data.setVisibility(View.VISIBLE);
            // When isbefoNowDate2 returns false for the item's year-month-day, the header reads
            // "进行中" and the row also shows its own month-day in tvInterviewDate.
            if (!isbefoNowDate2(parseDate(getYearMonthDay(mItemsList.get(position).getInterviewDate())))) {
                viewHolder.tv_title_data.setText("进行中");
                viewHolder.tvInterviewDate.setVisibility(View.VISIBLE);
                viewHolder.tvInterviewDate.setText(getMonthDay(mItemsList.get(position).getInterviewDate()));
            } else {
                // An item dated on today's year, month and day gets the "今日" header and no per-row
                // date.
                if ((getNowYear() == getIntyear(mItemsList.get(position).getInterviewDate())) && getNowMonths() == getIntMonth(mItemsList.get(position).getInterviewDate()) && getNowDays() == getIntday(mItemsList.get(position).getInterviewDate())) {
                    viewHolder.tvInterviewDate.setVisibility(View.GONE);
                    viewHolder.tv_title_data.setText("今日");
                } else if (isbefoNowDate2(parseDate(getYearMonthDay(mItemsList.get(position).getInterviewDate())))) {
                    viewHolder.tvInterviewDate.setVisibility(View.GONE);
                    // A date in the current year shows only month and day; a date in any other
                    // year gets the full year-month-day.
                    if (getIntyear(mItemsList.get(position).getInterviewDate()) == getNowYear()) {
                        viewHolder.tv_title_data.setText(getMonthDay(mItemsList.get(position).getInterviewDate()));
                    } else {
                        viewHolder.tv_title_data.setText(getYearMonthDay(mItemsList.get(position).getInterviewDate()));
                    }
                }
            }
        } else {
            // From the second row on, a header appears only when the date group changes. For
            // example, if two items in a row are both dated today, the first gets "今日" and the
            // second gets no header.
            if ((getNowYear() == getIntyear(mItemsList.get(position).getInterviewDate())) && getNowMonths() == getIntMonth(mItemsList.get(position).getInterviewDate()) && getNowDays() == getIntday(mItemsList.get(position).getInterviewDate())) {
                if ((getNowYear() == getIntyear(mItemsList.get(position - 1).getInterviewDate())) && getNowMonths() == getIntMonth(mItemsList.get(position - 1).getInterviewDate()) && getNowDays() == getIntday(mItemsList.get(position - 1).getInterviewDate())) {
                    viewHolder.tv_title_data.setVisibility(View.GONE);
                    viewHolder.tvInterviewDate.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_title_data.setVisibility(View.VISIBLE);
                    viewHolder.tvInterviewDate.setVisibility(View.GONE);
                    viewHolder.tv_title_data.setText("今日");
                }
            } else if (!isbefoNowDate2(parseDate(getYearMonthDay(mItemsList.get(position).getInterviewDate())))) {
                viewHolder.tv_title_data.setVisibility(View.GONE);
                viewHolder.tvInterviewDate.setVisibility(View.VISIBLE);
                viewHolder.tvInterviewDate.setText(getMonthDay(mItemsList.get(position).getInterviewDate()));
            } else {
                // The previous row is dated today and this one is not, so a new date group starts
                // here.
                if ((getNowYear() == getIntyear(mItemsList.get(position - 1).getInterviewDate())) && getNowMonths() == getIntMonth(mItemsList.get(position - 1).getInterviewDate()) && getNowDays() == getIntday(mItemsList.get(position - 1).getInterviewDate())) {
                    viewHolder.tv_title_data.setVisibility(View.VISIBLE);
                    viewHolder.tvInterviewDate.setVisibility(View.GONE);
                    if (getIntyear(mItemsList.get(position).getInterviewDate()) == getNowYear()) {
                        viewHolder.tv_title_data.

                                setText(getMonthDay(mItemsList.get(position).getInterviewDate()));

                    } else {
                        viewHolder.tv_title_data.setText(getYearMonthDay(mItemsList.get(position).getInterviewDate()));
                    }
                } else if (isbefoNowDate2(parseDate(getYearMonthDay(mItemsList.get(position - 1).getInterviewDate())))) {
                    // Both rows fall on the same year, month and day. For two items on one earlier
                    // day D, the first row carries the header for D and this one hides it.
                    if ((getIntyear(mItemsList.get(position).getInterviewDate()) == getIntyear(mItemsList.get(position - 1).getInterviewDate())) && getIntMonth(mItemsList.get(position).getInterviewDate()) == getIntMonth(mItemsList.get(position - 1).getInterviewDate()) && getIntday(mItemsList.get(position).getInterviewDate()) == getIntday(mItemsList.get(position - 1).getInterviewDate())) {
                        viewHolder.tv_title_data.setVisibility(View.GONE);
                        viewHolder.tvInterviewDate.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_title_data.setVisibility(View.VISIBLE);
                        viewHolder.tvInterviewDate.setVisibility(View.GONE);
                        if (getIntyear(mItemsList.get(position).getInterviewDate()) == getNowYear()) {
                            viewHolder.tv_title_data.setText(getMonthDay(mItemsList.get(position).getInterviewDate()));
                        } else {
                            viewHolder.tv_title_data.setText(getYearMonthDay(mItemsList.get(position).getInterviewDate()));
                        }
                    }
                } else {
                    // The previous item went through the branch where isbefoNowDate2 is false, so
                    // this row opens a new header with its own date.
                    viewHolder.tvInterviewDate.setVisibility(View.GONE);
                    viewHolder.tv_title_data.setVisibility(View.VISIBLE);
                    if (getIntyear(mItemsList.get(position).getInterviewDate()) == getNowYear()) {
                        viewHolder.tv_title_data.setText(getMonthDay(mItemsList.get(position).getInterviewDate()));
                    } else {
                        viewHolder.tv_title_data.setText(getYearMonthDay(mItemsList.get(position).getInterviewDate()));
                    }
                }
            }
        }

        // The listener captures items and position as they were at this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickItem(items, position);
                }
            }
        });
        viewHolder.tvLine.setVisibility(View.VISIBLE);
        // The last row hides its divider; appending more rows binds it again, so its line comes
        // back.
        if (position == mItemsList.size() - 1) {
            viewHolder.tvLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // mItemsList is never null after construction, so this check only matters for the empty
        // case.
        return ListUtils.isEmpty(mItemsList) ? 0 : mItemsList.size();
    }


    /**
     * Looks up each row view once, so onBindViewHolder can reuse them on every bind.
     */
    public static class WaitViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvZhongyao, tvQian, tvInterviewDate;
        private TextView tv_title_data, tvLine;

        public WaitViewHolder(View itemView) {
            super(itemView);
            tv_title_data = (TextView) itemView.findViewById(R.id.tv_title_data);
            tvLine = (TextView) itemView.findViewById(R.id.tv_top_line);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvZhongyao = (TextView) itemView.findViewById(R.id.tv_zhongyao);
            tvQian = (TextView) itemView.findViewById(R.id.tv_qian);
            tvInterviewDate = (TextView) itemView.findViewById(R.id.tv_interview_date);

            // The two flag views use the application's ICON_FONT typeface, which is set once per
            // holder rather than on every bind.
            tvQian.setTypeface(QieZiApplication.ICON_FONT);
            tvZhongyao.setTypeface(QieZiApplication.ICON_FONT);
        }
    }

    /**
     * Receives the clicked item and the position it had when its row was last bound.
     */
    public interface SetOnItemClickLiener {
        void clickItem(InterViewBean.Items items, int position);

    }


}
