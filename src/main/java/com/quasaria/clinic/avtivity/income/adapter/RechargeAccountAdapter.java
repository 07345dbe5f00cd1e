/*
 * Lists patient accounts, each row showing a name, an amount and two flag icons, taken from the
 * Items of an AccountBalanceListBean. The type passed to the constructor decides which amount
 * every row shows. Tapping a row hands the patient's Id to the registered listener. setData
 * replaces the bean and redraws, while addData only appends to the Items of the bean already
 * stored.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.bean.AccountBalanceListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class RechargeAccountAdapter extends RecyclerView.Adapter<RechargeAccountAdapter.MyHolder> {
    private Context context;
    private AccountBalanceListBean accountBalanceListBean;
    private OnItemClickListener onItemClicklstener;
    private int type;    //1可用余额  2 账户总额  3预约扣费总额

    public RechargeAccountAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Needs setData to have stored a bean first. The RecyclerView only picks up the appended rows
     * on the next notify call.
     */
    public void addData(AccountBalanceListBean accountBalanceListBean) {
        this.accountBalanceListBean.Items.addAll(accountBalanceListBean.Items);
    }

    public void setData(AccountBalanceListBean data) {
        this.accountBalanceListBean = data;
        notifyDataSetChanged();
    }

    public void setOnItemClicklstener(OnItemClickListener onItemClicklstener) {
        this.onItemClicklstener = onItemClicklstener;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so at this point the row gets no layout params from the
        // RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_recharge_account, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tvRechaargeAccountIsArrearage.setTypeface(QieZiApplication.ICON_FONT);//配置图标
        holder.tvRechaargeAccountIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        // The listener reads the item at the position bound here when the tap happens, and reports
        // that patient's Id.
        holder.rlRechargeAccountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClicklstener != null) {
                    onItemClicklstener.onItemClick(accountBalanceListBean.Items.get(position).PatientModel.Id);
                }
            }
        });
        holder.tvRechargeAccountName.setText(accountBalanceListBean.Items.get(position).PatientModel.PatientName);
        // The type picks the amount: 1 shows Balance, 2 shows TotalRecharge and 3 shows
        // AdvanceConsumption. Any other value sets no amount text.
        if(type == 1){
            holder.tvRechargeAccountMoney.setText("￥" + StringUtils.formatString(accountBalanceListBean.Items.get(position).Balance));
        }else if(type == 2){
            holder.tvRechargeAccountMoney.setText("￥" + StringUtils.formatString(accountBalanceListBean.Items.get(position).TotalRecharge));
        }else if(type == 3){
            holder.tvRechargeAccountMoney.setText("￥" + StringUtils.formatString(accountBalanceListBean.Items.get(position).AdvanceConsumption));
        }

        // Both flags are set to VISIBLE or GONE on every bind, so a recycled row never keeps the
        // flags of the patient it showed before.
        if(accountBalanceListBean.Items.get(position).PatientModel.IsArrearage){
            holder.tvRechaargeAccountIsArrearage.setVisibility(View.VISIBLE);
        }else {
            holder.tvRechaargeAccountIsArrearage.setVisibility(View.GONE);
        }
        if(accountBalanceListBean.Items.get(position).PatientModel.IsImportant){
            holder.tvRechaargeAccountIsImportant.setVisibility(View.VISIBLE);
        }else {
            holder.tvRechaargeAccountIsImportant.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a bean whose Items list is non-empty.
        return (accountBalanceListBean != null && !ListUtils.isEmpty(accountBalanceListBean.Items))?accountBalanceListBean.Items.size():0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recharge_account_name)
        TextView tvRechargeAccountName;
        @BindView(R.id.tv_rechaarge_account_is_important)
        TextView tvRechaargeAccountIsImportant;
        @BindView(R.id.tv_rechaarge_account_is_arrearage)
        TextView tvRechaargeAccountIsArrearage;
        @BindView(R.id.tv_recharge_account_money)
        TextView tvRechargeAccountMoney;
        @BindView(R.id.rl_recharge_account_item)
        RelativeLayout rlRechargeAccountItem;
        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
                ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the PatientModel Id of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
