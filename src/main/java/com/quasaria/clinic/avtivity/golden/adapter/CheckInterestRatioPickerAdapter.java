/*
 * Shows a list of text options and marks one as chosen, using the label's enabled state as the
 * mark. checkdPosition holds the chosen row and starts at 0. A tap moves it to the tapped row,
 * tells the listener, then rebinds all rows so only the new row is enabled. The options arrive
 * through setData.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CheckInterestRatioPickerAdapter extends RecyclerView.Adapter<CheckInterestRatioPickerAdapter.MyHolder> {

    private OnItemClickListener onItemClickListener;
    private ArrayList<String> data;
    /**
     * Index of the marked row; setData does not reset it, so after a switch to a shorter list it
     * may point past the end and mark no row.
     */
    private int checkdPosition = 0;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_check_interest_ratio_picker_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvItemCheckInterestRatioPicker.setText(data.get(position));
        // Every row is disabled first and only the marked one re-enabled, so a recycled holder
        // never keeps an old mark; with checkdPosition 2, rows 0, 1 and 3 render disabled.
        holder.tvItemCheckInterestRatioPicker.setEnabled(false);
        if (checkdPosition == position) {
            holder.tvItemCheckInterestRatioPicker.setEnabled(true);
        }

        // The selection moves only when a listener is set; without one, taps change nothing.
        // notifyDataSetChanged runs after the listener call, so every row, including the one
        // marked before, rebinds with the new index.
        holder.rlItemCheckInterestRatioPicker.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                checkdPosition = position;
                onItemClickListener.onItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Replaces the options by reference and rebinds all rows; the marked index is kept.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_check_interest_ratio_picker)
        TextView tvItemCheckInterestRatioPicker;
        @BindView(R.id.rl_item_check_interest_ratio_picker)
        RelativeLayout rlItemCheckInterestRatioPicker;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
