/*
 * Shows a list of medical-history text entries, each with a label and hint chosen from its Code,
 * and writes what the user types back into the shared TextCaseProjectBean list. Each row's
 * EditText carries its list index as a tag. TextSwitcher reads that tag to pick the item to
 * update, and FocusChanged reads it to record the focused row in SelectedPosition. Both report to
 * an optional OnDataChangedListener, and onBindViewHolder uses SelectedPosition to put focus and
 * the cursor back on the same row after a rebind.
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
import com.quasaria.clinic.avtivity.patientmanage.bean.TextCaseProjectBean;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 病历列表 适配器
 * 
 */
public class MedicalHistoryListAdapter extends RecyclerView.Adapter<MedicalHistoryListAdapter.MyHolder> {
    /**
     * The caller's list is edited in place, one item at a time, as the user types.
     */
    private ArrayList<TextCaseProjectBean> selectedProject;

    /**
     * Index of the row whose field last gained focus; onBindViewHolder restores focus there.
     */
    private  int SelectedPosition = 0;


    public MedicalHistoryListAdapter(ArrayList<TextCaseProjectBean> selectedProject, int SelectedPosition) {
        this.selectedProject = selectedProject;
        this.SelectedPosition = SelectedPosition;
    }

    private OnDataChangedListener onDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        SelectedPosition = selectedPosition;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_medical_history, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Hides the divider under the last row only: with three items, position 2 has no line.
        if (position == selectedProject.size() - 1) {
            holder.vMedicalHistoryLine.setVisibility(View.GONE);
        } else {
            holder.vMedicalHistoryLine.setVisibility(View.VISIBLE);
        }
        if (selectedProject.get(position).Code == 1) {
            holder.tvMedicalHistoryName.setText("主诉");
            holder.etMedicalHistoryContext.setHint("请输入主诉");
        } else if (selectedProject.get(position).Code == 2) {
            holder.tvMedicalHistoryName.setText("现病史");
            holder.etMedicalHistoryContext.setHint("请输入现病史");
        } else if (selectedProject.get(position).Code == 3) {
            holder.tvMedicalHistoryName.setText("既往史");
            holder.etMedicalHistoryContext.setHint("请输入既往史");
        }

        // Attached once per holder, because addTextChangedListener adds a watcher rather than
        // replacing one.
        if (holder.textSwitcher == null) {
            holder.textSwitcher = new TextSwitcher(holder);
            holder.etMedicalHistoryContext.addTextChangedListener(holder.textSwitcher);
        }
        // The tag must be set before setText, because setText fires the watcher, which uses the
        // tag to find its item. With the old tag, a recycled row would write this text into its
        // previous item.
        holder.etMedicalHistoryContext.setTag(position);
        holder.etMedicalHistoryContext.setText(selectedProject.get(position).context);
        // Replaces the listener from the previous bind; the new one reads the index from the tag,
        // not from position.
        holder.etMedicalHistoryContext.setOnFocusChangeListener(new FocusChanged(holder));


        // Only a non-empty entry at SelectedPosition regains focus; for text "abc" the cursor goes
        // to index 3, the end.
        if (!TextUtils.isEmpty(selectedProject.get(position).context) && position == SelectedPosition) {
            holder.etMedicalHistoryContext.setFocusable(true);
            if (!TextUtils.isEmpty(selectedProject.get(position).context)) {
                holder.etMedicalHistoryContext.setSelection(selectedProject.get(position).context.length());
                holder.etMedicalHistoryContext.requestFocus();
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

            // Empty input is stored as an empty string and other input is stored trimmed, so
            // typing " ab " stores "ab" while the field still shows the spaces.
            if (s.toString().isEmpty()) {
                selectedProject.get(Integer.parseInt(mHolder.etMedicalHistoryContext.getTag().toString())).context = "";

            }else {
                selectedProject.get(Integer.parseInt(mHolder.etMedicalHistoryContext.getTag().toString())).context = s.toString().trim();
            }
            if (onDataChangedListener != null) {
                onDataChangedListener.OnDataChanged(selectedProject);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class FocusChanged  implements View.OnFocusChangeListener {

        private MyHolder mHolder;
        public FocusChanged(MyHolder holder) {
           mHolder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Only gaining focus updates the index; losing focus leaves it unchanged.
                SelectedPosition = Integer.parseInt(mHolder.etMedicalHistoryContext.getTag().toString());
                if (onDataChangedListener != null) {
                    onDataChangedListener.OnFocusChaned(SelectedPosition);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when ListUtils.isEmpty reports the list as empty.
        return ListUtils.isEmpty(selectedProject) ? 0 : selectedProject.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);

        }

        @BindView(R.id.tv_medical_history_name)
        TextView tvMedicalHistoryName;
        @BindView(R.id.et_medical_history_context)
        EditText etMedicalHistoryContext;
        @BindView(R.id.v_medical_history_line)
        View vMedicalHistoryLine;

        /**
         * Created in onBindViewHolder on the first bind and kept for the holder's lifetime.
         */
        TextSwitcher textSwitcher;

    }

    public interface OnDataChangedListener {
        /**
         * Receives the whole list after each text change, including changes caused by setText
         * during binding.
         */
        void OnDataChanged(ArrayList<TextCaseProjectBean> project);
        void OnFocusChaned(int position);
    }
}
