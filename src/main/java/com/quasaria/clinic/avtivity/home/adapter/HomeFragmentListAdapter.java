/*
 * Shows a vertical list of classification sections, each a title above a four-column grid of
 * icons. setData stores the list and refreshes the rows. onBindViewHolder builds a fresh
 * HomeFramentIconAdapter for each section and routes its icon taps to the single listener set
 * through setItemClickLisner, so one listener hears taps from every grid. The divider view at the
 * top of a row is hidden only on the first row.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.bean.HomeClassIficationBean;
import com.quasaria.clinic.avtivity.home.bean.HomeIconBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeFragmentListAdapter
        extends RecyclerView.Adapter<HomeFragmentListAdapter.ListViewHolder> {

    private Context mContext;
    private List<HomeClassIficationBean> mData;

    public void setItemClickLisner(SetRecyclerviewOnItemClickLisner itemClickLisner) {
        mItemClickLisner = itemClickLisner;
    }

    public interface SetRecyclerviewOnItemClickLisner{
        void onItemClick(HomeIconBean data);
    }

    private SetRecyclerviewOnItemClickLisner mItemClickLisner;
    public HomeFragmentListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_gridlist_item, null);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // The tag is made visible again first because holders are recycled; without this, a holder
        // that once showed row 0 would keep its tag hidden at any later position.
        holder.vHomeListTopTag.setVisibility(View.VISIBLE);
        if (position==0){
            holder.vHomeListTopTag.setVisibility(View.GONE);
        }
        // Binding only runs when getItemCount is non-zero, so mData is set here.
        final HomeClassIficationBean homeClassIficationBean = mData.get(position);
        holder.tvHomeListClassificationTitle.setText(homeClassIficationBean.ClassIficationName);

        //设置布局管理器
        holder.rcvHomeListClassificationList.setLayoutManager(new GridLayoutManager(mContext,4));
        // Each bind replaces any child adapter a recycled holder carried from an earlier section.
        HomeFramentIconAdapter homeFramentIconAdapter = new HomeFramentIconAdapter();
        homeFramentIconAdapter.setData(homeClassIficationBean.mHomeIconBeanList);
        //设置适配器
        holder.rcvHomeListClassificationList.setAdapter(homeFramentIconAdapter);

        // The outer listener is read at tap time, so a listener set after binding still receives
        // taps, and taps are dropped while it is null.
        homeFramentIconAdapter.setItemClickLisner(new HomeFramentIconAdapter.SetRecyclerviewOnItemClickLisner() {
            @Override
            public void onItemClick(HomeIconBean data) {
                if (mItemClickLisner!=null){
                    mItemClickLisner.onItemClick(data);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is 0 whenever ListUtils.isEmpty accepts mData, so size() is only called on a
        // list it rejects.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    public void setData(List<HomeClassIficationBean> data) {
        // The list reference is kept rather than copied, so later edits to it show up only after
        // another notify.
        mData = data;
        notifyDataSetChanged();
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_home_list_top_tag)
        View vHomeListTopTag;
        @BindView(R.id.tv_home_list_classification_title)
        TextView tvHomeListClassificationTitle;
        @BindView(R.id.rcv_home_list_classification_list)
        RecyclerView rcvHomeListClassificationList;

        ListViewHolder(View itemView) {
            super(itemView);
            // Fields are bound before AutoUtils.auto runs on the same item view.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
