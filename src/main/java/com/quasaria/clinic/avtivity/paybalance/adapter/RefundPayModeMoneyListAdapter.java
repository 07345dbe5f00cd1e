/*
 * Lists the change records given to the constructor, one row per record, showing its AccountName
 * and its Money formatted with a ￥ prefix in the item_charge_order_details_pay_mode_list row
 * layout.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.RecordListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class RefundPayModeMoneyListAdapter extends RecyclerView.Adapter<RefundPayModeMoneyListAdapter.MyHolder> {
    /**
     * This is set only in the constructor and kept by reference. The adapter has no method to
     * replace it.
     */
    private List<RecordListBean.ChangeRecoedBean> changeRecoed;

    public RefundPayModeMoneyListAdapter(List<RecordListBean.ChangeRecoedBean> changeRecoed) {
        this.changeRecoed = changeRecoed;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_charge_order_details_pay_mode_list, null);
        return new MyHolder(view);
    }

    /**
     * Nothing needs resetting for recycled holders, because both text views are overwritten on
     * every bind.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvChargeOrderDetailsPayModeName.setText(changeRecoed.get(position).AccountName);
        holder.tvChargeOrderDetailsPayModeMoney.setText("￥" + StringUtils.formatString(changeRecoed.get(position).Money));
    }

    /**
     * This returns 0 whenever ListUtils.isEmpty reports the list empty, and in that case no rows
     * are bound.
     */
    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(changeRecoed) ? 0 : changeRecoed.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvChargeOrderDetailsPayModeName;
        private TextView tvChargeOrderDetailsPayModeMoney;

        public MyHolder(View itemView) {
            super(itemView);
            tvChargeOrderDetailsPayModeName = (TextView) itemView.findViewById(R.id.tv_charge_order_details_pay_mode_name);
            tvChargeOrderDetailsPayModeMoney = (TextView) itemView.findViewById(R.id.tv_charge_order_details_pay_mode_money);
        }
    }
}
