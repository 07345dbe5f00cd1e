/*
 * Shows a list of patients as selectable rows, each with a name, two optional markers and a check
 * glyph drawn in the application icon font. The adapter keeps the list it currently holds and
 * changes each PatientModel's isChecked flag in place when a row is tapped, so that list carries
 * the selection. After a toggle it rebinds every row. It then reports the changed model and its
 * position to an optional OnItemChangeListener registered through setOnItemChangeListener.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;

import java.util.ArrayList;
import java.util.List;

public class SelectAddresseeAdapter extends RecyclerView.Adapter<SelectAddresseeAdapter.Holder> {
    private String mType = "8";

    public void setType(String type) {
        mType = type;
    }

    private ArrayList<PatientModel> mData = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the given list by reference, not a copy, so flags flipped by taps are visible to the
     * caller, and the caller's later edits show up on the next rebind.
     */
    public SelectAddresseeAdapter(Context context, ArrayList<PatientModel> datas) {
        mContext = context;
        mData = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.adapter_manager_patient_check, null);
        return new Holder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The argument must be an ArrayList because of the cast. The list held until now is emptied
     * first, then replaced by the new one, and all rows are redrawn.
     */
    public void setNewData(List<PatientModel> list) {
        mData.clear();
        mData = (ArrayList<PatientModel>) list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // Rows are recycled, so every visual state is reset on each bind before being set from the
        // model, including both markers' visibility and the glyph text.
        holder.tvImpor.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvArrearage.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvName.setText(mData.get(position).PatientName);
        holder.ifcbSelect.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvArrearage.setVisibility(View.GONE);
        if (mData.get(position).IsArrearage) {
            holder.tvArrearage.setVisibility(View.VISIBLE);
        }
        holder.tvImpor.setVisibility(View.GONE);
        if (mData.get(position).IsImportant) {
            holder.tvImpor.setVisibility(View.VISIBLE);
        }
        holder.ifcbSelect.setText(R.string.qz_93);
        if (mData.get(position).isChecked)
            holder.ifcbSelect.setText(R.string.qz_27);

        // The listener captures this bind's position. A tap flips isChecked and swaps the glyph at
        // once, showing qz_27 when checked. It then calls notifyDataSetChanged to rebind all rows.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).isChecked) {
                    mData.get(position).isChecked = false;
                    holder.ifcbSelect.setText(R.string.qz_93);
                } else {
                    mData.get(position).isChecked = true;
                    holder.ifcbSelect.setText(R.string.qz_27);
                }
                notifyDataSetChanged();
                // The callback runs only when a listener is set and the captured position is still
                // inside the current list.
                if (onItemChangeListener != null && position < getItemCount()) {
                    onItemChangeListener.onItemChange(mData.get(position), position);
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView ifcbSelect;
        final TextView tvName;
        final TextView tvImpor;
        final TextView tvArrearage;
        final RelativeLayout rlRoot;

        public Holder(View itemView) {
            super(itemView);
            ifcbSelect = (TextView) itemView.findViewById(R.id.ifcb_select);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvImpor = (TextView) itemView.findViewById(R.id.tv_impor);
            tvArrearage = (TextView) itemView.findViewById(R.id.tv_arrearage);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    OnItemChangeListener onItemChangeListener;

    public interface OnItemChangeListener {
        void onItemChange(PatientModel fpModels, int p);
    }
}
