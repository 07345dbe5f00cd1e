/*
 * Backs a RecyclerView with twenty fixed text rows held in a list. Each bind sets the row title,
 * wires the delete button and registers the row with the inherited swipe manager. A delete removes
 * the row from the list, tells the RecyclerView which position went away and closes every open
 * row.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sample rows of the UI standard's swipe list: each row slides left to show a delete button that
 * removes it. Only one row is open at a time.
 */
public class UiStandardSwipListAdapter extends RecyclerSwipeAdapter<UiStandardSwipListAdapter.MyHolder> {

    /**
     * Rows are labelled 列表项 1 through 列表项 20; the loop starts at 1, so no row is numbered 0.
     */
    private static final int SAMPLE_COUNT = 20;

    private final List<String> data = new ArrayList<>();

    public UiStandardSwipListAdapter() {
        for (int i = 1; i <= SAMPLE_COUNT; i++) {
            data.add("列表项 " + i);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ui_standard_swip_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        holder.tvTitle.setText(data.get(position));
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because earlier deletions shift rows up. For
                // example, after deleting position 3 of 20, 列表项 5 moves from position 4 to 3.
                // NO_POSITION means the holder is no longer tied to an item, so the tap is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mItemManger.removeShownLayouts(holder.swipeLayout);
                // The entry leaves the list before notifyItemRemoved, so getItemCount already
                // reports the smaller size when the RecyclerView processes the removal.
                data.remove(pos);
                notifyItemRemoved(pos);
                mItemManger.closeAllItems();
            }
        });
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, which must match the id that MyHolder looks up.
        return R.id.swipe_ui_standard_item;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvTitle;
        TextView tvDelete;

        MyHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_ui_standard_item);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_ui_standard_swip_title);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_ui_standard_swip_delete);
        }
    }
}
