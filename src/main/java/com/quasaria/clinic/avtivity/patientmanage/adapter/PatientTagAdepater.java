/*
 * Shows DetailsNumModel tags as selectable labels with the adapter_screen layout, using the same
 * name truncation, colouring and tap reporting as PatientMatterAdepater. More than nine tags are
 * cut to nine until setVisibility(true) lets them all show.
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
import com.quasaria.clinic.avtivity.outwards.view.forbidClickListenr;
import com.quasaria.clinic.avtivity.patientmanage.bean.DetailsNumModel;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;

import java.util.List;

public class PatientTagAdepater extends RecyclerView.Adapter<PatientTagAdepater.Hoder> {
    public Context context;
    private List<DetailsNumModel> mdata;
    /**
     * Defaults to false, so long lists start capped at nine.
     */
    private boolean showAll;

    public PatientTagAdepater(Context context, List<DetailsNumModel> data) {
        this.mdata = data;
        this.context=context;
    }

    @Override
    public Hoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_screen, parent, false);
        return new Hoder(inflate);
    }

    @Override
    public void onBindViewHolder(Hoder holder, int position) {
        holder.txName.setText(StringUtils.formatName(mdata.get(position).Name,5));
        // Both colour branches are set, so a recycled holder never keeps the colour of the other
        // state.
        holder.txName.setSelected(mdata.get(position).isChecked);
        if (mdata.get(position).isChecked) {
            holder.txName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.txName.setTextColor(context.getResources().getColor(R.color.c_666666));
        }
        holder.itemView.setOnClickListener(new forbidClickListenr() {
            @Override
            protected void onNoDoubleClick(View view) {
                // position is fixed when the row is bound; the listener is looked up when the tap
                // fires.
                if (listener!=null){
                    listener.OnClikListenner(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Trace: an empty list gives 0 and five tags give 5. Fifteen tags give 9 while showAll is
        // false and 15 once it is true.
        return ListUtils.isEmpty(mdata)?0:mdata.size()>9?showAll?mdata.size():9:mdata.size();
    }

    public void setVisibility(boolean isshow) {
        this.showAll = isshow;
        notifyDataSetChanged();
    }
    /**
     * Refills the constructor's list in place rather than replacing it, so a reference returned
     * earlier by getData stays current.
     */
    public void setData(List<DetailsNumModel> data) {
        mdata.clear();
        mdata.addAll(data);
        notifyDataSetChanged();
    }

    public List<DetailsNumModel> getData(){
        return mdata;
    }

    /**
     * Indexes the full list, so positions past the nine shown rows are still valid here.
     */
    public DetailsNumModel getItem(int position){
        return mdata.get(position);
    }

    public class Hoder extends RecyclerView.ViewHolder {
        @BindView(R.id.txName)
        TextView txName;
        public Hoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private OnClickItemListener listener;
    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }
    public interface OnClickItemListener {
        void OnClikListenner(View view, int position);
    }
}
