/*
 * Shows pages of sent messages. setData replaces the list, addData appends the next page, and each
 * bound row fills four text views plus a click listener that hands back the bound item. The
 * fullContent flag from the constructor fixes, for the adapter's lifetime, whether content is
 * clipped.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.SendedBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of sent SMS: receivers, send time, sender and content. A tapped row is reported with its
 * item. With fullContent false the content is cut to two lines.
 */
public class SendedAdapter extends RecyclerView.Adapter<SendedAdapter.MyHolder> {

    private boolean fullContent;
    private List<SendedBean.Items> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public SendedAdapter(boolean fullContent) {
        this.fullContent = fullContent;
    }

    public void setData(List<SendedBean.Items> data) {
        // Keeps the caller's list itself, not a copy, so addData later appends into that same
        // list.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * items must not be null. A missing list is created first, so a page can arrive before
     * setData.
     */
    public void addData(List<SendedBean.Items> items) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(SendedBean.Items item);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_sended_sms, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final SendedBean.Items item = data.get(position);
        // Receivers are joined with the separator 、, so two names A and B read A、B; no receivers
        // shows as empty.
        holder.tvReceiver.setText(ListUtils.isEmpty(item.getReceiver()) ? "" : TextUtils.join("、", item.getReceiver()));
        // T becomes a space and the text is cut to 16 characters, which keeps the date, hours and
        // minutes.
        String time = item.getSendTime() == null ? "" : item.getSendTime().replace('T', ' ');
        holder.tvTime.setText(time.length() > 16 ? time.substring(0, 16) : time);
        holder.tvSender.setText(item.getSender());
        holder.tvContent.setText(item.getContent());
        // Both branches set max lines and ellipsis because a recycled row may carry the other
        // mode's settings.
        if (fullContent) {
            holder.tvContent.setMaxLines(Integer.MAX_VALUE);
            holder.tvContent.setEllipsize(null);
        } else {
            holder.tvContent.setMaxLines(2);
            holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        }
        // A new listener is set on each bind, so it captures the item at the current position
        // rather than one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so the listener may be set after the data.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // data is null until setData or addData runs, so the count goes through ListUtils.isEmpty
        // before size() is read.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvReceiver;
        TextView tvTime;
        TextView tvSender;
        TextView tvContent;

        MyHolder(View itemView) {
            super(itemView);
            tvReceiver = (TextView) itemView.findViewById(R.id.tv_sended_receiver);
            tvTime = (TextView) itemView.findViewById(R.id.tv_sended_time);
            tvSender = (TextView) itemView.findViewById(R.id.tv_sended_sender);
            tvContent = (TextView) itemView.findViewById(R.id.tv_sended_content);
        }
    }
}
