/*
 * Shows screen-type beans as rows with a name and a right-side check icon, and lets the user pick
 * one row. The selection lives in each bean's IsCheck flag, not in the adapter: onBindViewHolder
 * only reads it and the row click writes it. On a click, clearAllStatus unchecks every bean, the
 * tapped bean is checked, the listener is told, and notifyDataSetChanged rebinds all rows. No rows
 * appear until setData supplies a list that ListUtils does not report as empty.
 */
package com.quasaria.clinic.avtivity.uistandard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.uistandard.model.CommonScreenTypeBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CommonPopuScreenTypeListAdapter extends RecyclerView.Adapter<CommonPopuScreenTypeListAdapter.MyHolder> {

    /**
     * Holds the caller's list itself, so IsCheck changes made by clicks show up on the caller's
     * beans too.
     */
    private ArrayList<CommonScreenTypeBean> mData;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_popu_screen_type_list, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final CommonScreenTypeBean commonScreenTypeBean = mData.get(position);
        holder.tvItemCommonPopuScreenTypeNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // Holders are recycled, so the divider is made visible on every bind and hidden again only
        // for the first row. Without the reset, a holder reused from position 0 would keep no
        // divider.
        holder.vItemCommonPopuScreenTypeLine.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.vItemCommonPopuScreenTypeLine.setVisibility(View.GONE);
        }

        holder.tvItemCommonPopuScreenTypeName.setText(StringUtils.formatEmptyString(commonScreenTypeBean.Name));
        // The row is first reset to the unchecked look, c_2 text with no icon, then switched to
        // c_1 with the icon only when the bean is checked. This matters because a recycled holder
        // may still carry another row's checked look.
        holder.tvItemCommonPopuScreenTypeName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_2));
        holder.tvItemCommonPopuScreenTypeNameRightIcon.setVisibility(View.GONE);
        if (commonScreenTypeBean.IsCheck) {
            holder.tvItemCommonPopuScreenTypeNameRightIcon.setVisibility(View.VISIBLE);
            holder.tvItemCommonPopuScreenTypeName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_1));
        }

        // Example: with rows A, B, C and B checked, tapping C unchecks all three and checks C. It
        // then updates C's own views at once, hands C to the listener, and rebinds every row, so B
        // loses its icon and only C shows as checked.
        holder.rlItemCommonPopuScreenType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllStatus();
                commonScreenTypeBean.IsCheck = true;
                holder.tvItemCommonPopuScreenTypeNameRightIcon.setVisibility(View.VISIBLE);
                holder.tvItemCommonPopuScreenTypeName.setTextColor(QieZiApplication.getContext().getResources().getColor(R.color.c_1));

                if (onItemClickListener != null) {
                    onItemClickListener.onCommonPopuScreenTypeItemClick(commonScreenTypeBean);
                }
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero whenever ListUtils.isEmpty reports the list empty, so no row is bound then.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    public void setData(ArrayList<CommonScreenTypeBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_item_common_popu_screen_type_line)
        View vItemCommonPopuScreenTypeLine;
        @BindView(R.id.tv_item_common_popu_screen_type_name)
        TextView tvItemCommonPopuScreenTypeName;
        @BindView(R.id.tv_item_common_popu_screen_type_name_right_icon)
        TextView tvItemCommonPopuScreenTypeNameRightIcon;
        @BindView(R.id.rl_item_common_popu_screen_type)
        RelativeLayout rlItemCommonPopuScreenType;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Optional; clicks still change the selection when no listener has been set.
     */
    private OnClickListener onItemClickListener;

    public interface OnClickListener {
        void onCommonPopuScreenTypeItemClick(CommonScreenTypeBean commonScreenTypeBean);
    }

    public void setItemClickListener(OnClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }


    //清空所有的状态
    private void clearAllStatus() {
        if (!ListUtils.isEmpty(mData)) {
            for (CommonScreenTypeBean bean : mData) {
                bean.IsCheck = false;
            }
        }
    }


}
