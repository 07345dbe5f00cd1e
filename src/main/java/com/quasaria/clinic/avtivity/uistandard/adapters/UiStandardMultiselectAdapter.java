/*
 * Shows a list of RadioBean items as text chips that toggle, and any number of them can be checked
 * at once. setData keeps the caller's own list, and each tap flips the isChecked flag on that same
 * bean. The caller therefore reads the selection back from its own list. The item count is capped
 * while the list is collapsed, and setIsShowMore switches between the capped and the full length.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.uistandard.model.RadioBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UiStandardMultiselectAdapter extends RecyclerView.Adapter<UiStandardMultiselectAdapter.MyHolder> {
    private List<RadioBean> data;
    private boolean isShowMore;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_multiselect_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final RadioBean radioBean = data.get(position);
        holder.tvItemCommonPopuScreenMultiselectList.setText(radioBean.Name);
        // The gray, unchecked look is applied first on every bind because holders are recycled.
        // Without this reset, a row that once showed a checked item would keep its highlight.
        holder.tvItemCommonPopuScreenMultiselectList.setBackgroundResource(R.drawable.bg_screen_popu_multiselect_list_gray);
        holder.tvItemCommonPopuScreenMultiselectList.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_6));

        if(radioBean.isChecked){
            holder.tvItemCommonPopuScreenMultiselectList.setBackgroundResource(R.drawable.bg_charge_other_pay_mode_check);
            holder.tvItemCommonPopuScreenMultiselectList.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_5));
        }
        // A tap flips only this bean and then redraws the whole list. Other items keep their
        // state, which is what allows several items to be checked together.
        holder.tvItemCommonPopuScreenMultiselectList.setOnClickListener(v->{
            radioBean.isChecked = !radioBean.isChecked;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // collapsed: at most 9 items are shown
        return ListUtils.isEmpty(data) ? 0 : !isShowMore ? Math.min(9, data.size()) : data.size();
    }

    public void setData(List<RadioBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Each call flips the state, so calling it twice returns to the collapsed view. The list
     * starts collapsed because the flag defaults to false.
     */
    public void setIsShowMore() {
        isShowMore = !isShowMore;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_common_popu_screen_multiselect_list)
        TextView tvItemCommonPopuScreenMultiselectList;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
