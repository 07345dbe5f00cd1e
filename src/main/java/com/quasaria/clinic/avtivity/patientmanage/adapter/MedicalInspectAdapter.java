/*
 * Lists tooth entries, each showing a tooth name built from its tooths field, an editable
 * description and a delete button, and keeps the List<TeethBean> in step with user edits. Typing
 * in a row goes through TextSwitcher, which finds the item by the index stored in the EditText
 * tag. Focus changes go through FocusChanged into SelectedPosition, which onBindViewHolder uses to
 * restore focus. Name and delete taps, and data changes, are reported to an optional
 * OnDataChangedListener; delete, addData and changeData(TeethBean, int) modify the list, call
 * OnDataChanged with the new size, then redraw all rows.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.bean.TeethBean;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历单 的适配器
 * 
 */

public class MedicalInspectAdapter extends RecyclerView.Adapter<MedicalInspectAdapter.MyHolder> {

    /**
     * Edited in place; changeData(List) or addData may swap it for another list.
     */
    private List<TeethBean> teeths;

    private int SelectedPosition = 0;


    public MedicalInspectAdapter(List<TeethBean> teeths, int SelectedPosition) {
        this.teeths = teeths;
        this.SelectedPosition = SelectedPosition;
    }

    /**
     * Removes by index, so the index must be in range. With four items, delete(1) leaves three and
     * reports count 3 before the rows are redrawn.
     */
    public void delete(int position){
        teeths.remove(position);
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size(), teeths);
        }
        notifyDataSetChanged();
    }

    /**
     * 改变数据
     * @param teeth
     * @param position
     */
    public void changeData(TeethBean teeth , int position){
        // Copies only tooths, position and Name into the existing item, leaving its Description as
        // the user typed it.
        teeths.get(position).tooths = teeth.tooths;
        teeths.get(position).position = teeth.position;
        teeths.get(position).Name = teeth.Name;
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size(), teeths);
        }
        notifyDataSetChanged();
    }


    /**
     * Swaps in a new list without calling the listener, unlike the other methods that change data.
     */
    public void changeData(List<TeethBean> selectedTeeths) {
        teeths = selectedTeeths;
        notifyDataSetChanged();
    }

    //回调接口
    public interface OnDataChangedListener {
        void OnDataChanged(int count, List<TeethBean> teeths);
        void OnFoucesChanged(int position);
        void OnDeleteClick(int position);
        void OnTeethNameClick(TeethBean teeth, int position);
    }

    //监听
    private OnDataChangedListener onDataChangedListener;

    /**
     * Sets the single listener used for all four callbacks.
     */
    public void setOnDeleteClickListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * 进行一些实例化的操作，生成MyHolder对象
     *
     * */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化每个item的布局文件
        View view = View.inflate(parent.getContext(), R.layout.item_medical_inspect, null);
        MyHolder holder = new MyHolder(view);
        // The watcher is added once, when the holder is made, so rebinding a recycled row never
        // stacks watchers.
        holder.etItemMedicalInspectDescription.addTextChangedListener(new TextSwitcher(holder));
        return holder;
    }

    /**
     * 将之前实例化的view,携带数据绘制在布局上。
     *
     * */
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        //给布局赋值
        holder.tvItemMedicalInspectName.setText(StringUtils.getToothName(teeths.get(position).tooths));
        if ( position == teeths.size() - 1) {
            holder.vItemMedicalInspectLine.setVisibility(View.GONE);
        } else {
            holder.vItemMedicalInspectLine.setVisibility(View.VISIBLE);
        }

        // Set before setText below, because setText fires the watcher, which writes to the item
        // named by this tag.
        holder.etItemMedicalInspectDescription.setTag(position);

        // Both click handlers capture the bound position. Each change of the list calls
        // notifyDataSetChanged, so rows are rebound and the captured values are refreshed.
        holder.tvItemMedicalInspectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnDeleteClick(position);
                }
            }
        });

        holder.tvItemMedicalInspectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnTeethNameClick(teeths.get(position),  position);
                }
            }
        });

        holder.etItemMedicalInspectDescription.setText(teeths.get(position).Description);
        holder.etItemMedicalInspectDescription.setOnFocusChangeListener(new FocusChanged(holder));


        // Restores focus only to the last focused row, and only if it has text; for "ab" the
        // cursor lands at 2.
        if (!TextUtils.isEmpty(teeths.get(position).Description) && SelectedPosition == position) {
            holder.etItemMedicalInspectDescription.setFocusable(true);
            if (!TextUtils.isEmpty(teeths.get(position).Description)) {
                holder.etItemMedicalInspectDescription.setSelection(teeths.get(position).Description.length());
                holder.etItemMedicalInspectDescription.requestFocus();
            }
        }
    }

    class TextSwitcher implements TextWatcher
    {
        private MyHolder mHolder;
        public TextSwitcher( MyHolder holder)
        {
           mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Empty text is saved as "" and anything else is saved trimmed; then the listener gets
            // the current count and list.
            if (s.toString().isEmpty()) {
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = "";

            }else {
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = s.toString().trim();
            }
            if (onDataChangedListener != null) {
                onDataChangedListener.OnDataChanged(teeths.size(), teeths);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class FocusChanged implements View.OnFocusChangeListener{

        private MyHolder mHolder;

        public FocusChanged(MyHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                 // Reads the index from the tag set at the last bind, not from a captured
                 // position.
                 SelectedPosition = Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString());
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnFoucesChanged(SelectedPosition);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 when ListUtils.isEmpty reports the list empty, so no rows are bound.
        return ListUtils.isEmpty(teeths) ? 0 : teeths.size();
    }

    /**
     * 构建这个类，其意义是将数据返回到布局中
     *
     */
    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            // Scales the row with AutoLayout before ButterKnife fills the view fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this,itemView);

        }

        @BindView(R.id.tv_item_medical_inspect_name)
        TextView tvItemMedicalInspectName;
        @BindView(R.id.et_item_medical_inspect_description)
        EditText etItemMedicalInspectDescription;
        @BindView(R.id.tv_item_medical_inspect_delete)
        TextView tvItemMedicalInspectDelete;
        @BindView(R.id.v_item_medical_inspect_line)
        View vItemMedicalInspectLine;

    }


    public void addData(TeethBean teethBean) {
        // If the list is empty, a new ArrayList takes its place, so an empty list the caller
        // passed is no longer the one updated.
        if (ListUtils.isEmpty(teeths)) {
            teeths = new ArrayList<>();
        }
        teeths.add(teethBean);
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size(), teeths);
        }
        notifyDataSetChanged();

    }
}
