/*
 * Lists medical-matter items from a MedicalMattersListBean as rows with a name and a check mark,
 * toggling an item's isChecked flag on tap. onBindViewHolder fills a row from Items at its
 * position and installs the tap handler. The handler flips the flag, shows or hides the mark,
 * redraws all rows and hands the whole Items list to the listener. The bean is held by reference,
 * so the flags change on the caller's objects.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MedicalMattersListAdapter extends RecyclerView.Adapter<MedicalMattersListAdapter.MyHolder> {
    private MedicalMattersListBean medicalMattersListBean;
    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * The bean is stored as given, not copied.
     */
    public MedicalMattersListAdapter(MedicalMattersListBean medicalMattersListBean) {
        this.medicalMattersListBean = medicalMattersListBean;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.item_medical_matters, null);
        return new MyHolder(v);
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The divider above a row is hidden for the first row only, so the list starts without a
        // line.
        if (position == 0)
            holder.vMedicalMattersLine.setVisibility(View.GONE);
        else
            holder.vMedicalMattersLine.setVisibility(View.VISIBLE);
        // The status view draws its mark with the app's icon font, so the typeface is set on each
        // bind before the view may become visible.
        holder.tvItemMedicalMattersStatus.setTypeface(QieZiApplication.ICON_FONT);
        holder.rlItemMedicalMatters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicalMattersListBean.Items.get(position).isChecked) {
                    holder.tvItemMedicalMattersStatus.setVisibility(View.GONE);
                    medicalMattersListBean.Items.get(position).isChecked = false;
                } else {
                    holder.tvItemMedicalMattersStatus.setVisibility(View.VISIBLE);
                    medicalMattersListBean.Items.get(position).isChecked = true;
                }
                // Redrawing every row brings each row's mark back in line with its flag through
                // the check at the end of this method.
                notifyDataSetChanged();


                if (onDataChangedListener != null) {
                    // The listener receives the full Items list, checked and unchecked alike, and
                    // must filter on isChecked itself.
                    onDataChangedListener.OnDataChanged(medicalMattersListBean.Items);
                }
            }
        });
        holder.tvItemMedicalMattersName.setText(medicalMattersListBean.Items.get(position).Name);
        // Visibility is set both ways on every bind since a recycled holder keeps whatever state
        // its last item left.
        if (medicalMattersListBean.Items.get(position).isChecked)
            holder.tvItemMedicalMattersStatus.setVisibility(View.VISIBLE);
        else
            holder.tvItemMedicalMattersStatus.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        int i = 0;
        // Zero when the bean is missing or ListUtils.isEmpty reports its Items empty, so no row is
        // bound against absent data.
        if (medicalMattersListBean != null && !ListUtils.isEmpty(medicalMattersListBean.Items)) {
            i = medicalMattersListBean.Items.size();
        }
        return i;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_medical_matters_line)
        View vMedicalMattersLine;
        @BindView(R.id.tv_item_medical_matters_name)
        TextView tvItemMedicalMattersName;
        @BindView(R.id.tv_item_medical_matters_status)
        TextView tvItemMedicalMattersStatus;
        @BindView(R.id.rl_item_medical_matters)
        RelativeLayout rlItemMedicalMatters;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDataChangedListener {
        void OnDataChanged(List<MedicalMattersListBean.ItemsBean> therapyItemslist);
    }
}
