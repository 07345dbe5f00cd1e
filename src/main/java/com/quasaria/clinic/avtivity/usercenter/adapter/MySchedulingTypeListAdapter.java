/*
 * Shows each schedule type as a RecyclerView row with a colour swatch and its name. The
 * constructor stores the given list by reference, so later changes to that list show up after the
 * adapter is notified. onCreateViewHolder inflates a row, MyHolder binds its two views through
 * ButterKnife, and onBindViewHolder fills them from the bean at that position.
 */
package com.quasaria.clinic.avtivity.usercenter.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.usercenter.bean.MyScheduingTypeListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MySchedulingTypeListAdapter extends RecyclerView.Adapter<MySchedulingTypeListAdapter.MyHolder> {
    /**
     * 我的排班类型列表;
     */
    private List<MyScheduingTypeListBean> myScheduingTypeListBeanList;

    public MySchedulingTypeListAdapter(List<MyScheduingTypeListBean> myScheduingTypeListBeanList) {
        this.myScheduingTypeListBeanList = myScheduingTypeListBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row is inflated without layout params from the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_my_scheduing_type, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // bean's Color must be a valid colour string such as "#RRGGBB". Name may be anything,
        // since setText accepts null.
        holder.vItemMyScheduingTypeColor.setBackgroundColor(Color.parseColor(myScheduingTypeListBeanList.get(position).Color));
        holder.tvItemMyScheduingTypeName.setText(myScheduingTypeListBeanList.get(position).Name);
    }

    @Override
    public int getItemCount() {
        // Gives 0 whenever ListUtils.isEmpty reports the list as empty, and otherwise gives the
        // list's size.
        return ListUtils.isEmpty(myScheduingTypeListBeanList) ? 0 : myScheduingTypeListBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_my_scheduing_type_color)
        View vItemMyScheduingTypeColor;   // -> 颜色

        @BindView(R.id.tv_item_my_scheduing_type_name)
        TextView tvItemMyScheduingTypeName;  // -> 名字

        public MyHolder(View itemView) {
            super(itemView);
            // The item view is scaled with AutoUtils first, and then ButterKnife fills the two
            // @BindView fields through the generated binding class.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
