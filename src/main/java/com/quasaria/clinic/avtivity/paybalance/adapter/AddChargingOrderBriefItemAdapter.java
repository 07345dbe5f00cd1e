/*
 * Shows a read-only summary of the charge types, with each amount formatted and prefixed by the ￥
 * sign. Every bind also looks up the discount permission and keeps the result in isDiscount.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

public class AddChargingOrderBriefItemAdapter extends RecyclerView.Adapter<AddChargingOrderBriefItemAdapter.MyHolder> {
    /**
     * Only read here; the adapter never changes the list or its beans.
     */
    private ArrayList<AddChargingItemsBriefListBean> listItemListBeenbrief;

    private boolean isDiscount = false;
    /**
     * A new PermissionInfromation is created on every bind so its Discount value can be passed to
     * PermissionAcquire.checkPermission.
     */
    private PermissionInfromation mPermissionInfromation;

    public AddChargingOrderBriefItemAdapter(ArrayList<AddChargingItemsBriefListBean> listItemListBeenbrief) {
        this.listItemListBeenbrief = listItemListBeenbrief;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_order_brief, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(AddChargingOrderBriefItemAdapter.MyHolder holder, int position) {
        mPermissionInfromation = new PermissionInfromation();
        isDiscount = PermissionAcquire.checkPermission(mPermissionInfromation.Discount);
        holder.etAddChargOrderBriefTypeName.setText(listItemListBeenbrief.get(position).TypeName);
        // money is read without a null check, so every bean given to this adapter needs a non-null
        // money value.
        holder.etAddChargOrderBriefMoney.setText("￥" + StringUtils.formatString(listItemListBeenbrief.get(position).money.doubleValue()));
    }

    @Override
    public int getItemCount() {
        // When ListUtils.isEmpty reports the list empty, no rows are shown.
        return ListUtils.isEmpty(listItemListBeenbrief) ? 0 : listItemListBeenbrief.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView etAddChargOrderBriefTypeName;
        private TextView etAddChargOrderBriefMoney;

        public MyHolder(View itemView) {
            super(itemView);
            etAddChargOrderBriefTypeName = (TextView) itemView.findViewById(R.id.et_add_charg_order_brief_type_name);
            etAddChargOrderBriefMoney = (TextView) itemView.findViewById(R.id.et_add_charg_order_brief_money);

        }
    }

}
