/*
 * Lists contact groups, showing each group's name and member count with a fixed icon. Rows tapped
 * are passed to an optional listener along with the group item and its position. The list comes
 * only from setdata, which also refreshes the whole RecyclerView.
 */
package com.quasaria.clinic.avtivity.contacts.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.contacts.bean.ContactGroupBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class OtherContactAdapter extends RecyclerView.Adapter<OtherContactAdapter.MyHolder> {
    /**
     * Null until setdata is called; getItemCount reports zero rows while it is null.
     */
    private List<ContactGroupBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView adds no layout params to the row root.
        View view = View.inflate(parent.getContext(), R.layout.item_contact_group, null);
        return new MyHolder(view);
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.tv_arrow)
        TextView tvArrow;
        @BindView(R.id.tv_group_sum)
        TextView tvGroupSum;
        @BindView(R.id.view_in_line)
        View viewInLine;
        @BindView(R.id.rl_other_contacts_item)
        RelativeLayout rlOtherContactsItem;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Final so the click listener below can capture the bound item.
        final ContactGroupBean item = data.get(position);
        // Reset to visible first because holders are reused. Only the top row then hides its
        // divider.
        holder.viewInLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.viewInLine.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.getGroupName());
        // Concatenating with an empty string passes text to setText, whatever type getNum returns.
        holder.tvGroupSum.setText("" + item.getNum());
        // The arrow is a glyph drawn with the app-wide icon font.
        holder.tvArrow.setTypeface(QieZiApplication.ICON_FONT);
        holder.ivUserPhoto.setImageResource(R.drawable.private_clinic_icon);
        holder.rlOtherContactsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Replaces the list reference and redraws every row. Nothing is animated or diffed.
     */
    public void setdata(List<ContactGroupBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(ContactGroupBean item, int position);
    }
}
