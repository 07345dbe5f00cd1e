/*
 * Holds its own copy of the system messages and binds one row per item. setData replaces the whole
 * list, addData appends a batch, and removeData drops one row. Taps and confirmed deletes are
 * passed to the listener as events, and the adapter changes nothing by itself on a delete. To take
 * the row out, the listener's owner calls removeData with the position it was given once the
 * delete has gone through. Every method here expects to run on the main thread, as RecyclerView
 * requires.
 */
package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageSystemBeen;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * System messages: title, date, content and an unread mark. A tap opens the message; a long press
 * asks to delete it and reports the message id with its position.
 */
public class MessageSystemadepater extends RecyclerView.Adapter<MessageSystemadepater.MyHolder> {

    /**
     * Starts empty, so getItemCount is 0 before any data arrives. setData stores a copy, so later
     * changes to the caller's list do not show here.
     */
    private List<MessageSystemBeen.ItemsBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MessageSystemBeen.ItemsBean item);

        void onDelete(String id, int adapterPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<MessageSystemBeen.ItemsBean> items) {
        // A null list is treated as empty. The copy also keeps addData from appending into a list
        // the caller still holds.
        data = items == null ? new ArrayList<MessageSystemBeen.ItemsBean>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addData(List<MessageSystemBeen.ItemsBean> items) {
        // An empty batch, as ListUtils judges it, leaves both the list and the view untouched.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        data.addAll(items);
        // This redraws the whole list, so rows that were already shown are bound again as well.
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Positions outside 0..size-1 are ignored. With 3 rows, removeData(3) and removeData(-1)
        // do nothing instead of throwing.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        // Only this row is animated out. Every later row moves up one place, so its adapter
        // position goes down by 1.
        notifyItemRemoved(position);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_system, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The item captured here is the one both listeners report, even if the row moves before it
        // is tapped.
        final MessageSystemBeen.ItemsBean item = data.get(position);
        holder.tvTitle.setText(StringUtils.formatEmptyString(item.getTitle()));
        holder.tvTime.setText(DateUtil.getYearMonthDay(item.getAddDateTime()));
        holder.tvContent.setText(StringUtils.formatEmptyString(item.getContent()));
        // isIsRead false shows the unread mark, and true hides it.
        holder.vUnread.setVisibility(item.isIsRead() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown as read at once; the activity tells the server.
                item.setIsRead(true);
                // The mark is hidden by hand because no notify call follows. The flag set above
                // keeps it hidden when the row is bound again.
                holder.vUnread.setVisibility(View.GONE);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Nothing changes until the user confirms, and the negative button only dismisses
                // the dialog.
                new AlertDialog.Builder(v.getContext())
                        .setMessage("确定删除该消息吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is read when the user confirms, not when the row
                                // was bound, because rows above it may have been removed while the
                                // dialog was open. NO_POSITION means the row is no longer in the
                                // adapter, and in that case the callback is skipped.
                                int pos = holder.getAdapterPosition();
                                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                                    onItemClickListener.onDelete(item.getId(), pos);
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the tap listener does not also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the four row views once for each inflated row. If an id is missing from
     * item_message_system, its field is null and binding that row fails.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        View vUnread;

        MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_message_system_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_message_system_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_message_system_content);
            vUnread = itemView.findViewById(R.id.v_message_system_unread);
        }
    }
}
