/*
 * Shows reminder options as a single-choice list: the tapped row becomes the only checked one and
 * its remindtype goes to the listener. onBindViewHolder draws each row from the shared listBeen,
 * and the tap handler calls claearAllStatus to unset every flag before setting the tapped one. It
 * then redraws all rows, so only that row shows its mark.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.RemindListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RemindListAdapter extends RecyclerView.Adapter<RemindListAdapter.MyHolder> {
    private List<RemindListBean> listBeen;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is stored by reference, so the ischecked flags are written on the caller's objects.
     */
    public RemindListAdapter(List<RemindListBean> listBeen) {
        this.listBeen = listBeen;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_remind, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The divider is hidden only for the first row, so the list starts without a line.
        if (position == 0) {
            holder.vItemRemindLine.setVisibility(View.GONE);
        } else {
            holder.vItemRemindLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemRemindStatus.setTypeface(QieZiApplication.ICON_FONT);
        // Hidden first and shown only for a checked item, so recycled rows never keep a stale
        // mark.
        holder.tvItemRemindStatus.setVisibility(View.GONE);
        if (listBeen.get(position).ischecked) {
            holder.tvItemRemindStatus.setVisibility(View.VISIBLE);
        }
        holder.tvItemRemindName.setText(listBeen.get(position).remindName);
        holder.rlItemRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one item checked at a time.
                claearAllStatus();
                listBeen.get(position).ischecked = true;

                if (onItemClickListener != null) {
                    // The listener is told before the redraw, and receives the option's remindtype
                    // rather than its position.
                    onItemClickListener.onItemClick(listBeen.get(position).remindtype);
                }
                notifyDataSetChanged();
            }
        });
    }

    private void claearAllStatus() {
        for (RemindListBean remindListBean : listBeen) {
            remindListBean.ischecked = false;
        }
    }

    @Override
    public int getItemCount() {
        // Reads size directly, so the constructor must be given a non-null list.
        return listBeen.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_remind_line)
        View vItemRemindLine;
        @BindView(R.id.tv_item_remind_name)
        TextView tvItemRemindName;
        @BindView(R.id.tv_item_remind_status)
        TextView tvItemRemindStatus;
        @BindView(R.id.rl_item_remind)
        RelativeLayout rlItemRemind;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int remindType);
    }
}
