/*
 * Shows payment records as RecyclerView rows, each with patient name, doctor name, amount and icon
 * markers for important or in-arrears patients. The caller supplies the list through setData, may
 * append further pages with addData, and receives taps through OnItemClickListener. Each row
 * holder finds its views through ButterKnife. For every position, onBindViewHolder decides whether
 * to show a date header or a separator line by comparing the row's payment day with the previous
 * row's.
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
import com.quasaria.clinic.avtivity.inquiries.bean.TransactionRecordBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TransactionRecordListAdapter extends RecyclerView.Adapter<TransactionRecordListAdapter.MyHolder> {

    /**
     * Caller's list, held without copying; null until setData runs, and addData appends to this
     * same list.
     */
    private List<TransactionRecordBean.ItemsBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * Layout mode: 1 shows no date headers, and any other value groups rows under day headers.
     */
    private int type;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.transaction_record_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so the click listener created below can capture this row's own record.
        final TransactionRecordBean.ItemsBean itemsBean = items.get(position);
        // Holders are recycled, so both markers are hidden first and shown again only when this
        // record's flags are set; otherwise a previous row's markers would stay visible.
        holder.tvInquiriesCommonListArrears.setVisibility(View.GONE);
        holder.tvInquiriesCommonListImportant.setVisibility(View.GONE);
        holder.tvInquiriesCommonListImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvInquiriesCommonListArrears.setTypeface(QieZiApplication.ICON_FONT);
        // Patient and DoctorModel are read without null checks, so every record must carry both.
        if (itemsBean.Patient.IsArrearage) {
            holder.tvInquiriesCommonListArrears.setVisibility(View.VISIBLE);
        }
        if (itemsBean.Patient.IsImportant) {
            holder.tvInquiriesCommonListImportant.setVisibility(View.VISIBLE);
        }
        holder.tvInquiriesCommonListPatientName.setText(StringUtils.formatEmptyString(itemsBean.Patient.PatientName));
        holder.tvInquiriesCommonListDoctorName.setText("Dr." + StringUtils.formatEmptyString(itemsBean.DoctorModel.WorkerName));
        holder.tvInquiriesCommonListMoney.setText(MoneyUtils.instance().format(itemsBean.PayPrice, "￥",false));
        // Every row starts with the line shown and the header hidden; the branches below only swap
        // in a header.
        holder.tvInquiriesCommonListDate.setVisibility(View.GONE);
        holder.tvInquiriesCommonListLine.setVisibility(View.VISIBLE);
        // With type 1 there are no headers, and only the first row hides its separator so the list
        // does not open with a line.
        if (type == 1) {
            if (position == 0) {
                holder.tvInquiriesCommonListLine.setVisibility(View.GONE);
            }
        } else {
            // The first row always opens a day group, with a header in place of the line.
            if (position == 0) {
                holder.tvInquiriesCommonListDate.setVisibility(View.VISIBLE);
                holder.tvInquiriesCommonListLine.setVisibility(View.GONE);
                // The year is left out when the payment falls in the current year; otherwise the
                // full date is shown.
                if (DateUtil.getIntyear(itemsBean.PayTime) == DateUtil.getNowYear()) {
                    holder.tvInquiriesCommonListDate.setText(DateUtil.getMonthDay(itemsBean.PayTime));
                } else {
                    holder.tvInquiriesCommonListDate.setText(DateUtil.getYearMonthDay(itemsBean.PayTime));
                }
            } else {
                // A new header starts whenever this row's payment day differs from the previous
                // row's. For example, days A, A, B give header, line, header. Rows group correctly
                // only if the list is ordered by day, because a day that reappears later gets a
                // second header.
                if (!DateUtils.instance().getYearMonthDay(itemsBean.PayTime).equals(DateUtils.instance().getYearMonthDay(items.get(position - 1).PayTime))) {
                    holder.tvInquiriesCommonListDate.setVisibility(View.VISIBLE);
                    holder.tvInquiriesCommonListLine.setVisibility(View.GONE);
                    if (DateUtil.getIntyear(itemsBean.PayTime) == DateUtil.getNowYear()) {
                        holder.tvInquiriesCommonListDate.setText(DateUtil.getMonthDay(itemsBean.PayTime));
                    } else {
                        holder.tvInquiriesCommonListDate.setText(DateUtil.getYearMonthDay(itemsBean.PayTime));
                    }
                }
            }
        }
        // A new listener is set on every bind so a tap reports this position's record. The
        // listener field is read at click time, so a listener set after binding still works.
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
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }


    /**
     * Appends to the list given to setData, which must have been called first, then redraws every
     * row so headers are worked out again across the joined pages.
     */
    public void addData(List<TransactionRecordBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, keeping the caller's reference, and redraws all rows.
     */
    public void setData(List<TransactionRecordBean.ItemsBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TransactionRecordBean.ItemsBean item);
    }


    /**
     * Row views. The fields are package-private so the binding class can assign them directly.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_inquiries_common_list_date)
        TextView tvInquiriesCommonListDate;
        @BindView(R.id.tv_inquiries_common_list_line)
        View tvInquiriesCommonListLine;
        @BindView(R.id.tv_inquiries_common_list_patient_name)
        TextView tvInquiriesCommonListPatientName;
        @BindView(R.id.tv_inquiries_common_list_important)
        TextView tvInquiriesCommonListImportant;
        @BindView(R.id.tv_inquiries_common_list_arrears)
        TextView tvInquiriesCommonListArrears;
        @BindView(R.id.tv_inquiries_common_list_doctor_name)
        TextView tvInquiriesCommonListDoctorName;
        @BindView(R.id.tv_inquiries_common_list_money)
        TextView tvInquiriesCommonListMoney;
        @BindView(R.id.rl_inquiries_common_list)
        RelativeLayout rlInquiriesCommonList;

        public MyHolder(View itemView) {
            super(itemView);
            // 适配分辨率大小
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
