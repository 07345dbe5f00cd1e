/*
 * Shows a list of hospitals in a RecyclerView where one row at a time is marked as chosen. setData
 * stores the caller's list and refreshes. onBindViewHolder draws each row's name, colours it by
 * the bean's isChecked flag, and hides the divider on the first row. Tapping a name clears every
 * flag, sets the tapped one, redraws all rows, and passes the bean to the registered
 * OnItemClicListener if there is one.
 */
package com.quasaria.clinic.avtivity.login.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Iterator;
import java.util.List;

public class CheckedHospitalListAdapter extends RecyclerView.Adapter<CheckedHospitalListAdapter.MyHolder> {

    /**
     * This is the caller's own list, stored by reference in setData. The selection is kept by
     * writing isChecked on its beans, so the caller sees those changes.
     */
    private List<HospitalListBean> data;
    private OnItemClicListener onItemClicListener;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(),R.layout.item_checked_hospital_list,null);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final HospitalListBean hospitalListBean = data.get(position);
        holder.tvCheckedHospitalListName.setText(hospitalListBean.HospitalName);
        // The default colour is set first on every bind because holders are reused. Without it, a
        // recycled row that once showed a checked bean would keep the highlight colour.
        holder.tvCheckedHospitalListName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_333333));
        if (hospitalListBean.isChecked){
            holder.tvCheckedHospitalListName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_7a80fa));
        }

        holder.tvCheckedHospitalListName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先去清除掉所有的状态
                clearAllStatus();
                //然后设置选中的状态
                hospitalListBean.isChecked = true;
                // A full refresh is needed because the row that was checked before may be anywhere
                // in the list, not just at this position.
                notifyDataSetChanged();
                if (onItemClicListener!=null){
                    onItemClicListener.onItemClick(hospitalListBean);
                }
            }
        });

        //判断是否显示下划线
        holder.vCheckedHospitalListLine.setVisibility(View.VISIBLE);
        // Row 0 hides its divider and every other row shows it. For example, with three hospitals
        // only rows 1 and 2 draw the line.
        if(position ==0){
            holder.vCheckedHospitalListLine.setVisibility(View.GONE);
        }
    }

    /**
     * Resets isChecked on every bean so that after a tap at most one bean, the tapped one, stays
     * checked.
     */
    private void clearAllStatus() {
        if (!ListUtils.isEmpty(data)) {
            Iterator<HospitalListBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                HospitalListBean checkBean = iterator.next();
                checkBean.isChecked = false;
            }
        }
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_checked_hospital_list_line)
        View vCheckedHospitalListLine;
        @BindView(R.id.tv_checked_hospital_list_name)
        TextView tvCheckedHospitalListName;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Replaces the whole list and redraws all rows. Any isChecked flags already set on the new
     * beans show as highlighted.
     */
    public void setData(List<HospitalListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClicListener {
        void onItemClick(HospitalListBean hospitalListBean);
    }
}
