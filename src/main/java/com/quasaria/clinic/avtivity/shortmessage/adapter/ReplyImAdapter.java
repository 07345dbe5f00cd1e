/*
 * Backs the chat-style list of one SMS conversation. Rows come from setData, older pages are
 * prepended by addAll, and new messages are appended by add. Each bound row shows a trimmed send
 * time and exactly one of its two bubbles, chosen by the item's type.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.ReplyImBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SMS conversation with one patient, oldest first. Type 0 is a message the clinic sent (drawn on
 * the right); any other type is the patient's reply (drawn on the left). addAll takes an older
 * page and puts it before the rows already shown.
 */
public class ReplyImAdapter extends RecyclerView.Adapter<ReplyImAdapter.MyHolder> {

    private List<ReplyImBean.Items> data = new ArrayList<>();

    public void setData(List<ReplyImBean.Items> items) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // clears it.
        data = items == null ? new ArrayList<ReplyImBean.Items>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addAll(List<ReplyImBean.Items> items) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // Inserting at 0 keeps the older page above the existing rows, and the full refresh
        // renumbers every position.
        data.addAll(0, items);
        notifyDataSetChanged();
    }

    public void add(ReplyImBean.Items item) {
        data.add(item);
        // The new row is last, so only that position is announced.
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row inflated without a parent loses its XML layout params, so full-width params are
        // set on it here.
        View view = View.inflate(parent.getContext(), R.layout.item_reply_im, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ReplyImBean.Items item = data.get(position);
        // A value shaped yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm: the T turns into a space
        // and anything past 16 characters is cut. Shorter strings are kept whole, and null shows
        // as empty.
        String time = item.getSendTime() == null ? "" : item.getSendTime().replace('T', ' ');
        holder.tvTime.setText(time.length() > 16 ? time.substring(0, 16) : time);
        // Both bubbles are set in each branch because a recycled holder may still show the other
        // side.
        if (item.getType() == 0) {
            holder.llRight.setVisibility(View.VISIBLE);
            holder.llLeft.setVisibility(View.GONE);
            holder.tvRightContent.setText(item.getContent());
        } else {
            holder.llLeft.setVisibility(View.VISIBLE);
            holder.llRight.setVisibility(View.GONE);
            holder.tvLeftContent.setText(item.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        LinearLayout llLeft;
        TextView tvLeftContent;
        LinearLayout llRight;
        TextView tvRightContent;

        MyHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_reply_im_time);
            llLeft = (LinearLayout) itemView.findViewById(R.id.ll_reply_im_left);
            tvLeftContent = (TextView) itemView.findViewById(R.id.tv_reply_im_left_content);
            llRight = (LinearLayout) itemView.findViewById(R.id.ll_reply_im_right);
            tvRightContent = (TextView) itemView.findViewById(R.id.tv_reply_im_right_content);
        }
    }
}
