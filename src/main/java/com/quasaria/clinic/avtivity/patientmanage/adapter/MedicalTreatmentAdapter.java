/*
 * Backs an editable list of TeethBean rows; each row shows a tooth name, a description field, a
 * delete label and a divider that is hidden on the last row. Typed text is written straight back
 * into the bean by one TextSwitcher per holder, which finds its row through the position stored in
 * the EditText tag. FocusChanged records the focused row in SelectedPosition, so a later rebind
 * can restore focus there. Changes go out through OnDataChangedListener: mutators report the new
 * count and the list, edits report the list, and clicks report delete or name taps without
 * changing any data.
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

public class MedicalTreatmentAdapter extends RecyclerView.Adapter<MedicalTreatmentAdapter.MyHolder> {
    private List<TeethBean> teeths;
    private OnDataChangedListener onDataChangedListener;
    /**
     * Index of the row whose description last gained focus; onBindViewHolder restores focus and
     * the cursor there when that row has text.
     */
    private int SelectedPosition = 0;


    public MedicalTreatmentAdapter(List<TeethBean> teeths, int SelectedPosition) {
        this.teeths = teeths;
        this.SelectedPosition = SelectedPosition;
    }

    /**
     * Removes the row, reports the new size and then the list, and rebinds every row so the
     * positions captured by click listeners and tags move down. For example, deleting index 1 of 3
     * makes the old index 2 report 1.
     */
    public void delete(int position) {
        teeths.remove(position);
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size());
        }
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    public void changeData(TeethBean teethBean, int position) {
        // Only tooths, position and Name are copied into the existing bean, so a description typed
        // for that row survives the change.
        teeths.get(position).tooths = teethBean.tooths;
        teeths.get(position).position = teethBean.position;
        teeths.get(position).Name = teethBean.Name;
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size());
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }


    public void changeData(List<TeethBean> selectedTeeths) {
        // Swaps in the caller's list without any listener callbacks, unlike delete, addData and
        // the single-row changeData.
        teeths = selectedTeeths;
        notifyDataSetChanged();
    }


    public void setOnDeleteClickListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_medical_inspect, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvItemMedicalInspectName.setText(StringUtils.getToothName(teeths.get(position).tooths));
        if (position == teeths.size() - 1) {
            holder.vItemMedicalInspectLine.setVisibility(View.GONE);
        } else {
            holder.vItemMedicalInspectLine.setVisibility(View.VISIBLE);
        }
        // A watcher is attached once per holder; adding one on every bind would stack watchers on
        // recycled rows and apply each edit several times.
        if (holder.textSwitcher == null) {
            holder.textSwitcher = new MedicalTreatmentAdapter.TextSwitcher(holder);
            holder.etItemMedicalInspectDescription.addTextChangedListener(holder.textSwitcher);
        }
        // The tag must be set before setText below. setText fires the watcher, and the watcher
        // uses this tag to choose which bean to update; in the reverse order, this row's text
        // would be written into the row the holder showed before.
        holder.etItemMedicalInspectDescription.setTag(position);
        holder.tvItemMedicalInspectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null) {
                    // Only reports the tap; removing the row is left to the listener, for example
                    // by calling delete.
                    onDataChangedListener.OnDeleteClick(position);
                }
            }
        });
        holder.tvItemMedicalInspectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnTeethNameClick(teeths.get(position), position);
                }
            }
        });
        holder.etItemMedicalInspectDescription.setText(teeths.get(position).Description);
        holder.etItemMedicalInspectDescription.setOnFocusChangeListener(new FocusChanged(holder));

        // Puts the caret back at the end of the text and restores focus after notifyDataSetChanged
        // has rebuilt the focused row.
        if (!TextUtils.isEmpty(teeths.get(position).Description) && position == SelectedPosition) {


            holder.etItemMedicalInspectDescription.setFocusable(true);

            if (!TextUtils.isEmpty(teeths.get(position).Description)) {
                holder.etItemMedicalInspectDescription.setSelection(teeths.get(position).Description.length());
                holder.etItemMedicalInspectDescription.requestFocus();
            }

        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(teeths) ? 0 : teeths.size();
    }


    public void addData(TeethBean teethBean) {
        if (ListUtils.isEmpty(teeths)) {
            // When the list is empty, a new ArrayList replaces it, so from then on rows are no
            // longer added to the caller's original list object.
            teeths = new ArrayList<TeethBean>();
        }
        teeths.add(teethBean);
        if (onDataChangedListener != null) {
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

    // Writes edited text back into the TeethBean at the position stored in the EditText's tag.
    class TextSwitcher implements TextWatcher {
        private MedicalTreatmentAdapter.MyHolder mHolder;

        public TextSwitcher(MedicalTreatmentAdapter.MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The argument-free OnDataChanged fires only for non-empty text that differs from the
            // stored trimmed description. Rebinding a row with its own text, e.g. "abc" over
            // "abc", therefore stays silent.
            if (!TextUtils.isEmpty(s.toString()) && !teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description.equals(s.toString().trim())) {
                {
                    if (onDataChangedListener != null) {
                        onDataChangedListener.OnDataChanged();
                    }
                }
            }


            // The bean keeps the trimmed text, or an empty string once the field is cleared; the
            // whole list is then reported after every change.
            if (s.toString().isEmpty()) {
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = "";
            } else {
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = s.toString().trim();
            }
            if (onDataChangedListener != null) {
                onDataChangedListener.OnDataChanged(teeths);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    class FocusChanged implements View.OnFocusChangeListener {
        private MedicalTreatmentAdapter.MyHolder mHolder;

        public FocusChanged(MedicalTreatmentAdapter.MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The tag holds the row's current position, because onBindViewHolder refreshes it
                // on every bind.
                SelectedPosition = Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString());
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnFoucesChanged(SelectedPosition);
                }
            }
        }
    }

    /**
     * The count and list overloads follow delete, addData and the single-row changeData. The list
     * overload also follows each keystroke, and the argument-free overload signals only edits that
     * change the text.
     */
    public interface OnDataChangedListener {
        void OnDataChanged(int count);

        void OnDataChanged(List<TeethBean> result);

        void OnDataChanged();

        void OnFoucesChanged(int selectedPosition);

        void OnDeleteClick(int position);

        void OnTeethNameClick(TeethBean teeth, int position);
    }
}
