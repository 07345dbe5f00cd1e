/*
 * Shows DictDetailModel entries as selectable labels, passing each name through
 * StringUtils.formatName and colouring it by its isChecked flag. Taps report the view and the row
 * position to an optional listener. setVisibility can cap the list at nine rows.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.bean.DictDetailModel;
import com.quasaria.clinic.avtivity.outwards.view.forbidClickListenr;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PatientMatterAdepater extends RecyclerView.Adapter<PatientMatterAdepater.Myhoder> {
    private Context context;
    private List<DictDetailModel> data;
    /**
     * Starts as true, so every entry shows until setVisibility(false) caps the list.
     */
    private boolean isShow = true;

    public PatientMatterAdepater(Context context, List<DictDetailModel> da) {
        this.data = da;
        this.context=context;
    }

    @Override
    public Myhoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_screen, parent, false);
        return new Myhoder(inflate);
    }

    @Override
    public void onBindViewHolder(Myhoder holder, int position) {
        holder.txName.setText(StringUtils.formatName(data.get(position).Name, 5));
        // Selected state and text colour both follow isChecked: white when checked, c_666666
        // otherwise. Both branches set the colour, so a recycled holder loses the old one.
        holder.txName.setSelected(data.get(position).isChecked);
        if (data.get(position).isChecked) {
            holder.txName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_666666));
        }
        holder.itemView.setOnClickListener(new forbidClickListenr() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The listener field is read at tap time, and position is the value captured when
                // the row was bound.
                if (listener!=null){
                    listener.OnClikListenner(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Trace: an empty list gives 0, and up to nine entries give their count. Twelve entries
        // give 12 when isShow is true and 9 when it is false.
        return ListUtils.isEmpty(data) ?0:data.size()<=9?data.size():isShow? data.size():9;
    }

    /**
     * Clears and refills the list passed to the constructor in place, so a caller holding that
     * list sees the new contents too.
     */
    public void setdata(ArrayList<DictDetailModel> da) {
        data.clear();
        data.addAll(da);
        notifyDataSetChanged();
    }
    public void setVisibility(boolean isshow) {
        this.isShow = isshow;
        notifyDataSetChanged();
    }
    public List<DictDetailModel> getData() {
        return data;
    }

    public DictDetailModel getItem(int position){
        return data.get(position);
    }
    public class Myhoder extends RecyclerView.ViewHolder {
        @BindView(R.id.txName)
        TextView txName;
        public Myhoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private PatientMatterAdepater.OnClickItemListener listener;
    public void setListener(PatientMatterAdepater.OnClickItemListener listener) {
        this.listener = listener;
    }
    public interface OnClickItemListener {
        void OnClikListenner(View view, int position);
    }
}
