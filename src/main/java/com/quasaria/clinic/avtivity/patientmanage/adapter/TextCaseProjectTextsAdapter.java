/*
 * Renders a list of TeethBean records as rows that pair a tooth label with a description.
 * onCreateViewHolder inflates the row, and MyHolder binds its two TextViews. onBindViewHolder then
 * fills them from the item at that position, showing "无" when a field is empty, and sizes the
 * description from textZoom. The list and the zoom level are given once in the constructor and are
 * not changed afterwards.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 文字病历界面 文字
 */
public class TextCaseProjectTextsAdapter extends RecyclerView.Adapter<TextCaseProjectTextsAdapter.MyHolder> {

    private List<TeethBean> teeths;
    private int textZoom;

    public TextCaseProjectTextsAdapter(List<TeethBean> teeths, int textZoom) {

        this.teeths = teeths;
        this.textZoom = textZoom;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so layout_ params on the row's root are not applied by the
        // inflater.
        View view = View.inflate(parent.getContext(), R.layout.item_text_case_project_texts_texts, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // An empty tooth list shows "无" rather than being passed to getToothName.
        if (ListUtils.isEmpty(teeths.get(position).tooths)){

            holder.tvItemTextCaseProjectTextsTextsName.setText("无");

        }else {

            holder.tvItemTextCaseProjectTextsTextsName.setText(StringUtils.getToothName(teeths.get(position).tooths));
        }

        if (TextUtils.isEmpty(teeths.get(position).Description)){

            holder.tvItemTextCaseProjectTextsTextsDescription.setText("无");

        }else {

            holder.tvItemTextCaseProjectTextsTextsDescription.setText(StringUtils.formatEmptyString(teeths.get(position).Description));
        }

        // textZoom 1, 2 and 3 give 14, 15 and 16 sp, on the description only. Any other value sets
        // nothing, so a recycled row keeps its earlier size.
        if (textZoom == 1){

            holder.tvItemTextCaseProjectTextsTextsDescription.setTextSize(14);

        }else if (textZoom == 2){

            holder.tvItemTextCaseProjectTextsTextsDescription.setTextSize(15);

        }else if (textZoom == 3){

            holder.tvItemTextCaseProjectTextsTextsDescription.setTextSize(16);

        }
    }

    @Override
    public int getItemCount() {

        return ListUtils.isEmpty(teeths)?0:teeths.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_text_case_project_texts_texts_name)
        TextView tvItemTextCaseProjectTextsTextsName;
        @BindView(R.id.tv_item_text_case_project_texts_texts_description)
        TextView tvItemTextCaseProjectTextsTextsDescription;

        public MyHolder(View itemView) {
            super(itemView);

            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
