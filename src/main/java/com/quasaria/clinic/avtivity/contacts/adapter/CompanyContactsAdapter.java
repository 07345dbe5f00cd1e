/*
 * Displays company staff as rows with a name, a phone number, a round avatar and a job title,
 * optionally grouped under phonetic-code headers. The adapter keeps the list passed to its
 * constructor rather than a copy, so the owner changes that list and then notifies the adapter.
 * Taps on a row go to the OnCheckListener set by setListener or setOnCheckListener, which both
 * assign the same field.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.bean.CompanyContactBean;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CompanyContactsAdapter extends RecyclerView.Adapter<CompanyContactsAdapter.TgViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and every bind read it directly.
     */
    private ArrayList<CompanyContactBean.CompanyItem> mDatas = null;
    private OnCheckListener Listener;
    /**
     * When false, headers are never shown and every row keeps its divider.
     */
    boolean isShowGroupTag = true;//是否显示分组
    private final Typeface iconfont;

    private Context context;

    public CompanyContactsAdapter(Context context, ArrayList<CompanyContactBean.CompanyItem> mData) {
        this.mDatas = mData;
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        this.context = context;
    }


    public void setShowGroupTag(boolean showGroupTag) {
        this.isShowGroupTag = showGroupTag;
    }

    @Override
    public TgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_with_post, parent, false);
        AutoUtils.auto(view);
        return new TgViewHolder(view);
    }


    /**
     * Returns the index of the first member whose phonetic code matches chars, ignoring case, or
     * -1 if there is none.
     */
    public int getZimuPosition(String chars) {

        int count = 0;
        for (CompanyContactBean.CompanyItem bean : mDatas) {
            if (bean.getPhoneticCode().equalsIgnoreCase(chars)) {
                return count;
            }
            count++;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(final TgViewHolder holder, final int position) {
        holder.txGroup.setText(mDatas.get(position).getPhoneticCode());
        // Defaults are set first because holders are reused: header hidden, divider shown. For
        // example, with grouping on and codes A, B, B, rows 0 and 1 show a header and hide the
        // divider, and row 2 keeps the defaults.
        holder.txGroup.setVisibility(View.GONE);
        holder.itemLine.setVisibility(View.VISIBLE);
        if (position == 0 && isShowGroupTag) {
            holder.txGroup.setVisibility(View.VISIBLE);
            holder.itemLine.setVisibility(View.GONE);
        }
        if (position != 0) {
            if (mDatas.get(position).getPhoneticCode().equals(mDatas.get(position - 1).getPhoneticCode())) {
                holder.txGroup.setVisibility(View.GONE);
            } else if (isShowGroupTag) {
                holder.txGroup.setVisibility(View.VISIBLE);
                holder.itemLine.setVisibility(View.GONE);
            }
        }
        holder.rl_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed on; with no listener set, taps do
                // nothing.
                if (Listener != null) {
                    Listener.onItemClick(mDatas.get(position), position);
                }
            }
        });


        // The phone number passes through StringUtils.formatEmptyString2 before it is displayed;
        // the name is shown as it is.
        holder.tvPhone.setText(StringUtils.formatEmptyString2(mDatas.get(position).getTel()));
        holder.tvName.setText(mDatas.get(position).getWorkerName());

        int errorPhoto = R.drawable.default_photo;
        // Glide crops the avatar to a circle and falls back to the default photo if loading fails.
        Glide.with(context).load(mDatas.get(position).getHeadImageUrl())
                .transform(new GlideCircleTransform(context)).error(errorPhoto).into(holder.ivUserPhoto);

        // 职称：0 医生, 1 护士, 2 前台, 3 其他
        switch (mDatas.get(position).getWorkerType()) {
            // Any worker type outside 0 to 3 matches no case and sets no title text.
            case 0:
                holder.tvJobTitle.setText("医生");
                break;
            case 1:
                holder.tvJobTitle.setText("护士");
                break;
            case 2:
                holder.tvJobTitle.setText("前台");
                break;
            case 3:
                holder.tvJobTitle.setText("其他");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setListener(OnCheckListener listener) {
        Listener = listener;
    }

    public class TgViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private final TextView tvPhone;
        private TextView txGroup;
        private View itemLine;
        private RelativeLayout rl_sort;
        private TextView tvJobTitle;
        private final ImageView ivUserPhoto;

        public TgViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tx_phone_number);
            txGroup = itemView.findViewById(R.id.tv_group);
            itemLine = itemView.findViewById(R.id.item_line);
            rl_sort = itemView.findViewById(R.id.rl_sort);
            tvJobTitle = itemView.findViewById(R.id.tv_job_title);
            ivUserPhoto = itemView.findViewById(R.id.iv_user_photo);
        }
    }

    /**
     * Has the same effect as setListener.
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.Listener = onCheckListener;
    }

    public interface OnCheckListener {
        void onItemClick(CompanyContactBean.CompanyItem ban, int pos);
    }
}
