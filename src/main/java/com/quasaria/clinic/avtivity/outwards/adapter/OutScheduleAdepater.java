/*
 * RecyclerView adapter that draws a status timeline from the record list of an OutDetailsBeen, one
 * custom_item row per record. The constructor and setdata take the record list from the bean and
 * keep the bean itself for the order-level details (company, count, price, note). onBindViewHolder
 * picks a label and text from each record's status code, formats the record time, and sets the dot
 * and connecting lines by the row's place in the list. The status-3 row is clickable and opens
 * AppointmentDetailsActivity with the record's booking id.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.outwards.bean.OutDetailsBeen;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.utils.CommonUtils;

import java.util.List;

public class OutScheduleAdepater extends RecyclerView.Adapter<OutScheduleAdepater.ViewHolder> {
    private Context context;
    private List<OutDetailsBeen.RecordListBean> mData;
    /**
     * This field shares its name with its type; in expressions such as OutDetailsBeen.getPrice()
     * Java resolves the name to this field, while OutDetailsBeen.RecordListBean still names the
     * nested type.
     */
    private OutDetailsBeen OutDetailsBeen;


    public OutScheduleAdepater(Context con, OutDetailsBeen outDetailsBeen) {
        context = con;
        this.mData = mData;
        OutDetailsBeen = outDetailsBeen;
        // getRecordList must not return null, because getItemCount, cleardata and setdata all call
        // methods on mData.
        mData = OutDetailsBeen.getRecordList();
    }

    public void cleardata() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the list the adapter held before it switches to the new bean's record list, then
     * redraws every row.
     */
    public void setdata(OutDetailsBeen outDetailsBeen) {
        this.OutDetailsBeen = outDetailsBeen;
        mData.clear();
        mData = outDetailsBeen.getRecordList();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String time = "";
        // Keeps only the first 10 characters, so for a value like yyyy-MM-ddTHH:mm only the date
        // part is left; shorter values make substring throw.
        if (mData.get(position).getCommonTime() != null) {
            time = mData.get(position).getCommonTime().substring(0, 10);
        }
        if (!TextUtils.isEmpty(time)) {
            // After truncation, a T can remain only if it sat within the first 10 characters; it
            // is shown as a space.
            if (time.contains("T")) {
                holder.txTime.setText(time.replace("T", " "));
            } else {
                holder.txTime.setText(time);
            }
        } else {
            holder.txTime.setText("");
        }
        OutDetailsBeen.RecordListBean recordListBean = mData.get(position);
        int status = recordListBean.getStatus();
        // Holders are recycled, so content visibility, text and the middle line are reset here
        // because an earlier row's status branch may have hidden or filled them.
        holder.txContent.setVisibility(View.VISIBLE);
        holder.txContent.setText("");
        holder.mLine.setVisibility(View.VISIBLE);
        //等待派送
        if (status == 0) {
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.txStatus.setVisibility(View.VISIBLE);
            holder.getTxContent.setVisibility(View.GONE);
            holder.txStatus.setText("待派送");
            StringBuilder sbStr = new StringBuilder();
            String money = MessageTools.decimaFormat2(Double.valueOf(OutDetailsBeen.getPrice()));
            sbStr.append("加工单位 ："+OutDetailsBeen.getProcessCompanyName()+"；");
            sbStr.append("加工数量 :" + OutDetailsBeen.getProcessNum()+"；");
            // The fee is added only when the formatted amount is non-empty and the price is not
            // zero; a zero price leaves the text ending after the quantity.
            if (!TextUtils.isEmpty(money)&&Double.valueOf(OutDetailsBeen.getPrice())!=0){
                sbStr.append("加工费 :" + MessageTools.decimaFormat2(Double.valueOf(OutDetailsBeen.getPrice()).doubleValue()));
            }
            // A note adds a separator and a remark only when it is non-null and non-empty.
            if (OutDetailsBeen.getNote() != null && !OutDetailsBeen.getNote().equals("")) {
                sbStr.append("；");
                sbStr.append("备注 ："+OutDetailsBeen.getNote());
            }
            holder.txContent.setText(sbStr.toString());
        } else if (status == 1) {//取件
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.getTxContent.setVisibility(View.GONE);
            holder.txStatus.setVisibility(View.VISIBLE);
            holder.txStatus.setText("取件");
            StringBuilder sbStr = new StringBuilder();
            // Without a contact model the text stays empty from the reset above.
            if (mData.get(position).getContactModel() != null) {
                sbStr.append("加工单号："+mData.get(position).getProcessOrder()+"；");
                sbStr.append("联系人 :" + mData.get(position).getContactModel().getContacterName()+"；");
                sbStr.append("联系电话 ："+mData.get(position).getContactModel().getTel()+"；");
                holder.txContent.setText(sbStr.toString());
            }
        } else if (status == 2) {//已回件
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.getTxContent.setVisibility(View.GONE);
            holder.txStatus.setVisibility(View.VISIBLE);
            holder.txStatus.setText("已回件");
            holder.txContent.setText("");
        } else if (status == 3) {//预约试戴
            // Appointment rows hide the title, status and normal content, and show txContent1
            // instead, with a background colour, left gravity and padding converted from dp to
            // pixels.
            holder.rlTitle.setVisibility(View.GONE);
            holder.txContent.setVisibility(View.GONE);
            holder.txStatus.setVisibility(View.GONE);
            holder.getTxContent.setVisibility(View.VISIBLE);
            holder.getTxContent.setBackgroundColor(context.getResources().getColor(R.color.system_bg));
            holder.getTxContent.setGravity(Gravity.LEFT);
            holder.getTxContent.setPadding(CommonUtils.dip2px(context, 10.0F), CommonUtils.dip2px(context, 10.0F), 0, CommonUtils.dip2px(context, 15.0F));
            // The time moves out of txTime and into the appointment message below.
            holder.txTime.setText("");
            holder.getTxContent.setText("预约试戴时间 ："+time);
            holder.getTxContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   Intent intent=new Intent();
                   // Uses the position captured when this row was bound to look up the record's
                   // booking id, passed under the key "Id".
                   intent.putExtra("Id",mData.get(position).getBookingId());
                   intent.setClass(context,AppointmentDetailsActivity.class);
                   context.startActivity(intent);
                }
            });
        } else if (status == 4) {//返工
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.getTxContent.setVisibility(View.GONE);
            holder.txStatus.setVisibility(View.VISIBLE);
            holder.txStatus.setText("返工");
            if (!TextUtils.isEmpty(mData.get(position).getReworkReason())) {
                // The remark line appears only when a rework reason is present; otherwise the text
                // stays empty from the reset.
                holder.txContent.setText("备注 :" + mData.get(position).getReworkReason());
            }
            holder.mLine.setVisibility(View.GONE);
        } else {//戴走
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.getTxContent.setVisibility(View.GONE);
            holder.txStatus.setVisibility(View.VISIBLE);
            holder.txStatus.setText("已戴走");
            holder.mLine.setVisibility(View.GONE);
            holder.uLine.setVisibility(View.VISIBLE);
        }
        // The last row gets the plain dot and loses its middle line whatever its status; every
        // other row gets the focus dot.
        if (position == mData.size() - 1) {
            holder.v_poit.setBackgroundResource(R.drawable.out_point_shape);
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.v_poit.setBackgroundResource(R.drawable.out_point_fous_shape);
        }
        // The first row never shows the upper line, overriding the final-state branch that makes
        // it visible.
        if (position == 0) {
            holder.uLine.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uLine)
        View uLine;
        @BindView(R.id.v_poit)
        View v_poit;
        @BindView(R.id.mLine)
        View mLine;
        @BindView(R.id.complete_info_layout)
        LinearLayout completeInfoLayout;
        @BindView(R.id.txStatus)
        TextView txStatus;
        @BindView(R.id.txTime)
        TextView txTime;
        @BindView(R.id.rlTitle)
        RelativeLayout rlTitle;
        @BindView(R.id.txContent)
        TextView txContent;
        @BindView(R.id.llMiddle)
        RelativeLayout llMiddle;
        @BindView(R.id.bLine)
        View bLine;
        @BindView(R.id.invisible)
        View invisible;
        /**
         * Bound to txContent1, the separate text view used only by appointment rows.
         */
        @BindView(R.id.txContent1)
        TextView getTxContent;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
