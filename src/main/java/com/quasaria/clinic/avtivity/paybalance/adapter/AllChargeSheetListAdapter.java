/*
 * Inflates a fixed number of charge sheet rows that carry no data of their own. Binding only sets
 * the icon font on the important and unpaid markers, so every row shows whatever text and values
 * the layout itself defines.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;

public class AllChargeSheetListAdapter extends RecyclerView.Adapter<AllChargeSheetListAdapter.MyHolder> {
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_all_charge_sheet_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only these two views use the icon font; the other holder views are looked up but left
        // untouched during binding.
        holder.tvItemAllChargeSheetIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemAllChargeSheetIsNotPay.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always shows ten rows whatever the caller has, and
        // there is no way to pass data in.
        return 10;
    }

    /**
     * Holds references to every view in the row layout, although binding uses only the two icon
     * views.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvItemAllChargeSheetDate;
        private RelativeLayout rlAllChargeSheetItem;
        private TextView tvItemAllChargeSheetName;
        private TextView tvItemAllChargeSheetIsImportant;
        private TextView tvItemAllChargeSheetIsNotPay;
        private TextView tvItemAllChargeSheetIsByStages;
        private TextView tvItemAllChargeSheetIdNumber;
        private TextView tvItemAllChargeMoney;
        private TextView tvItemAllChargeSheetStatus;

        public MyHolder(View itemView) {
            super(itemView);
            tvItemAllChargeSheetDate = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_date);
            rlAllChargeSheetItem = (RelativeLayout) itemView.findViewById(R.id.rl_all_charge_sheet_item);
            tvItemAllChargeSheetName = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_name);
            tvItemAllChargeSheetIsImportant = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_is_important);
            tvItemAllChargeSheetIsNotPay = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_is_not_pay);
            tvItemAllChargeSheetIsByStages = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_is_by_stages);
            tvItemAllChargeSheetIdNumber = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_id_number);
            tvItemAllChargeMoney = (TextView) itemView.findViewById(R.id.tv_item_all_charge_money);
            tvItemAllChargeSheetStatus = (TextView) itemView.findViewById(R.id.tv_item_all_charge_sheet_status);
        }
    }
}
