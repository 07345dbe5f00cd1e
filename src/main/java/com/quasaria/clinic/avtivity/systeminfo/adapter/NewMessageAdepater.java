/*
 * Keeps a copy of the conversation list and binds each MessageBean to a row. The name comes from
 * getName. The content is either a fixed image label or text whose face signs become pictures
 * through SmileUtils. The time is trimmed, the unread count is capped, and the avatar is loaded by
 * Glide as a circle. Taps hand over the whole bean. Confirmed deletes hand over the row position,
 * chat user and message kind. The adapter never removes a row itself, so its owner has to call
 * setata again with the new list.
 */
package com.quasaria.clinic.avtivity.systeminfo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.systeminfo.bean.MessageBean;
import com.quasaria.clinic.avtivity.systeminfo.utils.SmileUtils;
import com.quasaria.clinic.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list: one row per conversation or message kind, with avatar, name, latest message,
 * time and unread count. A tap opens the conversation; a long press asks to delete it.
 */
public class NewMessageAdepater extends RecyclerView.Adapter<NewMessageAdepater.MyHolder> {

    /**
     * Used for inflating rows, loading avatars and building the delete dialog, and kept for as
     * long as the adapter lives.
     */
    private Context context;
    private List<MessageBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(MessageBean messageBean);

        void OnItemDeleteClick(int adapterPosition, String chatUserCode, int messageKind);
    }

    public NewMessageAdepater(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setata(List<MessageBean> list) {
        // A null list is treated as empty, and the copy keeps the caller's later changes from
        // showing here.
        data = list == null ? new ArrayList<MessageBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the parent's layout params. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_message, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final MessageBean bean = data.get(position);
        holder.tvName.setText(getName(bean));
        // Message type 1 shows a fixed picture label instead of the content, and every other type
        // is shown as text.
        if (bean.getMessageType() == 1) {
            holder.tvContent.setText("[图片]");
        } else {
            // Null content becomes an empty string before the face signs are replaced.
            holder.tvContent.setText(SmileUtils.getSmiledText(context, bean.getMessageContent() == null ? "" : bean.getMessageContent()));
        }
        // For example, "2018-05-26T08:30:15" becomes "2018-05-26 08:30:15", and substring(5, 16)
        // then gives "05-26 08:30". A string shorter than 16 characters is shown whole instead of
        // throwing.
        String time = bean.getUpdateTime() == null ? "" : bean.getUpdateTime().replace('T', ' ');
        holder.tvTime.setText(time.length() >= 16 ? time.substring(5, 16) : time);
        // A count of 0 or below hides the badge. Counts from 1 to 99 are shown as they are, and
        // 100 or more shows "99+".
        if (bean.getUnReadCount() > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(bean.getUnReadCount() > 99 ? "99+" : String.valueOf(bean.getUnReadCount()));
        } else {
            holder.tvUnread.setVisibility(View.GONE);
        }
        // The photo is held as an Object and loaded by its toString. A null photo becomes an empty
        // string. patient_sex is both the placeholder and the error image, so a missing or failed
        // avatar shows that picture.
        Object photo = bean.getChatHeadPhoto();
        Glide.with(context).load(photo == null ? "" : photo.toString()).error(R.drawable.patient_sex).placeholder(R.drawable.patient_sex)
                .transform(new GlideCircleTransform(context)).into(holder.ivHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is built from the adapter's context, so that context must be one that
                // can show a dialog, such as an Activity.
                new AlertDialog.Builder(context)
                        .setMessage("确定删除该会话吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (onItemClickListener != null) {
                                    // The position is read when the user confirms, so it reflects
                                    // rows that moved while the dialog was open. It is not checked
                                    // against RecyclerView.NO_POSITION here, so the listener has
                                    // to handle that value.
                                    onItemClickListener.OnItemDeleteClick(holder.getAdapterPosition(), bean.getChatUser(), bean.getMessageKind());
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press, so OnItemClick is not also called.
                return true;
            }
        });
    }

    /**
     * The conversation partner's name, or the name of the message kind when there is none.
     */
    private String getName(MessageBean bean) {
        // A non-empty partner name always wins. Only a null or empty name lets the message kind
        // pick the label.
        if (!TextUtils.isEmpty(bean.getChatUserName())) {
            return bean.getChatUserName();
        }
        // Kinds 101, 100, 3 and 4 get fixed labels: system, instalment, WeChat booking and
        // schedule. Any other kind without a name shows a blank name.
        switch (bean.getMessageKind()) {
            case 101:
                return "系统消息";
            case 100:
                return "分期消息";
            case 3:
                return "微信预约";
            case 4:
                return "日程安排";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the five row views once for each inflated row. If an id is missing from
     * item_news_message, binding that row fails.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        TextView tvUnread;

        MyHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_news_message_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_news_message_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_news_message_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_news_message_time);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_news_message_unread);
        }
    }
}
