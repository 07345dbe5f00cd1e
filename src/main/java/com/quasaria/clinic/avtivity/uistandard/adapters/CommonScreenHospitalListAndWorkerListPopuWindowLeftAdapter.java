/*
 * Lists hospital-worker beans by HospitalName and lets the user pick one row, with two looks
 * chosen by mType. Each bind first resets the row to an unchecked state with no divider, then
 * applies the style for the current type and the bean's isChecked flag. A click unchecks every
 * bean through clearAllStatus, checks the tapped one, passes it to the listener and rebinds all
 * rows. setType and setData also trigger a full rebind, and the checked state is kept only on the
 * beans in the list given to setData.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter extends RecyclerView.Adapter<CommonScreenHospitalListAndWorkerListPopuWindowLeftAdapter.MyHolder> {

    /**
     * 0 selects the long divider and a shaded checked row; any other value selects the short
     * divider and the check icon.
     */
    private int mType;
    private List<HospitalWorkerListBean> mData;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_popu_screen_hospital_worker_list_left, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final HospitalWorkerListBean hospitalWorkerListBean = mData.get(position);

        holder.tvItemPopuScreenHospitalWorkerLeft.setText(hospitalWorkerListBean.HospitalName);
        holder.tvItemPopuScreenHospitalWorkerLeftRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // All five properties are reset on every bind because recycled holders keep whatever a
        // previous row set. The branches below only switch things on.
        holder.rlItemPopuScreenHospitalWorkerLeft.setBackgroundColor(Color.WHITE);
        holder.tvItemPopuScreenHospitalWorkerLeftRightIcon.setVisibility(View.GONE);
        holder.tvItemPopuScreenHospitalWorkerLeft.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_2));
        holder.vItemPopuScreenHospitalWorkerLeftLine.setVisibility(View.GONE);
        holder.vItemPopuScreenHospitalWorkerLeftLineShort.setVisibility(View.GONE);


        // Example with mType 0: an unchecked row gets a white background, c_2 text and the long
        // divider, while a checked row gets a c_4 background, c_1 text and no divider. With mType
        // 1, a checked row keeps the white background but shows the icon and c_1 text above the
        // short divider.
        if (mType == 0) {
            holder.vItemPopuScreenHospitalWorkerLeftLine.setVisibility(View.VISIBLE);
            if (hospitalWorkerListBean.isChecked) {
                holder.rlItemPopuScreenHospitalWorkerLeft.setBackgroundColor(QieZiApplication.getContext().getResources().getColor(R.color.c_4));
                holder.tvItemPopuScreenHospitalWorkerLeft.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_1));
                holder.vItemPopuScreenHospitalWorkerLeftLine.setVisibility(View.GONE);
            }
        } else {
            holder.vItemPopuScreenHospitalWorkerLeftLineShort.setVisibility(View.VISIBLE);
            if (hospitalWorkerListBean.isChecked) {
                holder.tvItemPopuScreenHospitalWorkerLeftRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemPopuScreenHospitalWorkerLeft.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_1));

            }
        }

        // The listener runs before notifyDataSetChanged, so it already sees the tapped bean
        // checked and all others unchecked. The rebind request is made only after it returns.
        holder.rlItemPopuScreenHospitalWorkerLeft.setOnClickListener(view -> {
            clearAllStatus();
            hospitalWorkerListBean.isChecked=true;
            if(onItemClickListemer!=null){
                onItemClickListemer.onHospitalListItemClick(hospitalWorkerListBean);
            }
            notifyDataSetChanged();
        });


    }

    //清空所有的状态
    private void clearAllStatus() {
        // Does nothing when ListUtils reports the list empty; otherwise every bean is unchecked,
        // including any left checked by the caller's data.
        if (!ListUtils.isEmpty(mData)) {
            for (HospitalWorkerListBean bean : mData) {
                 bean.isChecked=false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    /**
     * Restyles every row at once, since the type is read again during each bind.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public void setData(List<HospitalWorkerListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_item_popu_screen_hospital_worker_left_line)
        View vItemPopuScreenHospitalWorkerLeftLine;
        @BindView(R.id.tv_item_popu_screen_hospital_worker_left)
        TextView tvItemPopuScreenHospitalWorkerLeft;
        @BindView(R.id.tv_item_popu_screen_hospital_worker_left_right_icon)
        TextView tvItemPopuScreenHospitalWorkerLeftRightIcon;
        @BindView(R.id.rl_item_popu_screen_hospital_worker_left)
        RelativeLayout rlItemPopuScreenHospitalWorkerLeft;
        @BindView(R.id.v_item_popu_screen_hospital_worker_left_line_short)
        View vItemPopuScreenHospitalWorkerLeftLineShort;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May stay null; clicks then only change the selection and rebind.
     */
    private OnItemClickListemer onItemClickListemer;

    public interface OnItemClickListemer {
        void onHospitalListItemClick(HospitalWorkerListBean hospitalWorkerListBean);
    }

    public void setOnItemClickListemer(OnItemClickListemer onItemClickListemer) {
        this.onItemClickListemer = onItemClickListemer;
    }
}
