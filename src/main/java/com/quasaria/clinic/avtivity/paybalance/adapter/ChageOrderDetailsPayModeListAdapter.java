/*
 * Shows the pay channel lines of one payment record. Each row gets a ChangeRecoedBean's
 * PayChannelSimple.ChannelName and its Money, formatted by StringUtils and prefixed with the yuan
 * sign. The list is fixed at construction, and ChargingOrderDetailsHistoryPayAdapter builds one of
 * these adapters for each record row.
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

public class ChageOrderDetailsPayModeListAdapter extends RecyclerView.Adapter<ChageOrderDetailsPayModeListAdapter.MyHolder> {

    private List<RecordListBean.ChangeRecoedBean> changeRecoed;

    public ChageOrderDetailsPayModeListAdapter(List<RecordListBean.ChangeRecoedBean> changeRecoed) {
        this.changeRecoed = changeRecoed;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_charge_order_details_pay_mode_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Every record is expected to have a non-null PayChannelSimple, since its ChannelName is
        // read directly.
        holder.tvChargeOrderDetailsPayModeName.setText(changeRecoed.get(position).PayChannelSimple.ChannelName);
        holder.tvChargeOrderDetailsPayModeMoney.setText("￥" + StringUtils.formatString(changeRecoed.get(position).Money));
    }

    @Override
    public int getItemCount() {
        // Reports no rows when ListUtils.isEmpty says the list is empty, otherwise one row per
        // record.
        return ListUtils.isEmpty(changeRecoed) ? 0 : changeRecoed.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvChargeOrderDetailsPayModeName;
        private TextView tvChargeOrderDetailsPayModeMoney;

        public MyHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every later bind.
            tvChargeOrderDetailsPayModeName = itemView.findViewById(R.id.tv_charge_order_details_pay_mode_name);
            tvChargeOrderDetailsPayModeMoney = itemView.findViewById(R.id.tv_charge_order_details_pay_mode_money);
        }
    }
}
