/*
 * Shows saved message templates in swipeable rows, each with a name and text and, when swiped
 * open, modify and delete buttons. The adapter keeps its own list, filled by setListData, extended
 * by loadMorData and emptied by clearDatas, each followed by a full refresh. A tap on a row, its
 * modify button or its delete button first closes that row's swipe and then calls the matching
 * OnItemClickLisner method; with no listener set none of them do anything. Open rows are tracked
 * by mItemManger, which every swipe-manager method of the adapter forwards to and which learns
 * about each row in onBindViewHolder.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.MoldMsgDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:短信详情 适配器
 */
public class DetailMsgAdapter extends RecyclerSwipeAdapter<DetailMsgAdapter.DetailMsgViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Built around this adapter; it finds each row's SwipeLayout through getSwipeLayoutResourceId.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);
    private Context mContext;
    private Typeface iconfont;
    /**
     * Owned by the adapter: callers' items are copied in, so later changes to their lists are not
     * shown until passed in again.
     */
    private List<MoldMsgDetailBean> mListData;
    private DetailMsgAdapter.OnItemClickLisner setOnClickLisner;

    public DetailMsgAdapter(Context context) {
        mContext = context;
        mListData = new ArrayList<>();
        iconfont = Typeface.createFromAsset(mContext.getAssets(),
                "iconfont/iconfont.ttf");
    }

    /**
     * 初始化加载数据
     *
     * @param listData
     */
    public void setListData(List<MoldMsgDetailBean> listData) {
        // Clearing first makes this a replace, unlike loadMorData which keeps the current rows.
        mListData.clear();
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearDatas() {
        mListData.clear();
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     *
     * @param listData
     */
    public void loadMorData(List<MoldMsgDetailBean> listData) {
        // Appends after the rows already shown, e.g. 20 loaded plus 20 more gives 40 rows; every
        // row is then rebound.
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    public void SetOnItemClickLisner(DetailMsgAdapter.OnItemClickLisner setOnClickLisner) {
        this.setOnClickLisner = setOnClickLisner;
    }

    @Override
    public DetailMsgAdapter.DetailMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_item_detal_msg, parent, false);
        final DetailMsgAdapter.DetailMsgViewHolder holder = new DetailMsgAdapter.DetailMsgViewHolder(view);
        // Added once per created holder, so a recycled row keeps exactly one swipe listener.
        holder.itemMsgDetailSwipe.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);

                // The SwipeLayout is disabled as soon as it starts opening and enabled again as
                // soon as it starts closing.
                holder.itemMsgDetailSwipe.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                holder.itemMsgDetailSwipe.setEnabled(true);
            }

        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final DetailMsgAdapter.DetailMsgViewHolder holder, final int position) {
        // PullOut makes the hidden buttons slide in beside the row surface rather than being
        // uncovered beneath it.
        holder.itemMsgDetailSwipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Captured per bind, so each handler below acts on the item shown when the row was last
        // bound.
        final MoldMsgDetailBean moldBean = mListData.get(position);
        holder.msgContent.setText(moldBean.getSMSContext());
        holder.tvMsgCategoryName.setText(moldBean.getSMSName());
        holder.itemModifyMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLisner != null) {
                    // The row is closed before the listener runs; the delete and row-tap handlers
                    // below use the same order.
                    holder.itemMsgDetailSwipe.close();
                    setOnClickLisner.onItemClickUpdate(moldBean);
                }
            }
        });

        holder.itemDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLisner != null) {
                    holder.itemMsgDetailSwipe.close();
                    setOnClickLisner.onItemClickDel(moldBean);
                }
            }
        });

        holder.itemMsgDetailSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnClickLisner != null) {
                    holder.itemMsgDetailSwipe.close();
                    // A tap on the row surface passes id, name and text as plain strings instead
                    // of the bean.
                    setOnClickLisner.onItemClickLisner(moldBean.getId(),moldBean.getSMSName(),moldBean.getSMSContext());
                }

            }
        });
        // Registers the row with the swipe manager under its adapter position, so open state
        // follows the position rather than the recycled view.
        mItemManger.bindView(holder.itemView, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id for every position, and the same one the holder looks up; the manager uses
        // it to find the SwipeLayout in each row.
        return R.id.item_msg_detail_swipe;
    }

    @Override
    public void openItem(int position) {
        // This and the methods below forward unchanged to mItemManger, which alone holds the
        // open-row state.
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * Callbacks for the three tap targets of a row: the surface, the modify button and the delete
     * button.
     */
    public interface OnItemClickLisner {
        void onItemClickLisner(String malFormId, String MalFormName, String MalFormContext);

        void onItemClickUpdate(MoldMsgDetailBean moldBean);

        void onItemClickDel(MoldMsgDetailBean moldBean);
    }


    public static class DetailMsgViewHolder extends RecyclerView.ViewHolder {


        private TextView itemModifyMsg;
        private TextView itemDeleteMsg;
        private TextView tvMsgCategoryName;
        private TextView msgContent;
        private SwipeLayout itemMsgDetailSwipe;

        public DetailMsgViewHolder(View itemView) {
            super(itemView);
            itemMsgDetailSwipe = (SwipeLayout) itemView.findViewById(R.id.item_msg_detail_swipe);
            itemModifyMsg = (TextView) itemView.findViewById(R.id.item_modify_msg);
            itemDeleteMsg = (TextView) itemView.findViewById(R.id.item_delete_msg);
            tvMsgCategoryName = (TextView) itemView.findViewById(R.id.tv_msg_category_name);
            msgContent = (TextView) itemView.findViewById(R.id.item_msg_content);
        }
    }
}
