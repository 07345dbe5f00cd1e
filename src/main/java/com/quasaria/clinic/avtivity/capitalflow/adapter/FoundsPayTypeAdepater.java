/*
 * Lists payment account types, each with an image, a type name and a check mark that is shown only
 * for an item whose isCheck flag is set. Taps on a row are reported by position to an optional
 * listener. Callers supply the list through setData and read an item back by its position through
 * getItem.
 */
package com.quasaria.clinic.avtivity.capitalflow.adapter;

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
import com.quasaria.clinic.avtivity.capitalflow.bean.FoundsAccountbean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

public class FoundsPayTypeAdepater extends RecyclerView.Adapter<FoundsPayTypeAdepater.MyHolder> {

    private List<FoundsAccountbean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's own root layout params are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_actount_adepater, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        FoundsAccountbean item = data.get(position);
        Glide.with(QieZiApplication.getContext()).load(item.getImage()).into(holder.tag2);
        holder.tag3.setText(item.getTypeName());
        holder.txCheck.setTypeface(QieZiApplication.ICON_FONT);
        // The check mark is hidden first, so a recycled row never keeps the mark from the item it
        // showed before.
        holder.txCheck.setVisibility(View.GONE);
        if (item.isCheck) {
            holder.txCheck.setVisibility(View.VISIBLE);
        }
        holder.layoutCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no row binds before setData is called.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Only the reference is stored and the adapter is not notified, so rows already on screen
     * change only after a notify call or a new layout.
     */
    public void setData(List<FoundsAccountbean> data) {
        this.data = data;
    }

    /**
     * The position is passed straight to List.get, so an index outside the list throws.
     */
    public FoundsAccountbean getItem(int beforePosition) {
        return data.get(beforePosition);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag2)
        ImageView tag2;
        @BindView(R.id.tag3)
        TextView tag3;
        @BindView(R.id.tx_check)
        TextView txCheck;
        @BindView(R.id.layout_cash)
        RelativeLayout layoutCash;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

}
