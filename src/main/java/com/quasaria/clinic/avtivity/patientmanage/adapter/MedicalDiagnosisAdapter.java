/*
 * Lists tooth-diagnosis rows, one per TeethBean, each with a tooth-name label, an editable
 * description, a delete control and a divider. Typing in a row's description writes the trimmed
 * text straight back into that row's TeethBean and reports the whole list to
 * OnDataChangedListener, while name and delete taps are passed to the listener rather than handled
 * here. Each EditText carries its row position as a tag, which lets the per-holder TextSwitcher
 * and FocusChanged find the right TeethBean after a holder is reused. SelectedPosition records the
 * last focused row, so that a full rebind can put focus and the cursor back there.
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

public class MedicalDiagnosisAdapter extends RecyclerView.Adapter<MedicalDiagnosisAdapter.MyHolder> {
    private List<TeethBean> teeths;
    private OnDataChangedListener onDataChangedListener;
    /**
     * Index of the row whose description last gained focus; onBindViewHolder returns focus to it
     * after a rebind.
     */
    private int SelectedPosition = 0;

    public MedicalDiagnosisAdapter(List<TeethBean> teeths, int SelectedPosition) {
        this.teeths = teeths;
        this.SelectedPosition = SelectedPosition;
    }

    /**
     * Removes the row, reports the new count and then the list, then rebinds every row so the
     * position tags are renumbered.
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

    /**
     * Copies three fields into the existing element instead of replacing it, so the object the
     * caller's list holds at that index is updated in place.
     */
    public void changeData(TeethBean teethBean, int position) {
        teeths.get(position).tooths = teethBean.tooths;
        teeths.get(position).position = teethBean.position;
        teeths.get(position).Name = teethBean.Name;
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size());
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list without calling any listener callback, unlike delete, the other
     * changeData and addData.
     */
    public void changeData(List<TeethBean> selectedTeeths) {
        teeths = selectedTeeths;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_medical_inspect, null);
        MyHolder myHolder = new MyHolder(view);
        // Only one watcher is added per holder, at creation; it follows the holder's current row
        // through the tag set in onBindViewHolder.
        myHolder.etItemMedicalInspectDescription.addTextChangedListener(new TextSwitcher(myHolder));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvItemMedicalInspectName.setText(StringUtils.getToothName(teeths.get(position).tooths));
        if (position == teeths.size() - 1) {
            holder.vItemMedicalInspectLine.setVisibility(View.GONE);
        } else {
            holder.vItemMedicalInspectLine.setVisibility(View.VISIBLE);
        }
        // The tag must be set before setText below, because setText triggers the watcher, which
        // reads this tag to choose the TeethBean it writes to.
        holder.etItemMedicalInspectDescription.setTag(position);

        holder.tvItemMedicalInspectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataChangedListener != null) {
                    // Passes the position captured at this bind; deleting is left to the listener,
                    // which can call delete.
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
        // Setting the text here runs TextSwitcher.onTextChanged, which stores the trimmed text
        // back and reports the list to the listener.
        holder.etItemMedicalInspectDescription.setText(teeths.get(position).Description);
        holder.etItemMedicalInspectDescription.setOnFocusChangeListener(new FocusChanged(holder));
        // Focus is restored only to the selected row and only when its description is non-empty;
        // the cursor goes to the end of the text before focus is requested.
        if (!TextUtils.isEmpty(teeths.get(position).Description)) {
            if (position == SelectedPosition) {
                holder.etItemMedicalInspectDescription.setFocusable(true);
                if (!TextUtils.isEmpty(teeths.get(position).Description)) {
                    holder.etItemMedicalInspectDescription.setSelection(teeths.get(position).Description.length());
                    holder.etItemMedicalInspectDescription.requestFocus();
                }
            }
        }
    }


    /**
     * Keeps the tagged row's TeethBean.Description in step with what is typed.
     */
    class TextSwitcher implements TextWatcher {
        private MyHolder mHolder;

        public TextSwitcher(MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                // The no-argument OnDataChanged fires only when the new trimmed text differs from
                // the stored description, so rebinding with unchanged text does not count as an
                // edit.
                if (!teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description.equals(s.toString().trim())) {
                    if (onDataChangedListener != null) {
                        onDataChangedListener.OnDataChanged();
                    }
                }
            }
            if (s.toString().isEmpty()) {
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = "";
            } else {
                // Stored trimmed: typing "ab " stores "ab", while the field still shows the space.
                teeths.get(Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString())).Description = s.toString().trim();
            }
            // Runs on every change, rebinds included, so the listener receives the list even when
            // nothing new was typed.
            if (onDataChangedListener != null) {
                onDataChangedListener.OnDataChanged(teeths);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class FocusChanged implements View.OnFocusChangeListener {
        private MyHolder mHolder;

        public FocusChanged(MyHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Reading the tag gives the row this holder shows now, not the row it was created
                // for.
                SelectedPosition = Integer.parseInt(mHolder.etItemMedicalInspectDescription.getTag().toString());
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnFoucesChanged(SelectedPosition);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(teeths) ? 0 : teeths.size();
    }

    public void addData(TeethBean teethBean) {
        // A fresh list replaces the held one whenever ListUtils reports it empty, so from then on
        // additions no longer reach the list the caller passed in.
        if (ListUtils.isEmpty(teeths)) {
            teeths = new ArrayList<>();
        }
        teeths.add(teethBean);
        if (onDataChangedListener != null) {
            onDataChangedListener.OnDataChanged(teeths.size());
            onDataChangedListener.OnDataChanged(teeths);
        }
        notifyDataSetChanged();
    }

    /**
     * Three OnDataChanged overloads: the row count after adding, changing or deleting; a plain
     * signal when a description differs from the stored one; and the full list after any change.
     */
    public interface OnDataChangedListener {
        public void OnDataChanged(int AllCount);

        public void OnTeethNameClick(TeethBean teethBean, int position);

        public void OnDeleteClick(int position);

        public void OnFoucesChanged(int SelectedPosition);

        public void OnDataChanged();

        public void OnDataChanged(List<TeethBean> teeths);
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

        public MyHolder(View itemView) {
            super(itemView);
            // AutoUtils.auto runs on the row before ButterKnife.bind fills the four annotated
            // fields.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
