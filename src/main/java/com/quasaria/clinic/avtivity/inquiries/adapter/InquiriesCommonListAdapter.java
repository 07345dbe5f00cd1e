/*
 * Shows appointment bookings in a RecyclerView, one row per BookingBean.ItemsBean, with patient
 * and doctor names, a start-end time span, the aims joined by slashes, icon flags for important
 * and arrears patients, and date headers. Because holders are reused, onBindViewHolder first
 * resets every optional view to its default and then applies the item's own state. setData
 * replaces the list and addData appends to whatever list setData stored. A tap on a row's layout
 * sends that row's item to the listener given to setOnItemClickListener.
 */
package com.quasaria.clinic.avtivity.inquiries.adapter;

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
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.inquiries.bean.BookingBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InquiriesCommonListAdapter extends RecyclerView.Adapter<InquiriesCommonListAdapter.MyHolder> {

    /**
     * When 1, date headers are never shown and only the first row hides its divider; any other
     * value turns on grouping by day.
     */
    private int type;
    /**
     * Stored by reference, so addData adds to the same list object the caller passed to setData.
     */
    private List<BookingBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.inquiries_common_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final BookingBean.ItemsBean itemsBean = items.get(position);

        // Both flags start hidden and use the icon font, so a reused holder never keeps the
        // previous item's flags.
        holder.tvInquiriesCommonListArrears.setVisibility(View.GONE);
        holder.tvInquiriesCommonListImportant.setVisibility(View.GONE);
        holder.tvInquiriesCommonListImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvInquiriesCommonListArrears.setTypeface(QieZiApplication.ICON_FONT);

        holder.tvInquiriesCommonListAim.setVisibility(View.GONE);

        if (itemsBean.IsArrearage)
            holder.tvInquiriesCommonListArrears.setVisibility(View.VISIBLE);
        if (itemsBean.IsImportant)
            holder.tvInquiriesCommonListImportant.setVisibility(View.VISIBLE);
        holder.tvInquiriesCommonListPatientName.setText(StringUtils.formatEmptyString(itemsBean.PatientName));
        holder.tvInquiriesCommonListDoctorName.setText("Dr." + StringUtils.formatEmptyString(itemsBean.DoctorName));

        // Time column is start and end formatted to hours and minutes, joined by a hyphen.
        holder.tvInquiriesCommonListTime.setText(DateUtils.instance().getHourMinutes(itemsBean.StartTime) + "-" + DateUtils.instance().getHourMinutes(itemsBean.EndTime));

        // The aim view stays hidden unless the list has entries. For aims named "A", "B" and "C"
        // the loop builds "A/B/C", with a slash before every name except the first.
        if (!ListUtils.isEmpty(itemsBean.Aim)) {
            holder.tvInquiriesCommonListAim.setVisibility(View.VISIBLE);
            StringBuilder aim = new StringBuilder();
            for (int i = 0; i < itemsBean.Aim.size(); i++) {
                if (i != 0)
                    aim.append("/");
                aim.append(itemsBean.Aim.get(i).Name);
            }
            holder.tvInquiriesCommonListAim.setText(aim.toString());

        }


        //预约患者
        holder.tvInquiriesCommonListPatlogtype.setVisibility(View.GONE);
        // Only a PatlogType of 0 shows this label; every other value leaves it hidden.
        if (itemsBean.PatlogType == 0) {
            holder.tvInquiriesCommonListPatlogtype.setVisibility(View.VISIBLE);
        }

        //日期的显示
        holder.tvInquiriesCommonListDate.setVisibility(View.GONE);
        // By default the date header is hidden and the divider shown; the branches below swap them
        // where a new day starts.
        holder.tvInquiriesCommonListLine.setVisibility(View.VISIBLE);

        if (type == 1) {
            if (position == 0) {
                holder.tvInquiriesCommonListLine.setVisibility(View.GONE);
            }

        } else {
            // The first row always opens with a header. The header text comes from StartTime:
            // month and day when its year is the current year, otherwise year, month and day.
            if (position == 0) {
                holder.tvInquiriesCommonListDate.setVisibility(View.VISIBLE);
                holder.tvInquiriesCommonListLine.setVisibility(View.GONE);
                if (DateUtil.getIntyear(items.get(position).StartTime) == DateUtil.getNowYear()) {
                    holder.tvInquiriesCommonListDate.setText(DateUtil.getMonthDay(items.get(position).StartTime));
                } else {
                    holder.tvInquiriesCommonListDate.setText(DateUtil.getYearMonthDay(items.get(position).StartTime));
                }
            } else {
                // A header appears when this item's Date, formatted as year-month-day, differs
                // from the previous item's. For items dated 3 May, 3 May and 4 May, headers show
                // at positions 0 and 2 and the divider shows at position 1. The day test uses
                // Date, but the header text uses StartTime.
                if (!DateUtils.instance().getYearMonthDay(itemsBean.Date).equals(DateUtils.instance().getYearMonthDay(items.get(position - 1).Date))) {
                    holder.tvInquiriesCommonListDate.setVisibility(View.VISIBLE);
                    holder.tvInquiriesCommonListLine.setVisibility(View.GONE);
                    if (DateUtil.getIntyear(items.get(position).StartTime) == DateUtil.getNowYear()) {
                        holder.tvInquiriesCommonListDate.setText(DateUtil.getMonthDay(items.get(position).StartTime));
                    } else {
                        holder.tvInquiriesCommonListDate.setText(DateUtil.getYearMonthDay(items.get(position).StartTime));
                    }
                }
            }
        }
        // A fresh listener is set on every bind, replacing the old one, so a reused holder reports
        // the item it now shows.
        holder.rlInquiriesCommonList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, which keeps the adapter showing
        // no rows before setData runs.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * setData must have stored a list that supports addAll before this is called. The whole list
     * is then redrawn, not only the appended range.
     */
    public void addData(List<BookingBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<BookingBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BookingBean.ItemsBean itemsBean);
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_inquiries_common_list_date)
        TextView tvInquiriesCommonListDate;
        @BindView(R.id.tv_inquiries_common_list_line)
        View tvInquiriesCommonListLine;
        @BindView(R.id.tv_inquiries_common_list_patient_name)
        TextView tvInquiriesCommonListPatientName;  //患者姓名
        @BindView(R.id.tv_inquiries_common_list_important)
        TextView tvInquiriesCommonListImportant;  //重要患者
        @BindView(R.id.tv_inquiries_common_list_arrears)
        TextView tvInquiriesCommonListArrears;  //欠费患者
        @BindView(R.id.tv_inquiries_common_list_doctor_name)
        TextView tvInquiriesCommonListDoctorName;  //医生姓名
        @BindView(R.id.tv_inquiries_common_list_time)
        TextView tvInquiriesCommonListTime; //预约时间
        @BindView(R.id.tv_inquiries_common_list_aim)
        TextView tvInquiriesCommonListAim;  //预约事由
        @BindView(R.id.rl_inquiries_common_list)
        RelativeLayout rlInquiriesCommonList;
        @BindView(R.id.tv_inquiries_common_list_patlogtype)
        TextView tvInquiriesCommonListPatlogtype;  //预约患者

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils.auto is applied to the whole row before ButterKnife assigns the annotated
            // fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
