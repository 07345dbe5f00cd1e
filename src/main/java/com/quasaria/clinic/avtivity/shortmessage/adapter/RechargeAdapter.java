/*
 * Lists SMS recharge and gift records. Each row shows the date, the SMS count, a title chosen by
 * the record's type and, for paid recharges, a payment status. setData and addData feed the list,
 * and a tap on a row passes that record to the listener set by setOnRecyclerViewItemClickListener.
 * ButterKnife fills the view fields in MyHolder when the holder is created.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.RechargeBean;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.MyHolder> {
    /**
     * Holds the caller's own list, not a copy. It is null until setData runs, and until then
     * getItemCount reports 0.
     */
    private List<RechargeBean.Items> data;

    public void setData(List<RechargeBean.Items> Data) {
        this.data = Data;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_recharge_select, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final RechargeBean.Items item = data.get(position);
        // Resets the line to visible first because holders are recycled; after that, only the
        // first row hides its top line.
        holder.textLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.textLine.setVisibility(View.GONE);
        }
        // Shows only the part of createTime before the first 'T'.
        holder.tvRechargeDate.setText(String.valueOf(item.getCreateTime().substring(0, item.getCreateTime().indexOf('T'))));
        // The count is followed by the unit "条".
        holder.tvSmsSum.setText(String.valueOf(item.getRechargerSMSNum()) + "条");
        // Type 0 is a paid recharge, titled with the amount after "￥", with status 0 meaning
        // pending and 1 meaning paid. Types 1 and 2 are gifts with fixed titles and an empty
        // status.
        if (item.getType() == 0) {
            holder.tvRechargeName.setText("充值 ￥" + MessageTools.decimaFormat2(item.getRechargerBalance()) );
            if (item.getStatus() == 0) {
                holder.tvStatus.setText("待支付");
            } else if (item.getStatus() == 1) {
                holder.tvStatus.setText("支付成功");
            }
        } else if (item.getType() == 1) {
            holder.tvRechargeName.setText("认证用户赠送短信");
            holder.tvStatus.setText("");
        } else if (item.getType() == 2) {
            holder.tvRechargeName.setText("会员商城兑奖");
            holder.tvStatus.setText("");
        }

        holder.rlSmsRechargeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still applies; with
                // none set, taps do nothing.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Appends into the same list object given to setData, so the caller's list grows too; setData
     * must have been called first.
     */
    public void addData(List<RechargeBean.Items> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private rather than private because
     * RechargeAdapter$MyHolder_ViewBinding writes them directly.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_line)
        TextView textLine;
        @BindView(R.id.tv_recharge_name)
        TextView tvRechargeName;
        @BindView(R.id.tv_recharge_value)
        TextView tvRechargeValue;
        @BindView(R.id.tv_recharge_date)
        TextView tvRechargeDate;
        @BindView(R.id.tv_sms_sum)
        TextView tvSmsSum;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_sms_recharge_item)
        RelativeLayout rlSmsRechargeItem;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(RechargeBean.Items item);
    }
}
