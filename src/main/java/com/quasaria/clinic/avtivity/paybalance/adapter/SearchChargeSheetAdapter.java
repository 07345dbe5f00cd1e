/*
 * Binds charge-sheet search results to RecyclerView rows that show amount, bill code, status,
 * patient name and markers, with a date header above the first row of each run of same-day bills.
 * onCreateViewHolder inflates the row and MyHolder looks up its views once. onBindViewHolder then
 * rewrites every view for each bill, resetting visibility, colors and paint flags because holders
 * are reused between bills. A tap on a row goes to the OnItemClickListener given through
 * setOnItemClickListener, with the bill's ID and status.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.paybalance.bean.SearchChargeSheetBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class SearchChargeSheetAdapter extends RecyclerView.Adapter<SearchChargeSheetAdapter.MyHolder> {
    /**
     * Stored by reference from the constructor, so the caller's later edits to this list show on
     * the next bind. Each item needs a non-null Bill, which every bind reads without a check.
     */
    private List<SearchChargeSheetBean.ItemsBeanX.ItemsBean> items;
    /**
     * Used only to resolve the status and amount colors during binding.
     */
    private Context context;
    /**
     * May stay null, in which case a row tap does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the tapped item's Bill.ID and Bill.BillStatus.
         */
        void onItemClick(String id, int billStatus);
    }


    private void initView() {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchChargeSheetAdapter(List<SearchChargeSheetBean.ItemsBeanX.ItemsBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent. The returned holder caches the row's views, so binding does
        // no view lookups.
        View view = View.inflate(parent.getContext(), R.layout.item_searcg_charge_sheet_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Both marker views draw glyphs from the application's icon font, which is set again on
        // every bind.
        holder.tvItemSearchChargeSheetIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemSearchChargeSheetIsNotPay.setTypeface(QieZiApplication.ICON_FONT);

        // The default amount is ReducedPrice. The status switch below overwrites it with
        // ArrearagePrice for status 2 or with RefundedAmount for status 3.
        holder.tvItemSearchChargeMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.ReducedPrice));
        // Hidden first so a reused holder does not keep the marker from a previous bill. It is
        // shown only when BussinesType is 2.
        holder.tvItemSearchChargeSheetIsByStages.setVisibility(View.GONE);
        if (items.get(position).Bill.BussinesType == 2) {
            holder.tvItemSearchChargeSheetIsByStages.setVisibility(View.VISIBLE);
        }

        holder.tvItemSearchChargeSheetIdNumber.setText("单号" + items.get(position).Bill.BillCode);

        // The first row always gets a date header and never the line tag.
        if (position == 0) {
            holder.tvItemSearchChargeSheetDate.setVisibility(View.VISIBLE);
            holder.vItemSearchLineTag.setVisibility(View.GONE);
            // Today's bills get "今日/" plus the weekday from DateUtil.dayForWeek, bills from the
            // current year get month and day, and older bills get year, month and day. getNowYear
            // is joined with "" so it compares as a string against getyear.
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getNowDates())) {
                String time = DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
                holder.tvItemSearchChargeSheetDate.setText("今日/" + time);
            } else if (DateUtil.getyear(items.get(position).Bill.BillTime).equals(DateUtil.getNowYear() + "")) {
                holder.tvItemSearchChargeSheetDate.setText(DateUtil.getMonthDay(items.get(position).Bill.BillTime));
            } else {
                holder.tvItemSearchChargeSheetDate.setText(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
            }
        } else {
            // A row whose day equals the previous row's day hides its header and shows the line
            // tag instead. Only neighbouring rows are compared, so the grouping depends on the
            // list's order. For example, rows dated the 3rd, 3rd and 5th get headers on rows 0 and
            // 2 only.
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getYearMonthDay(items.get(position - 1).Bill.BillTime))) {
                holder.tvItemSearchChargeSheetDate.setVisibility(View.GONE);
                holder.vItemSearchLineTag.setVisibility(View.VISIBLE);

            } else {
                holder.tvItemSearchChargeSheetDate.setVisibility(View.VISIBLE);
                holder.vItemSearchLineTag.setVisibility(View.GONE);
            }
            // Uses the same label rules as the first row, and the text is set even when the header
            // is hidden.
            if (DateUtil.getYearMonthDay(items.get(position).Bill.BillTime).equals(DateUtil.getNowDates())) {
                String time = DateUtil.dayForWeek(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
                holder.tvItemSearchChargeSheetDate.setText("今日/" + time);
            } else if (DateUtil.getyear(items.get(position).Bill.BillTime).equals(DateUtil.getNowYear() + "")) {
                holder.tvItemSearchChargeSheetDate.setText(DateUtil.getMonthDay(items.get(position).Bill.BillTime));
            } else {
                holder.tvItemSearchChargeSheetDate.setText(DateUtil.getYearMonthDay(items.get(position).Bill.BillTime));
            }
        }

        // Each listed case sets the status text, both colors and the amount's strike-through,
        // because a reused holder keeps whatever the previous bill set. A status outside 0–4 and 6
        // changes none of these and keeps the ReducedPrice amount.
        switch (items.get(position).Bill.BillStatus) {
            case 0://0待收费，1已付清，2欠费，3已退费，4已作废
            case 1:
            case 3:

                // Cases 0, 1 and 3 share the dark color and no strike-through. Only 3 also
                // replaces the amount: a refund shows "-￥" followed by the formatted
                // RefundedAmount.
                if (items.get(position).Bill.BillStatus == 0) {
                    holder.tvItemSearchChargeSheetStatus.setText("待收费");
                } else if (items.get(position).Bill.BillStatus == 1) {
                    holder.tvItemSearchChargeSheetStatus.setText("已付清");
                } else if (items.get(position).Bill.BillStatus == 3) {
                    holder.tvItemSearchChargeMoney.setText("-￥" + StringUtils.formatString(items.get(position).Bill.RefundedAmount));
                    holder.tvItemSearchChargeSheetStatus.setText("已退费");
                }


                holder.tvItemSearchChargeSheetStatus.setTextColor(context.getResources().getColor(R.color.c_333333));
                holder.tvItemSearchChargeMoney.setTextColor(context.getResources().getColor(R.color.c_333333));
                // The mask clears only the strike-through bit and keeps the paint's other flags.
                holder.tvItemSearchChargeMoney.getPaint().setFlags(holder.tvItemSearchChargeMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // Arrears show the outstanding ArrearagePrice instead of ReducedPrice, in the
            // highlight color.
            case 2:
                holder.tvItemSearchChargeMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.ArrearagePrice));
                holder.tvItemSearchChargeSheetStatus.setText("欠费");
                holder.tvItemSearchChargeSheetStatus.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
                holder.tvItemSearchChargeMoney.setTextColor(context.getResources().getColor(R.color.c_fe4e74));
                holder.tvItemSearchChargeMoney.getPaint().setFlags(holder.tvItemSearchChargeMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // Voided bills keep ReducedPrice but are gray and struck through. This is the only
            // case that turns the flag on, using OR.
            case 4:
                holder.tvItemSearchChargeMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.ReducedPrice));
                holder.tvItemSearchChargeSheetStatus.setText("已作废");
                holder.tvItemSearchChargeSheetStatus.setTextColor(context.getResources().getColor(R.color.c_999999));
                holder.tvItemSearchChargeMoney.setTextColor(context.getResources().getColor(R.color.c_999999));
                holder.tvItemSearchChargeMoney.getPaint().setFlags(holder.tvItemSearchChargeMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // Status 6 shows the ReducedPrice amount with an empty status label.
            case 6:
                holder.tvItemSearchChargeMoney.setText("￥" + StringUtils.formatString(items.get(position).Bill.ReducedPrice));
                holder.tvItemSearchChargeSheetStatus.setText("");
                holder.tvItemSearchChargeSheetStatus.setTextColor(context.getResources().getColor(R.color.c_333333));
                holder.tvItemSearchChargeMoney.setTextColor(context.getResources().getColor(R.color.c_333333));
                holder.tvItemSearchChargeMoney.getPaint().setFlags(holder.tvItemSearchChargeMoney.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }

        // The listener reads the item at the position captured in this bind. It does nothing when
        // no OnItemClickListener is set.
        holder.ll_item_search_charge_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(items.get(position).Bill.ID, items.get(position).Bill.BillStatus);
                }
            }
        });

        // With no patient, the name, strike-through and both markers are cleared. An empty name
        // likewise clears the old text.
        if (items.get(position).Patient != null) {
            String PatientName = items.get(position).Patient.PatientName;
            if (!TextUtils.isEmpty(PatientName))
                holder.tvItemSearchChargeSheetName.setText(StringUtils.formatEmptyString2(PatientName));
            else
                holder.tvItemSearchChargeSheetName.setText("");

            // setFlags(0) wipes every paint flag, anti-aliasing included, which is why
            // setAntiAlias(true) is restored after the strike-through check.
            holder.tvItemSearchChargeSheetName.getPaint().setFlags(0);
            // A null Enabled counts as enabled. Any other value besides 1 strikes the name
            // through.
            if (items.get(position).Patient.Enabled != null && items.get(position).Patient.Enabled != 1) {
                holder.tvItemSearchChargeSheetName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            holder.tvItemSearchChargeSheetName.getPaint().setAntiAlias(true);

            // Each marker is hidden before its check so a reused holder does not keep the last
            // patient's marker.
            holder.tvItemSearchChargeSheetIsImportant.setVisibility(View.GONE);
            if (items.get(position).Patient.IsImportant) {
                holder.tvItemSearchChargeSheetIsImportant.setVisibility(View.VISIBLE);
            }
            holder.tvItemSearchChargeSheetIsNotPay.setVisibility(View.GONE);
            if (items.get(position).Patient.IsArrearage) {
                holder.tvItemSearchChargeSheetIsNotPay.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvItemSearchChargeSheetName.setText("");
            holder.tvItemSearchChargeSheetName.getPaint().setFlags(0);
            holder.tvItemSearchChargeSheetName.getPaint().setAntiAlias(true);
            holder.tvItemSearchChargeSheetIsImportant.setVisibility(View.GONE);
            holder.tvItemSearchChargeSheetIsNotPay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, and otherwise the list's size.
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    /**
     * Holds the row's views, found once when the holder is created.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_item_search_charge_sheet;
        private TextView tvItemSearchChargeSheetStatus;
        private TextView tvItemSearchChargeMoney;
        private TextView tvItemSearchChargeSheetDate;
        private TextView tvItemSearchChargeSheetIsNotPay;
        private TextView tvItemSearchChargeSheetIsImportant;
        private TextView tvItemSearchChargeSheetName;
        private View vItemSearchLineTag;
        private TextView tvItemSearchChargeSheetIdNumber;
        private RelativeLayout rlSearchChargeSheetItem;
        private TextView tvItemSearchChargeSheetIsByStages;

        public MyHolder(View itemView) {
            super(itemView);
            vItemSearchLineTag = itemView.findViewById(R.id.v_item_search_line_tag);
            ll_item_search_charge_sheet = (LinearLayout) itemView.findViewById(R.id.ll_item_search_charge_sheet);
            tvItemSearchChargeSheetDate = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_date);
            rlSearchChargeSheetItem = (RelativeLayout) itemView.findViewById(R.id.rl_search_charge_sheet_item);
            tvItemSearchChargeSheetName = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_name);
            tvItemSearchChargeSheetIsImportant = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_is_important);
            tvItemSearchChargeSheetIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_is_not_pay);
            tvItemSearchChargeSheetIsByStages = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_is_by_stages);
            tvItemSearchChargeSheetIdNumber = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_id_number);
            tvItemSearchChargeMoney = (TextView) itemView.findViewById(R.id.tv_item_search_charge_money);
            tvItemSearchChargeSheetStatus = (TextView) itemView.findViewById(R.id.tv_item_search_charge_sheet_status);
        }
    }
}
