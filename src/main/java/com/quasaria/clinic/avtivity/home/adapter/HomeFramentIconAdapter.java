/*
 * Shows icon tiles, each an image with a name below it, and reports a tap on a tile to an optional
 * listener. setData stores the icon list and refreshes. onBindViewHolder loads each image with
 * Glide and attaches a click handler to the tile's container that passes the bound HomeIconBean to
 * the listener.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.HomeIconBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeFramentIconAdapter
        extends RecyclerView.Adapter<HomeFramentIconAdapter.MyHolder> {
    /**
     * Held by reference as passed to setData, and only read here.
     */
    private List<HomeIconBean> mData;

    public void setItemClickLisner(SetRecyclerviewOnItemClickLisner itemClickLisner) {
        mItemClickLisner = itemClickLisner;
    }

    public interface SetRecyclerviewOnItemClickLisner{
        void onItemClick(HomeIconBean data);
    }

    private SetRecyclerviewOnItemClickLisner mItemClickLisner;
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_home_list_icon, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // mData is non-null here because the item count is 0 while ListUtils.isEmpty accepts it.
        final HomeIconBean homeIconBean = mData.get(position);
        // The icon value is turned into an Integer, which Glide loads as a resource id; the
        // application context ties the request to the application rather than to one screen.
        Glide.with(QieZiApplication.getContext())
                .load(Integer.valueOf(homeIconBean.icon))
                .into(holder.ivItemHomeListIcon);
        holder.ivItemHomeListName.setText(homeIconBean.Name);

        // The lambda captures the bean of this bind, and each rebind replaces it, so a recycled
        // tile reports the item it currently shows.
        holder.rlItemHomeListIcon.setOnClickListener(v -> {
            // The listener is read at tap time and may be set before or after binding; while it is
            // null, taps do nothing.
            if (mItemClickLisner != null){
                mItemClickLisner.onItemClick(homeIconBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    public void setData(List<HomeIconBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_home_list_icon)
        ImageView ivItemHomeListIcon;
        @BindView(R.id.iv_item_home_list_name)
        TextView ivItemHomeListName;

        @BindView(R.id.rl_item_home_list_icon)
        RelativeLayout rlItemHomeListIcon;


        public MyHolder(View itemView) {
            super(itemView);
            // Fields are bound before AutoUtils.auto runs on the item view.
            ButterKnife.bind(this,itemView);
            AutoUtils.auto(itemView);
        }
    }
}
