/*
 * Shows TeethBean entries as treatment-plan rows, each with a tooth name, an editable description,
 * a delete button and a divider. Typed text goes from a row's EditText through TextSwitcher into
 * the bean's Description, and the list is then reported to OnDataChangedListener. Adds, deletes
 * and tooth changes go through the public methods, which notify the listener and rebind every row.
 * Each EditText carries its row position as a tag, and the watcher and focus listener use that tag
 * to find their bean.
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
 * 治疗计划的数据内容的RecyclerView
 */

public class MedicalTreatmentPlanAdapter extends RecyclerView.Adapter<MedicalTreatmentPlanAdapter.MyHolder> {

    /**
     * Shared with the caller by reference until addData finds it empty or changeData(List)
     * replaces it.
     */
    private List<TeethBean> teeths;
    private OnDataChangedListener onDataChangedListener;
    /**
     * Index of the row whose description last gained focus; onBindViewHolder uses it to put the
     * cursor back after a refresh.
     */
    private int SelectedPosition = 0;

    public MedicalTreatmentPlanAdapter(List<TeethBean> teeths, int selectedPosition) {
        this.teeths = teeths;
        this.SelectedPosition = selectedPosition;
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void delete(int position) {
        // Listeners get the new count and then the list itself; notifyDataSetChanged rebinds all
        // rows so that position tags and dividers match the shifted indices.
        teeths.remove(position);
        if(onDataChangedListener != null){
            onDataChangedListener.OnDataChanged(teeths.size());
        }
        if(onDataChangedListener != null){
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    /**
     * 改变牙齿位置的方法
     * @param teethBean
     * @param position
     */
    public void changeData(TeethBean teethBean, int position){
        // Only the tooth fields are copied into the existing bean, so the text already typed into
        // its Description is kept.
        teeths.get(position).tooths = teethBean.tooths;
        teeths.get(position).position = teethBean.position;
        teeths.get(position).Name = teethBean.Name;
        if(onDataChangedListener != null){
            onDataChangedListener.OnDataChanged(teeths.size());
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据
     * @param selectedTeeths
     */
    public void changeData(List<TeethBean> selectedTeeths){
        // Swaps in the new list and refreshes the rows without calling the listener.
        this.teeths = selectedTeeths;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * 监听数据改变的接口
     */
    public interface OnDataChangedListener {
        /**
         * The size and list forms follow each add, delete and tooth change, and the list form also
         * follows each text change.
         */
        void OnDataChanged(int size);

        void OnDataChanged();//非添加删除操作时的数据改变

        void OnDataChanged(List<TeethBean> teeths);

        void OnDeleteClick(int position);

        void OnFoucesChanged(int position);

        void OnTeethNameClick(TeethBean teethBean,int position);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_medical_inspect, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvItemMedicalInspectName.setText(StringUtils.getToothName(teeths.get(position).tooths));//根据tooths设置牙齿的名字
        // Hides the divider under the last row only: with 3 items, position 2 gets GONE, and
        // positions 0 and 1 get VISIBLE.
        if (position == teeths.size() - 1) {
            holder.vItemMedicalInspectLine.setVisibility(View.GONE);
        } else {
            holder.vItemMedicalInspectLine.setVisibility(View.VISIBLE);
        }
        // A recycled holder keeps its watcher, so each EditText gets only one TextSwitcher, and
        // that watcher finds its bean through the tag, not a captured position.
        if (holder.textSwitcher == null) {
            holder.textSwitcher = new TextSwitcher(holder);
            holder.etItemMedicalInspectDescription.addTextChangedListener(holder.textSwitcher);
        }
        // Must come before setText below, because setText fires the watcher, and the watcher looks
        // up the bean by this tag; with the old tag the text would land in the row the holder
        // showed before.
        holder.etItemMedicalInspectDescription.setTag(position);
        holder.tvItemMedicalInspectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataChangedListener != null)
                    onDataChangedListener.OnDeleteClick(position);
            }
        });
        holder.tvItemMedicalInspectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null){
                    onDataChangedListener.OnTeethNameClick(teeths.get(position),position);
                }
            }
        });
        // Loading the stored text fires TextSwitcher, which writes the same text back trimmed and
        // reports the list.
        holder.etItemMedicalInspectDescription.setText(teeths.get(position).Description);
        holder.etItemMedicalInspectDescription.setOnFocusChangeListener(new FocusChanged(holder));
        // Restores focus only to the selected row, and only when it has text; the cursor goes
        // after the last character, e.g. index 5 for "decay".
        if (!TextUtils.isEmpty(teeths.get(position).Description) && position == SelectedPosition) {
            holder.etItemMedicalInspectDescription.setFocusable(true);
            if(!TextUtils.isEmpty(teeths.get(position).Description)){
                holder.etItemMedicalInspectDescription.setSelection(teeths.get(position).Description.length());//将光标移至文字末尾
                holder.etItemMedicalInspectDescription.requestFocus();
            }
        }
    }

    class FocusChanged implements View.OnFocusChangeListener{
        private MyHolder mHolder;
        public FocusChanged(MyHolder mHolder){
            this.mHolder = mHolder;
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                // The row index comes from the tag that onBindViewHolder set on this EditText.
                SelectedPosition = Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString());
                if(onDataChangedListener != null){
                    onDataChangedListener.OnFoucesChanged(SelectedPosition);
                }
            }
        }
    }

    class TextSwitcher implements TextWatcher{
        private MyHolder mHolder;
        public TextSwitcher(MyHolder mHolder){
            this.mHolder = mHolder;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The no-argument callback fires only for non-empty text that differs from the stored
            // Description, so a rebind that puts back stored "pain" as "pain" does not count as a
            // user change.
            if(!TextUtils.isEmpty(s.toString()) && !teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description.equals(s.toString().trim())) {
                if(onDataChangedListener != null)
                    onDataChangedListener.OnDataChanged();
            }
            // Empty input is stored as ""; other input is stored trimmed, so " pain " becomes
            // "pain".
            if(s.toString().isEmpty()){
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = "";
            }else{
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = s.toString().trim();
            }
            if(onDataChangedListener != null)
                onDataChangedListener.OnDataChanged(teeths);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(teeths) ? 0 : teeths.size();
    }

    /**
     * 增加数据
     *
     * @param teethBean
     */
    public void addData(TeethBean teethBean) {
        // When ListUtils.isEmpty reports the list empty, a new ArrayList takes its place, so later
        // changes no longer reach the list the caller passed in.
        if (ListUtils.isEmpty(teeths)) {
            teeths = new ArrayList<>();
        }
        teeths.add(teethBean);
        if(onDataChangedListener != null){
            onDataChangedListener.OnDataChanged(teeths.size());
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_medical_inspect_name)
        TextView tvItemMedicalInspectName;
        @BindView(R.id.et_item_medical_inspect_description)
        EditText etItemMedicalInspectDescription;
        @BindView(R.id.tv_item_medical_inspect_delete)
        TextView tvItemMedicalInspectDelete;
        @BindView(R.id.v_item_medical_inspect_line)
        View vItemMedicalInspectLine;
        TextSwitcher textSwitcher;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
