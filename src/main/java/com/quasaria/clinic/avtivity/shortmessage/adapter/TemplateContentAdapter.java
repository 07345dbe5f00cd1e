/*
 * Renders short-message templates grouped by category. Each adapter item is one BaseTemplateList
 * group, drawn as a vertical LinearLayout filled with one inflated row per template in that group.
 * The first row of a group carries the group's TypeName as a header, and later rows hide it.
 * Tapping any row hands that row's TemplateList to the listener set through setOnClickListener.
 * addData swaps in a whole new group list and redraws; it does not append.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.shortmessage.bean.TemplateClassBean;

import java.util.ArrayList;

/**
 * 短信模板模板内容适配器
 *
 */
public class TemplateContentAdapter extends RecyclerView.Adapter {
    ArrayList<TemplateClassBean.BaseTemplateList> baseTemplateList;
    Context mContext;
    LayoutInflater inflater;

    public TemplateContentAdapter(ArrayList<TemplateClassBean.BaseTemplateList> baseTemplateList, Context context) {
        this.baseTemplateList = baseTemplateList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The container is built in code and ignores parent, so its children are added at bind
        // time rather than coming from a layout file.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return new Holder(linearLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //数据的结构
        TemplateClassBean.BaseTemplateList baseTemplateList = this.baseTemplateList.get(position);
        Holder holder1 = (Holder) holder;
        //       清空已有的条目再重新加载数据
        holder1.removeAllView();
        // A group with an empty template list yields an empty container with no header, because
        // the header is only set on index 0. For three templates, row 0 shows the header and rows
        // 1 and 2 hide it. getTemplateList must not be null here.
        for (int i = 0; i < baseTemplateList.getTemplateList().size(); i++) {
            final TemplateClassBean.TemplateList templateList = baseTemplateList.getTemplateList().get(i);
            View inflate = inflater.inflate(R.layout.item_sms_template_content, null);
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl_title);
            if (i == 0) {//只有第一行显示分组标题，其他行隐藏
                TextView group = (TextView) inflate.findViewById(R.id.tv_group);
                frameLayout.setVisibility(View.VISIBLE);
                group.setText(baseTemplateList.getTypeName());
            } else {
                frameLayout.setVisibility(View.GONE);
            }
            TextView content = (TextView) inflate.findViewById(R.id.tv_content);
            TextView title = (TextView) inflate.findViewById(R.id.tv_title);

            content.setText(templateList.getSMSContext());
            title.setText(templateList.getSMSName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives clicks.
                    if (onClickListener != null)
                        onClickListener.onClick(templateList);
                }
            });
            //        加载一条添加一条
            holder1.addView(inflate);
        }

    }

    onClickListener onClickListener;

    public void setOnClickListener(TemplateContentAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return baseTemplateList.size();
    }


    /**
     * 替换数据
     */
    public void addData(ArrayList<TemplateClassBean.BaseTemplateList> baseTemplateList) {
        this.baseTemplateList = baseTemplateList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference, so edits to it change what is shown after the next
     * notify.
     */
    public ArrayList<TemplateClassBean.BaseTemplateList> getDatas() {
        return baseTemplateList;
    }

    class Holder extends RecyclerView.ViewHolder {
        private final LinearLayout itemView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = (LinearLayout) itemView;
        }

        void addView(View view) {
            this.itemView.addView(view);
        }

        void removeAllView() {
            this.itemView.removeAllViews();
        }
    }


    public interface onClickListener {
        void onClick(TemplateClassBean.TemplateList model);
    }
}
