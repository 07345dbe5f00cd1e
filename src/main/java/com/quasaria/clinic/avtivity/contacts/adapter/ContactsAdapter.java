/*
 * Binds a list of ContactBean rows into RecyclerView items that show a name, a phone number and a
 * Glide avatar. Callers fill the adapter with setListData, which replaces the rows, or addMore,
 * which appends to them, and both end with a full notifyDataSetChanged. onBindViewHolder reads
 * each row by position and sets a click handler that passes the row's id and type to the
 * registered OnItemClickListener.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.bean.ContactBean;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Holder> {

    /**
     * Created once and owned by the adapter, so the setters copy elements into it and later
     * changes to a caller's list are never seen.
     */
    private List<ContactBean> mListData;
    private Context context;
    private OnItemClickListener onItemClickListener;//回调侦听事件

    public ContactsAdapter(Context context) {
        this.context = context;
        mListData = new ArrayList<ContactBean>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is cleared first, so an input that ListUtils.isEmpty reports as empty leaves the
     * adapter with no rows, and the view is still redrawn.
     */
    public void setListData(List<ContactBean> _listData) {
        mListData.clear();
        if (!ListUtils.isEmpty(_listData)) {
            mListData.addAll(_listData);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates, and even an empty input triggers
     * notifyDataSetChanged, which rebinds every visible row.
     */
    public void addMore(List<ContactBean> _listData) {
        if (!ListUtils.isEmpty(_listData)) {
            mListData.addAll(_listData);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new Holder(inflater.inflate(R.layout.fragment_contact_item, parent, false));
    }

    private ContactBean getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // The divider is reset to visible before the first-row check because holders are recycled,
        // so a holder last used at position 0 would otherwise keep its divider hidden further down
        // the list.
        holder.wLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.wLine.setVisibility(View.GONE);
        }
        final ContactBean item = getItem(position);
        if(item!=null) {
            // A null value is written as "" so a recycled holder never keeps the previous
            // contact's phone or name.
            if (item.getTel() != null) {
                holder.tvTel.setText(item.getTel());
            } else {
                holder.tvTel.setText("");
            }
            if (item.getName() != null) {
                holder.tvName.setText(item.getName());
            } else {
                holder.tvName.setText("");
            }
            switch (item.getType()) {
                default:
                    break;
            }
        }
        // A null item loads null, and default_contacts is set as the error image; the result goes
        // through GlideCircleTransform and fades in.
        Glide.with(context).load(item != null ? item.getImage() : null)
                .error(R.drawable.default_contacts)
                .transform(new GlideCircleTransform(context))
                .crossFade()
                .into(holder.ivUserPhoto);

        // A new handler is set on every bind so it captures this row's item, and it reports only
        // when both a listener and an item exist.
        holder.ll_contact_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item != null) {
                    onItemClickListener.onItemClickListener(item.getId(),item.getType());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private ImageView ivUserPhoto;
        private TextView tvName;
        private TextView tvTel;
        private TextView tvInterviewDate;
        private View wLine;
        private LinearLayout ll_contact_item;

        public Holder(View itemView) {
            super(itemView);

            ivUserPhoto = (ImageView) itemView.findViewById(R.id.iv_user_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
            tvInterviewDate = (TextView) itemView.findViewById(R.id.tv_interview_date);
            wLine = itemView.findViewById(R.id.wLine);
            ll_contact_item = (LinearLayout) itemView.findViewById(R.id.ll_contact_item);


        }
    }


    public interface OnItemClickListener {
        /**
         * item点击，参数为当前行数据的id
         *
         * @param id
         */
        void onItemClickListener(String id,int type);
    }
}
