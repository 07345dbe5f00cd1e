/*
 * Shows the patients under one tag as swipeable rows, each with a name, an optional doctor line
 * and two iconfont flags. Binding reads mData by position. Click handlers re-read the holder's
 * current position at tap time. The removal callback edits mData in place and rebinds everything.
 * The swipe library's mItemManger tracks which rows are open, and a row tap or a successful
 * removal closes all of them. setData replaces the list and addData extends it, and both refresh
 * the whole view.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.bean.OnError;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientmanage.bean.rxbean.RxDeletePatientTag;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签下的患者列表. A row opens the patient; swiping it shows 删除, which takes the patient out of
 * the tag (Patient/DelRelationPatient) and posts RxDeletePatientTag so the tag counts reload.
 */
public class PatientListByTagAdapter extends RecyclerSwipeAdapter<PatientListByTagAdapter.ViewHolder> {

    private List<PatientModel> mData = new ArrayList<>();
    private Context context;
    /**
     * Sent as Code with every removal request and fixed for the adapter's lifetime.
     */
    private String tagCode;
    private final Typeface mIconfont;
    /**
     * Request body reused by each deletePatient call, which clears it first so entries from an
     * earlier request don't remain.
     */
    public Map<String, Object> mObjectMap = new HashMap<>();
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public PatientListByTagAdapter(Context context, String tagCode) {
        this.context = context;
        this.tagCode = tagCode;
        // Loaded once here and applied to both flag views on every bind, instead of being read
        // from assets for each row.
        mIconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient_list_by_tag, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PatientModel model = mData.get(position);
        holder.txName.setText(model.PatientName);
        // Reset to GONE first because holders are recycled, so a row without a doctor doesn't keep
        // the previous row's doctor text visible.
        holder.txDoctor.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.DoctorName)) {
            holder.txDoctor.setVisibility(View.VISIBLE);
            holder.txDoctor.setText("Dr. " + model.DoctorName);
        }
        holder.tvImpor.setTypeface(mIconfont);
        holder.tvArrearage.setTypeface(mIconfont);
        holder.tvImpor.setVisibility(model.IsImportant ? View.VISIBLE : View.GONE);
        holder.tvArrearage.setVisibility(model.IsArrearage ? View.VISIBLE : View.GONE);
        // The divider is hidden only under the last row. With 3 patients, positions 0 and 1 show
        // it and position 2 does not.
        holder.wLine.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);

        // Recycled holders pass through here many times, and the flag keeps the swipe listener
        // from being added again on each bind.
        if (!holder.swipeListenerAdded) {
        holder.swipeListenerAdded = true;
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                // The row stays disabled from the moment it starts opening until it starts
                // closing, so taps on the open row don't reach its click listener.
                holder.swipeLayout.setEnabled(false);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                holder.swipeLayout.setEnabled(true);
            }
        });
        }
        holder.txDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, not taken from the bound position, because rows
                // above may have been removed since this row was bound.
                final int pos = holder.getAdapterPosition();
                new AlertDialog(context).builder()
                        .setTitle("提示")
                        .setMsg("确定将该患者移出标签？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the position captured when 删除 was tapped; deletePatient
                                // re-checks it against the model when the response arrives.
                                deletePatient(mData.get(pos), pos);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .show();
                // The row closes as soon as the dialog opens, whether or not the user confirms.
                holder.swipeLayout.close();
            }
        });
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any open swipe row is closed before the item is reported.
                mItemManger.closeAllItems();
                if (onRecyclerViewItemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    onRecyclerViewItemClickListener.onItemClick(mData.get(pos), pos);
                }
            }
        });
        // Lets the swipe library's item manager record this holder against its position, so the
        // open or closed state follows the data rather than the recycled view.
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * 标签下删除患者: the tag's code and the patient's code, in the form CreateRelation takes them.
     */
    private void deletePatient(final PatientModel model, final int position) {
        mObjectMap.clear();
        mObjectMap.put("Code", tagCode);
        List<String> patientList = new ArrayList<>();
        // A one-element list, because each call removes a single patient from the tag.
        patientList.add(model.PatientCode);
        mObjectMap.put("PatientList", patientList);
        HttpHelper.doPost(context, 114, ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.DELETE_PATIENT_BY_TAG, mObjectMap, OnError.class, new HttpCallBack<OnError>() {
            @Override
            public void onSuccess(int requestCode, String json, OnError content) {
                // The list may have changed while the request was out, so the index is used only
                // if it still holds this same object; otherwise remove(model) finds it. Example:
                // request for index 4, and row 2 is removed meanwhile. Index 4 now holds another
                // patient, so the model is removed from index 3 instead.
                if (position >= 0 && position < mData.size() && mData.get(position) == model) {
                    mData.remove(position);
                } else {
                    mData.remove(model);
                }
                // All rows are closed and the whole list is rebound, since every row after the
                // removed one shifts down by one position.
                mItemManger.closeAllItems();
                notifyDataSetChanged();
                ToastUtils.showToast("删除成功");
                // Posted only after a successful removal; on failure the server's message is shown
                // and the list is left as it was.
                RxBus.getDefault().post(new RxDeletePatientTag());
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 for an empty list.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe container id, which matches the id the ViewHolder looks
        // up.
        return R.id.swipe;
    }

    public List<PatientModel> getData() {
        return mData;
    }

    /**
     * A null list is replaced by an empty one so that binding and counting never see null. A
     * non-null list is kept by reference, so later changes the caller makes to it show up here.
     */
    public void setData(List<PatientModel> data) {
        mData = data == null ? new ArrayList<PatientModel>() : data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which may be the caller's own list from setData; a null
     * argument only triggers a refresh.
     */
    public void addData(List<PatientModel> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(PatientModel item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView txName;
        TextView txDoctor;
        TextView tvImpor;
        TextView tvArrearage;
        TextView txDelete;
        View wLine;
        /**
         * Set on the first bind so the swipe listener is attached only once per holder.
         */
        boolean swipeListenerAdded;

        public ViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            txName = (TextView) view.findViewById(R.id.txName);
            txDoctor = (TextView) view.findViewById(R.id.txDoctor);
            tvImpor = (TextView) view.findViewById(R.id.tvImpor);
            tvArrearage = (TextView) view.findViewById(R.id.tvArrearage);
            txDelete = (TextView) view.findViewById(R.id.delete);
            wLine = view.findViewById(R.id.wLine);
        }
    }
}
