/*
 * Shows TeethBean entries as X-ray inspection rows, each with a tooth name, an editable
 * description, a 3-column image grid served by MedicalInspectXImgsAdapter, a delete button and a
 * divider. The public methods add, delete or change entries, or set a row's images, and then
 * notify OnDataChangedListener and rebind every row. A TextSwitcher keeps each bean's Description
 * in step with its EditText, finding the bean through the position stored in the EditText tag.
 * selectedPosition holds the last focused row so that a rebind can put the cursor back there.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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

public class MedicalXInspectAdapter extends RecyclerView.Adapter<MedicalXInspectAdapter.MyHolder> {

    /**
     * Shared with the caller by reference until addData finds it empty and swaps in a new list.
     */
    private List<TeethBean> teeths;
    private OnDataChangedListener onDataChangedListener;
    /**
     * Index of the row whose description last gained focus; FocusChanged updates it.
     */
    private int selectedPosition;
    /**
     * Used on every bind to build the row's grid layout manager and image adapter.
     */
    private Context context;

    public MedicalXInspectAdapter(List<TeethBean> teeths, int selectedPosition, Context context) {
        this.teeths = teeths;
        this.selectedPosition = selectedPosition;
        this.context = context;
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void delete(int position) {
        // The count and the list are reported, then all rows rebind so that tags, dividers and
        // image grids follow the shifted indices.
        teeths.remove(position);
        if(onDataChangedListener != null){
            onDataChangedListener.OnDataChanged(teeths.size());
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
        // Only the tooth fields change; the row's Description and imgs stay as they were.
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
     * 增加数据
     *
     * @param teethBean
     */
    public void addData(TeethBean teethBean) {
        // An empty list is replaced by a new ArrayList, and that new list is no longer the
        // caller's.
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

    /**
     * 设置图片数据并刷新界面
     * @param camerateethBean
     * @param cameraposition
     */
    public void setImgsData(TeethBean camerateethBean,int cameraposition) {
        // The row takes the given bean's image list by reference; only the list is reported,
        // because the row count does not change.
        teeths.get(cameraposition).imgs = camerateethBean.imgs;
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public interface OnDataChangedListener {
        void OnDataChanged(int size);

        void OnFoucesChanged(int position);

        void OnTeethNameClick(TeethBean teethBean,int position);

        /**
         * Called when the camera button in a row's image grid is pressed, with that row's bean and
         * position.
         */
        void OnCameraClickListener(TeethBean teethBean,int cameraposition);

        void OnDataChanged(List<TeethBean> teeths);

        void OnDeleteClick(int position);
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_medical_x_inspect, null);
        MyHolder myHolder = new MyHolder(view);
        // The watcher is attached once, at creation, so a recycled holder never gets a second one;
        // it finds its bean through the tag rather than a captured position.
        myHolder.etItemMedicalXInspectDescription.addTextChangedListener(new TextSwitcher(myHolder));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvItemMedicalXInspectName.setText(StringUtils.getToothName(teeths.get(position).tooths));
        // Hides the divider under the last row only: with 3 items, position 2 gets GONE.
        if (position == teeths.size() - 1) {
            holder.vItemMedicalXInspectLine.setVisibility(View.GONE);
        } else {
            holder.vItemMedicalXInspectLine.setVisibility(View.VISIBLE);
        }
        // Must come before setText below, because setText fires the watcher, and the watcher
        // resolves the bean through this tag.
        holder.etItemMedicalXInspectDescription.setTag(position);
        holder.tvItemMedicalXInspectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDataChangedListener != null)
                    onDataChangedListener.OnDeleteClick(position);
            }
        });
        holder.tvItemMedicalXInspectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null){
                    onDataChangedListener.OnTeethNameClick(teeths.get(position),position);
                }
            }
        });
        holder.etItemMedicalXInspectDescription.setText(teeths.get(position).Description);
        holder.etItemMedicalXInspectDescription.setOnFocusChangeListener(new FocusChanged(holder));
        // Restores focus only to the selected row when it has text, and puts the cursor at the
        // end, e.g. index 5 for "decay".
        if (!TextUtils.isEmpty(teeths.get(position).Description) && position == selectedPosition) {
            holder.etItemMedicalXInspectDescription.setFocusable(true);
            if(!TextUtils.isEmpty(teeths.get(position).Description)){
                holder.etItemMedicalXInspectDescription.setSelection(teeths.get(position).Description.length());
                holder.etItemMedicalXInspectDescription.requestFocus();
            }
        }
        // A new layout manager and a new image adapter over this row's imgs are built on every
        // bind, so a recycled holder shows the images of the bean now at this position.
        holder.rcvItemMedicalXInspect.setLayoutManager(new GridLayoutManager(context, 3));
        MedicalInspectXImgsAdapter medicalInspectXImgsAdapter = new MedicalInspectXImgsAdapter(teeths.get(position).imgs,context);
        holder.rcvItemMedicalXInspect.setAdapter(medicalInspectXImgsAdapter);
        medicalInspectXImgsAdapter.notifyDataSetChanged();
        medicalInspectXImgsAdapter.setOnButtonClickListener(new MedicalInspectXImgsAdapter.OnButtonClickListener() {
            @Override
            public void OnCameraClickListener() {
                if(onDataChangedListener != null)
                    onDataChangedListener.OnCameraClickListener(teeths.get(position),position);
            }

            @Override
            public void OnDeleteClickListener(int positions) {
                // positions is the image index within this row's imgs; removing index 1 of 3
                // images leaves 2, and the whole outer list rebinds to redraw the grid.
                teeths.get(position).imgs.remove(positions);
                if(onDataChangedListener != null) {
                    onDataChangedListener.OnDataChanged(teeths);
                }
                notifyDataSetChanged();
            }
        });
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
            // Empty text is stored as "", and any other text is stored trimmed; each keystroke
            // then reports the whole list.
            if(s.toString().isEmpty()){
                teeths.get(Integer.parseInt(mHolder.etItemMedicalXInspectDescription.getTag().toString())).Description = "";
            }else{
                teeths.get(Integer.parseInt(mHolder.etItemMedicalXInspectDescription.getTag().toString())).Description = s.toString().trim();
            }
            if(onDataChangedListener != null){
                onDataChangedListener.OnDataChanged(teeths);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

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
                selectedPosition = Integer.parseInt(mHolder.etItemMedicalXInspectDescription.getTag().toString());
                if(onDataChangedListener != null){
                    onDataChangedListener.OnFoucesChanged(selectedPosition);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(teeths) ? 0 : teeths.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_medical_x_inspect_name)
        TextView tvItemMedicalXInspectName;
        @BindView(R.id.et_item_medical_x_inspect_description)
        EditText etItemMedicalXInspectDescription;
        @BindView(R.id.rcv_item_medical_x_inspect)
        RecyclerView rcvItemMedicalXInspect;
        @BindView(R.id.tv_item_medical_x_inspect_delete)
        TextView tvItemMedicalXInspectDelete;
        @BindView(R.id.v_item_medical_x_inspect_line)
        View vItemMedicalXInspectLine;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
