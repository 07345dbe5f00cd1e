/*
 * Shows a list of image strings loaded through Glide, each with a delete icon unless the adapter
 * was built in details mode. The adapter forwards taps instead of handling them: the delete icon
 * reports its position to OnDeleteImgClickListener, and the image reports its string and position
 * to OnImgClickListener. addAll appends to the held list in place, setData swaps in a new list,
 * and both redraw every row.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.utils.ListUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ImageCaseAdapter extends RecyclerView.Adapter<ImageCaseAdapter.MyHolder> {
    /**
     * Strings handed to Glide.load, held by reference, so the caller's list and this one are the
     * same object.
     */
    private ArrayList<String> selectedPicture;
    private Context context;
    /**
     * When true the delete icon is hidden, which makes the grid view-only.
     */
    private boolean IsDetails = false;

    /**
     * Appends into the held list, so the caller's list grows too. The list must be non-null,
     * either from the constructor or from setData.
     */
    public void addAll(ArrayList<String> checkedlist) {
        selectedPicture.addAll(checkedlist);
        notifyDataSetChanged();
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    private OnImgClickListener onImgClickListener;

    public ImageCaseAdapter(ArrayList<String> selectedPicture, Context context, boolean IsDetails) {
        this.selectedPicture = selectedPicture;
        this.context = context;
        this.IsDetails = IsDetails;

    }

    private OnDeleteImgClickListener onDeleteImgClickListener;

    public void setOnDeleteImgClickListener(OnDeleteImgClickListener onDeleteImgClickListener) {
        this.onDeleteImgClickListener = onDeleteImgClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_image_case, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        Glide.with(context).load(selectedPicture.get(position)).into(holder.ivItemImgCaseImg);
        // Both branches set visibility because a recycled holder keeps its last state.
        if (IsDetails) {
            holder.tvItemImgCaseDelete.setVisibility(View.GONE);
        } else {
            holder.tvItemImgCaseDelete.setVisibility(View.VISIBLE);

        }
        holder.tvItemImgCaseDelete.setTypeface(QieZiApplication.ICON_FONT);
        holder.tvItemImgCaseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported. Removing the string and notifying the adapter is
                // left to the listener.
                if (onDeleteImgClickListener != null) {
                    onDeleteImgClickListener.onDeleteClick(position);
                }
            }
        });
        holder.ivItemImgCaseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null) {
                    // Uses the bind-time position to look up the string. After the list changes,
                    // this stays correct only if the rows are rebound.
                    onImgClickListener.onImgClick(selectedPicture.get(position), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(selectedPicture) ? 0 : selectedPicture.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_img_case_img)
        ImageView ivItemImgCaseImg;
        @BindView(R.id.tv_item_img_case_delete)
        TextView tvItemImgCaseDelete;

        public MyHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the reference without copying, so later edits by the caller show up here after a
     * notify.
     */
    public void setData(ArrayList<String> selectedPicture) {
        this.selectedPicture = selectedPicture;
        notifyDataSetChanged();
    }

    public interface OnDeleteImgClickListener {
        void onDeleteClick(int position);
    }

    public interface OnImgClickListener {
        void onImgClick(String selectedPicture, int position);
    }
}
