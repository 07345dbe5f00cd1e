/*
 * Lists a bill's other pay modes, one editable money row each, and keeps each PayModeBean's
 * payMoney in step with what the user types. setData supplies the list together with the owed
 * amount and the patient balance that act as limits, then redraws. Every bind attaches a fresh
 * MTextWatcher to the row's EditText. On each edit the watcher caps the input using the owed
 * amount, what BillChargeActivity.getOtherPayMoney reports for that pay mode and, for AccountType
 * 999, the balance. It then writes the result into the bean and hands the whole list to the
 * OnItemMoneyChangedListener.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.activity.BillChargeActivity;
import com.quasaria.clinic.avtivity.paybalance.bean.PayModeBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 单据的其他收费方式
 */

public class BillChargeOtherPayModeListAdapter extends RecyclerView.Adapter<BillChargeOtherPayModeListAdapter.MyHolder> {
    /**
     * This is the same list instance setData received, and the watchers write payMoney into its
     * beans, so edits land in the caller's own list.
     */
    private List<PayModeBean> data;//单据中的收费方式列表
    private double arrearagePrice;//欠费金额
    private double patientblance;//用户的账户余额
    private OnItemMoneyChangedListener onItemMoneyChangedListener;
    private BillChargeActivity billChargeActivity;

    public BillChargeOtherPayModeListAdapter(BillChargeActivity billChargeActivity) {
        this.billChargeActivity = billChargeActivity;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_bill_charge_other_pay_mode, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A recycled holder still carries the watcher of the row it showed before, kept in the
        // EditText tag; that watcher is removed first so the setText below cannot write this row's
        // text into the old position's bean.
        if (holder.etOtherPayModeMoney.getTag() instanceof TextWatcher) {
            holder.etOtherPayModeMoney.removeTextChangedListener((TextWatcher) holder.etOtherPayModeMoney.getTag());
        }
        PayModeBean userPayModeBean = data.get(position);
        holder.tvOtherPayModeName.setText(userPayModeBean.AccountName);
        holder.etOtherPayModeMoney.setText(MoneyUtils.instance().format(userPayModeBean.payMoney, false));
        // The new watcher is added only after setText, so filling the field during bind neither
        // runs the limit check nor notifies the listener.
        MTextWatcher watcher = new MTextWatcher(holder.etOtherPayModeMoney, position, data);
        holder.etOtherPayModeMoney.addTextChangedListener(watcher);
        holder.etOtherPayModeMoney.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * 其他支付方式列表更新
     *
     * @param data
     */
    public void setData(List<PayModeBean> data, double arrearagePrice, double patientblance) {
        // The watchers read these limits on every keystroke, so new values take effect on the next
        // edit even in rows that are already bound.
        this.data = data;
        this.arrearagePrice = arrearagePrice;
        this.patientblance = patientblance;
        notifyDataSetChanged();
    }

    public void setOnItemMoneyChangedListener(OnItemMoneyChangedListener onItemMoneyChangedListener) {
        this.onItemMoneyChangedListener = onItemMoneyChangedListener;
    }

    /**
     * Receives the full pay mode list after any row's payMoney changes, including when a field is
     * cleared to blank.
     */
    public interface OnItemMoneyChangedListener {
        void onMoneyChanged(List<PayModeBean> payModeList);
    }

    /**
     * Bound to one row: its position and list are fixed when the holder is bound, and
     * onTextChanged does all the work.
     */
    class MTextWatcher implements TextWatcher {
        private int position;
        private List<PayModeBean> chargeBriefItemBeanLists;
        private EditText etNewBillChargeItemsBriefMoney;

        public MTextWatcher(EditText etNewBillChargeItemsBriefMoney, int position, List<PayModeBean> chargeBriefItemBeanLists) {
            this.position = position;
            this.chargeBriefItemBeanLists = chargeBriefItemBeanLists;
            this.etNewBillChargeItemsBriefMoney = etNewBillChargeItemsBriefMoney;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A blank or whitespace-only field counts as zero: the hint shows 0.00, the bean's
            // payMoney is reset and the listener is still told.
            if (TextUtils.isEmpty(etNewBillChargeItemsBriefMoney.getText().toString().trim())) {
                etNewBillChargeItemsBriefMoney.setHint("0.00");
                chargeBriefItemBeanLists.get(position).payMoney = 0.00d;
                if (onItemMoneyChangedListener != null) {
                    onItemMoneyChangedListener.onMoneyChanged(chargeBriefItemBeanLists);
                }
            } else {
                // maxvalue stays 0 whenever the owed amount minus this pay mode's other pay money
                // is not positive, so no positive amount is allowed then.
                double maxvalue = 0.00;//判断比较的标准值;
                // Example: arrearagePrice 100 and getOtherPayMoney 30 leave 70. With patientblance
                // 120 the cap is 70. With patientblance 50, an AccountType 999 row is capped at 50
                // and any other row at 70.
                if (patientblance > arrearagePrice || patientblance == arrearagePrice) {
                    if ((arrearagePrice - billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + "")) > 0.00) {
                        maxvalue = arrearagePrice - billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + "");
                    }

                } else {
                    //999 类型的支付方式同时受账户余额限制
                    if (chargeBriefItemBeanLists.get(position).AccountType == 999) {
                        if (arrearagePrice - (billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + "")) > 0.00) {
                            if ((arrearagePrice - (billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + ""))) > patientblance) {
                                maxvalue = patientblance;
                            } else {
                                maxvalue = arrearagePrice - billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + "");
                            }
                        }
                    } else {
                        if ((arrearagePrice - billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + "")) > 0.00) {
                            maxvalue = arrearagePrice - billChargeActivity.getOtherPayMoney(chargeBriefItemBeanLists.get(position).ID + "");
                        }
                    }
                }
                // The cap is passed through formartMoney before filterMaxValue. payMoney is read
                // from the field only after that call, so it holds whatever text the field has
                // once the call returns.
                MoneyUtils.instance().filterMaxValue(etNewBillChargeItemsBriefMoney, MoneyUtils.instance().formartMoney(maxvalue + ""));
                chargeBriefItemBeanLists.get(position).payMoney = MoneyUtils.instance().formartMoney(etNewBillChargeItemsBriefMoney.getText().toString().trim());
                if (onItemMoneyChangedListener != null) {
                    onItemMoneyChangedListener.onMoneyChanged(chargeBriefItemBeanLists);
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * AutoUtils.auto runs on the item view before ButterKnife binds the three annotated fields.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_other_pay_mode_name)
        TextView tvOtherPayModeName;
        @BindView(R.id.et_other_pay_mode_money)
        EditText etOtherPayModeMoney;
        @BindView(R.id.rl_pay_mode)
        RelativeLayout rlPayMode;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
