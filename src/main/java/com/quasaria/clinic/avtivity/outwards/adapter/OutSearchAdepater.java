/*
 * Shows work items in a RecyclerView, one row per item, and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates a row into a Holder whose fields ButterKnife fills.
 * onBindViewHolder reads the item at the position and sets the name, strike-through, status text
 * and two icon-font badges from its patient model, then attaches a click handler that sends the
 * item's id to OutWorkDetailActivity. The constructor keeps the caller's list itself, so addData
 * grows that same list.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.bean.OutListWorkBeen;

import java.util.List;

public class OutSearchAdepater extends RecyclerView.Adapter<OutSearchAdepater.Holder> {

    private Context mContext;
    private List<OutListWorkBeen.ItemsBean> mData;
    public Typeface iconfont;

    public OutSearchAdepater(Context context, List<OutListWorkBeen.ItemsBean> data) {
        this.mContext = context;
        mData = data;
        // The font is loaded once per adapter and shared by every row; the two badge views are
        // switched to it on each bind.
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");

    }

    @Override
    public OutSearchAdepater.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View inflate = mInflater.inflate(R.layout.item_out_search_adepater, parent, false);
        return new Holder(inflate);
    }

    /**
     * Maps status codes "0" to "5" to display labels, and any other code to the empty string. A
     * null state throws NullPointerException, because a switch on a String calls hashCode.
     */
    public String getState(String state) {
        String s = "";
        switch (state) {
            case "0":
                s = "待派送";
                break;
            case "1":
                s = "已取件";
                break;
            case "2":
                s = "已回件";
                break;
            case "3":
                s = "已预约试戴";
                break;
            case "4":
                s = "返工";
                break;
            case "5":
                s = "已戴走";
                break;

        }
        return s;
    }

    @Override
    public void onBindViewHolder(OutSearchAdepater.Holder holder, final int position) {
        final OutListWorkBeen.ItemsBean itemsBean = this.mData.get(position);
        if (itemsBean.getPatientModel() != null) {
            holder.tvSearchPatientName.setText(itemsBean.getPatientModel().getPatientName());
            // The strike-through flag is cleared first because holders are recycled, and a row
            // that last showed a disabled patient would otherwise keep the line.
            holder.tvSearchPatientName.getPaint().setFlags(holder.tvSearchPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // A null Enabled leaves the name unstruck; any other value except 1, for example
                // 0, strikes it through.
                if (itemsBean.getPatientModel().Enabled != null){
                    if(itemsBean.getPatientModel().Enabled != 1){
                        holder.tvSearchPatientName.getPaint().setFlags(holder.tvSearchPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            // The status label is shown only when a patient model exists; the else branch blanks
            // it.
            String state = getState(mData.get(position).getStatus());
            holder.tvSearchPatientCode.setText(state);
            holder.tvSearchPatientArrearage.setTypeface(iconfont);
            holder.tvSearchPatientImportant.setTypeface(iconfont);
            if (itemsBean.getPatientModel().isIsArrearage()) {
                holder.tvSearchPatientArrearage.setVisibility(View.VISIBLE);
            } else {
                holder.tvSearchPatientArrearage.setVisibility(View.GONE);
            }
            if (itemsBean.getPatientModel().isIsImportant()) {
                holder.tvSearchPatientImportant.setVisibility(View.VISIBLE);
            } else {
                holder.tvSearchPatientImportant.setVisibility(View.GONE);
            }
        } else {
            // Every view is reset here so a recycled row shows nothing left over from its previous
            // item.
            holder.tvSearchPatientName.setText("");
            holder.tvSearchPatientCode.setText("");
            holder.tvSearchPatientName.getPaint().setFlags(holder.tvSearchPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSearchPatientArrearage.setVisibility(View.GONE);
            holder.tvSearchPatientImportant.setVisibility(View.GONE);
        }
        // The handler keeps the position captured at bind time and reads the item again when
        // clicked, passing its id under the key "ID".
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(); // 意图
                Bundle bundle = new Bundle(); // 创建储存器
                bundle.putSerializable("ID", mData.get(position).getId());
                intent.putExtras(bundle);
                intent.setClass(mContext, OutWorkDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Appends in place and redraws every row, not just the new ones.
     */
    public void addData(List<OutListWorkBeen.ItemsBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    /**
     * view keeps the row root so the adapter can attach the click handler; the other fields are
     * filled by ButterKnife.bind in the constructor.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public View view;
        @BindView(R.id.v_search_patient_line)
        View vSearchPatientLine;
        @BindView(R.id.tv_search_patient_name)
        TextView tvSearchPatientName;
        @BindView(R.id.tv_search_patient_important)
        TextView tvSearchPatientImportant;
        @BindView(R.id.tv_search_patient_arrearage)
        TextView tvSearchPatientArrearage;
        @BindView(R.id.tv_search_patient_code)
        TextView tvSearchPatientCode;
        @BindView(R.id.rl_search_patient)
        RelativeLayout rlSearchPatient;


        public Holder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
