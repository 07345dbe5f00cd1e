/*
 * Lists SMS bundles to buy, one card per SMSPackAgeBean showing its message count and price, with
 * the card of the checked bean drawn in the selected style. Selection lives on the beans'
 * isChecked flags rather than in the adapter: a card tap clears every flag, sets the tapped one,
 * redraws all rows and reports the bean to the listener.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.SMSPackAgeBean;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.widget.CheckHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BuySmsPriceAdapter extends RecyclerView.Adapter<BuySmsPriceAdapter.Holder> {

    private Context mContext;
    /**
     * The caller's list itself; selection changes are written into its beans and are visible to
     * the caller.
     */
    private ArrayList<SMSPackAgeBean> data;

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(BuySmsPriceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BuySmsPriceAdapter(ArrayList<SMSPackAgeBean> data, Context applicationContext) {
        this.data = data;
        mContext = applicationContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_buy, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.itemView.setSelected(false);
        // Title is the count plus "条", e.g. 500 gives "500条"; the price goes through
        // MessageTools.decimaFormat2 before getting the "售价：￥" prefix.
        holder.tvTitle.setText(data.get(position).getNum() + "条");
        holder.tvValue.setText("售价：￥" + MessageTools.decimaFormat2(data.get(position).getMoney()));
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the previous item's look.
        if (data.get(position).isChecked) {
            holder.llSmsLayout.setBackgroundResource(R.drawable.btn_background_buy_sms_select);
            holder.tvTitle.setTextColor(Color.WHITE);
            holder.tvValue.setTextColor(Color.WHITE);
        } else {
            holder.llSmsLayout.setBackgroundResource(R.drawable.btn_background_buy_sms);
            holder.tvTitle.setTextColor(Color.parseColor(MessageTools.colorBlue));
            holder.tvValue.setTextColor(Color.parseColor(MessageTools.colorBlue));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap changes nothing, not even the highlight.
                if (onItemClickListener != null) {
                    for (SMSPackAgeBean smsPackAgeBean : data) {
                        smsPackAgeBean.isChecked = false;
                    }
                    // position is the index captured at bind time; notifyDataSetChanged rebinds
                    // every row, which also refreshes these handlers.
                    data.get(position).isChecked = true;
                    notifyDataSetChanged();
                    onItemClickListener.onClick(data.get(position));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends CheckHolder {

        private LinearLayout llSmsLayout;
        private TextView tvTitle;
        private TextView tvValue;

        public Holder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            llSmsLayout = (LinearLayout) itemView.findViewById(R.id.ll_sms_layout);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }

        /**
         * Adds nothing of its own and defers to CheckHolder's handling.
         */
        @Override
        public void onItemClick(View v) {
            super.onItemClick(v);
        }
    }

    /**
     * Receives the bean that has just been marked checked.
     */
    public interface onItemClickListener {
        void onClick(SMSPackAgeBean smsPackAgeBean);
    }
}
