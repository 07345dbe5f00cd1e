/*
 * Shows paid bills as RecyclerView rows, each with its PaidAmount, the patient's name and flag
 * icons, and a day header that is either shown or replaced by a divider line depending on the row
 * above. Rows arrive through setData, and addData can append more only after that. A registered
 * listener receives the bill's ID and status when a row is tapped. Each bind first puts visibility
 * and name styling back to defaults, because holders are recycled between rows.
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

public class PaidOffListAdapter extends RecyclerView.Adapter<PaidOffListAdapter.MyHolder> {
    /**
     * This is the same list object the caller passed to setData, not a copy, and it stays null
     * until setData runs. addData appends into it, so the caller's list grows as well.
     */
    private List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> items;
    /**
     * While this is null, taps are ignored.
     */
    private PaidOffListAdapter.OnItemClickListener onItemClickListener;

    // 刷新布局
    public void setData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> data) {
        // The list is stored by reference, then every visible row is rebound.
        this.items = data;
        this.notifyDataSetChanged();
    }

    /**
     * setData must already have stored a non-null, mutable list. A full refresh is used because
     * each row's header depends on the row before it.
     */
    public void addData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist) {
        items.addAll(temporarylist);
        this.notifyDataSetChanged();
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(PaidOffListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The first argument carries Bill.ID from the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(String patientInfoID, int status);
    }

    @Override
    public PaidOffListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_paid_off_list, null);
        return new PaidOffListAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaidOffListAdapter.MyHolder holder, final int position) {
        holder.tvItemPaidOffIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemPaidOffIsNotPay.setTypeface(QieZiApplication.ICON_FONT);

        // This list shows dates only through the header view, so the separate time view stays
        // hidden.
        holder.tv_item_paid_off_time.setVisibility(View.GONE);//时间是否显示

        //金额
        holder.tvItemPaidOffMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.PaidAmount));

        // The tag is hidden first so a recycled row does not keep it, then shown for BussinesType
        // 2.
        holder.tvItemPaidOffIsByStages.setVisibility(View.GONE);
        if (items.get(position).Bill.BussinesType == 2) {
            holder.tvItemPaidOffIsByStages.setVisibility(View.VISIBLE);
        }

        //时间标题
        holder.tvItemPaidOffDate.setVisibility(View.VISIBLE);
        holder.v_tag_line.setVisibility(View.GONE);

        // Trace for rows dated today, today, D1, D2: row 0 gets '今日/' plus the weekday. Row 1 has
        // the same day as row 0, so it shows the divider line. Row 2 follows a today row, so it
        // gets '更早'. Row 3 differs from D1, but D1 is not today, so it shows only the line.
        if (position == 0) {
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getNowDates())) {
                String time = DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
                holder.tvItemPaidOffDate.setText("今日/" + time);
            } else {
                holder.tvItemPaidOffDate.setText("更早");
            }
        } else {
            if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime))) {
                holder.v_tag_line.setVisibility(View.VISIBLE);
                holder.tvItemPaidOffDate.setVisibility(View.GONE);
            } else {
                if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getNowDates())) {
                    holder.tvItemPaidOffDate.setText("更早");
                } else {
                    holder.v_tag_line.setVisibility(View.VISIBLE);
                    holder.tvItemPaidOffDate.setVisibility(View.GONE);
                }
            }
        }

        // This runs after the header block, so for a non-empty BillTime it replaces the label
        // text: month-day for the current year, the full date for an earlier year. A later year
        // keeps the earlier label. Visibility is left as the header block set it.
        if (!TextUtils.isEmpty(items.get(position).Bill.BillTime)) {
            if (DateUtil.getNowYear() == Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {
                String time = DateUtil.getMonthDay(items.get(position).Bill.BillTime);
                holder.tvItemPaidOffDate.setText(time);
            } else if (DateUtil.getNowYear() > Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {
                String time = DateUtil.getYearMonthDay(items.get(position).Bill.BillTime);
                holder.tvItemPaidOffDate.setText(time);
            }
        }

        //item点击事件
        holder.ll_item_paid_off.setOnClickListener(new View.OnClickListener() {
            // position is fixed when the row is bound. Each bind installs a new listener, so a
            // recycled holder reports its current row.
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(items.get(position).Bill.ID, items.get(position).Bill.BillStatus);
                }
            }
        });

        // These are the defaults for rows without a Patient: blank name, no paint flags, both
        // icons hidden. The block below overrides them.
        holder.tvItemPaidOffName.setText("");
        holder.tvItemPaidOffName.getPaint().setFlags(0);
        holder.tvItemPaidOffIsImportant.setVisibility(View.GONE);
        holder.tvItemPaidOffIsNotPay.setVisibility(View.GONE);
        if (items.get(position).Patient != null) {
            //名字
            String name = items.get(position).Patient.PatientName;
            if (!TextUtils.isEmpty(name)) {
                holder.tvItemPaidOffName.setText(name);
            }
            //判断是否逻辑删除
            holder.tvItemPaidOffName.getPaint().setFlags(0);
            // Enabled is nullable. Only a non-null value other than 1 strikes the name through, so
            // 0 does and null does not.
            if (null != items.get(position).Patient.Enabled && items.get(position).Patient.Enabled != 1) {
                holder.tvItemPaidOffName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
            // setFlags replaces every paint flag, anti-aliasing included, so it is switched back
            // on here.
            holder.tvItemPaidOffName.getPaint().setAntiAlias(true);// 抗锯齿

            //重要图标
            holder.tvItemPaidOffIsImportant.setVisibility(View.GONE);
            if (items.get(position).Patient.IsImportant) {
                holder.tvItemPaidOffIsImportant.setVisibility(View.VISIBLE);
            }

            //欠款图标
            holder.tvItemPaidOffIsNotPay.setVisibility(View.GONE);
            if (items.get(position).Patient.IsArrearage) {
                holder.tvItemPaidOffIsNotPay.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * This count bounds the positions passed to onBindViewHolder, which keeps items.get(position)
     * and items.get(position - 1) in range.
     */
    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Each row view is looked up once per holder, so binding does no findViewById calls.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_paid_off;
        private final TextView tv_item_paid_off_time;
        private TextView tvItemPaidOffDate;
        private TextView tvItemPaidOffName;
        private TextView tvItemPaidOffIsImportant;
        private TextView tvItemPaidOffIsNotPay;
        private TextView tvItemPaidOffIsByStages;
        private TextView tvItemPaidOffMoney;
        private final View v_tag_line;

        public MyHolder(View itemView) {
            super(itemView);
            v_tag_line = itemView.findViewById(R.id.v_tag_line);
            ll_item_paid_off = (LinearLayout) itemView.findViewById(R.id.ll_item_paid_off);
            tv_item_paid_off_time = (TextView) itemView.findViewById(R.id.tv_item_paid_off_time);
            tvItemPaidOffDate = (TextView) itemView.findViewById(R.id.tv_item_paid_off_date);
            tvItemPaidOffName = (TextView) itemView.findViewById(R.id.tv_item_paid_off_name);
            tvItemPaidOffIsImportant = (TextView) itemView.findViewById(R.id.tv_item_paid_off_is_important);
            tvItemPaidOffIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_paid_off_is_not_pay);
            tvItemPaidOffIsByStages = (TextView) itemView.findViewById(R.id.tv_item_paid_off_is_by_stages);
            tvItemPaidOffMoney = (TextView) itemView.findViewById(R.id.tv_item_paid_off_money);
        }
    }
}
