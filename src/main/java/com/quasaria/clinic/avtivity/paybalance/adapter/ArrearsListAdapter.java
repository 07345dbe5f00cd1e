/*
 * Lists bills that have arrears, grouped by date under headers, with the patient's name, status
 * icons and the amount still owed. setData replaces the list and addData appends a further page to
 * it, and both refresh every row. Each bind fills a recycled row from the bill and patient at its
 * position and compares the bill's date with the previous row's to decide whether a date header or
 * a divider line is shown. Tapping a row reports the bill ID and status to the optional listener.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class ArrearsListAdapter extends RecyclerView.Adapter<ArrearsListAdapter.MyHolder> {

    private List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> items;

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show up on
     * the next refresh.
     */
    public void setData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list passed to setData, so setData must have been called first with a list
     * that supports addAll.
     */
    public void addData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporaryItems){
        items.addAll(temporaryItems);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_arrears_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvItemArrearsIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemArrearsIsNotPay.setTypeface(QieZiApplication.ICON_FONT);
        // A bill from the current year shows month-day, a bill from an earlier year shows the full
        // year-month-day; a later year or an empty BillTime sets no text here.
        if (!TextUtils.isEmpty(items.get(position).Bill.BillTime)) {
            if (DateUtil.getNowYear() == Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {
                holder.tv_item_arrears_time.setText(DateUtil.getMonth(items.get(position).Bill.BillTime) + "-" +
                        DateUtil.getday(items.get(position).Bill.BillTime));
            } else if (DateUtil.getNowYear() > Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {
                holder.tv_item_arrears_time.setText(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
            }
        }
        holder.tvItemArrearsMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.ArrearagePrice));
        // The by-stages tag is hidden first because rows are recycled, and shown only for
        // BussinesType 2.
        holder.tvItemArrearsIsByStages.setVisibility(View.GONE);
        if (items.get(position).Bill.BussinesType == 2) {
            holder.tvItemArrearsIsByStages.setVisibility(View.VISIBLE);
        }

        //------------------------------------------------------------------------------------------
        //判断 item 日期显示的状态
        holder.tvItemArrearsDate.setVisibility(View.VISIBLE);
        holder.v_tag_line.setVisibility(View.GONE);
        // The first row always gets a header: today plus the weekday if its bill date is today,
        // otherwise the earlier label.
        if (position == 0) {
            //第一条数据，显示日期并需要判断
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getNowDates())) {
                //今日
                String time = DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
                holder.tvItemArrearsDate.setText("今日/" + time);
            } else {
                //更早
                holder.tvItemArrearsDate.setText("更早");
            }
        } else {
            //其他数据获取当前position 数据对应的日期和前一条数据的日期进行比较
            if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime)
                    .equals(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime))) {
                //跟上一条数据时间相同
                holder.v_tag_line.setVisibility(View.VISIBLE);
                holder.tvItemArrearsDate.setVisibility(View.GONE);
            } else if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getNowDates())) {
                //更早的最开始一条数据
                holder.tvItemArrearsDate.setText("更早");
            } else {
                //更早的其他数据
                holder.v_tag_line.setVisibility(View.VISIBLE);
                holder.tvItemArrearsDate.setVisibility(View.GONE);
            }
        }
        // The position captured here is the one at bind time; a full refresh from setData or
        // addData rebinds it.
        holder.ll_item_arrears_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(items.get(position).Bill.ID, items.get(position).Bill.BillStatus);
                }
            }
        });

        //获取姓名
        holder.tvItemArrearsName.setText("");
        // The name is cleared first so a recycled row does not keep an earlier patient's name when
        // this one is empty.
        if (items.get(position).Patient != null) {
            String PatientName = items.get(position).Patient.PatientName;
            if (!TextUtils.isEmpty(PatientName)) {
                holder.tvItemArrearsName.setText(PatientName);
            }
            // Paint flags are reset to 0 before the strike-through check, so a recycled row does
            // not keep an earlier patient's line. Any non-null Enabled value other than 1 gets the
            // strike-through.
            holder.tvItemArrearsName.getPaint().setFlags(0);
            if (items.get(position).Patient.Enabled!=null) {
                if (items.get(position).Patient.Enabled!=1) {
                    holder.tvItemArrearsName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                }
            }
            //设置抗锯齿
            holder.tvItemArrearsName.getPaint().setAntiAlias(true);


            //重要
            holder.tvItemArrearsIsImportant.setVisibility(View.GONE);
            if (items.get(position).Patient.IsImportant) {
                holder.tvItemArrearsIsImportant.setVisibility(View.VISIBLE);
            }
            //欠费
            holder.tvItemArrearsIsNotPay.setVisibility(View.GONE);
            if (items.get(position).Patient.IsArrearage) {
                holder.tvItemArrearsIsNotPay.setVisibility(View.VISIBLE);
            }
        } else {
            // Replacing the flags with only anti-aliasing clears any strike-through left from
            // earlier use; both status icons are hidden because there is no patient to describe.
            holder.tvItemArrearsName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            holder.tvItemArrearsIsImportant.setVisibility(View.GONE);
            holder.tvItemArrearsIsNotPay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero before setData has been called or when the list is empty.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final View v_tag_line;
        private final TextView tv_item_arrears_time;
        private LinearLayout ll_item_arrears_date;
        private TextView tvItemArrearsDate;
        private TextView tvItemArrearsName;
        private TextView tvItemArrearsIsImportant;
        private TextView tvItemArrearsIsNotPay;
        private TextView tvItemArrearsIsByStages;
        private TextView tvItemArrearsMoney;

        public MyHolder(View itemView) {
            super(itemView);
            v_tag_line = itemView.findViewById(R.id.v_tag_line);
            ll_item_arrears_date = (LinearLayout) itemView.findViewById(R.id.ll_item_arrears_date);
            tv_item_arrears_time = (TextView) itemView.findViewById(R.id.tv_item_arrears_time);
            tvItemArrearsDate = (TextView) itemView.findViewById(R.id.tv_item_arrears_date);
            tvItemArrearsName = (TextView) itemView.findViewById(R.id.tv_item_arrears_name);
            tvItemArrearsIsImportant = (TextView) itemView.findViewById(R.id.tv_item_arrears_is_important);
            tvItemArrearsIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_arrears_is_not_pay);
            tvItemArrearsIsByStages = (TextView) itemView.findViewById(R.id.tv_item_arrears_is_by_stages);
            tvItemArrearsMoney = (TextView) itemView.findViewById(R.id.tv_item_arrears_money);
        }
    }

    /**
     * BillStatus is passed along with the ID so the caller can choose a screen without loading the
     * bill first.
     */
    public interface OnItemClickListener {
        //进入该账单中的处理的接口
        void onItemClick(String billId, int BillStatus);
    }
}
