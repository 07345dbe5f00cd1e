/*
 * Shows a selectable list of workers, one SelectWorkerModel per row. Rows whose isChecked flag is
 * set get a visible check mark and a different name color. setData stores the caller's list by
 * reference rather than copying it, so the caller and the adapter share it. Taps on a row are
 * passed, with the item and its position, to the single OnRecyclerViewItemClickListener, and the
 * MyHolder views are found through ButterKnife.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.SelectWorkerModel;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.MyHolder> {

    /**
     * Null until setData runs; getItemCount treats null as empty, so no rows are bound before
     * then.
     */
    private List<SelectWorkerModel> data;

    private Context context;

    public DoctorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout_ params of its root element are
        // not applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_doctor, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final SelectWorkerModel item = data.get(position);

        // Resets the check mark and the c_999999 name color first, because holders are recycled
        // and a reused checked row would otherwise stay highlighted.
        holder.isChecked.setVisibility(View.GONE);
        holder.txName.setTextColor(context.getResources().getColor(R.color.c_999999));

        if (item.isChecked){
            holder.isChecked.setVisibility(View.VISIBLE);
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
        }

        holder.txName.setText(item.WorkerName);
        holder.isChecked.setTypeface(QieZiApplication.ICON_FONT);

        // The click handler is attached to the all container rather than to itemView, and it
        // captures the item and position of this bind.
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txName)
        TextView txName;
        @BindView(R.id.isChecked)
        TextView isChecked;
        @BindView(R.id.popup_line)
        View popupLine;
        @BindView(R.id.all)
        LinearLayout all;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the passed list itself, so later changes the caller makes to it show up after the next
     * refresh.
     */
    public void setData(ArrayList<SelectWorkerModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public SelectWorkerModel getItem(int position) {

        // Returns null for a null or empty list; on a non-empty list, an out-of-range position
        // still throws IndexOutOfBoundsException.
        return ! ListUtils.isEmpty(data) ? data.get(position) : null;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(SelectWorkerModel worker, int position);
    }

}
