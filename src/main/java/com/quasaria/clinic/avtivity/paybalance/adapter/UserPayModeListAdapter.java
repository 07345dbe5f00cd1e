/*
 * Shows one editable amount row per pay mode, writes each typed amount back into the shared bean
 * list, then hands the whole list to a listener. Each holder stores its row's list index as the
 * amount field's tag. The focus listener and the text watcher both find their bean through that
 * tag, so a recycled holder writes to the row it was last bound to. A bean's amount changes only
 * while its hasfocus flag is set, so text set during binding does not overwrite stored amounts.
 * Rows not named "现金" are capped at what is still owed after the other rows and the patient
 * transfer.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

/**
 * @ClassName UserPayModeListAdapter
 */
public class UserPayModeListAdapter extends RecyclerView.Adapter<UserPayModeListAdapter.MyHolder> {
    /**
     * @varbalueName 待付款需要支付的金额
     */
    private double arrearagePrice;
    /**
     * @varbalueName 数据源
     */
    private List<UserPayModeBean> userPayModeBeanListForChecked;
    /**
     * @varbalueName 患者转入预存
     */
    private double patienttopaymoney;

    /**
     * May be null; every call through it is guarded, so the adapter works without a listener and
     * then only updates the beans.
     */
    private OnMoneyChangeListener onMoneyChangeListener;

    /**
     * Read on every capped edit of a row not named "现金", so a new value affects the next
     * keystroke, not amounts already stored.
     */
    public void setpatientpaymoney(double patienttopaymoney) {
        this.patienttopaymoney = patienttopaymoney;
    }

    public void setOnMoneyChangeListener(OnMoneyChangeListener onMoneyChangeListener) {
        this.onMoneyChangeListener = onMoneyChangeListener;
    }

    public UserPayModeListAdapter(List<UserPayModeBean> userPayModeBeanListForChecked, double arrearagePrice) {
        this.userPayModeBeanListForChecked = userPayModeBeanListForChecked;
        this.arrearagePrice = arrearagePrice;
    }

    @Override
    public UserPayModeListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The watcher is added here, once per holder, rather than in onBindViewHolder. Rebinding a
        // recycled holder therefore does not stack extra watchers, and the one watcher follows the
        // tag to whichever row is current.
        View view = View.inflate(parent.getContext(), R.layout.item_charge_user_pay_mode, null);
        UserPayModeListAdapter.MyHolder holder = new UserPayModeListAdapter.MyHolder(view);
        holder.tvUserPayModeMoney.addTextChangedListener(new TextSwitcher(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserPayModeListAdapter.MyHolder holder, final int position) {
        holder.tvUserPayModeNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvUserPayModeName.setText(userPayModeBeanListForChecked.get(position).AccountName);
        // The tag must be set before the setText calls below. Each setText runs the watcher at
        // once, and the watcher reads this tag to pick its bean.
        holder.tvUserPayModeMoney.setTag(position);
        // Both setText calls reach the watcher and so call onMoneyChange, but the bean keeps its
        // amount unless its hasfocus is set. Zero or negative amounts show as "0.00"; positive
        // ones go through formatString3.
        holder.tvUserPayModeMoney.setText("0.00");
        if (userPayModeBeanListForChecked.get(position).payMoney > 0) {
            holder.tvUserPayModeMoney.setText(StringUtils.formatString3(userPayModeBeanListForChecked.get(position).payMoney));
        }
        // setOnFocusChangeListener replaces the previous listener, so a new one per bind does not
        // pile up.
        holder.tvUserPayModeMoney.setOnFocusChangeListener(new MyFocusChangeListener(holder));
        holder.tvUserPayModeNameRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoneyChangeListener != null){
                    // position is the value captured at bind time, so it identifies the row as it
                    // was when bound.
                    onMoneyChangeListener.onChagedType(userPayModeBeanListForChecked.get(position).AccountName , position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ListUtils.isEmpty reports the list empty, and otherwise the list
        // size.
        return ListUtils.isEmpty(userPayModeBeanListForChecked) ? 0 : userPayModeBeanListForChecked.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_pay_mode_name)
        TextView tvUserPayModeName;
        @BindView(R.id.tv_user_pay_mode_name_right_icon)
        TextView tvUserPayModeNameRightIcon;
        @BindView(R.id.tv_user_pay_mode_money)
        EditText tvUserPayModeMoney;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the field's focus state into the bean found by its tag. The watcher uses that flag to
     * tell typed input from text set by code.
     */
    class MyFocusChangeListener implements View.OnFocusChangeListener {
        private UserPayModeListAdapter.MyHolder mHolder;

        public MyFocusChangeListener(UserPayModeListAdapter.MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //监听焦点变化 设置值，避免错位
            userPayModeBeanListForChecked.get(Integer.parseInt(
                    mHolder.tvUserPayModeMoney.getTag().toString())).hasfocus = hasFocus;
        }
    }

    /**
     * @Description 自定义textwatcher, 重写3个方法
     */
    class TextSwitcher implements TextWatcher {
        private UserPayModeListAdapter.MyHolder mHolder;

        public TextSwitcher(UserPayModeListAdapter.MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //得到内容, 得到焦点，防止错位
            if (userPayModeBeanListForChecked.get(Integer.parseInt(mHolder.tvUserPayModeMoney.getTag().toString())).hasfocus) {
                if (TextUtils.isEmpty(s)) {
                    // Clearing the field leaves payMoney at 0 and falls through to the single
                    // notification at the end.
                    userPayModeBeanListForChecked.get(Integer.parseInt(mHolder.tvUserPayModeMoney.getTag().toString())).payMoney = 0;
                } else {
                    // Input that parses to zero clears payMoney, calls onMoneyChange and
                    // returns.
                    if (StringUtils.formartMoney(mHolder.tvUserPayModeMoney.getText().toString().trim()) == 0){
                        userPayModeBeanListForChecked.get(Integer.parseInt(mHolder.tvUserPayModeMoney.getTag().toString())).payMoney = 0;
                        if (onMoneyChangeListener != null) {
                            onMoneyChangeListener.onMoneyChange(userPayModeBeanListForChecked);
                        }
                        return;
                    }
                    double maxmoney = 0;
                    // Only the row whose name is exactly "现金" takes this branch. It has a fixed
                    // ceiling of 9999999.99 and ignores the amount owed.
                    if (mHolder.tvUserPayModeName.getText().toString().trim().equals("现金")) {
                        if (StringUtils.formartMoney(mHolder.tvUserPayModeMoney.getText().toString().trim()) > 9999999.99) {
                            // setText inside the watcher runs onTextChanged again on the capped
                            // text, with the same tag and flag. The outer call then goes on and
                            // reads the capped text.
                            mHolder.tvUserPayModeMoney.setText("9999999.99");
                        }
                    } else {
                        // Sums payMoney of every other row. The current row is skipped so its old
                        // value does not count against its own limit.
                        for (int i = 0; i < userPayModeBeanListForChecked.size(); i++) {
                            if (i != Integer.parseInt(mHolder.tvUserPayModeMoney.getTag().toString())) {
                                maxmoney += userPayModeBeanListForChecked.get(i).payMoney;
                            }
                        }
                        // Example: arrearagePrice 100, other rows 30, patient transfer 20 gives a
                        // cap of 50; typing 80 resets the text to formatString3(50). If the
                        // remainder is 0 or less, the cap is 0.
                        if ((arrearagePrice - maxmoney - patienttopaymoney) > 0) {
                            maxmoney = arrearagePrice - maxmoney - patienttopaymoney;
                        } else {
                            maxmoney = 0;
                        }
                        if (StringUtils.formartMoney(mHolder.tvUserPayModeMoney.getText().toString().trim()) > maxmoney) {
                            mHolder.tvUserPayModeMoney.setText(StringUtils.formatString3(maxmoney));
                        }
                    }
                    // Reads the text again, not s, so any cap applied above is what gets stored.
                    userPayModeBeanListForChecked.get(Integer.parseInt(mHolder.tvUserPayModeMoney.getTag().toString())).payMoney = StringUtils.formartMoney(mHolder.tvUserPayModeMoney.getText().toString().trim());
                }
            }
            if (onMoneyChangeListener != null) {

                onMoneyChangeListener.onMoneyChange(userPayModeBeanListForChecked);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * onMoneyChange receives the whole bean list after any amount changes; onChagedType receives a
     * row's AccountName and its bound position when that row's icon is tapped.
     */
    public interface OnMoneyChangeListener {
        void onMoneyChange(List<UserPayModeBean> userPayModeBeans);

        void onChagedType(String type ,int position);
    }
}
