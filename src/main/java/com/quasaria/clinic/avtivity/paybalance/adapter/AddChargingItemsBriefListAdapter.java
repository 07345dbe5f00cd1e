/*
 * Lists charge types, each with an editable amount field, and stores what the user types as that
 * type's money in the caller's list. A focus listener records each row's focus state in the bean's
 * hasfocus flag. The text watcher acts only while that flag is set, so the text filled in during
 * binding is never saved back. The watcher is attached once per holder when it is created. The
 * position tag and the focus listener are refreshed on every bind, and each accepted edit sends
 * the whole list to the optional listener.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class AddChargingItemsBriefListAdapter extends RecyclerView.Adapter<AddChargingItemsBriefListAdapter.MyHolder> {
    /**
     * The caller's list; money and hasfocus are written in place on its beans.
     */
    private List<AddChargingItemsBriefListBean> allregisterlist;

    public AddChargingItemsBriefListAdapter(List<AddChargingItemsBriefListBean> allregisterlist) {
        this.allregisterlist = allregisterlist;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_add_charge_items, null);
        MyHolder holder = new MyHolder(view);
        // Attached once per holder because TextWatchers accumulate; adding one in onBindViewHolder
        // would stack a new watcher on each reuse.
        holder.etAddChargingItemsBriefInputMoney.addTextChangedListener(new TextSwitcher(holder));   //输入文本的监听
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The watcher reads this tag to pick which bean receives the typed amount.
        holder.etAddChargingItemsBriefInputMoney.setTag(position);
        holder.et_add_charging_items_brief_type_name.setText(allregisterlist.get(position).TypeName); //为每一类型的名字赋值;
        if (allregisterlist.get(position).money != null) { //第一次进去 金额为null
            // Shows a saved amount through StringUtils.formatString3.
            holder.etAddChargingItemsBriefInputMoney.setText(StringUtils.formatString3(allregisterlist.get(position).money.doubleValue()));
        } else {
            // Cleared so a reused field does not keep the amount of the row it showed before.
            holder.etAddChargingItemsBriefInputMoney.setText("");
        }
        // setOnFocusChangeListener replaces the previous listener, so each holder has one focus
        // listener.
        holder.etAddChargingItemsBriefInputMoney.setOnFocusChangeListener(new MyFocusChangeListener(holder));  //获取焦点的监听
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(allregisterlist) ? 0 : allregisterlist.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private EditText etAddChargingItemsBriefInputMoney;
        private final TextView et_add_charging_items_brief_type_name;


        public MyHolder(View itemView) {
            super(itemView);
            etAddChargingItemsBriefInputMoney = (EditText) itemView.findViewById(R.id.et_add_charging_items_brief_input_money);
            et_add_charging_items_brief_type_name = (TextView) itemView.findViewById(R.id.et_add_charging_items_brief_type_name);

        }
    }

    /**
     * Copies the field's focus state into the bean at the holder's current adapter position.
     */
    class MyFocusChangeListener implements View.OnFocusChangeListener {
        private MyHolder mHolder;

        public MyFocusChangeListener(MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            allregisterlist.get(mHolder.getAdapterPosition()).hasfocus = hasFocus;
        }
    }

    /**
     * Saves typed amounts into the bean for the tagged position and reports every saved change.
     */
    class TextSwitcher implements TextWatcher {

        private MyHolder mHolder;

        public TextSwitcher(MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (allregisterlist.get(mHolder.getAdapterPosition()).hasfocus) {   //之所以要加这一层判断，是因为否则第一次进去， 他就对文字进行修改保存。因为第一次是给文字赋值默认值所以才需要先判断是否有焦点。
                // An emptied field sets money back to null, the same state a new row starts in, so
                // binding then shows a blank field.
                if (s.toString().isEmpty()) {
                    allregisterlist.get(Integer.parseInt(mHolder.etAddChargingItemsBriefInputMoney.getTag().toString())).money = null;
                } else {
                    // The field is checked by StringUtils.setMax with upper bound 9.99999999E06
                    // and lower bound 0.0; when it returns true, this change is neither stored nor
                    // reported.
                    if (StringUtils.setMax(mHolder.etAddChargingItemsBriefInputMoney, 9.99999999E06, 0.0)){
                        return;
                    }
                    // The trimmed text is turned into the stored amount by
                    // StringUtils.formartMoney.
                    allregisterlist.get(Integer.parseInt(mHolder.etAddChargingItemsBriefInputMoney.getTag().toString())).money = StringUtils.formartMoney(s.toString().trim());
                }

                // Fires on each accepted change, so a listener that sums the list sees every
                // keystroke.
                if (onMoneyChangeListener != null) {
                    onMoneyChangeListener.onMoneyChange(allregisterlist);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Optional; when it is null, amounts are still stored in the beans.
     */
    private OnMoneyChangeListener onMoneyChangeListener;

    public interface OnMoneyChangeListener {
        void onMoneyChange(List<AddChargingItemsBriefListBean> list);
    }

    public void setOnMoneyChangeListener(OnMoneyChangeListener onMoneyChangeListener) {
        this.onMoneyChangeListener = onMoneyChangeListener;
    }
}
