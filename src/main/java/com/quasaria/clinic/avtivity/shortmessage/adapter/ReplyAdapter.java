package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.ReplyBean;
import com.quasaria.clinic.utils.DateUtils;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List of SMS replies, each showing sender avatar, name, content, send time and an unread badge.
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
    private List<ReplyBean.Items> mItemsList;
    private Context mContext;
    private SetOnItemClickLisner mLisner;

    public void setOnItemClickLisner(SetOnItemClickLisner lisner) {
        this.mLisner = lisner;
    }

    /**
     * The caller's list is kept by reference. The caller must notify after changing it.
     */
    public ReplyAdapter(Context context, ArrayList<ReplyBean.Items> datas) {
        this.mContext = context;
        this.mItemsList = datas;
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sms_reply, parent, false);
        //Item的根布局设置宽度
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The root is forced to full width and wrapped height whatever the inflated layout
        // specified.
        view.setLayoutParams(lp);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, final int position) {
        // These are reset before the position check because holders are recycled. tvTag is always
        // hidden, and only the first row hides tag5.
        holder.tag5.setVisibility(View.VISIBLE);
        holder.tvTag.setVisibility(View.GONE);
        if (position == 0) {
            holder.tag5.setVisibility(View.GONE);
        }
        final ReplyBean.Items items = mItemsList.get(position);

        if (items != null) {
            LogUtil.d("replyAdapter", "" + items.getContent());
            holder.tvContent.setText("" + items.getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.ivReplyHeadImg.setVisibility(View.VISIBLE);
            if (items.getSendModel() != null) {
                holder.tvName.setText("" + items.getSendModel().getName());
            }
            if (!TextUtils.isEmpty(items.getSendTime())) {
                // sendTime needs at least 16 characters in a "yyyy-MM-ddTHH:mm" shape. The first
                // 10 are the date checked against the current year. This year shows "MM-dd HH:mm"
                // (chars 5 to 16), other years show "yyyy-MM-dd HH:mm".
                if (DateUtils.isThisYears(items.getSendTime().substring(0, 10))) {
                    holder.tvTime.setText(items.getSendTime().replace("T", " ").substring(5, 16));
                } else {
                    holder.tvTime.setText(items.getSendTime().replace("T", " ").substring(0, 16));
                }

            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is reported only when the reply has a sender, since the id and name come
                // from it.
                if (mLisner != null && items.getSendModel() != null) {
                    mLisner.onItemClick(items.getSendModel().getId(), position, items.getSendModel().getName());
                }
            }
        });

        if (items.getSendModel() == null) {
            // Without a sender the avatar falls back to the placeholder drawable, circled like
            // real avatars.
            Glide.with(mContext).load("").error(R.drawable.patient_sex).placeholder(R.drawable.patient_sex)
                    .transform(new GlideCircleTransform(mContext)).into(holder.ivReplyHeadImg);
        } else {
            Glide.with(mContext).load(items.getSendModel().getImage()).error(R.drawable.patient_sex).placeholder(R.drawable.patient_sex)
                    .transform(new GlideCircleTransform(mContext)).into(holder.ivReplyHeadImg);
        }

        // The badge shows only for a nonzero unread count.
        if (items.getUnReadNum() == 0) {
            holder.tvReplayIsRead.setVisibility(View.GONE);
        } else {
            holder.tvReplayIsRead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mItemsList.size();
    }

    public interface SetOnItemClickLisner {
        void onItemClick(String id, int position, String name);
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_reply_head_img)
        ImageView ivReplyHeadImg;
        private View tag5;
        private TextView tvName;
        @BindView(R.id.tv_replay_is_read)
        TextView tvReplayIsRead;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvTag;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tag5 = itemView.findViewById(R.id.tag5);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
