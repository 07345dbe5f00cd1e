/*
 * Lists the content entries of one processing record inside a type-2 row of OutListAdapter. There
 * is one row per string, and the record's single status code is shown as a label on the first row
 * only. Row taps go to a listener that takes no arguments; OutListAdapter supplies that listener
 * and turns each tap into the outer record's Id.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class OutWardsListItemsAdapter extends RecyclerView.Adapter<OutWardsListItemsAdapter.MyHolder> {
    /**
     * Optional tap listener; it is set after construction and checked for null at tap time.
     */
    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    private ArrayList<String> strings;
    /**
     * One status code for the whole record, shared by every row; only row 0 displays it.
     */
    private int status;

    public OutWardsListItemsAdapter(ArrayList<String> strings, int status) {
        this.strings = strings;
        this.status = status;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_out_wards_lists, null);


        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The status label is shown on row 0 and hidden on every other row, and both cases are set
        // explicitly because holders are recycled between positions.
        if (position == 0) {
            holder.tvItemOutWardsListsItemStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemOutWardsListsItemStatus.setVisibility(View.GONE);
        }
        // Every entry row reports the same no-argument tap, so the listener cannot tell which
        // entry was tapped.
        holder.lyOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onItemClick();
                }
            }
        });

        // The row text is the entry string at this position; strings must hold at least
        // getItemCount entries.
        holder.tvItemOutWardsListsItemName.setText(strings.get(position));
        // Labels for codes 0 to 5; any other code leaves the previous text, which only matters on
        // row 0, where the label is visible.
        switch (status) {
            case 0:
                holder.tvItemOutWardsListsItemStatus.setText("待派送");
                break;
            case 1:
                holder.tvItemOutWardsListsItemStatus.setText("已派送");
                break;
            case 2:
                holder.tvItemOutWardsListsItemStatus.setText("已回件");
                break;
            case 3:
                holder.tvItemOutWardsListsItemStatus.setText("已试戴");
                break;
            case 4:
                holder.tvItemOutWardsListsItemStatus.setText("已返工");
                break;
            case 5:
                holder.tvItemOutWardsListsItemStatus.setText("已戴走");
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when ListUtils.isEmpty says the entry list is empty.
        return ListUtils.isEmpty(strings) ? 0 : strings.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_out_wards_lists_item_line)
        View vItemOutWardsListsItemLine;
        @BindView(R.id.tv_item_out_wards_lists_item_name)
        TextView tvItemOutWardsListsItemName;
        @BindView(R.id.tv_item_out_wards_lists_item_status)
        TextView tvItemOutWardsListsItemStatus;
        @BindView(R.id.ly_out)
        LinearLayout lyOut;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Tap callback with no parameters; the enclosing record decides which Id to report.
     */
    public interface OnItemListener {
        void onItemClick();
    }

}
