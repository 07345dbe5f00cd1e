/*
 * Lists hospitals for a single choice: the checked row's name and check-icon glyph take the
 * c_7a80fa color, while unchecked rows show a c_999999 name and no icon. Tapping a row clears
 * isChecked on every bean, sets it on the tapped one, tells the listener, then redraws every row.
 * The selection lives in the HospitalListBean objects of the list passed to setData, so the
 * caller's list reflects the change too.
 */
package com.quasaria.clinic.avtivity.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectClinicAdapter extends RecyclerView.Adapter<SelectClinicAdapter.MyViewHolder> {

    private List<HospitalListBean> data;
    private OnItemClicListener onItemClicListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_clinic_popu_window, null, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.tvSelectClinicAdapterName.setText(data.get(position).HospitalName);
        // The icon label uses the app's ICON_FONT typeface, so its text renders as a glyph from
        // that font.
        myViewHolder.tvSelectClinicAdapterNameSelectIcon.setTypeface(QieZiApplication.ICON_FONT);
        myViewHolder.tvSelectClinicAdapterNameSelectIcon.setVisibility(View.GONE);
        // Both branches set the name color because holders are recycled; otherwise a row could
        // keep the checked color after it was unchecked.
        if (data.get(position).isChecked){
            myViewHolder.tvSelectClinicAdapterName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
            myViewHolder.tvSelectClinicAdapterNameSelectIcon.setVisibility(View.VISIBLE);
            myViewHolder.tvSelectClinicAdapterNameSelectIcon.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
        }else{
            myViewHolder.tvSelectClinicAdapterName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_999999));
            myViewHolder.tvSelectClinicAdapterNameSelectIcon.setVisibility(View.GONE);
        }
        myViewHolder.rlSelectClinicAdapterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every bean keeps at most one checked. For example, with rows A, B, C
                // and B checked, tapping C leaves only C checked, and the listener gets C with
                // position 2.
                for (HospitalListBean choosClinicBean:data) {
                    choosClinicBean.isChecked = false;
                }
                data.get(position).isChecked = true;
                if (onItemClicListener != null){
                    // The listener runs after the flags change but before the rows are redrawn.
                    onItemClicListener.onItemClick(data.get(position),position);
                }
                // A full refresh is used because the previously checked row must also be redrawn
                // in the unchecked style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a list that ListUtils.isEmpty accepts, no rows are bound, so onBindViewHolder can
        // read data freely.
        return ListUtils.isEmpty(data)?0:data.size();
    }

    public void setData(List<HospitalListBean> data) {
        // The beans are shared, not copied, and taps change their isChecked fields in place.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    public interface OnItemClicListener {
        void onItemClick(HospitalListBean data, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_select_clinic_adapter_name)
        TextView tvSelectClinicAdapterName;
        @BindView(R.id.tv_select_clinic_adapter_name_select_icon)
        TextView tvSelectClinicAdapterNameSelectIcon;
        @BindView(R.id.rl_select_clinic_adapter_item)
        RelativeLayout rlSelectClinicAdapterItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Here AutoUtils.auto runs before ButterKnife binds the fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
