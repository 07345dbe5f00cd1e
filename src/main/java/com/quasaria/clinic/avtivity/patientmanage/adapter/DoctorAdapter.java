/*
 * Shows a list of doctors, marks those whose isChecked flag is set, and reports row taps. Data
 * arrives through setData, which swaps in the list and redraws every row. onBindViewHolder styles
 * each row from the bean's isChecked and WorkerName, and getItem reads a bean back by position.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.Doctors;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter  extends RecyclerView.Adapter<DoctorAdapter.MyHolder>{
    private Context context;
/**
 * Null until setData is first called; onBindViewHolder and getItem read it directly.
 */
private List<Doctors.DorBean> data;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    public DoctorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_doctor, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        final Doctors.DorBean item = data.get(position);

        // Resets the row to the unchecked look first, because holders are reused and a row that
        // was checked before would otherwise stay highlighted.
        holder.isChecked.setVisibility(View.GONE);
        holder.txName.setTextColor(context.getResources().getColor(R.color.c_999999));

        if(item.isChecked) {
            holder.isChecked.setVisibility(View.VISIBLE);
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_605bf5));
        }

        holder.txName.setText(item.WorkerName);
        // The check mark is a glyph drawn with the application's icon font.
        holder.isChecked.setTypeface(QieZiApplication.ICON_FONT);

        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onRecyclerViewItemClickListener != null){
                    // Passes the bean and the position captured at bind time. The adapter itself
                    // never changes isChecked when a row is tapped.
                    onRecyclerViewItemClickListener.onItemClick(item,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data)?0:data.size();
    }

    public void setData(ArrayList<Doctors.DorBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public Doctors.DorBean getItem(int position){
        // Returns null when the list is judged empty; a non-empty list is indexed without a range
        // check, so an out-of-range position throws.
        return !ListUtils.isEmpty(data)?data.get(position):null;
    }

    class MyHolder extends RecyclerView.ViewHolder{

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
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(Doctors.DorBean item, int position);
    }
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = mOnRecyclerViewItemClickListener;
    }
}
