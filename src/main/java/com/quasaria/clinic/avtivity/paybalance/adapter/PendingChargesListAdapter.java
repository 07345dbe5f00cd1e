/*
 * Shows bills as RecyclerView rows with their ArrearagePrice, a short date, the patient's name and
 * flags, a day header or divider line, and a charge button. Rows arrive through setData, then
 * addData for more. The registered listener gets the bill ID and status when a row is tapped, and
 * also the bill's Locked flag when the charge button is tapped. Each bind resets visibility, text
 * and name styling before applying its conditions, because holders are recycled.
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
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PendingChargesListAdapter extends RecyclerView.Adapter<PendingChargesListAdapter.MyHolder> {
    /**
     * This is the list object passed to setData, kept by reference and null until then. addData
     * appends directly into it.
     */
    private List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> items;
    /**
     * Taps on the row or the charge button are dropped while this is null.
     */
    private OnItemClickListener onItemClickListener;

    // 刷新布局
    public void setData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> data) {
        // The list is stored without copying, then every visible row is rebound.
        this.items = data;
        this.notifyDataSetChanged();
    }

    /**
     * setData must have stored a non-null, mutable list first. A full refresh is needed because
     * each row's header label depends on the row above it, so appended rows can change nothing
     * above but still need rebinding.
     */
    public void addData(List<OutPatientChargesListBean.ItemsBeanX.ItemsBean> temporarylist) {
        items.addAll(temporarylist);
        this.notifyDataSetChanged();
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive Bill.ID and BillStatus. Only the button path also receives
     * Bill.Locked.
     */
    public interface OnItemClickListener {
        void onItemClick(String patientInfoID, int status);

        void onButtonClick(String patientInfoID, int status, boolean locked);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_pending_charges_list, null);
        return new MyHolder(view);
    }

    /**
     * Unlike the paid-off list, the date here goes into its own time view, and the header keeps
     * the label the header rules chose.
     */
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvItemPendingChargeSheetIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemPendingChargeSheetIsNotPay.setTypeface(QieZiApplication.ICON_FONT);

        //时间
        holder.tv_item_pending_charge_sheet_time.setText("");
        // The view is cleared first, so an empty BillTime leaves it blank. Current-year bills show
        // month-day, built from getMonth and getday joined by '-'. Earlier years show the full
        // date. A later year leaves the view blank.
        if (!TextUtils.isEmpty(items.get(position).Bill.BillTime)) {
            if (DateUtil.getNowYear() == Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {
                String time = DateUtil.getMonth(items.get(position).Bill.BillTime) + "-" + DateUtil.getday(items.get(position).Bill.BillTime);
                holder.tv_item_pending_charge_sheet_time.setText(time);
            } else if (DateUtil.getNowYear() > Integer.parseInt(DateUtil.getyear(items.get(position).Bill.BillTime))) {
                String time = DateUtil.getYearMonthDay(items.get(position).Bill.BillTime);
                holder.tv_item_pending_charge_sheet_time.setText(time);
            }
        }

        //金额
        holder.tvItemPendingChargeSheetMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.ArrearagePrice));

        //是否分期
        holder.tvItemPendingChargeSheetIsByStages.setVisibility(View.GONE);
        // BussinesType 2 shows the by-stages tag. The tag is hidden above first so recycled rows
        // do not keep it.
        if (items.get(position).Bill.BussinesType == 2) {
            holder.tvItemPendingChargeSheetIsByStages.setVisibility(View.VISIBLE);
        }

        //时间标题
        holder.tvItemPendingChargeSheetDate.setVisibility(View.VISIBLE);
        holder.v_tag_line.setVisibility(View.GONE);

        // Trace for rows dated D1, D1, D2 with none of them today: row 0 gets '更早'. Rows 1 and 2
        // show only the divider line, since neither row above is dated today. For rows dated today
        // then D1: row 0 gets '今日/' plus the weekday, and row 1 gets '更早'.
        if (position == 0) {
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getNowDates())) {
                String time = DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
                holder.tvItemPendingChargeSheetDate.setText("今日/" + time);
            } else {
                holder.tvItemPendingChargeSheetDate.setText("更早");
            }
        } else {
            if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime))) {
                holder.v_tag_line.setVisibility(View.VISIBLE);
                holder.tvItemPendingChargeSheetDate.setVisibility(View.GONE);
            } else {
                if (DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime).equals(DateUtil.getNowDates())) {
                    holder.tvItemPendingChargeSheetDate.setText("更早");
                } else {
                    holder.v_tag_line.setVisibility(View.VISIBLE);
                    holder.tvItemPendingChargeSheetDate.setVisibility(View.GONE);
                }
            }
        }

        //item点击事件
        holder.llItemPendingChargeSheet.setOnClickListener(v -> {
            // position is captured when the row is bound. Rebinding installs a new lambda, so
            // recycled holders report their current row.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(items.get(position).Bill.ID, items.get(position).Bill.BillStatus);
            }
        });

        //划账点击事件
        holder.tvItemPendingChargeSheetCharge.setOnClickListener(v -> {
            // Locked is only forwarded to the listener. The adapter does not act on it, and the
            // button stays clickable whenever it is visible.
            if (onItemClickListener != null) {
                onItemClickListener.onButtonClick(items.get(position).Bill.ID, items.get(position).Bill.BillStatus, items.get(position).Bill.Locked);
            }
        });

        // The button is shown by default, then hidden for BillStatus 6 or when the Charge
        // permission check fails, whether or not the row has a Patient.
        holder.tvItemPendingChargeSheetCharge.setVisibility(View.VISIBLE);
        if (items.get(position).Bill.BillStatus == 6 || !PermissionAcquire.checkPermission(new PermissionInfromation().Charge)) {
            holder.tvItemPendingChargeSheetCharge.setVisibility(View.GONE);
        }
        // Rows with a Patient take the name and flags from it. The else branch resets the same
        // views, so a recycled row shows nothing from an earlier patient.
        if (items.get(position).Patient != null) {
            //名字
            String name = StringUtils.formatEmptyString(items.get(position).Patient.PatientName);
            // The result of formatEmptyString is checked again, and an empty result clears the
            // name.
            if (!TextUtils.isEmpty(name)) {
                holder.tvItemPendingChargeSheetName.setText(name);
            } else {
                holder.tvItemPendingChargeSheetName.setText("");
            }

            //判断是否逻辑删除
            holder.tvItemPendingChargeSheetName.getPaint().setFlags(0);
            // Only a non-null Enabled other than 1 strikes the name through. Null or 1 leaves it
            // plain, because the flags were cleared just above.
            if (null != items.get(position).Patient.Enabled && items.get(position).Patient.Enabled != 1) {
                holder.tvItemPendingChargeSheetName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
            // setFlags(0) also cleared anti-aliasing, so it is restored here. The else branch does
            // the same.
            holder.tvItemPendingChargeSheetName.getPaint().setAntiAlias(true);// 抗锯齿

            //重要图标
            holder.tvItemPendingChargeSheetIsImportant.setVisibility(View.GONE);
            if (items.get(position).Patient.IsImportant) {
                holder.tvItemPendingChargeSheetIsImportant.setVisibility(View.VISIBLE);
            }

            //欠款图标
            holder.tvItemPendingChargeSheetIsNotPay.setVisibility(View.GONE);
            if (items.get(position).Patient.IsArrearage) {
                holder.tvItemPendingChargeSheetIsNotPay.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tvItemPendingChargeSheetName.setText("");
            holder.tvItemPendingChargeSheetName.getPaint().setFlags(0);
            holder.tvItemPendingChargeSheetName.getPaint().setAntiAlias(true);
            holder.tvItemPendingChargeSheetIsImportant.setVisibility(View.GONE);
            holder.tvItemPendingChargeSheetIsNotPay.setVisibility(View.GONE);
        }
    }

    /**
     * Returning 0 for an empty list means onBindViewHolder is never asked for a position it could
     * not read.
     */
    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Each row view is looked up once per holder and reused on every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_pending_charge_sheet_time;
        private LinearLayout llItemPendingChargeSheet;
        private TextView tvItemPendingChargeSheetDate;
        private TextView tvItemPendingChargeSheetName;
        private TextView tvItemPendingChargeSheetIsImportant;
        private TextView tvItemPendingChargeSheetIsNotPay;
        private TextView tvItemPendingChargeSheetIsByStages;
        private TextView tvItemPendingChargeSheetMoney;
        private final View v_tag_line;
        private TextView tvItemPendingChargeSheetCharge;

        public MyHolder(View itemView) {
            super(itemView);
            // This runs once per holder, before the lookups, so the AutoLayout library can adjust
            // the inflated row's sizes.
            AutoUtils.auto(itemView);
            v_tag_line = itemView.findViewById(R.id.v_tag_line);
            llItemPendingChargeSheet = (LinearLayout) itemView.findViewById(R.id.ll_item_pending_charge_sheet);
            tv_item_pending_charge_sheet_time = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_time);
            tvItemPendingChargeSheetDate = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_date);
            tvItemPendingChargeSheetName = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_name);
            tvItemPendingChargeSheetIsImportant = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_is_important);
            tvItemPendingChargeSheetIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_is_not_pay);
            tvItemPendingChargeSheetIsByStages = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_is_by_stages);
            tvItemPendingChargeSheetMoney = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_money);
            tvItemPendingChargeSheetCharge = (TextView) itemView.findViewById(R.id.tv_item_pending_charge_sheet_charge);
        }
    }
}
