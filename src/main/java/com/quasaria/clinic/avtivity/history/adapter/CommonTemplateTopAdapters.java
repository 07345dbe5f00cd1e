/*
 * Lists template types in a RecyclerView; each row shows the type name, its use count and an
 * icon-font glyph. Every row except the first has a separator above it. setData swaps in the
 * caller's list and redraws every row. A tap passes the tapped CommonTemplateTypeListBean itself
 * to the listener, if one is set, and the entry is looked up at the moment of the tap.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.history.bean.CommonTemplateTypeListBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonTemplateTopAdapters extends RecyclerView.Adapter<CommonTemplateTopAdapters.MyViewHolder> {
    /**
     * Null until setData is first called; getItemCount reads it through ListUtils.isEmpty before
     * it reads its size.
     */
    private List<CommonTemplateTypeListBean> templateTypeList;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_common_template_top, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // GONE on row 0 removes the separator and its space entirely. The else branch restores it
        // on holders recycled from row 0.
        holder.vCommonTemplateTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tvCommonTemplateTopName.setText(templateTypeList.get(position).TypeName);
        // Appending "" turns UseCount into a String, so setText receives text rather than a
        // number; for example, 12 is shown as "12".
        holder.tvCommonTemplateTopNum.setText(templateTypeList.get(position).UseCount + "");
        // QieZiApplication.ICON_FONT is applied on every bind, so this view always draws with the
        // shared icon typeface, recycled holders included.
        holder.tvCommonTemplateTopRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        holder.rlCommonTemplateTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The entry is read from templateTypeList when the row is tapped, at the
                    // position captured when the row was bound.
                    mOnItemClickListener.onItemTopClick(v, position, templateTypeList.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(templateTypeList) ? 0 : templateTypeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_common_template_top)
        View vCommonTemplateTop;
        @BindView(R.id.tv_common_template_top_name)
        TextView tvCommonTemplateTopName;
        @BindView(R.id.tv_common_template_top_right_icon)
        TextView tvCommonTemplateTopRightIcon;
        @BindView(R.id.tv_common_template_top_num)
        TextView tvCommonTemplateTopNum;
        @BindView(R.id.rl_common_template_top)
        RelativeLayout rlCommonTemplateTop;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemTopClick(View view, int position, CommonTemplateTypeListBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void setData(ArrayList<CommonTemplateTypeListBean> templateTypeList) {
        this.templateTypeList = templateTypeList;
        notifyDataSetChanged();
    }
}
