/*
 * Shows DaxuanBean names as buttons and lets taps keep at most one of them selected, reporting
 * each tap to an optional OnCheckListener. The selection lives in each bean's check flag. The
 * click handler updates the flags and redraws the whole list, and onBindViewHolder turns each flag
 * into a text color and a background.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.DaxuanBean;

import java.util.List;

public class DxAdePater extends RecyclerView.Adapter<DxAdePater.Myhoder> {

    private List<DaxuanBean> data;
    private Context context;
    /**
     * Empties the list given to the constructor and copies da into it, so the caller's list object
     * changes and getdata keeps returning that same object.
     */
    public void setData(List<DaxuanBean> da){
        data.clear();
        data.addAll(da);
        notifyDataSetChanged();
    }
    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public DxAdePater(Context contt, List<DaxuanBean> da) {
        this.data = da;
        this.context = contt;
    }


    @NonNull
    @Override

    public Myhoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row's XML layout parameters are
        // resolved against the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_screen, parent, false);
        return new Myhoder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Myhoder holder, final int position) {
        holder.txName.setText(data.get(position).getName());
        holder.txName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected name unselects it and leaves nothing selected; the listener
                // then receives that bean with check set to false.
                if (data.get(position).isCheck()){
                    data.get(position).setCheck(false);
                    if (onCheckListener!=null){
                        onCheckListener.onItemClick(data.get(position),position);
                    }
                    notifyDataSetChanged();
                } else {
                    // Tapping another name clears every flag first, so after this one is set
                    // exactly one bean is checked; the listener is told after the redraw is
                    // requested.
                    for (int i = 0; i < data.size(); i++) {//判断所有的都改属性为false
                        data.get(i).setCheck(false);
                    }
                    data.get(position).setCheck(true);
                    notifyDataSetChanged();
                    if (onCheckListener!=null){
                        onCheckListener.onItemClick(data.get(position),position);
                    }
                }
            }
        });

        // Both branches set the color and the background, so a reused holder never keeps the
        // previous row's style.
        if (data.get(position).isCheck()){
            holder.txName.setTextColor(context.getResources().getColor(R.color.white));
            holder.txName.setBackgroundResource(R.drawable.radio_selected);
        } else {
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_666666));
            holder.txName.setBackgroundResource(R.drawable.radio_normal);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public List<DaxuanBean> getdata() {
        return data;
    }
    public class Myhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.txName)
        TextView txName;

        public Myhoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnCheckListener {
        void onItemClick(DaxuanBean item, int position);
    }
}
