/*
 * Shows a list of period entries, each with its period count and a name resolved from its
 * interest-assume type. setData stores the caller's list and refreshes the whole list.
 * onBindViewHolder fills one row from the entry at its position and wires the row click to the
 * optional listener. The listener receives the clicked entry itself, not its position.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.InterestAssumeSettingListBean;
import com.quasaria.clinic.avtivity.golden.utils.InterestRatioSettingListUtils;
import com.quasaria.clinic.utils.ListUtils;

import java.util.List;

/**
 * 付息比例设置列表
 */

public class LoveTeethInterestRatioSettingListAdapter extends RecyclerView.Adapter<LoveTeethInterestRatioSettingListAdapter.MyHolder> {
    private Context context;
    /**
     * Stays null until setData is called; getItemCount treats null or empty as zero rows, so
     * binding never runs before data arrives.
     */
    private List<InterestAssumeSettingListBean> mData;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void OnItemClick(InterestAssumeSettingListBean interestAssumeSettingListBean);
    }

    public LoveTeethInterestRatioSettingListAdapter(Context context) {
        this.context = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets no layout params from the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_contact_activity_love_teeth_interest_ratio_setting_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Visibility is reset on every bind because holders are recycled; otherwise a row reused
        // from position 0 would keep its divider hidden.
        holder.vGoldMainAccountInterestRatioSettingLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vGoldMainAccountInterestRatioSettingLine.setVisibility(View.GONE);
        }

        final InterestAssumeSettingListBean interestAssumeSettingListBean = mData.get(position);
        // The count is shown with a period suffix, e.g. Num 3 becomes "3期".
        holder.tvGoldMainAccountInterestRatioSettingPeriodsName.setText(String.valueOf(interestAssumeSettingListBean.Num) + "期");
        holder.tvGoldMainAccountInterestRatioSettingRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The visible name is resolved from the entry's InterestAssumeType through the shared
        // utility, using the context passed to the constructor.
        holder.tvGoldMainAccountInterestRatioSettingName.setText(InterestRatioSettingListUtils.instance().getName(interestAssumeSettingListBean.InterestAssumeType,context));

        // A new click handler is set on each bind, replacing the one left by the row's previous
        // entry, so a click always reports the entry currently shown.
        holder.rlGoldMainAccountInterestRatioSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener has been set.
                if (onItemClickListener !=null ){
                    onItemClickListener.OnItemClick(interestAssumeSettingListBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    public void setData(List<InterestAssumeSettingListBean> interestAssumeSettingList) {
        this.mData = interestAssumeSettingList;
        // The list is kept by reference, not copied, and every row is redrawn because the adapter
        // has no per-item change tracking.
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_gold_main_account_interest_ratio_setting_line)
        View vGoldMainAccountInterestRatioSettingLine;
        @BindView(R.id.tv_gold_main_account_interest_ratio_setting_periods_name)
        TextView tvGoldMainAccountInterestRatioSettingPeriodsName;
        @BindView(R.id.tv_gold_main_account_interest_ratio_setting_right_icon)
        TextView tvGoldMainAccountInterestRatioSettingRightIcon;
        @BindView(R.id.tv_gold_main_account_interest_ratio_setting_name)
        TextView tvGoldMainAccountInterestRatioSettingName;
        @BindView(R.id.rl_gold_main_account_interest_ratio_setting)
        RelativeLayout rlGoldMainAccountInterestRatioSetting;

        public MyHolder(View itemView) {
            super(itemView);

            // Binds the annotated fields through the generated _ViewBinding class, so the field
            // names and ids here must match it.
            ButterKnife.bind(this, itemView);
        }
    }

}
