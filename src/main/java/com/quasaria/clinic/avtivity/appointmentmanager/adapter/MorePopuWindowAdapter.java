/*
 * Lists the entries of a "more" popup, each row showing an icon glyph and a button name, and
 * reports which entry was tapped. No list is taken at construction: rows come from the list handed
 * to setData, which also triggers a redraw. onBindViewHolder fills each row and attaches a handler
 * that passes that row's bean to the listener.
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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MorePopuWindowAdapter extends RecyclerView.Adapter<MorePopuWindowAdapter.MyHolder> {
    private List<CommonMorePopuBean> commonMorePopuBeanList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(),R.layout.item_common_more_popu_list,null);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The bean is read once per bind and captured as final, so a tap reports the bean bound to
        // this row.
        final CommonMorePopuBean commonMorePopuBean = commonMorePopuBeanList.get(position);
        holder.tvCommonPopuMoreIcon.setTypeface(QieZiApplication.ICON_FONT);
        // buttonIcon is a string resource id; its text is drawn through the icon font set on the
        // line above.
        holder.tvCommonPopuMoreIcon.setText(QieZiApplication.getContext().getResources().getText(commonMorePopuBean.buttonIcon));
        holder.tvCommonPopuMoreName.setText(commonMorePopuBean.buttonName);
        // Made visible first and then hidden for position 0, so a recycled row that was once first
        // gets its divider back.
        holder.vCommonPopuMoreLine.setVisibility(View.VISIBLE);
        if(position == 0){
            holder.vCommonPopuMoreLine.setVisibility(View.GONE);
        }
        holder.rlCommonPopuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(commonMorePopuBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows whenever ListUtils.isEmpty reports the list empty, otherwise one row per bean.
        return ListUtils.isEmpty(commonMorePopuBeanList)?0:commonMorePopuBeanList.size();
    }

    /**
     * The list is kept by reference; later changes made to it show only after another notify.
     */
    public void setData(List<CommonMorePopuBean> commonMorePopuBeanList) {
        this.commonMorePopuBeanList = commonMorePopuBeanList;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_common_popu_more_line)
        View vCommonPopuMoreLine;
        @BindView(R.id.tv_common_popu_more_icon)
        TextView tvCommonPopuMoreIcon;
        @BindView(R.id.tv_common_popu_more_name)
        TextView tvCommonPopuMoreName;
        @BindView(R.id.rl_common_popu_more)
        RelativeLayout rlCommonPopuMore;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(CommonMorePopuBean commonMorePopuBean);
    }
}
