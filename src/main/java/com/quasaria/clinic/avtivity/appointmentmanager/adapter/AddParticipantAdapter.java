/*
 * Shows a list of doctors, each row with a round avatar, a name and a check mark, and lets the
 * user tick or untick rows. The selection is written into each `ListBean.isChecked` of the list
 * passed in, so the caller reads the choices from its own list. The first row hides its divider
 * line. Every bind re-derives visibility from the bean because row views are recycled.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.content.Context;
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
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class AddParticipantAdapter extends RecyclerView.Adapter<AddParticipantAdapter.MyHolder> {
    /**
     * Owned by the caller and mutated in place through `isChecked`; if `ListUtils.isEmpty` reports
     * it empty, the adapter shows zero rows.
     */
    private ArrayList<ListBean> allDoctorBean;
    private Context context;

    public AddParticipantAdapter(Context context, ArrayList<ListBean> allDoctorBean) {
        this.context=context;
        this.allDoctorBean = allDoctorBean;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout attributes are not applied by
        // the inflater.
        View view = View.inflate(parent.getContext(), R.layout.item_add_participant, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        //第一行隐藏横线条
        if(position == 0){
            holder.vItemAddParticipantLine.setVisibility(View.GONE);
        } else {
            holder.vItemAddParticipantLine.setVisibility(View.VISIBLE);
        }
        holder.tvItemAddParticipantIsChecked.setVisibility(View.GONE);
        // The check-mark text is drawn with the app's icon font, so its text renders as a glyph.
        holder.tvItemAddParticipantIsChecked.setTypeface(QieZiApplication.ICON_FONT);
        final ListBean doctorBean = allDoctorBean.get(position);
        // Visibility comes only from the bean's stored state, so a recycled row cannot show the
        // previous row's tick.
        if (doctorBean.isChecked) {
            holder.tvItemAddParticipantIsChecked.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemAddParticipantIsChecked.setVisibility(View.GONE);
        }
        //发起人头像
        Glide.with(context).load(doctorBean.HeadImageUrl).transform(new GlideCircleTransform(context)).into(holder.ivItemAddParticipantInitiatorImg);
        holder.tvItemAddParticipantInitiatorName.setText(doctorBean.WorkerName);
        // A fresh listener replaces the old one on every bind and captures this position's bean,
        // so a tap always toggles the bean currently shown.
        holder.rlItemAddParticipantInitiator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (doctorBean.isChecked) {
                    doctorBean.isChecked = false;
                    holder.tvItemAddParticipantIsChecked.setVisibility(View.GONE);
                } else {
                    doctorBean.isChecked = true;
                    holder.tvItemAddParticipantIsChecked.setVisibility(View.VISIBLE);
                }
                // The direct `setVisibility` above gives immediate feedback, and this call then
                // rebinds every row from the beans.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls `size()` only when `ListUtils.isEmpty` reports the list non-empty.
        return ListUtils.isEmpty(allDoctorBean)? 0:allDoctorBean.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_add_participant_line)   //横线条
                View vItemAddParticipantLine;
        @BindView(R.id.iv_item_add_participant_initiator_img)//头像
                ImageView ivItemAddParticipantInitiatorImg;
        @BindView(R.id.tv_item_add_participant_initiator_name)//名字
                TextView tvItemAddParticipantInitiatorName;
        @BindView(R.id.tv_item_add_participant_is_checked)
        TextView tvItemAddParticipantIsChecked;
        @BindView(R.id.rl_item_add_participant_initiator)
        RelativeLayout rlItemAddParticipantInitiator;

        public MyHolder(View itemView) {
            super(itemView);
            // Applies the AutoLayout library's screen adjustment to the inflated row before its
            // views are bound.
            AutoUtils.auto(itemView);
            // Fills the `@BindView` fields, and throws if any of those ids is missing from the
            // item layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
